/*
 * Lists the accounts stored by UserManager and opens the log-in for the chosen one. initData
 * copies getAllUser into allUser, which both the adapter and the click listener use, so a list
 * position indexes the same user object. Tapping a user with a non-empty user key only shows a
 * toast saying the account is already logged in. Otherwise LoginActivity starts with the phone
 * number and log-in type, and this screen finishes.
 */
package author.pelnevan.shark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import author.pelnevan.controller.adapter.UserListAdapter;
import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.entity.user;
import author.pelnevan.shark.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 账号选择界面
 * 
 */
public class ChooseAccountActivity extends BaseActivity {

	ListView lv_account;
	List<user> allUser;
	UserManager userUtil;
	UserListAdapter accountAdapter;


	@Override
	public void OnClick(View v) {
		super.OnClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_account);
		initView();
		initData();
		setItemClickListener();
	}
	
	private void initData() {
		if(userUtil == null){
			userUtil = new UserManager();
		}
		// The existing list is cleared and reused, so calling initData again does not duplicate
		// entries.
		if(allUser == null){
			allUser = new ArrayList<user>();
		}else{
			allUser.clear();
		}
		allUser.addAll(userUtil.getAllUser());
		if(accountAdapter == null){
			accountAdapter = new UserListAdapter(this);
		}
		accountAdapter.setList(allUser);
		lv_account.setAdapter(accountAdapter);
		
	}

	private void initView(){
		lv_account = (ListView) findViewById(R.id.activity_lv_account);
	}

	@Override
	public void onResume() {
		super.onResume();

	}
	
	private void setItemClickListener(){
		lv_account.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
				if(allUser != null){
					if(!TextUtils.isEmpty(allUser.get(pos).getUserKey())){
						Toast.makeText(ChooseAccountActivity.this, "当前账号已经登录", Toast.LENGTH_SHORT).show();
					}else{
						Intent intent = new Intent(ChooseAccountActivity.this,LoginActivity.class);
						// The original mobile number is preferred. getMobile is used when it is
						// null or empty.
						if(TextUtils.isEmpty(allUser.get(pos).getMobileOriginal())){
							intent.putExtra("phoneNum", allUser.get(pos).getMobile());
						} else {
							intent.putExtra("phoneNum", allUser.get(pos).getMobileOriginal());
						}
						// Only the exact text "true" gives the password log-in. Null or any other
						// value gives the code log-in.
						if("true".equals(allUser.get(pos).getHasPassword())){
							intent.putExtra(LoginActivity._loginType, LoginActivity.TYPE_PASSWORD);
						} else {
							intent.putExtra(LoginActivity._loginType, LoginActivity.TYPE_CODE);
						}
						startActivity(intent);
						// Finishing removes this list from the back stack, so pressing back from
						// the log-in screen does not return here.
						finish();
					}
				}
			}
		});
	}

}
