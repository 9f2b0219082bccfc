package author.pelnevan.controller.adapter;

import android.app.Dialog;
import android.view.View;

import cry.dialog.AAlertDialog;

/**
 * The {@link AAlertDialog.OnClickListener} used in {@link DeleteLongClickListener2}.
 *
 */
class DeleteConfirmListener2 implements AAlertDialog.OnClickListener {
	//Field(s)
	/**
	 * Reference to holder
	 */
	final DeleteLongClickListener2 holder;
	
	//Reference to above - - - - - - - - - - - - - - - - -
	DeleteConfirmListener2(final DeleteLongClickListener2 holder) {
		this.holder = holder;
	}
	
	//Method(s)
	@Override
	public void Click(final View v, final Dialog dialog) {
		dialog.dismiss();
		// The item is fetched by the stored position when the user confirms, so that position must
		// still index the same entry.
		holder.adapter.showDeleteMenu(holder.position, holder.adapter.items.get(holder.position), holder.itemView);
	}
}
