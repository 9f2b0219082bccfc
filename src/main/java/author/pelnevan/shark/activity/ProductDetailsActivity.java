/*
 * Shows the details of one product, identified by a serial passed in the launching intent, and
 * leads the user to buy it. onCreate runs initview, which binds the widgets, hides optional
 * sections and reads the serial, and then initdata, which builds one request executor. On success
 * that executor hands the result to ProductDetailsBinder and shows the bottom bar, and
 * pull-to-refresh reruns the same executor. The click handlers and the alarm handler read the
 * public fields pro, fener and the URL strings, but this class never assigns them. In red-envelope
 * mode a floating toast fades out while the user drags and fades back in on release.
 */
package author.pelnevan.shark.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import author.pelnevan.controller.command.InsuranceBannerTask;
import author.pelnevan.controller.command.ProductDetailsBinder;
import author.pelnevan.controller.dialog.MessageDialog;
import author.pelnevan.controller.util.FontHelper;
import author.pelnevan.controller.util.NumberFormatUtil;
import author.pelnevan.controller.util.ProductCountdownManager;
import author.pelnevan.controller.util.UmengConfigHelper;
import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.entity.product.detels.Productdetels;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.callback.RequestExecutor;
import author.pelnevan.model.runnable.templete.FinishListener;
import author.pelnevan.model.runnable.templete.ProductDetailsTemplete;
import author.pelnevan.model.runnable.templete.RookieTemplete;
import author.pelnevan.shark.R;
import author.pelnevan.view.AutoResizeTextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import cry.dialog.AAlertDialog;

public class ProductDetailsActivity extends BaseActivity {

	/**
	 * Replaced in initview by the intent extra. getStringExtra returns null when the extra is
	 * absent, so this can become null. It is the key for the details request and for
	 * BuyDetailsActivity.
	 */
	String serial = "";// 用于获取单个产品详细信息接口产品的代码

	/**
	 * Read from the intent in initdata and forwarded unchanged to BuyActivity by JumpBuy.
	 */
	boolean rednvelopTake = false;// 提现红包页面启动时进入

	/**
	 * Intent extra keys. Callers must use these when launching this screen.
	 */
	public static final String _rednvelopTake = "_RednvelopTake";
	public static final String _serial = "_serial";

	public Productdetels pro = null;// 用于保存已经获取到的详细信息实体对象

	public String url = "";
	public String mustkonwurl = "";
	public String saftyurl = "";
	public String riskurl = "";

	public FrameLayout right;
	TextView textView_title_year_income;//预期年化收益率

	/**
	 * Passed to BuyActivity as the can-buy amount, truncated to an int string, so 1234.9f is sent
	 * as "1234".
	 */
	public float fener = 0f;

	public PullToRefreshScrollView scroll;

	public TextView title;
	// 购买按钮
	public TextView button_buy;

	public TextView textView_additional;

	public TextView textView_number;

	public View button_buymustknow;

	public TextView textView_if_buyjuangzeng;

	public TextView textView_max_day;

	public AutoResizeTextView textView_body_title;

	public ImageView imageView_sold_down;

	public AutoResizeTextView textView_amount_size;

	public TextView textView_now_start;

	public AutoResizeTextView textView_numberOfShoppers;

	public TextView textView_start_buy;

	public AutoResizeTextView text_canbuy;

	public TextView text_canbuy_text;

	public TextView scurity_txt;

	public TextView text_back_time;

	public CheckBox alarm;

	public ImageButton cuclar;

	public TextView now_start;

	public TextView textView_buy_details;

	public LinearLayout activity;

	public View layout_rule;

	public ImageView image_resk;

	public TextView max_day_info;// 流贷/普通标公用 期限/最长期限

	// 图片
	public ImageView imageView_state;

	private boolean isQGF = false;

