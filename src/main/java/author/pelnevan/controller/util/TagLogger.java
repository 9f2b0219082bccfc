/*
 * Forwards error and info messages to Android Log, using the given class's simple name as the tag.
 */
package author.pelnevan.controller.util;

import android.util.Log;

public class TagLogger {
	public static void e(Class cls,String s){
		Log.e(cls.getSimpleName(),s);
	}
	public static void i(Class cls,String s){
		Log.i(cls.getSimpleName(),s);
	}
}
