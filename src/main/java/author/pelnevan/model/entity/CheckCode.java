/*
 * Carries a verification code, a telephone number and a validity period on top of BaseMsg.
 */
package author.pelnevan.model.entity;

import author.pelnevan.model.entity.base.BaseMsg;

public class CheckCode extends BaseMsg {


    /**
     * identifyingcode : (二次验证使用)安全验证码
     */
    String identifyingcode;
    String telephone;
    /**
     * Starts at 0, so an object whose validity period was never set reports 0 rather than a
     * missing value, and callers cannot tell the two cases apart.
     */
    int validPeriod=0;
    public void setIdentifyingcode(String identifyingcode) {
        this.identifyingcode = identifyingcode;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setValidPeriod(int validPeriod) {
        this.validPeriod = validPeriod;
    }

    public String getIdentifyingcode() {
        return identifyingcode;
    }

    public String getTelephone() {
        return telephone;
    }

    public int getValidPeriod() {
        return validPeriod;
    }
}
