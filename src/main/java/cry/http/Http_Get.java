/*
 * Sends GET requests through the shared HttpBase client, appending parameters to the query string
 * and carrying the static JSESSIONID as a cookie. Returns the body on HTTP 200. On any other
 * status or an exception it returns the err sentinel. After a 200 response, any JSESSIONID cookie
 * in the client's cookie store is copied into the shared static.
 */
package cry.http;

import android.util.Log;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

public class Http_Get extends HttpBase {

	public Http_Get() {
		super();

	}
	private String getSession() {
		return null;
	}

	public String Http_get(String url) {
		return Http_get(url, null);
	}

	public String Http_get(String url, List<BasicNameValuePair> params) {
		String result = getErr();
		if (params != null) {
			for (int i = 0; i < params.size(); i++) {
				if (url.indexOf(params.get(i).getName() + "=") == -1)

					url += (url.indexOf("?") > -1 ? "&" : "?")
							+ params.get(i).getName() + "="
							+ params.get(i).getValue();
			}
		}
		HttpGet httpget = new HttpGet(url);
		try {
			HttpContext localContext = new BasicHttpContext();
			BasicCookieStore cookieStore = new BasicCookieStore();
			localContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);
			if (!getJSESSIONID().equals(""))
				httpget.setHeader("Cookie", "JSESSIONID=" + getJSESSIONID());
			try {
				Log.i("ds", "httpget:" + httpget.getURI());
			} catch (Exception e) {
			}
			HttpResponse response = getClient().execute(httpget);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				try {
					// Reads from the client's own cookie store, which persists across calls on
					// this instance. The first cookie named JSESSIONID wins.
					List<Cookie> cookies = getClient().getCookieStore()
							.getCookies();
					for (int i = 0; cookies != null && i < cookies.size(); i++) {
						Log.i("ds", "cookies:" + cookies.get(i).getName() + ":"
								+ cookies.get(i).getValue());
						if ("JSESSIONID".equals(cookies.get(i).getName())) {
							setJSESSIONID(cookies.get(i).getValue());
							break;
						}
					}
				} catch (Exception e) {
				}

				result = EntityUtils
						.toString(response.getEntity(), getCONTENT_CHARSET());
			} else {
				// On a status other than 200, the status and body are only logged; result keeps
				// the err value set at the start.
				try {
					Log.e("ds", "HTTP statusCode ERROR By" + "==============>"
							+ "URL:" + url + "\n====>"
							+ response.getStatusLine().getStatusCode() + "");
				} catch (Exception e) {
					result = getErr();
				}
				try {
					Log.e("ds", "HTTP ERROR By" + "==============>" + "URL:"
							+ url
							+ "\n====>"
							+ EntityUtils.toString(response.getEntity(), getCONTENT_CHARSET()));
				} catch (Exception e) {
					result = getErr();
				}
			}

			return result;

		} catch (Exception e) {
			e.printStackTrace();
			Log.e("ds", e.getMessage());
			result = getErr();
		}
		return result;
	}

	/**
	 * getClient may build a client here only to shut its connection manager down.
	 */
	public void cancle() {
		if (getClient() != null)
			getClient().getConnectionManager().shutdown();
	}

	/**
	 * Covariant override, so chained setTime calls keep the Http_Get type.
	 */
	@Override
	public Http_Get setTime(int time) {
		return (Http_Get)super.setTime(time);
	}

}
