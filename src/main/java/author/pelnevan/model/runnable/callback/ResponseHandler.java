package author.pelnevan.model.runnable.callback;

import android.content.Context;
import android.util.Log;

import author.pelnevan.view.dialog.Pdialog;

import com.alibaba.fastjson.JSON;

import org.xutils.common.Callback;

/**
 * Turns the body of one response into the entity class with fastjson. The result type is String
 * here, so xUtils hands over the raw body. With the dialog flag set, a progress dialog shows from
 * start to finish; a context that cannot show one (the application) only skips it.
 */
public class ResponseHandler<T> implements Callback.ProgressCallback<String>
{
	final Context handlerContext;
	final Class<T> entityClass;
	boolean enable_dialog = false;
	Pdialog pdialog = null;

	public ResponseHandler(Context context, Class<T> entityClass)
	{
		this.handlerContext = context;
		this.entityClass = entityClass;
	}

	public boolean isEnable_dialog()
	{
		return enable_dialog;
	}

	public void setEnable_dialog(boolean enable_dialog)
	{
		this.enable_dialog = enable_dialog;
	}

	@Override
	public void onStarted()
	{
		if (enable_dialog)
			try
			{
				pdialog = new Pdialog(handlerContext).show();
			} catch (Exception e)
			{
				pdialog = null;
			}
	}

	@Override
	public void onSuccess(String result)
	{
		onGetStrings(result);
		T entity;
		try
		{
			entity = JSON.parseObject(result, entityClass);
		} catch (Exception e)
		{
			onError(e, false);
			return;
		}
		onParseSuccess(entity);
	}

	/**
	 * The raw body, before it is parsed.
	 */
	protected void onGetStrings(String content)
	{
	}

	protected void onParseSuccess(T entity)
	{
	}

	@Override
	public void onError(Throwable throwable, boolean isOnCallback)
	{
		Log.e(getClass().getSimpleName(), "" + throwable);
	}

	@Override
	public void onCancelled(CancelledException cex)
	{
	}

	@Override
	public void onFinished()
	{
		if (pdialog != null)
			pdialog.dismiss();
		pdialog = null;
	}

	@Override
	public void onWaiting()
	{
	}

	@Override
	public void onLoading(long total, long current, boolean isDownloading)
	{
	}
}
