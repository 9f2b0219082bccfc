/*
 * Builds URLs for web pages shown inside the app. Most methods pass a relative path to
 * appendParams, which adds common query parameters. The host is then put in front. The host comes
 * from the base class through the getHost override, and the JSON API builders in the subclasses
 * use the same host.
 */
package author.pelnevan.model.config.url;

import android.content.Context;

import author.pelnevan.controller.util.CommonParamsAppender;
import author.pelnevan.controller.util.UmengConfigHelper;
import author.pelnevan.controller.util.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class PageUrls extends BaseUrls {

    /**
     * A new CommonParamsAppender is given the URL and an empty list, and every pair left in the
     * list is appended. The first pair starts with "?" unless the URL already has one; each later
     * pair starts with "&". With pairs a=1 and b=2, "/system/qa" becomes "/system/qa?a=1&b=2",
     * while "/x?userKey=k" becomes "/x?userKey=k&a=1&b=2". Names and values are joined without
     * encoding.
     */
    private String appendParams(Context context, String url) {
        CommonParamsAppender mCommonParamsAppender = new CommonParamsAppender(context);
        List<BasicNameValuePair> values = new ArrayList<BasicNameValuePair>();
        mCommonParamsAppender.ValuesCheck(url, values);

        if (values != null) {
            for (int i = 0; i < values.size(); i++) {
                url += url.indexOf("?") > -1 ? "&" : "?";
                url += values.get(i).getName() + "=" + values.get(i).getValue();
            }
        }
        return url;
    }
    /**
     * 开始投资
     */
    public String getBuyPage(Context context, String userKey) {
        // The userKey is already in the path, so the common parameters follow with "&".
        return getHost() + appendParams(context, "/" + "fundInfo/buyPage?userKey=" + userKey);
    }


    public String getDuiba(Context context, String userKey) {
        return getHost() + appendParams(context, "/" + "center/duiba/autologin?userKey="+userKey);
    }
    /**
     * 取现
     */
    public String getTakingCashPage(Context context, String userKey) {
        return getHost() + appendParams(context, "/" + "fundInfo/takingCashPage?userKey=" + userKey);
    }

    /**
     * 注册协议
     */
    public String getRegisterUrl(Context context) {
        return getHost() + appendParams(context, "/" + "h5page/regAgreement");
    }

    /**
     * 服务器前缀
     */
    public String getFWQAdress() {
        // Returns the bare host, with no path or parameters.
        return getHost();
    }

    @Override
    public String getHost() {
        return super.getHost();
    }


    /**
     * more products
     */
    public String getMoreProduct(Context context, String productId) {
        return getHost() + appendParams(context, "/" + "products" + "/" + productId + "/description");
    }

    /**
     * 风险类型
     */
    public String getRisk(Context context) {
        return getHost() + appendParams(context, "/" + "product/risk");
    }


    public String getSafety(Context context, String productId, String agreementId) {
        // The URL contains only the product id.
        return getHost() + appendParams(context, "/" + "products" + "/" + productId + "/insurance");
    }

    /**
     * 常见问题
     */
    public String getCommonProblems(Context context) {
        return getHost() + appendParams(context, "/system/qa");
    }

    /**
     * 红包使用规则
     */
    public String getRedEnvelopesThat(Context context) {
        return getHost() + appendParams(context, "/system/hongbao-ex.html");
    }

    /**
     * 易宝支付订单状态
     */
    public String getOrderForYeeBao(Context context, String orderNumber, String userKey) {
        return getHost() + appendParams(context, "/payment/order/paystatus?orderNumber=" + orderNumber + "&userKey=" + userKey);
    }

    /**
     * 邀请好友
     */
    public String getInvitation(Context context) {
        // The base URL is read from UmengConfigHelper under the key "Invitation", and this method
        // puts no host in front of it.
        String url = new UmengConfigHelper().get(context, "Invitation");
        url = appendParams(context, url);
        try {
            // The user key is always appended with "&". If getting it throws, the exception is
            // swallowed and the URL is returned without userKey.
            url += "&userKey=" + new UserManager().getUserKey();
        } catch (Exception e) {

        }
        return url;
    }

    /**
     * 关于我们
     */
    public String getabout(Context context) {
        return getHost() + appendParams(context, "/page/about");
    }
    /**
     * 商城地址管理
     */
    public String getZeroYuanMallAdressManager(Context context) {
        return getHost() + appendParams(context, "/address");
    }

    /**
     * 商城订单页面
     */
    public String getZeroYuanMallOrderList(Context context) {
        return getHost() + appendParams(context, "/mall/orders");
    }


    /**
     * 基金介绍页
     */
    public String getIntroductionPage(Context context, String userKey, String fundCode) {
        return getHost() + appendParams(context, "/fundInfo/introductionPage?fundcode=" + fundCode + "&userKey=" + userKey);
    }

    /**
     * 购买协议
     */
    public String getBuyUrl(Context context, String agreementId, String userKey) {
        return getHost() + appendParams(context, "/order/agreement/" + agreementId + "?userKey=" + userKey);
    }

    /**
     * 合同
     */
    public String getContract(Context context,  String atype, String tradeNo,String userKey ) {
        // The agreement type and the trade number become two path segments, in that order, before
        // the userKey query.
        return getHost() + appendParams(context, "/center/financing" +"/"+atype+"/"+tradeNo +"?userKey=" + userKey);
    }



    /**
     * 购买须知
     */
    public String getMustKnow(Context context, String id) {
        return getHost() + appendParams(context, "/purchasingnotice" + "/" + id);
    }
}
