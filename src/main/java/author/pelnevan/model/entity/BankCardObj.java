/*
 * Pairs two lists on top of BaseMsg, bank cards and payBankInfo entries; the setters and getters
 * store and return the same list objects without copying them.
 */
package author.pelnevan.model.entity;

import author.pelnevan.model.entity.base.BaseMsg;

import java.util.List;

public class BankCardObj extends BaseMsg {


    List<bankcards> bankcards;
    List<payBankInfo> payBankInfo;

    public void setBankcards(List<bankcards> bankcards) {
        this.bankcards = bankcards;
    }

    public void setPayBankInfo(List<payBankInfo> payBankInfo) {
        this.payBankInfo = payBankInfo;
    }

    public List<bankcards> getBankcards() {
        return bankcards;
    }

    public List<payBankInfo> getPayBankInfo() {
        return payBankInfo;
    }
}
