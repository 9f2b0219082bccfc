/*
 * Holds a sex string and a user object alongside whatever BaseMsg carries. Both are exposed
 * through plain getters and setters that store values without checks.
 */
package com.pelnevan.model.entity;

import com.pelnevan.model.entity.base.BaseMsg;

public class AccountObj extends BaseMsg {
    String            sex;

    com.pelnevan.model.entity.user user;

    public String getSex() {
        return sex;
    }

    public user getUser() {
        return user;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUser(com.pelnevan.model.entity.user user) {
        this.user = user;
    }

}
