/*
 * Opens an income calculator for the product shown by a ProductDetailsBinder. A CURRENT-category
 * product opens CuclarActivity with its earnings rules as JSON and its minimum amount. Any other
 * product, or a failure on that path, opens an IncomeCalculatorDialog preset with the annual rate
 * and the term.
 */
package author.pelnevan.controller.command;

import android.content.Intent;
import android.view.View;

import author.pelnevan.shark.activity.CuclarActivity;
import author.pelnevan.view.dialog.CalculatorDialog;
import author.pelnevan.controller.util.NumberFormatUtil;

import com.alibaba.fastjson.JSON;

class ProductCalculatorClickListener implements View.OnClickListener {

	final ProductDetailsBinder parent;
	
	ProductCalculatorClickListener(ProductDetailsBinder parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {

		try {
			if (parent.product.getProduct().getCategory().equals("CURRENT")) {
				String jsonString = JSON.toJSONString(parent.product.getProduct().getEarningsRules());
				parent.activity.startActivity(new Intent(parent.activity, CuclarActivity.class)
						.putExtra("RULES", jsonString)
						.putExtra("MINAMOUNT", parent.product.getProduct().getMinAmount()));
				// Returns so the dialog below is not also opened.
				return;
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		CalculatorDialog cal = new IncomeCalculatorDialog(this,
				parent.activity);
		try {
			String rate = ""
					+ (Double.parseDouble(parent.product.getProduct().getFinalRate())) * 100;
			String fianlrate = NumberFormatUtil
					.format_thousands_decimal2(rate) + "%";
			cal.getYearincome().setText(fianlrate);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Each preset has its own try, so a failure in one still leaves the other preset and
			// show to run.
			cal.getDay().setText("" + parent.product.getProduct().getTerm());
		} catch (Exception e) {
			e.printStackTrace();
		}
		cal.show();
	}

}
