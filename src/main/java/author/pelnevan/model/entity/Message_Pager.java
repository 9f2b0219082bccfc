package author.pelnevan.model.entity;

import java.util.List;

/**
 * One page of user messages. The page numbers are ints here, unlike the String pagers
 * elsewhere; list stays null until set.
 */
public class Message_Pager {
    private int pageNumber;
    private int pageCount;
    private List<Message_item> list;

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<Message_item> getList() {
        return list;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setList(List<Message_item> list) {
        this.list = list;
    }
}
