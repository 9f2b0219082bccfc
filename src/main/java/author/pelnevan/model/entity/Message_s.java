/*
 * Wraps a message list response: an error message, a status string and a Message_Pager, each
 * stored and returned exactly as given, with no checks.
 */
package author.pelnevan.model.entity;

public class Message_s {

    String errorMsg;
    Message_Pager pager;
    String status;

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setPager(Message_Pager pager) {
        this.pager = pager;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Message_Pager getPager() {
        return pager;
    }

    public String getStatus() {
        return status;
    }
}
