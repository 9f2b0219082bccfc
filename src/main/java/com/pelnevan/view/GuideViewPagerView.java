/*
 * Shows a swipeable guide of four full-page images and leaves for MainActivity from the last one.
 * show() inflates the pager layout and fills a list through AddView. It then hands that list to
 * the adapter ac, which backs the ViewPager. AddView creates the ImageViews and loads their
 * drawables through one BitmapCacheUtil. That same instance is cleared when the guide exits. Each
 * call to show() builds a new layout and new image views.
 */
package com.pelnevan.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelnevan.controller.view_controller.adapter.ac;
import com.pelnevan.shark.R;
import com.pelnevan.shark.activity.MainActivity;

import cry.util.BitmapCacheUtil;

import java.util.ArrayList;

/**
 * 引导界面
 */
public class GuideViewPagerView extends GuideViewBase {
    View base;
    ImageView img1;
    ImageView img2;
    ImageView img3;
    ImageView img4;
    LayoutInflater layoutInflater;
    ViewPager pag_guide;

    public GuideViewPagerView(Activity con, LinearLayout view) {
        super(con, view);
    }

    // 加载引导图片
    protected void AddView(LayoutInflater layoutInflater,
                           ArrayList<View> views) {

        // Exactly four pages are added, in order, so the aa_guide_00 to aa_guide_03 drawables fill
        // the first to the last page.
        img1 = new ImageView(con);
        img2 = new ImageView(con);
        img3 = new ImageView(con);
        img4 = new ImageView(con);
        // FIT_XY stretches each image to the page size without keeping its aspect ratio.
        img1.setScaleType(ImageView.ScaleType.FIT_XY);
        img2.setScaleType(ImageView.ScaleType.FIT_XY);
        img3.setScaleType(ImageView.ScaleType.FIT_XY);
        img4.setScaleType(ImageView.ScaleType.FIT_XY);
        // Declared final so the click listener below can clear the memory cache of this same
        // instance.
        final BitmapCacheUtil util = new BitmapCacheUtil(con);
        util.display(img1, R.drawable.aa_guide_00);
        util.display(img2, R.drawable.aa_guide_01);
        util.display(img3, R.drawable.aa_guide_02);
        util.display(img4, R.drawable.aa_guide_03);

        views.add(img1);
        views.add(img2);
        views.add(img3);
        views.add(img4);

        // Only the fourth page reacts to a tap, so swiping alone never leaves the guide.
        img4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                con.startActivity(new Intent(con, MainActivity.class));
                try {
                    // The images are detached from the views before the cache is cleared. Any
                    // exception here is ignored so that clearing the cache and finishing still
                    // run.
                    img1.setImageBitmap(null);
                    img2.setImageBitmap(null);
                    img3.setImageBitmap(null);
                    img4.setImageBitmap(null);
                } catch (Exception e) {
                }

                util.clearMemoryCache();
                con.finish();
            }
        });

    }


    @Override
    protected View show() {
        LayoutInflater inflater = (LayoutInflater) con
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        base = inflater.inflate(R.layout.includ_viewpage, null);
        pag_guide = (ViewPager) base.findViewById(R.id.pag_guide);
        layoutInflater = LayoutInflater.from(con);
        ArrayList<View> views = new ArrayList<View>();
        AddView(layoutInflater, views);
        ac adapter = new ac(views);
        pag_guide.setAdapter(adapter);
        return base;
    }

}
