package author.pelnevan.controller.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Opens mobile QQ on a group's join page.
 */
public class QQGroupHelper
{

	/**
	 * QQ's join-group link; the group key goes at the end.
	 */
	static final String joinUri = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D";

	public QQGroupHelper()
	{
	}

	/**
	 * Starts QQ's join page for the group key. When no installed app takes the link (QQ missing or
	 * too old) or the key is empty, a toast says so and false is returned.
	 */
	public boolean joinQQGroup(Context context, String key)
	{
		if (key == null || key.length() == 0)
		{
			Toast.makeText(context, "暂无群信息", Toast.LENGTH_SHORT).show();
			return false;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(joinUri + key));
		if (!(context instanceof android.app.Activity))
		{
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		try
		{
			if (intent.resolveActivity(context.getPackageManager()) != null)
			{
				context.startActivity(intent);
				return true;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		Toast.makeText(context, "未安装手机QQ或安装的版本不支持", Toast.LENGTH_SHORT).show();
		return false;
	}
}
