// Stand-in for the UpYun block upload SDK: end of one HTTP request made by HttpManager.
package com.upyun.block.api.listener;

public interface LoadingCompleteListener
{
	/** response is the reply body (may be null); error is set only on failure. */
	void result(boolean isComplete, String response, String error);
}
