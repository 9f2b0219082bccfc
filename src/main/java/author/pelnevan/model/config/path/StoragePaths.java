/*
 * Builds fixed folder paths under a wealthapp directory on external storage when the class loads.
 * Each path ends with a slash, so a file name can be appended directly.
 */
package author.pelnevan.model.config.path;

import android.os.Environment;

public class StoragePaths {

    public final static String rootDir = Environment.getExternalStorageDirectory() + "/wealthapp/";

    public final static String skinDir = rootDir + "skin/";

    public final static String downloadDir = rootDir + "download/";

    public final static String imagesDir = rootDir + "images/";

    public static boolean enabled = false;

}
