/*
 * Shows a splash image while the home data loads, then opens MainActivity. onCreate sets up the
 * image from a stored splash record, starts SharkService, checks skins and the user, and requests
 * Home. The Home callback stores its result, or null, in the application's message pool under
 * "Home" and signals onFinish. onFinish then schedules a 2000 ms delayed switch to MainActivity
 * that also finishes this activity.
 */
package com.pelnevan.shark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.pelnevan.controller.f.u_2;
import com.pelnevan.model.Dao.a;
import com.pelnevan.model.entity.Home;
import com.pelnevan.model.entity.Splash;
import com.pelnevan.model.runnable.b.af;
import com.pelnevan.model.runnable.base.e;
import com.pelnevan.shark.service.SharkService;
import com.pelnevan.view.GuideViewMovieView;
import com.umeng.analytics.MobclickAgent;

import cry.util.BitmapCacheUtil;

/**
 * 欢迎界面
 */
public class SplashActivity extends BaseActivity {

	// 最小显示时间2秒
	long MINFINISHTIME = 2000;
   
   // 欢迎界面URL
   String url = "";
 // 新特性使用动画
   GuideViewMovieView dia = null;
   // 显示欢迎动画
   ImageView img = null;
   // 新特性
   LinearLayout guide;
   // 欢迎界面显示完后处理引导页
   public Handler onFinish = new Handler(){
   	// Reached from both outcomes of the Home request in initHome, so that request drives the exit
   	// whether it succeeds or fails.
   	@Override
   	public void handleMessage(Message msg) {
   		ShowAndExit();
   		super.handleMessage(msg);
   	}
   };
	// 欢迎页显示标签
	public static final String  _splash = "splash";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		
		// 初始化Splash数据
		initData();
		// 初始化样式
		initView();
		MobclickAgent.updateOnlineConfig(this.getApplicationContext());
		// 初始化欢迎界面
		InitSplash();
		// 启动服务
		initService();
		// 初始化皮肤
		initSkin();
		// 初始化用户信息
		initUserInfo();
		// 初始化主界面
		initHome();
	}
	/**
	 * 初始化主页
	 */
	private void initHome(){
		af home = new af();
		e<Home> h = new e<Home>() {
			
			@Override
			public void getData(Home e) {
				
				try {
					if(e!=null){
						// The result is kept in the application's message pool under "Home";
						// error() puts null under the same key.
						getSharkApplocation().getMessagePool().put("Home", e);
						// The handler is reached through the application's registered
						// SplashActivity rather than this instance; any exception from the lookup
						// or send is swallowed.
						getSharkApplocation().getActivity(SplashActivity.class).onFinish.sendMessage(new Message());
					}
					else{
						error();
					}
				} catch (Exception e2) {
				}
				
			}
			
			@Override
			public void error() {
				try {
					getSharkApplocation().getMessagePool().put("Home", null);
					getSharkApplocation().getActivity(SplashActivity.class).onFinish.sendMessage(new Message());
				} catch (Exception e2) {
				}
				
			}
		};
		// The request runs asynchronously; within this class, getData and error above are the only
		// places that send to onFinish.
		home.getTemplete(getSharkApplocation(),h).execute();
		
		
	}
	/**
	 * 判断当前版本是否显示新特性,默认不显示，子类引用
	 * 
	 * @return true为显示.false为不显示
	 */
	protected boolean CheckGuideViewPagerShowed() {
		// Returning true makes ShowAndExit do nothing, so a subclass that overrides this must
		// start MainActivity itself.
		return false;
	}
	/**
	 * 启动服务
	 */
	private void initService(){
		Log.i("ds", "start sharkService");
		Intent i =new Intent(getApplicationContext(),SharkService.class);
		getApplicationContext().startService(i);
	}
	/**
	 * 初始化皮肤
	 */
	private void initSkin(){
		try {
			u_2 uskin = new u_2();
			// Exceptions and OutOfMemoryError are both caught so skin checking cannot stop
			// onCreate.
			uskin.checkZipSkin(SplashActivity.this,getSharkApplocation().getPool());
			uskin.checkLocalZip(SplashActivity.this);

		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
	}
	/**
	 * 初始化用户信息
	 */
	private void initUserInfo(){
		try {
			// Event 2 is sent only when a user is returned; any failure is ignored.
			if(new com.pelnevan.controller.f.af(SplashActivity.this).getUser()!=null)
			getSharkApplocation().getSharkEvent().sendEvent(2);
		} catch (Exception e) {

		}
	}
	BitmapCacheUtil bit = null;
	/**
	 * 初始化数据
	 */
	private void initData(){
		bit = new BitmapCacheUtil(SplashActivity.this);
	}
	/**
	 * 初始化欢迎界面
	 */
	private void InitSplash()
	{
		AlphaAnimation aa = new  AlphaAnimation(0, 1);
		aa.setDuration(500);

		img = (ImageView)findViewById(R.id.splash_img);
		// Any failure while reading the stored record, parsing it or converting its times lands in
		// the catch below, which shows the bundled image.
		try {
			a spu = new a(SplashActivity.this);
			String spls = spu.getString(_splash, "");
			Log.i("ds", "splash:"+spls);
			Splash splash = JSON.parseObject(spls, Splash.class);
			long date = System.currentTimeMillis();
			long starttime = Long.parseLong(splash.getStartTime());
			long endtime = Long.parseLong(splash.getEndTime());
			url = splash.getUrl();
			// The remote image is used only when the URL is non-empty and now lies strictly inside
			// the window; with start 1000, end 5000 and now 5000 the bundled drawable is shown.
			if(!url.equals("")&&date>starttime&&date<endtime)
			{
				Log.i("ds", "splashurl:"+url);
				display(bit, img, url);
			}
			else 
			{
				Log.i("ds", "splashurl:R/drawable/image_splash_loding");
				bit.display(img, R.drawable.image_splash_loding);
			}
		} catch (Exception e) {
			bit.display(img, R.drawable.image_splash_loding);
		}
		
	}
	/**
	 * 显示图片
	 * @param bit
	 * @param img
	 * @param url
	 */
	private void display(BitmapCacheUtil bit,ImageView img,String url)
	{
		bit.display(img, url,R.drawable.image_splash_loding,R.drawable.image_splash_loding);
		
	}
	/**
	 * 不显示引导页时退出并启动主界面
	 */
	final void ShowAndExit() {
		if (!CheckGuideViewPagerShowed()) {
			// The 2000 ms counts from when the Home request finishes, so the splash stays up for
			// the load time plus two seconds.
			exitStartMain(MINFINISHTIME);
		}

	}
	/**
	 * 退出并启动主界面
	 */
	private void exitStartMain(long time) {
		Handler h = new Handler();
		// Finishing after starting MainActivity removes the splash from the back stack.
		h.postDelayed(new Runnable() {
			@Override
			public void run() {
				startActivity(new Intent(SplashActivity.this, MainActivity.class));
				SplashActivity.this.finish();
			}
		}, time);

	}

	/**
	 * 初始化样式
	 */
	private void initView(){
		this.guide = (LinearLayout) findViewById(R.id.splash_show_guide);
	}
	

	@Override
	protected void onDestroy() {
		try {
			img = null;
			dia = null;
			guide = null;
		} catch (Exception e) {
		}

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consuming every key, Back included, keeps the user on the splash until the delayed
		// switch runs.
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			// Any exception from this call, including one from a null dia, is ignored.
			dia.RestPlay();
		} catch (Exception e) {
		}
	}
}
