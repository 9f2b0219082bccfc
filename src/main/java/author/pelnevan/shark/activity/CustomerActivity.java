/*
 * Shows customer service details: a hotline and service hours read from UmengConfigHelper keys,
 * and a list of QQ groups built by QQGroupAdapter from the same helper. A click on the call button
 * runs CallHotlineCommand. onCreate must call initview before initdata, because initdata writes
 * into the views it finds.
 */
package author.pelnevan.shark.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import author.pelnevan.controller.adapter.QQGroupAdapter;
import author.pelnevan.controller.command.CallHotlineCommand;
import author.pelnevan.controller.util.TextFormatter;
import author.pelnevan.controller.util.UmengConfigHelper;
import author.pelnevan.shark.R;

/**客户资料_客服资料*/
public class CustomerActivity extends BaseActivity
{

	TextView phone,time;
	ListView list_custom;
	QQGroupAdapter adapter;
	UmengConfigHelper get = new UmengConfigHelper();
	/**
	 * Starts as the phonestring resource and is replaced by the configured hotline when that value
	 * is not empty.
	 */
	String number = "";

	private void initdata()
	{
		number = this.getResources().getString(R.string.phonestring);
		UmengConfigHelper get = this.get;
		String hotline = get.get(this, "HotLine");
		// An empty "HotLine" value falls back to the resource number, so the phone field is never
		// left blank by this method.
		if (!hotline.equals(""))
		{
			phone.setText(TextFormatter.FormatPhone(hotline));
			number = hotline;
		}else
		{
			phone.setText(TextFormatter.FormatPhone(number));
		}
		time.setText(get.get(this, "ServiceTime"));
		adapter = new QQGroupAdapter(this, get);
		list_custom.setAdapter(adapter);
	}

	private void initview()
	{
		list_custom = (ListView)findViewById(R.id.list_custom);
		phone = (TextView)findViewById(R.id.phone);
		time = (TextView)findViewById(R.id.time);
	}

	@Override
	public void OnClick(View view)
	{
		switch (view.getId())
		{
			case R.id.call_phone:
			{
				new CallHotlineCommand(this).execute();
				break;
			}
		}
		// The base handler runs after the switch for every view id, call_phone included.
		super.OnClick(view);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customer);
		initview();
		initdata();
	}

}
