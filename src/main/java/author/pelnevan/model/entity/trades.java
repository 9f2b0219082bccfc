/*
 * Represents one trade record: text fields for amount, dates, numbers, status and payment, plus
 * references to a bank card, a product and a user. tradesObj carries a List of these. The setters
 * store the given objects as they are, and there is no toString, so printing a trade gives
 * Object's default text.
 */
package author.pelnevan.model.entity;

import author.pelnevan.model.entity.product.detels.product;

public class trades{
    /*amount     交易金额
    bankcard  银行卡对象
    createDate    创建时间
    modifyDate       修改时间
    id        id
    orderNumber    订单号
    payNumber    流水号
    product     商品对象
    user  用户对象
    status   状态
    statusStr   状态（中文）
*/
    String amount;
    /**
     * The bankcard, product and user fields use fully qualified type names; these refer to
     * bankcards in this package, the imported product class and this package's user.
     */
    author.pelnevan.model.entity.bankcards bankcard;
    String createDate;
    String modifyDate;
    /**
     * id is an int, unlike the String ids of order and list, so a trade whose id was never set
     * reads 0 rather than null.
     */
    int id;
    String orderNumber;
    String payNumber;
    author.pelnevan.model.entity.product.detels.product product;
    author.pelnevan.model.entity.user user;
    String status;
    /**
     * statusStr is stored apart from status; nothing here keeps the two in step, so setting one
     * leaves the other unchanged.
     */
    String statusStr;
    String payment;

    public String getAmount() {
        return amount;
    }

    public author.pelnevan.model.entity.bankcards getBankcard() {
        return bankcard;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getId() {
        return id;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getPayNumber() {
        return payNumber;
    }

    public String getPayment() {
        return payment;
    }

    public author.pelnevan.model.entity.product.detels.product getProduct() {
        return product;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public author.pelnevan.model.entity.user getUser() {
        return user;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBankcard(author.pelnevan.model.entity.bankcards bankcard) {
        this.bankcard = bankcard;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPayNumber(String payNumber) {
        this.payNumber = payNumber;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setProduct(author.pelnevan.model.entity.product.detels.product product) {
        this.product = product;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public void setUser(author.pelnevan.model.entity.user user) {
        this.user = user;
    }
}
