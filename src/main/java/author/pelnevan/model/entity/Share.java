package author.pelnevan.model.entity;

/**
 * What one share target posts: a title, the text and the link. Nothing is filled in
 * unless set; the share code appends url to text for Weibo and SMS itself.
 */
public class Share {
    private String title;
    private String text;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
