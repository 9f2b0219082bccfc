/*
 * Starts a payment and reports its result in a dialog. onCreate serializes the paymentInfo to JSON
 * with fastjson and passes it to SecurePayer.pay with mHandler and message code 1. Results come
 * back as messages that PayMessageHandler forwards to dealWithMsg2, which parses the JSON string
 * and chooses a dialog by ret_code. Dialogs use the Activity stored in ac, so onCreate must run
 * before a result is handled.
 */
package author.pelnevan.controller.util.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Button;

import author.pelnevan.controller.util.lianlian_utils.JsonHelper;
import author.pelnevan.controller.util.lianlian_utils.ResultChecker;
import author.pelnevan.controller.util.lianlian_utils.SecurePayer;
import author.pelnevan.model.entity.paymentInfo;

import com.alibaba.fastjson.JSON;

import cry.dialog.AAlertDialog;

import org.json.JSONObject;

public class LianlianPayHelper{
	Activity ac=null;
	String cardid="";
	private int pay_type_flag =0;
	private Button jump_btn;
	private Handler createHandler() {
		return new PayMessageHandler(this);
	}
	/**
	 * This is created during field initialization, so the handler binds to the Looper of the
	 * thread that constructs this helper.
	 */
	private Handler mHandler = createHandler();
	protected void Dialog(Activity ac2, String retMsg) {
        new AAlertDialog(ac2)
        .setTitle("提示")
        .setMessage(retMsg)
        .setButton("确定",null)
        .show();
	}
	/**
	 * 处理支付结果消息
	 */
	protected void dealWithMsg2(final Message msg) {
		// A non-String obj throws ClassCastException here, which PayMessageHandler catches and
		// ignores.
		String resultStr = (String) msg.obj;
		switch (msg.what) {
		case 1:
			JSONObject object = JsonHelper.string2JSON(resultStr);
			String retCode = object.optString("ret_code");
			String retMsg = object.optString("ret_msg");
			// A 0000 code only logs the raw result through sBackGetInfo, and no dialog appears.
			if (retCode.equals("0000")) {
					sBackGetInfo(resultStr);
			} else if (retCode.equals("0000")) {
				int reslut = -1;
				ResultChecker psUtils = new ResultChecker(resultStr);
				if (pay_type_flag ==2) {
					reslut=2;
				}else{
					reslut = psUtils.checkSign();
				}
				if(reslut == 2){
					String result_pay = object.optString("result_pay");
					if ("SUCCESS".equalsIgnoreCase(result_pay)) {
						Dialog(ac,retMsg);
					}else{
						Dialog(ac,retMsg);
					}
				}else{
					Dialog(ac,"您的订单信息已被非法篡改。");
				}
				
			} else if("2008".equals(retCode)){
				String result_pay = object.optString("result_pay");
				if ("PROCESSING".equalsIgnoreCase(result_pay)) {
					Dialog(ac,object.optString("ret_msg"));
				}
			}else {
				Dialog(ac,retMsg);
			}
			break;
		default:
			break;
		}
	}
	public void onCreate(Activity context,paymentInfo payinf,String cardidd) {
		cardid=cardidd;
		pay_type_flag = 2;
		ac=context;
		String orderInfo = "";
		try {
			orderInfo = JSON.toJSONString(payinf);
		} catch (Exception e) {
			
		}
		SecurePayer util = new SecurePayer();
		// The what value 1 is the only case that dealWithMsg2 acts on.
		util.pay(orderInfo, mHandler, 1, context, true, false);
	}
	protected void sBackGetInfo(String resulString) {
		Log.i("ds", "stret:"+resulString);
		return;
	}
}
