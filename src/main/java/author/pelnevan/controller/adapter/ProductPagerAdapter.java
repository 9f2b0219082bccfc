/*
 * Backs a recycling view pager with product views. setList stores the products and builds a view,
 * through ProductItemView, only for the first product. The pager therefore shows at most one page
 * however many products are passed. getView returns that prebuilt view.
 */
package author.pelnevan.controller.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import author.pelnevan.controller.productcard.ProductItemView;
import author.pelnevan.model.entity.product.detels.product;

import com.jakewharton.salvage.RecyclingPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品分页适配器
 * 
 */
public class ProductPagerAdapter extends RecyclingPagerAdapter {
	// Field

	Context context;// 上下文

	List<View> views = new ArrayList<View>();

	List<product> products;// 产品集合

	// Reference
	public ProductPagerAdapter(Context context) {
		this.context = context;
		this.products = new ArrayList<product>();
	}

	// method
	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return views.get(position);
	}

	public List<product> getList() {
		return products;
	}

	/**
	 * 设置适配器的内容值
	 * 
	 * @param list
	 */
	public void setList(List<product> list) {
		this.products = list;
		if (views == null) {
			views = new ArrayList<View>();
		}
		if (!views.isEmpty()) {
			views.clear();
		}
		// An empty list leaves views empty and gives a count of 0. A null list would throw here.
		if (products.size()>0) {
			ProductItemView p=new ProductItemView();
			View v=p.CreateView(context, products.get(0));
			views.add(v);
		}
		this.notifyDataSetChanged();
	}
}
