/*
 * Describes one bank card: bank code and name, card number and type, the holder's certificate
 * details, mobile number, dates, status flags and a nested user object, each with a plain getter
 * and setter. Every value except user is a String, including the dates and flags, and none is
 * checked or parsed here. Card number, certificate id and mobile number are held as plain text,
 * and the getters return them unchanged.
 */
package author.pelnevan.model.entity;

public class bankcards {


    /**
     * bankCode : 银行编码
     * bankName : 银行名称
     * cardNumber : 银行卡号
     * cardType : 银行卡类型
     * cardTypeCode : 储蓄卡编码
     * certId : 证件号码
     * certType : 证件类型
     * certTypeCode : 证件类型编码
     * certTypeValue : 证件类型值
     * createDate : 创建日期
     * id : id
     * maxPayInfo : 提现明细
     * mobile : 手机号码
     * modifyDate : 修改日期
     * openBankId : 开户行
     * status : 状态
     * useable : 是否注销
     * user : 用户信息
     * userName : 持卡人名称
     */
    String bankCode;
    String bankName;
    String cardNumber;
    String cardType;
    String cardTypeCode;
    /**
     * The certificate is described by four separate fields, certId, certType, certTypeCode and
     * certTypeValue; setting one leaves the others unchanged, so callers must keep them
     * consistent.
     */
    String certId;
    String certType;
    String certTypeCode;
    String certTypeValue;
    /**
     * createDate and modifyDate are raw strings with no enforced format; comparing them as text
     * orders them correctly only if both use a fixed-width, year-first format.
     */
    String createDate;
    /**
     * id is a String, so comparing two cards by id needs equals, not ==.
     */
    String id;
    String maxPayInfo;
    String mobile;
    String modifyDate;
    String openBankId;
    /**
     * status and useable are independent String flags; a card can carry any combination of them,
     * and this class does not relate one to the other.
     */
    String status;
    String useable;
    user user;
    String userName;

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardTypeCode() {
        return cardTypeCode;
    }

    public String getCertId() {
        return certId;
    }

    public String getCertType() {
        return certType;
    }

    public String getCertTypeCode() {
        return certTypeCode;
    }

    public String getCertTypeValue() {
        return certTypeValue;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getId() {
        return id;
    }

    public String getMaxPayInfo() {
        return maxPayInfo;
    }

    public String getMobile() {
        return mobile;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public String getOpenBankId() {
        return openBankId;
    }

    public String getStatus() {
        return status;
    }

    public String getUseable() {
        return useable;
    }

    /**
     * The user type is fully qualified because the field is also named user; the getter returns
     * the same user object that was set.
     */
    public author.pelnevan.model.entity.user getUser() {
        return user;
    }

    public String getUserName() {
        return userName;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCardTypeCode(String cardTypeCode) {
        this.cardTypeCode = cardTypeCode;
    }

    public void setCertId(String certId) {
        this.certId = certId;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public void setCertTypeCode(String certTypeCode) {
        this.certTypeCode = certTypeCode;
    }

    public void setCertTypeValue(String certTypeValue) {
        this.certTypeValue = certTypeValue;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaxPayInfo(String maxPayInfo) {
        this.maxPayInfo = maxPayInfo;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setOpenBankId(String openBankId) {
        this.openBankId = openBankId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUseable(String useable) {
        this.useable = useable;
    }

    public void setUser(author.pelnevan.model.entity.user user) {
        this.user = user;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
