// Stand-in for the UpYun block upload SDK: progress of one HTTP request made by HttpManager.
package com.upyun.block.api.listener;

public interface LoadingProgressListener
{
	void onProgress(long bytesWritten, long totalSize);
}
