package author.pelnevan.shark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import author.pelnevan.controller.command.BankCardSelectTask;
import author.pelnevan.controller.command.BankListLoader;
import author.pelnevan.controller.command.IncomeCalcTask;
import author.pelnevan.controller.command.JuanzengIncomeTask;
import author.pelnevan.controller.command.ShowBankCardCommand;
import author.pelnevan.controller.locus.purchase.PurchaseForm;
import author.pelnevan.controller.util.NumberFormatUtil;
import author.pelnevan.controller.util.pay.PayCallback;
import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.BankCardCanSignObj;
import author.pelnevan.model.entity.BankCardObj;
import author.pelnevan.model.entity.ListDialogItem;
import author.pelnevan.model.entity.bankcards;
import author.pelnevan.model.entity.payBankInfo;
import author.pelnevan.model.entity.product.detels.product;
import author.pelnevan.model.entity.redenvelop.RedEnvelope;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.templete.BankCardTemplate;
import author.pelnevan.model.runnable.templete.CanSignBankCardTemplate;
import author.pelnevan.model.runnable.templete.CreateOrderTemplete;
import author.pelnevan.shark.R;
import author.pelnevan.view.HideText;
import author.pelnevan.view.dialog.ListWheelDialog;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * Buys one product. The product comes as JSON in the _product extra. The user types an amount,
 * pays with a saved card or, for a first purchase, types the card and identity, and the order's
 * payment page then opens in WebActivity.
 */
public class BuyActivity extends BaseActivity
{
	public static final String _product = "_product";
	public static final String _canbuy = "_canbuy";
	public static final String _rookie = "_rookie";
	public static final String _RednvelopTake = "_RednvelopTake";

	PurchaseForm entity = new PurchaseForm();

	/**
	 * The amount still on sale, in whole yuan. 0 means unknown, and then only the server checks
	 * the upper bound.
	 */
	long canbuy = 0;
	boolean rookie = false;
	boolean rednvelopTake = false;

	public PurchaseForm getEntity_buyActivity()
	{
		return entity;
	}

	/**
	 * Shows a saved card: its holder, identity and number are filled in by the caller and can only
	 * be looked at.
	 */
	public void look()
	{
		entity.getEd_name().setEnabled(false);
		entity.getEd_sfz().setEnabled(false);
		entity.getEd_card().setEnabled(false);
		entity.getLinearLayout_name_sfz().setVisibility(View.VISIBLE);
		entity.getTextView_cardnum_info().setVisibility(View.GONE);
	}

	/**
	 * Switches to a new card: the number is typed in. A verified user's own name and identity are
	 * shown masked and fixed; otherwise both are typed in too.
	 */
	public void unlook()
	{
		entity.getEd_card().setText("");
		entity.getEd_card().setEnabled(true);
		entity.getTextView_cardnum_info().setVisibility(View.VISIBLE);
		entity.getLinearLayout_name_sfz().setVisibility(View.VISIBLE);

		if (!AddBankActivity.showOwnIdentity(entity.getEd_name(), entity.getEd_sfz()))
		{
			entity.getEd_name().setText("");
			entity.getEd_sfz().setText("");
			entity.getEd_name().setEnabled(true);
			entity.getEd_sfz().setEnabled(true);
		}
	}

	private void initIntentData()
	{
		try
		{
			entity.data.product = JSON.parseObject(getIntent().getStringExtra(_product), product.class);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			canbuy = Long.parseLong(getIntent().getStringExtra(_canbuy));
		} catch (Exception e)
		{
		}
		rookie = getIntent().getBooleanExtra(_rookie, false);
		rednvelopTake = getIntent().getBooleanExtra(_RednvelopTake, false);
	}

