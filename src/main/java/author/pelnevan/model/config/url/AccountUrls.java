/*
 * Adds account, payment, fund and message endpoints to the API URL builders. Each method joins the
 * host from the base class with a fixed path, and some insert a caller's value as one path
 * segment. Nothing is cached or checked, so the result changes whenever the host changes. An
 * instance works only as a URL source; the code that sends the request decides the HTTP method.
 */
package author.pelnevan.model.config.url;

public class AccountUrls extends ApiUrls {

    /**
     * 登录
     */

    public String getLogin() {
        return getHost() + "/checklogin.json";
    }

    /**
     * 忘记密码设置新密码
     */
    public String postSetPwd() {
        return getHost() + "/forget/completion.json";
    }

    /**
     * 意见反馈
     */
    public String postOpinion() {
        return getHost() + "/system/feedback.json";
    }

    /***
     * 删除消息
     */
    public String postMessageCenterRemove(String id) {
        // The id becomes its own path segment as given; for id "42" the path is
        // "/center/message/42/rm.json".
        return getHost() + "/center/message" + "/" + id + "/rm.json";
    }

    /***
     * 标注全部信息为已读
     */
    public String postAllMessageCenterReaded() {
        return getHost() + "/center/message/all.json";
    }

    /**
     * 添加银行卡信息
     */
    public String posttbanksign() {
        return getHost() + "/center/banksign.json";
    }
    /**
     * 添加银行卡回调
     */
    public String getBackBankCard(String ono) {
        // The order number becomes the final segment before ".json"; for ono "A1" the result is
        // host + "/llpay/h5AuthSignReturn/A1.json".
        return getHost() + "/llpay/h5AuthSignReturn" + "/" + ono +".json";
    }

    public String postDeleteBankCard() {
        return getHost() + "/center/bankcardUnbind.json";
    }

    public String getBankCardCanUnBind() {
        return getHost() + "/center/queryBankcardUnbindable.json";
    }

    /**
     * 手机动态密码登录
     */
    public String getCheckCodeLogin() {
        // Unlike most paths here, this one has no ".json" suffix.
        return getHost() + "/otp/checklogin";
    }

    /**
     * 编辑密码
     */
    public String getEditPass() {
        return getHost() + "/user.json";
    }

    /**
     * 创建订单
     */
    public String getCreateOrder() {
        return getHost() + "/order/mobile/creation.json";
    }

    /**
     * Builds the v3 creation path, while getCreateOrder builds the order path without a version.
     */
    public String getCreateOrderv2() {
        return getHost() + "/payment/v3/mobile/creation.json";
    }

    /**
     * 易宝支付  (上传短信验证码)
     */
    public String getYiBaoConfirm() {
        return getHost() + "/payment/v2/mobile/confirm.json";
    }

    /**
     * 易宝支付  （重新上送短信验证码）
     */
    public String getYiBaoSendCode() {
        // Like the login-by-code path, this one has no ".json" suffix.
        return getHost() + "/payment/v2/sendvalidatecode";
    }

    public String getQGF() {
        return getHost() + "/center/v2/investments/redemption.json";
    }

    public String getYPY() {
        return getHost() + "/system/getsign.json";
    }

    /**
     * 申购
     */
    public String getFundBuy() {
        return getHost() + "/fund/buy.json";
    }

    /**
     * 赎回
     */
    public String getFundRedemption() {
        return getHost() + "/fund/redemption.json";
    }

    /**
     * 匹配关系
     */
    public String getFundRelate() {
        return getHost() + "/fund/relate.json";
    }

}
