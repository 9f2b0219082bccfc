/*
 * Extends the announcement save task so that, once saving finishes, the owning badge template
 * starts the unread count for the same badge view.
 */
package author.pelnevan.model.runnable.templete;

import android.widget.TextView;

import author.pelnevan.model.entity.Announcements;
import author.pelnevan.model.runnable.task.SaveAnnouncementsTask;

class AnnouncementsLoadTask extends SaveAnnouncementsTask
{

	final AnnouncementsBadgeTemplate owner;
	final TextView badgeView;

	AnnouncementsLoadTask(AnnouncementsBadgeTemplate owner, Announcements data, TextView badgeView)
	{
		// The data goes to the base save task; only the owner and badge view are kept here.
		super(data);
		this.owner = owner;
		this.badgeView = badgeView;
	}

	/**
	 * The base save handling runs first; the unread count starts only after that.
	 */
	@Override
	protected void onPostExecute(String result)
	{
		super.onPostExecute(result);
		owner.loadUnreadCount(badgeView);
	}

}
