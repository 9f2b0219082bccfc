/*
 * Makes a carousel of three round summary views (assets, income and yesterday-income layouts) seem
 * endless. It reports Integer.MAX_VALUE items and maps each position back onto the three views.
 * The views are inflated once in the constructor and exposed through getters so callers can fill
 * them. getView always returns one of these same three instances.
 */
package author.pelnevan.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import author.pelnevan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 无限循环PageAdapter
 */
public class InfinitePagerAdapter extends BaseAdapter {
    List<View> views = new ArrayList<>();
    View allAssetsView;
    View myIncomeView;
    View yesterdayIncomeView;

    public InfinitePagerAdapter(Context context) {
        allAssetsView = LayoutInflater.from(context).inflate(R.layout.item_round_myassets, null);
        myIncomeView = LayoutInflater.from(context).inflate(R.layout.item_round_myincome, null);
        yesterdayIncomeView = LayoutInflater.from(context).inflate(R.layout.item_round_yesterdayincome, null);
        views.add(allAssetsView);
        views.add(myIncomeView);
        views.add(yesterdayIncomeView);
    }

    public View getItem_round_allassets() {
        return allAssetsView;
    }

    public View getItem_round_myincome() {
        return myIncomeView;
    }

    public View getItem_round_yestdayincome() {
        return yesterdayIncomeView;
    }

    @Override
    public int getCount() {
        // A count this large lets the list scroll as if it never ends; getView wraps each position
        // back onto the three views.
        return Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        // Wraps the position onto the three views; for example, position 7 gives 7 % 3 = 1, the
        // income view. convertView is never used.
        return views.get(position % views.size());
    }

    public List<View> getViewList() {
        return views;
    }

}
