/*
 * Shows a one-button alert dialog, keeping at most one open through a static field: each
 * constructor dismisses the previous dialog, ignoring the failure when there is none, and then
 * builds a new one. A null text falls back to a string resource.
 */
package author.pelnevan.controller.dialog;

import android.content.Context;

import cry.dialog.AAlertDialog;

public class MessageDialog {

	static AAlertDialog dialog = null;

	/**
	 * 提示默认消息框
	 */
	public MessageDialog(Context context) {
		replaceDialog(context,context.getResources().getString(2131165328),null);
	}	

	/**
	 * 提示消息框
	 */
	public MessageDialog(Context context,String text) {
		replaceDialog(context,text,null);
	}

	/**
	 * 提示消息框,带确定按钮
	 */
	public MessageDialog(Context context,String text,AAlertDialog.OnClickListener oklistener) {
		replaceDialog(context,text,oklistener);
	}

	private void replaceDialog(Context context,String text,AAlertDialog.OnClickListener oklistener) {
		try {
			dialog.dismiss();
		} catch (Exception e1) {
		}
		createDialog(context,text,oklistener);
	}

	private void createDialog(Context context,String text,AAlertDialog.OnClickListener oklistener) {
		try {
			if( text == null )
				text = context.getResources().getString(2131165328);
			dialog = new AAlertDialog(context).setMessage(text).setButton("确定", oklistener);
			// With an OK listener the dialog is made non-cancelable.
			if( oklistener != null )
				dialog.setCancelable(false);
			dialog.show();
		} catch (Exception e1) {
		}
	}


}
