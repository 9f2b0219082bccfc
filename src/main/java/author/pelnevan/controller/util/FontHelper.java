/*
 * Loads the font asset once and caches it in a static field; later calls return that same Typeface
 * whatever Context they pass.
 */
package author.pelnevan.controller.util;

import android.content.Context;
import android.graphics.Typeface;

/**
 * 加载字体文件的辅助类
 */
public class FontHelper {
    static Typeface typeface = null;

    public static Typeface getFont(Context context) {
        if (typeface == null)
            typeface = Typeface.createFromAsset(context.getAssets(),
                    "font.otf");
        return typeface;
    }
}
