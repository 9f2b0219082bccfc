// Stand-in for the UpYun block upload SDK: uploads one file in a single multipart POST (not in
// blocks) to the address in the system property "shark.upload.url", or else to "/upload" on the app's
// host setting "shark.host" (the server stand-in); with neither set every upload fails.
package com.upyun.block.api.main;

import com.upyun.block.api.listener.CompleteListener;
import com.upyun.block.api.listener.ProgressListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Uploads files to one bucket. The upload form carries the bucket, the policy and signature
 * issued by the app's server, and the file.
 */
public class UploaderManager
{
	/** System property holding the upload address. */
	public static final String URL_PROPERTY = "shark.upload.url";

	/** System property holding the app's host, whose "/upload" is used when URL_PROPERTY is not set. */
	public static final String HOST_PROPERTY = "shark.host";

	/** How long a file info dictionary stays valid, in seconds. */
	public static final long EXPIRATION_SECONDS = 24 * 60 * 60;

	private static final Map<String, UploaderManager> managers = new HashMap<String, UploaderManager>();

	private final String bucket;
	private int connectTimeout = 60;
	private int responseTimeout = 60;

	private UploaderManager(String bucket)
	{
		this.bucket = bucket;
	}

	/** One manager per bucket. */
	public static synchronized UploaderManager getInstance(String bucket)
	{
		UploaderManager manager = managers.get(bucket);
		if (manager == null)
		{
			manager = new UploaderManager(bucket);
			managers.put(bucket, manager);
		}
		return manager;
	}

	public String getBucket()
	{
		return bucket;
	}

	/** In seconds, as in the SDK's HttpManager. */
	public void setConnectTimeout(int seconds)
	{
		connectTimeout = seconds;
	}

	/** In seconds. */
	public void setResponseTimeout(int seconds)
	{
		responseTimeout = seconds;
	}

	/**
	 * The facts about a file the server signs: path (where it is saved), file_size, file_hash (MD5,
	 * lower-case hex) and expiration (Unix seconds). A file that cannot be read throws
	 * IllegalArgumentException.
	 */
	public Map<String, Object> fetchFileInfoDictionaryWith(File file, String savePath)
	{
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("path", savePath);
		map.put("file_size", file.length());
		map.put("file_hash", md5Hex(file));
		map.put("expiration", System.currentTimeMillis() / 1000 + EXPIRATION_SECONDS);
		return map;
	}

	/**
	 * Posts the file as multipart form (bucket, policy, signature, file) and waits for the reply.
	 * Progress goes to progressListener; the end, success or not, to completeListener once. A 2xx
	 * reply is success and its body is the result.
	 */
	public void upload(String policy, String signature, File file, ProgressListener progressListener,
			CompleteListener completeListener)
	{
		String address = System.getProperty(URL_PROPERTY);
		if ((address == null || address.length() == 0) && System.getProperty(HOST_PROPERTY) != null)
		{
			address = System.getProperty(HOST_PROPERTY) + "/upload";
		}
		if (address == null || address.length() == 0)
		{
			completeListener.result(false, null, "no upload address: " + URL_PROPERTY + " and " + HOST_PROPERTY + " are not set");
			return;
		}
		HttpURLConnection connection = null;
		try
		{
			String boundary = "----upload" + Long.toHexString(System.nanoTime());
			byte[] head = (field(boundary, "bucket", bucket) + field(boundary, "policy", policy)
					+ field(boundary, "signature", signature) + "--" + boundary + "\r\n"
					+ "Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"\r\n"
					+ "Content-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8");
			byte[] tail = ("\r\n--" + boundary + "--\r\n").getBytes("UTF-8");
			long total = file.length();

			connection = (HttpURLConnection) new URL(address).openConnection();
			connection.setConnectTimeout(connectTimeout * 1000);
			connection.setReadTimeout(responseTimeout * 1000);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			connection.setFixedLengthStreamingMode(head.length + total + tail.length);

			OutputStream out = connection.getOutputStream();
			out.write(head);
			InputStream in = new FileInputStream(file);
			try
			{
				byte[] buffer = new byte[8192];
				long sent = 0;
				int n;
				while ((n = in.read(buffer)) != -1)
				{
					out.write(buffer, 0, n);
					sent += n;
					if (progressListener != null)
					{
						progressListener.transferred(sent, total);
					}
				}
			}
			finally
			{
				in.close();
			}
			out.write(tail);
			out.close();

			int code = connection.getResponseCode();
			InputStream body = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
			String reply = body == null ? "" : read(body);
			if (code >= 200 && code < 300)
			{
				completeListener.result(true, reply, null);
			}
			else
			{
				completeListener.result(false, reply, "HTTP " + code);
			}
		}
		catch (IOException e)
		{
			completeListener.result(false, null, String.valueOf(e.getMessage()));
		}
		finally
		{
			if (connection != null)
			{
				connection.disconnect();
			}
		}
	}

	private static String field(String boundary, String name, String value)
	{
		return "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\"\r\n\r\n"
				+ (value == null ? "" : value) + "\r\n";
	}

	private static String read(InputStream in) throws IOException
	{
		try
		{
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1)
			{
				bytes.write(buffer, 0, n);
			}
			return bytes.toString("UTF-8");
		}
		finally
		{
			in.close();
		}
	}

	private static String md5Hex(File file)
	{
		try
		{
			MessageDigest digest = MessageDigest.getInstance("MD5");
			InputStream in = new FileInputStream(file);
			try
			{
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) != -1)
				{
					digest.update(buffer, 0, n);
				}
			}
			finally
			{
				in.close();
			}
			StringBuilder hex = new StringBuilder();
			for (byte b : digest.digest())
			{
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		}
		catch (IOException e)
		{
			throw new IllegalArgumentException("cannot read " + file, e);
		}
		catch (NoSuchAlgorithmException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
