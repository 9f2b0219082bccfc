/*
 * Holds a single appInfo value behind a getter and setter; it stays null until set.
 */
package author.pelnevan.model.entity.apkupdate;

public class App {
    appInfo appInfo;

    public appInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(appInfo appInfo) {
        this.appInfo = appInfo;
    }
}
