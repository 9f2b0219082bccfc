/*
 * Sends form POST requests through the shared HttpBase client. Parameters become a URL-encoded
 * body in the request charset, and the static JSESSIONID goes out as a cookie. After a 200
 * response, a JSESSIONID cookie from the client's store is saved back, and the link200 hook runs.
 * Returns the body on 200 and the err sentinel otherwise.
 */
package cry.http;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

public class Http_Post extends HttpBase {

	public Http_Post() {
		super();

	}

	/**
	 * Duplicate pairs are dropped by contains, which compares name and value. A repeated identical
	 * pair is sent once, while the same name with different values is kept. A null list throws
	 * before the try, so the exception leaves the method.
	 */
	public String Http_Post(String URL, List<BasicNameValuePair> nameValuePairs) {
		String result = getErr();
		HttpPost httppost = new HttpPost(URL);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		for (int i = 0; i < nameValuePairs.size(); i++) {
			if (!params.contains(nameValuePairs
					.get(i)))
				params.add(nameValuePairs.get(i));
		}
		try {
			HttpContext localContext = new BasicHttpContext();
			BasicCookieStore cookieStore = new BasicCookieStore();
			localContext.setAttribute(ClientContext.COOKIE_STORE,
					cookieStore);
			if (!getJSESSIONID().equals(""))
				httppost.setHeader("Cookie",
						"JSESSIONID=" + getJSESSIONID());
			// The body is encoded with the request charset. An unsupported charset throws, and the
			// outer catch turns that into err.
			httppost.setEntity(new UrlEncodedFormEntity(params,
					getRESQUATE_CHARSET()));
			try {
				Log.i("ds", "httppost:"+httppost.getURI());
			} catch (Exception e) {
			}

			HttpResponse response = getClient().execute(httppost);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				try {
					List<Cookie> cookies = getClient()
							.getCookieStore().getCookies();
					for (int i = 0; cookies != null && i < cookies.size(); i++) {
						Log.i("ds",
								"cookies:" + cookies.get(i).getName() + ":"
										+ cookies.get(i).getValue());
						if ("JSESSIONID".equals(cookies.get(i).getName())) {
							setJSESSIONID(cookies.get(i).getValue());
							break;
						}
					}
				} catch (Exception e) {
				}

				result = EntityUtils.toString(response.getEntity(),
						getCONTENT_CHARSET());
				// Runs only after a 200 response whose body has been read, and is handed the
				// shared client.
				link200(getClient());
			} else {
				try {
					Log.e("ds", "HTTP statusCode ERROR By"
							+ "==============>" + "URL:" + URL + "\n====>"
							+ response.getStatusLine().getStatusCode() + "");
				} catch (Exception e) {
				}

				try {
					Log.e("ds", "HTTP ERROR By" + "==============>" + "URL:"
							+ URL + "\n====>"
							+ EntityUtils.toString(response.getEntity(), getCONTENT_CHARSET()));

				} catch (Exception e) {
				}
			}

		} catch (Exception e) {
			result = getErr();
		}

		return result;
	}

	/**
	 * An empty hook that subclasses can override to act on the client after a successful post.
	 */
	protected void link200(DefaultHttpClient client) {

	}

	public void cancle_get() {
		if (getClient() != null)
			getClient().getConnectionManager().shutdown();
	}

	/**
	 * The (?i) prefix makes the match case-insensitive, and every match is replaced: pattern abc,
	 * replacement x on ABCabc gives xx. The input is returned unchanged when nothing matches. The
	 * replacement uses Matcher syntax, so $ and \ in it are special.
	 */
	public String eregi_replace(String pattern, String replacement,
			String string) {
		Pattern pa = Pattern.compile("(?i)" + pattern);
		java.util.regex.Matcher ma = pa.matcher(string);
		if (ma.find())
			return ma.replaceAll(replacement);
		else
			return string;
	}

	/**
	 * Covariant override, so chained setTime calls keep the Http_Post type.
	 */
	@Override
	public Http_Post setTime(int time) {
		return (Http_Post)super.setTime(time);
	}
}
