/*
 * Extends BaseMsg with a user, an authentication flag, a message text, a paymentInfo, an
 * investment and an order, each in its own field with a plain getter and setter. CanUnBindCard
 * builds on these fields by subclassing this class.
 */
package author.pelnevan.model.entity;

import author.pelnevan.model.entity.base.BaseMsg;

public class MsgObj extends BaseMsg {
    user user;
    /**
     * isAuthen is a String flag, so callers compare text rather than test a boolean; it stays null
     * until it is set.
     */
    String isAuthen, msg;
    paymentInfo paymentInfo;
    investment investment;
    order order;


    public investment getInvestment() {
        return investment;
    }

    public String getIsAuthen() {
        return isAuthen;
    }

    public String getMsg() {
        return msg;
    }

    public order getOrder() {
        return order;
    }

    public paymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public user getUser() {
        return user;
    }

    public void setInvestment(investment investment) {
        this.investment = investment;
    }

    public void setIsAuthen(String isAuthen) {
        this.isAuthen = isAuthen;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrder(order order) {
        this.order = order;
    }

    public void setPaymentInfo(paymentInfo paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public void setUser(user user) {
        this.user = user;
    }
}
