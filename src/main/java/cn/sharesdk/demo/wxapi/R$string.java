/*
 * Holds 88 Android string resource IDs as public static final int constants. Of these, 84 rise by
 * one in name order from 2131165207 to 2131165290. Four others take 2131165337 through 2131165340
 * and are placed among the rest only by name: baidutieba, baidutieba_client_inavailable,
 * instapager_login_html and share_to_baidutieba.
 */
package cn.sharesdk.demo.wxapi;

public final class R$string {
    public static final int ssdk_alipay = 2131165207;
    /**
     * Only some platform names have a matching _client_inavailable string, 13 in all. Names such
     * as bluetooth or douban have none.
     */
    public static final int ssdk_alipay_client_inavailable = 2131165208;
    /**
     * baidutieba is 2131165337, even though its neighbours by name, alipay_client_inavailable and
     * bluetooth, are 2131165208 and 2131165209. A check on a value range therefore cannot stand in
     * for a check on a name prefix.
     */
    public static final int ssdk_baidutieba = 2131165337;
    public static final int ssdk_baidutieba_client_inavailable = 2131165338;
    public static final int ssdk_bluetooth = 2131165209;
    public static final int ssdk_douban = 2131165210;
    public static final int ssdk_dropbox = 2131165211;
    public static final int ssdk_email = 2131165212;
    public static final int ssdk_evernote = 2131165213;
    public static final int ssdk_facebook = 2131165214;
    public static final int ssdk_facebookmessenger = 2131165215;
    public static final int ssdk_flickr = 2131165216;
    public static final int ssdk_foursquare = 2131165217;
    /**
     * google_plus_client_inavailable sorts before googleplus because an underscore precedes
     * letters, so its value, 2131165218, is one below googleplus.
     */
    public static final int ssdk_google_plus_client_inavailable = 2131165218;
    public static final int ssdk_googleplus = 2131165219;
    public static final int ssdk_instagram = 2131165220;
    public static final int ssdk_instagram_client_inavailable = 2131165221;
    /**
     * The instapager_ and instapaper_ spellings occur as separate constants, so a search for one
     * spelling misses the other.
     */
    public static final int ssdk_instapager_email_or_password_incorrect = 2131165222;
    public static final int ssdk_instapager_login_html = 2131165339;
    public static final int ssdk_instapaper = 2131165223;
    public static final int ssdk_instapaper_email = 2131165224;
    public static final int ssdk_instapaper_login = 2131165225;
    public static final int ssdk_instapaper_logining = 2131165226;
    public static final int ssdk_instapaper_pwd = 2131165227;
    public static final int ssdk_kaixin = 2131165228;
    public static final int ssdk_kakaostory = 2131165229;
    public static final int ssdk_kakaostory_client_inavailable = 2131165230;
    public static final int ssdk_kakaotalk = 2131165231;
    public static final int ssdk_kakaotalk_client_inavailable = 2131165232;
    public static final int ssdk_laiwang = 2131165233;
    public static final int ssdk_laiwang_client_inavailable = 2131165234;
    public static final int ssdk_laiwangmoments = 2131165235;
    public static final int ssdk_line = 2131165236;
    public static final int ssdk_line_client_inavailable = 2131165237;
    public static final int ssdk_linkedin = 2131165238;
    public static final int ssdk_mingdao = 2131165239;
    public static final int ssdk_mingdao_share_content = 2131165240;
    public static final int ssdk_neteasemicroblog = 2131165241;
    /**
     * The oks_ group runs from oks_cancel at 2131165242 to oks_sharing at 2131165257, 16
     * consecutive values.
     */
    public static final int ssdk_oks_cancel = 2131165242;
    public static final int ssdk_oks_finish = 2131165243;
    public static final int ssdk_oks_list_friends = 2131165244;
    public static final int ssdk_oks_multi_share = 2131165245;
    public static final int ssdk_oks_pull_to_refresh = 2131165246;
    public static final int ssdk_oks_refreshing = 2131165247;
    public static final int ssdk_oks_release_to_refresh = 2131165248;
    public static final int ssdk_oks_select_a_friend = 2131165249;
    public static final int ssdk_oks_select_one_plat_at_least = 2131165250;
    public static final int ssdk_oks_shake2share = 2131165251;
    public static final int ssdk_oks_share = 2131165252;
    public static final int ssdk_oks_share_canceled = 2131165253;
    public static final int ssdk_oks_share_completed = 2131165254;
    public static final int ssdk_oks_share_failed = 2131165255;
    public static final int ssdk_oks_share_to = 2131165256;
    public static final int ssdk_oks_sharing = 2131165257;
    public static final int ssdk_pinterest = 2131165258;
    public static final int ssdk_pinterest_client_inavailable = 2131165259;
    public static final int ssdk_pocket = 2131165260;
    public static final int ssdk_qq = 2131165261;
    public static final int ssdk_qq_client_inavailable = 2131165262;
    public static final int ssdk_qzone = 2131165263;
    public static final int ssdk_renren = 2131165264;
    /**
     * share_to_baidutieba falls in the high block at 2131165340, yet the next name,
     * share_to_mingdao, is 2131165265, one above renren's 2131165264.
     */
    public static final int ssdk_share_to_baidutieba = 2131165340;
    public static final int ssdk_share_to_mingdao = 2131165265;
    public static final int ssdk_share_to_qq = 2131165266;
    public static final int ssdk_share_to_qzone = 2131165267;
    public static final int ssdk_share_to_qzone_default = 2131165268;
    public static final int ssdk_shortmessage = 2131165269;
    public static final int ssdk_sinaweibo = 2131165270;
    public static final int ssdk_sohumicroblog = 2131165271;
    public static final int ssdk_sohusuishenkan = 2131165272;
    public static final int ssdk_tencentweibo = 2131165273;
    public static final int ssdk_tumblr = 2131165274;
    public static final int ssdk_twitter = 2131165275;
    public static final int ssdk_use_login_button = 2131165276;
    public static final int ssdk_vkontakte = 2131165277;
    public static final int ssdk_website = 2131165278;
    public static final int ssdk_wechat = 2131165279;
    public static final int ssdk_wechat_client_inavailable = 2131165280;
    public static final int ssdk_wechatfavorite = 2131165281;
    public static final int ssdk_wechatmoments = 2131165282;
    public static final int ssdk_weibo_oauth_regiseter = 2131165283;
    public static final int ssdk_weibo_upload_content = 2131165284;
    public static final int ssdk_whatsapp = 2131165285;
    public static final int ssdk_whatsapp_client_inavailable = 2131165286;
    public static final int ssdk_yixin = 2131165287;
    public static final int ssdk_yixin_client_inavailable = 2131165288;
    public static final int ssdk_yixinmoments = 2131165289;
    /**
     * ssdk_youdao, at 2131165290, tops the consecutive block. The highest value in the class is
     * share_to_baidutieba's 2131165340.
     */
    public static final int ssdk_youdao = 2131165290;
}
