/*
 * Carries an error message and a status string, both null until set, and prints both in toString;
 * several classes below extend it to inherit the two fields and their accessors.
 */
package author.pelnevan.model.entity.base;

public class BaseMsg {

    String errorMsg;
    String status;

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getStatus() {
        return status;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "BaseMsg{" +
                "errorMsg='" + errorMsg + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
