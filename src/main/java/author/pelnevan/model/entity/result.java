/*
 * Holds an account summary of five String figures with plain getters and setters and no
 * calculations, so totals such as income are never derived from the other fields here.
 */
package author.pelnevan.model.entity;

public class result {
    /**
     *  interest           总收益
     assets           资产
     yesterdayInterest       昨日收益
     credit                  信用值
     income                    累计收益
     */
    String assets;
    /**
     * Fields start as null and, being package-private, can also be set directly by classes in this
     * package; readers must parse these figures before using them as numbers.
     */
    String credit;
    String income;
    String interest;
    String yesterdayInterest;

    public String getAssets() {
        return assets;
    }

    public String getCredit() {
        return credit;
    }

    public String getIncome() {
        return income;
    }

    public String getInterest() {
        return interest;
    }

    public String getYesterdayInterest() {
        return yesterdayInterest;
    }

    public void setAssets(String assets) {
        this.assets = assets;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public void setYesterdayInterest(String yesterdayInterest) {
        this.yesterdayInterest = yesterdayInterest;
    }
}
