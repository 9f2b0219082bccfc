package author.pelnevan.controller.adapter;

import android.view.View;

import cry.dialog.AAlertDialog;

/**
 * Listener to delete this item(view) after the user confirms.
 *
 */
class DeleteLongClickListener2 implements View.OnLongClickListener {
	//Field(s)
	/**
	 * Delete the view by this.
	 */
	final View itemView;
	/**
	 * Reference to the implementing adapter.
	 */
	final AnnouncementAdapter adapter;
	/**
	 * Position in list.
	 */
	final int position;
	
	//Reference to above - - - - - - - - - - - - - - - - -
	DeleteLongClickListener2(final AnnouncementAdapter adapter, final int position, final View itemView) {
		this.adapter = adapter;
		this.position = position;
		this.itemView = itemView;
	}
	
	//Method(s)
	@Override
	public boolean onLongClick(final View v) {
		final AAlertDialog dialog;
		
		dialog = new AAlertDialog(adapter.context);
		final DeleteConfirmListener2 listener;
		
		listener = new DeleteConfirmListener2(this);
		// Cancel has no listener and only closes the dialog, so only the right button leads to
		// removal, through DeleteConfirmListener2.
		dialog.setMessage("删除？")
			  .setLeftButton("取消", null)
			  .setRightButton("删除", listener)
			  .show();
		// Returning false leaves the long press unconsumed, so a click listener on the same view
		// can still fire when the finger lifts.
		return false;
	}
}
