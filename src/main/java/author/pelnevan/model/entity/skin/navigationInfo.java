package author.pelnevan.model.entity.skin;

/**
 * Where the current skin zip is and when it applies. startTime and endTime are
 * millisecond text; the whole object is saved as JSON to spot changes, so keep fields to what the server sends.
 */
public class navigationInfo {
    private String link;
    private String startTime;
    private String endTime;

    public String getLink() {
        return link;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
