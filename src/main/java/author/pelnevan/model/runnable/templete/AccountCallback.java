/*
 * Receives account data and saves it as the current user's info. The error callback does nothing.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.entity.AccountObj;
import author.pelnevan.model.runnable.callback.DataCallback;

/** 更新账户信息 **/
public class AccountCallback extends DataCallback<AccountObj> {
	Context context;

	public AccountCallback(Context context) {
		this.context = context;
	}

	@Override
	public void error() {
	}

	@Override
	public void getData(AccountObj obj) {
		try {
			 // The has-password flag is read from the user already stored, so the new account
			 // object cannot change it. Any exception while reading or saving is caught and
			 // ignored.
			 new UserManager().saveUserInfo(obj,
			 new UserManager().getUser().getHasPassword());

		} catch (Exception e) {

		}

	}

}
