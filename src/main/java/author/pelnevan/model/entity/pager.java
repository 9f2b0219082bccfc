/*
 * Wraps one page of a paged listing: paging counters and positions held as Strings, plus the List
 * of list items on that page. Nothing here computes the counters or checks them against each other
 * or against the list size, so pageCount, startRow and the rest are only what was set. toString
 * prints the counters and, through List.toString, each item's own toString.
 */
package author.pelnevan.model.entity;

import java.util.List;

public class pager {
   /* list items:
       income           收益
       amount          总金额
       name        产品名
       id      产品id
       settlementDate          到期日期
       createDate          下单日期
       valueDate          起息日期
       interest      年利率
       expiredDate     期限
    */
    String pageNumber;
    /**
     * Every paging value is text, not a number; compare or do arithmetic only after parsing, and
     * expect null for any value that was never set.
     */
    String pageSize;
    String totalCount;
    String pageCount;
    String startRow;
    String p;
    String startNumber;
    String endNumber;
    String startRecord;
    String next;
    String forward;
    /**
     * Holds the items in the order they were given to setList; the reference itself is stored, so
     * later changes to the caller's list show up here. A list that was never set stays null, and
     * getList then returns null.
     */
    List<list> list;

    public String getEndNumber() {
        return endNumber;
    }

    public String getForward() {
        return forward;
    }

    public java.util.List<author.pelnevan.model.entity.list> getList() {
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

    public void setList(java.util.List<author.pelnevan.model.entity.list> list) {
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

    /**
     * Prints list between pageCount and startRow rather than in field order; a null list prints as
     * list=null, and a non-null one as a bracketed, comma-separated run of each element's
     * toString.
     */
    @Override
    public String toString() {
        return "pager{" +
                "pageNumber='" + pageNumber + '\'' +
                ", pageSize='" + pageSize + '\'' +
                ", totalCount='" + totalCount + '\'' +
                ", pageCount='" + pageCount + '\'' +
                ", list=" + list +
                ", startRow='" + startRow + '\'' +
                ", p='" + p + '\'' +
                ", startNumber='" + startNumber + '\'' +
                ", endNumber='" + endNumber + '\'' +
                ", startRecord='" + startRecord + '\'' +
                ", next='" + next + '\'' +
                ", forward='" + forward + '\'' +
                '}';
    }
}
