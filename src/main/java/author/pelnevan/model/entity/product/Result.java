/*
 * Holds one page of products: a List of detels.product entries plus page counters such as
 * pageNumber, pageSize, pageCount and totalCount. Its fields match pager one for one except for
 * the element type of list, and Products holds two instances of it. All counters are strings, so
 * arithmetic on them needs parsing, and null means the value was never set.
 */
package author.pelnevan.model.entity.product;

import author.pelnevan.model.entity.product.detels.product;

import java.util.List;

public class Result{
    String endNumber;
    String forward;
    /**
     * The element type is imported from the detels package; the list starts null rather than
     * empty.
     */
    List<product> list;
    String next;
    String p;
    String pageCount;
    String pageNumber;
    String pageSize;
    String startNumber;
    String startRecord;
    String startRow;
    String totalCount;

    public String getEndNumber() {
        return endNumber;
    }

    public String getForward() {
        return forward;
    }

    /**
     * Returns the stored list reference, so changes made through it alter this Result.
     */
    public List<product> getList() {
        return list;
    }

    public String getNext() {
        return next;
    }

    public String getP() {
        return p;
    }

    public String getPageCount() {
        return pageCount;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getStartNumber() {
        return startNumber;
    }

    public String getStartRecord() {
        return startRecord;
    }

    public String getStartRow() {
        return startRow;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setEndNumber(String endNumber) {
        this.endNumber = endNumber;
    }

    public void setForward(String forward) {
        this.forward = forward;
    }

    /**
     * Keeps the caller's list without copying it; later edits to that list are seen here.
     */
    public void setList(List<product> list) {
        this.list = list;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public void setP(String p) {
        this.p = p;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartNumber(String startNumber) {
        this.startNumber = startNumber;
    }

    public void setStartRecord(String startRecord) {
        this.startRecord = startRecord;
    }

    public void setStartRow(String startRow) {
        this.startRow = startRow;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
