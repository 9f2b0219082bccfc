/*
 * Empty screen that sets no layout and only inherits BaseActivity's back-button handling.
 */
package author.pelnevan.shark.activity;

import android.os.Bundle;
import android.view.View;

public class ChooseAddressActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

	@Override
	public void OnClick(View v) {
		super.OnClick(v);
	}

}
