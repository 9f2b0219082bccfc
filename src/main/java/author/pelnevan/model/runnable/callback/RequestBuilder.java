/*
 * Template for building a request. A subclass supplies the method, entity class, URL and
 * parameters, and getTemplete gathers them into a RequestExecutor bound to the builder's context
 * and callback. The gathered values are also kept in the fields, where each getTemplete call
 * overwrites them.
 */
package author.pelnevan.model.runnable.callback;

import android.content.Context;

import cry.xutils.MOTHED;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public abstract class RequestBuilder<T>
{
	String url = null;
	Class<T> entityClass = null;
	List<BasicNameValuePair> valuePairs = null;
	MOTHED method;
	DataCallback<T> callback;
	Context context;

	public RequestBuilder(Context context, DataCallback<T> callback)
	{
		this.context = context;
		this.callback = callback;
	}

	public Context getContext()
	{
		return context;
	}

	protected abstract Class<T> getEntityClass();

	public DataCallback<T> getInteface()
	{
		return callback;
	}

	protected abstract MOTHED getMothed();

	/**
	 * Calls the four getters in a fixed order: method, entity class, URL, then parameters. It runs
	 * the runnableTempleteCreated hook before returning, so the hook sees the executor before the
	 * caller does.
	 */
	public RequestExecutor<T> getTemplete()
	{
		method = getMothed();
		entityClass = getEntityClass();
		url = getURL();
		valuePairs = getValuePairs();
		RequestExecutor<T> request = new RequestExecutor<T>(context, entityClass, url, valuePairs, callback, method);
		runnableTempleteCreated(request);
		return request;
	}

	protected abstract String getURL();

	protected abstract List<BasicNameValuePair> getValuePairs();

	/**
	 * Hook that receives each new executor right after it is built, for example to change its
	 * error flags.
	 */
	protected abstract void runnableTempleteCreated(RequestExecutor<T> paramRequestExecutor);
}
