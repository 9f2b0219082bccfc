/*
 * Holds one prepared request and runs it through the manager from SharkApplocation, with a
 * RequestCallbackHandler relaying the response to the DataCallback. execute starts the request and
 * keeps its Cancelable so that undo can abort it. Results arrive only through the callback. Two
 * flags here, read by the handler, control the link-error dialog and the status check, while
 * enable_dialog is stored by the handler itself.
 */
package author.pelnevan.model.runnable.callback;

import android.content.Context;
import android.util.Log;

import author.pelnevan.shark.SharkApplocation;

import cry.xutils.MOTHED;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xutils.common.Callback;

public class RequestExecutor<T>
{
	DataCallback<T> callback = null;
	String url = "";
	/**
	 * Read in RequestCallbackHandler.onError: when true, a MessageDialog is created on failure.
	 */
	boolean enableLinkError = true;
	/**
	 * Read in RequestCallbackHandler.onParseSuccess: when true, a BaseMsg whose status is not "0"
	 * is shown as a toast instead of being delivered.
	 */
	boolean enableLinkErrorDialog = true;
	Context context;
	List<? extends NameValuePair> params;
	MOTHED method;
	ResponseHandler<T> responseHandler;
	/**
	 * Set by execute; it is null until then and is overwritten if execute runs again.
	 */
	Callback.Cancelable cancelable = null;

	public RequestExecutor(Context context, Class<T> entity, String url, List<? extends NameValuePair> params, DataCallback<T> callback, MOTHED method)
	{
		this.url = url;
		this.params = params;
		this.callback = callback;
		this.method = method;
		this.context = context;
		responseHandler = new RequestCallbackHandler<T>(this, context, entity, callback, context);
	}

	/**
	 * Always returns null. Exceptions while starting are logged and swallowed, so a failure to
	 * start shows up only in the log.
	 */
	public Object execute()
	{
		try
		{
			// HttpSender takes BasicNameValuePair; templates may hand any NameValuePair.
			List<BasicNameValuePair> params = null;
			// A null list stays null and is passed on as such.
			if (this.params != null)
			{
				params = new ArrayList<BasicNameValuePair>();
				for (NameValuePair pair : this.params)
					params.add(new BasicNameValuePair(pair.getName(), pair.getValue()));
			}
			switch (method)
			{
			case GET:
				cancelable = SharkApplocation.getManager(context).start(MOTHED.GET, url, params, responseHandler);
				break;
			case POST:
				cancelable = SharkApplocation.getManager(context).start(MOTHED.POST, url, params, responseHandler);
				break;
			// Any other method value is sent as GET. A null method makes the switch throw, and the
			// catch below logs it.
			default:
				cancelable = SharkApplocation.getManager(context).start(MOTHED.GET, url, params, responseHandler);
				break;
			}
		} catch (Exception e)
		{
			e.printStackTrace();
			Log.e("ds", "" + e);
		}
		return null;
	}

	/**
	 * Delegates to the handler, which stores this flag instead of the executor.
	 */
	public boolean isEnable_dialog()
	{
		return responseHandler.isEnable_dialog();
	}

	public boolean isEnable_LinkError()
	{
		return enableLinkError;
	}

	public boolean isEnable_LinkErrorDialog()
	{
		return enableLinkErrorDialog;
	}

	/**
	 * Does nothing and returns null.
	 */
	public Object redo()
	{
		return null;
	}

	public RequestExecutor<T> setEnable_dialog(boolean enable_dialog)
	{
		responseHandler.setEnable_dialog(enable_dialog);
		return this;
	}

	public RequestExecutor<T> setEnable_LinkError(boolean enableLinkError)
	{
		this.enableLinkError = enableLinkError;
		return this;
	}

	/**
	 * Returns void, unlike the other setters, so it cannot be chained.
	 */
	public void setEnable_LinkErrorDialog(boolean enable_LinkErrorDialog)
	{
		enableLinkErrorDialog = enable_LinkErrorDialog;
	}

	/**
	 * Cancels the started request. Before execute has run, cancelable is null and the resulting
	 * exception is swallowed. Always returns null.
	 */
	public Object undo()
	{
		try
		{
			cancelable.cancel();
		} catch (Exception e)
		{
		}
		return null;
	}
}
