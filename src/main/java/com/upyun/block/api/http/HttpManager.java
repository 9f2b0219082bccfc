/*
 * Wraps one AsyncHttpClient for POST requests: either a multipart upload built from PostData or a
 * caller-built RequestParams. Each response goes through a ResponseHandler that holds the given
 * progress and completion listeners. Timeouts start at 60 seconds, and the setters take seconds.
 */
package com.upyun.block.api.http;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.upyun.block.api.listener.LoadingCompleteListener;
import com.upyun.block.api.listener.LoadingProgressListener;

import java.io.ByteArrayInputStream;

public class HttpManager {
	
	private AsyncHttpClient client = null;

	public HttpManager(){
	    client  = new AsyncHttpClient();
	    // The client takes milliseconds, so 60000 is 60 seconds.
	    client.setConnectTimeout(60000);
	    client.setResponseTimeout(60000);
	}
	
	public void doMutipartPost(final String url, final PostData postData, final LoadingProgressListener progressListener, final LoadingCompleteListener completeListener){
		
		// Copies the PostData params first, then adds the raw bytes as the part named "file", sent
		// under postData.fileName.
		RequestParams params = new RequestParams(postData.params);

		params.put("file", new ByteArrayInputStream(postData.data), postData.fileName);
		
		ResponseHandler responseHandler = new ResponseHandler(completeListener, progressListener);
		
		client.post(url, params, responseHandler);
		
	}

	public void doPost(final String url, final RequestParams params,  final LoadingProgressListener progressListener,  final LoadingCompleteListener completeListener){
		ResponseHandler responseHandler = new ResponseHandler(completeListener, progressListener);
		client.post(url, params, responseHandler);
	}
	
	
	public void setConnectTimeout(int timeout){
		// Seconds are converted to milliseconds, so 30 becomes 30000.
		client.setConnectTimeout(timeout*1000);
	}
	
	public void setResponseTimeout(int timeout){
		client.setResponseTimeout(timeout*1000);
	}
	
}
