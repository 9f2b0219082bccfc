/*
 * Builds the JSON API URLs for the app's screens, such as home, products, red packets, messages,
 * assets and bank cards. Each method puts the host from the base class in front of a fixed path.
 * Caller arguments are joined into the path or the query string exactly as given, and numbers are
 * turned into decimal text. Per-user endpoints usually take the user key as a "userKey" query
 * parameter. The page-URL builders inherited from the parent class work the same way, but they
 * also add common parameters.
 */
package author.pelnevan.model.config.url;

import android.text.TextUtils;

/**
 * 地址管理
 */
public class ApiUrls extends PageUrls {



    /**
     * 版本更新
     */
    public String getUpdate(String version) {
        // The platform parameter is always "Android"; the version string is inserted unchanged, so
        // "2.1" gives "?version=2.1&type=Android".
        return getHost() + "/system/checkVersion.json?version=" + version + "&type=Android";
    }

    /**
     * 退出
     */
    public String getUserExit() {
        return getHost() + "/logout.json?";
    }

    /**
     * 首页
     */
    public String getHome(String userKey) {
        // The query stays empty unless a key is given. TextUtils.isEmpty treats null and "" the
        // same, so both produce host + "/.json?" with a bare question mark.
        String urlTemp = "";
        if (!TextUtils.isEmpty(userKey)) {
            urlTemp = "userKey=" + userKey;
        }

        // The home path is "/" + ".json", which is "/.json". For userKey "abc" the result is host
        // + "/.json?userKey=abc".
        return getHost() + "/" + ".json?" + urlTemp;
    }

    /**
     * 开启页面
     */
    public String getsplashscreen(String dpi) {
        return getHost() + "/system/splashscreen.json?dpi=" + dpi;
    }

    /**
     * 注册校验手机号
     */
    public String getRegister(long mobile) {
        // A long is turned into plain digits, so the number carries no sign or separators unless
        // it is negative.
        return getHost() + "/register/validatephone.json?mobile=" + mobile;
    }

    /**
     * 购买信息
     */
    public String getBuyDetails(String productId) {
        return getHost() + "/api/v2/products/shopper" + "/" + productId;
    }

    /**
     * 产品
     */
    public String getProducts(int pageSize, int pageNumber, int mfoundField) {

        // The third argument picks a path segment, not a query value. With pageSize 10, pageNumber
        // 2 and mfoundField 3 the path is "/api/v2/products/more/3.json?pageSize=10&pageNumber=2".
        return getHost() + "/api/v2/products/more/" + mfoundField + ".json?pageSize=" + pageSize + "&pageNumber=" + pageNumber;
    }

    /**
     * 产品
     */
    public String getProduct(String productId) {
        return getHost() + "/products" + "/" + productId + ".json";
    }

    /**
     * 红包
     */

    public String getCanPutRedEnvelopeList(String userKey, String pageNumber, String pageSize) {
        // All three values are strings joined as given; a null argument becomes the text "null" in
        // the query.
        return getHost() + "/center/redpackets/v195.json?userKey=" + userKey +
                "&pageNumber=" + pageNumber +
                "&pageSize=" + pageSize;
    }

    /**
     * 红包历史
     */
    public String getCanPutRedEnvelopeHistoryList(String userKey, String pageNumber, String pageSize) {
        return getHost() + "/center/redpackets/v195/history.json?userKey=" + userKey +
                "&pageNumber=" + pageNumber +
                "&pageSize=" + pageSize;
    }

    /**
     * 3个产品
     */
    public String get3Products() {
        // Takes no arguments, unlike getProducts, which pages through more products.
        return getHost() + "/api/v2/products.json";
    }

    /**
     * 海报
     */
    public String getPoster() {
        return getHost() + "/api/v2/poster.json";
    }

    /**
     * 可用的红包
     */
    public String getRedEnvelopTake() {
        return getHost() + "/api/redpackets/products.json";
    }

    /**
     * 注册个人信息
     */
    public String getRegister() {
        return getHost() + "/register/completion.json";
    }

    /**
     * "注册" || "重置密码" 中的获取验证码
     */
    public String getCheckCode(long phoneNumber) {
        // Serves both registration and password reset; the phone number is sent as plain digits.
        return getHost() + "/register/identifyingcode.json?mobile=" + phoneNumber;
    }

    /**
     * 更新配置
     */
    public String getSkinZip() {
        return getHost() + "/system/navigation.json";
    }

    /**
     * 语音验证码
     */
    public String getVoiceCheckCode(String mobile, long timestamp, String sign) {
        // The caller supplies the timestamp and the sign; this method only places them in the
        // query.
        return getHost() + "/register/voice-code?mobile=" + mobile + "&timestamp=" + timestamp + "&sign=" + sign;
    }

    /**
     * 所有公告中心
     */
    public String getAnnouncements() {
        return getHost() + "/system/announcements.json";
    }

    /**
     * 活动中心
     */
    public String getActivitysCenter(int pageNumber) {
        // The page size is fixed at 10, so only the page number changes from call to call.
        return getHost() + "/system/activities.json?pageNumber=" + pageNumber + "&pageSize=10";
    }

