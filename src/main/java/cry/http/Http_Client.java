/*
 * Sends one HTTPS request through HttpsURLConnection and returns the response body as a string.
 * Optional parameters are URL-encoded into the query string. An optional PKCS12 client certificate
 * supplies the socket factory, and one timeout covers both connect and read. setParam, setSsl and
 * setTime take effect only if called before execute, and execute rethrows any error unchecked.
 */
package cry.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class Http_Client {
	HttpsURLConnection urlCon = null;
	SSLSocketFactory ssl = null;
	List<BasicNameValuePair> param = null;

	/**
	 * Disconnects the connection stored by the latest execute. Before any execute the field is
	 * still null.
	 */
	public void cancel() {
		urlCon.disconnect();
	}

	public Http_Client() {

	}
	/**
	 * Loads the PKCS12 keystore from the stream, using the one password both to open the store and
	 * to unlock its keys. It builds a TLS context that presents that key and closes the stream.
	 */
	private SSLSocketFactory getFactory(InputStream fname,
			String pass) throws IOException, KeyManagementException,
			KeyStoreException, NoSuchAlgorithmException,
			UnrecoverableKeyException, CertificateException {
		KeyManagerFactory keyManagerFactory = KeyManagerFactory
				.getInstance("X509");
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		keyStore.load(fname, pass.toCharArray());
		fname.close();
		keyManagerFactory.init(keyStore, pass.toCharArray());
		SSLContext ctx = SSLContext.getInstance("TLS");
		// client certificate from the keystore, server checked against the system trust store
		ctx.init(keyManagerFactory.getKeyManagers(), null, null);
		if (fname != null)
			fname.close();
		return ctx.getSocketFactory();
	}

	/**
	 * type is the method name passed to setRequestMethod. Encoded parameters are appended after a
	 * ?, for example a=1&b=2.
	 */
	public String execute(String type, String Url) {
		try {
			URL getUrl = new URL(Url);
			if (param != null) {
				String params = URLEncodedUtils.format(param,
						CONTENT_CHARSET);
				getUrl = new URL(Url + "?" + params);
			}
			urlCon = (HttpsURLConnection) getUrl
					.openConnection();
			urlCon.setDoOutput(true);
			urlCon.setRequestMethod(type);
			urlCon.setUseCaches(false);
			urlCon.setDoInput(true);
			urlCon.setConnectTimeout(time);
			urlCon.setReadTimeout(time);
			if (ssl != null) {
				urlCon.setSSLSocketFactory(this.ssl);
			}
			// Writes the fixed text, encoded with RESULT_CHAREST, as the request body and closes
			// the output before the response is read.
			urlCon.getOutputStream().write("request content".getBytes(RESULT_CHAREST));
			urlCon.getOutputStream().flush();
			urlCon.getOutputStream().close();
			BufferedReader br = new BufferedReader(new InputStreamReader(
					urlCon.getInputStream()));
			// The body is returned only for HTTP 200, and any other status returns err.
			// HttpURLConnection's getInputStream throws for 4xx and 5xx statuses, and that error
			// is rethrown.
			String StrJson = err;
			try {
				if (HttpsURLConnection.HTTP_OK == urlCon.getResponseCode()) {
					StrJson = "";
					// Lines are joined without separators, so newlines in the body are dropped.
					String line = br.readLine();
					while (line != null) {
						if (StrJson != null) {
							StrJson += line;
						}
						line = br.readLine();
					}
				}
			} finally {
				br.close();
				urlCon.disconnect();
			}

			return StrJson;

		} catch (Throwable e) {
			throw sneakyThrow(e);

		}

	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
		throw (T) e;
	}

	private String CONTENT_CHARSET = "UTF-8";

	public void setCONTENT_CHARSET(String cONTENT_CHARSET) {
		CONTENT_CHARSET = cONTENT_CHARSET;
	}

	public static final String err = "error";
	private String RESULT_CHAREST = "UTF-8";

	public void setParam(List<BasicNameValuePair> param) {
		this.param = param;
	}

	public void setSsl(InputStream fname, String pass) throws IOException,
			KeyManagementException, KeyStoreException,
			NoSuchAlgorithmException, UnrecoverableKeyException,
			CertificateException {
		ssl = getFactory(fname, pass);
	}

	private int time = 15000;

	public void setTime(int time) {
		this.time = time;
	}

}
