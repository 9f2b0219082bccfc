package author.pelnevan.model.entity.product;

/**
 * One recent purchase shown on the product list: buyer's name as the server masks it
 * and the amount as number text.
 */
public class recentbusiness {
    private String realName;
    private String amount;

    public String getRealName() {
        return realName;
    }

    public String getAmount() {
        return amount;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
