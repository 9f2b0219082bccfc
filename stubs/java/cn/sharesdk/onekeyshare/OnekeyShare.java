// Stand-in for ShareSDK's OnekeyShare: collects one share and "shows" it. It shares nowhere; the
// last share shown is kept in lastShown for tests.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.ShareSDK;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One share: its fields are set one by one, then show sends it to the chosen platform.
 */
public class OnekeyShare
{
	/** The last share passed to show, or null. */
	public static volatile OnekeyShare lastShown;

	private final Map<String, String> params = new LinkedHashMap<String, String>();

	public void setImageUrl(String imageUrl)
	{
		params.put("imageUrl", imageUrl);
	}

	public void setTitle(String title)
	{
		params.put("title", title);
	}

	public void setTitleUrl(String titleUrl)
	{
		params.put("titleUrl", titleUrl);
	}

	public void setText(String text)
	{
		params.put("text", text);
	}

	public void setUrl(String url)
	{
		params.put("url", url);
	}

	public void setComment(String comment)
	{
		params.put("comment", comment);
	}

	public void setSite(String site)
	{
		params.put("site", site);
	}

	public void setSiteUrl(String siteUrl)
	{
		params.put("siteUrl", siteUrl);
	}

	/** Wechat, WechatFavorite, WechatMoments, SinaWeibo, QQ, QZone or ShortMessage. */
	public void setPlatform(String platform)
	{
		params.put("platform", platform);
	}

	/** The value of one field (imageUrl, title, titleUrl, text, url, comment, site, siteUrl, platform), or null. */
	public String get(String name)
	{
		return params.get(name);
	}

	/** All fields set so far. */
	public Map<String, String> getParams()
	{
		return Collections.unmodifiableMap(params);
	}

	/** Shares: here it only makes sure the SDK is initialised and records this share. */
	public void show(Context context)
	{
		if (!ShareSDK.isInitialized())
		{
			ShareSDK.initSDK(context);
		}
		lastShown = this;
	}
}
