/*
 * Keeps a Context from construction and builds POST requests to the QGF address. Each request
 * sends an id and the current user key, and the BaseMsg reply goes to the given callback. Unlike
 * most templates here, it does not set the dialog flag.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.base.BaseMsg;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.callback.RequestExecutor;

import cry.xutils.MOTHED;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * QGF任务构造工具
 */

public class QgfTemplate {
    /**
     * This context is set once in the constructor and reused for every executor that getRunnable
     * creates.
     */
    Context context;
    public QgfTemplate(Context contexts){
        context=contexts;
    }
    public RequestExecutor<BaseMsg> getRunnable(String id, DataCallback<BaseMsg> resultCallback)
    {
        String url = AddressHolder.getAdress().getQGF();

        List<BasicNameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new BasicNameValuePair("id", id));
        nameValuePairs.add(new BasicNameValuePair("userKey", new UserManager().getUserKey()));

        RequestExecutor<BaseMsg> runnable = new RequestExecutor<>(context,BaseMsg.class, url, nameValuePairs, resultCallback, MOTHED.POST);
        return runnable;
    }
}
