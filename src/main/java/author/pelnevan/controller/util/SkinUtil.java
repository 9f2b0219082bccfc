package author.pelnevan.controller.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import author.pelnevan.model.config.path.StoragePaths;
import author.pelnevan.model.entity.skin.Skin;
import author.pelnevan.model.runnable.templete.SkinTemplete;

import com.alibaba.fastjson.JSON;

import cry.util.BitmapCacheUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * The bottom-bar skin. A skin is the unzipped skin package in StoragePaths.skinDir: a skin.json
 * holding a Skin object (at the top of the folder or in its one subfolder), and the images it
 * names, given as file names next to skin.json (or as full paths or http URLs). Without a package
 * the skin is empty and the built-in tab images and colours stay.
 */
public class SkinUtil
{

	static final String skinFileName = "skin.json";

	/**
	 * Never null; an empty Skin when no package is loaded.
	 */
	private static Skin skin = new Skin();

	/**
	 * The folder of the loaded skin.json, which relative image names are read from.
	 */
	private static String skinRoot = StoragePaths.skinDir;

	/**
	 * Asks the server for the current skin (/system/navigation.json). A new package in its time
	 * window is downloaded and unzipped, and checkLocalZip then loads it.
	 */
	public static void checkZipSkin(Context context)
	{
		new SkinTemplete().getTemplete(context).execute();
	}

	/**
	 * Loads the unzipped package from StoragePaths.skinDir. A missing or unreadable package
	 * leaves the empty skin.
	 */
	public static synchronized void checkLocalZip(Context context)
	{
		Skin loaded = null;
		String root = StoragePaths.skinDir;
		try
		{
			File dir = new File(StoragePaths.skinDir);
			File json = new File(dir, skinFileName);
			if (!json.isFile())
			{
				// Some packages zip the folder itself, so look one level down.
				json = null;
				File[] children = dir.listFiles();
				if (children != null)
				{
					for (File child : children)
					{
						File candidate = new File(child, skinFileName);
						if (child.isDirectory() && candidate.isFile())
						{
							json = candidate;
							break;
						}
					}
				}
			}
			if (json != null)
			{
				loaded = JSON.parseObject(readText(json), Skin.class);
				root = json.getParentFile().getAbsolutePath() + "/";
			}
		}
		catch (Exception e)
		{
			TagLogger.e(SkinUtil.class, "skin not loaded: " + e);
		}
		skin = loaded == null ? new Skin() : loaded;
		skinRoot = root;
	}

	public static Skin getSkin()
	{
		return skin;
	}

	/**
	 * Shows a tab's skin image and text colour. With no skin image (img empty, or the file
	 * missing or unreadable) the view gets defRes.
	 */
	public static void Display(Activity activity, BitmapCacheUtil cache, ImageView imageView,
			String img, int defRes, TextView textView, int color)
	{
		if (img == null || img.length() == 0)
			imageView.setImageResource(defRes);
		else if (img.startsWith("http://") || img.startsWith("https://"))
			cache.display(imageView, img, defRes, defRes);
		else
			cache.displayImageFile(imageView, img.startsWith("/") ? img : skinRoot + img, defRes, defRes);
		// An unset or malformed skin colour arrives fully transparent (see
		// BottomBarSkinCommand.HextoColor); the text then keeps its own colour.
		if (textView != null && Color.alpha(color) != 0)
		{
			textView.setTextColor(color);
		}
	}

	static String readText(File file) throws Exception
	{
		InputStream in = new FileInputStream(file);
		try
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) > 0)
			{
				out.write(buf, 0, n);
			}
			return out.toString("UTF-8");
		}
		finally
		{
			in.close();
		}
	}
}
