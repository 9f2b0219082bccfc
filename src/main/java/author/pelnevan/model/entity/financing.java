package author.pelnevan.model.entity;

/**
 * One holding that keeps a bank card bound. amount and income are plain number text,
 * statusStr is the status label as the server words it.
 */
public class financing {
    private String name;
    private String amount;
    private String income;
    private String statusStr;

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getIncome() {
        return income;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }
}
