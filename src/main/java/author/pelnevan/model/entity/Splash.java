/*
 * Describes a splash image on top of BaseMsg: file name, URL, width, height, dpi, target os, a
 * start and end time, and a display duration. Only showTime is an int; width, height, dpi and both
 * times are Strings, so any size comparison or time-window check needs the caller to parse them
 * first. toString lists every field and wraps each String value in single quotes.
 */
package author.pelnevan.model.entity;

import author.pelnevan.model.entity.base.BaseMsg;

public class Splash extends BaseMsg {

    /**
     * fileName : 图片的名字
     * url : 图片的链接
     * width : 宽度
     * height : 高度(String)
     * dpi : 屏幕尺寸dpi(String)
     * startTime : 开始 时间
     * endTime : 结束时间
     * showTime : 显示时间
     * os : 类型
     */
    String dpi;
    String endTime;
    String fileName;
    String height;
    String os;
    /**
     * Defaults to 0 when never set; this class does not fix the unit of the value.
     */
    int showTime;
    String startTime;
    String url;
    String width;

    public void setDpi(String dpi) {
        this.dpi = dpi;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getDpi() {
        return dpi;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFileName() {
        return fileName;
    }

    public String getHeight() {
        return height;
    }

    public String getOs() {
        return os;
    }

    public int getShowTime() {
        return showTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getUrl() {
        return url;
    }

    public String getWidth() {
        return width;
    }

    /**
     * Fields print in a fixed order that differs from the declaration order, starting with
     * fileName; a null String prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "Splash{" +
                "fileName='" + fileName + '\'' +
                ", url='" + url + '\'' +
                ", width='" + width + '\'' +
                ", height='" + height + '\'' +
                ", dpi='" + dpi + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", showTime=" + showTime +
                ", os='" + os + '\'' +
                '}';
    }
}
