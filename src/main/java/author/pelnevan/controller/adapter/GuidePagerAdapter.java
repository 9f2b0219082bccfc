/*
 * Supplies the pages of the startup guide shown in a GuideDialog. All four pages are inflated once
 * in the constructor and kept in order. getView returns the prebuilt page for a position and
 * ignores convertView. Only the fourth page gets a click listener, and that listener closes the
 * dialog.
 */
package author.pelnevan.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import author.pelnevan.R;
import author.pelnevan.view.dialog.GuideDialog;

import com.jakewharton.salvage.RecyclingPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动引导Adapter
 */
public class GuidePagerAdapter extends RecyclingPagerAdapter {
    List<View> pages = new ArrayList<>();
    Context context;
    GuideDialog dialog;

    /**
     * 初始化上下文对象
     *
     * @param context
     * @param dialog  灵活控制dialog 消息关闭
     */

    public GuidePagerAdapter(Context context, GuideDialog dialog) {
        this.context = context;
        this.dialog = dialog;
        // The order in which pages are added sets their order on screen; after construction
        // getCount is 4.
        pages.add(LayoutInflater.from(this.context).inflate(R.layout.item_guide_1, null));
        pages.add(LayoutInflater.from(this.context).inflate(R.layout.item_guide_2, null));
        pages.add(LayoutInflater.from(this.context).inflate(R.layout.item_guide_3, null));
        View lastView=LayoutInflater.from(this.context).inflate(R.layout.item_guide_4, null);
        pages.add(lastView);
        //添加完成监听
        lastView.setOnClickListener(new GuideDismissListener(this,this.dialog));

    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        return pages.get(position);
    }

}
