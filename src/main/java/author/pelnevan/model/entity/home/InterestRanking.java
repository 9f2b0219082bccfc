/*
 * Pairs a real name with a float income for one ranking entry; income defaults to 0.0 and the name
 * to null.
 */
package author.pelnevan.model.entity.home;

/**
 * 收益排行榜
 */
public class InterestRanking {
    float income;
    String realName;

    public float getIncome() {
        return income;
    }

    public String getRealName() {
        return realName;
    }

    public void setIncome(float income) {
        this.income = income;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
