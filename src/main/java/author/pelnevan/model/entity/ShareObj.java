/*
 * Groups seven Share objects, one for each share channel named by a field, each with a plain
 * getter and setter. Nothing ties the fields together, so any one of them may be null while others
 * are set, and a caller should check the one it reads before using it. Field names double as the
 * property names that the accessors expose, so renaming a field changes how it is read and
 * written.
 */
package author.pelnevan.model.entity;

public class ShareObj {


    Share duanxin;
    Share pengyouquan;
    Share qq;
    Share qzone;
    Share weibo;
    Share weixin;
    Share weixinshouchang;

    public Share getDuanxin() {
        return duanxin;
    }

    public Share getPengyouquan() {
        return pengyouquan;
    }

    public Share getQq() {
        return qq;
    }

    public Share getQzone() {
        return qzone;
    }

    public Share getWeibo() {
        return weibo;
    }

    public Share getWeixin() {
        return weixin;
    }

    public Share getWeixinshouchang() {
        return weixinshouchang;
    }

    public void setDuanxin(Share duanxin) {
        this.duanxin = duanxin;
    }

    public void setPengyouquan(Share pengyouquan) {
        this.pengyouquan = pengyouquan;
    }

    public void setQq(Share qq) {
        this.qq = qq;
    }

    public void setQzone(Share qzone) {
        this.qzone = qzone;
    }

    public void setWeibo(Share weibo) {
        this.weibo = weibo;
    }

    public void setWeixin(Share weixin) {
        this.weixin = weixin;
    }

    public void setWeixinshouchang(Share weixinshouchang) {
        this.weixinshouchang = weixinshouchang;
    }
}
