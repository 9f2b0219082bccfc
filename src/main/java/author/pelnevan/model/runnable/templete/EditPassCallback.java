/*
 * Handles the change-password reply. Status "0" clears the stored user, shows a success toast and
 * calls the template's Finish; any other status toasts the reply's error message.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;
import android.widget.Toast;

import author.pelnevan.model.entity.base.BaseMsg;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.shark.SharkApplocation;

class EditPassCallback extends DataCallback<BaseMsg> {

	final EditPassTemplete templete;
	final Context context;

	EditPassCallback(EditPassTemplete templete, Context context) {
		this.templete = templete;
		this.context = context;
		
	}

	@Override
	public void error() {

	}

	@Override
	public void getData(BaseMsg obj) {
		try {
			// A null reply or null status throws here and is only printed, so no toast is shown.
			if (obj.getStatus().equals("0")) {
				SharkApplocation app = (SharkApplocation) context
						.getApplicationContext();
				app.clearUser(context);
				Toast.makeText(context, "成功设置新密码", Toast.LENGTH_SHORT).show();
				templete.Finish();
			} else {
				// Appending an empty string makes a null message show as the text null.
				Toast.makeText(context, obj.getErrorMsg() + "", Toast.LENGTH_SHORT).show();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
