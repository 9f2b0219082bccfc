/*
 * Extends MsgObj with a financing list, an unbindable flag and its own status field.
 */
package author.pelnevan.model.entity;

import java.util.List;

public class CanUnBindCard extends MsgObj {


    /**
     * unbindable : 是否可以解除绑定
     */
    List<financing> financingList;
    String status;
    String unbindable;

    public void setFinancingList(List<financing> financingList) {
        this.financingList = financingList;
    }

    /**
     * These overrides use the status field declared here, so a status set through this class is
     * not stored where the superclass keeps its own status.
     */
    @Override
    public void setStatus(String status) {
        this.status = status;
    }

    public void setUnbindable(String unbindable) {
        this.unbindable = unbindable;
    }

    public List<financing> getFinancingList() {
        return financingList;
    }

    @Override
    public String getStatus() {
        return status;
    }

    public String getUnbindable() {
        return unbindable;
    }
}
