/*
 * Callback for the upload-credential request. When the server replies with bucket, signature and
 * policy, it builds an UpYun UploadUtil with the file-info map and uploader captured by
 * ImageUploadTemplete and starts the transfer, reporting progress to the caller's UploadIntface.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;
import android.widget.Toast;

import author.pelnevan.model.entity.opinion.UploadInfo;
import author.pelnevan.model.runnable.callback.DataCallback;

import com.upyun.UploadIntface;
import com.upyun.UploadUtil;
import com.upyun.block.api.main.UploaderManager;

import java.util.Map;

class ImageUploadCallback extends DataCallback<UploadInfo> {
	final ImageUploadTemplete owner;
	/**
	 * The same file-info map that was posted to obtain the credentials, so the signature matches
	 * what is uploaded.
	 */
	final Map mmap;
	final UploaderManager uploaderManager;
	final String remoteName_;
	final String filePath_;
	final UploadIntface uploadCallback;
	final Context context_;

	ImageUploadCallback(final ImageUploadTemplete owner,final Map mmap,
			final UploaderManager uploaderManager,
			final String remoteName_,
			final String filePath_,
			final UploadIntface uploadCallback,
			final Context context_) {
		this.owner=owner;
		this.mmap=mmap;
		this.uploaderManager=uploaderManager;
		this.remoteName_=remoteName_;
		this.filePath_=filePath_;
		this.uploadCallback=uploadCallback;
		this.context_=context_;
	}

	/**
	 * A failed credential request is ignored: no toast appears and no upload starts.
	 */
	@Override
	public void error() {
		
	}

	@Override
	public void getData(UploadInfo data) {
		UploadUtil upload = null;
		try {
			// Bucket, signature and policy all come from the server reply; the map and uploader
			// were prepared before the request was sent.
			upload = new UploadUtil(data.getBucket(),
					data.getSignature(), data.getPolicy(),mmap, uploaderManager);

			upload.start(remoteName_, filePath_,uploadCallback);
			
		} catch (Exception e) {
			// Any exception while building or starting the upload shows one failure toast, and
			// this path does not call uploadCallback.
			Toast.makeText(context_, "失败", Toast.LENGTH_LONG).show();
		}
	}

}
