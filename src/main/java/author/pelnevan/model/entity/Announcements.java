/*
 * Carries a list of Table_announcement rows together with an error message and a status string,
 * each with a plain setter and getter.
 */
package author.pelnevan.model.entity;

import author.pelnevan.model.entity.table.Table_announcement;

import java.util.List;

public class Announcements {

    /**
     * errorMsg : 错误信息
     * status : 状态码
     */
    List<Table_announcement> announcements;
    String errorMsg;
    String status;

    public void setAnnouncements(List<Table_announcement> announcements) {
        this.announcements = announcements;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show through
     * this object; the list is null until setAnnouncements is called.
     */
    public List<Table_announcement> getAnnouncements() {
        return announcements;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getStatus() {
        return status;
    }
}
