// Stand-in for the LianLian pay SDK's result checker. The real one verifies the pay server's RSA or
// MD5 signature with the merchant key; this one accepts only a success result ("ret_code" "0000")
// whose "sign" is the MD5 of its own fields as made by sign(), which is how the SecurePayer
// stand-in signs what it returns.
package author.pelnevan.controller.util.lianlian_utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Checks the signature of one pay result (a JSON string).
 */
public class ResultChecker
{
	/** The result is not JSON or lacks the fields to check. */
	public static final int RESULT_INVALID_PARAM = 0;
	/** The result is not a success or its signature does not match. */
	public static final int RESULT_CHECK_SIGN_FAILED = 1;
	/** Success with a matching signature. */
	public static final int RESULT_CHECK_SIGN_SUCCEED = 2;

	private final String content;

	public ResultChecker(String content)
	{
		this.content = content;
	}

	public int checkSign()
	{
		JSONObject json;
		try
		{
			json = new JSONObject(content);
		}
		catch (Exception e)
		{
			return RESULT_INVALID_PARAM;
		}
		String sign = json.optString("sign", "");
		if (sign.length() == 0)
		{
			return RESULT_INVALID_PARAM;
		}
		if (!"0000".equals(json.optString("ret_code")))
		{
			return RESULT_CHECK_SIGN_FAILED;
		}
		return sign.equalsIgnoreCase(sign(json)) ? RESULT_CHECK_SIGN_SUCCEED : RESULT_CHECK_SIGN_FAILED;
	}

	/**
	 * The signature of a result: MD5 (lower-case hex) of its non-empty fields other than "sign",
	 * sorted by key and joined as "k1=v1&k2=v2".
	 */
	public static String sign(JSONObject json)
	{
		List<String> keys = new ArrayList<String>();
		Iterator<String> it = json.keys();
		while (it.hasNext())
		{
			String key = it.next();
			if (!"sign".equals(key) && json.optString(key).length() > 0)
			{
				keys.add(key);
			}
		}
		Collections.sort(keys);
		StringBuilder text = new StringBuilder();
		for (String key : keys)
		{
			if (text.length() > 0)
			{
				text.append('&');
			}
			text.append(key).append('=').append(json.optString(key));
		}
		try
		{
			MessageDigest digest = MessageDigest.getInstance("MD5");
			StringBuilder hex = new StringBuilder();
			for (byte b : digest.digest(text.toString().getBytes("UTF-8")))
			{
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** Adds the sign field made by sign() to a result. */
	public static JSONObject signed(JSONObject json) throws JSONException
	{
		json.remove("sign");
		json.put("sign", sign(json));
		return json;
	}
}
