/*
 * Carries one order as plain data: text fields for amount, dates, numbers and status, plus a
 * product from the product.detels package and a user from this package. The setters store the
 * product and user references as given, so the caller and this order share the same objects.
 */
package author.pelnevan.model.entity;

import author.pelnevan.model.entity.product.detels.product;

/**
 * No toString is declared, so printing an order gives Object's default class-name-and-hash text,
 * unlike list and pager.
 */
public class order {
    String amount;
    String createDate;
    String id;
    String modifyDate;
    String orderNumber;
    String payNumber;
    product product;
    String status;
    user user;

    public String getAmount() {
        return amount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getId() {
        return id;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getPayNumber() {
        return payNumber;
    }

    /**
     * The fully qualified return type names the same product class imported above; setProduct uses
     * the same form.
     */
    public author.pelnevan.model.entity.product.detels.product getProduct() {
        return product;
    }

    public String getStatus() {
        return status;
    }

    public user getUser() {
        return user;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPayNumber(String payNumber) {
        this.payNumber = payNumber;
    }

    public void setProduct(author.pelnevan.model.entity.product.detels.product product) {
        this.product = product;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUser(user user) {
        this.user = user;
    }
}
