/*
 * Supplies banner image views to a list-style widget. setList builds one ImageView per banner up
 * front and loads each image through BitmapCacheUtil, with default_banner as placeholder and error
 * image. It also wires a BannerClickListener holding the banner's index. getView returns the
 * prebuilt view and plays a scale-up animation on it. BannerClickListener reads urls from the
 * shared banners list by that index.
 */
package author.pelnevan.controller.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import author.pelnevan.model.entity.banner;
import author.pelnevan.shark.R;

import cry.util.BitmapCacheUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner adapter.
 *
 */
public class BannerAdapter extends BaseAdapter {
	//Field(s)
	/**
	 * Tag string
	 */
	final String tag;
	/**
	 * Context tied with it.
	 */
	Context context;
	/**
	 * The views to show.
	 */
	private List<View> views;
	/**
	 * The data shown
	 */
	List<banner> banners;
	/**
	 * Bitmap cache
	 */
	BitmapCacheUtil bitmapCache = null;
	
	//Reference to above - - - - - - - - - - - - - - - - -
	public BannerAdapter(final Context c) {
		this.tag = this.getClass().getSimpleName();
		views = new ArrayList<View>();
		context = c;
		banners = new ArrayList<banner>();
		bitmapCache = new BitmapCacheUtil(c);
	}
	
	//Method(s)
	@Override
	public int getCount() {
		return views.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		final View view;
		final AnimatorSet anim;
		final float fromScale, toScale;

		// convertView is ignored; the same prebuilt view is returned for its position every time.
		view = views.get(position);
		fromScale = .7f;
		toScale = 1f;
			
		anim = new AnimatorSet();
		// Both axes scale from 0.7 to 1 over 600 ms, so the view grows from 70% to full size each
		// time it is fetched.
		anim.playTogether(
			new Animator[] {
				new ObjectAnimator().ofFloat(view, "scaleX", fromScale, toScale),
				new ObjectAnimator().ofFloat(view, "scaleY", fromScale, toScale)
			}
		);
		anim.setDuration(600L).start();
		return view;
	}

	public void setList(List<banner> list) {
		try {
			views.clear();
		} catch (Exception e) {
			//Do nothing
		}
		views.clear();
		// The old list is cleared only when it is a different object, because clearing the
		// incoming list would empty the new data.
		if (banners != list) {
			banners.clear();
		}
		banners = list;
		if (banners == null) {
			banners = new ArrayList<banner>();
		}
		
		//Set data
		for (int i= 0; i < banners.size(); i++) {
			try {
				ImageView imageView = new ImageView(context);
				AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.banner_height));
				imageView.setLayoutParams(params);
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				final String androidBanner = banners.get(i).getAndroidBanner();
				bitmapCache.display(imageView, androidBanner, R.drawable.default_banner, R.drawable.default_banner);
				imageView.setOnClickListener(new BannerClickListener(this, i));
				views.add(imageView);
			} 
			catch (Exception e) {
				e.printStackTrace();
				Log.e(tag, e.toString());
			}
		}
	}
}
