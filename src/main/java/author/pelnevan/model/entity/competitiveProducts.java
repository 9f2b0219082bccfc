package author.pelnevan.model.entity;

import author.pelnevan.model.entity.product.detels.product;
import java.util.List;

/**
 * The home page's featured products. list stays null until set.
 */
public class competitiveProducts {
    private List<product> list;

    public List<product> getList() {
        return list;
    }

    public void setList(List<product> list) {
        this.list = list;
    }
}
