package author.pelnevan.shark.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.entity.MsgObj;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.templete.OpinionTemplate;
import author.pelnevan.shark.R;

/**
 * Sends feedback: the text and a way to reach the user, who is offered their own mobile number.
 * No image is attached, so the image address goes out empty.
 */
public class OpinionActivity extends BaseActivity
{
	EditText ed_content;
	EditText ed_contact;
	Button button_opinion;

	private void initview()
	{
		ed_content = (EditText) findViewById(R.id.ed_content);
		ed_contact = (EditText) findViewById(R.id.ed_contact);
		button_opinion = (Button) findViewById(R.id.button_opinion);
		try
		{
			String mobile = new UserManager().getRelaPhoneNumber();
			if (mobile != null)
				ed_contact.setText(mobile);
		} catch (Exception e)
		{
		}
	}

	final void send()
	{
		String content = ed_content.getText().toString().trim();
		String contact = ed_contact.getText().toString().trim();
		if (content.equals(""))
		{
			Toast("请输入您的意见或建议");
			return;
		}
		button_opinion.setEnabled(false);
		new OpinionTemplate().getTemplete(this, content, contact, "", new DataCallback<MsgObj>()
		{
			@Override
			public void getData(MsgObj obj)
			{
				Toast("感谢您的反馈");
				finish();
			}

			@Override
			public void error()
			{
				Toast("提交失败，请稍后再试");
			}

			@Override
			protected void end()
			{
				button_opinion.setEnabled(true);
			}
		}).execute();
	}

	@Override
	public void OnClick(View v)
	{
		super.OnClick(v);
		switch (v.getId())
		{
		case R.id.button_opinion:
			send();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_opinion);
		initview();
	}

}
