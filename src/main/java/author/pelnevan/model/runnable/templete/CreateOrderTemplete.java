/*
 * Builds the POST request that creates a payment order. It gathers payment, identity and card
 * fields, a fixed Android source tag, bonus record ids and the user key as form pairs. The result
 * type is PayOrder, and the callback is a PayOrderRequestCallback built from this template, the
 * PayCallback and the context.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.controller.util.UserManager;
import author.pelnevan.controller.util.pay.PayCallback;
import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.PayOrder;
import author.pelnevan.model.runnable.callback.RequestExecutor;

import cry.xutils.MOTHED;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CreateOrderTemplete {

	public RequestExecutor<PayOrder> getTemple(Context context,
			String serial, String amount, String idCard,
			String realName, String cardNumber, String bankCardId,
			List<String> bonuses, PayCallback payCallback) {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("serial", serial));
		list.add(new BasicNameValuePair("amount", amount));
		// bankCardId is sent only when it is neither null nor empty.
		if (bankCardId != null && !bankCardId.equals(""))
			list.add(new BasicNameValuePair("bankCardId", bankCardId));
		list.add(new BasicNameValuePair("idCard", idCard));
		list.add(new BasicNameValuePair("realName", realName));
		list.add(new BasicNameValuePair("cardNumber", cardNumber));
		list.add(new BasicNameValuePair("from", "Android"));// 必需添加来源
		try {
			// Each non-null bonus adds its own bonusRecordId pair, so two bonuses give two pairs
			// with the same name. A null list throws here and is caught, leaving no bonus pairs.
			for (int i = 0; i < bonuses.size(); i++) {
				if (bonuses.get(i) != null)
					list.add(new BasicNameValuePair("bonusRecordId",bonuses.get(i)));
			}
		} catch (Exception e) {
		}

		list.add(new BasicNameValuePair("userKey",
				new UserManager().getUserKey()));
		RequestExecutor<PayOrder> temple = new RequestExecutor<PayOrder>(
				context, PayOrder.class, AddressHolder.getAdress()
						.getCreateOrderv2(), list, new PayOrderRequestCallback(
						this, payCallback, context), MOTHED.POST);
		temple.setEnable_dialog(true);
		return temple;
	}

}
