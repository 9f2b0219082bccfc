// Stand-in for the Umeng push SDK: one push message (title, text and the custom extra fields).
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * One push message as the push service hands it to the app.
 */
public class UMessage
{
	public String title;
	public String text;
	/** Custom key/value pairs sent with the message, e.g. openUrl and openAppPage. */
	public Map<String, String> extra = new HashMap<String, String>();

	public UMessage()
	{
	}

	public UMessage(String title, String text, Map<String, String> extra)
	{
		this.title = title;
		this.text = text;
		this.extra = extra;
	}

	@Override
	public String toString()
	{
		return "UMessage{title=" + title + ", text=" + text + ", extra=" + extra + "}";
	}
}
