/*
 * Holds an account's sex, QR code URL and user object on top of the fields inherited from BaseMsg,
 * with one plain getter and setter per field and no checks on the values.
 */
package author.pelnevan.model.entity;

import author.pelnevan.model.entity.base.BaseMsg;

public class AccountObj extends BaseMsg {


    String sex,qr_code_url;
    user user;

    public String getQr_code_url() {
        return qr_code_url;
    }

    public String getSex() {
        return sex;
    }

    public user getUser() {
        return user;
    }

    public void setQr_code_url(String qr_code_url) {
        this.qr_code_url = qr_code_url;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUser(user user) {
        this.user = user;
    }
}
