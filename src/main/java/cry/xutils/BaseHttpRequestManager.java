package cry.xutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Sends one request through xUtils. POST goes as POST, anything else as GET.
 */
public class BaseHttpRequestManager
{
	public Callback.Cancelable send(MOTHED method, RequestParams params, Callback.ProgressCallback callback)
	{
		if (method == MOTHED.POST)
			return x.http().post(params, callback);
		return x.http().get(params, callback);
	}
}
