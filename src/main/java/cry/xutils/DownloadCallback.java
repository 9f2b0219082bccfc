package cry.xutils;

import java.io.File;

import org.xutils.common.Callback;

/**
 * A file download callback whose hooks all do nothing; subclasses override the ones they need.
 */
public class DownloadCallback implements Callback.ProgressCallback<File>
{
	@Override
	public void onWaiting()
	{
	}

	@Override
	public void onStarted()
	{
	}

	@Override
	public void onLoading(long total, long current, boolean isDownloading)
	{
	}

	@Override
	public void onSuccess(File result)
	{
	}

	@Override
	public void onError(Throwable ex, boolean isOnCallback)
	{
	}

	@Override
	public void onCancelled(CancelledException cex)
	{
	}

	@Override
	public void onFinished()
	{
	}
}
