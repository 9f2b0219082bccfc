/*
 * Holds 155 Android drawable resource IDs as public static final int constants. The values rise by
 * exactly one in name order, from 2130837953 for ssdk_auth_title_back to 2130838107 for
 * ssdk_title_div. As compile-time constants they are copied into every class that reads them, so a
 * changed value only takes effect once those classes are rebuilt.
 */
package cn.sharesdk.demo.wxapi;

/**
 * This is declared as its own top-level class whose name contains a dollar sign, so code reaches
 * it as R$drawable. The empty class R in this package has no member named drawable.
 */
public final class R$drawable {
    /**
     * This entry has the lowest value, 2130837953. The entry at position k, counting from zero,
     * holds 2130837953 + k, so ssdk_oks_logo_alipay, the twelfth after this one, is 2130837965.
     */
    public static final int ssdk_auth_title_back = 2130837953;
    public static final int ssdk_back_arr = 2130837954;
    public static final int ssdk_logo = 2130837955;
    public static final int ssdk_oks_auth_follow_cb_chd = 2130837956;
    public static final int ssdk_oks_auth_follow_cb_unc = 2130837957;
    /**
     * ssdk_auth_title_back, this ssdk_oks_auth_title_back and the later ssdk_oks_title_back are
     * three separate constants (2130837953, 2130837958 and 2130838104), so picking the wrong one
     * of these similar names loads a different image.
     */
    public static final int ssdk_oks_auth_title_back = 2130837958;
    public static final int ssdk_oks_blue_point = 2130837959;
    public static final int ssdk_oks_btn_back_nor = 2130837960;
    public static final int ssdk_oks_classic_platform_corners_bg = 2130837961;
    public static final int ssdk_oks_edittext_back = 2130837962;
    public static final int ssdk_oks_img_cancel = 2130837963;
    public static final int ssdk_oks_light_blue_point = 2130837964;
    /**
     * The classic logo run starts here: 40 constants, one per platform name, holding 2130837965
     * through 2130838004.
     */
    public static final int ssdk_oks_logo_alipay = 2130837965;
    public static final int ssdk_oks_logo_bluetooth = 2130837966;
    public static final int ssdk_oks_logo_douban = 2130837967;
    public static final int ssdk_oks_logo_dropbox = 2130837968;
    public static final int ssdk_oks_logo_email = 2130837969;
    public static final int ssdk_oks_logo_evernote = 2130837970;
    public static final int ssdk_oks_logo_facebook = 2130837971;
    public static final int ssdk_oks_logo_facebookmessenger = 2130837972;
    public static final int ssdk_oks_logo_flickr = 2130837973;
    public static final int ssdk_oks_logo_foursquare = 2130837974;
    public static final int ssdk_oks_logo_googleplus = 2130837975;
    public static final int ssdk_oks_logo_instagram = 2130837976;
    public static final int ssdk_oks_logo_instapaper = 2130837977;
    public static final int ssdk_oks_logo_kaixin = 2130837978;
    public static final int ssdk_oks_logo_kakaostory = 2130837979;
    public static final int ssdk_oks_logo_kakaotalk = 2130837980;
    public static final int ssdk_oks_logo_laiwang = 2130837981;
    public static final int ssdk_oks_logo_laiwangmoments = 2130837982;
    /**
     * A platform name in this run has no guaranteed twin in the skyblue run. laiwang appears only
     * here, while the skyblue run adds baidutieba, neteasemicroblog and sohumicroblog and names
     * its alipay pair alipayshare.
     */
    public static final int ssdk_oks_logo_line = 2130837983;
    public static final int ssdk_oks_logo_linkedin = 2130837984;
    public static final int ssdk_oks_logo_mingdao = 2130837985;
    public static final int ssdk_oks_logo_pinterest = 2130837986;
    public static final int ssdk_oks_logo_pocket = 2130837987;
    public static final int ssdk_oks_logo_qq = 2130837988;
    public static final int ssdk_oks_logo_qzone = 2130837989;
    public static final int ssdk_oks_logo_renren = 2130837990;
    public static final int ssdk_oks_logo_shortmessage = 2130837991;
    public static final int ssdk_oks_logo_sinaweibo = 2130837992;
    public static final int ssdk_oks_logo_sohusuishenkan = 2130837993;
    public static final int ssdk_oks_logo_tencentweibo = 2130837994;
    public static final int ssdk_oks_logo_tumblr = 2130837995;
    public static final int ssdk_oks_logo_twitter = 2130837996;
    public static final int ssdk_oks_logo_vkontakte = 2130837997;
    public static final int ssdk_oks_logo_wechat = 2130837998;
    public static final int ssdk_oks_logo_wechatfavorite = 2130837999;
    public static final int ssdk_oks_logo_wechatmoments = 2130838000;
    public static final int ssdk_oks_logo_whatsapp = 2130838001;
    public static final int ssdk_oks_logo_yixin = 2130838002;
    public static final int ssdk_oks_logo_yixinmoments = 2130838003;
    public static final int ssdk_oks_logo_youdao = 2130838004;
    /**
     * pin and ptr_ptr follow the logo run only because of name order.
     */
    public static final int ssdk_oks_pin = 2130838005;
    public static final int ssdk_oks_ptr_ptr = 2130838006;
    public static final int ssdk_oks_shake_to_share_back = 2130838007;
    /**
     * The skyblue run holds 2130838008 through 2130838103. It has two action-bar buttons, five
     * edit-page images, 42 logo pairs, then five platform-list entries.
     */
    public static final int ssdk_oks_skyblue_actionbar_back_btn = 2130838008;
    public static final int ssdk_oks_skyblue_actionbar_ok_btn = 2130838009;
    public static final int ssdk_oks_skyblue_editpage_bg = 2130838010;
    public static final int ssdk_oks_skyblue_editpage_close = 2130838011;
    public static final int ssdk_oks_skyblue_editpage_divider = 2130838012;
    public static final int ssdk_oks_skyblue_editpage_image_bg = 2130838013;
    public static final int ssdk_oks_skyblue_editpage_image_remove = 2130838014;
    /**
     * Each skyblue logo is a pair, plain then _checked, and the _checked value is always the plain
     * value plus one. An underscore sorts before letters, so wechat_checked lands before
     * wechatfavorite.
     */
    public static final int ssdk_oks_skyblue_logo_alipayshare = 2130838015;
    public static final int ssdk_oks_skyblue_logo_alipayshare_checked = 2130838016;
    public static final int ssdk_oks_skyblue_logo_baidutieba = 2130838017;
    public static final int ssdk_oks_skyblue_logo_baidutieba_checked = 2130838018;
    public static final int ssdk_oks_skyblue_logo_bluetooth = 2130838019;
    public static final int ssdk_oks_skyblue_logo_bluetooth_checked = 2130838020;
    public static final int ssdk_oks_skyblue_logo_douban = 2130838021;
    public static final int ssdk_oks_skyblue_logo_douban_checked = 2130838022;
    public static final int ssdk_oks_skyblue_logo_dropbox = 2130838023;
    public static final int ssdk_oks_skyblue_logo_dropbox_checked = 2130838024;
    public static final int ssdk_oks_skyblue_logo_email = 2130838025;
    public static final int ssdk_oks_skyblue_logo_email_checked = 2130838026;
    public static final int ssdk_oks_skyblue_logo_evernote = 2130838027;
    public static final int ssdk_oks_skyblue_logo_evernote_checked = 2130838028;
    public static final int ssdk_oks_skyblue_logo_facebook = 2130838029;
    public static final int ssdk_oks_skyblue_logo_facebook_checked = 2130838030;
    public static final int ssdk_oks_skyblue_logo_facebookmessenger = 2130838031;
    public static final int ssdk_oks_skyblue_logo_facebookmessenger_checked = 2130838032;
    public static final int ssdk_oks_skyblue_logo_flickr = 2130838033;
    public static final int ssdk_oks_skyblue_logo_flickr_checked = 2130838034;
    public static final int ssdk_oks_skyblue_logo_foursquare = 2130838035;
    public static final int ssdk_oks_skyblue_logo_foursquare_checked = 2130838036;
    public static final int ssdk_oks_skyblue_logo_googleplus = 2130838037;
    public static final int ssdk_oks_skyblue_logo_googleplus_checked = 2130838038;
    public static final int ssdk_oks_skyblue_logo_instagram = 2130838039;
    public static final int ssdk_oks_skyblue_logo_instagram_checked = 2130838040;
    public static final int ssdk_oks_skyblue_logo_instapaper = 2130838041;
    public static final int ssdk_oks_skyblue_logo_instapaper_checked = 2130838042;
    public static final int ssdk_oks_skyblue_logo_kaixin = 2130838043;
    public static final int ssdk_oks_skyblue_logo_kaixin_checked = 2130838044;
    public static final int ssdk_oks_skyblue_logo_kakaostory = 2130838045;
    public static final int ssdk_oks_skyblue_logo_kakaostory_checked = 2130838046;
    public static final int ssdk_oks_skyblue_logo_kakaotalk = 2130838047;
    public static final int ssdk_oks_skyblue_logo_kakaotalk_checked = 2130838048;
    public static final int ssdk_oks_skyblue_logo_laiwangmoments = 2130838049;
    public static final int ssdk_oks_skyblue_logo_laiwangmoments_checked = 2130838050;
    public static final int ssdk_oks_skyblue_logo_line = 2130838051;
    public static final int ssdk_oks_skyblue_logo_line_checked = 2130838052;
    public static final int ssdk_oks_skyblue_logo_linkedin = 2130838053;
    public static final int ssdk_oks_skyblue_logo_linkedin_checked = 2130838054;
    public static final int ssdk_oks_skyblue_logo_mingdao = 2130838055;
    public static final int ssdk_oks_skyblue_logo_mingdao_checked = 2130838056;
    public static final int ssdk_oks_skyblue_logo_neteasemicroblog = 2130838057;
    public static final int ssdk_oks_skyblue_logo_neteasemicroblog_checked = 2130838058;
    public static final int ssdk_oks_skyblue_logo_pinterest = 2130838059;
    public static final int ssdk_oks_skyblue_logo_pinterest_checked = 2130838060;
    public static final int ssdk_oks_skyblue_logo_pocket = 2130838061;
    public static final int ssdk_oks_skyblue_logo_pocket_checked = 2130838062;
    /**
     * The pair at position n, counting from zero, starts at 2130838015 + 2n. qq is pair 24, so it
     * is 2130838015 + 48 = 2130838063, and qq_checked is 2130838064.
     */
    public static final int ssdk_oks_skyblue_logo_qq = 2130838063;
    public static final int ssdk_oks_skyblue_logo_qq_checked = 2130838064;
    public static final int ssdk_oks_skyblue_logo_qzone = 2130838065;
    public static final int ssdk_oks_skyblue_logo_qzone_checked = 2130838066;
    public static final int ssdk_oks_skyblue_logo_renren = 2130838067;
    public static final int ssdk_oks_skyblue_logo_renren_checked = 2130838068;
    public static final int ssdk_oks_skyblue_logo_shortmessage = 2130838069;
    public static final int ssdk_oks_skyblue_logo_shortmessage_checked = 2130838070;
    public static final int ssdk_oks_skyblue_logo_sinaweibo = 2130838071;
    public static final int ssdk_oks_skyblue_logo_sinaweibo_checked = 2130838072;
    public static final int ssdk_oks_skyblue_logo_sohumicroblog = 2130838073;
    public static final int ssdk_oks_skyblue_logo_sohumicroblog_checked = 2130838074;
    public static final int ssdk_oks_skyblue_logo_sohusuishenkan = 2130838075;
    public static final int ssdk_oks_skyblue_logo_sohusuishenkan_checked = 2130838076;
    public static final int ssdk_oks_skyblue_logo_tencentweibo = 2130838077;
    public static final int ssdk_oks_skyblue_logo_tencentweibo_checked = 2130838078;
    public static final int ssdk_oks_skyblue_logo_tumblr = 2130838079;
    public static final int ssdk_oks_skyblue_logo_tumblr_checked = 2130838080;
    public static final int ssdk_oks_skyblue_logo_twitter = 2130838081;
    public static final int ssdk_oks_skyblue_logo_twitter_checked = 2130838082;
    public static final int ssdk_oks_skyblue_logo_vkontakte = 2130838083;
    public static final int ssdk_oks_skyblue_logo_vkontakte_checked = 2130838084;
    public static final int ssdk_oks_skyblue_logo_wechat = 2130838085;
    public static final int ssdk_oks_skyblue_logo_wechat_checked = 2130838086;
    public static final int ssdk_oks_skyblue_logo_wechatfavorite = 2130838087;
    public static final int ssdk_oks_skyblue_logo_wechatfavorite_checked = 2130838088;
    public static final int ssdk_oks_skyblue_logo_wechatmoments = 2130838089;
    public static final int ssdk_oks_skyblue_logo_wechatmoments_checked = 2130838090;
    public static final int ssdk_oks_skyblue_logo_whatsapp = 2130838091;
    public static final int ssdk_oks_skyblue_logo_whatsapp_checked = 2130838092;
    public static final int ssdk_oks_skyblue_logo_yixin = 2130838093;
    public static final int ssdk_oks_skyblue_logo_yixin_checked = 2130838094;
    public static final int ssdk_oks_skyblue_logo_yixinmoments = 2130838095;
    public static final int ssdk_oks_skyblue_logo_yixinmoments_checked = 2130838096;
    public static final int ssdk_oks_skyblue_logo_youdao = 2130838097;
    public static final int ssdk_oks_skyblue_logo_youdao_checked = 2130838098;
    /**
     * Five platform-list entries close the skyblue run: checked, its disabled form, the list item,
     * the selected list item and the selector.
     */
    public static final int ssdk_oks_skyblue_platform_checked = 2130838099;
    public static final int ssdk_oks_skyblue_platform_checked_disabled = 2130838100;
    public static final int ssdk_oks_skyblue_platform_list_item = 2130838101;
    public static final int ssdk_oks_skyblue_platform_list_item_selected = 2130838102;
    public static final int ssdk_oks_skyblue_platform_list_selector = 2130838103;
    /**
     * The remaining names come after the skyblue run in name order, and ssdk_title_div at the end
     * holds the highest value in the class.
     */
    public static final int ssdk_oks_title_back = 2130838104;
    public static final int ssdk_oks_title_shadow = 2130838105;
    public static final int ssdk_oks_yaoyiyao = 2130838106;
    public static final int ssdk_title_div = 2130838107;
}
