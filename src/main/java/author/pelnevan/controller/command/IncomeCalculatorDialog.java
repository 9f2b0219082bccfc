/*
 * Calculator dialog for a fixed-term product, opened by ProductCalculatorClickListener. When next
 * is pressed, it computes income from the product's final rate, the entered day count and the
 * entered amount. It writes the result to the dialog's income view, then lets the base dialog
 * continue its handling.
 */
package author.pelnevan.controller.command;

import android.content.Context;
import android.widget.TextView;

import author.pelnevan.view.dialog.CalculatorDialog;
import author.pelnevan.controller.util.NumberFormatUtil;

class IncomeCalculatorDialog extends CalculatorDialog {

	final ProductCalculatorClickListener owner;
	
	IncomeCalculatorDialog(ProductCalculatorClickListener owner, Context context){
		super(context);
		this.owner = owner;
	}
	
	private void incomeCalc(String amount_calculator_dialog,
			TextView income_text, String day) {

		double todayIncome = 0;
		try {
			double apr = Double
					.parseDouble(owner.parent.product.getProduct().getFinalRate());
			long term = Long.parseLong(day);
			long amount = Long.parseLong(amount_calculator_dialog);
			if (amount == 0) {
				income_text.setText("0");
				return;
			}

			// Example: rate 0.06, 90 days and 5000 give 0.06/365*90*5000 ≈ 73.97 before ceiling
			// formatting.
			todayIncome = ((apr) / 365) * (term) * amount;
		} catch (Exception expe) {
			// After a parse failure todayIncome stays 0, and that formatted 0 is shown.
			expe.printStackTrace();
		}

		String fianlIncome = NumberFormatUtil.getCeil(todayIncome);
		income_text.setText(fianlIncome);
	}
	
	@Override
	protected void onNextClick(String uindex, String day){
		
		// An input of exactly "0" clears the amount field and skips both the calculation and the
		// base handler.
		if (uindex.toString().equals("0")) {
			this.getAmount().setText("");
		} else {
			String amount = uindex.toString();
			// Empty input becomes "0", which incomeCalc shows as 0 without formatting.
			if (amount.equals("0") || amount.equals("")) {
				amount = "0";
			}
			incomeCalc(amount,  this.getIncome(), day);
			
			super.onNextClick(uindex, day);
		}
		
	}

}
