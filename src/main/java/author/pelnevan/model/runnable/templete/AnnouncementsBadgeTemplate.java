/*
 * Drives an unread badge. getTemplete hides the badge and builds a GET request for announcements.
 * Its callback hands the reply to loadAnnouncementContent, which starts an AnnouncementsLoadTask.
 * loadUnreadCount starts an UnreadCountLoadTask, which shows or hides the badge from the count.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.Announcements;
import author.pelnevan.model.runnable.callback.RequestExecutor;

import cry.xutils.MOTHED;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * 公告信息是否需要红点提醒
 * 
 * @see AnnouncementsBadgeTemplate#getTemplete(android.content.Context, TextView)
 */
public class AnnouncementsBadgeTemplate
{
	final void loadAnnouncementContent(Context context, Announcements data, TextView badgeView)
	{
		new AnnouncementsLoadTask(this, data, badgeView).execute();
	}

	final void loadUnreadCount(TextView badgeView)
	{
		new UnreadCountLoadTask(this, badgeView).execute();
	}

	public RequestExecutor<Announcements> getTemplete(Context context, TextView badgeView)
	{
		// The badge is hidden first, so no old count shows while the request runs. It stays hidden
		// if the request fails.
		badgeView.setVisibility(View.GONE);
		String url = AddressHolder.getAdress().getAnnouncements();
		return new RequestExecutor<Announcements>(context, Announcements.class, url, new ArrayList<BasicNameValuePair>(),
				new AnnouncementsCallback(this, context, badgeView), MOTHED.GET);
	}
}