	private void initView()
	{
		entity.setTitle((TextView) findViewById(R.id.title));
		entity.setTextView_productName((TextView) findViewById(R.id.textView_productName));
		entity.setText_buy((TextView) findViewById(R.id.textView_buy));
		entity.setEd_amount((EditText) findViewById(R.id.ed_amount));
		entity.setTextView_if_income((TextView) findViewById(R.id.textView_if_income));
		entity.setIncome((TextView) findViewById(R.id.income));
		entity.setLayout_juanzeng((LinearLayout) findViewById(R.id.layout_juanzeng));
		entity.setTextView_juanzeng_income((TextView) findViewById(R.id.textView_juanzeng_income));
		entity.setLine_bank((LinearLayout) findViewById(R.id.line_bank));
		entity.setBank_title((TextView) findViewById(R.id.title_bank));
		entity.setImage_bank((ImageView) findViewById(R.id.image_bank));
		entity.setText_bank((TextView) findViewById(R.id.text_bank));
		entity.setLimit((TextView) findViewById(R.id.text_limit));
		entity.setLinearLayout_name_sfz((LinearLayout) findViewById(R.id.linearLayout_name_sfz));
		entity.setLinear_name((LinearLayout) findViewById(R.id.linear_name));
		entity.setEd_name((HideText) findViewById(R.id.ed_name));
		entity.setLinear_sfz((LinearLayout) findViewById(R.id.linear_sfz));
		entity.setEd_sfz((HideText) findViewById(R.id.ed_sfz));
		entity.setEd_card((EditText) findViewById(R.id.ed_card));
		entity.setTextView_cardnum_info((TextView) findViewById(R.id.textView_cardnum_info));
		entity.setCheckbox((CheckBox) findViewById(R.id.checkbox));
		entity.setButton_next((Button) findViewById(R.id.button_next));

		entity.getTitle().setText("购买");
		entity.getImage_bank().setVisibility(View.GONE);
		entity.getBank_title().setText("银行");
		entity.getText_bank().setText("");
		entity.getLimit().setText("");
		entity.getCheckbox().setChecked(true);
		entity.data.agreed = true;
		// Until the cards arrive the form asks for a new card.
		unlook();
	}

	/**
	 * Product name, remaining amount, minimum and term. Each line has its own guard, so one bad
	 * field does not blank the others.
	 */
	private void initProduct()
	{
		product p = entity.data.product;
		try
		{
			entity.data.title = p.getName();
			entity.getTextView_productName().setText(rookie ? p.getName() + "（新手专享）" : p.getName());
		} catch (Exception e)
		{
		}
		try
		{
			if (canbuy > 0)
				entity.getText_buy().setText("可购买金额 " + NumberFormatUtil.format_thousands("" + canbuy) + " 元");
			else
				entity.getText_buy().setText("");
		} catch (Exception e)
		{
		}
		try
		{
			entity.getEd_amount().setHint("起投金额 " + NumberFormatUtil.format_thousands(p.getMinAmount()) + " 元");
		} catch (Exception e)
		{
		}
		try
		{
			entity.getTextView_if_income().setText("预期收益（" + p.getTerm() + "天，元）");
		} catch (Exception e)
		{
		}
		entity.getLayout_juanzeng().setVisibility(
				"true".equals(entity.data.juanzengFlag) ? View.VISIBLE : View.GONE);
		onAmountChanged("");
	}

