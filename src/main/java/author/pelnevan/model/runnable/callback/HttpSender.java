/*
 * Builds and sends one xUtils request per start call, with response caching and cookie use turned
 * off. Parameters first pass through CommonParamsAppender; for GET they are then URL-encoded into
 * the query string. Any parameter whose name is not already in the query goes into the request
 * body instead. The request is handed to BaseHttpRequestManager.send, and its Cancelable is
 * returned to the caller.
 */
package author.pelnevan.model.runnable.callback;

import android.content.Context;

import author.pelnevan.controller.util.CommonParamsAppender;

import cry.xutils.BaseHttpRequestManager;
import cry.xutils.MOTHED;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.xutils.common.Callback.Cancelable;
import org.xutils.common.Callback.ProgressCallback;
import org.xutils.http.RequestParams;

public class HttpSender
{
	BaseHttpRequestManager requestManager = new BaseHttpRequestManager();
	Context context;
	/**
	 * Connect timeout in milliseconds: 1000 * 60 * 3 = 180000, which is three minutes.
	 */
	private int timeout = 1000 * 60 * 3;

	public HttpSender(Context context)
	{
		this.context = context;
	}

	private String appendQueryParams(String url, MOTHED method, List<BasicNameValuePair> params)
	{
		// For GET, each parameter is appended with its value URL-encoded. For example, "a" with x=1 and y=2
		// becomes "a?x=1&y=2".
		if (method == MOTHED.GET && params != null)
		{
			for (int i = 0; i < params.size(); i++)
				url += ((url.indexOf("?") > -1) ? "&" : "?") + params.get(i).getName() + "=" + encodeValue(params.get(i).getValue());
		}
		return url;
	}

	/**
	 * Null values pass through as null. UTF-8 is a charset every Java platform must support, so
	 * the RuntimeException wrap is not expected to fire.
	 */
	private String encodeValue(String value)
	{
		if (value == null)
			return null;
		try
		{
			return URLEncoder.encode(value, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * Looks for an exact key in the query part only. Matching on name + "=" keeps "x" from
	 * matching "xy=1". A URL with no '?' matches nothing. Example: "a?x=1&y=2" with "y" finds the
	 * pair "y=2" and returns true.
	 */
	private boolean hasQueryKey(String url, String name)
	{
		int q = url.indexOf('?');
		if (q < 0)
			return false;
		for (String pair : url.substring(q + 1).split("&"))
			if (pair.startsWith(name + "="))
				return true;
		return false;
	}

	/**
	 * Returns the same list object it was given, so only changes that ValuesCheck makes in place
	 * reach the request.
	 */
	private List<BasicNameValuePair> checkParams(String url, List<BasicNameValuePair> params)
	{
		CommonParamsAppender appender = new CommonParamsAppender(context);
		appender.ValuesCheck(url, params);
		return params;
	}

	public Cancelable start(MOTHED method, String url, List<BasicNameValuePair> params, ProgressCallback callback)
	{
		// A null list becomes empty, so the check and the loops below never see null.
		if (params == null)
			params = new ArrayList<BasicNameValuePair>();
		// The check runs before the query is built, so whatever it leaves in the list ends up in
		// the URL or the body.
		params = checkParams(url, params);
		url = appendQueryParams(url, method, params);
		RequestParams rp = new RequestParams(url);
		rp.setConnectTimeout(timeout);
		// Cache size and max age are both zero, and cookie use is switched off for this request.
		rp.setCacheSize(0);
		rp.setCacheMaxAge(0);
		rp.setUseCookie(false);
		// Parameters already in the query string are not sent again in the body
		for (int i = 0; i < params.size(); i++)
			if (!hasQueryKey(url, params.get(i).getName()))
				rp.addBodyParameter(params.get(i).getName(), params.get(i).getValue());
		// For GET, each appended name already matches hasQueryKey, so the body loop adds nothing
		// and the parameters travel only in the URL. The returned Cancelable lets callers abort
		// the request.
		return requestManager.send(method, rp, callback);
	}
}
