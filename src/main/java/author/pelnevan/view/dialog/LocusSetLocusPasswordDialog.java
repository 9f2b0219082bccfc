/*
 * Shows a two-step dialog for setting a gesture password. The first acceptable pattern is stored,
 * and the second must match it. The draw listener drives the stages through draw_time, with
 * setFirstDraw and setNextDraw resetting that counter and refreshing the prompt, error text and
 * reset button. On a match it stores the pattern through the pattern view, updates LocusSettings,
 * restarts the controller's locus status, notifies the completion listener, shows a toast and
 * dismisses. show and dismiss also toggle the static showed flag.
 */
package author.pelnevan.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import author.pelnevan.R;
import author.pelnevan.controller.dialog.LocusController;
import author.pelnevan.controller.util.LocusSettings;
import author.pelnevan.controller.util.geo.ShakeAnimator;
import author.pelnevan.controller.util.geo.StringUtils;
import author.pelnevan.view.LocusPassWordView;
import author.pelnevan.view.LocusView;

public class LocusSetLocusPasswordDialog extends Dialog {
	private View base = null;

	Context con;
	String Info_first = "绘制手势密码";
	/* 提示信息 */
	private String info = Info_first;
	String Info_next = "再次绘制手势密码";
	/* 两个密码不匹配信息 */
	String draw_time_two_error = "与上次的绘制不一致 请重新绘制";
	/* 密码过短 信息 */
	private String Info_toshort = "最少连接4个点，请重新输入";
	/* 标题信息 */
	private String title = "设置手势密码";
	/* 已绘制 手势的次数 */
	int draw_time = 0;

	/* 第一次绘制的手势密码 */
	String mpassword = "";

	private Toast toast;

	LocusPassWordView lpwv;
	TextView textView_error;
	private Button button_rest;
	private TextView textView_info, textView_title;
	LocusView locusview;
	/**
	 * 最少几个点才算合格
	 */
	int passwordsize = 4;

	public LocusSetLocusPasswordDialog(Context con, String title,
			LocusController control) {
		super(con, R.style.MyDialog);
		this.con = con;
		this.control = control;
		// Runs during construction, so the layout and listeners exist as soon as the constructor
		// returns.
		onCreate(title);

	}

	/**
	 * Static, so it is shared by every instance; it is true between show and dismiss.
	 */
	public static boolean showed = false;
	LocusController control;

	private void initData(String title) {
		// A null title throws here and the exception is swallowed, so the default title stays,
		// just as it does for an empty title.
		try {
			if (!title.equals(""))
				this.title = title;

		} catch (Exception e) {
		}

	}

