package com.upyun;

/**
 * Callbacks for the upload dialog, its progress and the final result.
 */
public interface UploadIntface {
	
	//显示提示框
	public void showDialog();
	//隐藏提示框
	public void hideDialog();
	//更新进度
	public void updateDialog(long transferredBytes, long totalBytes);
	//上传结果 isSuce 返回结果 imgUrl 图片地址
	public void onUpload(boolean isSucc, String imgUrl);
}
