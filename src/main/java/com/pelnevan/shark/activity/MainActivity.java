/*
 * Main screen with four card pages (home, two middle cards and "my" page) held in a
 * NoScollViewPager and selected from four bottom-bar views. onCreate closes the splash activity
 * and builds the views, bitmap cache, update check, card pages and click handler in a fixed order.
 * It then fires event 4 and starts the splash-image and red-point requests. Card changes go
 * through SelectCard or a click, which passes the chosen bottom-bar view to
 * MainOnClick.selectCard. updateView also refreshes the red points and restarts the home banner's
 * auto change, which onPause stops. The four controllers created in initTab fill the pages when
 * init0 to init3 call execute.
 */
package com.pelnevan.shark.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelnevan.controller.b.b;
import com.pelnevan.controller.c.a.h;
import com.pelnevan.controller.c.a.m;
import com.pelnevan.controller.c.a.q;
import com.pelnevan.controller.c.a.y;
import com.pelnevan.controller.f.af;
import com.pelnevan.controller.f.d;
import com.pelnevan.controller.f.s;
import com.pelnevan.controller.f.u_2;
import com.pelnevan.controller.view_controller.adapter.ac;
import com.pelnevan.model.entity.info.announcement;
import com.pelnevan.model.entity.user;
import com.pelnevan.model.event.event.MainOnClick;
import com.pelnevan.model.runnable.b.av;
import com.pelnevan.shark.R;
import com.pelnevan.shark.SharkApplocation;
import com.pelnevan.view.NoScollViewPager;
import com.pelnevan.view.dialog.TouXiangDialog;
import com.pelnevan.view.dialog.WToast;