	private void initListener() {

		lpwv.setOnCompleteListener(new LocusPassWordView.OnCompleteListener() {

			@Override
			public void onComplete(String password, String passwordraw) {
				textView_error.setText("");
				if (StringUtils.isNotEmpty(password)) {

					// 点的个数 少于 4个 丢弃本次输入
					if (passwordraw.length() < passwordsize) {
						setTooShort();
						return;
					}
					// The preview only takes the pattern from the first accepted draw.
					if (draw_time == 0) {
						// 显示连接线
						locusview.setFocus(passwordraw);
					}

					// 绘制次数 自增
					draw_time++;
					// After the increment, 1 means this was the first draw and anything higher
					// means a confirmation draw.
					if (draw_time == 1) {
						// 第一次绘制过程 保存第一次操作结果
						mpassword = password;
						lpwv.clearPassword();
						setNextDraw(Info_next, "");
					} else {
						// On a mismatch, setNextDraw puts draw_time back to 1, so each later draw
						// is compared with the same stored first pattern.
						if (password.equals(mpassword)) {
							// 第二次绘制完 密码相同
							lpwv.resetPassWord(password);
							lpwv.clearPassword();
							// Marks the gesture lock as open and skipped and restores the error
							// allowance to 4 after a successful setup.
							LocusSettings settings = new LocusSettings(con);
							settings.setSkip(true).setOpen(true)
									.setErrorTime(4);
							// A failure here is only logged; setup still finishes, notifies the
							// listener and dismisses.
							try {
							  control.getLocustatus().restStart();
							} catch (Exception e) {
								e.printStackTrace();
							}
							if (onSetPassWordCompleteListener != null) {
								onSetPassWordCompleteListener
										.PassWordComplete();
							}
							showToast("设置手势密码成功");
							dismiss();
						} else {

							// 第二次绘制完 密码不同
							setNextDraw(Info_next, draw_time_two_error);

						}
					}
				} else {
					textView_error.setText("密码不能为空");
					new ShakeAnimator(textView_error).start();
					lpwv.markError();
				}
			}
		});
		button_rest.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Returns to stage 0, so the next accepted draw overwrites mpassword.
				setFirstDraw(Info_first, "");

			}
		});

	}

	private void initview() {
		lpwv = (LocusPassWordView) base.findViewById(R.id.mLocusPassWordView);
		textView_error = (TextView) base.findViewById(R.id.textView_error);
		locusview = (LocusView) base.findViewById(R.id.mlocusview);
		textView_info = (TextView) base.findViewById(R.id.textView_info);
		textView_title = (TextView) base.findViewById(R.id.title);
		button_rest = (Button) base.findViewById(R.id.button_rest);
		// Stays hidden until setNextDraw shows it for the confirmation stage.
		button_rest.setVisibility(View.GONE);
	}

	private void invate() {
		textView_title.setText(title);
		textView_info.setText(info);
	}

	/**
	 * 回到第一次绘制
	 * 
	 * @param info
	 * @param error
	 */
	final void setFirstDraw(String info, String error) {
		draw_time = 0;
		/* 设置提示信息 */
		if (info != null)
			this.info = info;
		button_rest.setVisibility(View.GONE);
		// Clears the preview pattern shown after the first draw.
		locusview.setFocus("");
		// A non-empty error is shown, marks the pattern and shakes the text; an empty one just
		// clears the error line.
		if (!error.equals("")) {
			/* 显示错误信息 */
			textView_error.setText(error);
			lpwv.markError();
			new ShakeAnimator(textView_error).start();
		} else {
			textView_error.setText(error);
		}
		invate();
	}

	/**
	 * 进入第二次绘制
	 * 
	 * @param info
	 * @param error
	 */
	final void setNextDraw(String info, String error) {
		draw_time = 1;
		/* 设置提示信息 */
		if (info != null)
			this.info = info;
		button_rest.setVisibility(View.VISIBLE);
		if (!error.equals("")) {
			textView_error.setText(error);
			lpwv.markError();
			new ShakeAnimator(textView_error).start();
		} else {
			textView_error.setText(error);
		}
		invate();
	}

	final void setTooShort() {

		textView_error.setText(Info_toshort);
		lpwv.markError();
		new ShakeAnimator(textView_error).start();
	}

	private void setdata() {
		info = Info_first;
		// 刷新数据
		invate();
	}

	/**
	 * Reuses one Toast, so a new message replaces the current text instead of queueing another
	 * toast.
	 */
	final void showToast(CharSequence text) {
		if (toast == null) {
			toast = Toast.makeText(con, text, Toast.LENGTH_SHORT);
		} else {
			toast.setText(text);
		}
		toast.show();
	}

	@Override
	public void dismiss() {

		// Each cleanup step has its own try, so a failure there cannot stop super.dismiss and the
		// reset of showed.
		try {
			base = null;
			setContentView(null);
		} catch (Exception e) {
		}
		try {
			lpwv.onDestroy();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.dismiss();
		showed = false;
	}

	public Context getCon() {
		return con;
	}

	public void onCreate(String title) {
		base = LayoutInflater.from(con).inflate(R.layout.activity_pw, null);
		setContentView(base);

		initview();
		initListener();
		initData(title);
		// Runs after initData so that invate displays any custom title together with the first
		// prompt.
		setFirstDraw(Info_first, "");
	}

	/**
	 * 手势密码设置成功
	 * 
	 */
	public interface OnSetPassWordCompleteListener {
		void PassWordComplete();
	}

	OnSetPassWordCompleteListener onSetPassWordCompleteListener;

	public void setOnSetPassWordCompleteListener(
			OnSetPassWordCompleteListener onSetPassWordCompleteListener) {
		this.onSetPassWordCompleteListener = onSetPassWordCompleteListener;
	}

	@Override
	public void show() {
		super.show();
		showed = true;
	}

}
