package author.pelnevan.controller.util.geo;

/**
 * Small text checks.
 */
public class StringUtils
{

	/**
	 * True when s is neither null nor "". Blanks count as text.
	 */
	public static boolean isNotEmpty(String s)
	{
		return s != null && s.length() > 0;
	}
}
