/*
 * Runs the first registration step: the user types a phone number, sees a spaced copy of it, and
 * may continue only at exactly 11 characters. The text watcher keeps the formatted label, the
 * clear button and the next button in step with the input. On next, CheckPhoneRunnable checks the
 * number; when it finishes, this screen closes and RegisterCodeActivity opens with the number,
 * `form` and the `completejump` flag. Those extras come from this activity's own intent.
 */
package com.pelnevan.shark.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pelnevan.model.runnable.b.CheckPhoneRunnable;
import com.pelnevan.shark.R;

public class RegisterActivity extends BaseActivity {

	EditText ed;
	Button next;
	TextView num;
	ImageButton clean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_lay);
		initdata();
		initview();
		initListener();
	}

	private void initdata() {
		try {
			form = getIntent().getStringExtra(_form);
		} catch (Exception e) {
		}
		try {
			// Without the extra, jump stays 0 and is passed on as 0.
			jump = getIntent().getIntExtra(_completeJump, 0);
		} catch (Exception e) {
		}
	}

	private void initview() {
		ed = (EditText) findViewById(R.id.ed);
		num = (TextView) findViewById(R.id.num);
		clean = (ImageButton) findViewById(R.id.clean);
		next = (Button) findViewById(R.id.next);
		clean.setVisibility(View.GONE);
		num.setVisibility(View.GONE);
		// Next stays dimmed and disabled until the watcher sees 11 characters.
		next.setAlpha(0.6f);
		next.setEnabled(false);
		// 显示软键盘
		new Handler().postDelayed(new Runnable() {
			public void run() {
				callInput(ed);
			}
		}, 100);
	}

	private void initListener() {
		clean.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ed.setText("");
			}
		});

		ed.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				try {
					String nums = s.toString();
					// Empty input hides both the label and the clear button; any text shows them.
					if (nums.length() > 0) {
						if (num.getVisibility() == View.GONE) {
							num.setVisibility(View.VISIBLE);
						}
						if (clean.getVisibility() == View.GONE) {
							clean.setVisibility(View.VISIBLE);
						}
						// Inputs of 1–3 characters show unchanged; "1381234" becomes "138 1234";
						// "13812345678" becomes "138 1234 5678".
						if (s.toString().length() > 3
								&& s.length() <= 7) {
							nums = nums.substring(0, 3) + " "
									+ nums.substring(3);
						} else if (s.length() > 7) {
							nums = nums.substring(0, 3) + " "
									+ nums.substring(3, 7) + " "
									+ nums.substring(7);
						}
						num.setText(nums.toString());
					} else {
						num.setVisibility(View.GONE);
						clean.setVisibility(View.GONE);
					}
					// Counts characters, not digits, so enabling depends on length alone.
					if (s.toString().length() == 11) {
						next.setAlpha(1.0f);
						next.setEnabled(true);
					} else {
						next.setAlpha(0.6f);
						next.setEnabled(false);
					}
				} catch (Exception e) {
				}
			}
		});
	}

	@Override
	public void OnClick(View v) {
		switch (v.getId()) {
		case R.id.next:
			try {
				final String s = ed.getText().toString();
				// Long.parseLong throws on non-digit input, and the outer catch drops the click
				// with no message.
				if (s.length() == 11) {
					new CheckPhoneRunnable() {
						@Override
						public void finish() {
							// Closing before starting the code screen means Back from there does
							// not return here.
							RegisterActivity.this.finish();
							try {
								startActivity(new Intent(RegisterActivity.this,
										RegisterCodeActivity.class)
										.putExtra(RegisterCodeActivity._mobile,
												Long.parseLong(s))
										.putExtra(
												RegisterCodeActivity._form,
												form)
										// 是否需要完成操作之后跳进一个活动界面 , jump是 completejump
										.putExtra(RegisterCodeActivity._completeJump,
												jump));
								Log.i("ds", "jump:" + jump);
							} catch (Exception e) {
							}
						}
					}.getTemplete(this, Long.parseLong(s)).execute();
				}
			} catch (Exception e) {
			}
			break;
		case R.id.cancel:
			finish();
			break;
		}
	}

	public void callInput(View view) {
		((InputMethodManager) view.getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
	}

	/**
	 * These key strings must equal RegisterCodeActivity's _form and _completeJump, because that
	 * screen reads them back.
	 */
	public final static String _form = "_form";
	public static final String _completeJump = "completejump";
	String form = "";
	int jump = 0;
}
