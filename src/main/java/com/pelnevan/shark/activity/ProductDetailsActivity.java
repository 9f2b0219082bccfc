/*
 * Shows one product's details, loaded asynchronously by the serial from the launching Intent, and
 * routes the user to buying, login, reminders and linked web pages. onCreate binds and hides views
 * in initview, then initdata starts the detail request. Its success callback hands the result to
 * control_productDetailsActivity and reveals the bottom bar, and pull-to-refresh reruns the same
 * request object. When launched with the red-envelope flag, a floating amount banner fades out
 * while the user drags and fades back on release, driven from dispatchTouchEvent. The public
 * fields pro, fener and the url strings are read when the user taps buy or a link.
 */
package com.pelnevan.shark.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.pelnevan.controller.a.m;
import com.pelnevan.controller.c.a.g;
import com.pelnevan.controller.e.c;
import com.pelnevan.controller.f.ae;
import com.pelnevan.controller.f.af;
import com.pelnevan.controller.f.j;
import com.pelnevan.controller.f.k;
import com.pelnevan.controller.f.w;
import com.pelnevan.model.entity.product.detels.Productdetels;
import com.pelnevan.model.runnable.b.aa;
import com.pelnevan.model.runnable.b.ac;
import com.pelnevan.model.runnable.b.ap;
import com.pelnevan.model.runnable.base.BaseRunnableTemple;
import com.pelnevan.model.runnable.base.e;
import com.pelnevan.shark.R;
import com.pelnevan.view.AutoResizeTextView;

import cry.dialog.AAlertDialog;

public class ProductDetailsActivity extends BaseActivity {

	/**
	 * Intent extra key for the red-envelope flag; initdata reads it and JumpBuy forwards the value
	 * to BuyActivity under the same key.
	 */
	public static final String _rednvelopTake = "_RednvelopTake";
	/**
	 * Intent extra key for the product serial; initview reads it before initdata sends it with the
	 * detail request.
	 */
	public static final String _serial = "_serial";

	public TextView about;

	public LinearLayout activity;
	public CheckBox alarm; // 提醒
	public Button button_buy;

	public View button_buymustknow; // 购买须知

	View button_sun;

	public ImageButton cuclar;

	public ImageView image_down;

	public ImageView image_resk; // 风险等级图片

	public View layout_rule;

	public TextView max_day_info;

	public TextView now_start;

	public AutoResizeTextView numberOfShoppers;

	public View rela_bottom;

	public FrameLayout right;

	public PullToRefreshScrollView scroll;

	public TextView scurity_txt;

	public LinearLayout tag1;

	public TextView tag1_txt;

	public LinearLayout tag2;

	public TextView tag2_txt;

	public LinearLayout tag3;

	public TextView tag3_txt;

	TextView textView_insuranceinfo;

	public TextView text_back_time;

	public TextView text_b2;

	public AutoResizeTextView text_c1;

	public AutoResizeTextView text_canbuy;

	public TextView text_canbuy_text;

	public TextView text_son;

	public TextView text_t1;

	public TextView text_t2_0;

	public TextView text_t2_1;

	public TextView text_t3;

	public TextView title;

	public View toast_redpackage;

	/**
	 * Stays "" if reading the extra throws, and is null when the extra is absent, since
	 * getStringExtra returns null for a missing key.
	 */
	String serial = "";

	/**
	 * True only for red-envelope launches; it changes the title text and is passed on to
	 * BuyActivity.
	 */
	boolean rednvelopTake = false;

	/**
	 * Null until assigned; OnClick and initCuclarAlarm wrap their uses of it in catch blocks, so
	 * failures there are swallowed.
	 */
	public Productdetels pro = null;

	/**
	 * Web page addresses opened by OnClick for more details, purchase notes, safety and risk; each
	 * starts empty and is sent as-is when its button is tapped.
	 */
	public String url = "";

	public String mustkonwurl = "";

	public String saftyurl = "";

	public String riskurl = "";

	/**
	 * JumpBuy truncates this to an int string, e.g. 1234.9 is sent as "1234".
	 */
	public float fener = 0;

