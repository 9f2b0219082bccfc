/*
 * Download callback for the skin zip; on success it hands the saved file back to SkinTemplete to
 * record the new skin info and unpack it.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import cry.xutils.DownloadCallback;

import java.io.File;

class SkinDownloadCallback extends DownloadCallback {
	final SkinTemplete owner;
	final Context context;

	SkinDownloadCallback(final SkinTemplete owner, final Context context_) {
		this.owner=owner;
		this.context=context_;
	}

	/**
	 * Errors only reach the base handler; nothing is saved or unpacked.
	 */
	@Override
	public void onError(Throwable ex, boolean closedCallback) {
		super.onError(ex, closedCallback);
	}

	/**
	 * releaseSkinZip runs only after the base success handling.
	 */
	@Override
	public void onSuccess(File result) {
		super.onSuccess(result);
		// 如果下载成功就去执行zip文件更新动作
		owner.releaseSkinZip(context, result);
	}

}
