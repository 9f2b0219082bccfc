package author.pelnevan.controller.productcard;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import author.pelnevan.controller.adapter.ProductAdapterBase;
import author.pelnevan.controller.adapter.ProductViewHolder;
import author.pelnevan.model.entity.product.detels.product;
import author.pelnevan.shark.activity.ProductDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one stand-alone product card (the item_product row of the product list, red style), as
 * the home page shows it. Tapping the card opens the product's details.
 */
public class ProductItemView
{

	public ProductItemView()
	{
	}

	public View CreateView(Context context, product pro)
	{
		return new SingleProductAdapter(context, pro).getView(0, null, null);
	}

	/**
	 * A one-row adapter, so the card is bound exactly as the list rows are.
	 */
	static class SingleProductAdapter extends ProductAdapterBase
	{
		final List<product> items = new ArrayList<product>();

		SingleProductAdapter(Context context, product pro)
		{
			super(context, ProductStyle.Type_red);
			items.add(pro);
		}

		@Override
		public int getCount()
		{
			return items.size();
		}

		@Override
		public Object getItem(int position)
		{
			return items.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		protected void getViewHolder(Context con, int position, View convertView, ViewGroup parent,
				ProductViewHolder holder)
		{
			final String serial = items.get(position).getSerial();
			setViewHolder(con, position, convertView, parent, holder, items, new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					context.startActivity(new Intent(context, ProductDetailsActivity.class)
							.putExtra(ProductDetailsActivity._serial, serial));
				}
			});
		}
	}
}
