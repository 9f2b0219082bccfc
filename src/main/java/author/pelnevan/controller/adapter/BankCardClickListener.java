/*
 * Opens the detail screen for one bank card, passing the card serialized to JSON with fastjson
 * under the extra key "_bankcards".
 */
package author.pelnevan.controller.adapter;

import android.content.Intent;
import android.view.View;

import author.pelnevan.shark.activity.BankDetailActivity;

import com.alibaba.fastjson.JSON;

class BankCardClickListener implements View.OnClickListener {

	int position;
	BankCardAdapter adapter;
	BankCardClickListener(BankCardAdapter bankCardAdapter,int pos) {
		this.adapter=bankCardAdapter;
		this.position=pos;
	}

	@Override
	public void onClick(View v) {
		// Errors here, such as a position no longer in the list, are printed, and the tap then
		// opens nothing.
		try{
			adapter.context.startActivity(new Intent(adapter.context, BankDetailActivity.class).putExtra(
					"_bankcards", JSON.toJSONString(adapter.cards.get(position))));
		}catch(Exception e){e.printStackTrace();}
	}

}
