/*
 * Describes a user row for the xUtils database layer. The @Table annotation names the table, and
 * each @Column maps one field to the column of the same name. The two date columns are longs, the
 * key column is an int, and every other column is a String. The accessors do no conversion or
 * validation, so the stored values are exactly what callers set, and toString writes out every
 * column.
 */
package author.pelnevan.model.entity.table;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "Table_user" )
public class Table_user {

    /**
     * isId makes this the primary key, and autoGen lets the database assign it on insert, so a new
     * object does not need setId before it is saved.
     */
    @Column(name = "id", isId = true,autoGen = true)
    int id;
    /**
     * The two date columns are longs that default to 0 when unset; this class does not fix their
     * unit or keep them updated.
     */
    @Column(name="createDate")
    long createDate;
    @Column(name="modifyDate")
    long modifyDate;
    @Column(name = "realName")
    String realName;
    @Column(name = "mobile")
    String mobile;
    @Column(name = "userKey")
    String userKey;
    /**
     * Each of idCard, mobile and realName has a separate Original column. Each pair is set on its
     * own, and nothing here keeps the two values in step.
     */
    @Column(name = "idCard")
    String idCard;
    @Column(name = "idCardOriginal")
    String idCardOriginal;
    @Column(name = "mobileOriginal")
    String mobileOriginal;
    @Column(name = "realNameOriginal")
    String realNameOriginal;
    @Column(name = "sex")
    String sex;
    @Column(name = "external")
    String external;
    /**
     * Kept as a String rather than a boolean, so callers compare its text instead of testing a
     * flag.
     */
    @Column(name = "hasPassword")
    String hasPassword;
    @Column(name = "referee")
    String referee;

    public long getCreateDate() {
        return createDate;
    }

    public String getExternal() {
        return external;
    }

    public String getHasPassword() {
        return hasPassword;
    }

    public int getId() {
        return id;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdCardOriginal() {
        return idCardOriginal;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileOriginal() {
        return mobileOriginal;
    }

    public long getModifyDate() {
        return modifyDate;
    }

    public String getRealName() {
        return realName;
    }

    public String getRealNameOriginal() {
        return realNameOriginal;
    }

    public String getReferee() {
        return referee;
    }

    public String getSex() {
        return sex;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setExternal(String external) {
        this.external = external;
    }

    public void setHasPassword(String hasPassword) {
        this.hasPassword = hasPassword;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdCardOriginal(String idCardOriginal) {
        this.idCardOriginal = idCardOriginal;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileOriginal(String mobileOriginal) {
        this.mobileOriginal = mobileOriginal;
    }

    public void setModifyDate(long modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRealNameOriginal(String realNameOriginal) {
        this.realNameOriginal = realNameOriginal;
    }

    public void setReferee(String referee) {
        this.referee = referee;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    /**
     * Lists all fourteen columns in declaration order; String values are quoted, numeric ones are
     * not, and a null String prints as 'null'.
     */
    @Override
    public String toString() {
        return "Table_user{" +
                "id=" + id +
                ", createDate=" + createDate +
                ", modifyDate=" + modifyDate +
                ", realName='" + realName + '\'' +
                ", mobile='" + mobile + '\'' +
                ", userKey='" + userKey + '\'' +
                ", idCard='" + idCard + '\'' +
                ", idCardOriginal='" + idCardOriginal + '\'' +
                ", mobileOriginal='" + mobileOriginal + '\'' +
                ", realNameOriginal='" + realNameOriginal + '\'' +
                ", sex='" + sex + '\'' +
                ", external='" + external + '\'' +
                ", hasPassword='" + hasPassword + '\'' +
                ", referee='" + referee + '\'' +
                '}';
    }
}
