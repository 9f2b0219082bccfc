/*
 * Shows the signed-in user's account details. onCreate looks up the views once; each onResume
 * reloads the user from af, finishes the screen if there is none, and fills the text fields and
 * head image. Clicks go to AccountSettingOnClick, then to the a instance, whose dialog is also
 * closed on destroy.
 */
package com.pelnevan.shark.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnevan.controller.a.a;
import com.pelnevan.controller.e.b;
import com.pelnevan.controller.f.af;
import com.pelnevan.model.entity.user;
import com.pelnevan.model.event.event.AccountSettingOnClick;
import com.pelnevan.shark.R;

public class AccountSettingActivity extends BaseActivity {

	a init;
	private void Init(){
		// Created only once, so repeated calls keep the same instance and its dialog.
		if(init==null){
			init  = new a(this);	
		}
	}
	LinearLayout ac_center;
	AccountSettingOnClick cli;
	private void InitFromLocalData(){
		try{
			user u = new af(this).getUser();
			Log.i("ds", "user:"+u.getMobile());
			// Each field has its own try, so one failing getter leaves the other fields filled.
			try{t1.setText(u.getMobileOriginal());}
			catch(Exception e){}
			try{t2.setText(u.getRealName());}
			catch(Exception e){}
			try{t3.setText(u.getSex());}
			catch(Exception e){}
			try{t4.setText(u.getIdCard());}
			catch(Exception e){}
			// Runs after the setText attempts, so any field still empty, such as one given a null
			// name, shows "-".
			initText(t1,"-");
			initText(t2,"-");
			initText(t3,"-");
			initText(t4,"-");
			if(b.isRenZen(this)){
				// pick the head image by the user's sex
				String t ="";
				try{t = ""+new af(this).getUser().getSex();}
				catch(Exception e){}
				// An empty value and any value other than the two listed both fall back to the
				// same fixed resource id.
				if(t.equals("")){
					this.imageView_head.setImageResource(2130837843);
				}
				else if(t.equals("男")){
					this.imageView_head.setImageResource(R.drawable.head_head_male);
				}
				else if(t.equals("女")){
					this.imageView_head.setImageResource(R.drawable.head_head_female);
				}
				else
					this.imageView_head.setImageResource(2130837843);
				cert.setVisibility(TextView.GONE);
			}
			else{
				// When b.isRenZen returns false, the head_un_cert image is shown and the cert text
				// is made visible.
				this.imageView_head.setImageResource(R.drawable.head_un_cert);
				cert.setVisibility(TextView.VISIBLE);
			}
		}
		catch(Exception e){}
	}
	
	private void initText(TextView t,String s){
		if(t.getText().toString().equals("")){
			t.setText(s);
		}
	}
	ImageView imageView_head;
	
	TextView t1,t2,t3,t4,cert;
	private void initView(){
		try{
			ac_center = (LinearLayout)this.findViewById(R.id.account_center);
			imageView_head = (ImageView)this.findViewById(R.id.imageView_head);
			
			t1 = (TextView)this.findViewById(R.id.textView_tel);
			t2 = (TextView)this.findViewById(R.id.textView_name);
			t3 = (TextView)this.findViewById(R.id.textView_sex);
			t4 = (TextView)this.findViewById(R.id.textView_code);
			cert = (TextView)this.findViewById(R.id.textView_cert);
		}
		catch(Exception e){}
	}
	
	@Override
	public void OnClick(View v) {
		try{
			cli.OnClick(this, v.getId());
			// If cli.OnClick throws, init.OnClick is skipped, but super.OnClick still runs.
			init.OnClick(v);
		}
		catch(Exception e){}
		super.OnClick(v);
	}
	
	public void closeDialog(){
		try{init.closeDialog();}
		catch(Exception e){}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.account_setting);
		Log.i("ds", "AccountSettingActivity onCreate");
		Init();
		
		initView();
	}

	@Override
	protected void onDestroy() {
		try{
			init.closeDialog();
		}
		catch(Exception e){}
		super.onDestroy();
	}
	
	@Override
	public void onResume() {
		try{
			user u = new af(this).getUser();
			if(u==null){
				// super.onResume must still be called before finishing, as Android requires it;
				// returning here leaves cli as it was for this resume.
				super.onResume();
				finish();
				return;
			}
		}
		catch(Exception e){}
		cli = new AccountSettingOnClick(this, getPool());
		InitFromLocalData();
		super.onResume();
	}

}
