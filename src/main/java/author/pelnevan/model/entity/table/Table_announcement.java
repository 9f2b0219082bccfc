package author.pelnevan.model.entity.table;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * One announcement, both as the server sends it and as it is stored. createDate (millisecond text)
 * identifies a stored row; show and deleted are local flags the server never sends.
 */
@Table(name = "Table_announcement")
public class Table_announcement {

    /**
     * autoGen makes the database assign the id on insert, so an id parsed from the server is
     * replaced when the row is first saved.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "title")
    private String title;
    @Column(name = "content")
    private String content;
    @Column(name = "url")
    private String url;
    @Column(name = "createDate")
    private String createDate;
    @Column(name = "publishTime")
    private String publishTime;
    /**
     * true once the announcement has been seen; unseen ones count towards the badge.
     */
    @Column(name = "show")
    private boolean show;
    /**
     * true once the user removed it from the list. The row stays so a later fetch keeps the flag.
     */
    @Column(name = "deleted")
    private boolean deleted;

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getId() {
        return id;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isShow() {
        return show;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
