package author.pelnevan.model.entity.apkupdate;

/**
 * The newest app release. memo uses & between lines; ignored is "true"/"false" text
 * ("false" means the update may not be skipped); url is the apk download.
 */
public class appInfo {
    private String version;
    private String memo;
    private String ignored;
    private String url;

    public String getVersion() {
        return version;
    }

    public String getMemo() {
        return memo;
    }

    public String getIgnored() {
        return ignored;
    }

    public String getUrl() {
        return url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setIgnored(String ignored) {
        this.ignored = ignored;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
