/*
 * Reports the rookie reply to a FinishListener. Status "0" reports true; any other status reports
 * false, then shows an alert with the reply's error message and one confirm button.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.model.entity.base.BaseMsg;
import author.pelnevan.model.runnable.callback.DataCallback;

import cry.dialog.AAlertDialog;

class RookieCallback extends DataCallback<BaseMsg> {
	final RookieTemplete templete;
	final FinishListener ld;
	final Context context;

	RookieCallback(RookieTemplete templete2, FinishListener ld2,
			Context context2) {
		this.templete = templete2;
		this.ld = ld2;
		this.context = context2;

	}

	@Override
	public void error() {

	}

	@Override
	public void getData(BaseMsg obj) {
		// A null reply throws before the listener is called, and error does nothing, so in that
		// case the listener hears nothing.
		try {
			if (obj.getStatus().equals("0"))
				ld.Finish(true);
			else {
				ld.Finish(false);
				new AAlertDialog(context).setTitle("提示")
						.setMessage(obj.getErrorMsg() + "")
						.setButton("确定", null).show();
			}
		} catch (Exception e) {
			error();
		}
	}

}
