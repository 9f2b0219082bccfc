/*
 * Keeps a downloaded skin package in step with the server. getTemplete builds a silent GET for the
 * skin description, and SkinZipCallback passes the result to applySkinInfo. That method compares
 * it with the stored copy, deletes the old zip and skin folder when they differ, and downloads a
 * new zip only inside the start and end window. SkinDownloadCallback then calls releaseSkinZip,
 * which stores the pending description and unpacks the zip with SkinZipUnzipTask. pendingSkinInfo
 * carries the description from download start to completion.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;
import android.util.Log;

import author.pelnevan.controller.util.FileUtil;
import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.config.path.StoragePaths;
import author.pelnevan.model.db.ModelStore;
import author.pelnevan.model.entity.skin.navigationInfo;
import author.pelnevan.model.entity.skin.navigationzip;
import author.pelnevan.model.runnable.callback.RequestExecutor;

import com.alibaba.fastjson.JSON;

import cry.xutils.MOTHED;

import java.io.File;
import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 皮肤资源下载
 * 
 */
public class SkinTemplete {

	/**
	 * Also used as the log tag by SkinZipUnzipTask.
	 */
	String tag = getClass().getSimpleName();
	/**
	 * The download saves to downloadDir plus this name, and the unzip reads from the same path.
	 */
	private final String skinZipName = "skin.zip";//用于同步设备和远程zip包的
	/**
	 * Set when a download starts and cleared once saved; null means no download is waiting.
	 */
	private String pendingSkinInfo;

	/**
	 * 检查皮肤对象是否有效
	 * 
	 * @param context
	 * @param zip
	 */
	void applySkinInfo(Context context, navigationzip zip) {
		navigationInfo info = zip.getNavigationInfo();
		ModelStore store = new ModelStore(context);
		String downloadUrl = info.getLink();
		long curremtTimi = System.currentTimeMillis();
		// Both bounds are compared directly with System.currentTimeMillis(), so they must be
		// millisecond values; non-numeric text throws NumberFormatException.
		long start = Long.parseLong(info.getStartTime());
		long end = Long.parseLong(info.getEndTime());

		String navigationinfoString = JSON.toJSONString(info);

		// The whole info is compared as serialized JSON, so a change in any field, not only the
		// link, triggers an update.
		boolean isUpapte = !store.getString(
				"navigationInfo", "").equals(navigationinfoString);//远程对象和本地对象是否相同

		// The new info is saved only once the downloaded zip is complete, so a later call with
		// the same info retries until then.
		if (isUpapte) {
			Log.i("ds", tag + "delete :start delete");
			//先删除老的zip包和皮肤目录
			FileUtil f = new FileUtil();
			// Deletion happens before the time check, so an out-of-window update still removes the
			// old skin.
			f.deleteFileOrDir(new File(StoragePaths.downloadDir + skinZipName));
			Log.i("ds", tag + "delete zip:"+ StoragePaths.downloadDir + skinZipName);
			f.deleteFileOrDir(new File(StoragePaths.skinDir));
			Log.i("ds", tag + "delete :"+  StoragePaths.skinDir);

			// Both bounds are inclusive: with start 1000 and end 2000, times 1000 to 2000
			// download, while 2500 only logs.
			if (curremtTimi >= start && curremtTimi <= end) {//远程有效
				pendingSkinInfo = navigationinfoString;
				downloadSkinZip(context, downloadUrl);
			} else {
				Log.e(tag, "skin not enable in this time now !");
			}
		}
	}

	/**
	 * 将本地zip文件更新到skin包中
	 * 
	 * @param context
	 * @param f
	 *            只在本地zip文件下载完成的时候回调
	 */
	void releaseSkinZip(Context context, File f) {
		Log.i(tag, "zip file start relese");
		// Saved only when applySkinInfo set a value, and cleared right after so it is written
		// once.
		if (pendingSkinInfo != null) {
			new ModelStore(context).saveData("navigationInfo", pendingSkinInfo);
			pendingSkinInfo = null;
		}
		// Unpacks from the fixed download path rather than from the File passed in; the two match
		// because the download saves there with auto-rename off.
		SkinZipUnzipTask unzipTask = new SkinZipUnzipTask(this,
				StoragePaths.downloadDir + skinZipName, StoragePaths.skinDir,
				context);
		unzipTask.execute();
	}

	/**
	 * 下载皮肤资源zip
	 * 
	 * @param context
	 * @param url
	 */
	private void downloadSkinZip(final Context context, String url) {
		Log.i(tag, "start download skin zip");
		RequestParams params = new RequestParams(url);
		// The connect timeout is 30 000 ms, twice the image uploader's.
		params.setConnectTimeout(30 * 1000);
		params.setSaveFilePath(StoragePaths.downloadDir + skinZipName);//保存的路径
		// Auto-rename off keeps the file at exactly the path the unzip step expects.
		params.setAutoRename(false);
		x.http().get(params, new SkinDownloadCallback(this, context));
	}

	public RequestExecutor<navigationzip> getTemplete(Context context) {

		RequestExecutor<navigationzip> task = new RequestExecutor<navigationzip>(
				context,
				navigationzip.class,
				AddressHolder.getAdress().getSkinZip(),
				new ArrayList<BasicNameValuePair>(), new SkinZipCallback(this,context),
				MOTHED.GET);
		// Dialog and link-error flags are both off, unlike most builders here, so the check runs
		// without those displays.
		task.setEnable_dialog(false);
		task.setEnable_LinkError(false);
		return task;
	}
}
