/*
 * Lists products, adding each appended batch in reverse order, and shows emptyView whenever the
 * list is empty. setData replaces the list as given without reversing it, while addData appends;
 * both refresh the rows and check again for emptiness. Each bound row gets a
 * ReversedProductClickListener, which reads the redEnvelopeTake flag.
 */
package author.pelnevan.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import author.pelnevan.model.entity.product.detels.product;

import java.util.ArrayList;
import java.util.List;

public class ReversedProductAdapter extends ProductAdapterBase{

	List<product> products=new ArrayList<product>();
	LayoutInflater inflater;
	boolean redEnvelopeTake=false;
	
	View emptyView;
	
	public ReversedProductAdapter(Context context, View emptyView,ProductStyle style) {
		super(context, style);
		
		inflater=LayoutInflater.from(context);
		this.emptyView=emptyView;
		// emptyView must be non-null; it starts hidden.
		this.emptyView.setVisibility(View.GONE);
	}

	public void setRednvelopTake(boolean z) {
		redEnvelopeTake=z;
	}
	
	/**
	 * 加载更多数据时追加列表数据，逆向
	 */
	public void addData(List<product> plist){
		if (plist!=null) {
			for (int i = 0; i < plist.size(); i++) {
				// Appending the batch [a, b, c] to [x] gives [x, c, b, a]; earlier items keep
				// their place.
				products.add(plist.get(plist.size()-1-i));//逆向加载，取最后数据
			}
		}
		notifyDataSetChanged();
		
		checkHaveData();
	}
	
	/**检测是否有数据*/
	public void checkHaveData(){
		// 如果没有数据，就显示
		if (products.size()==0)
		       emptyView.setVisibility(View.VISIBLE);
		else emptyView.setVisibility(View.GONE);
	}
	
	@Override
	public int getCount() {
		return products.size();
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
			ViewGroup parent, ProductViewHolder holder) {
		super.setViewHolder(con, position, convertView, parent, holder, products,new ReversedProductClickListener(this, position));
		
	}
	
	public void setData(List<product> ps){
		// A null list clears the current one, which may be the list passed to an earlier setData
		// call.
		if (ps!=null) products=ps;
		else products.clear();
		notifyDataSetChanged();
		
		checkHaveData();
	}
	
	
	
}
