/*
 * Adds one list of payBankInfo entries to BaseMsg; getBankList returns the same list object that
 * setBankList stored.
 */
package author.pelnevan.model.entity;

import author.pelnevan.model.entity.base.BaseMsg;

import java.util.List;

public class BankCardCanSignObj extends BaseMsg {


    List<payBankInfo> bankList;


    public void setBankList(List<payBankInfo> bankList) {
        this.bankList = bankList;
    }


    public List<payBankInfo> getBankList() {
        return bankList;
    }

}
