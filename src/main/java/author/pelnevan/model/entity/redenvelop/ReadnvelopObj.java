package author.pelnevan.model.entity.redenvelop;

import author.pelnevan.model.entity.base.BaseMsg;

/**
 * The red envelope list reply: status and errorMsg from BaseMsg plus one pager.
 */
public class ReadnvelopObj extends BaseMsg {
    private pager pager;

    public pager getPager() {
        return pager;
    }

    public void setPager(pager pager) {
        this.pager = pager;
    }
}
