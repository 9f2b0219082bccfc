/*
 * Sets the show flag on each given announcement and writes it back to the database, in the
 * background. Each item is handled in its own try, so a failed update is skipped and the rest
 * still run.
 */
package author.pelnevan.model.runnable.task;

import android.os.AsyncTask;

import author.pelnevan.model.db.ModelStore;
import author.pelnevan.model.entity.table.Table_announcement;

import java.util.List;

public class MarkAnnouncementsShownTask extends AsyncTask
{
	List<Table_announcement> announcements = null;

	public MarkAnnouncementsShownTask(List<Table_announcement> announcements)
	{
		this.announcements = announcements;
	}

	private void markShown(int position)
	{
		try
		{
			Table_announcement announcement = announcements.get(position);
			announcement.setShow(true);
			ModelStore.fromDB().update(announcement);
		} catch (Exception e)
		{
		}
	}

	@Override
	protected Object doInBackground(Object[] arg0)
	{
		for (int i = 0; i < announcements.size(); i++)
		{
			markShown(i);
		}
		// The result is a fixed empty string and carries no outcome.
		return "";
	}

}
