/*
 * Passes a fetched Announcements reply to its owning AnnouncementsBadgeTemplate, which loads the
 * content and updates the badge. error() does nothing, so on failure the badge stays hidden as
 * getTemplete left it.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;
import android.widget.TextView;

import author.pelnevan.model.entity.Announcements;
import author.pelnevan.model.runnable.callback.DataCallback;

class AnnouncementsCallback extends DataCallback<Announcements>
{

	final AnnouncementsBadgeTemplate owner;
	final Context context;
	final TextView badgeView;

	AnnouncementsCallback(AnnouncementsBadgeTemplate owner, Context context, TextView badgeView)
	{
		this.owner = owner;
		this.context = context;
		this.badgeView = badgeView;
	}

	@Override
	public void error()
	{
	}

	@Override
	public void getData(Announcements data)
	{
		owner.loadAnnouncementContent(context, data, badgeView);
	}

}
