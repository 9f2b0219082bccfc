package author.pelnevan.model.entity.product.detels;

/**
 * One purchase of a product: date, buyer's mobile as the server masks it, amount.
 * All text, shown as received.
 */
public class BuyDetail {
    private String createDate;
    private String mobile;
    private String amount;

    public String getCreateDate() {
        return createDate;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAmount() {
        return amount;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
