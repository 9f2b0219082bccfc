package author.pelnevan.model.entity;

import java.util.List;

/**
 * One page of activity entries. pageNumber is the page the server reports; list stays
 * null until set.
 */
public class ActivityCenter_Pager {
    private int pageNumber;
    private List<ActivityCenter_item> list;

    public int getPageNumber() {
        return pageNumber;
    }

    public List<ActivityCenter_item> getList() {
        return list;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setList(List<ActivityCenter_item> list) {
        this.list = list;
    }
}
