/*
 * The first step of password recovery, where the user types a mobile number. As it is typed, the
 * number is regrouped as "3 4 4" with spaces, and the next button is enabled only when the text
 * reaches 13 characters. On next, the spaces are stripped and the number is sent through
 * RegisterMsgTemplete. Status "1004" opens ResetPwdActivity in forgot-password mode, status "0"
 * reports the number as unregistered, and any other status shows the server's error message.
 */
package author.pelnevan.shark.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import author.pelnevan.model.entity.MsgObj;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.templete.RegisterMsgTemplete;
import author.pelnevan.shark.R;
import author.pelnevan.shark.SharkApplocation;

public class ForgetCheckMobileActivity extends BaseActivity
{

	EditText ed;
	ImageButton clean;
	Button next;


	private void initListener()
	{
		clean.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				ed.setText("");
			}
		});
		ed.addTextChangedListener(new TextWatcher(){

			@Override
			public void afterTextChanged(Editable s) {
				// The clear button is shown only while there is text to clear.
				if (s.length() > 0)
				{
					clean.setVisibility(View.VISIBLE);
				}else
				{
					clean.setVisibility(View.GONE);
				}
				// 13 characters is 11 digits plus the two grouping spaces, e.g. "138 0013 8000".
				if (s.toString().length() == 13)
				{
					next.setAlpha(1);
					next.setEnabled(true);
				}else
				{
					next.setAlpha(0.6f);
					next.setEnabled(false);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) 
			{
				// Rebuilds the text, keeping spaces only at input positions 3 and 8 and inserting
				// a space before the 4th or 9th character when one is missing. Typing "1380"
				// builds "138 0"; start is 3 and before is 0, and sb.charAt(3) is a space, so the
				// cursor goes to 3+1+1 = 5, the end.
				if ((!TextUtils.isEmpty(s)))
				{
					StringBuilder sb = new StringBuilder();
					for (int i = 0; i < s.length(); i++)
					{
						if ((i != 3) && (i != 8) && (s.charAt(i) == ' '))
						{
							continue;
						} else
						{
							sb.append(s.charAt(i));
							if (((sb.length() == 4) || (sb.length() == 9))&& (sb.charAt(sb.length() - 1) != ' '))
							{
								sb.insert(sb.length() - 1, ' ');
							}
						}
					}
					// setText fires this watcher again, but the second pass builds the same
					// string, so the guard stops the loop.
					if (!sb.toString().equals(s.toString()))
					{
						int index = start + 1;
						// When a grouping space lands at the edit point, the cursor skips past it
						// on insert or steps back before it on delete. Deleting the space in "138
						// 0" gives "1380", which rebuilds to "138 0" with the cursor at 3.
						if (sb.charAt(start) == ' ')
						{
							if (before == 0)
							{
								index++;
							} else
							{
								index--;
							}
						} else
						{
							if (before == 1)
							{
								index--;
							}
						}

						ed.setText(sb.toString());
						ed.setSelection(index);
					}
				}
			}});
	}

	private void initview()
	{
		ed = (EditText)findViewById(R.id.phone_number);
		clean = (ImageButton)findViewById(R.id.clean);
		next = (Button)findViewById(R.id.next);

		clean.setVisibility(View.GONE);
		next.setAlpha(0.6f);
		next.setEnabled(false);

		// The soft keyboard is requested through the application handler 100 ms after the views
		// are set up.
		SharkApplocation.getHandler().postDelayed(
				new Runnable() {
					@Override
					public void run() {
						//弹出软键盘
						callInput(ed);
					}
				}, 100);

	}

	@Override
	public void OnClick(View view)
	{
		switch(view.getId())
		{
			case R.id.next:
			{
				final String str = ed.getText().toString();
				// Matches the enable rule; splitting "138 0013 8000" on spaces gives three groups,
				// which are joined to 11 digits and parsed as a long.
				if (str.length() == 13)
				{
					final String[] s = str.split(" ");
					final String mobile = s[0] + s[1] + s[2];

					RegisterMsgTemplete t = new RegisterMsgTemplete();
					t.getTemplete(this, Long.parseLong(mobile), new DataCallback<MsgObj>(){

						@Override
						public void getData(MsgObj t) 
						{
							try
							{
								// Any exception in this callback, a null result included, is
								// printed and routed to error(), which does nothing.
								if (t.getStatus().equals("1004"))
								{
									finish(t.getIsAuthen(),Long.parseLong(mobile));
								}else
								{
									if (t.getStatus().equals("0"))
									{
										Toast.makeText(ForgetCheckMobileActivity.this, "该手机号还未注册", Toast.LENGTH_SHORT).show();
									}else
									{
										Toast.makeText(ForgetCheckMobileActivity.this, "" + t.getErrorMsg(), Toast.LENGTH_SHORT).show();
									}
								}
							}catch(Exception e)
							{e.printStackTrace();
								error();
							}
						}

						@Override
						public void error() {
						}}).execute();
				}
				break;
			}
			case R.id.back:
			{
				finish();
				break;
			}
		}
	}

	public void callInput(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(view, 0);
	}

	/**
	 * Opens ResetPwdActivity with the mobile number, the authentication flag, forgot-password
	 * mode, a title and an immediate code send. It does not call finish() on this activity, so
	 * this screen stays on the back stack.
	 */
	public void finish(String isAuthen,long phoneNumber)
	{
		try
		{
			Intent i = new Intent(this, ResetPwdActivity.class).putExtra(ResetPwdActivity._mobile, ""+phoneNumber)
					.putExtra(ResetPwdActivity._isAuthen, isAuthen)
					.putExtra(ResetPwdActivity._isFouget, true)
					.putExtra(ResetPwdActivity._title, "忘记密码")
					.putExtra(ResetPwdActivity._sendCodeNow, true);
			startActivity(i);
		}catch(Exception e){e.printStackTrace();}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgetpwd);
		initview();
		initListener();
	}

}
