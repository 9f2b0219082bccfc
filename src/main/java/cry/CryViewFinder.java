/*
 * Looks up views by id in either an Activity or a root View, whichever the constructor got, with
 * an optional parent id that narrows the search.
 */
package cry;

import android.app.Activity;
import android.content.Context;
import android.view.View;

final class CryViewFinder
{
	private Activity	activity;
	private View		view;

	public CryViewFinder( Activity activity )
	{
		this.activity = activity;
	}

	public CryViewFinder( View view )
	{
		this.view = view;
	}

	public View findViewById( int id )
	{
		// A root view wins over an activity; with neither set, the result is null.
		return this.view != null ? this.view.findViewById( id ) : this.activity != null ? this.activity.findViewById( id ) : null;
	}

	// Searches inside the parent view when a parent id is given and found
	public View findViewById( int id, int parentId )
	{
		View parentView = null;
		// Ids of zero or below skip the parent lookup, and a parent id that finds no view falls
		// back to searching the whole root.
		if ( parentId > 0 ) parentView = findViewById( parentId );
		if ( parentView != null ) return parentView.findViewById( id );
		return findViewById( id );
	}

	public View findViewByInfo( CryViewInfo info )
	{
		return findViewById( info.value, info.parentId );
	}

	public Context getContext()
	{
		return this.view != null ? this.view.getContext() : this.activity != null ? this.activity : null;
	}
}
