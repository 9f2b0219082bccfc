/*
 * Holds one page of results: a List of list elements plus paging counters such as pageNumber,
 * pageSize, pageCount and totalCount. Every counter is a String, so arithmetic on it needs parsing
 * first, and a null or non-numeric value has to be handled by the caller. Each field starts null.
 */
package author.pelnevan.model.entity.integral;

import java.util.List;

public class pager {
    String endNumber;
    String forward;
    /**
     * The element type is written with its full package name here, while the accessors use the
     * simple name list, which names the same class in this package.
     */
    List<author.pelnevan.model.entity.integral.list> list;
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
     * Returns the stored list itself, so adding or removing elements through it changes this
     * pager's contents.
     */
    public List<list> getList() {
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
     * Keeps the caller's list reference without copying it; later changes to that list show up
     * here.
     */
    public void setList(List<list> list) {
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
