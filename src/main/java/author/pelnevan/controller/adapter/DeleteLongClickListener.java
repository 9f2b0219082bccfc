/*
 * On a long press of a message row, it shows a confirm dialog with cancel and delete buttons. The
 * delete button's DeleteConfirmListener reads this listener's adapter, position and row view.
 */
package author.pelnevan.controller.adapter;

import android.view.View;

import cry.dialog.AAlertDialog;

class DeleteLongClickListener implements View.OnLongClickListener {
	final MessageAdapter adapter;
	final int position;
	final View view;

	DeleteLongClickListener(final MessageAdapter adapter,final int position,final View view){
		this.adapter = adapter;
		this.position = position;
		this.view = view;
	}
	
	@Override
	public boolean onLongClick(final View v) {
		new AAlertDialog(adapter.context)
		.setMessage("删除？")
		.setLeftButton("取消",null)
		.setRightButton("删除",new DeleteConfirmListener(this))
		.show();
		// Returning true marks the long press as consumed, so no ordinary click follows it.
		return true;
	}
}
