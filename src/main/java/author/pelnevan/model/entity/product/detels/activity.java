package author.pelnevan.model.entity.product.detels;

/**
 * One activity attached to a product: the line shown and the page its link opens.
 */
public class activity {
    private String description;
    private String url;

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
