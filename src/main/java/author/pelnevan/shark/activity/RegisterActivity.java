/*
 * Phone-number step of registration. As the user types, the field reformats digits into "xxx xxxx
 * xxxx", and Next is enabled only at 13 characters. On Next the spaces are stripped and
 * RegisterTemplete runs with the number. Its finish callback closes this screen and opens
 * RegisterCodeActivity, passing the mobile number plus the _form and completejump values this
 * activity received.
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

import author.pelnevan.model.runnable.templete.RegisterTemplete;
import author.pelnevan.shark.R;
import author.pelnevan.shark.SharkApplocation;

public class RegisterActivity extends BaseActivity {

	Button next;
	ImageButton clean;
	EditText editText;
	/**
	 * Taken from the _form extra and passed on unchanged to the code screen; jump does the same
	 * with completejump and defaults to 0.
	 */
	String form = "";
	int jump=0;

	public static final String _form = "_form";
	public static final String _completeJump = "completejump";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		initdata();
		initview();
		initListener();
	}

	private void initdata() {
		try {
			form = getIntent().getStringExtra(_form);
		} catch (Exception e) {
		}
		try{
			jump=getIntent().getIntExtra(_completeJump, 0);
		}catch(Exception e){
			
		}
	}

	private void initview() {

		editText = (EditText) findViewById(R.id.text);
		clean = (ImageButton) findViewById(R.id.text_clean);
		next = (Button) findViewById(R.id.next);
		clean.setVisibility(View.GONE);
		next.setAlpha(0.6f);
		next.setEnabled(false);
		// The keyboard is requested 100 ms later through the application handler, not immediately
		// in initview.
		SharkApplocation.getHandler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				callInput(editText);
			}
		}, 100);

	}

	private void initListener() {
		clean.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				editText.setText("");
			}
		});
		editText.addTextChangedListener(new TextWatcher() {

			// formats the phone number as "xxx xxxx xxxx"
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				if (!TextUtils.isEmpty(s)) {
					StringBuilder sb = new StringBuilder();
					// Keeps a space only at index 3 or 8 and drops any others. Once the builder
					// reaches length 4 or 9, it inserts a space before the last character. For
					// example, "13812345678" becomes "138 1234 5678".
					for (int i = 0; i < s.length(); i++) {
						if (i != 3 && i != 8 && s.charAt(i) == ' ') {
							continue;
						} else {
							sb.append(s.charAt(i));
							if (sb.length() == 4 || sb.length() == 9) {
								if( sb.charAt(sb.length() - 1) != ' ')
									sb.insert(sb.length() - 1, ' ');
							}
						}
					}
					// setText fires this listener again, but the second pass rebuilds the same
					// string, so this check ends the recursion.
					if (!sb.toString().equals(s.toString())) {
						// Puts the cursor just after the edited character, stepping past an
						// inserted space when typing or back before it when deleting. For example,
						// typing the 4th digit of "138" gives start 3 and "138 1" with a space at
						// 3, so index becomes 5, after the new digit.
						int index = start + 1;
						if (sb.charAt(start) == ' ') {
							if (before == 0) {
								index++;
							} else {
								index--;
							}
						} else {
							if (before == 1) {
								index--;
							}
						}

						editText.setText(sb.toString());
						editText.setSelection(index);
					}
				}
			}

			 public void beforeTextChanged(CharSequence s, int start, int count,
			 int after) {
			 }

			public void afterTextChanged(Editable s) {

				try {
					if (s.length() > 0) {
						clean.setVisibility(View.VISIBLE);

					} else {
						clean.setVisibility(View.GONE);

					}

					// 13 characters is 11 digits plus the two separator spaces.
					if (s.toString().length() == 13) {
						next.setAlpha(1.0f);
						next.setEnabled(true);
					} else {
						next.setAlpha(0.6f);
						next.setEnabled(false);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
	}

	@Override
	public void OnClick(View v) {

		switch (v.getId()) {
		
		case R.id.next:
			
			
			try {
				
				
				final String s = editText.getText().toString();
				
				if (s.length() == 13) {

					// Splitting on the spaces yields the three groups, joined back into 11 digits.
					// If parseLong fails, the outer catch drops the click.
					final String string[] = s.split(" ");

					final String mobile = string[0] + string[1] + string[2];
					
					
					
					new RegisterTemplete(){

						@Override
						public void finish() {
							
							// Closes this screen before starting the code screen, so back from the
							// code screen does not return here.
							RegisterActivity.this.finish();
							try {
								
										startActivity(new Intent(RegisterActivity.this,
											RegisterCodeActivity.class).putExtra(
											"_mobile", Long
													.parseLong(mobile)).putExtra(_form,
											form).putExtra(_completeJump, jump));
										
							} catch (Exception e) {
								e.printStackTrace();
							}
							
									}
						
						
					}
					.getTemplete(this, Long.parseLong(mobile)).execute();
				
				
					}
					
				

			} catch (Exception e) {

				e.printStackTrace();

			}

			break;

		case R.id.back:

			finish();
			break;
		
		
		
		
		default:
			break;
		}

	}



	public void callInput(View v) {

		InputMethodManager inputManager = (InputMethodManager) v.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flag 0 asks for the keyboard with no extra show options.
		inputManager.showSoftInput(v, 0);
	}

}
