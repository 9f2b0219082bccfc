/*
 * Holds a total-assets summary on top of BaseMsg: income, investment, assets and interest as
 * Strings, a pager object and its own status field. Each value is stored and returned unchanged,
 * and toString lists all of them on one line.
 */
package author.pelnevan.model.entity;

import author.pelnevan.model.entity.base.BaseMsg;

public class TotalAssets extends BaseMsg {

    /**
     * income : 总收益
     * investment : 总投资金额
     * assets : 总资产
     * status : 状态
     */
    String income;
    String investment;
    String assets;
    pager pager;
    String status;
    String interest;

    public void setIncome(String income) {
        this.income = income;
    }

    public void setInvestment(String investment) {
        this.investment = investment;
    }

    public void setAssets(String assets) {
        this.assets = assets;
    }

    /**
     * The fully qualified type name makes clear that pager here names the type, since the field
     * and the parameter also use that name.
     */
    public void setPager(author.pelnevan.model.entity.pager pager) {
        this.pager = pager;
    }

    /**
     * These overrides use the status field declared here, so a status set through this class stays
     * in this object's own field, not where the superclass keeps its status.
     */
    @Override
    public void setStatus(String status) {
        this.status = status;
    }

    public String getIncome() {
        return income;
    }

    public String getInvestment() {
        return investment;
    }

    public String getAssets() {
        return assets;
    }

    public author.pelnevan.model.entity.pager getPager() {
        return pager;
    }

    @Override
    public String getStatus() {
        return status;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }


    @Override
    public String toString() {
        return "TotalAssets{" +
                "income='" + income + '\'' +
                ", investment='" + investment + '\'' +
                ", assets='" + assets + '\'' +
                ", pager=" + pager +
                ", status='" + status + '\'' +
                ", interest='" + interest + '\'' +
                '}';
    }
}
