/*
 * Builds a GET executor whose address comes from getRegister with a long time value, with MsgObj
 * as the result type and the caller's callback passed through.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.MsgObj;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.callback.RequestExecutor;

import cry.xutils.MOTHED;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class RegisterMsgTemplete {

	public RequestExecutor<MsgObj> getTemplete(Context context, long time,
			DataCallback<MsgObj> runnable) {
		// The same address builder serves RegisterTemplete, which passes a mobile number instead
		// of a time.
		RequestExecutor<MsgObj> request = new RequestExecutor<MsgObj>(context,
				MsgObj.class,
				AddressHolder.getAdress().getRegister(time),
				new ArrayList<NameValuePair>(), runnable, MOTHED.GET);
		request.setEnable_dialog(true);
		request.setEnable_LinkErrorDialog(false);
		return request;
	}

}
