/*
 * Requests a red envelope by its record ID. The subclass fills in the hooks used by
 * RequestBuilder: RedNvelopTake as the entity, GET as the method, the take address, and the record
 * ID plus user key as parameters. It turns on the dialog flag once the executor is created.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.redenvelop.RedNvelopTake;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.callback.RequestBuilder;
import author.pelnevan.model.runnable.callback.RequestExecutor;

import cry.xutils.MOTHED;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 获得红包
 *
 */
public class RedEnvelopTakeTemplete extends RequestBuilder<RedNvelopTake>{
	/**
	 * Assigned by the constructor, so a null argument is sent as null.
	 */
	String bonusRecordId = "";
	public RedEnvelopTakeTemplete(Context context,String bonusRecordId,DataCallback<RedNvelopTake> takeCallback) {
		super(context,takeCallback);
		this.bonusRecordId=bonusRecordId;
	}
	
	@Override
	protected Class<RedNvelopTake> getEntityClass() {
		return RedNvelopTake.class;
	}

	@Override
	protected MOTHED getMothed() {
		return MOTHED.GET;
	}

	@Override
	protected String getURL() {
		return AddressHolder.getAdress().getRedEnvelopTake();
	}

	@Override
	protected List<BasicNameValuePair> getValuePairs() {
		// If reading the user key throws, an empty key is sent and the request still goes out.
		String userKey="";
		try {
			userKey=new UserManager().getUserKey();
		} catch (Exception e) {
			
		}
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("bonusRecordId", bonusRecordId));
		list.add(new BasicNameValuePair("userKey", userKey));
		// bonusRecordId comes first, then userKey.
		return list;
	}

	@Override
	protected void runnableTempleteCreated(RequestExecutor<RedNvelopTake> task) {
		task.setEnable_dialog(true);//显示等待框
	}

}
