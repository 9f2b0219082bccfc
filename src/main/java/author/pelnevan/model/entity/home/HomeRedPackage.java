/*
 * Adds an int count of new bonus records to the inherited errorMsg and status; the count is 0
 * until set.
 */
package author.pelnevan.model.entity.home;

import author.pelnevan.model.entity.base.BaseMsg;

/**
 * 获取新增红包记录数
 */
public class HomeRedPackage extends BaseMsg {
    private int newBonusRecordCount;

    public int getNewBonusRecordCount() {
        return newBonusRecordCount;
    }

    public void setNewBonusRecordCount(int newBonusRecordCount) {
        this.newBonusRecordCount = newBonusRecordCount;
    }
}
