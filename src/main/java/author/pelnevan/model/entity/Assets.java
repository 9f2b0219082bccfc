/*
 * Holds a user's asset summary on top of BaseMsg: new-item flags, red envelope amount and count,
 * real name, sex and a nested result object. Every count, amount and flag is kept as a String, so
 * any arithmetic or comparison needs the caller to parse it first; this class only stores and
 * returns the values.
 */
package author.pelnevan.model.entity;

import author.pelnevan.model.entity.base.BaseMsg;

public class Assets extends BaseMsg {

    /**
     * newMessage : 是否有新消息
     * newRedEnvelopeNumber : 是否有新红包
     * newRedemptionNumber : 是否有新兑换券
     * realName : 真实姓名
     * redEnvelopeAmount : 账户红包剩余金额
     * redEnvelopeNumber : 账户红包剩余数量
     * sex : 性别
     */
    String newMessage;
    String newRedEnvelopeNumber;
    String newRedemptionNumber;
    String realName;
    /**
     * Amount and count arrive as text; for example "12.50" must be parsed before it can be added
     * to anything, and null means the setter was never called.
     */
    String redEnvelopeAmount;
    String redEnvelopeNumber;
    /**
     * The field has the same name as its type, result; in expressions the name refers to the
     * field, and in declarations it refers to the type.
     */
    result result;
    String sex;


    public void setNewMessage(String newMessage) {
        this.newMessage = newMessage;
    }

    public void setNewRedEnvelopeNumber(String newRedEnvelopeNumber) {
        this.newRedEnvelopeNumber = newRedEnvelopeNumber;
    }

    public void setNewRedemptionNumber(String newRedemptionNumber) {
        this.newRedemptionNumber = newRedemptionNumber;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRedEnvelopeAmount(String redEnvelopeAmount) {
        this.redEnvelopeAmount = redEnvelopeAmount;
    }

    public void setRedEnvelopeNumber(String redEnvelopeNumber) {
        this.redEnvelopeNumber = redEnvelopeNumber;
    }

    public void setResult(result result) {
        this.result = result;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNewMessage() {
        return newMessage;
    }

    public String getNewRedEnvelopeNumber() {
        return newRedEnvelopeNumber;
    }

    public String getNewRedemptionNumber() {
        return newRedemptionNumber;
    }

    public String getRealName() {
        return realName;
    }

    public String getRedEnvelopeAmount() {
        return redEnvelopeAmount;
    }

    public String getRedEnvelopeNumber() {
        return redEnvelopeNumber;
    }

    public result getResult() {
        return result;
    }

    public String getSex() {
        return sex;
    }
}
