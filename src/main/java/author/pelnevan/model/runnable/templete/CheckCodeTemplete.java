/*
 * Builds the GET request that fetches a check code for a phone number. It returns the configured
 * executor, and the result is delivered to the callback passed in.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.CheckCode;

import cry.xutils.MOTHED;

import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.callback.RequestExecutor;

import java.util.ArrayList;

public class CheckCodeTemplete
{
	public RequestExecutor<CheckCode> getTemplete(Context context, long phone, DataCallback<CheckCode> callback)
	{
		// The phone number goes into the request through the address holder's check-code URL. An
		// empty list fills the executor's list argument.
		RequestExecutor<CheckCode> executor = new RequestExecutor<>(
				context,
				CheckCode.class,
				AddressHolder.getAdress().getCheckCode(phone),
				new ArrayList<>(),
				callback,MOTHED.GET
		);
		// Turns on the executor's dialog flag and turns off its link-error dialog flag for this
		// request.
		executor.setEnable_dialog(true);
		executor.setEnable_LinkErrorDialog(false);
		return executor;
	}

}
