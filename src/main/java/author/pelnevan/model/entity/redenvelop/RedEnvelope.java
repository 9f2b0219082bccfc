/*
 * Holds one red envelope record as plain data. Every value except the selection flag is a String,
 * so amounts, dates and day counts are kept as text and any parsing is left to callers. The
 * getters and setters read and write the fields with no checks, and toString prints them all for
 * logging.
 */
package author.pelnevan.model.entity.redenvelop;

public class RedEnvelope {
    /**
     * These fields are package-private, so classes in the same package can write them directly
     * without going through the setters; each starts as null.
     */
    String amount, cash, createDate, deadLine, id, name, productCategoryName, remainingDays, serial, status;
    /**
     * Defaults to false and is the only field with a non-null starting value; it changes only
     * through setChecked or direct package access.
     */
    boolean isChecked = false;

    public String getAmount() {
        return amount;
    }

    public String getCash() {
        return cash;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDeadLine() {
        return deadLine;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProductCategoryName() {
        return productCategoryName;
    }

    public String getRemainingDays() {
        return remainingDays;
    }

    public String getSerial() {
        return serial;
    }

    public String getStatus() {
        return status;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    /**
     * Together with isChecked() this follows the bean naming for a boolean property called
     * checked, while the field itself keeps the is prefix.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDeadLine(String deadLine) {
        this.deadLine = deadLine;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductCategoryName(String productCategoryName) {
        this.productCategoryName = productCategoryName;
    }

    public void setRemainingDays(String remainingDays) {
        this.remainingDays = remainingDays;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Fields print in a different order from their declaration, with id first; an unset String
        // shows as 'null' in quotes, for example amount='null'.
        return "RedEnvelope{" +
                "id='" + id + '\'' +
                ", amount='" + amount + '\'' +
                ", name='" + name + '\'' +
                ", status='" + status + '\'' +
                ", cash='" + cash + '\'' +
                ", createDate='" + createDate + '\'' +
                ", deadLine='" + deadLine + '\'' +
                ", remainingDays='" + remainingDays + '\'' +
                ", productCategoryName='" + productCategoryName + '\'' +
                ", isChecked=" + isChecked +
                '}';
    }
}
