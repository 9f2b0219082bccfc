/*
 * Holds six Android layout resource IDs as int constants. They run consecutively in name order
 * from 2130903227 to 2130903232, and every one belongs to the skyblue edit-page, action-bar or
 * platform-list group.
 */
package cn.sharesdk.demo.wxapi;

public final class R$layout {
    public static final int ssdk_oks_skyblue_editpage = 2130903227;
    public static final int ssdk_oks_skyblue_editpage_at_layout = 2130903228;
    public static final int ssdk_oks_skyblue_editpage_inc_image_layout = 2130903229;
    public static final int ssdk_oks_skyblue_share_actionbar = 2130903230;
    public static final int ssdk_oks_skyblue_share_platform_list = 2130903231;
    public static final int ssdk_oks_skyblue_share_platform_list_item = 2130903232;
}
