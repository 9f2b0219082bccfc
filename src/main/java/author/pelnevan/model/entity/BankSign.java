/*
 * Adds a single paymentInfo object to BaseMsg; the setter stores it and the getter returns it
 * unchanged.
 */
package author.pelnevan.model.entity;

import author.pelnevan.model.entity.base.BaseMsg;

public class BankSign extends BaseMsg {
    paymentInfo paymentInfo;
    public paymentInfo getPaymentInfo() {
        return paymentInfo;
    }
    public void setPaymentInfo(paymentInfo paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

}