	private void initListener()
	{
		entity.getEd_amount().addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				onAmountChanged(s.toString().trim());
			}
		});
		entity.getCheckbox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				entity.data.agreed = isChecked;
			}
		});
	}

	/**
	 * Recomputes the expected income for the typed amount; an empty field counts as 0.
	 */
	final void onAmountChanged(String amount)
	{
		entity.data.amount = amount;
		String value = amount.equals("") ? "0" : amount;
		new IncomeCalcTask(entity, value).execute();
		if (entity.getLayout_juanzeng().getVisibility() == View.VISIBLE)
			new JuanzengIncomeTask(entity, value).execute();
	}

	/**
	 * Saved cards first; the banks a new card may belong to come afterwards.
	 */
	private void initdata()
	{
		new BankCardTemplate().getTemplete(this, true, new DataCallback<BankCardObj>()
		{
			@Override
			public void getData(BankCardObj obj)
			{
				List<bankcards> cards = obj.getBankcards();
				if (obj.getPayBankInfo() != null)
					entity.data.banks = obj.getPayBankInfo();
				showCards(cards == null ? new ArrayList<bankcards>() : cards);
				loadBanks();
			}

			@Override
			public void error()
			{
				showCards(new ArrayList<bankcards>());
			}
		}).execute();
	}

	final void showCards(List<bankcards> cards)
	{
		try
		{
			new ShowBankCardCommand(this, cards).execute();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Replaces the banks from the card list with the bindable ones; on failure the first list
	 * stays.
	 */
	final void loadBanks()
	{
		new CanSignBankCardTemplate().getTemplete(this, new DataCallback<BankCardCanSignObj>()
		{
			@Override
			public void getData(BankCardCanSignObj obj)
			{
				if (obj.getBankList() != null)
					entity.data.banks = obj.getBankList();
			}

			@Override
			public void error()
			{
			}
		}).execute();
	}

	/**
	 * Cards and banks in one wheel; turning it applies the row at once.
	 */
	final void showBankList()
	{
		if (entity.data.cards == null)
			entity.data.cards = new ArrayList<bankcards>();
		if (entity.data.banks == null)
			entity.data.banks = new ArrayList<payBankInfo>();
		List<ListDialogItem> items;
		try
		{
			items = new BankListLoader(this, entity).execute();
		} catch (Exception e)
		{
			e.printStackTrace();
			return;
		}
		if (items.size() == 0)
		{
			Toast("暂无可选的银行");
			return;
		}
		ListWheelDialog dialog = new ListWheelDialog(this, items);
		dialog.setOnWheelSelectListener(new ListWheelDialog.OnWheelSelectListener()
		{
			@Override
			public void Whitch(int position, ListDialogItem item)
			{
				new BankCardSelectTask(position, item, BuyActivity.this).execute();
			}
		});
		dialog.setBackGroundClickListener(null, true);
		dialog.show();
	}

	/**
	 * The ids of the envelopes picked on the live RedEnvelopeActivity, or none when the purchase
	 * did not start there.
	 */
	final List<String> getBonuses()
	{
		List<String> ids = new ArrayList<String>();
		if (!rednvelopTake)
			return ids;
		try
		{
			RedEnvelopeActivity page = getSharkApplocation().getActivity(RedEnvelopeActivity.class);
			for (RedEnvelope envelope : page.getNvelops())
				ids.add(envelope.getId());
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return ids;
	}

	/**
	 * The saved card to pay with, or "" for a new card. A choice in the wheel wins over the first
	 * card shown.
	 */
	final String getBankCardId()
	{
		String id = entity.data.selectedId != null ? entity.data.selectedId : entity.data.cardId;
		return id == null ? "" : id;
	}

	/**
	 * Checks the form and places the order; the payment page follows in PayCallback.
	 */
	final void buy()
	{
		if (entity.data.product == null)
		{
			Toast("产品信息有误，请返回重试");
			return;
		}
		String amount = entity.getEd_amount().getText().toString().trim();
		long value;
		try
		{
			value = Long.parseLong(amount);
		} catch (Exception e)
		{
			Toast("请输入购买金额");
			return;
		}
		try
		{
			double min = Double.parseDouble(entity.data.product.getMinAmount());
			if (value < min)
			{
				Toast("购买金额不能低于起投金额 " + NumberFormatUtil.format_thousands(entity.data.product.getMinAmount()) + " 元");
				return;
			}
		} catch (Exception e)
		{
		}
		if (canbuy > 0 && value > canbuy)
		{
			Toast("购买金额不能超过可购买金额 " + canbuy + " 元");
			return;
		}
		if (rednvelopTake)
		{
			try
			{
				int cash = getSharkApplocation().getActivity(RedEnvelopeActivity.class).getCash();
				if (value < cash)
				{
					Toast("使用所选红包需投资不少于 " + cash + " 元");
					return;
				}
			} catch (Exception e)
			{
			}
		}
		if ("false".equals(entity.data.useable))
		{
			Toast("所选银行暂不可用，请选择其他银行");
			return;
		}
		String bankCardId = getBankCardId();
		String cardNumber = entity.getEd_card().getText().toString().replace(" ", "");
		String realName = entity.getEd_name().getRealText().trim();
		String idCard = entity.getEd_sfz().getRealText().trim();
		if (bankCardId.equals("") && !AddBankActivity.cardFieldsFilled(this, realName, idCard, cardNumber))
			return;
		if (!entity.data.agreed)
		{
			Toast("请阅读并同意购买须知");
			return;
		}
		entity.data.amount = amount;
		entity.data.cardNumber = cardNumber;
		entity.getButton_next().setEnabled(false);
		new CreateOrderTemplete().getTemple(this, entity.data.product.getSerial(), amount, idCard,
				realName, cardNumber, bankCardId, getBonuses(), new PayCallback()
				{
					@Override
					public void payRequestUrl(String url)
					{
						openPayPage(url);
					}

					@Override
					public void comfirmPayUrl(String url)
					{
						openPayPage(url);
					}

					@Override
					public void end()
					{
						try
						{
							entity.getButton_next().setEnabled(true);
						} catch (Exception e)
						{
						}
					}
				}).execute();
	}

	/**
	 * The order exists now, so this screen is done once its payment page is open.
	 */
	final void openPayPage(String url)
	{
		startActivity(new Intent(this, WebActivity.class).putExtra(WebActivity._url, url)
				.putExtra(WebActivity._title, "支付"));
		finish();
	}

	@Override
	public void OnClick(View v)
	{
		super.OnClick(v);
		switch (v.getId())
		{
		case R.id.line_bank:
			showBankList();
			break;
		case R.id.button_xieyi:
			try
			{
				startActivity(new Intent(this, WebActivity.class).putExtra(WebActivity._url,
						AddressHolder.getAdress().getMustKnow(this, entity.data.product.getSerial()))
						.putExtra(WebActivity._title, "购买须知"));
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			break;
		case R.id.button_next:
			buy();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buy);
		initIntentData();
		initView();
		initProduct();
		initListener();
		initdata();
	}

}
