package author.pelnevan.controller.adapter;

import java.util.List;

import author.pelnevan.model.runnable.task.MarkAnnouncementsShownTask;

/**
 * {@link MarkAnnouncementsShownTask} that notifies {@link #adapter} when done.
 *
 */
class NotifyListTask extends MarkAnnouncementsShownTask {
	//Field(s)
	/**
	 * Reference to the implementing adapter.
	 */
	final AnnouncementAdapter adapter;
	
	//Reference to above - - - - - - - - - - - - - - - - -
	NotifyListTask(final AnnouncementAdapter adapter, final List items) {
		super(items);
		this.adapter = adapter;
	}
	
	//Method(s)
	@Override
	protected void onPostExecute(Object result) {
		// The base completion work runs first; the refresh then redraws rows with whatever that
		// task changed.
		super.onPostExecute(result);
		adapter.notifyDataSetChanged();
	}
}
