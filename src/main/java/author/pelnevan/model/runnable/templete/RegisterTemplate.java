/*
 * Abstract builder for the registration request. Subclasses supply registersuccess, which
 * RegisterCallback2 calls after a status "0" reply has been saved. getTemplete reads the
 * UMENG_CHANNEL meta-data from the app manifest as the referee. It then posts the referee with
 * mobile, password, the yanzhengma value as code and a fixed os of Android, with the dialog flag
 * on.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.MsgObj;
import author.pelnevan.model.runnable.callback.RequestExecutor;

import cry.xutils.MOTHED;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 注册任务构造工具
 */

public abstract class RegisterTemplate {
	public abstract void registersuccess();

	/**
	 * 获得友盟渠道id
	 */
	private String getUmengType(Context context) {

		ApplicationInfo appInfo;
		String umengType = "";
		try {
			PackageManager pm = context.getPackageManager();
			appInfo = pm.getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			// If the meta-data bundle is missing or the lookup throws, the exception is swallowed
			// and the empty referee is returned. A bundle without the key gives null instead.
			umengType = appInfo.metaData.getString("UMENG_CHANNEL");
		} catch (Exception e) {
		}
		return umengType;
	}


	public RequestExecutor<MsgObj> getTemplete(Context context, String mobile, String password, String yanzhengma)
	{
		String referee = getUmengType(context);

		List<BasicNameValuePair> nameValuePairs = new ArrayList<>();
		nameValuePairs.add(new BasicNameValuePair("mobile", mobile));//mobile
		nameValuePairs.add(new BasicNameValuePair("password", password));//password
		nameValuePairs.add(new BasicNameValuePair("code", yanzhengma));//code
		nameValuePairs.add(new BasicNameValuePair("os", "Android"));
		nameValuePairs.add(new BasicNameValuePair("referee", referee));

		// The callback is fixed to RegisterCallback2, so callers pass none and learn of success
		// only through registersuccess.
		RequestExecutor<MsgObj> runnable=new RequestExecutor<>(context,MsgObj.class, AddressHolder.getAdress().getRegister(), nameValuePairs, new RegisterCallback2(this,context), MOTHED.POST);
		runnable.setEnable_dialog(true);
		return runnable;
	}

}
