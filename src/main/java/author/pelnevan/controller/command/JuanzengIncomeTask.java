/*
 * Same income computation as IncomeCalcTask, but with a fixed 0.01 rate, written to the form's
 * juanzeng income view.
 */
package author.pelnevan.controller.command;

import author.pelnevan.controller.locus.purchase.PurchaseForm;
import author.pelnevan.controller.util.NumberFormatUtil;

public class JuanzengIncomeTask {
	PurchaseForm entity;
	String amount;

	public JuanzengIncomeTask(PurchaseForm entity, String amount) {
		this.amount = amount;
		this.entity = entity;
	}

	public Object execute() {
		double todayIncome = 0;
		try {
			double apr = 0.01;
			long term = Long.parseLong(entity.data.product.getTerm());
			long refresh_amount = Long.parseLong(amount);
			if (refresh_amount == 0) {
				entity.getTextView_juanzeng_income().setText("0");
				return null;
			}

			// Example: 0.01/365 * 73 days * 5000 gives about 10.
			todayIncome = ((apr) / 365) * (term) * refresh_amount;
		} catch (Exception expe) {

		}

		// A parse failure on the term or amount leaves todayIncome at 0, which is then formatted
		// and shown.
		String incomeStr = NumberFormatUtil.getCeil(todayIncome);
		entity.getTextView_juanzeng_income().setText(incomeStr);

		return null;
	}

	public Object redo() {
		return null;
	}

	public Object undo() {
		return null;
	}

}
