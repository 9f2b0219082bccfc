/*
 * Builds, without executing it, a POST that deletes the bank card with the given bind ID for the
 * current user, reporting a MsgObj to the callback.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.MsgObj;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.callback.RequestExecutor;

import cry.xutils.MOTHED;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 根据传过来的bindidbank删除银行卡的模版
 *
 * datacallback返回的是MsgObj的数据对象
 *
 */
public class DeleteBankCardTemplete {
    public RequestExecutor<MsgObj> getTemplete(Context context,String bindIdBank, DataCallback<MsgObj> callback) {

        List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
        // Same bankId and userKey pair layout as the unbind check; only the address differs.
        list.add(new BasicNameValuePair("bankId", bindIdBank));
        String userKey = new UserManager().getUserKey();
        list.add(new BasicNameValuePair("userKey", userKey));

        // The address comes from postDeleteBankCard; the parsed reply type is MsgObj.
        RequestExecutor<MsgObj> task = new RequestExecutor<MsgObj>(
                context, MsgObj.class, AddressHolder.getAdress()
                .postDeleteBankCard(), list, callback,
                MOTHED.POST);
        // Dialog flag on; returned unexecuted for the caller to run.
        task.setEnable_dialog(true);

        return task;
    }

}
