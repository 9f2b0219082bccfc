/*
 * Shared base for the Get and Post helpers. It holds process-wide static settings (the response
 * and request charsets and a JSESSIONID value) and a DefaultHttpClient that each instance builds
 * lazily. Subclasses send the stored session id as a cookie and update it from responses, so every
 * instance shares one session.
 */
package cry.http;

import org.apache.http.client.params.HttpClientParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;

public abstract class HttpBase {
	private static String CONTENT_CHARSET = "UTF-8";// default params
	private static String RESQUATE_CHARSET = "UTF-8";// default params
	public static String getCONTENT_CHARSET() {
		return CONTENT_CHARSET;
	}

	public static void setCONTENT_CHARSET(String cONTENT_CHARSET) {
		CONTENT_CHARSET = cONTENT_CHARSET;
	}

	public static String getRESQUATE_CHARSET() {
		return RESQUATE_CHARSET;
	}

	public static void setRESQUATE_CHARSET(String rESQUATE_CHARSET) {
		RESQUATE_CHARSET = rESQUATE_CHARSET;
	}

	/**
	 * Static, so one session id is shared by every instance; while it is empty, subclasses send no
	 * Cookie header.
	 */
	private static String JSESSIONID = "";// default params
	DefaultHttpClient client = null;

	public static String getJSESSIONID() {
		return JSESSIONID;
	}

	/**
	 * Builds the client on the first call and reuses it afterwards. The timeout is read only at
	 * that build, so setTime after the first request does not change this client. If creation
	 * throws, null is returned.
	 */
	public DefaultHttpClient getClient() {
		try {
			if (client == null)
				client = getHttpClient();
		} catch (Exception e) {

		}
		return client;
	}

	public static void setJSESSIONID(String jSESSIONID) {
		JSESSIONID = jSESSIONID;
	}

	public static void ClearSession() {
		JSESSIONID = "";
	}

	/**
	 * The sentinel string that subclasses return instead of a body when a request fails.
	 */
	public static String getErr() {
		return err;
	}

	private static final String err = "error";


	private int time = 30000;


	/**
	 * Uses the same value for the connect timeout and the socket read timeout, follows redirects,
	 * and sends a fixed mobile-browser user agent.
	 */
	private DefaultHttpClient getHttpClient() {
		BasicHttpParams httpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, time);
		HttpConnectionParams.setSoTimeout(httpParams, time);
		HttpConnectionParams.setSocketBufferSize(httpParams, 8192);
		HttpClientParams.setRedirecting(httpParams, true);
		HttpProtocolParams
				.setUserAgent(
						httpParams,
						"Mozilla/5.0 (Linux; U; Android 4.4.4; zh-CN; Nexus 4 Build/KTU84P) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/9.9.6.495 U3/0.8.0 Mobile Safari/533.1");

		DefaultHttpClient httpClient = new DefaultHttpClient(httpParams);
		return httpClient;
	}



	
	public int getTime() {
		return time;
	}

	public HttpBase setTime(int time) {
		this.time = time;
		return this;
	}

}
