package author.pelnevan.controller.util;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * Facts about the installed app.
 */
public class AppInfo
{

	public AppInfo()
	{
	}

	/**
	 * The versionName from the manifest, or "" when the package lookup fails.
	 */
	public String getApkVersionName(Context context)
	{
		String name = "";
		try
		{
			PackageInfo info = context.getApplicationContext().getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			if (info.versionName != null)
			{
				name = info.versionName;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return name;
	}
}
