// Stand-in for the kankan Android wheel widget: the source of a wheel's item views.
package kankan.wheel.widget.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter
{
	int getItemsCount();

	/** The view of item index; convertView is an earlier item view to reuse, or null. */
	View getItem(int index, View convertView, ViewGroup parent);

	/** The view for a row above the first or below the last item; may be null. */
	View getEmptyItem(View convertView, ViewGroup parent);

	void registerDataSetObserver(DataSetObserver observer);

	void unregisterDataSetObserver(DataSetObserver observer);
}
