/*
 * Deletes every row of the local announcement table through the xUtils database opened with the
 * app's DAO config. Errors are logged and swallowed, and execute returns false whether or not the
 * delete succeeded.
 */
package author.pelnevan.controller.command;

import android.content.Context;
import android.util.Log;

import author.pelnevan.model.entity.table.Table_local_announcement;
import author.pelnevan.model.db.ModelStore;

import org.xutils.x;

public class ClearAnnouncementTask {
	final String tag = getClass().getSimpleName();
	Context appContext;

	public ClearAnnouncementTask(Context context) {
		// Keeps the application context, so the task does not hold on to a caller's Activity.
		this.appContext = context.getApplicationContext();
	}

	public Boolean execute() {
		try {
			x.getDb(ModelStore.daoConfig)
					.delete(Table_local_announcement.class);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(tag, e.toString());
		}
		Log.d(tag, tag + "execute finish");
		return false;
	}

	public Boolean redo() {
		return false;
	}

	public Boolean undo() {
		return false;
	}
}
