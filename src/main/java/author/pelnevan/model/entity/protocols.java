package author.pelnevan.model.entity;

/**
 * One signed agreement of an investment: its id (used to open it) and title.
 */
public class protocols {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
