/*
 * Holds one rule row with a float interestRate, a float finalInterestRate and a holdingTime
 * string. Both rates default to 0.0 and are floats, so values with many decimal digits may not be
 * stored exactly.
 */
package author.pelnevan.model.entity.product.detels;

public class EarningsRules {
    float finalInterestRate;
    String holdingTime;
    float interestRate;

    public float getFinalInterestRate() {
        return finalInterestRate;
    }

    public String getHoldingTime() {
        return holdingTime;
    }

    public float getInterestRate() {
        return interestRate;
    }

    public void setFinalInterestRate(float finalInterestRate) {
        this.finalInterestRate = finalInterestRate;
    }

    public void setHoldingTime(String holdingTime) {
        this.holdingTime = holdingTime;
    }

    public void setInterestRate(float interestRate) {
        this.interestRate = interestRate;
    }
}
