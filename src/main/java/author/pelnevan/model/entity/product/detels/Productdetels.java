/*
 * Groups one product, a list of activity entries, a settlement date string, an error message and a
 * status. It declares its own errorMsg and status instead of extending BaseMsg. Its toString nests
 * the product's own toString and the list's element strings.
 */
package author.pelnevan.model.entity.product.detels;

import java.util.List;

public class Productdetels {
    List<activity> activity;
    String errorMsg;
    product product;
    String settlementDate;
    String status;

    public List<author.pelnevan.model.entity.product.detels.activity> getActivity() {
        return activity;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public author.pelnevan.model.entity.product.detels.product getProduct() {
        return product;
    }

    public String getSettlementDate() {
        return settlementDate;
    }

    public String getStatus() {
        return status;
    }

    public void setActivity(List<author.pelnevan.model.entity.product.detels.activity> activity) {
        this.activity = activity;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setProduct(author.pelnevan.model.entity.product.detels.product product) {
        this.product = product;
    }

    public void setSettlementDate(String settlementDate) {
        this.settlementDate = settlementDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "Productdetels{" +
                "product=" + product +
                ", settlementDate='" + settlementDate + '\'' +
                ", activity=" + activity +
                ", errorMsg='" + errorMsg + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
