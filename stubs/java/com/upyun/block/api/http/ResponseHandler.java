// Stand-in for the UpYun block upload SDK: passes an async-http reply on to the UpYun listeners.
package com.upyun.block.api.http;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.upyun.block.api.listener.LoadingCompleteListener;
import com.upyun.block.api.listener.LoadingProgressListener;

import cz.msebera.android.httpclient.Header;

import java.nio.charset.Charset;

/**
 * Reports progress to the progress listener and the reply body (UTF-8 text) to the complete
 * listener. Either listener may be null.
 */
public class ResponseHandler extends AsyncHttpResponseHandler
{
	private static final Charset UTF8 = Charset.forName("UTF-8");

	private final LoadingCompleteListener completeListener;
	private final LoadingProgressListener progressListener;

	public ResponseHandler(LoadingCompleteListener completeListener, LoadingProgressListener progressListener)
	{
		this.completeListener = completeListener;
		this.progressListener = progressListener;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
	{
		if (completeListener != null)
		{
			completeListener.result(true, text(responseBody), null);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
	{
		if (completeListener != null)
		{
			String why = error != null ? String.valueOf(error.getMessage()) : "HTTP " + statusCode;
			completeListener.result(false, text(responseBody), why);
		}
	}

	@Override
	public void onProgress(long bytesWritten, long totalSize)
	{
		if (progressListener != null)
		{
			progressListener.onProgress(bytesWritten, totalSize);
		}
	}

	private static String text(byte[] body)
	{
		return body == null ? null : new String(body, UTF8);
	}
}
