/*
 * Stores one activity centre entry as sixteen String fields, each with a plain setter and getter
 * that store and return the value as given, with no checks or conversion. Every value, including
 * the times, the flags and the ordering key, stays a String, so any caller that sorts, compares or
 * filters must parse the values itself.
 */
package author.pelnevan.model.entity;

public class ActivityCenter_item {

    /**
     * Separate banner fields exist for Android, H5, iOS and PC; nothing here picks one, so the
     * caller decides which banner to read.
     */
    String androidBanner;
    String description;
    String displayOnBanner;
    /**
     * endTime and startTime are raw strings; no format is enforced and no check ensures the start
     * comes before the end.
     */
    String endTime;
    /**
     * finish and isFinish are two independent fields; setting one leaves the other unchanged, and
     * nothing here keeps them in agreement.
     */
    String finish;
    String h5Banner;
    String iOSBanner;
    String isFinish;
    String name;
    String onlyOnBanner;
    /**
     * orderBy is text, so sorting on it directly compares characters, not numbers; for example
     * "10" sorts before "9" unless the caller parses it first.
     */
    String orderBy;
    String pcBanner;
    String startTime;
    String statusText;
    String tag;
    String url;

    public void setAndroidBanner(String androidBanner) {
        this.androidBanner = androidBanner;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayOnBanner(String displayOnBanner) {
        this.displayOnBanner = displayOnBanner;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public void setH5Banner(String h5Banner) {
        this.h5Banner = h5Banner;
    }

    public void setIsFinish(String isFinish) {
        this.isFinish = isFinish;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnlyOnBanner(String onlyOnBanner) {
        this.onlyOnBanner = onlyOnBanner;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setPcBanner(String pcBanner) {
        this.pcBanner = pcBanner;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The lowercase i follows the field name iOSBanner; bean-style property lookup derives the
     * property name from this method name, so renaming it changes that name.
     */
    public void setiOSBanner(String iOSBanner) {
        this.iOSBanner = iOSBanner;
    }

    public String getAndroidBanner() {
        return androidBanner;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayOnBanner() {
        return displayOnBanner;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFinish() {
        return finish;
    }

    public String getH5Banner() {
        return h5Banner;
    }

    public String getIsFinish() {
        return isFinish;
    }

    public String getName() {
        return name;
    }

    public String getOnlyOnBanner() {
        return onlyOnBanner;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public String getPcBanner() {
        return pcBanner;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public String getiOSBanner() {
        return iOSBanner;
    }
}
