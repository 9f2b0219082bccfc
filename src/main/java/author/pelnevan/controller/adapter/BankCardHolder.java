/*
 * Holds the four views of one bank card row so BankCardAdapter can store them as that row's tag.
 */
package author.pelnevan.controller.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class BankCardHolder {

	TextView nameView;

	TextView cardNumberView;

	TextView maxPayView;

	ImageView bankIconView;
	BankCardAdapter adapter;
	BankCardHolder(BankCardAdapter bankCardAdapter) {
		this.adapter = bankCardAdapter;
	}

}
