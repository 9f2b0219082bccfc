package author.pelnevan.controller.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts plain text on the system clipboard.
 */
public class ClipboardUtil
{

	/**
	 * Replaces the clipboard's content with text. A null text copies "".
	 */
	public static void copy(String text, Context context)
	{
		ClipboardManager manager = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		manager.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
	}
}
