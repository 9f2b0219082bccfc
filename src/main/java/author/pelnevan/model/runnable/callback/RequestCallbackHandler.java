/*
 * Relays response events to a DataCallback. Each handler first lets ResponseHandler do its own
 * work and then calls the callback. Every callback call except onGetString is wrapped, so an
 * exception there is swallowed and the later steps still run. Both the error path and the success
 * path finish with end. The owning RequestExecutor's flags decide whether an error dialog is
 * created and whether a non-zero BaseMsg status stops delivery.
 */
package author.pelnevan.model.runnable.callback;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import author.pelnevan.controller.dialog.MessageDialog;
import author.pelnevan.model.entity.base.BaseMsg;

class RequestCallbackHandler<T> extends ResponseHandler<T>
{
	final DataCallback callback;
	final Context context;
	/**
	 * The executor that owns this handler. Its flags are read at each response, so changes made
	 * after construction still apply.
	 */
	final RequestExecutor outer;

	/**
	 * There are two contexts: paramContext goes to ResponseHandler, and context is used for toasts
	 * and dialogs. RequestExecutor passes the same one for both.
	 */
	RequestCallbackHandler(RequestExecutor out, Context paramContext, Class<T> entityClass, DataCallback paramDataCallback, Context context)
	{
		super(paramContext, entityClass);
		outer = out;
		callback = paramDataCallback;
		this.context = context;
	}

	@Override
	public void onError(Throwable throwable, boolean flag)
	{
		super.onError(throwable, flag);
		if (throwable != null)
			Log.e(outer.getClass().getSimpleName(), "" + throwable.getMessage());
		if (callback != null)
			try
			{
				callback.error();
			} catch (Exception exception)
			{
			}
		// end still runs when error throws, because each call has its own try.
		if (callback != null)
			try
			{
				callback.end();
			} catch (Exception e)
			{
			}
		// Created only when the executor's enableLinkError is true; nothing more is done with the
		// dialog here.
		if (outer.enableLinkError)
			new MessageDialog(context);
	}

	@Override
	protected void onGetStrings(String content)
	{
		super.onGetStrings(content);
		// This call is not wrapped like the others, so an exception from onGetString propagates.
		if (callback != null)
			callback.onGetString(content);
	}

	@Override
	protected void onParseSuccess(T paramObject)
	{
		super.onParseSuccess(paramObject);
		// A non-zero status shows the server's error message instead of delivering the data
		if (outer.enableLinkErrorDialog)
		{
			try
			{
				// If the object is not a BaseMsg, or its status is null, the exception is
				// swallowed and the data is delivered as usual. Example: status "1" shows the
				// error message as a toast, calls end and returns without calling getData, while
				// status "0" falls through.
				BaseMsg msg = (BaseMsg) paramObject;
				if (!msg.getStatus().equals("0"))
				{
					Toast.makeText(context, msg.getErrorMsg(), Toast.LENGTH_SHORT).show();
					if (callback != null)
						try
						{
							callback.end();
						} catch (Exception e)
						{
						}
					return;
				}
			} catch (Exception e)
			{
			}
		}
		// getData and end have separate tries, so end still runs when getData throws.
		if (callback != null)
			try
			{
				callback.getData(paramObject);
			} catch (Exception e)
			{
			}
		if (callback != null)
			try
			{
				callback.end();
			} catch (Exception e)
			{
			}
	}

	@Override
	public void onStarted()
	{
		super.onStarted();
		if (callback != null)
			try
			{
				callback.onStart();
			} catch (Exception exception)
			{
			}
	}
}
