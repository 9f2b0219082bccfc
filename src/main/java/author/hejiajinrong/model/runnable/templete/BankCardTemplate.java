package author.hejiajinrong.model.runnable.templete;

import android.content.Context;

import author.hejiajinrong.controller.util.UserManager;
import author.hejiajinrong.model.config.AddressHolder;
import author.hejiajinrong.model.entity.BankCardObj;
import author.hejiajinrong.model.runnable.callback.DataCallback;
import author.hejiajinrong.model.runnable.callback.RequestExecutor;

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
		String url = AddressHolder.getAdress().getBankCard(new UserManager().getUserKey());
		RequestExecutor<BankCardObj> runnable = new RequestExecutor<>(context, BankCardObj.class, url,new ArrayList<BasicNameValuePair>(), resultCallback, MOTHED.GET);
		runnable.setEnable_dialog(is_dialog);
		return runnable;
	}
}