	m control_productDetailsActivity = null;

	private boolean isQGF = false;
	
	/**
	 * Gates banner touch handling in dispatchTouchEvent; initdata sets it equal to rednvelopTake.
	 */
	boolean showRedToast =false;
	
	/**
	 * Holds only the latest banner animation; hide and show replace it without cancelling one
	 * already running.
	 */
	ObjectAnimator animator = null;
	

	/**
	 * Opens BuyActivity with the product as JSON, the truncated purchasable amount, the rookie
	 * flag and the red-envelope flag.
	 */
	final void JumpBuy() {
		// Defaults to false; Boolean.parseBoolean yields true only for "true" in any letter case,
		// and a failing lookup leaves false.
		boolean rookie = false;
		try {
			rookie = Boolean.parseBoolean(pro.getProduct().getRookie());
		} catch (Exception e) {
		}
		startActivity(new Intent(this, BuyActivity.class)
				.putExtra(BuyActivity._product,
						JSON.toJSONString(pro.getProduct()))
				.putExtra(BuyActivity._canbuy, "" + ((int) fener))
				.putExtra(BuyActivity._rookie, rookie).putExtra(_rednvelopTake,rednvelopTake));	
	}
	
	
	/**
	 * Moving a finger hides the banner and lifting it brings it back, so the banner is out of view
	 * while the user scrolls.
	 */
	private void dealOnTouchEvent(MotionEvent ev){
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			this.hide_RedPackage();
			break;

		case MotionEvent.ACTION_UP:
			this.showToast_RedPackage();
			break;
		}
	}
	
	private void hide_RedPackage(){
		// Starts a fade only when the banner is shown and fully opaque, so the many ACTION_MOVE
		// events of one drag start a single 500 ms fade instead of restarting it.
		if(this.toast_redpackage.getVisibility()==View.VISIBLE&&this.toast_redpackage.getAlpha()==1){
			this.animator = ObjectAnimator.ofFloat(this.toast_redpackage, "alpha", 1f, 0f);
			this.animator.setDuration(500).start();
		}
	}

	/**
	 * Runs the insurance request with the two views it fills; both must already be bound by
	 * initview.
	 */
	private void initShowInsurance() {
		g g_d = new g(this,button_sun,textView_insuranceinfo);
		g_d.execute();
	}

	private void initdata() {
		
		try {
			this.rednvelopTake = this.getIntent().getBooleanExtra(_rednvelopTake, false);
			if(this.rednvelopTake){
				// The banner amount below is read from the RedEnvelopeActivity held by the
				// application; an exception there lands in the empty catch and skips the
				// setVisibility call.
				this.showRedToast =true;
				((TextView)toast_redpackage.findViewById(R.id.amount)).setText("￥"+k.format_thousands_decimal2(""+this.getSharkApplocation().getActivity(RedEnvelopeActivity.class).getAmount()));
				title.setText("红包提现");
				title.setTextColor(0xffff4027);
			}else{
				this.showRedToast =false;
			}
			// Because showRedToast mirrors rednvelopTake, the banner appears only for red-envelope
			// launches.
			if(showRedToast){
				toast_redpackage.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
		}
		final ap getApacp = new ap();
		// The same request object serves the first load and every pull-to-refresh.
		final BaseRunnableTemple<Productdetels> getdetail = getApacp
				.getTemplete(this, serial, new e<Productdetels>() {
					@Override
					public void error() {
						// On failure the refresh indicator stops and a c is built with a listener
						// that dismisses the dialog it receives and finishes this activity,
						// whether the first load or a refresh failed.
						scroll.onRefreshComplete();
						new c(ProductDetailsActivity.this,
								null, new AAlertDialog.OnClickListener() {
									@Override
									public void Click(View v, Dialog dialog) {
										try {
											dialog.dismiss();
										} catch (Exception e) {
										}
										finish();
									}
						});
					}

					@Override
					public void getData(Productdetels po) {
						try {
							// A failing update is swallowed so the bottom bar and the refresh
							// indicator still reset below.
							control_productDetailsActivity.updatetext(po);
						} catch (Exception e) {
						}
						// The bottom bar reappears only here, after initview and each refresh hid
						// it.
						rela_bottom.setVisibility(View.VISIBLE);
						scroll.onRefreshComplete();
					}

				});
		getdetail.execute();
		this.scroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
			@Override
			public void onRefresh(
					PullToRefreshBase<ScrollView> refreshView) {
				// Hidden while reloading, so buy actions stay out of view until getData succeeds
				// again.
				rela_bottom.setVisibility(View.GONE);
				getdetail.execute();
			}
		});
	}

	/**
	 * Binds views and sets the starting state; several views stay GONE until restButton,
	 * initCuclarAlarm or setIsQGF reveal them. It also reads the serial, so it must run before
	 * initdata.
	 */
	private void initview() {

		title = (TextView) this.findViewById(R.id.title_center_t1);

		layout_rule = this.findViewById(R.id.layout_rule); 
		layout_rule.setVisibility(View.GONE);
		
		scroll = (PullToRefreshScrollView) this.findViewById(R.id.scroll);

		image_resk = (ImageView) this.findViewById(2131558951); // 风险等级图片

		button_buy = (Button) this.findViewById(R.id.button_buy);

		text_son = (TextView) this.findViewById(R.id.text_son);
		text_son.setVisibility(View.GONE);

		text_t1 = (TextView) this.findViewById(R.id.c1);

		text_t2_0 = (TextView) this.findViewById(R.id.t2_0);

		about = (TextView) this.findViewById(R.id.about);

		text_t2_1 = (TextView) this.findViewById(R.id.text_b1_2);

		button_buymustknow = this.findViewById(R.id.button_buymustknow);
		button_buymustknow.setVisibility(View.GONE);

		text_t3 = (TextView) this.findViewById(R.id.text_b3);

		image_down = (ImageView) this.findViewById(R.id.image_down);
		image_down.setVisibility(View.GONE);

		text_c1 = (AutoResizeTextView) this.findViewById(R.id.text_c1);

		numberOfShoppers = (AutoResizeTextView) this
				.findViewById(R.id.numberOfShoppers);

		text_b2 = (TextView) this.findViewById(R.id.text_b2); 

		text_canbuy = (AutoResizeTextView) this.findViewById(R.id.text_c3);

		text_canbuy_text = (TextView) this.findViewById(R.id.text_c3_text);

		scurity_txt = (TextView) this.findViewById(R.id.scity);

		text_canbuy.setTypeface(j.getFont(this));


		text_back_time = (TextView) this
				.findViewById(R.id.text_back_time);
		text_back_time.setVisibility(View.GONE); 

		button_sun = this.findViewById(R.id.textView4);

		textView_insuranceinfo = (TextView) this.findViewById(R.id.textView5);

		try {
			serial = this.getIntent().getStringExtra(_serial);
		} catch (Exception e1) {
		}
		
		// Fonts are applied in a try, so a failure here keeps the default font without stopping
		// the rest of setup.
		try {
			Typeface type = j.getFont(this);
			text_b2.setTypeface(type);
			numberOfShoppers.setTypeface(type);
			text_t2_0.setTypeface(type);
			text_t2_1.setTypeface(type);
			text_t3.setTypeface(type);
			text_c1.setTypeface(type);
			text_canbuy.setTypeface(type);
			button_buy.setTypeface(type);
		} catch (Exception e2) {
		} 

		tag1 = (LinearLayout) this.findViewById(R.id.tag1);

		tag2 = (LinearLayout) this.findViewById(R.id.tag2);

		tag3 = (LinearLayout) this.findViewById(R.id.tag3);

		tag1_txt = (TextView) this.findViewById(R.id.tag1_txt);

		tag2_txt = (TextView) this.findViewById(R.id.tag2_txt);

		tag3_txt = (TextView) this.findViewById(R.id.tag3_txt);

		activity = (LinearLayout) this.findViewById(R.id.activity);

		alarm = (CheckBox) this.findViewById(R.id.alarm); // 提醒

		cuclar = (ImageButton) this.findViewById(R.id.cuclar);

		alarm.setVisibility(View.GONE);

		now_start = (TextView) this.findViewById(R.id.now_start); 
		now_start.setVisibility(View.GONE);

		right = (FrameLayout) this.findViewById(R.id.right); 
		right.setVisibility(View.GONE);

		max_day_info = (TextView) this.findViewById(R.id.max_day_info);
		
		rela_bottom = this.findViewById(R.id.rela_bottom);
		rela_bottom.setVisibility(View.GONE);
		
		// The banner starts hidden; initdata reveals it for red-envelope launches.
		toast_redpackage = this.findViewById(R.id.toast_redpackage);
		toast_redpackage.setVisibility(View.GONE);
		// Called last because it touches text_t2_0, about, text_t2_1 and max_day_info, which must
		// be bound first.
		this.setIsQGF(false);
	}
	
	/**
	 * Fades from the current alpha down to 0 and back to 1. For example, at alpha 0.4 after an
	 * interrupted fade, the banner dips to 0 and rises to full over 1000 ms; from alpha 0 it rises
	 * over 500 ms.
	 */
	private void showToast_RedPackage() {
		try{
			this.animator = ObjectAnimator.ofFloat( this.toast_redpackage, "alpha", this.toast_redpackage.getAlpha(),0f,1f);
			animator.addListener(new Animator.AnimatorListener() {
				
				@Override
				public void onAnimationStart(Animator arg0) {
				}
				
				@Override
				public void onAnimationRepeat(Animator arg0) {
				}
				
				@Override
				public void onAnimationEnd(Animator arg0) {
					try{
						// VISIBLE is set at the end because the animation only changes alpha, not
						// visibility.
						toast_redpackage.setVisibility(View.VISIBLE);
					}catch(Exception e){}
				}
				
				@Override
				public void onAnimationCancel(Animator arg0) {
					
				}
			});
			int du = 1;
			if(toast_redpackage.getAlpha()!=0){
				du = 1000;
			}else{
				du = 500;
			}
			animator.setDuration(du).start();
		}catch(Exception e){}
	}
	
	

	@Override
	public void OnClick(View view) {
		super.OnClick(view);
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.button_buy:
			try {
				af Uaf = new af(this);
				// Logged-out users go to login, tagged with this screen's name, and the purchase
				// stops here.
				if (Uaf.getUser() == null) {
					startActivity(new Intent(this, LoginActivity.class).putExtra("_form","ProductDetailsActivity"));
					break;
				}
				// Rookie products first run aa's request for this serial and open BuyActivity only
				// when its Finish callback passes true; other products go straight to JumpBuy.
				if (pro.getProduct().getRookie() != null
						&& pro.getProduct().getRookie().equals("true")) {
					aa trookie = new aa();
					ac tacrookieperson = new ac() {
						@Override
						public void Finish(boolean isbuy) {
							if (isbuy) {
								JumpBuy();
							}
						}
					};
					trookie.getTemplete(this, pro.getProduct().getSerial(),
							tacrookieperson).execute();
				} else {
					JumpBuy();
				}
			} catch (Exception e) {
			}
			break;
			
		case R.id.button_buymustknow:
			this.startActivity(new Intent(ProductDetailsActivity.this, WebActivity.class).putExtra("title", "购买须知").putExtra("url",
					mustkonwurl));
			break;	
		case R.id.disclosure:
			this.startActivity(new Intent(ProductDetailsActivity.this, WebActivity.class).putExtra("title", "安全保障").putExtra("url",
					saftyurl));
			break;	
		case R.id.risk:
			this.startActivity(new Intent(ProductDetailsActivity.this, WebActivity.class).putExtra("title", "风险等级").putExtra("url",
					riskurl));
			break;
		case R.id.more:
			this.startActivity(new Intent(ProductDetailsActivity.this, WebActivity.class).putExtra("title", "更多详情").putExtra("url",
					url));
			break;
		case R.id.textView4:
			// Reads the SunshineInsurance entry through ae into a local that shadows the url
			// field; this page opens without a title extra.
			ae ae_juju = new ae();
			String url = ae_juju.get(this, "SunshineInsurance");
			this.startActivity(new Intent(ProductDetailsActivity.this,WebActivity.class).putExtra("url", url));
			break;
		default:
			break;
		}
	}
	
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Banner gestures are watched only for red-envelope launches, and the event is still
		// passed on so normal touch handling and scrolling continue.
		if(this.showRedToast){
			this.dealOnTouchEvent(ev);
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * When ifshow is true, it shows the reminder panel, restyles the buy button and restores the
	 * checkbox from the stored notice state for this serial; otherwise it hides the panel and
	 * checkbox.
	 */
	public void initCuclarAlarm(boolean ifshow, Productdetels details) {
		if (ifshow) {
			right.setVisibility(View.VISIBLE);
			button_buy.setBackgroundColor(0x00ffffff);
			button_buy.setTextColor(0xff0096ff);
			alarm.setVisibility(View.VISIBLE);
			try {
				// The listener is cleared before setChecked so restoring the stored state does not
				// call setNotice or pop a dialog; it is attached again afterwards.
				alarm.setOnCheckedChangeListener(null);
				alarm.setChecked(false);
				boolean is = w.getisNotice(pro.getProduct()
						.getSerial());
				alarm.setChecked(is);
			} catch (Exception e1) {
			}
			alarm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					try {
						// Checking saves the reminder with the product's serial and name and shows
						// a confirmation; unchecking saves false and shows a closed notice. Errors
						// are only logged.
						if (isChecked) {
							w.setNotice(ProductDetailsActivity.this,
									pro.getProduct().getSerial(), true,
									pro.getProduct().getName());
							AAlertDialog a = new AAlertDialog(
									ProductDetailsActivity.this);
							a.setTitle("提醒已开启").setMessage("系统将在开始5分钟前通知您")
									.setButton("确定", null).show();
						} else {
							w.setNotice(ProductDetailsActivity.this,
									pro.getProduct().getSerial(), false, pro
											.getProduct().getName());
							AAlertDialog a = new AAlertDialog(
									ProductDetailsActivity.this);
							a.setTitle("提醒已关闭").setButton("确定", null).show();
						}
					} catch (Exception e) {
						Log.e("ds", "" + e);
					}
				}
			});
		} else {
			right.setVisibility(View.GONE);
			alarm.setVisibility(View.GONE);
		}
	}

	public boolean isQGF() {
		return isQGF;
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		this.setContentView(R.layout.activity_product_details);
		// Order matters: the controller exists before any callback can use it, initview binds
		// views and reads the serial before initdata requests details, and initShowInsurance needs
		// the insurance views bound.
		this.control_productDetailsActivity = new m(this);
		this.initview();
		this.initdata();
		this.initShowInsurance();
	}

	/**
	 * Returns the bottom area to the plain enabled "购买" state and hides the reminder panel and the
	 * start notice.
	 */
	public void restButton() {
		right.setVisibility(View.GONE);
		now_start.setVisibility(View.GONE);
		rela_bottom.setVisibility(View.VISIBLE);
		button_buy.setEnabled(true);
		button_buy.setText("购买");
		button_buy.setTextColor(0xffffffff);
		button_buy.setBackgroundResource(R.drawable.red_bg2);
	}

	/**
	 * True shows both term texts and labels the term "最长期限"; false keeps only text_t2_0 and labels
	 * it "期限".
	 */
	public void setIsQGF(boolean isQGF) {
		this.isQGF = isQGF;
		if (isQGF) {
			text_t2_0.setVisibility(View.VISIBLE);
			about.setVisibility(View.VISIBLE);
			text_t2_1.setVisibility(View.VISIBLE);
			max_day_info.setText("最长期限");
		} else {
			text_t2_0.setVisibility(View.VISIBLE);
			about.setVisibility(View.GONE);
			text_t2_1.setVisibility(View.GONE);
			max_day_info.setText("期限");
		}

	}

}
