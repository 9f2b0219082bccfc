package author.pelnevan.shark.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import author.pelnevan.controller.util.UserManager;
import author.pelnevan.controller.util.pay.LianlianPayHelper;
import author.pelnevan.model.entity.BankCardCanSignObj;
import author.pelnevan.model.entity.BankSign;
import author.pelnevan.model.entity.MsgObj;
import author.pelnevan.model.entity.payBankInfo;
import author.pelnevan.model.entity.paymentInfo;
import author.pelnevan.model.entity.user;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.templete.AccountCallback;
import author.pelnevan.model.runnable.templete.AccountTemplete;
import author.pelnevan.model.runnable.templete.BackBankCardTemplete;
import author.pelnevan.model.runnable.templete.BankSignTemplete;
import author.pelnevan.model.runnable.templete.CanSignBankCardTemplate;
import author.pelnevan.shark.R;
import author.pelnevan.view.HideText;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a new bank card. The banks that can be bound are listed; the holder, identity and card
 * number go to the server, its payment info to the pay SDK, and the SDK's result back to the
 * server, which adds the card.
 */
public class AddBankActivity extends BaseActivity
{
	HideText ed_name;
	HideText ed_sfz;
	TextView ed_card;
	ListView list_bank;
	TextView bank_null_text;
	Button button_banksign;

	/**
	 * A verified user binds cards in their own name only, so name and identity are fixed.
	 */
	private void initUser()
	{
		showOwnIdentity(ed_name, ed_sfz);
	}

	/**
	 * Fills a verified user's own name and identity (the unmasked values when the server sent
	 * them), masked and fixed, and returns true. For a user who is not verified the fields are
	 * left alone and false is returned. BuyActivity uses it for a new card as well.
	 */
	static boolean showOwnIdentity(HideText ed_name, HideText ed_sfz)
	{
		String realName = "";
		String idCard = "";
		try
		{
			user u = new UserManager().getUser();
			realName = original(u.getRealNameOriginal(), u.getRealName());
			idCard = original(u.getIdCardOriginal(), u.getIdCard());
		} catch (Exception e)
		{
		}
		if (realName.equals("") || idCard.equals(""))
			return false;
		ed_name.setText(realName);
		ed_name.setHide();
		ed_sfz.setText(idCard);
		ed_sfz.setHideCardNumber();
		ed_name.setEnabled(false);
		ed_sfz.setEnabled(false);
		return true;
	}

	/**
	 * The unmasked value when the server sent one, else the plain one; null counts as "".
	 */
	private static String original(String original, String plain)
	{
		if (original != null && !original.equals(""))
			return original;
		return plain == null ? "" : plain;
	}

	/**
	 * Toasts the first of a new card's holder, identity and number that is empty; true when all
	 * three are filled. BuyActivity checks a new card the same way.
	 */
	static boolean cardFieldsFilled(BaseActivity activity, String realName, String idCard, String cardNumber)
	{
		if (realName.equals(""))
		{
			activity.Toast("请输入真实姓名");
			return false;
		}
		if (idCard.equals(""))
		{
			activity.Toast("请输入身份证号");
			return false;
		}
		if (cardNumber.equals(""))
		{
			activity.Toast("请输入银行卡号");
			return false;
		}
		return true;
	}

	private void initview()
	{
		ed_name = (HideText) findViewById(R.id.ed_name);
		ed_sfz = (HideText) findViewById(R.id.ed_sfz);
		ed_card = (TextView) findViewById(R.id.ed_card);
		list_bank = (ListView) findViewById(R.id.list_bank);
		bank_null_text = (TextView) findViewById(R.id.bank_null_text);
		button_banksign = (Button) findViewById(R.id.button_banksign);
		bank_null_text.setVisibility(View.GONE);
	}

	/**
	 * One row per bank: its name, and its limit or that it is unavailable.
	 */
	final void showBanks(List<payBankInfo> banks)
	{
		List<String> rows = new ArrayList<String>();
		if (banks != null)
			for (payBankInfo bank : banks)
			{
				String row = "" + bank.getBankName();
				if ("false".equals(bank.getUseable()))
					row += "  (" + getResources().getString(R.string.txt_temporarily_unavailable) + ")";
				else if (bank.getMaxPayInfo() != null && !bank.getMaxPayInfo().equals(""))
					row += "  " + bank.getMaxPayInfo();
				rows.add(row);
			}
		list_bank.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
		bank_null_text.setVisibility(rows.size() == 0 ? View.VISIBLE : View.GONE);
	}

	private void initdata()
	{
		new CanSignBankCardTemplate().getTemplete(this, new DataCallback<BankCardCanSignObj>()
		{
			@Override
			public void getData(BankCardCanSignObj obj)
			{
				showBanks(obj.getBankList());
			}

			@Override
			public void error()
			{
				showBanks(null);
			}
		}).execute();
	}

	/**
	 * Asks the server to start binding, then hands its payment info to the pay SDK.
	 */
	final void sign()
	{
		final String realName = ed_name.getRealText().trim();
		final String idCard = ed_sfz.getRealText().trim();
		final String cardNumber = ed_card.getText().toString().replace(" ", "");
		if (!cardFieldsFilled(this, realName, idCard, cardNumber))
			return;
		button_banksign.setEnabled(false);
		new BankSignTemplete().getTemplete(this, idCard, realName, cardNumber, new DataCallback<BankSign>()
		{
			@Override
			public void getData(BankSign sign)
			{
				if (sign.getPaymentInfo() == null)
				{
					error();
					return;
				}
				pay(sign.getPaymentInfo(), cardNumber);
			}

			@Override
			public void error()
			{
				Toast("绑卡失败，请稍后再试");
			}

			@Override
			protected void end()
			{
				button_banksign.setEnabled(true);
			}
		}).execute();
	}

	/**
	 * The SDK reports a success through sBackGetInfo; that result goes back to the server under
	 * the binding's order number.
	 */
	final void pay(final paymentInfo info, String cardNumber)
	{
		new LianlianPayHelper()
		{
			@Override
			protected void sBackGetInfo(String result)
			{
				super.sBackGetInfo(result);
				confirm(info.getNo_order(), result);
			}
		}.onCreate(this, info, cardNumber);
	}

	/**
	 * Once the card is added the stored user is refreshed, since binding also verifies the name
	 * and identity.
	 */
	final void confirm(String orderNumber, String result)
	{
		try
		{
			new BackBankCardTemplete().getTemplete(this, orderNumber, result, new DataCallback<MsgObj>()
			{
				@Override
				public void getData(MsgObj obj)
				{
					new AccountTemplete().getTemplete(getApplicationContext(), new UserManager().getUserKey(),
							new AccountCallback(getApplicationContext())).execute();
					Toast("银行卡绑定成功");
					finish();
				}

				@Override
				public void error()
				{
					Toast("绑卡失败，请稍后再试");
				}
			}).execute();
		} catch (Exception e)
		{
			// The SDK's result was not a JSON object.
			e.printStackTrace();
			Toast("绑卡失败，请稍后再试");
		}
	}

	@Override
	public void OnClick(View v)
	{
		super.OnClick(v);
		switch (v.getId())
		{
		case R.id.button_banksign:
			sign();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_bank);
		initview();
		initUser();
		initdata();
	}

}
