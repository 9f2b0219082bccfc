/*
 * Holds five strings side by side: a credit value, an error message, a new-message value, a QR
 * code URL and a status. Every field, credit included, is a String, so a caller must parse it
 * before doing arithmetic, and each stays null until set.
 */
package author.pelnevan.model.entity.integral;

public class IntegralObj {
    String credit;
    String errorMsg;
    String newMessage;
    String qr_code_url;
    String status;

    public String getCredit() {
        return credit;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getNewMessage() {
        return newMessage;
    }

    public String getQr_code_url() {
        return qr_code_url;
    }

    public String getStatus() {
        return status;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setNewMessage(String newMessage) {
        this.newMessage = newMessage;
    }

    public void setQr_code_url(String qr_code_url) {
        this.qr_code_url = qr_code_url;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