import cry.util.BitmapCacheUtil;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity
{
	/**
	 * 选择那个卡片的变量,默认为0.
	 */
	public int index = 0;
	/**
	 * Static flag shared across instances, set from outside through setFirst_look and cleared in
	 * onDestroy.
	 */
	private static boolean first_look = false;
	BitmapCacheUtil util = null;
	public LinearLayout linear_home;
	public RelativeLayout bottom_r0;
	public RelativeLayout bottom_r1;
	public RelativeLayout bottom_r2;
	public RelativeLayout bottom_r3;
	/**
	 * 未登录时加入root2的视图
	 */
	public View layout_iwantmoney;
	/**
	 * 主页、下方卡片root的集合 root0...root1...root2...root3
	 */
	public FrameLayout root0;
	public FrameLayout root1;
	public FrameLayout root2;
	public FrameLayout root3;
	public ImageView point2;
	public ImageView point3;
	/**
	 * 主页、卡片页的事件，通过此实例调用
	 */
	MainOnClick mainclick = null;
	/**
	 * 主页、卡片root初始化、初始化定时轮播一并由此出去初始化。
	 */
	h init0 = null;
	m init1 = null;
	q init2 = null;
	com.pelnevan.controller.c.a.u_2 init3 = null;
	/**主页的滚动公告*/
	d notice = null;
	public u_2 skinUtil = new u_2();
	public NoScollViewPager rootViewPager;
	public ac rootAdapter;

	public static boolean isFirst_look()
	{
		return first_look;
	}

	/**
	 * Clears the application's dialog with setDia(null) and then calls exit on the value it
	 * returns; any failure is ignored.
	 */
	private void onFinish()
	{
		try
		{
			((SharkApplocation) getApplication()).setDia(null).exit();
		} catch (Exception e)
		{
		}
	}

	public static void setFirst_look(boolean first_look)
	{
		MainActivity.first_look = first_look;
	}

	@Override
	public void OnClick(View v)
	{
		// The base handler runs first. Every clicked view then goes to both MainOnClick.OnClick
		// and selectCard; mainclick is created here if initclick has not yet run.
		super.OnClick(v);
		try
		{
			if (mainclick == null)
			{
				mainclick = new MainOnClick(this);
			}
			mainclick.OnClick(v);
			mainclick.selectCard(v);
		} catch (Exception e)
		{
		}
	}
	public void OnPageSelect(int index)
	{
		linear_home.setVisibility(View.VISIBLE);
		if (notice != null)
		{
			notice.playAnimation();
		}
	}
	/**
	 * Creates the scrolling notice on first use and rebuilds its window for each announcement. The
	 * + "" makes the URL a String, so a null URL is passed as the text "null".
	 */
	public void UpdateInfo(announcement bean)
	{
		if (notice == null)
		{
			notice = new d(this);
		}
		notice.createWindow(bean.getTitle(), bean.getContent(), bean.getUrl()
				+ "", bean.getPublishTime());
		try
		{
			notice.playAnimation();
		} catch (Exception e)
		{
		}
	}
	/**
	 * Returns null when af's getUser throws; init2 and checkGuideDialog treat null as a logged-out
	 * user.
	 */
	public user getUser_2()
	{
		user u = null;
		try
		{
			u = new af(this).getUser();
		} catch (Exception e)
		{
		}
		return u;

	}
	public h getInit0()
	{
		return init0;
	}
	public m getInit1()
	{
		return init1;
	}
	public q getInit2()
	{
		return init2;
	}
	public com.pelnevan.controller.c.a.u_2 getInit3()
	{
		return init3;
	}
	/**
	 * 选择某一个Card的方法
	 * 
	 * @param cardIndex
	 *            将它设置为0则选择的是主页，1......
	 */
	public void SelectCard(int cardIndex)
	{
		// Out-of-range indexes are ignored, so SelectCard(4) or SelectCard(-1) leaves index and
		// the view unchanged.
		if (cardIndex >= 0 && cardIndex <= 3)
		{
			try
			{
				index = cardIndex;
				updateView();
			} catch (Exception e)
			{
			}
		}
	}
	/**
	 * 手动更新选择循环
	 */
	public void updateView()
	{
		// Each of the three steps has its own try, so a failure in one does not skip the others.
		try
		{
			switch (index)
			{
			case 0:
			{
				mainclick.selectCard(bottom_r0);
				break;
			}
			case 1:
			{
				mainclick.selectCard(bottom_r1);
				break;
			}
			case 2:
			{
				mainclick.selectCard(bottom_r2);
				break;
			}
			case 3:
			{
				mainclick.selectCard(bottom_r3);
				break;
			}
			}
		} catch (Exception e)
		{
		}
		//刷新红点
		try
		{
			// While redPointManager is still null, this call throws and the exception is
			// swallowed.
			redPointManager.refresh();
		} catch (Exception e)
		{
		} 
		//检测主页启动广告定时器
		try
		{
			// Restarts the home banner's automatic paging, which onPause stops; this runs on every
			// card change, not only on the home card.
			init0.getPagertop().setAutoChange(true);
		} catch (Exception e)
		{
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_page_main);
		try
		{
			// The splash screen is closed only once this activity is being created, and the call
			// is skipped quietly if the splash screen is not found.
			getSharkApplocation().getActivity(SplashActivity.class).finish();
		} catch (Exception e)
		{
		}
		// Order matters: initView supplies linear_home for the OnPageSelect(0) call in initTab,
		// and initdata creates util before initSplashImg passes it on.
		initView();
		initdata();
		initUpdate();
		initTab();
		initclick();
		initInfo();
		//请求首页闪屏
		initSplashImg();
		//请求红点
		initRedPoint();
	}

	@Override
	protected void onDestroy()
	{
		first_look = false;
		try
		{
			this.getSharkApplocation().unregisterRecver();
		} catch (Exception e)
		{
		}
		super.onDestroy();
	}
	private long exitTime = 0;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_DOWN))
		{

			// Two presses within 2000 ms exit. A press at 10000 ms shows the hint and stores that
			// time; a press at 11500 ms gives 1500 ≤ 2000, so it finishes. Returning true consumes
			// the key, so the default back action never runs.
			if ((System.currentTimeMillis() - exitTime) > 2000)
			{
				new WToast().makeText(getApplicationContext(), "再按一次退出程序", 1000)
						.show();
				exitTime = System.currentTimeMillis();
			} else
			{
				finish();
				onFinish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onPause()
	{
		super.onPause();
		try
		{
			// Stops the banner while the activity is in the background; onResume calls updateView,
			// which starts it again.
			this.init0.getPagertop().setAutoChange(false);
		} catch (Exception e)
		{
		}
	}
	@Override
	public void onResume()
	{
		super.onResume();
		try
		{
			updateView();
		} catch (Exception e)
		{
		}
	}
	public s redPointManager = null;
	private void initRedPoint()
	{
		y init = new y(this);
		init.execute();
	}

	private void initInfo()
	{
		this.getSharkApplocation().getSharkEvent().sendEvent(4);
	}

	private void initclick()
	{
		mainclick = new MainOnClick(this);
	}

	/**
	 * Each root page is inflated without a parent and then gets its own content layout as a child.
	 * The roots must exist before initRootAdapter puts them into the pager and before the four
	 * controllers receive them.
	 */
	private void initTab()
	{
		LayoutInflater i = LayoutInflater.from(this);
		root0 = (FrameLayout) i.inflate(R.layout.home_page_layout, null);
		root1 = (FrameLayout) i.inflate(R.layout.iwantmoney, null);
		root2 = (FrameLayout) i.inflate(R.layout.licaijingli, null);
		root3 = (FrameLayout) i.inflate(R.layout.my_page_card_layout, null);
		View root0_child0 = i.inflate(R.layout.home_page_layout_cycle, null);
		View root1_child1 = i.inflate(R.layout.iwantmoney_cycle, null);
		View root2_child2 = i.inflate(R.layout.licaijingli_cycle, null);
		View root3_child3 = i.inflate(R.layout.my_page_cycle, null);
		root0.addView(root0_child0);
		root1.addView(root1_child1);
		root2.addView(root2_child2);
		root3.addView(root3_child3);
		// /将标志result放入iwantmoney
		layout_iwantmoney = i.inflate(R.layout.login_out_result, null);
		rootViewPager = (NoScollViewPager) findViewById(R.id.main)
				.findViewById(R.id.Pagers);
		initRootAdapter();
		init0 = new h(this, root0);
		init1 = new m(this, root1);
		init2 = new q(this, root2);
		init3 = new com.pelnevan.controller.c.a.u_2(this, root3);
		// Only makes the bottom bar visible and replays the notice, which is still null at this
		// point during onCreate.
		OnPageSelect(0);
	}
	private void initRootAdapter()
	{
		List<View> view_list = new ArrayList<View>();
		view_list.add(root0);
		view_list.add(root1);
		view_list.add(root2);
		view_list.add(root3);
		rootAdapter = new ac(view_list);
		rootViewPager.setAdapter(rootAdapter);
	}

	private void initUpdate()
	{
		try
		{
			b updateChecker = new b();
			updateChecker.Check(this, false);
		} catch (Exception e)
		{
		}
	}

	private void initdata()
	{
		// Creates the cache only once, so repeated calls keep the same instance.
		if (util == null)
		{
			util = new BitmapCacheUtil(this);
		}
	}

	private void initView()
	{
		linear_home = (LinearLayout) findViewById(R.id.bottom_linear_home);
		bottom_r0 = (RelativeLayout) findViewById(R.id.bottom_r0);
		bottom_r1 = (RelativeLayout) findViewById(R.id.bottom_r1);
		bottom_r2 = (RelativeLayout) findViewById(R.id.bottom_r2);
		bottom_r3 = (RelativeLayout) findViewById(R.id.bottom_r3);
	}

	private void initSplashImg()
	{
		// 获得当前显示的密度，进行匹配发送请求的闪屏
		DisplayMetrics dm = new DisplayMetrics();
		// The screen density in dpi is sent with the splash request so the image can match the
		// display.
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		av bean = new av();
		bean.getTemplete(this, dm.densityDpi, util).execute();
	}

	public void checkGuideDialog()
	{
		// On card 3 with a logged-in user, a new TouXiangDialog is created on each call and checks
		// whether to show itself.
		if (index == 3 && this.getUser_2() != null)
		{
			/**
			 * 检查并显示头像设置的提示
			 */
			touXiangDialog = new TouXiangDialog(MainActivity.this);
			touXiangDialog.checkAndShow();
		}

		if (index == 2)
		{
			if (this.getUser_2() == null)
			{
			} else
			{
			}
		}
	}

	public TouXiangDialog touXiangDialog = null;

	public void init0()
	{
		init0.execute();
	}
	public void init1()
	{
		init1.execute();
	}
	public void init2()
	{
		// removeView always runs first, so repeated calls never add layout_iwantmoney twice;
		// adding a view that already has a parent would throw. The view stays only while no user
		// is logged in.
		if (getUser_2() == null)
		{
			root2.removeView(layout_iwantmoney);
			root2.addView(layout_iwantmoney);
		} else
		{
			root2.removeView(layout_iwantmoney);
		}
		init2.execute();
	}
	public void init3()
	{
		init3.execute();
	}

}
