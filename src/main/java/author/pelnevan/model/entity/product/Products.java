/*
 * Extends BaseMsg with two fields, pager and result, that both use the Result type, so each can
 * carry its own page counters and product list.
 */
package author.pelnevan.model.entity.product;

import author.pelnevan.model.entity.base.BaseMsg;

public class Products extends BaseMsg {
    private Result pager;
    private Result result;

    public Result getPager() {
        return pager;
    }

    public Result getResult() {
        return result;
    }

    public void setPager(Result pager) {
        this.pager = pager;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
