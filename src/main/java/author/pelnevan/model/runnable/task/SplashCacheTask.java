/*
 * Decides, in the background, whether a splash entry is current. While it is, its JSON is kept
 * under the "splash" key. Otherwise its cached bitmap is cleared and that key is emptied.
 */
package author.pelnevan.model.runnable.task;

import android.content.Context;
import android.os.AsyncTask;

import author.pelnevan.model.db.ModelStore;
import author.pelnevan.model.entity.Splash;

import com.alibaba.fastjson.JSON;

import cry.util.BitmapCacheUtil;

public class SplashCacheTask extends AsyncTask<String, String, String>
{
	Context context;
	Splash splash;
	BitmapCacheUtil cacheUtil;

	public SplashCacheTask(Context context, Splash splash, BitmapCacheUtil cacheUtil)
	{
		this.splash = splash;
		this.context = context;
		this.cacheUtil = cacheUtil;
	}

	@Override
	protected String doInBackground(String... arg0)
	{
		try
		{

			ModelStore store = new ModelStore(context);
			String url = splash.getUrl();

			long nowTime = System.currentTimeMillis();
			// Start and end must parse as longs and are compared with System.currentTimeMillis. A
			// parse failure is caught below, and nothing is stored.
			long starttime = Long.parseLong(splash.getStartTime());
			long endtime = Long.parseLong(splash.getEndTime());

			// Both bounds are inclusive: with start 1000 and end 5000, times 1000 through 5000
			// keep the splash, and 5001 clears it.
			if (nowTime >= starttime && nowTime <= endtime)
			{
				String data = JSON.toJSONString(splash);
				store.saveData("splash", data);
			} else
			{
				// The cache clear has its own try, so a failure there still empties the stored
				// entry.
				try
				{
					cacheUtil.clearCache(url);
				} catch (Exception e)
				{
					e.printStackTrace();
				}
				store.saveData("splash", "");
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

}
