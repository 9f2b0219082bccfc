/*
 * Applies the current skin to the four bottom-bar tabs of the main activity. execute reads every
 * image and colour from SkinUtil.getSkin() and passes them to SkinUtil.Display together with this
 * command's own bitmap cache. HextoColor turns the skin's colour strings into packed colour ints
 * and falls back instead of failing. undo and redo do nothing.
 */
package author.pelnevan.controller.command;

import android.graphics.Color;

import author.pelnevan.controller.util.SkinUtil;
import author.pelnevan.shark.activity.MainActivity;

import com.cry.viewpagertable.ViewPagerTableItem;

import cry.util.BitmapCacheUtil;

import java.util.regex.Pattern;

public class BottomBarSkinCommand {
    MainActivity activity;
    /**
     * Created once per command and passed to all eight Display calls, so every tab image loaded by
     * one execute shares this cache.
     */
    BitmapCacheUtil imageCache;

    public BottomBarSkinCommand(MainActivity mainActivity) {
        this.activity = mainActivity;

        imageCache = new BitmapCacheUtil(mainActivity);
    }

    /**
     * Only the exact form "#" plus six hex digits is accepted. For example "#FF8800" is parsed as
     * given, while "#80FF8800", "red" or null become "#00ffffff", which is white with zero alpha.
     * If parsing still throws, the initial -1 is returned, which as an ARGB int is opaque white.
     */
    public static int HextoColor(String hex) {
        if (null == hex) {
            hex = "";
        }

        int c = -1;
        try {
            c = Color.parseColor(Pattern.matches("#[a-f0-9A-F]{6}", hex) ? hex : "#00ffffff");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return c;
    }

    public Object execute() {
        // Tabs 0 to 3 are styled in order, and group must hold at least four items or get throws.
        // These first four calls set each tab's "up" image and text using the not-selected colour.
        SkinUtil.Display(this.activity, imageCache, this.activity.group.getViewPagerTableItems().get(0).getImageView_up(), SkinUtil.getSkin().getBottom_img0(), 2130837588, activity.group.getViewPagerTableItems().get(0).getTextView_up(), HextoColor(SkinUtil.getSkin().getNotSelectedColor()));
        SkinUtil.Display(this.activity, imageCache, this.activity.group.getViewPagerTableItems().get(1).getImageView_up(), SkinUtil.getSkin().getBottom_img1(), 2130837590, activity.group.getViewPagerTableItems().get(1).getTextView_up(), HextoColor(SkinUtil.getSkin().getNotSelectedColor()));
        SkinUtil.Display(this.activity, imageCache, this.activity.group.getViewPagerTableItems().get(2).getImageView_up(), SkinUtil.getSkin().getBottom_img2(), 2130837592, activity.group.getViewPagerTableItems().get(2).getTextView_up(), HextoColor(SkinUtil.getSkin().getNotSelectedColor()));
        SkinUtil.Display(this.activity, imageCache, this.activity.group.getViewPagerTableItems().get(3).getImageView_up(), SkinUtil.getSkin().getBottom_img3(), 2130837594, activity.group.getViewPagerTableItems().get(3).getTextView_up(), HextoColor(SkinUtil.getSkin().getNotSelectedColor()));

        // These four calls set each tab's "down" image and text using the selected colour and the
        // "_d" skin images.
        SkinUtil.Display(this.activity, imageCache, activity.group.getViewPagerTableItems().get(0).getImageView_down(), SkinUtil.getSkin().getBottom_img0_d(), 2130837589, activity.group.getViewPagerTableItems().get(0).getTextView_down(), HextoColor(SkinUtil.getSkin().getSelectedColor()));
        SkinUtil.Display(this.activity, imageCache, activity.group.getViewPagerTableItems().get(1).getImageView_down(), SkinUtil.getSkin().getBottom_img1_d(), 2130837591, activity.group.getViewPagerTableItems().get(1).getTextView_down(), HextoColor(SkinUtil.getSkin().getSelectedColor()));
        SkinUtil.Display(this.activity, imageCache, activity.group.getViewPagerTableItems().get(2).getImageView_down(), SkinUtil.getSkin().getBottom_img2_d(), 2130837593, activity.group.getViewPagerTableItems().get(2).getTextView_down(), HextoColor(SkinUtil.getSkin().getSelectedColor()));
        SkinUtil.Display(this.activity, imageCache, activity.group.getViewPagerTableItems().get(3).getImageView_down(), SkinUtil.getSkin().getBottom_img3_d(), 2130837595, activity.group.getViewPagerTableItems().get(3).getTextView_down(), HextoColor(SkinUtil.getSkin().getSelectedColor()));

        return null;
    }

    public Object undo() {
        return null;
    }

    public Object redo() {
        return null;
    }
}
