/*
 * Extends BaseMsg with the result of taking a red envelope: a bonus count and a buy amount kept as
 * Strings, plus a list of product entries.
 */
package author.pelnevan.model.entity.redenvelop;

import author.pelnevan.model.entity.base.BaseMsg;
import author.pelnevan.model.entity.product.detels.product;

import java.util.List;

public class RedNvelopTake extends BaseMsg {
    String bonusCount, buyAmount;
    /**
     * Null until setProducts is called; the setter stores the caller's list reference as given.
     */
    List<product> products;

    public String getBonusCount() {
        return bonusCount;
    }

    public String getBuyAmount() {
        return buyAmount;
    }

    public List<product> getProducts() {
        return products;
    }

    public void setBonusCount(String bonusCount) {
        this.bonusCount = bonusCount;
    }

    public void setBuyAmount(String buyAmount) {
        this.buyAmount = buyAmount;
    }

    public void setProducts(List<product> products) {
        this.products = products;
    }
}
