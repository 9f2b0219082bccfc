/*
 * Holds one item row of a paged listing as plain text: twelve String fields, each with a getter
 * and setter that store or return the value unchanged, with no checks or conversions. Numeric or
 * date values such as amount, interest or valueDate stay as the text that was set, so whoever
 * reads them must parse them. pager keeps a List of these objects, and its own toString prints
 * each one through the toString below.
 */
package author.pelnevan.model.entity;

public class list {
    /**
     * Fields have no access modifier, so any class in this package can read or write them directly
     * without the setters; each field is null until it is set.
     */
    String income;
    String amount;
    String name;
    String id;
    String settlementDate;
    String createDate;
    String status;
    String valueDate;
    String interest;
    String color;
    String category;
    String expiredDate;

    public String getAmount() {
        return amount;
    }

    public String getCategory() {
        return category;
    }

    public String getColor() {
        return color;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public String getId() {
        return id;
    }

    public String getIncome() {
        return income;
    }

    public String getInterest() {
        return interest;
    }

    public String getName() {
        return name;
    }

    public String getSettlementDate() {
        return settlementDate;
    }

    public String getStatus() {
        return status;
    }

    public String getValueDate() {
        return valueDate;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSettlementDate(String settlementDate) {
        this.settlementDate = settlementDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setValueDate(String valueDate) {
        this.valueDate = valueDate;
    }

    /**
     * Builds a one-line dump of every field in declaration order, each wrapped in single quotes; a
     * field never set shows as income='null', because string concatenation turns null into the
     * text null.
     */
    @Override
    public String toString() {
        return "list{" +
                "income='" + income + '\'' +
                ", amount='" + amount + '\'' +
                ", name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", settlementDate='" + settlementDate + '\'' +
                ", createDate='" + createDate + '\'' +
                ", status='" + status + '\'' +
                ", valueDate='" + valueDate + '\'' +
                ", interest='" + interest + '\'' +
                ", color='" + color + '\'' +
                ", category='" + category + '\'' +
                ", expiredDate='" + expiredDate + '\'' +
                '}';
    }
}
