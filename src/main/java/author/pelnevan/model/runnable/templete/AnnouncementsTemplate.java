/*
 * Builds a GET request for the announcements address with no form fields. The parsed Announcements
 * goes to the caller's callback. Unlike the badge variant, it leaves all display to the caller and
 * turns on the executor's dialog flag.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.Announcements;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.callback.RequestExecutor;

import cry.xutils.MOTHED;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public class AnnouncementsTemplate
{

	public RequestExecutor<Announcements> getTemplete(Context context, DataCallback<Announcements> callback)
	{
		String url = AddressHolder.getAdress().getAnnouncements();
		RequestExecutor<Announcements> runnable = new RequestExecutor<Announcements>(context, Announcements.class, url,
				new ArrayList<BasicNameValuePair>(), callback, MOTHED.GET);
		runnable.setEnable_dialog(true);
		return runnable;
	}
}
