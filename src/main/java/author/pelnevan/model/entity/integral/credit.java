/*
 * Stores one record as five strings: createDate, modifyDate, id and two values named credit and
 * credits. Dates and numbers are kept as text, so no format or numeric range is enforced here, and
 * each field is null until set.
 */
package author.pelnevan.model.entity.integral;

public class credit {
    String createDate;
    String credit;
    String credits;
    String id;
    String modifyDate;

    public String getCreateDate() {
        return createDate;
    }

    public String getCredit() {
        return credit;
    }

    public String getCredits() {
        return credits;
    }

    public String getId() {
        return id;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }
}
