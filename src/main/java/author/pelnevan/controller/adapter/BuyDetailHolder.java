package author.pelnevan.controller.adapter;

import android.widget.TextView;

/**
 * 购买记录 holder.
 * 
 */
class BuyDetailHolder {

	/**
	 * 创建时间
	 */
	TextView dateView;

	/**
	 * 手机号
	 */
	TextView mobileView;

	/**
	 * 金额view
	 */
	TextView amountView;

	// Reference to above - - - - - - - - - - - - - - - - -
	BuyDetailAdapter adapter;

	/**
	 * Views of one purchase row, stored as the row's tag so recycled rows skip findViewById.
	 */
	BuyDetailHolder(BuyDetailAdapter buyDetailAdapter) {
		adapter = buyDetailAdapter;
	}

}
