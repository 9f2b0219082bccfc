/*
 * Counts, in the background, the stored announcements whose show flag is false; the params are
 * ignored.
 */
package author.pelnevan.model.runnable.task;

import android.os.AsyncTask;

import author.pelnevan.model.db.ModelStore;
import author.pelnevan.model.entity.table.Table_announcement;

import java.util.List;

public class CountUnreadAnnouncementsTask extends AsyncTask<Integer, Integer, Integer>
{
	@Override
	protected Integer doInBackground(Integer[] params)
	{
		int total = 0;
		try
		{
			// If the query fails, the exception is swallowed and the count stays 0.
			List<Table_announcement> list = ModelStore.fromDB().findAll(Table_announcement.class);
			for (int i = 0; i < list.size(); i++)
			{
				// Entries whose flag cannot be read count as unread
				boolean isRead = false;
				try
				{
					isRead = list.get(i).isShow();
				} catch (Exception e)
				{
				}
				if (!isRead)
					total++;
			}
		} catch (Exception e)
		{
		}
		// Example: three rows with show set to true, false and false give 2.
		return total;
	}
}
