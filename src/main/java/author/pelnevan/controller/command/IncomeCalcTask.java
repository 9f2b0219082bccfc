/*
 * Computes expected income for the entered purchase amount from the product's final rate and term,
 * and writes it to the form's income view.
 */
package author.pelnevan.controller.command;

import author.pelnevan.controller.locus.purchase.PurchaseForm;
import author.pelnevan.controller.util.NumberFormatUtil;

public class IncomeCalcTask {
	PurchaseForm entity;
	String amount;

	public IncomeCalcTask(PurchaseForm entity, String amount) {
		this.amount = amount;
		this.entity = entity;
	}

	public Object execute() {
		double todayIncome = 0;
		try {
			double apr = Double.parseDouble(entity.data.product.getFinalRate());
			long term = Long.parseLong(entity.data.product.getTerm());
			long refresh_amount = Long.parseLong(amount);
			// A zero amount writes "0" directly and skips the formatter.
			if (refresh_amount == 0) {
				entity.getIncome().setText("0");
				return null;
			}

			// Simple daily-rate interest: rate 0.05, term 30 and amount 10000 give
			// 0.05/365*30*10000 ≈ 41.10 before ceiling formatting.
			todayIncome = ((apr) / 365) * (term) * refresh_amount;
		} catch (Exception expe) {

		}

		// A parse failure on the rate, term or amount leaves todayIncome at 0, which is then
		// formatted and shown.
		String incomeStr = NumberFormatUtil.getCeil(todayIncome);
		entity.getIncome().setText(incomeStr);

		return null;
	}

	public Object redo() {
		return null;
	}

	public Object undo() {
		return null;
	}

}
