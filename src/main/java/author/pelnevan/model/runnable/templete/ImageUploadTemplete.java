/*
 * Uploads a single local file to an UpYun bucket in two steps. start checks external storage and
 * the file, then builds the file-info map under the /feedback/ prefix. It posts that map as JSON
 * to the app server to obtain upload credentials. ImageUploadCallback then uploads with the
 * returned bucket, signature and policy. Unlike the request builders around it, start executes its
 * request itself.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.opinion.UploadInfo;
import author.pelnevan.model.runnable.callback.RequestExecutor;

import com.upyun.UploadIntface;
import com.upyun.block.api.main.UploaderManager;

import cry.xutils.MOTHED;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 图片上传服务(不支持多图片上传)
 * 
 * 
 */
public class ImageUploadTemplete {

	/**
	 * Holds the callback of the latest start call; each call overwrites it.
	 */
	UploadIntface uploadCallback=null;
	
	/**
	 * Only the MEDIA_MOUNTED state counts as present; read-only or unmounted storage returns
	 * false.
	 */
	public boolean isSdCardExist() {
		// 判断SD卡是否存在
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

	public void start(Context context, String filePath, String remoteName,
					  ThreadPoolExecutor threadPool, UploadIntface uploadCallback) {

		// Returns early with a toast, before any state changes, when storage is missing.
		if (!isSdCardExist()) {
			Toast.makeText(context, "SD卡不存在", Toast.LENGTH_LONG)
					.show();
			return;
		}
		// The callback is stored before the file check, so it is kept even when that check fails
		// below.
		this.uploadCallback=uploadCallback;
		File file = new File(filePath);

		// isFile rejects directories as well as missing paths.
		if (!file.isFile()) {
			Toast.makeText(context,
					"本地待上传的测试文件不存在!", Toast.LENGTH_LONG).show();
			return;
		}
		
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();

		UploaderManager uploaderManager = UploaderManager.getInstance("YOUR_UPYUN_BUCKET");

		// Connect and response timeouts are both 15 000 ms.
		uploaderManager.setConnectTimeout(15000);
		uploaderManager.setResponseTimeout(15000);
		
		// For example, remoteName "a.jpg" becomes "/feedback/a.jpg".
		final String remoteName_ = "/feedback/" + remoteName;
		
		
		final Map<String, Object> mmap = uploaderManager
				.fetchFileInfoDictionaryWith(file, remoteName_);
		
		Log.i("ds", "mmap:"+mmap.toString());

		
		
		// The map is serialized with org.json and sent as the single form field param.
		org.json.JSONObject jsobj = new org.json.JSONObject(mmap);

		params.add(new BasicNameValuePair("param", jsobj.toString()));

		//由后台去请求上传凭证
		RequestExecutor<UploadInfo> task=new RequestExecutor<UploadInfo>(context,UploadInfo.class,
				AddressHolder.getAdress().getYPY(), params, 
				new ImageUploadCallback(this,mmap,uploaderManager,remoteName,filePath,uploadCallback,context), 
				MOTHED.POST);
		// setEnable_dialog returns the executor, so the request runs immediately with the dialog
		// flag on.
		task.setEnable_dialog(true).execute();

	}
}
