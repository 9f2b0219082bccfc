/*
 * Records one investment: amount, card details, category, dates, income, name, serial, status,
 * term, tooltip and a list of protocols, each with a plain getter and setter. Money, dates and
 * term are kept as Strings, so any arithmetic, such as adding income to amount, needs the caller
 * to parse both values first. The protocols list is stored and returned as the same object, and it
 * is null until setProtocols is called.
 */
package author.pelnevan.model.entity;

import java.util.List;

public class investment {

    /**
     * amount : 金额
     * bankCode : 银行编码
     * cardNumber : 银行卡号
     * category : 分类
     * comment : 备注
     * createDate : 创建日期
     * id : ID
     * income : 利润
     * name : 名字
     * serial : 流水号
     * settlementDate : 起息日
     * status : 状态
     * term : 期限
     * tooltip : 提示
     */
    String amount;
    /**
     * bankCode and cardNumber hold card details as plain strings with no reference to a bankcards
     * object, so nothing here keeps them in step with one.
     */
    String bankCode;
    String cardNumber;
    String category;
    String comment;
    String createDate;
    String id;
    /**
     * amount and income are text; for example "1000.00" and "12.50" must be parsed to numbers to
     * sum to 1012.50, whereas joining the strings gives "1000.0012.50".
     */
    String income;
    String name;
    List<protocols> protocols;
    String serial;
    /**
     * settlementDate and createDate are separate raw strings; no order between them is checked.
     */
    String settlementDate;
    String status;
    String term;
    String tooltip;

    public String getAmount() {
        return amount;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCategory() {
        return category;
    }

    public String getComment() {
        return comment;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getId() {
        return id;
    }

    public String getIncome() {
        return income;
    }

    public String getName() {
        return name;
    }

    public List<protocols> getProtocols() {
        return protocols;
    }

    public String getSerial() {
        return serial;
    }

    public String getSettlementDate() {
        return settlementDate;
    }

    public String getStatus() {
        return status;
    }

    public String getTerm() {
        return term;
    }

    public String getTooltip() {
        return tooltip;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProtocols(List<protocols> protocols) {
        this.protocols = protocols;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setSettlementDate(String settlementDate) {
        this.settlementDate = settlementDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }
}
