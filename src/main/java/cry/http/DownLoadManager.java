/*
 * Downloads one URL into a file under external storage on a background thread, and reports start,
 * progress, failure and end to a Down callback. Start clears the stop flag and starts a thread
 * that runs down_file. down_file names the file from any response header value containing
 * filename, or else from the URL path, then streams the body to Path plus that name. The worker
 * thread writes the progress figures into fields, and the handler reads those fields when it
 * relays each message by its arg1 code.
 */
package cry.http;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DownLoadManager {
	
	private int buffer = 1024;
	private int fileSize;
	private boolean stop = false;
	String filename;
	String Path = "";
	String url;

	public DownLoadManager(String url,String path,Down d) {
		this.d = d;
		this.url = url;
		// The path is appended to the storage root as given, and down_file later appends the file
		// name with no separator, so a path such as /dl/ gives root/dl/name.
		Path = Environment.getExternalStorageDirectory().toString()+path;
	}
	/**
	 * Every callback here is an empty no-op, so a caller overrides only the events it needs.
	 */
	public static class Down {
		public void Onstart(String Url, int size, String filename) {

		}

		public void Onprograss(int size, int position) {

		}

		public void Onend(String Url, String filename) {

		}

		public void OnFailure() {

		}
	}

	Down d;
	/**
	 * 创建目录
	 */
	private boolean createPath(String Path) {
		boolean flag = false;
		File file;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			file = new File(Path);
			if (!file.exists()) {
				file.mkdirs();
			}
			flag = true;
		}
		return flag;
	}

	private void createThread() {
		new Thread() {
			public void run() {
				try {
					// Any exception from the download becomes a failure message with arg1 2, so
					// the callback hears of it on the handler's thread.
					down_file(url, Path);
				} catch (Exception e) {
					Log.d("Z", "Client error");
					Message msg = new Message();
					msg.arg1 = 2;
					handler.sendMessage(msg);
				}
			};
		}.start();
	}
	/**
	 * Opens its own connection, separate from the one down_file later uses, and scans every header
	 * value for the text filename. Returns null when the connection, header map or key set is
	 * null. Returns "" when the URL is malformed, on an I/O error, or when no value names a file.
	 */
	public static String getFileName(String pURL)
	{
	    String fileName = null;
	    try
	    {
	    URL url = new URL(pURL);
	    URLConnection conn = url.openConnection();
	    if ( conn == null )
	    return fileName;
	    Map<String, List<String>> hf = conn.getHeaderFields();
	    if ( hf == null )
	    return fileName;
	    Set<String> key = hf.keySet();
	    if ( key == null )
	    return fileName;
	    fileName = "";
	    boolean got = false;
	    for ( Iterator<String> it = key.iterator(); it.hasNext(); )
	    {
	    List<String> values = hf.get( it.next() );
	    for ( String value : values )
	    {
	    try
	    {
	    // Header values arrive as ISO-8859-1 characters; turning them back into bytes and decoding
	    // those as GBK recovers GBK-encoded names.
	    value = new String(value.getBytes("ISO-8859-1"), "GBK");
	    int k = value.indexOf( "filename" );
	    if ( k >= 0 )
	    {
	    String temp = value.substring(k + "filename".length() );                            
	    // Takes the value after the first "=" that follows "filename", up to any ";" and
	    // without quotes: "attachment; filename=\"a.zip\"; size=5" gives "a.zip".
	    fileName=temp.substring(temp.indexOf("=")+1);
	    int semi = fileName.indexOf(';');
	    if ( semi >= 0 )
	    fileName = fileName.substring(0, semi);
	    fileName = fileName.trim().replace("\"", "");
	    got = true;
	    }
	    }
	    catch (UnsupportedEncodingException e)
	    {
	    e.printStackTrace();
	    }
	    }
	    // got stops the scan at the end of the first header that yielded a name. Later values of
	    // that same header are still read and can overwrite the name.
	    if ( got )
	    break;
	    }
	    }
	    catch (MalformedURLException e)
	    {
	    fileName = "";
	    e.printStackTrace();
	    }
	    catch (IOException e)
	    {
	    fileName = "";
	    e.printStackTrace();
	    }
	    return fileName;
	    }
	/**
	 * Keeps only the text after the last slash or backslash, so a header name such as ../x/a.zip
	 * becomes a.zip. A name of . or .. becomes "", which down_file treats as no name.
	 */
	private static String baseName(String name) {
		if (name == null)
			return null;
		int k = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
		name = name.substring(k + 1);
		if (name.equals(".") || name.equals(".."))
			return "";
		return name;
	}

	/**
	 * The copy loop checks the flag only after each read returns. The partial file is then closed
	 * and the end message (arg1 3) is still sent.
	 */
	public void Cancel() {
		stop = true;
	}

	public void Start() {
		stop = false;
		this.createThread();
	}

	/**
	 * A Handler built without a Looper argument binds to the thread that constructs this object,
	 * so callbacks run on that thread, which must have a Looper. Progress values are read from the
	 * fields when each message is handled, so they may be newer than when the message was sent.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.arg1) {
			case 0:
				d.Onstart(url, fileSize, filename);
				break;
			case 1:
				d.Onprograss(downLoadFileSize, result);
				break;
			case 2:
				d.OnFailure();
				break;
			case 3:
				// The end callback receives the directory Path, not the full file path.
				d.Onend(Path, filename);
				break;
			}
			super.handleMessage(msg);
		}
	};
	int downLoadFileSize;
	int result;

	/**
	 * 开始下载
	 */
	public void down_file(String url, String Path) throws IOException {
		URL myURL = new URL(url);
		filename = baseName(getFileName(url));
		if (filename == null || filename.length() == 0)
			filename = baseName(myURL.getPath());
		URLConnection conn = myURL.openConnection();
		conn.connect();
		InputStream is = conn.getInputStream();
		try {
		this.fileSize = conn.getContentLength();
		// getContentLength returns -1 when the length is unknown. Replacing it with 1 keeps the
		// percentage step from dividing by zero, but result then equals bytes written times 100.
		if (this.fileSize <= 0) {
			Log.d("Z", "无法获知文件大小 ");
			fileSize = 1;
		}
		if (is == null) {
			throw new RuntimeException("stream is null");
		}
		if (this.createPath(Path)) {
			FileOutputStream fos = new FileOutputStream(Path + filename);
			try {
			byte[] buf = new byte[buffer];
			int ch = -1;
			downLoadFileSize = 0;
			Message msg = new Message();
			msg.arg1 = 0;
			handler.sendMessage(msg);
			while ((ch = is.read(buf)) != -1) {
				if (stop)
					break;
				fos.write(buf, 0, ch);
				downLoadFileSize += ch;
				// Float division, then truncation to an int: 512 bytes of 2048 gives 25.
				int k = (int) ((float) downLoadFileSize / fileSize * 100);
				result = k;
				msg = new Message();
				msg.arg1 = 1;
				handler.sendMessage(msg);
			}
			} finally {
				fos.close();
			}
		} else {
			// If storage is not mounted, a failure message is sent and the method returns early.
			// The outer finally still closes the input stream.
			Message msg = new Message();
			msg.arg1 = 2;
			handler.sendMessage(msg);
			Log.d("Z", "path create error");
			return;
		}

		Message msg = new Message();
		msg.arg1 = 3;
		handler.sendMessage(msg);
		} finally {
		try {
			is.close();
		} catch (Exception ex) {
			Log.e("tag", "error: " + ex.getMessage(), ex);
		}
		}
	}

}
