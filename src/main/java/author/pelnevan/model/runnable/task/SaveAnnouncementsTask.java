/*
 * Stores only the first announcement in the list, in the background, and ignores any others. It
 * looks for a stored row with the same createDate. If there is none it saves a new row; otherwise
 * it updates that row.
 */
package author.pelnevan.model.runnable.task;

import android.os.AsyncTask;
import android.util.Log;

import author.pelnevan.model.db.ModelStore;
import author.pelnevan.model.entity.Announcements;
import author.pelnevan.model.entity.table.Table_announcement;

import java.util.List;

public class SaveAnnouncementsTask extends AsyncTask<String, String, String>
{
	final String TAG = this.getClass().getSimpleName();
	Announcements announcements;

	public SaveAnnouncementsTask(Announcements announcements)
	{
		this.announcements = announcements;
	}

	@Override
	protected String doInBackground(String... params)
	{
		List<Table_announcement> list = announcements.getAnnouncements();
		// An empty list stores nothing.
		if (list.size() > 0)
		{
			Table_announcement oldItem = null;
			try
			{
				// A failed lookup leaves oldItem null, so the item is then saved as new.
				oldItem = ModelStore.fromDB().selector(Table_announcement.class).where("createDate", "=", list.get(0).getCreateDate()).findFirst();
			} catch (Exception e1)
			{
			}
			if (oldItem == null)
			{
				try
				{
					ModelStore.fromDB().save(list.get(0));
				} catch (Exception e)
				{
					e.printStackTrace();
					Log.e(TAG, e.toString());
				}
			} else
			{
				try
				{
					// Copying id, show and deleted from the stored row makes the update overwrite
					// that row while keeping its show and deleted flags.
					list.get(0).setId(oldItem.getId());
					list.get(0).setShow(oldItem.isShow());
					list.get(0).setDeleted(oldItem.isDeleted());
					ModelStore.fromDB().update(list.get(0));
				} catch (Exception e)
				{
					e.printStackTrace();
					Log.e(TAG, e.toString());
				}
			}
		}
		return null;
	}

}
