/*
 * Describes one financial product as 29 fields, nearly all plain strings, with a getter and setter
 * for every field and a toString that prints them all. Amounts, rates, counts and yes/no flags are
 * text, so callers parse or compare them themselves, and nothing here checks format or range.
 * Fields for fixed-term and smart-deposit products sit side by side on every instance, and any a
 * given product does not use stay null. Nested data comes as two lists: productTags of strings and
 * earningsRules of EarningsRules rows.
 */
package author.pelnevan.model.entity.product.detels;

import java.util.List;

public class product {

    String serial;//产品编号
    String name;//产品标题//
    String term;//固定期限产品：理财期限(如果是融资人转让，就加一个 (剩余xxx天) )//--
    /**
     * Kept as a String, although EarningsRules stores its rates as float, so moving a rate between
     * the two needs an explicit parse.
     */
    String interestRate;//固定期限产品：基本利率//---
    String bonusRate;//固定期限产品：活动利率 //----
    String displayTotalAmount;//固定期限产品：募集金额
    String totalAmount;//产品总额
    String soldAmount;//认购至
    String startTime;//开始时间
    String riskLevel;//风险等级//===
    String numberOfShoppers;//认购人数
    String minAmount;//最小认购金额
    String minRate;//智能定存产品 ：年利率
    String maxRate;//智能定存产品 ：最高利率
    String status;//产品状态
    /**
     * This field and the other yes/no fields below (Insurance, activitys, repaid) are strings, so
     * a check has to compare text rather than test a boolean.
     */
    String rookie;//是否为新手用户
    String type;//产品类型
    String acceptingBank;
    String finalRate;
    String finalStatus;
    /**
     * Null until set rather than an empty list, so iterate only after a null check.
     */
    List<String> productTags;
    String Insurance;//是否保险
    String activitys;//是否为活动
    String repaid; //是否回款
    String channel;
    String category;
    String finalMinRate;
    String finalMaxRate;
    /**
     * Rows holding a base rate, a final rate and a holding time; like productTags, the list is
     * null until set.
     */
    List<EarningsRules> earningsRules;


    /**
     * Accessors run in alphabetical order of property name, not in field order; each getter
     * returns the stored value directly.
     */
    public String getAcceptingBank() {
        return acceptingBank;
    }

    public String getActivitys() {
        return activitys;
    }

    public String getBonusRate() {
        return bonusRate;
    }

    public String getCategory() {
        return category;
    }

    public String getChannel() {
        return channel;
    }

    public String getDisplayTotalAmount() {
        return displayTotalAmount;
    }

    /**
     * Hands out the live list, so adding or removing through the result changes this product.
     */
    public List<EarningsRules> getEarningsRules() {
        return earningsRules;
    }

    public String getFinalMaxRate() {
        return finalMaxRate;
    }

    public String getFinalMinRate() {
        return finalMinRate;
    }

    public String getFinalRate() {
        return finalRate;
    }

    public String getFinalStatus() {
        return finalStatus;
    }

    public String getInsurance() {
        return Insurance;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public String getMaxRate() {
        return maxRate;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public String getMinRate() {
        return minRate;
    }

    public String getName() {
        return name;
    }

    public String getNumberOfShoppers() {
        return numberOfShoppers;
    }

    /**
     * Returns the same list object that was stored, not a copy.
     */
    public List<String> getProductTags() {
        return productTags;
    }

    public String getRepaid() {
        return repaid;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public String getRookie() {
        return rookie;
    }

    public String getSerial() {
        return serial;
    }

    public String getSoldAmount() {
        return soldAmount;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public String getTerm() {
        return term;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getType() {
        return type;
    }

    public void setAcceptingBank(String acceptingBank) {
        this.acceptingBank = acceptingBank;
    }

    public void setActivitys(String activitys) {
        this.activitys = activitys;
    }

    public void setBonusRate(String bonusRate) {
        this.bonusRate = bonusRate;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDisplayTotalAmount(String displayTotalAmount) {
        this.displayTotalAmount = displayTotalAmount;
    }

    /**
     * Stores the caller's list without a copy; later edits by the caller show up here and in
     * toString.
     */
    public void setEarningsRules(List<EarningsRules> earningsRules) {
        this.earningsRules = earningsRules;
    }

    public void setFinalMaxRate(String finalMaxRate) {
        this.finalMaxRate = finalMaxRate;
    }

    public void setFinalMinRate(String finalMinRate) {
        this.finalMinRate = finalMinRate;
    }

    public void setFinalRate(String finalRate) {
        this.finalRate = finalRate;
    }

    public void setFinalStatus(String finalStatus) {
        this.finalStatus = finalStatus;
    }

    public void setInsurance(String insurance) {
        Insurance = insurance;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    public void setMaxRate(String maxRate) {
        this.maxRate = maxRate;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public void setMinRate(String minRate) {
        this.minRate = minRate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumberOfShoppers(String numberOfShoppers) {
        this.numberOfShoppers = numberOfShoppers;
    }

    /**
     * Keeps the given list reference as is, so the caller and this product share one list.
     */
    public void setProductTags(List<String> productTags) {
        this.productTags = productTags;
    }

    public void setRepaid(String repaid) {
        this.repaid = repaid;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public void setRookie(String rookie) {
        this.rookie = rookie;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setSoldAmount(String soldAmount) {
        this.soldAmount = soldAmount;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "product{" +
                "serial='" + serial + '\'' +
                ", name='" + name + '\'' +
                ", term='" + term + '\'' +
                ", interestRate='" + interestRate + '\'' +
                ", bonusRate='" + bonusRate + '\'' +
                ", displayTotalAmount='" + displayTotalAmount + '\'' +
                ", totalAmount='" + totalAmount + '\'' +
                ", soldAmount='" + soldAmount + '\'' +
                ", startTime='" + startTime + '\'' +
                ", riskLevel='" + riskLevel + '\'' +
                ", numberOfShoppers='" + numberOfShoppers + '\'' +
                ", minAmount='" + minAmount + '\'' +
                ", minRate='" + minRate + '\'' +
                ", maxRate='" + maxRate + '\'' +
                ", status='" + status + '\'' +
                ", rookie='" + rookie + '\'' +
                ", type='" + type + '\'' +
                ", acceptingBank='" + acceptingBank + '\'' +
                ", finalRate='" + finalRate + '\'' +
                ", finalStatus='" + finalStatus + '\'' +
                ", productTags=" + productTags +
                ", Insurance='" + Insurance + '\'' +
                ", activitys='" + activitys + '\'' +
                ", repaid='" + repaid + '\'' +
                ", channel='" + channel + '\'' +
                ", category='" + category + '\'' +
                ", finalMinRate='" + finalMinRate + '\'' +
                ", finalMaxRate='" + finalMaxRate + '\'' +
                ", earningsRules=" + earningsRules +
                '}';
    }
}
