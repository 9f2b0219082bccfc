/*
 * Extends BaseMsg with four lists. Three of them hold detels.product entries and are named
 * honour_list, onsell_list and soldout_list. The fourth holds recentbusiness entries. Each list
 * starts null, not empty, so a caller has to check for null before iterating.
 */
package author.pelnevan.model.entity.product;

import author.pelnevan.model.entity.base.BaseMsg;
import author.pelnevan.model.entity.product.detels.product;

import java.util.List;

public class Products3 extends BaseMsg {
    List<product> honour_list;
    List<product> onsell_list;
    /**
     * The field has the same name as its element type; the getter and setter spell that type with
     * its full package name.
     */
    List<recentbusiness> recentbusiness;
    List<product> soldout_list;

    public List<product> getHonour_list() {
        return honour_list;
    }

    public List<product> getOnsell_list() {
        return onsell_list;
    }

    public List<author.pelnevan.model.entity.product.recentbusiness> getRecentbusiness() {
        return recentbusiness;
    }

    public List<product> getSoldout_list() {
        return soldout_list;
    }

    public void setHonour_list(List<product> honour_list) {
        this.honour_list = honour_list;
    }

    public void setOnsell_list(List<product> onsell_list) {
        this.onsell_list = onsell_list;
    }

    public void setRecentbusiness(List<author.pelnevan.model.entity.product.recentbusiness> recentbusiness) {
        this.recentbusiness = recentbusiness;
    }

    public void setSoldout_list(List<product> soldout_list) {
        this.soldout_list = soldout_list;
    }
}
