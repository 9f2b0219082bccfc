/*
 * Builds a GET request for the bank cards the current user may sign, keyed by the stored user key.
 * It turns the dialog flag on and the link-error flag off, and passes the BankCardCanSignObj reply
 * to the caller's callback.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.BankCardCanSignObj;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.callback.RequestExecutor;

import cry.xutils.MOTHED;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 用户可以签约的银行卡列表任务构造工具
 */

public class CanSignBankCardTemplate {
	public RequestExecutor<BankCardCanSignObj> getTemplete(Context context, DataCallback<BankCardCanSignObj> resultCallback)
	{
		List<BasicNameValuePair> list = new ArrayList<>();
		String url = AddressHolder.getAdress().getCanSignBankCard(new UserManager().getUserKey());
		RequestExecutor<BankCardCanSignObj> runnable = new RequestExecutor<>(context, BankCardCanSignObj.class, url,list, resultCallback, MOTHED.GET);
		runnable.setEnable_dialog(true);
		// Unlike the other templates here, this one sets the link-error flag explicitly, and it
		// sets it to off.
		runnable.setEnable_LinkError(false);
		return runnable;
	}
}
