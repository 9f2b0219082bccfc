// Stand-in for the UpYun block upload SDK: end of an upload.
package com.upyun.block.api.listener;

public interface CompleteListener
{
	/**
	 * Called once when the upload ends. On success result is the server's reply (a JSON object with
	 * "path"); on failure error says why and result is the reply, if any.
	 */
	void result(boolean isComplete, String result, String error);
}
