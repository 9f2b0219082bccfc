/*
 * Fills the product details screen from one product record: rates, term, risk icon, buyer count,
 * remaining amount, activity rows, web addresses and the buy button state. execute runs a single
 * binding pass that writes straight into fields of the details activity, so that activity's views
 * must already exist. Most steps sit in their own try block, so a missing or unparsable value
 * leaves that view unchanged and the pass continues. For products waiting to go on sale, it starts
 * a countdown whose CountdownCallback keeps updating the buy button after the pass returns.
 * Activity rows get an ActivityLinkClickListener that reads the product back through this binder.
 */
package author.pelnevan.controller.command;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import author.pelnevan.controller.adapter.EarningsRulesAdapter;
import author.pelnevan.controller.dialog.ProductStatusIcons;
import author.pelnevan.controller.dialog.RepaymentReminder;
import author.pelnevan.controller.util.DateUtil;
import author.pelnevan.controller.util.NumberFormatUtil;
import author.pelnevan.controller.util.ProductCountdownManager;
import author.pelnevan.controller.util.time.Duration;
import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.product.detels.Productdetels;
import author.pelnevan.model.entity.product.detels.activity;
import author.pelnevan.shark.R;
import author.pelnevan.shark.activity.ProductDetailsActivity;
import author.pelnevan.view.FixedListView;

import java.text.DecimalFormat;

public class ProductDetailsBinder {
	ProductDetailsActivity activity;
	Productdetels product;
	/**
	 * Created on the first binding and reused on later passes, so repeated execute calls keep one
	 * reminder bound to the same view.
	 */
	RepaymentReminder tagController;
	public ProductDetailsBinder(ProductDetailsActivity activity,
			Productdetels product) {
		super();
		this.activity = activity;
		this.product = product;
	}