    /**
     * 公告详情
     */
    public String getInfo() {
        return getHost() + "/system/announcement.json";
    }

    /**
     * 消息
     */
    public String getMessage(int pageNumber, int pageSize, String userKey) {
        // The query ends with "&type=" and an empty value.
        return getHost() + "/center/v2/message.json?pageNumber=" + pageNumber + "&pageSize=" + pageSize + "&userKey=" + userKey + "&type=";
    }

    /**
     * 查看个人信息
     */
    public String getAccount(String userKey) {
        return getHost() + "/center/user/information.json?userKey=" + userKey;
    }


    /**
     * 账户中心活期收益
     */
    public String getNowIncome(int pageNumber, int pageSize, String userKey) {
        return getHost() + "/center/v2/currentinterests.json?pageNumber=" + pageNumber + "&pageSize=" + pageSize + "&userKey=" + userKey;
    }

    /**
     * 账户中心昨日收益
     */
    public String getYesterdayReport(int pageNumber, int pageSize, int days, String userKey) {
        // The days value is a separate query parameter, placed between the paging values and the
        // user key.
        return getHost() + "/center/v2/interests.json?pageNumber=" + pageNumber + "&pageSize=" + pageSize + "&days=" + days + "&userKey=" + userKey;
    }

    /**
     * 账户中心累计收益
     */
    public String getTotalAssets(int pageNumber, int pageSize, String userKey) {
        return getHost() + "/center/v2/assets.json?userKey=" + userKey + "&pageNumber=" + pageNumber + "&pageSize=" + pageSize;
    }

    /**
     * 我的资产
     */
    public String getAssets(String userKey) {
        return getHost() + "/center/assets.json?userKey=" + userKey;
    }

    /**
     * 我的积分
     */
    public String getIntegral(String userKey) {
        return getHost() + "/center/v2/account.json?userKey=" + userKey;
    }


    /**
     * 检查新手状态
     */
    public String getRookie(String type, String userKey) {
        // The type value becomes a path segment before ".json"; for type "buy" the path is
        // "/center/v2/checkRookie/buy.json".
        return getHost() + "/center/v2/checkRookie/" + type + ".json?userKey=" + userKey;
    }


    /**
     * 银行卡列表
     */
    public String getBankCard(String userKey) {
        return getHost() + "/center/bankcards.json?userKey=" + userKey;
    }


    /**
     * 可以绑定的银行卡（查询可以绑定的银行卡）
     */
    public String getCanSignBankCard(String userKey) {
        return getHost() + "/bank/bindableList.json?userKey=" + userKey;
    }


    /**
     * 投资列表
     */
    public String getAssetsReport(int pageNumber, int pageSize, String type, String status, String userKey) {
        // The type argument is sent as the "order" parameter, and status is sent as "status".
        return getHost() + "/center/v2/investments.json?pageNumber=" + pageNumber + "&pageSize=" + pageSize + "&status=" + status + "&order=" + type + "&userKey=" + userKey;

    }


    /**
     * 摇一摇积分
     */
    public String postShakeCredits(String userKey) {
        // Builds the same string as getShakeCount.
        return getHost() + "/api/v210/shake?userKey="+userKey;
    }
    /**
     * 投资详情
     */
    public String getAssetDetails(String investmentId, final String userKey) {
        // The investment id is a path segment; the userKey parameter is declared final but used
        // only once.
        return getHost() + "/center/v2/investments/" + investmentId + ".json?userKey=" + userKey;
    }


    /**
     * 查询消息中心已发未读的消息数
     */
    public String getHaveNewMessage(String userKey) {
        return getHost() + "/center/v2/message/havenew.json?userKey="+userKey;
    }
    /**
     * 查看消息
     */
    public String getReadUserMessage(String id, String userKey) {
        return getHost() + "/center/v2/message/get.json?userKey=" + userKey + "&id=" + id;
    }

    /**
     * 积分记录
     */
    public String getIntegralAdapter(int pageNumber, int pageSize, String userKey) {

        return getHost() + "/center/credits.json?pageNumber=" + pageNumber + "&pageSize=" + pageSize + "&userKey=" + userKey;
    }

    public String getOrders(String userKey) {
        return getHost() + "/center/trades.json?userKey=" + userKey;
    }

    /**
     * 红包详情
     */
    public String getedPackets(String id) {
        // Builds the red-packet detail URL from the id alone, with no user key.
        return getHost() + "/center/redpackets" + "/" + id +".json";
    }

    /**
     * 首页是否有新的红包
     */
    public String getHomeIsRedPackageUnChecked(String userKey) {
        return getHost() + "/api/v210/bonusrecord/new?userKey="+userKey;
    }

    /**
     * 摇一摇次数
     */
    public String getShakeCount(String userKey) {
        return getHost() + "/api/v210/shake?userKey="+userKey;
    }

    /**
     * 取消订单
     */
    public String getCancelOrder(String no_order, String query_type, String userKey) {
        // The caller's query type is sent as the "type" parameter, next to the order number and
        // the user key.
        return getHost() + "/order/cancel.json?no_order="+no_order+"&type="+query_type+"&userKey="+userKey;
    }
}
