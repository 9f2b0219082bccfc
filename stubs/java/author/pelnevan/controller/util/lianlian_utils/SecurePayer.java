// Stand-in for the LianLian pay SDK's payer. The real one opens the pay screens; this one takes
// the order and at once answers through the handler: not paid (ret_code "1006", ret_msg "payment
// not completed") unless test code has set payCompletes, then paid (ret_code "0000", signed).
package author.pelnevan.controller.util.lianlian_utils;

import android.app.Activity;
import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pays one order and posts the result JSON to the caller's handler as Message(what, result).
 */
public class SecurePayer
{
	/** Set by test code: true makes every payment succeed. */
	public static volatile boolean payCompletes = false;

	/** The order JSON of the last pay call, for tests. */
	public static volatile String lastOrder;

	/**
	 * Starts paying orderJson. The result echoes the order's oid_partner, no_order, dt_order and
	 * money_order. Returns false (and posts nothing) when handler is null.
	 */
	public boolean pay(String orderJson, Handler handler, int what, Activity activity, boolean isTestServer,
			boolean isPreAuth)
	{
		lastOrder = orderJson;
		if (handler == null)
		{
			return false;
		}
		String result;
		try
		{
			result = result(orderJson).toString();
		}
		catch (JSONException e)
		{
			result = "{\"ret_code\":\"1004\",\"ret_msg\":\"invalid order\"}";
		}
		handler.sendMessage(handler.obtainMessage(what, result));
		return true;
	}

	private static JSONObject result(String orderJson) throws JSONException
	{
		JSONObject order;
		try
		{
			order = new JSONObject(orderJson);
		}
		catch (Exception e)
		{
			order = new JSONObject();
		}
		JSONObject result = new JSONObject();
		String[] echoed = { "oid_partner", "no_order", "dt_order", "money_order" };
		for (String key : echoed)
		{
			if (order.has(key))
			{
				result.put(key, order.optString(key));
			}
		}
		if (payCompletes)
		{
			result.put("ret_code", "0000");
			result.put("ret_msg", "交易成功");
			result.put("result_pay", "SUCCESS");
			result.put("sign_type", "MD5");
			return ResultChecker.signed(result);
		}
		result.put("ret_code", "1006");
		result.put("ret_msg", "payment not completed");
		return result;
	}
}
