/*
 * Developer settings screen that stays hidden behind a password check until a login succeeds.
 * onCreate creates the daoUtil store and loads the saved login flag. It then binds the views, and
 * invateView picks the login layout or the control panel and syncs the host field with the stored
 * host and b_2's address. OnClick dispatches on the view id: it picks or applies the host, logs
 * in, mirrors a checkbox into a static flag, edits the time held by getControl().getLocustatus(),
 * and starts af's fund-info request. The login flag is persisted under the account key and the
 * host under the ADRESS key.
 */
package com.pelnevan.shark.activity;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnevan.controller.f.af;
import com.pelnevan.model.Dao.a;
import com.pelnevan.model.a.b_2;
import com.pelnevan.model.entity.ListDialogItem;
import com.pelnevan.shark.R;
import com.pelnevan.view.dialog.AAlertDialog;
import com.pelnevan.view.dialog.ListWheelDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DevelopmentActivity extends BaseActivity {
	@Override
	public void OnClick(View v) {
		switch (v.getId()) {
		// The picker only copies the chosen entry's first text into ed_host; nothing takes effect
		// until the bind button is pressed.
		case R.id.button_select_host:
			List<ListDialogItem> data=new ArrayList<ListDialogItem>();
			data.add(new ListDialogItem("https://www.finance-app.example", ""));
			data.add(new ListDialogItem("http://192.168.31.5:8080", ""));
			ListWheelDialog d=new ListWheelDialog(this, data);
			d.setOnWheelSelectListener(new ListWheelDialog.OnWheelSelectListener() {
				
				@Override
				public void Whitch(int Index, ListDialogItem item) {
					ed_host.setText(data.get(Index).getFirst());
				}
			});;
			d.show();
			break;

		// Only shows a toast that reflects the checkbox state; no setting is changed here.
		case R.id.toggle_swipe_fund:
			try {
				if(!((CheckBox)findViewById(R.id.toggle_swipe_fund)).isChecked()){
					
					Toast.makeText(this, "正式环境", Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(this, "测试环境", Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
			} 
			break;
		case R.id.button_login:
			try {
				// the entered password must match one of the comma-separated entries exactly
				if (Arrays.asList(LOGIN_PASS.split(",")).contains(pass.getText().toString())) {
					// Persisting true lets later launches read it in initdata and open the control
					// panel directly; nothing in this class ever stores false.
					daoUtil.saveData(account, true);
					logined=true;
					Toast.makeText(this, "登陆成功", Toast.LENGTH_SHORT).show();
				}else {
					// A failed attempt shows one message picked at random by getErrorMsg and
					// leaves the login layout visible.
					new AAlertDialog(this).setTitle("提示").setMessage(getErrorMsg()).setButton("确定", null).show();
				}
				invateView();
			} catch (Exception e) {
			}
			break;
		case R.id.button_bind:
			String address=null;
			try {
				// The host is applied to b_2 before it is persisted; if either step throws, the
				// dialog still reports b_2's current host, which may be the previous one.
				b_2.getAdress().setHost(ed_host.getText().toString());
				daoUtil.saveData(ADRESS,ed_host.getText().toString());
			} catch (Exception e) {
			}
			address=b_2.getAdress().getHost();
			new AAlertDialog(this).setTitle("提示").setMessage("主机设置为:\n"+address).setButton("确定", null).show();
			break;
			
		case R.id.toggle_showweb:
			try {
				if(!((CheckBox)findViewById(R.id.toggle_showweb)).isChecked()){
					// The checkbox state is copied into a static field, which invateView reads
					// back to set the checkbox when the screen opens.
					com.pelnevan.model.a.a.a.a=false;
				}else{
					com.pelnevan.model.a.a.a.a=true;
				}
			} catch (Exception e) {
			} 
			break;
		case R.id.button_push_test:
			// Builds an ad hoc dialog whose field is prefilled with the current time from
			// getControl().getLocustatus().
			LinearLayout layout=new LinearLayout(this);
			layout.setOrientation(LinearLayout.VERTICAL);
			final EditText text=new EditText(this);
			final Button confirm=new Button(this);
			text.setInputType(InputType.TYPE_CLASS_NUMBER);
			text.setHint("触发时间/毫秒(1秒=1000毫秒)");
			text.setTextSize(14);
			text.setText(getControl().getLocustatus().getTime()+"");
			confirm.setText("确定(单位毫秒，1秒=1000毫秒)");
			final Dialog dialog=new Dialog(this);
			confirm.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// An empty field throws NumberFormatException, which is swallowed, so the
						// dialog closes with the time unchanged; "0" instead shows a toast and
						// returns before the dismiss, leaving the dialog open.
						long time = Long.parseLong(text.getText().toString());
						if (time<=0) {
							Toast.makeText(DevelopmentActivity.this, "不能小于等于0", Toast.LENGTH_SHORT).show();
							return;
						}
						getControl().getLocustatus().setTime(time);
						
					} catch (Exception e) {
					}
					dialog.dismiss();
				}
			});
			layout.addView(text);
			layout.addView(confirm);
			dialog.setContentView(layout);
			dialog.show();
			break;
		case R.id.button_jWeb:
			// Both web buttons make the same call.
			new af(this).getUser().getFundInfo();
			break;
		case R.id.button_fundWeb:
			new af(this).getUser().getFundInfo();
			break;
		default:
			break;
		}
		// The base handler runs after every click, whichever case matched.
		super.OnClick(v);
	}
	TextView text_ht;
	LinearLayout layout_login;
	EditText pass;
	Button button_login;
	EditText ed_host;
	/**
	 * Key under which daoUtil stores the login flag.
	 */
	final String account="develop_account";
	Button button_bind;
	/**
	 * Key under which daoUtil stores the chosen host.
	 */
	final String ADRESS="develop_adress";
	/**
	 * The login case splits this string on commas, so another accepted value is added by appending
	 * a comma and the value.
	 */
	public static final String LOGIN_PASS="13800000001,13800000002";
	ScrollView scroll;
	public  String getErrorMsg() {
		ArrayList<String> list=new ArrayList<>();
		list.add("密码输错鸟~");
		list.add("你还是输错了");
		list.add("亲，输对密码有奖哦，么么哒");
		list.add("omg 还是输错鸟~");
		list.add("哥，你要输几遍你才输对挖~");
		list.add("噢耶，你根本就不记得密码是吗~");
		// Math.random() is in [0,1), so with six messages the product truncates to 0..5, for
		// example 0.99*6=5.94 gives 5; the index is always valid.
		int position= (int) (list.size()*Math.random());
		return list.get(position);
		}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_develop);
		// daoUtil must exist before initdata and invateView read from it, and initview must run
		// before invateView touches the views.
		daoUtil=new a(this);
		initdata();
		initview();
		initListener();
		invateView();
		initControl();
	}
	private void initControl() {
		// Fades text_ht from half to full opacity over 2000 ms.
		ObjectAnimator aaa=ObjectAnimator.ofFloat(text_ht, "alpha", 0.5f,1f);
	    aaa.setDuration(2000).start();
	}
	private void invateView() {
		if (logined) {
			scroll.setVisibility(View.VISIBLE);
			layout_login.setVisibility(View.GONE);
		}else{
			scroll.setVisibility(View.GONE);
			layout_login.setVisibility(View.VISIBLE);
		}
		try {
			// An empty stored value falls back to b_2's current host; in both cases the field and
			// b_2 end up with the same host, and any exception leaves them as they were.
			String host= daoUtil.getString(ADRESS, "");
			if (host.equals("")) {
				host=b_2.getAdress().getHost();
				ed_host.setText(host);
			}
			ed_host.setText(host);
			b_2.getAdress().setHost(host);
		} catch (Exception e) {
		}
		try {
			if (com.pelnevan.model.a.a.a.a) {
				toggle_showweb.setChecked(true);
			}else{
				toggle_showweb.setChecked(false);
			}
		} catch (Exception e) {
		}
	}
	private void initview() {
		text_ht=(TextView) findViewById(R.id.text_hit);
		layout_login=(LinearLayout) findViewById(R.id.layout_login);
		scroll=(ScrollView) findViewById(R.id.layout_control);
		pass = (EditText) findViewById(R.id.ed_pass);
		button_login=(Button) findViewById(R.id.button_login);
		ed_host=(EditText) findViewById(R.id.ed_host);
		button_bind=(Button) findViewById(R.id.button_bind);
		toggle_showweb=(CheckBox) findViewById(R.id.toggle_showweb);
		toggle_swipe_fund=(CheckBox) findViewById(R.id.toggle_swipe_fund);
	}
	private void initListener() {
	}
	private void initdata() {
		try {
			// If reading fails, logined keeps its default of false and the login layout is shown.
			logined = daoUtil.getBoolean(account,false);
		} catch (Exception e) {
		}
	}
	CheckBox toggle_showweb;
	CheckBox toggle_swipe_fund;
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	/**
	 * Stays null until onCreate creates it.
	 */
	a daoUtil=null;
	boolean logined=false;
	public static class DevelopCheck{
		
	}
	
}
