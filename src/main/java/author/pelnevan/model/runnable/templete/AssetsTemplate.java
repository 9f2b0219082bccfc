/*
 * Builds a GET request for the current user's asset summary, keyed by the stored user key. The
 * MainActivity serves as the request context, and the Assets reply goes to the given callback.
 */
package author.pelnevan.model.runnable.templete;

import author.pelnevan.controller.command.HomeAssetsPresenter;
import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.Assets;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.callback.RequestExecutor;
import author.pelnevan.shark.activity.MainActivity;

import cry.xutils.MOTHED;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class AssetsTemplate
{

	public RequestExecutor<Assets> getTemelete(MainActivity activity, HomeAssetsPresenter presenter, DataCallback<Assets> callback)
	{
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		// The user key is read when the request is built, so a login that happens afterwards is
		// not reflected in this request.
		RequestExecutor<Assets> runnable = new RequestExecutor<Assets>(activity, Assets.class, AddressHolder.getAdress().getAssets(
				new UserManager().getUserKey()), list, callback, MOTHED.GET);
		return runnable;
	}
}
