/*
 * Handles the registration reply. Status "0" saves the returned user through UserManager and then
 * calls the owner's registersuccess. Any other status shows the server's error message as a toast.
 * Failures and raw string replies are ignored.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;
import android.widget.Toast;

import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.entity.MsgObj;
import author.pelnevan.model.runnable.callback.DataCallback;

class RegisterCallback2 extends DataCallback<MsgObj>
{

	final RegisterTemplate owner;
	final Context context;

	RegisterCallback2(RegisterTemplate owner, Context context)
	{
		this.owner = owner;
		this.context = context;
	}

	@Override
	public void getData(MsgObj data)
	{
		try
		{
			// A null data or status throws and goes to error(), which does nothing.
			if (data.getStatus().equals("0"))
			{
				UserManager userManager = new UserManager();
				// The user is saved before registersuccess runs, so the owner can read the stored
				// user from there.
				userManager.saveUser(data.getUser());
				owner.registersuccess();
			} else
			{
				Toast.makeText(context, "" + data.getErrorMsg(), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e)
		{
			error();
		}
	}

	@Override
	public void error()
	{

	}

	@Override
	public void onGetString(String result)
	{

	}

}