	/**
	 * Dereferences views bound in initview, so it may only be called after initview. Both branches
	 * show textView_number; only the term label and the yield title differ.
	 */
	public void setIsQGF(boolean isQGF) {
		this.isQGF = isQGF;

		if (isQGF) {
			textView_number.setVisibility(View.VISIBLE);
			max_day_info.setText("最长期限(天)");
			textView_title_year_income.setText(getResources().getString(
					R.string.project_statuslv_lsbday_qgf));
		} else {
			textView_number.setVisibility(View.VISIBLE);
			max_day_info.setText("期限(天)");
			textView_title_year_income.setText(getResources().getString(
					R.string.project_statuslv_lsbday));
		}
	}

	public boolean isQGF() {
		return isQGF;
	}

	public View toast_redpackage;

	/**
	 * Set only by initdata. When false, dispatchTouchEvent skips all toast animation.
	 */
	boolean showRedToast = false;

	/**
	 * Shared by hide_RedPackage and showToast_RedPackage and overwritten on each call, so it holds
	 * only the most recent animation.
	 */
	ObjectAnimator animator = null;

	/**
	 * Boolean.parseBoolean is true only for "true" in any case, and false for null. If pro is
	 * null, the parse throws, the exception is swallowed and the flag stays false. The product
	 * itself is serialized to JSON for BuyActivity.
	 */
	final void JumpBuy() {
		boolean isTyjWhatever = false;
		try {
			isTyjWhatever = Boolean.parseBoolean(pro.getProduct().getRookie());
		} catch (Exception e1) {

		}
		startActivity(new Intent(this, BuyActivity.class)//
				.putExtra(BuyActivity._product, JSON.toJSONString(pro.getProduct()))//
				.putExtra(BuyActivity._canbuy, "" + (int) fener)
				.putExtra(BuyActivity._rookie, isTyjWhatever)//
				.putExtra(_rednvelopTake, rednvelopTake));
	}

	View button_sun;

	// 加载阳光保险入口
	private void initShowInsurance() {
		new InsuranceBannerTask(this, button_sun).execute();
	}

