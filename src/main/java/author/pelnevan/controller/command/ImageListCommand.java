/*
 * Has the execute, redo and undo shape, but the constructor stores nothing and every method
 * returns null.
 */
package author.pelnevan.controller.command;

import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ImageListCommand {
	public ImageListCommand(PullToRefreshListView listView,
			ImageView imageView) {
		super();
	}

	public Object execute() {
		return null;
	}

	public Object redo() {
		return null;
	}

	public Object undo() {
		return null;
	}

}
