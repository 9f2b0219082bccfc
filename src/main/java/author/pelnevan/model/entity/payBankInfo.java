/*
 * Describes one bank offered for payment as five String fields with getters and setters. useable
 * and maxPayInfo are kept as raw text for callers to interpret, and no toString is declared.
 */
package author.pelnevan.model.entity;

public class payBankInfo {
    String bankCode;
    String bankName;
    String id;
    String maxPayInfo;
    /**
     * useable is a String rather than a boolean, so any value, including null, passes through
     * unchanged.
     */
    String useable;

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getId() {
        return id;
    }

    public String getMaxPayInfo() {
        return maxPayInfo;
    }

    public String getUseable() {
        return useable;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaxPayInfo(String maxPayInfo) {
        this.maxPayInfo = maxPayInfo;
    }

    public void setUseable(String useable) {
        this.useable = useable;
    }
}
