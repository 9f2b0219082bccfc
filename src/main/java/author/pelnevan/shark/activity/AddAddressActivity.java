package author.pelnevan.shark.activity;

import android.os.Bundle;
import android.view.View;

import author.pelnevan.shark.R;

/**
 * Shows the add-address layout and passes every click to BaseActivity's handler, with no logic of
 * its own.
 */
public class AddAddressActivity extends BaseActivity {

		@Override
		protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				setContentView(R.layout.activity_add_address);
		}

		@Override
		public void OnClick(View v) {
				super.OnClick(v);
		}
		
}
