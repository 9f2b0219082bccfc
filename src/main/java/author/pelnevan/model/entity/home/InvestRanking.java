/*
 * Pairs a real name with an int amount for one ranking entry; because the amount is an int, it
 * cannot hold a fractional value.
 */
package author.pelnevan.model.entity.home;

/**
 * 投资排行榜
 */
public class InvestRanking {
    int amount;
    String realName;

    public int getAmount() {
        return amount;
    }

    public String getRealName() {
        return realName;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
