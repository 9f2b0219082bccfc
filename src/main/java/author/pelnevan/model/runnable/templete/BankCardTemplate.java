/*
 * Builds a GET request executor for the user's bank card list. The reply is parsed as BankCardObj
 * and passed to the caller's callback.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.BankCardObj;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.callback.RequestExecutor;

import cry.xutils.MOTHED;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * 银行卡列表任务构造工具
 */

public class BankCardTemplate {
	/**
	 * The caller chooses whether a dialog is shown; the user key goes into the URL of a GET.
	 */
	public RequestExecutor<BankCardObj> getTemplete(Context context,boolean is_dialog, DataCallback<BankCardObj> resultCallback)
	{
		// The user key is read when the executor is built, so an exception from UserManager
		// reaches the caller.
		String url = AddressHolder.getAdress().getBankCard(new UserManager().getUserKey());
		RequestExecutor<BankCardObj> runnable = new RequestExecutor<>(context, BankCardObj.class, url,new ArrayList<BasicNameValuePair>(), resultCallback, MOTHED.GET);
		// Unlike most templates here, the dialog flag comes straight from the caller.
		runnable.setEnable_dialog(is_dialog);
		return runnable;
	}
}
