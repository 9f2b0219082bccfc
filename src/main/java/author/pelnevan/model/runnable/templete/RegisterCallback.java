/*
 * Handles the verification-code reply. Status "0" calls the template's finish, other statuses
 * toast the reply's error message, and any exception goes to the empty error method.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;
import android.widget.Toast;

import author.pelnevan.model.entity.base.BaseMsg;
import author.pelnevan.model.runnable.callback.DataCallback;

class RegisterCallback extends DataCallback<BaseMsg> {

	final RegisterTemplete templete;
	final Context context;

	RegisterCallback(RegisterTemplete templete, Context context) {
		this.templete = templete;
		this.context = context;
		
	}

	@Override
	public void error() {
	}

	@Override
	public void getData(BaseMsg obj) {
		try {
			if (obj.getStatus().equals("0")) {
				templete.finish();
			} else {
				Toast.makeText(context, obj.getErrorMsg() + "", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			error();
		}
	}

}