	/**
	 * Runs the base handler first, then dispatches on view id. Some cases match literal id values
	 * instead of R constants.
	 */
	@Override
	public void OnClick(View v) {
		super.OnClick(v);
		switch (v.getId()) {
		case 2131624053:
			finish();
			break;
		case R.id.sunshine_insurance:
			startActivity(new Intent(this, WebActivity.class).putExtra("url",
					new UmengConfigHelper().get(this, "SunshineInsurance")));
			break;
		case R.id.selecy_buymustknow:
			startActivity(new Intent(this, WebActivity.class)//
					.putExtra("title", "购买须知")//
					.putExtra("url", mustkonwurl));
			break;
		case 2131624556:
			startActivity(new Intent(this, WebActivity.class)//
					.putExtra("title", "安全保障")//
					.putExtra("url", saftyurl));
			break;
		case 2131624548:
			startActivity(new Intent(this, WebActivity.class)//
					.putExtra("title", "风险等级")//
					.putExtra("url",  riskurl));
			break;
		case R.id.selecy_serial:
			startActivity(new Intent(this, WebActivity.class)//
					.putExtra("title", "基本信息")//
					.putExtra("url", url));
			break;
		case R.id.button_tobuy:
			try {
				// When no user is logged in, this only opens the login screen. No result is
				// awaited, so the user has to tap buy again afterwards.
				if (new UserManager().getUser() == null) {// 未登录,要求其登陆
					startActivity(new Intent(this, LoginActivity.class));
				} else {// 处于登陆状态下
					try {
						// This check is case-sensitive, unlike parseBoolean in JumpBuy. A rookie
						// value of "TRUE" therefore skips RookieTemplete here, yet JumpBuy still
						// sends rookie=true. For rookie products the buy screen opens only when
						// Finish reports true; otherwise nothing happens.
						if ((pro.getProduct().getRookie() != null) && (pro.getProduct().getRookie().equals("true") ? true : false)) {
							new RookieTemplete().getTemplete(this, pro.getProduct().getSerial(), new FinishListener() {

								@Override
								public void Finish(boolean isQilin) {
									if (isQilin) {
										JumpBuy();
									}
								}
							}).execute();
						} else {
							JumpBuy();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.cl_details:
			startActivity(new Intent(this, BuyDetailsActivity.class)//
					.putExtra("SERIAL", serial));
			break;
		default:
			break;
		}
	}

	/**
	 * Every view used elsewhere in this class must be bound here before initdata and the binder
	 * run. Sections that depend on loaded data start hidden.
	 */
	private void initview() {
		title = (TextView) findViewById(R.id.myback);
		// 规则箭头指示连接
		layout_rule = findViewById(R.id.selectbuypage_buyrule);
		layout_rule.setVisibility(View.GONE);
		scroll = (PullToRefreshScrollView) findViewById(R.id.scroll);
		image_resk = (ImageView) findViewById(R.id.image_resk);
		// 下方购买按钮
		button_buy = (TextView) findViewById(R.id.button_tobuy);

		textView_additional = (TextView) findViewById(R.id.selectbuy_more_detail);
		textView_additional.setVisibility(View.GONE);
		title = (TextView) findViewById(R.id.myback);
		textView_number = (TextView) findViewById(R.id.selectbuy_number);
		// 购买须知
		button_buymustknow = findViewById(R.id.selecy_buymustknow);
		button_buymustknow.setVisibility(View.GONE);
		textView_if_buyjuangzeng = (TextView) findViewById(R.id.selecy_if_odd);
		textView_title_year_income = (TextView) findViewById(R.id.selectedbuy_timelenge_txt);
		textView_max_day = (TextView) findViewById(R.id.selectbuy_start_income);
		imageView_sold_down = (ImageView) findViewById(R.id.imageView_sold_down);
		imageView_sold_down.setVisibility(View.GONE);
		textView_amount_size = (AutoResizeTextView) findViewById(R.id.textViewLimit);
		textView_numberOfShoppers = (AutoResizeTextView) findViewById(R.id.selectbuy_can_buy_now);
		textView_start_buy = (TextView) findViewById(R.id.selectbuy_start_buy);
		text_canbuy = (AutoResizeTextView) findViewById(R.id.selectbuy_product_can_buy_number);
		text_canbuy_text = (TextView) findViewById(R.id.selectbuy_product_can_buy_text);
		scurity_txt = (TextView) findViewById(R.id.scurity_txt);
		text_canbuy.setTypeface(FontHelper.getFont(this));
		// 产品开始时间
		text_back_time = (TextView) findViewById(R.id.selectbuy_start_time);
		// 详情
		textView_buy_details = (TextView) findViewById(R.id.selecy_details);
		// 标题
		textView_body_title = (AutoResizeTextView) findViewById(R.id.body_title);
		// 新手标和普通标的图标
		imageView_state = (ImageView) findViewById(R.id.selectedbuy_qgfimage);
		text_back_time.setVisibility(View.GONE);

		button_sun = findViewById(R.id.sunshine_insurance);
		try {
			// The serial must be read here, before initdata builds the request that uses it.
			serial = getIntent().getStringExtra(_serial);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 更换字体
		try {
			Typeface font = FontHelper.getFont(this);
			textView_start_buy.setTypeface(font);
			textView_numberOfShoppers.setTypeface(font);
			textView_number.setTypeface(font);
			textView_max_day.setTypeface(font);
			textView_amount_size.setTypeface(font);
			text_canbuy.setTypeface(font);
			button_buy.setTypeface(font);
		} catch (Exception e) {
			e.printStackTrace();
		}
		textView_now_start = (TextView) findViewById(R.id.selectbuy_now_start);
		// 背景
		activity = (LinearLayout) findViewById(R.id.selectbuy_detail_activity);
		alarm = (CheckBox) findViewById(R.id.selectbuy_cuclar_to_good_alarm);
		cuclar = (ImageButton) findViewById(R.id.selectbuy_cuclar_to_good);
		alarm.setVisibility(View.GONE);
		now_start = (TextView) findViewById(R.id.selectbuy_cuclar_to_start_now);
		now_start.setVisibility(View.GONE);
		right = (FrameLayout) findViewById(R.id.my_right);
		right.setVisibility(View.GONE);
		// 最长期限
		max_day_info = (TextView) findViewById(R.id.selectbuy_start_income_info);
		// 产品底部按钮
		rela_bottom = findViewById(R.id.button_layout);
		// Stays hidden until a request succeeds, so the buy button cannot be used before product
		// data exists.
		rela_bottom.setVisibility(View.GONE);


		toast_redpackage = findViewById(R.id.producedetails_redpackagetoast);
		toast_redpackage.setVisibility(View.GONE);

		// Must come last, because it writes to max_day_info and textView_title_year_income, which
		// are bound above.
		setIsQGF(false);
	}

	public View rela_bottom;

	/**
	 * Returns the bottom area to a plain enabled "buy" state and hides the countdown alarm and the
	 * start label.
	 */
	public void restButton() {
		right.setVisibility(View.GONE);
		now_start.setVisibility(View.GONE);
		rela_bottom.setVisibility(View.VISIBLE);
		button_buy.setEnabled(true);
		button_buy.setText("购买");
	}

	// 加载界面的数据
	private void initdata() {

		try {
			rednvelopTake = getIntent().getBooleanExtra(_rednvelopTake, false);

			if (rednvelopTake) {
				showRedToast = true;
				((TextView) toast_redpackage.findViewById(R.id.txt_money)).setText("￥" + NumberFormatUtil.format_thousands_decimal2((getSharkApplocation().getActivity(RedEnvelopeActivity.class).getAmount()) + ""));
				title.setText("红包提现");
				title.setTextColor(0xFFFF4027);
			} else
				showRedToast = false;

			if (showRedToast)
				toast_redpackage.setVisibility(View.VISIBLE);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		// Built once and kept final so the refresh listener can re-execute the same request, with
		// the same serial and callback.
		final RequestExecutor<Productdetels> req = new ProductDetailsTemplete().getTemplete(this, serial, new DataCallback<Productdetels>() {


			@Override
			public void error() {
				// 请求失败
				scroll.onRefreshComplete();
				// The dialog's button both dismisses it and closes this screen, so a failed load
				// never leaves an empty details page open.
				new MessageDialog(ProductDetailsActivity.this, null, new AAlertDialog.OnClickListener() {
					@Override
					public void Click(View v, Dialog d) {
						try {
							d.dismiss();
						} catch (Exception e) {
							e.printStackTrace();
						}
						finish();
					}
				});
			}

			@Override
			public void getData(Productdetels t) {
				try {
					// If t is null, toString throws here and binding is skipped. The bottom bar is
					// still shown below.
					Log.i("detail_log", "Productdetels=" + t.toString());
					// 绑定数据
					new ProductDetailsBinder(ProductDetailsActivity.this, t).execute();
				} catch (Exception e) {
					e.printStackTrace();
				}
				//底部按钮显示
				rela_bottom.setVisibility(View.VISIBLE);
				scroll.onRefreshComplete();
			}
		});

		req.execute();

		// 绑定刷新事件
		scroll.setOnRefreshListener(new OnRefreshListener<ScrollView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {//
				// The bar is hidden while reloading. getData shows it again, and error closes the
				// screen instead.
				rela_bottom.setVisibility(View.GONE);
				// 重新刷新界面
				req.execute();
			}
		});

	}

	/**
	 * Sees every touch before any child view does, so a drag anywhere on screen affects the toast.
	 * The event is still passed on normally.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (showRedToast)
			dealOnTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	private void dealOnTouchEvent(final MotionEvent ev) {
		int action = ev.getAction();
		switch (action) {
		// MOVE arrives many times per drag. hide_RedPackage guards on full opacity, so only the
		// first move starts a fade.
		case MotionEvent.ACTION_MOVE:
			hide_RedPackage();
			break;
		case MotionEvent.ACTION_UP:
			showToast_RedPackage();
			break;
		default:
			break;
		}
	}

	private void hide_RedPackage() {
		// The exact 1f comparison fails as soon as a fade has begun, so repeated moves do not
		// restart it.
		if (toast_redpackage.getVisibility() == View.VISIBLE && toast_redpackage.getAlpha() == 1f) {
			animator = ObjectAnimator.ofFloat(toast_redpackage, "alpha", 1f, 0f);
			animator.setDuration(500).start();
		}
	}

	private void showToast_RedPackage() {
		try {
			// Animates from the current alpha to 0 and then to 1. After a drag, alpha is 0 and the
			// fade-in takes 500 ms. A plain tap starts at alpha 1 and takes 1000 ms, so the toast
			// blinks out and back.
			animator = ObjectAnimator.ofFloat(toast_redpackage, "alpha", toast_redpackage.getAlpha(), 0f, 1f);
			animator.addListener(new Animator.AnimatorListener() {

				@Override
				public void onAnimationStart(Animator animation) {

				}

				@Override
				public void onAnimationRepeat(Animator animation) {

				}

				@Override
				public void onAnimationEnd(Animator animation) {
					try {
						// Visibility is forced on only after the fade-in finishes.
						toast_redpackage.setVisibility(View.VISIBLE);
					} catch (Exception e) {
					}
				}

				@Override
				public void onAnimationCancel(Animator animation) {

				}
			});
			int duration = 500;
			if (toast_redpackage.getAlpha() != 0f) {
				duration = 1000;
			}
			animator.setDuration(duration).start();
		} catch (Exception e) {
		}
	}

	/**
	 * The order is required: initdata uses views and the serial that initview sets up.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_detail_product);
		initview();
		initdata();
	}

	/**
	 * The serial comes from the field via this.pro, not from the parameter of the same name. When
	 * mustHave is false, the alarm and its container are simply hidden.
	 */
	public void initCuclarAlarm(boolean mustHave, final Productdetels pro) {

		if (mustHave) {
			right.setVisibility(View.VISIBLE);
			alarm.setVisibility(View.VISIBLE);
			try {
				// The listener is detached before restoring the saved state, so setChecked does
				// not schedule or cancel a notice or pop up a dialog.
				alarm.setOnCheckedChangeListener(null);
				alarm.setChecked(false);
				// 是否设置有标记
				boolean isHave = ProductCountdownManager.isSetNotice(this.pro.getProduct().getSerial());
				alarm.setChecked(isHave);
			} catch (Exception e) {
				e.printStackTrace();
			}

			alarm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton checkbox, boolean isChecked) {
					try {
						// Checking schedules a notice for this product's serial, which the dialog
						// says fires 5 minutes before the start. Unchecking cancels it. Any
						// failure is only logged, and the checkbox keeps its new state.
						if (isChecked) {
							// 设置定时
							ProductCountdownManager.setNotice(ProductDetailsActivity.this, ProductDetailsActivity.this.pro.getProduct().getSerial(), true, ProductDetailsActivity.this.pro.getProduct());
							// 弹出提示信息
							new AAlertDialog(ProductDetailsActivity.this)//
									.setTitle("提醒已开启")//
									.setMessage("系统将在开始5分钟前通知您").setButton("确定", null).show();

						} else {
							// 减闹钟
							ProductCountdownManager.setNotice(ProductDetailsActivity.this, ProductDetailsActivity.this.pro.getProduct().getSerial(), false, ProductDetailsActivity.this.pro.getProduct());
							new AAlertDialog(ProductDetailsActivity.this)//
									.setTitle("提醒已关闭")//
									.setButton("确定", null).show();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		} else {
			right.setVisibility(View.GONE);
			alarm.setVisibility(View.GONE);
		}
	}
}
