package author.pelnevan.model.entity.redenvelop;

import java.util.List;

/**
 * One page of red envelopes. pageNumber is text and is parsed by the caller; list stays
 * null until set.
 */
public class pager {
    private String pageNumber;
    private List<RedEnvelope> list;

    public String getPageNumber() {
        return pageNumber;
    }

    public List<RedEnvelope> getList() {
        return list;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setList(List<RedEnvelope> list) {
        this.list = list;
    }
}
