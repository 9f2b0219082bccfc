/*
 * Drives the product list tab: it finds the pull-to-refresh list and the banner, attaches
 * adapters, a status footer and a refresh listener, and loads product data on demand. execute
 * loads only when the list is empty, cache.IsMoreThan() returns true, or the now flag is set; a
 * pull-down always loads. Results arrive in ProductListCallback, which fills productAdapter and
 * bannerAdapter and reports start and end to the optional DataRequestListener.
 */
package author.pelnevan.controller.command;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import author.pelnevan.controller.adapter.ProductAdapterBase.ProductStyle;
import author.pelnevan.controller.adapter.ProductListAdapter;
import author.pelnevan.controller.adapter.RecentBusinessAdapter;
import author.pelnevan.controller.util.RateLimiter;
import author.pelnevan.model.entity.product.Products3;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.templete.ProductsThreeTemplete;
import author.pelnevan.shark.R;
import author.pelnevan.shark.activity.MainActivity;
import author.pelnevan.view.AutoScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ProductListPage {
	final String TAG=this.getClass().getSimpleName();
	Context context;
	View rootView;
	PullToRefreshListView listView;
	AutoScrollView bannerView;
	ProductListAdapter productAdapter=null;
	RecentBusinessAdapter bannerAdapter=null;
	/**
	 * Created once with the key "productlist" and consulted by execute to decide whether to
	 * reload.
	 */
	RateLimiter cache=null;
	/**
	 * When true, execute reloads regardless of list contents or the limiter. It is set from
	 * outside through setNow.
	 */
	boolean now=false;
	public ProductListPage(Context context,View rootView) {
		super();
		this.context = context;
		this.rootView=rootView;
		initViews();
	}

	/**
	 * Each part is created only while still null. The banner lives in the root1 view of
	 * MainActivity, so context must be a MainActivity or the cast throws.
	 */
	private void initViews() {
		if(cache==null){
			cache=new RateLimiter(context, "productlist");
		}
		if(listView==null){
			listView=(PullToRefreshListView) rootView.findViewById(R.id.pullToRefreshListView1);
			listView.setOnRefreshListener(new ProductListRefreshListener(this));
			initFooter(listView);
		}
		if(bannerView==null){
			bannerView=(AutoScrollView) ((MainActivity)context).root1.findViewById(R.id.autoScrollView1);
			// If the banner already has an adapter, none is created and bannerAdapter stays null.
			// ProductListCallback's banner update then throws and is caught.
			if(bannerView.getAdapter()==null){
				bannerAdapter=new RecentBusinessAdapter(context);
				bannerView.setAdapter(bannerAdapter);
			}
		}
		if(productAdapter==null){
			productAdapter=new ProductListAdapter(context, rootView, ProductStyle.Type_red);
			listView.setAdapter(productAdapter);
		}
	}
	private void initFooter(PullToRefreshListView listView){
		View footer=LayoutInflater.from(context).inflate(R.layout.layout_productlist_footer, null);
		View.OnClickListener click=new ProductStatusClickListener(this);
		footer.findViewById(R.id.textView_honor).setOnClickListener(click);
		footer.findViewById(R.id.textView_soldout).setOnClickListener(click);
		// The footer links open the honoured and sold-out product lists through one shared
		// ProductStatusClickListener.
		listView.getRefreshableView().addFooterView(footer);
	}
	
	final void loadData(){
		// A new callback and a new request are built on every load.
		final DataCallback<Products3> callback=new ProductListCallback(this);
		new ProductsThreeTemplete().getTemplete(context, callback).execute();
	}
	
	public Object execute() {
		// With rows already shown, IsMoreThan false and now false, nothing loads and only a log
		// line is written.
		if(productAdapter.getCount()==0||cache.IsMoreThan()||now){
			loadData();
		}else{
			Log.i(TAG, "not now");
		}
		return null;
	}
	public PullToRefreshListView getPull() {
		return listView;
	}
	public boolean isNow() {
		return now;
	}
	public void setNow(boolean now) {
		this.now = now;
	}

	public Object undo() {
		return null;
	}

	public Object redo() {
		return null;
	}
	DataRequestListener dataListener=null;
	public void setMainPage1DataListener(DataRequestListener mainPage1DataListener) {
		this.dataListener = mainPage1DataListener;
	}
	
}
