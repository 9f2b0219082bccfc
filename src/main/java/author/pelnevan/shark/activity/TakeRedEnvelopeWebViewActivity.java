package author.pelnevan.shark.activity;

import android.os.Bundle;
import android.text.TextUtils;

import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.shark.R;

/**
 * 使用红包
 * 
 * Opens, in WebActivity, the page of the product that the tapped red envelope names (extra
 * _serial, the product serial), or the envelope rules when it names none.
 */
public class TakeRedEnvelopeWebViewActivity extends WebActivity {

	public static final String _serial = "serial";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// WebActivity reads the url extra in its onCreate, so the page is put there first. A url
		// given by the caller is kept.
		try {
			String serial = getIntent().getStringExtra(_serial);
			if (TextUtils.isEmpty(getIntent().getStringExtra(_url))) {
				getIntent().putExtra(_url, TextUtils.isEmpty(serial) ? AddressHolder.getAdress().getRedEnvelopesThat(this)
						: AddressHolder.getAdress().getMoreProduct(this, serial));
			}
			if (getIntent().getStringExtra(_title) == null) {
				getIntent().putExtra(_title, getString(R.string.acc_take_red_envelope));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onCreate(savedInstanceState);
	}

}
