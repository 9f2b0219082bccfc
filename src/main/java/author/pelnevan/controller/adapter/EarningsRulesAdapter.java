/*
 * Turns a list of EarningsRules into rows that show a numbered holding period, a rate text and a
 * bar whose opacity grows from row to row. setList swaps in the caller's list and refreshes the
 * rows. getView builds a row or reuses a recycled one through EarningsRulesViewHolder, and
 * formatRateText produces the rate string.
 */
package author.pelnevan.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import author.pelnevan.controller.util.FontHelper;
import author.pelnevan.controller.util.NumberFormatUtil;
import author.pelnevan.model.entity.product.detels.EarningsRules;
import author.pelnevan.shark.R;

import java.util.ArrayList;
import java.util.List;

public class EarningsRulesAdapter extends BaseAdapter{

	Context context;
	/**
	 * Starts empty, so getCount returns 0 before setList is called; setList replaces this with the
	 * caller's own list object.
	 */
	List<EarningsRules> rules=new ArrayList<EarningsRules>();
	
	public EarningsRulesAdapter(Context context) {
		super();
		this.context = context;
	}

	@Override
	public int getCount() {
		return rules.size();
	}

	@Override
	public Object getItem(int position) {
		return rules.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		EarningsRulesViewHolder holder=new EarningsRulesViewHolder(this);
		// holder is never null here, so the test only asks whether view is a recycled row; in that
		// case the recycled row's tagged holder replaces the fresh one.
		if (holder!=null&& view!=null) {
			holder=(EarningsRulesViewHolder) view.getTag();
		}else {
			view=LayoutInflater.from(context).inflate(R.layout.item_product_earnings_rules, null);
			TextView hvalue_holding=(TextView) view.findViewById(R.id.pour_holiding_value);
			TextView hvalue_bit=(TextView) view.findViewById(R.id.pour_earnings_bit);
			ImageView imgBar=(ImageView) view.findViewById(R.id.earnings_img_bar);
			holder.titleView=hvalue_holding;
			holder.rateView=hvalue_bit;
			holder.barView=imgBar;

			// If the font cannot be loaded, the rate text keeps the default typeface.
			try {
				hvalue_bit.setTypeface(FontHelper.getFont(context));				
			} catch (Exception e) {}

			view.setTag(holder);
		}

		final EarningsRules r = rules.get(position);
		// Position 0 with a holding time of 30 gives "M1(30天)".
		holder.titleView.setText("M"+(position+1)+"("+r.getHoldingTime()+"天)");
		holder.rateView.setText(formatRateText(r));
		
		//进度条
		holder.barView.setAlpha((1f/getCount())*(position+1));
		
		return view;
	}
	
	/**置入要用的集合*/
	public void setList(List<EarningsRules> rules){
		// A null list would make getCount throw on the next layout pass.
		this.rules=rules;
		this.notifyDataSetChanged();
	}

	/**对输入的收益规则模型进行格式化处理*/
	private String formatRateText(EarningsRules r){
		String s_rate_decom = NumberFormatUtil.format_custom(""+(100f*r.getInterestRate()),"0.0");
		String s_rate = s_rate_decom+"%";
		// Only a final rate above the base rate adds a "+x%" part; an equal or lower final rate
		// shows the base rate alone.
		float plus_rate = (r.getFinalInterestRate() - r.getInterestRate());
		if (plus_rate>0) {
			// An extra of one point formatted as "1.0" is shown as "1", but the base part keeps
			// its decimal, so a base of 0.06 still reads "6.0%".
			s_rate = s_rate
					+ "+" +
					NumberFormatUtil.format_custom(""+(100f*plus_rate),"0.0").replace(".0", "")//格式化后若以.0结尾，去掉小数点及后一位
					+ "%";
		}
		return s_rate;
	}
	
	

}
