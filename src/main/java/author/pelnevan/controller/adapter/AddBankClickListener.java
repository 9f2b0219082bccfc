/*
 * Opens the add-card screen when the extra last row of the bank card list is tapped, starting
 * AddBankActivity from the adapter's context.
 */
package author.pelnevan.controller.adapter;

import android.content.Intent;
import android.view.View;

import author.pelnevan.shark.activity.AddBankActivity;

class AddBankClickListener implements View.OnClickListener {

	BankCardAdapter adapter;
	AddBankClickListener(BankCardAdapter bankCardAdapter) {
		this.adapter=bankCardAdapter;
	}

	@Override
	public void onClick(View v) {
		adapter.context.startActivity(new Intent(adapter.context, AddBankActivity.class));
	}

}
