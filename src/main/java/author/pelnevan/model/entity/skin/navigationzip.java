/*
 * Pairs a navigationInfo value with an int status; both are plain fields with pass-through
 * accessors.
 */
package author.pelnevan.model.entity.skin;

public class navigationzip {
    navigationInfo navigationInfo;
    /**
     * Starts at 0 when no status has been set.
     */
    int status;

    public navigationInfo getNavigationInfo() {
        return navigationInfo;
    }

    public int getStatus() {
        return status;
    }

    public void setNavigationInfo(navigationInfo navigationInfo) {
        this.navigationInfo = navigationInfo;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
