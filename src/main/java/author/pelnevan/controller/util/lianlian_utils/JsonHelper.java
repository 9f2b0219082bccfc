package author.pelnevan.controller.util.lianlian_utils;

import org.json.JSONObject;

/**
 * Reads pay results, which arrive as JSON text.
 */
public class JsonHelper
{

	/**
	 * Parses s as a JSON object. Null, empty or malformed text gives an empty object, never null.
	 */
	public static JSONObject string2JSON(String s)
	{
		if (s != null && s.length() > 0)
		{
			try
			{
				return new JSONObject(s);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return new JSONObject();
	}
}
