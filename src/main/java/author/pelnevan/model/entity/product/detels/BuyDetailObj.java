/*
 * Extends BaseMsg with one List of BuyDetail entries in result; the list is null until set.
 */
package author.pelnevan.model.entity.product.detels;

import author.pelnevan.model.entity.base.BaseMsg;

import java.util.List;

public class BuyDetailObj extends BaseMsg{
    List<BuyDetail> result;

    public List<BuyDetail> getResult() {
        return result;
    }

    public void setResult(List<BuyDetail> result) {
        this.result = result;
    }
}
