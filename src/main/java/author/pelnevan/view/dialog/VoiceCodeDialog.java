/*
 * Shows a full-height dialog that tells the user to listen for a voice verification code. It names
 * the calling number when tel is non-empty and states the validity in minutes from limit_time. Its
 * only button closes it.
 */
package author.pelnevan.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import author.pelnevan.R;

/**
 * 语音验证码的等待对话框
 *
 */
public class VoiceCodeDialog extends Dialog {
	View voiceCodeView;
	TextView tv_voice_code_content;
	Button btn_dismiss;
	public VoiceCodeDialog(Context context, String tel,int limit_time) {
		super(context,R.style.FullHeightDialog);
		voiceCodeView = View.inflate(context, R.layout.voice_code_dialog, null);
		tv_voice_code_content = (TextView) voiceCodeView.findViewById(R.id.tv_voice_code_content);
		btn_dismiss = (Button) voiceCodeView.findViewById(R.id.btn_dismiss);	
		// TextUtils.isEmpty treats null and "" alike, so both cases give the message without a
		// number.
		if (!TextUtils.isEmpty(tel)) {
			tv_voice_code_content.setText("请注意收听来自" +tel +"的语音验证码,有效期"+limit_time+"分钟");
		}else {
			tv_voice_code_content.setText("请注意收听语音验证码,有效期"+limit_time+"分钟");
		}
		setContentView(voiceCodeView);
		setOnclicklistener();
	}

	private void setOnclicklistener() {
		btn_dismiss.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Guarded so a click that arrives after the dialog has closed does nothing.
				if (isShowing()) {
					dismiss();
				}
				
			}
		});
		
	}

}
