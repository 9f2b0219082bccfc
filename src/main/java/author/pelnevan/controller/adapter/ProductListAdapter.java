/*
 * Shows products that arrive as three separate lists: on sale, interest-bearing and sold out. The
 * setters only store non-null lists. commit then rebuilds items in that order, toggles the empty
 * image and refreshes the rows, so commit must be called after the setters. Row binding is
 * delegated to setViewHolder, with a click listener for each position.
 */
package author.pelnevan.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import author.pelnevan.model.entity.product.detels.product;
import author.pelnevan.shark.R;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends ProductAdapterBase {


	LayoutInflater inflater;
	List<product> items=new ArrayList<product>();
	List<product> onsell_list = new ArrayList<product>();//"在售"
	List<product> honour_list = new ArrayList<product>();// "计息"
	List<product> soldout_list = new ArrayList<product>();// "售罄"
	
	View imgView;
	View view; 
	
	public ProductListAdapter(Context context,View view,ProductStyle style) {
		super(context, style);
		inflater=LayoutInflater.from(context);
		this.view=view;
		// The given view must contain the empty-data image, which starts hidden.
		imgView=view.findViewById(R.id.pdt_list_no_data);
		imgView.setVisibility(View.GONE);
	}
	
	
	
	/**
	 * 在售的集合
	 * @param onsell_list
	 */
	public void setOnsell_list(List<product> onsell_list) {
		// A null argument keeps the previous list.
		if (onsell_list!=null) {
			this.onsell_list = onsell_list;
		}
	}



	/**
	 * 已售罄集合
	 * @param soldout_list
	 */
	public void setSoldout_list(List<product> soldout_list) {
		if (soldout_list!=null) {
			this.soldout_list = soldout_list;
		}
	}



	/**
	 * 计息的集合
	 * @param honour_list
	 */
	public void setHonour_list(List<product> honour_list) {
		if (honour_list!=null) {
			this.honour_list = honour_list;
		}
	}



	/**
	 * 整合三个集合成item
	 */
	public void commit() {
		if (items==null) {
			items=new ArrayList<product>();
		}
		if (!items.isEmpty()) {
			items.clear();
		}
		//getCount()以onsell_list为准
		items.addAll(onsell_list);
		items.addAll(honour_list);
		items.addAll(soldout_list);
		
		ifDataIsNull();
		
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return onsell_list.size();
	}
	@Override
	public Object getItem(int position) {
		return position;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	protected void getViewHolder(Context con, int position, View convertView,
			ViewGroup parent,ProductViewHolder holder) {
		holder.container.setVisibility(View.VISIBLE);
		setViewHolder(con, position, convertView, parent, holder, items,new ProductItemClickListener(this, position));
	}

	
	public void ifDataIsNull() {
		// Counts only the on-sale list, so the image appears whenever nothing is on sale, even if
		// the other two lists have entries.
		if (getCount()==0) {
			imgView.setVisibility(View.VISIBLE);
		}else {
			imgView.setVisibility(View.GONE);
		}
	}
	
	public View getImg() {
		return imgView;
	}
	
}
