/*
 * Wraps an activity centre response: an error message, a status string and an
 * ActivityCenter_Pager, each stored and returned exactly as given, with no checks.
 */
package author.pelnevan.model.entity;

public class ActivityCenter_s {

    String errorMsg;
    ActivityCenter_Pager pager;
    String status;

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setPager(ActivityCenter_Pager pager) {
        this.pager = pager;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public ActivityCenter_Pager getPager() {
        return pager;
    }

    public String getStatus() {
        return status;
    }
}
