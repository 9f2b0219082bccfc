/*
 * Supplies the parts a RequestBuilder needs for a buy-detail request. These are the BuyDetailObj
 * result class, a GET address built from detailsId and an empty parameter list. It also adds a
 * hook that turns on the dialog flag once the executor is created. The constructor hands context
 * and callback to the base class and keeps detailsId for getURL.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.product.detels.BuyDetailObj;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.callback.RequestBuilder;
import author.pelnevan.model.runnable.callback.RequestExecutor;

import cry.xutils.MOTHED;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class BuyDetailTemplate extends RequestBuilder<BuyDetailObj>
{
    String detailsId = null;

    public BuyDetailTemplate(Context context, String detailsId, DataCallback<BuyDetailObj> resultCallback)
    {
        super(context, resultCallback);
        this.detailsId = detailsId;
    }

    @Override
    protected Class<BuyDetailObj> getEntityClass()
    {
        return BuyDetailObj.class;
    }

    @Override
    protected String getURL()
    {
        // detailsId goes straight into the address, and a null id is passed on unchanged.
        return AddressHolder.getAdress().getBuyDetails(detailsId);
    }

    @Override
    protected MOTHED getMothed()
    {
        return MOTHED.GET;
    }

    @Override
    protected void runnableTempleteCreated(RequestExecutor<BuyDetailObj> runnable)
    {
        // This hook receives the built executor, which gives the subclass a place to adjust it.
        runnable.setEnable_dialog(true);
    }

    @Override
    protected List<BasicNameValuePair> getValuePairs()
    {
        return new ArrayList<>();
    }
}
