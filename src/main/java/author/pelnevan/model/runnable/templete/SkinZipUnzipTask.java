/*
 * Unzip task for the skin package. After the base unzip finishes, it asks SkinUtil to check the
 * local zip and tells the registered MainActivity to refresh its view.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;
import android.util.Log;

import author.pelnevan.controller.util.SkinUtil;
import author.pelnevan.model.runnable.task.UnzipTask;
import author.pelnevan.shark.SharkApplocation;
import author.pelnevan.shark.activity.MainActivity;

class SkinZipUnzipTask extends UnzipTask {
	final SkinTemplete owner;
	final Context context;

	SkinZipUnzipTask(final SkinTemplete owner, String zipFilePath,
			String destPath,
			final Context context_) {
		super(zipFilePath, destPath);
		this.owner=owner;
		this.context=context_;
	}

	@Override
	protected void onPostExecute(String r) {
		super.onPostExecute(r);
		try {
			// checkLocalZip runs before the main screen refresh. Any exception here, such as no
			// registered MainActivity, is swallowed, so the unpacked files stay in place silently.
			SkinUtil.checkLocalZip(context);//回调主页更新界面
			((SharkApplocation) context.getApplicationContext())
					.getActivity(MainActivity.class).updateView();
			Log.i(owner.tag, "zip relese success ,now call activity refresh!");
		} catch (Exception e) {
			
		}
	}

}
