/*
 * Runs the unread-announcement count task. When it finishes, it shows the count on the badge, or
 * hides the badge if the count is zero.
 */
package author.pelnevan.model.runnable.templete;

import android.view.View;
import android.widget.TextView;

import author.pelnevan.model.runnable.task.CountUnreadAnnouncementsTask;

class UnreadCountLoadTask extends CountUnreadAnnouncementsTask
{

	final AnnouncementsBadgeTemplate owner;
	final TextView badgeView;

	UnreadCountLoadTask(AnnouncementsBadgeTemplate owner, TextView badgeView)
	{
		super();
		this.owner = owner;
		this.badgeView = badgeView;
	}

	@Override
	protected void onPostExecute(Integer result)
	{
		super.onPostExecute(result);
		try
		{
			// A count of 3 makes the badge visible with the text "3", and 0 hides it. A null
			// result fails on unboxing, and the catch leaves the badge as it was.
			if (result != 0)
			{
				badgeView.setVisibility(View.VISIBLE);
				badgeView.setText(result + "");
			} else
			{
				badgeView.setVisibility(View.GONE);
			}
		} catch (Exception e)
		{
		}
	}
}
