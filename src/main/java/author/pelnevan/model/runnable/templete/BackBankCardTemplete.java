/*
 * Turns the JSON result of a bank-card binding step into form parameters and wraps them in a POST
 * request to the back-bank-card address chosen by status. getTemplete starts an empty list.
 * buildBankParams appends a fixed status, the user key and eight named fields from the JSON. The
 * executor comes back with its dialog flag on and is not executed here, so the caller must run it.
 */
package author.pelnevan.model.runnable.templete;

import android.app.Activity;
import android.content.Context;

import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.MsgObj;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.callback.RequestExecutor;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import cry.xutils.MOTHED;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 绑卡返回结果解析
 * 
 * 将返回参数封装提交给模型获取数据
 */
public class BackBankCardTemplete {
	//构建参数
	private List<BasicNameValuePair> buildBankParams(Context context,final String jsonArray,List<BasicNameValuePair> list){

		//返回状态码
		list.add(new BasicNameValuePair("status","0000"));

		// The user key is read fresh on every build, so a request reflects whoever is logged in at
		// that moment.
		String userkey = new UserManager().getUserKey();
		list.add(new BasicNameValuePair("userKey",userkey));

		// The result JSON is parsed once, and every field below is looked up by name in this
		// object.
		JSONObject jo = JSON.parseObject(jsonArray);
		ArrayList<String> items=new ArrayList<String>();
		items.add("ret_code");
		items.add("ret_msg");
		items.add("sign_type");
		items.add("sign");

		items.add("oid_partner");
		items.add("user_id");
		items.add("result_sign");

		items.add("no_agree");

		// Pairs are appended in list order, from ret_code to no_agree; a key absent from the JSON
		// yields a pair whose value is null.
		for (int j = 0; j <items.size() ; j++) {
			list.add(new BasicNameValuePair((items.get(j)),jo.getString((items.get(j)))));
		}
		return list;
	}
	
	/**
	 * The status argument only selects the URL; the body's status field is always the fixed code
	 * set in buildBankParams.
	 */
	public RequestExecutor<MsgObj> getTemplete(Activity act, String status, String jsonArray, DataCallback<MsgObj> callback) {

        //绑定银行卡提交返回处理
		List<BasicNameValuePair> list=new ArrayList<BasicNameValuePair>();
		list=buildBankParams(act,jsonArray,list);

		RequestExecutor<MsgObj> task = new RequestExecutor<MsgObj>(act, MsgObj.class,
				AddressHolder.getAdress().getBackBankCard(status), list, callback,
				MOTHED.POST);

        task.setEnable_dialog(true);
		return task;
	}
}