	private void bindViews() {
		// Stored on the activity first, because later steps and the row click listeners read the
		// product back through activity.pro.
		activity.pro = product;
		try {
			// Any status other than ONSELL disables the buy button. A null status throws and is
			// caught, leaving the button as it was.
			if (!activity.pro.getProduct().getFinalStatus()
					.equals("ONSELL")) {
				activity.button_buy.setEnabled(false);
				activity.button_buy.setTextColor(Color.WHITE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		ProductStatusIcons.control(product.getProduct(), activity.imageView_state,
				product.getProduct().getRookie(),true);
		// A non-empty activities string replaces the status icon that was just set with the
		// promotion drawable.
		if (!TextUtils.isEmpty(product.getProduct().getActivitys())) {
			activity.imageView_state
					.setImageResource(R.drawable.product_status_mm);
		}
		try {
			// One channel value shows a fixed additional-rate string in a fixed blue, plus an
			// extra label. Every other channel hides that label and shows the bonus rate instead,
			// or hides the text when there is none.
			if ("hejia_onefundnation".equals(product.getProduct().getChannel())) {
				activity.textView_additional
						.setText(activity.getResources().getString(R.string.product_yuanji));
				activity.textView_additional.setTextColor(0xFF2CA8FF);
				activity.textView_additional.setVisibility(View.VISIBLE);
				activity.textView_if_buyjuangzeng.setVisibility(View.VISIBLE);
			} else {
				activity.textView_if_buyjuangzeng.setVisibility(View.GONE);
				if (TextUtils
						.isEmpty(product.getProduct().getBonusRate())) {
					activity.textView_additional.setVisibility(View.GONE);
				} else {
					// The bonus rate is a fraction. "0.005" becomes 0.5, is formatted with five
					// decimals as "0.50000", is passed through formatBonusRate, and is then
					// wrapped as "+…%".
					DecimalFormat df = new DecimalFormat("######0.00000");
					double dv = Double.parseDouble(product.getProduct().getBonusRate()) * 100;
					String bunusText = "+"
							+ NumberFormatUtil.formatBonusRate(df
									.format(dv))
							+ "%";
						activity.textView_additional
								.setText(bunusText);
						// The text is set even when the rate is zero, but the view is then hidden,
						// so "0" shows nothing.
						if (dv == 0) {
							activity.textView_additional.setVisibility(View.GONE);
						} else {
							activity.textView_additional.setVisibility(View.VISIBLE);
						}
					activity.textView_additional.setTextColor(activity
							.getResources().getColor(R.color.main));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// The buyer count must parse as a long. A string such as "12.0" throws and leaves the
			// text unchanged. The thousands-formatted count is followed by a fixed string
			// resource.
			activity.textView_buy_details
					.setText(NumberFormatUtil.format_thousands("" + Long
							.parseLong(product.getProduct()
									.getNumberOfShoppers()))
							+ activity.getString(R.string.capital_151));
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			activity.textView_body_title.setText(product.getProduct().getName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (product.getProduct().getActivitys() != null) {
				activity.imageView_state.setVisibility(View.VISIBLE);
			} else {
				activity.imageView_state.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			DecimalFormat df = new DecimalFormat("0.00");
			// The interest rate is also a fraction: "0.065" shows as "6.50%". For CURRENT products
			// this text is replaced later by the maximum rate.
			activity.textView_number.setText(df.format(Double.parseDouble(product
					.getProduct().getInterestRate()) * 100)
					+ "%");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			activity.textView_max_day.setText(product.getProduct().getTerm());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Checks 1R through 5R in that order and uses the icon of the first level found anywhere
		// in the text; text with none of them gets the level-one icon. This block has no try, so a
		// null risk level throws out of bindViews and skips every later step.
		if (product.getProduct().getRiskLevel().indexOf("1R") != -1) {
			activity.image_resk.setImageResource(R.drawable.icon_1);
		} else if (product.getProduct().getRiskLevel().indexOf("2R") != -1) {
			activity.image_resk.setImageResource(R.drawable.icon_2);
		} else if (product.getProduct().getRiskLevel().indexOf("3R") != -1) {
			activity.image_resk.setImageResource(R.drawable.icon_3);
		} else if (product.getProduct().getRiskLevel().indexOf("4R") != -1) {
			activity.image_resk.setImageResource(R.drawable.icon_4);
		} else if (product.getProduct().getRiskLevel().indexOf("5R") != -1) {
			activity.image_resk.setImageResource(R.drawable.icon_5);
		} else  {
			activity.image_resk.setImageResource(R.drawable.icon_1);
		}
		// Builds the page addresses the activity opens later from the product serial; the
		// insurance value is passed in its string form.
		activity.url = AddressHolder.getAdress().getMoreProduct(activity,
				product.getProduct().getSerial());
		activity.saftyurl = AddressHolder.getAdress().getSafety(activity,
				product.getProduct().getSerial(),product.getProduct().getInsurance()+"");
		activity.riskurl = AddressHolder.getAdress().getRisk(activity);
		activity.mustkonwurl = AddressHolder.getAdress().getMustKnow(activity,
				product.getProduct().getSerial());
		try {
			activity.scurity_txt.setText(product.getProduct().getAcceptingBank());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			activity.textView_numberOfShoppers
					.setText(NumberFormatUtil.format_thousands("" + Long
							.parseLong(product.getProduct()
									.getNumberOfShoppers())));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (tagController == null) {
			tagController = new RepaymentReminder(activity.textView_now_start);
		}
		tagController.control(activity.pro.getProduct().getProductTags());
		// Stays 0 if parsing fails. The display amount is formatted from the float's string form,
		// so "5000" is passed on as "5000.0".
		float sdgettotalamount = 0.00f;
		try {
			sdgettotalamount = Float.parseFloat(product.getProduct()
					.getDisplayTotalAmount());
			activity.textView_amount_size.setText(NumberFormatUtil
					.format_thousands("" + sdgettotalamount));
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			DecimalFormat df = new DecimalFormat("0.00");
			Float totalamount = Float.parseFloat(product.getProduct()
					.getTotalAmount());
			Float soldamout = Float.parseFloat(product
					.getProduct().getSoldAmount());
			// The remaining amount is the absolute difference cast to int: total 10000 and sold
			// 9999.5 give 0.5, which is stored as 0. At zero, with a status other than ONSELL, the
			// remaining text is swapped for the sold-out image.
			activity.fener = (int) (java.lang.Math.abs(totalamount
					- soldamout));
			activity.text_canbuy.setText(NumberFormatUtil
					.format_thousands("" + activity.fener));
			if (activity.fener <= 0) {
				if (!product.getProduct().getFinalStatus()
						.equals("ONSELL")) {
					activity.text_canbuy.setVisibility(View.GONE);
					activity.imageView_sold_down.setVisibility(View.VISIBLE);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Inflates one row per activity entry into the activity container. Each row shows the
			// description with line breaks removed and opens that entry's link by index. A failure
			// on one row skips only that row.
			for (int i = 0; i < activity.pro.getActivity().size(); i++) {
				try {
					View view = LayoutInflater.from(activity).inflate(
							R.layout.background_layout, null);
					TextView textView_ = (TextView) view
							.findViewById(R.id.text_rate_description);
					String description = "";
					try {
						description = activity.pro.getActivity()
								.get(i).getDescription().replaceAll("\n", "");
					} catch (Exception e) {
						description = "";
						e.printStackTrace();
					}
					textView_.setText(description);

					view.setOnClickListener(new ActivityLinkClickListener(this, i));
					// The container is cleared only as the first row is added. A repeated binding
					// therefore replaces rows instead of duplicating them, while an empty list
					// leaves earlier rows in place.
					if (i == 0)
						activity.activity.removeAllViews();
					activity.activity.addView(view);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// The minimum amount is truncated to whole units: "100.9" shows as "100".
			activity.textView_start_buy
					.setText((int) Double.parseDouble(product.getProduct()
							.getMinAmount())
							+ "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			boolean rcuclar = false;
			String text = "";
			// For PRESELL, the time left is the start time minus now, in milliseconds. The first
			// label is built here, and a countdown keyed by the serial ticks every 1000 ms into
			// CountdownCallback. rcuclar is true only for this status and is passed to
			// initCuclarAlarm.
			if (product.getProduct().getFinalStatus().equals("PRESELL")) {
				long datecha = Long.parseLong(activity.pro
						.getProduct().getStartTime())
						- System.currentTimeMillis();
				try {
					Duration duration = DateUtil.getTime(datecha);
					text = duration.getHours() + " 时 " + duration.getMinutes() + " 分 " + duration.getSeconds() + " 秒";
					ProductCountdownManager.createProductTimeCount(
							activity.pro.getProduct()
									.getSerial(), datecha, 1000,
							new CountdownCallback(this));
				} catch (Exception e) {
					e.printStackTrace();
				}
				rcuclar = true;
			} else if (product.getProduct().getFinalStatus()
					.equals("ONSELL")) {
				text = "购买";
			} else if (product.getProduct().getFinalStatus()
					.equals("SOLDOUT")) {
				text = "已售完";
			} else if (product.getProduct().getFinalStatus()
					.equals("HONOUR"))
				text = "已兑付";
			try {
				activity.initCuclarAlarm(rcuclar, product);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// An unrecognised status leaves text empty, so the button keeps whatever label it
			// already had.
			if (!text.equals("")) {
				activity.button_buy.setText(text);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.cuclar.setOnClickListener(new ProductCalculatorClickListener(this));

		try {
			// CURRENT products switch the activity into QGF mode and show the return time, the
			// rules and the must-know button. The rate text is replaced with the maximum rate
			// ("0.08" shows as "8.00%"), and the earnings rules are listed in the rules layout.
			if (product.getProduct().getCategory().equals("CURRENT")) {
				activity.setIsQGF(true);
				activity.text_back_time.setVisibility(View.VISIBLE);
				activity.layout_rule.setVisibility(View.VISIBLE);

				activity.button_buymustknow.setVisibility(View.VISIBLE);
				NumberFormatUtil util = new NumberFormatUtil();
				String max = NumberFormatUtil.format_custom(
						""
								+ Double.parseDouble(product.getProduct()
										.getMaxRate()) * 100, "0.00");
				activity.textView_number.setText(max + "%");
				FixedListView listView = (FixedListView) activity.layout_rule
						.findViewById(R.id.listView1);
				EarningsRulesAdapter adapter = new EarningsRulesAdapter(
						activity);
				listView.setAdapter(adapter);
				adapter.setList(product.getProduct().getEarningsRules());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs one binding pass. It returns null, as redo and undo always do.
	 */
	public Object execute() {
		bindViews();
		return null;
	}

	public Object redo() {
		return null;
	}

	public Object undo() {
		return null;
	}

}
