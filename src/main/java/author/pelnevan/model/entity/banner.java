/*
 * Holds a general image URL and an Android-specific image URL, each set and read independently;
 * nothing here chooses between them.
 */
package author.pelnevan.model.entity;

public class banner {
    String url;//图片的链接
    String androidBanner;//安卓图片链接

    public String getAndroidBanner() {
        return androidBanner;
    }

    public String getUrl() {
        return url;
    }

    public void setAndroidBanner(String androidBanner) {
        this.androidBanner = androidBanner;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
