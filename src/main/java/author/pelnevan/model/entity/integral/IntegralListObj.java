/*
 * Groups a credit record, a pager of entries, an error message and a status string. It does not
 * extend BaseMsg, so it declares its own errorMsg and status, with the same accessor names BaseMsg
 * uses; every field is null until set.
 */
package author.pelnevan.model.entity.integral;

public class IntegralListObj {
    credit credit;
    String errorMsg;
    pager pager;
    String status;

    public credit getCredit() {
        return credit;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public author.pelnevan.model.entity.integral.pager getPager() {
        return pager;
    }

    public String getStatus() {
        return status;
    }

    public void setCredit(credit credit) {
        this.credit = credit;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setPager(author.pelnevan.model.entity.integral.pager pager) {
        this.pager = pager;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
