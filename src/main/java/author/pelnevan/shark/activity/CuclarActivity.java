/*
 * A calculator screen that takes up to six earnings rules (a JSON array) and a minimum amount from
 * the intent extras. It labels each stage row with its rule's holding time and shows a hint built
 * from the minimum amount. It recomputes the six income fields through EarningsCommand on every
 * edit of the amount field. onCreate must run initIntentData, initViews, refresh and then
 * initListener, because refresh and the listener write to fields that are only set by the earlier
 * steps.
 */
package author.pelnevan.shark.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import author.pelnevan.controller.command.EarningsCommand;
import author.pelnevan.controller.util.FontHelper;
import author.pelnevan.model.entity.product.detels.EarningsRules;
import author.pelnevan.shark.R;
import author.pelnevan.view.AutoResizeTextView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class CuclarActivity extends BaseActivity
{
	/**
	 * Intent extra key holding the rules as a JSON array string that fastjson parses into
	 * EarningsRules.
	 */
	public final static String _RULES = "RULES";
	/**
	 * Intent extra key holding the minimum amount as a string.
	 */
	public final static String _MINAMOUNT = "MINAMOUNT";
	EditText ed_amount;
	TextView stageLabel1,stageLabel2,stageLabel3,stageLabel4,stageLabel5,stageLabel6;
	AutoResizeTextView income1,income2,income3,income4,income5,income6;
	
	/**
	 * The list starts empty, so if parsing fails every get(i) below throws
	 * IndexOutOfBoundsException, which the per-row try blocks swallow.
	 */
	List<EarningsRules> earningsRules = new ArrayList<EarningsRules>();

	String minAmount = ""; 

	private void initIntentData()
	{
		try
		{
			// String concatenation turns a missing extra into the text "null", which has no '.',
			// so refresh later skips setting the hint.
			minAmount = ""+getIntent().getStringExtra(CuclarActivity._MINAMOUNT);
			List<EarningsRules> _earningsRules = JSON.parseArray(getIntent().getStringExtra(CuclarActivity._RULES),EarningsRules.class);
			// The parsed list replaces the empty default only when it is non-null and non-empty; a
			// parse exception is printed and leaves the default.
			if(_earningsRules!=null&&_earningsRules.size()!=0)
			{
				earningsRules = _earningsRules;
			}
		}catch(Exception e){e.printStackTrace();}

	}
	
	private void initListener()
	{
		ed_amount.addTextChangedListener(new TextWatcher(){

			@Override
			public void afterTextChanged(Editable s) {
				if(s.toString().equals("0"))refreshIncome(s.toString());
				else
				{
					// Empty text is mapped to "0", so clearing the field recomputes every row with
					// capital "0"; other text, "0" included, is passed as typed.
					String str = s.toString();
					if(str.equals("0")||str.equals("")){
						str = "0";
					}
					refreshIncome(str);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}});
	}
	
	private void initViews()
	{
		Typeface typeface = FontHelper.getFont(this);

		ed_amount = (EditText) findViewById(R.id.ed_amount);
		stageLabel1 = (TextView) findViewById(R.id.stageLabel1);
		stageLabel2 = (TextView) findViewById(R.id.stageLabel2);
		stageLabel3 = (TextView) findViewById(R.id.stageLabel3);
		stageLabel4 = (TextView) findViewById(R.id.stageLabel4);
		stageLabel5 = (TextView) findViewById(R.id.stageLabel5);
		stageLabel6 = (TextView) findViewById(R.id.stageLabel6);

		income1 = (AutoResizeTextView) findViewById(R.id.income1);
		income2 = (AutoResizeTextView) findViewById(R.id.income2);
		income3 = (AutoResizeTextView) findViewById(R.id.income3);
		income4 = (AutoResizeTextView) findViewById(R.id.income4);
		income5 = (AutoResizeTextView) findViewById(R.id.income5);
		income6 = (AutoResizeTextView) findViewById(R.id.income6);

		income1.setTypeface(typeface);
		income2.setTypeface(typeface);
		income3.setTypeface(typeface);
		income4.setTypeface(typeface);
		income5.setTypeface(typeface);
		income6.setTypeface(typeface);
		ed_amount.setTypeface(typeface);
	}
	
	private void refresh()
	{
		try
		{
			// Each row has its own try, so with only three rules rows four to six keep their
			// layout text instead of stopping the whole refresh.
			stageLabel1.setText("M1阶段 ("+earningsRules.get(0).getHoldingTime()+"天)");
		}catch(Exception e){}
		try
		{
			stageLabel2.setText("M2阶段 ("+earningsRules.get(1).getHoldingTime()+"天)");
		}catch(Exception e){}
		try
		{
			stageLabel3.setText("M3阶段 ("+earningsRules.get(2).getHoldingTime()+"天)");
		}catch(Exception e){}
		try
		{
			stageLabel4.setText("M4阶段 ("+earningsRules.get(3).getHoldingTime()+"天)");
		}catch(Exception e){}
		try
		{
			stageLabel5.setText("M5阶段 ("+earningsRules.get(4).getHoldingTime()+"天)");
		}catch(Exception e){}
		try
		{
			stageLabel6.setText("M6阶段 ("+earningsRules.get(5).getHoldingTime()+"天)");
		}catch(Exception e){}
		try
		{
			// Keeps the part before the first '.', so "1000.00" becomes "1000" and the hint
			// repeats it twice; with no '.', indexOf gives -1, substring throws and no hint is
			// set.
			minAmount = minAmount.substring(0,minAmount.indexOf("."));
			ed_amount.setHint("最低"+minAmount+"起 每"+minAmount+"累加");
		}catch(Exception e){}
	}

	/**
	 * Row i+1 shows EarningsCommand(capital, rule i).executeString(); a row with no rule or a
	 * failing command keeps its previous text.
	 */
	final void refreshIncome(String capital)
	{
		try
		{
			EarningsCommand c = new EarningsCommand(capital, earningsRules.get(0));
			income1.setText(c.executeString());
		}catch(Exception e){}
		try
		{
			EarningsCommand c = new EarningsCommand(capital, earningsRules.get(1));
			income2.setText(c.executeString());
		}catch(Exception e){}
		try
		{
			EarningsCommand c = new EarningsCommand(capital, earningsRules.get(2));
			income3.setText(c.executeString());
		}catch(Exception e){}
		try
		{
			EarningsCommand c = new EarningsCommand(capital, earningsRules.get(3));
			income4.setText(c.executeString());
		}catch(Exception e){}
		try
		{
			EarningsCommand c = new EarningsCommand(capital, earningsRules.get(4));
			income5.setText(c.executeString());
		}catch(Exception e){}
		try
		{
			EarningsCommand c = new EarningsCommand(capital, earningsRules.get(5));
			income6.setText(c.executeString());
		}catch(Exception e){}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cuclar);
		initIntentData();
		initViews();
		refresh();
		initListener();
	}

}
