package author.pelnevan.model.entity.poster;

/**
 * The start-up poster: image address, the page it opens, and modifyDate, which tells a
 * new poster from one already shown.
 */
public class Poster {
    private String banner;
    private String url;
    private String modifyDate;

    public String getBanner() {
        return banner;
    }

    public String getUrl() {
        return url;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }
}
