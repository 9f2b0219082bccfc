/*
 * A themed calculator dialog inflates its layout, looks up its input fields, result views and
 * buttons, and gives the number views one shared typeface. Both buttons go through a single click
 * listener. Tapping next shrinks the income text to a fixed pixel size and passes the raw amount
 * and day strings to onNextClick. That method is empty here, so an override must supply the
 * calculation. Tapping close dismisses the dialog, and the getters let callers fill in the result
 * views.
 */
package author.pelnevan.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import author.pelnevan.R;
import author.pelnevan.controller.util.FontHelper;
import author.pelnevan.view.AutoResizeTextView;

public class CalculatorDialog extends Dialog {

	EditText amount;
	EditText day;
	AutoResizeTextView income;
	Button next;
	ImageButton close;
	TextView yearincome;
	TextView textView_title;
	View base;
	Context con;

	public CalculatorDialog(Context con) {
		super(con, R.style.CalculatorDialogTheme);
		this.con = con;
		// The layout must be inflated and set as content before initView runs, because every
		// lookup searches base; initListener then relies on next and close already being found.
		base = LayoutInflater.from(con).inflate(R.layout.dialog_calculator,
				null);
		setContentView(base);
		initView();
		initListener();
	}

	private void initListener() {
		next.setOnClickListener(clickListener);
		close.setOnClickListener(clickListener);
	}

	private void initView() {
		amount = (EditText) base.findViewById(R.id.calculator_amount);
		day = (EditText) base.findViewById(R.id.calculator_day);
		income = (AutoResizeTextView) base.findViewById(R.id.calculator_income);
		next = (Button) base.findViewById(R.id.calculator_next);
		close = (ImageButton) base.findViewById(R.id.calculator_close);
		yearincome = (TextView) base.findViewById(R.id.calculator_yearincome);
		textView_title = (TextView) base.findViewById(R.id.textView_title);

		// Only income, amount, day and yearincome get this font; the title and buttons keep the
		// theme's typeface.
		Typeface tf = FontHelper.getFont(con);
		income.setTypeface(tf);
		amount.setTypeface(tf);
		day.setTypeface(tf);
		yearincome.setTypeface(tf);
	}

	View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			switch (arg0.getId()) {
			case R.id.calculator_next:
				// getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX to keep
				// the value from being scaled a second time.
				income.setTextSize(TypedValue.COMPLEX_UNIT_PX, con
						.getResources()
						.getDimension(R.dimen.activity_smallsharetextsize));
				// The texts are passed unparsed, including empty strings, so any validation
				// belongs to the override.
				onNextClick(amount.getText().toString(), day.getText()
						.toString());
				break;
			case R.id.calculator_close:
				try {
					// Any exception thrown while dismissing is swallowed, so the close tap can't
					// crash the listener.
					dismiss();
				} catch (Exception e) {
				}
				break;
			}
		}
	};

	/**
	 * Empty hook: without an override, tapping next only resizes the income text.
	 */
	protected void onNextClick(String amount, String day) {

	}

	public EditText getAmount() {
		return amount;
	}

	public EditText getDay() {
		return day;
	}

	public TextView getIncome() {
		return income;
	}

	public Button getNext() {
		return next;
	}

	public TextView getYearincome() {
		return yearincome;
	}

	public View getBase() {
		return base;
	}

	public ImageButton getClose() {
		return close;
	}

	public TextView getTextView_title() {
		return textView_title;
	}

}
