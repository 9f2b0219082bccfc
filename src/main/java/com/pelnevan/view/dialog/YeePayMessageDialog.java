/*
 * Prompts for a payment verification code and then opens the order page. The constructor disables
 * the send button and starts a bq task on a private executor. Pressing send queues a bn request
 * and restarts bq. Confirm runs bm on the caller's executor with the typed code. On success it
 * closes the dialog, opens WebActivity with the order address and finishes the hosting activity.
 */
package com.pelnevan.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnevan.controller.f.af;
import com.pelnevan.model.a.b_2;
import com.pelnevan.model.runnable.b.bm;
import com.pelnevan.model.runnable.b.bn;
import com.pelnevan.model.runnable.b.bq;
import com.pelnevan.shark.activity.WebActivity;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class YeePayMessageDialog extends Dialog {
	Activity con;
	Button button_cancel;
	Button button_sure;
	Button button_send;
	EditText editText_yanzenma;
	TextView textView_info;
	View base;
	String mobile = "";
	String payget = "";
	String paynumber = "";
	/**
	 * With an unbounded queue the pool never grows beyond its single core thread, so tasks run one
	 * at a time in submission order.
	 */
	ThreadPoolExecutor execute = new ThreadPoolExecutor(1, 2, 3,
			TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
	ThreadPoolExecutor poo;

	public YeePayMessageDialog(Activity con, String mobile, String payget,
			String paynumber, ThreadPoolExecutor poo) {
		super(con, R.style.Translucent_NoTitle);
		base = LayoutInflater.from(con).inflate(R.layout.dialog_yeepay_message,
				null);
		this.con = con;
		this.paynumber = paynumber;
		this.payget = payget;
		this.mobile = mobile;
		this.poo = poo;
		setContentView(base);
		setCancelable(false);
		initview(base);
		setData();
		// Passing false only disables the button and starts runtime, without queuing a code
		// request.
		send(button_send, false);
		setListener();
	}

	final void getCode() {
		execute.execute(new bn(con, paynumber, payget));
	}

	private void initview(View base) {
		button_cancel = (Button) base.findViewById(R.id.bt_cancle);
		button_sure = (Button) base.findViewById(R.id.buttton_confirm);
		button_send = (Button) base.findViewById(R.id.bt_sendagain);
		editText_yanzenma = (EditText) base.findViewById(R.id.et_code);
		textView_info = (TextView) base.findViewById(R.id.textview_sendinfo);
	}

	bq runtime;

	final void send(Button bt, boolean send) {
		bt.setEnabled(false);
		// Because the pool has one thread, the bn request queued here runs before the runtime task
		// queued below.
		if (send) {
			getCode();
		}
		runtime = new bq(bt, execute) {

			@Override
			protected void restSend() {
				YeePayMessageDialog.this.getCode();
				super.restSend();
			}
		};
		execute.execute(runtime);
	}

	private void setData() {

	}

	private void setListener() {
		button_send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send(button_send, true);
			}
		});
		button_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String code = editText_yanzenma.getText().toString();
				// An empty code shows a short message and returns without submitting bm.
				if (code.equals("")) {
					new WToast().makeText(con, "请输入验证码", 2000)
							.show();
					return;
				} else {
					// bm runs on the caller-supplied pool, which dismiss() does not shut down.
					poo.execute(new bm(con, payget, code, paynumber) {

						@Override
						protected void success() {
							try {
								YeePayMessageDialog.this.dismiss();
							} catch (Exception e) {
							}
							// The key stays empty if the user lookup throws, and the page is still
							// opened with it.
							String key = "";
							try {
								key = new af(YeePayMessageDialog.this.con)
										.getUser().getUserKey();
							} catch (Exception e) {
							}
							YeePayMessageDialog.this.con.startActivity(new Intent(YeePayMessageDialog.this.con, WebActivity.class)
									.putExtra("url", b_2.getAdress().getOrderForYeeBao(YeePayMessageDialog.this.con, YeePayMessageDialog.this.paynumber, key)));
							try {
								YeePayMessageDialog.this.con.finish();
							} catch (Exception e) {
							}
							super.success();
						}

					});
				}
			}
		});
		button_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Subclasses get this hook before the dialog is cancelled.
				onCancle();
				cancel();
			}
		});
	}

	protected void onCancle() {
	}

	@Override
	public void dismiss() {
		// shutdownNow interrupts the running task, such as a pending bq, and drops any queued code
		// requests.
		try {
			execute.shutdown();
			execute.shutdownNow();
			execute = null;
		} catch (Exception e) {
		}
		super.dismiss();
	}
}
