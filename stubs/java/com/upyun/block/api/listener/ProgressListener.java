// Stand-in for the UpYun block upload SDK: progress of an upload.
package com.upyun.block.api.listener;

public interface ProgressListener
{
	/** Called as the file goes out: bytes sent so far and the file's size. */
	void transferred(long transferredBytes, long totalBytes);
}
