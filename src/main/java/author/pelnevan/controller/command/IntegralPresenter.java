/*
 * Runs the points and settings tab. The constructor binds the version label and the points badge.
 * execute() refreshes red points, attaches the pull-to-refresh listener once, and loads points
 * when a user is logged in. loadIntegral uses the loading overlay as its guard and hides the badge
 * before the request. IntegralRequestCallback then passes the response to showIntegral, which sets
 * and animates the badge.
 */
package author.pelnevan.controller.command;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import author.pelnevan.controller.util.AppInfo;
import author.pelnevan.controller.util.StatusBarUtil;
import author.pelnevan.controller.util.UmengConfigHelper;
import author.pelnevan.model.entity.integral.IntegralObj;
import author.pelnevan.model.runnable.templete.IntegralTemplete;
import author.pelnevan.shark.R;
import author.pelnevan.shark.SharkApplocation;
import author.pelnevan.shark.activity.MainActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * 积分管理
 */
public class IntegralPresenter
{
	View rootView;
	final String tag = getClass().getSimpleName();
	/**
	 * This is null until the first execute, so the listener is created and attached only once.
	 */
	PullToRefreshBase.OnRefreshListener2<ScrollView> refreshListener;
	PullToRefreshScrollView refreshView = null;
	MainActivity activity;
	AppInfo appInfo = new AppInfo();
	TextView versionText;
	UmengConfigHelper preferences = new UmengConfigHelper();
	TextView integralBadge;

	public IntegralPresenter(MainActivity obj, View view)
	{
		this.activity = obj;
		this.rootView = view;
		initViews(activity);
	}


	/**
	 * Refresh failures are swallowed, so execute goes on with its remaining steps.
	 */
	private void refreshRedPoints()
	{
		//更新所有小红点
		try
		{
			activity.getRedPointManager().refresh();
		}
		catch (Exception e)
		{

		}
	}

	/**
	 * 显示积分
	 *
	 * @param context
	 * @param integralObj
	 */
	final void showIntegral(Context context, IntegralObj integralObj)
	{
		// The badge value defaults to 0, so a null or non-numeric message hides it. For "3", the
		// badge shows 3 and pops from scale 0 to 1 over 300 ms.
		int value = 0;
		try
		{
			value = Integer.parseInt(integralObj.getNewMessage());
		}
		catch (Exception e)
		{
		}

		// The text is set even for 0, because execute later hides the badge when its text is "0".
		integralBadge.setText(value+"");
		if (value == 0)
		{
			integralBadge.setVisibility(View.GONE);
		}
		else
		{
			integralBadge.setVisibility(View.VISIBLE);

			AnimatorSet set = new AnimatorSet();
			ObjectAnimator animator1 = ObjectAnimator.ofFloat(integralBadge, "scaleX", 0, 1.0f);
			ObjectAnimator animator2 = ObjectAnimator.ofFloat(integralBadge, "scaleY", 0, 1.0f);
			set.playTogether(animator1,animator2);
			set.setDuration(300).start();
		}
	}

	private void initViews(MainActivity eActivity)
	{
		this.versionText = (TextView) this.rootView.findViewById(R.id.version1);
		this.integralBadge = (TextView)this.rootView.findViewById(R.id.imageView3);

		// Shows the fixed prefix followed by the version name that AppInfo reads for this
		// activity.
		this.versionText.setText("版本:" + appInfo.getApkVersionName(eActivity));
	}

	/**
	 * 读取客服热线配置
	 */
	private void loadHotLine()
	{
		{
			this.activity.getResources().getString(R.string.app_phone);
			if (this.preferences.get(this.activity, "HotLine")
					.equals(""))
			{

			}
			else
			{
			}
		}
	}

	/**
	 * 加载积分
	 */
	final void loadIntegral(MainActivity eActivity)
	{
		// While the overlay is visible a load is running, so this call is ignored until
		// IntegralRequestCallback.end() hides it.
		if (this.rootView.findViewById(R.id.indeterminate_progress_library_rootlayout).getVisibility() != View.VISIBLE)
		{
			this.rootView.findViewById(R.id.indeterminate_progress_library_rootlayout).setVisibility(View.VISIBLE);
			this.rootView.findViewById(R.id.indeterminate_progress_library_rootlayout).bringToFront();
			// imageView3 is the same view as integralBadge; it is hidden as soon as the load
			// starts.
			this.rootView.findViewById(R.id.imageView3).setVisibility(View.GONE);//提前隐藏
			new IntegralTemplete().getTemplete(eActivity, new IntegralRequestCallback(this, eActivity)).execute();
		}
	}


	public Object execute()
	{
		// The red points are refreshed through the application's MainActivity instance, with
		// exceptions swallowed.
		try
		{
			((SharkApplocation) activity.getApplicationContext()).getActivity(MainActivity.class).getRedPointManager().refresh();
		}
		catch (Exception e)
		{

		}
		if (this.refreshListener == null)
		{
			this.refreshListener = new IntegralRefreshListener(this);
			if (this.refreshView == null)
			{
				this.refreshView = (PullToRefreshScrollView)this.rootView.findViewById(R.id.pulltorefresh_intergal);
			}
			this.refreshView.setOnRefreshListener(this.refreshListener);
		}
		refreshRedPoints();
		loadHotLine();
		// Points are requested only for a logged-in user; otherwise the badge keeps its last text.
		if (activity.getUser_2() != null)
		{
			loadIntegral(activity);
		}


		// The badge is hidden when its text is "" or "0"; otherwise it is shown unless a load is in progress.
		if (integralBadge.getText().equals("0") || integralBadge.getText().equals("")){
			integralBadge.setVisibility(View.GONE);
		}else if (this.rootView.findViewById(R.id.indeterminate_progress_library_rootlayout).getVisibility() != View.VISIBLE) {
			integralBadge.setVisibility(View.VISIBLE);
		}

		// This tab sets the status bar to black, while the home page uses its own color.
		StatusBarUtil.setDefaultColor(activity,Color.BLACK);
		return null;
	}

	public Object undo()
	{
		return null;
	}

	public Object redo()
	{
		return null;
	}
}
