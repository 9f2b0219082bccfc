/*
 * Fetches a poster through PosterTemplete and shows it in this dialog only when it differs from
 * the copy stored under this class's simple name. checkDataAndShow starts the fetch. Its callback
 * stores the result in posterObj and calls OnGetData, which compares modify dates with the stored
 * copy. If a banner URL exists, OnGetData loads the image and shows the dialog. Tapping close
 * plays a scale animation, and when it ends the dialog saves posterObj and dismisses, so the next
 * check treats this poster as already seen.
 */
package author.pelnevan.view.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import author.pelnevan.R;
import author.pelnevan.model.entity.poster.PosterObj;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.templete.PosterTemplete;
import author.pelnevan.model.db.ModelStore;
import author.pelnevan.shark.activity.WebActivity;

import cry.util.BitmapCacheUtil;

public class PosterDialog extends Dialog {
	final String TAG = getClass().getSimpleName();
	/**
	 * Storage key for the last seen poster; it has the same value as TAG, the simple class name.
	 */
	final String Key = getClass().getSimpleName();
	PosterTemplete getPoster = new PosterTemplete();
	/**
	 * Set only by the fetch callback; OnGetData, initViewAndShow and saveState all read it, so
	 * they depend on a fetch having delivered data first.
	 */
	PosterObj posterObj = null;
	ImageView imageView;
	ModelStore util;

	public PosterDialog(Context context) {
		super(context,R.style.posterDialogTheme);
		setContentView(R.layout.poster);
		util = new ModelStore(getContext());
		imageView = (ImageView)findViewById(R.id.poster_img);

		findViewById(R.id.poster_close).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Animator.AnimatorListener listen = new Animator.AnimatorListener() {

					@Override
					public void onAnimationStart(Animator animation) {
					}

					@Override
					public void onAnimationRepeat(Animator animation) {
					}

					@Override
					public void onAnimationEnd(Animator animation) {
						// Saving happens on close, not on show, so a poster that is shown but
						// never closed through this button is not recorded and can appear again on
						// the next check.
						saveState();
						dismiss();
					}

					@Override
					public void onAnimationCancel(Animator animation) {
					}
				};
				// Scales the close button from 1 up to 1.1 and down to 0.2 over 400 ms; saving and
				// dismissing wait until the animation ends.
				scaleAnimator(v, listen, 1f, 1.1f, 0.2f);
			}
		});

	}

	/**
	 * 服务器轮播图获取数据结果
	 */
	final void OnGetData() {
		PosterObj oldPoster = getLocalData();
		// Becomes true only when the stored poster, both inner posters and the stored modify date
		// are all present and the two dates are equal; with no stored copy or no date it stays
		// false.
		boolean sameDay = false;
		if (oldPoster != null && oldPoster.getPoster() != null && posterObj.getPoster() != null
				&& oldPoster.getPoster().getModifyDate() != null) {
			if (oldPoster.getPoster().getModifyDate().equals(posterObj.getPoster().getModifyDate())) {
				sameDay = true;
			}
		}
		// Stays empty when posterObj has no poster or no banner, because the exception is
		// swallowed; an empty url keeps the dialog hidden.
		String url = "";
		try {
			if (posterObj.getPoster().getBanner() != null) {
				url = posterObj.getPoster().getBanner() + "";
			}
		} catch (Exception e) {
		}
		// Shows only when the modify date changed or could not be compared, the fetched object is
		// a different instance from the stored one, and a banner exists.
		if (!sameDay && oldPoster != posterObj && !url.equals("")) {
			initViewAndShow();
		} else {
			Log.i(TAG, "don't need to show");
		}

	}

	/**
	 * Any read failure is logged and treated as having no stored poster, so the caller gets null.
	 */
	private PosterObj getLocalData(){
		PosterObj obj = null;
		try {
			obj = util.getData(Key, PosterObj.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return obj;
	}

	/***
	 * 初始化Dialog 内容视图，显示新的轮播图
	 */
	private void initViewAndShow() {
		try {
			// The + "" turns a null banner into the text "null" instead of null.
			String banner = posterObj.getPoster().getBanner() + "" ;

			if (imageView != null) {
				// The image is loaded through the cache helper; the click listener below is
				// attached whether or not loading succeeded.
				BitmapCacheUtil.with(getContext()).display(imageView, banner);
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Opens WebActivity with the poster's link under the "url" extra; a missing
					// poster is caught and only logged, and the dialog stays open.
					getContext().startActivity(
							new Intent(getContext(), WebActivity.class).putExtra("url",
									posterObj.getPoster().getUrl()));
				} catch (NullPointerException e) {
					e.printStackTrace();
				}

			}

		});
		show();
	}

	/***
	 * 保存本次数据
	 */
	final void saveState() {
		try {
			ModelStore util = new ModelStore(getContext());
			util.saveData(Key, posterObj);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Plays scaleX and scaleY together through the same values over 400 ms, attaches the optional
	 * listener before starting, and returns the set that is already running.
	 */
	final AnimatorSet scaleAnimator(View target, Animator.AnimatorListener listen, float... values) {
		ObjectAnimator animatorX = ObjectAnimator.ofFloat(target, "scaleX", values);
		ObjectAnimator animatorY = ObjectAnimator.ofFloat(target, "scaleY", values);
		AnimatorSet set = new AnimatorSet();
		set.playTogether(animatorX, animatorY);
		set.setDuration(400);
		if (listen != null) {
			set.addListener(listen);
		}
		set.start();
		return set;
	}

	/**
	 * 检查并显示海报
	 */
	public void checkDataAndShow() {
		// The error callback is empty, so a failed fetch leaves posterObj unchanged and the dialog
		// hidden.
		getPoster.getTemplete(getContext(), new DataCallback<PosterObj>() {

			@Override
			public void error() {
			}

			@Override
			public void getData(PosterObj data) {
				posterObj = data;
				OnGetData();
			}

		}).execute();
	}

}
