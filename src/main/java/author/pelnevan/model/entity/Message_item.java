package author.pelnevan.model.entity;

/**
 * One user message. Dates stay as the server's millisecond text and readFlag as
 * "true"/"false" text. show is local only: whether the row is expanded in the list.
 */
public class Message_item {
    private String id;
    private String title;
    private String content;
    private String createDate;
    private String url;
    private String readFlag;
    /**
     * Not sent by the server; starts false (collapsed).
     */
    private boolean show;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getUrl() {
        return url;
    }

    public String getReadFlag() {
        return readFlag;
    }

    public boolean getShow() {
        return show;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setReadFlag(String readFlag) {
        this.readFlag = readFlag;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
