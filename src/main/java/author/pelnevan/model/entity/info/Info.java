/*
 * Bundles one Table_announcement with a status string; both are null until set, and the getter
 * hands back the same announcement object that was stored, so changes made through it are seen
 * here.
 */
package author.pelnevan.model.entity.info;

import author.pelnevan.model.entity.table.Table_announcement;

public class Info {
    Table_announcement announcement;
    String status;

    public Table_announcement getAnnouncement() {
        return announcement;
    }

    public String getStatus() {
        return status;
    }

    public void setAnnouncement(Table_announcement announcement) {
        this.announcement = announcement;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
