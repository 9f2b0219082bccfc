/*
 * Builds a GET request for one page of the activity center. The page number is carried in the
 * address, and no form fields are sent. The reply goes to an ActivityCenterCallback that fills the
 * given adapter and reports to the page listener.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.controller.adapter.ActivityCenterAdapter;
import author.pelnevan.controller.dialog.PageCallback;
import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.ActivityCenter_s;
import author.pelnevan.model.runnable.callback.RequestExecutor;

import cry.xutils.MOTHED;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ActivityCenterTemplate
{
    public RequestExecutor<ActivityCenter_s> getTemplete(Context context, ActivityCenterAdapter adapter, int pageToGet, PageCallback listener)
    {
        List<BasicNameValuePair> postNameValuePairs = new ArrayList<BasicNameValuePair>();

        // The template passes itself as the callback's owner.
        return new RequestExecutor<ActivityCenter_s>(context, ActivityCenter_s.class, AddressHolder.getAdress()
                .getActivitysCenter(pageToGet), postNameValuePairs, new ActivityCenterCallback(this, listener, adapter, context), MOTHED.GET);
    }
}
