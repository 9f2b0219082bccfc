/*
 * Holds 21 Android view ID constants. Unlike the other constant classes here, their values do not
 * follow name order. imageView is 2131624304, while the other 20 fill 2131624622 through
 * 2131624641 with no gap in a scattered order.
 */
package cn.sharesdk.demo.wxapi;

public final class R$id {
    public static final int actionbarLayout = 2131624622;
    public static final int atDescTextView = 2131624634;
    public static final int atLayout = 2131624629;
    public static final int atTextView = 2131624633;
    public static final int backImageView = 2131624636;
    public static final int checkedImageView = 2131624641;
    public static final int closeImageView = 2131624626;
    public static final int divider = 2131624627;
    public static final int gridView = 2131624638;
    public static final int hScrollView = 2131624631;
    public static final int imageRemoveBtn = 2131624635;
    public static final int imageView = 2131624304;
    public static final int imagesLinearLayout = 2131624632;
    public static final int logoImageView = 2131624639;
    public static final int mainRelLayout = 2131624623;
    public static final int nameTextView = 2131624640;
    public static final int okImageView = 2131624637;
    public static final int textCounterTextView = 2131624630;
    public static final int textEditText = 2131624628;
    public static final int titleEditText = 2131624625;
    public static final int titleLayout = 2131624624;
}
