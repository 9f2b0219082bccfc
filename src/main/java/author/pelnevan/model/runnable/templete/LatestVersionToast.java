/*
 * Runnable that shows a short toast saying the installed version is already the latest.
 * UpdateChecker posts it with a one-second delay when the server version is not newer and dialogs
 * are enabled.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;
import android.widget.Toast;

class LatestVersionToast implements  Runnable{

	final  Context context;
	final UpdateChecker owner;

	LatestVersionToast(UpdateChecker updateChecker, Context context){
		this.owner = updateChecker;
		this.context = context;
	}

	@Override
	public void run() {
		Toast.makeText(context, "此版本已经是最新版", Toast.LENGTH_SHORT).show();
	}
}
