/*
 * Extracts a zip archive into a target directory in the background using ZipUtils, and logs the
 * outcome.
 */
package author.pelnevan.model.runnable.task;

import android.os.AsyncTask;
import android.util.Log;

import author.pelnevan.controller.util.ZipUtils;

public class UnzipTask extends AsyncTask<String, String, String>
{

	String zipPath = "";
	String targetDir = "";
	final String tag = "ReleaseZipFile";

	public UnzipTask(String zipPath, String targetDir)
	{
		this.zipPath = zipPath;
		this.targetDir = targetDir;
	}

	@Override
	protected String doInBackground(String... params)
	{
		try
		{
			ZipUtils zip = new ZipUtils();
			zip.UnZipFolder(zipPath, targetDir);
			Log.i("ds", tag + "zip file relese success");
		} catch (Exception e)
		{
			Log.e("ds", tag + "zip file relese field:" + e.toString());
			e.printStackTrace();
		}
		// Returns "ok" whether extraction succeeded or failed, so only the log shows the outcome.
		return "ok";
	}

	@Override
	protected void onPostExecute(String result)
	{
		super.onPostExecute(result);
	}

}
