/*
 * Carries two URLs on top of BaseMsg, one submitted to request a verification code and one
 * submitted to confirm the payment. Both are stored and returned exactly as given, with no checks
 * on their form.
 */
package author.pelnevan.model.entity;

import author.pelnevan.model.entity.base.BaseMsg;

public class PayOrder extends BaseMsg {

    /**
     * comfirmPayUrl : 第二次验证需要提交的url
     * payRequestUrl : 获取验证码需要提交的url
     */
    String comfirmPayUrl;
    String payRequestUrl;

    public void setComfirmPayUrl(String comfirmPayUrl) {
        this.comfirmPayUrl = comfirmPayUrl;
    }

    public void setPayRequestUrl(String payRequestUrl) {
        this.payRequestUrl = payRequestUrl;
    }

    public String getComfirmPayUrl() {
        return comfirmPayUrl;
    }

    public String getPayRequestUrl() {
        return payRequestUrl;
    }
}
