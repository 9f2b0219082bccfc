/*
 * Lists asset entries with name, principal, income, status and a date range, coloring text by
 * status and by a per-entry hex color, and opens a detail screen on tap. loadId guards against
 * data from other loads: addData appends only when its id matches the current one. setData either
 * adopts the caller's list (same id) or refills the existing list (new id), then records the id.
 * getView resets each row to blank text and its inflated colors, then bindView fills it field by
 * field, each in its own try block, so a bad field leaves only that field blank.
 */
package author.pelnevan.controller.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import author.pelnevan.R;
import author.pelnevan.controller.util.FontHelper;
import author.pelnevan.controller.util.NumberFormatUtil;
import author.pelnevan.model.entity.list;

import java.util.ArrayList;
import java.util.List;

public class TotalAssetsAdapter extends BaseAdapter {
    final String tag;
    Context context;
    List<list> items;
    LayoutInflater inflater;
    /**
     * Identifies the load the list belongs to; it starts at 2 and only setData changes it.
     */
    int loadId;

    public TotalAssetsAdapter(Context context) {
        this.tag = "TotalAssetsAdapter:";
        this.context = null;
        this.items = new ArrayList();
        this.loadId = 2;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Appends only for the current loadId; data from any other load is dropped without a refresh.
     * With loadId 2, addData(x, 3) does nothing.
     */
    public void addData(List<list> data, int loadId) {
        if(this.loadId == loadId) {
            this.items.addAll(data);
            this.notifyDataSetChanged();
        }

    }

    public int getCount() {
        return this.items.size();
    }

    /**
     * Returns the boxed position, not the entry.
     */
    public Object getItem(int position) {
        return Integer.valueOf(position);
    }

    public long getItemId(int position) {
        return (long)position;
    }

    /**
     * A recycled view reuses the holder in its tag. Only a fresh inflate looks up views, applies
     * the font and records default colors.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        AssetsViewHolder holder = new AssetsViewHolder(this);
        if(holder != null && convertView != null) {
            holder = (AssetsViewHolder)convertView.getTag();
        } else {
            convertView = this.inflater.inflate(R.layout.fragment_assets_item, (ViewGroup)null);
            holder.titleView = (TextView)convertView.findViewById(R.id.assets_item_title);
            holder.amountView = (TextView)convertView.findViewById(R.id.assets_item_amount);
            holder.incomeView = (TextView)convertView.findViewById(R.id.assets_item_income);
            holder.statusView = (TextView)convertView.findViewById(R.id.assets_item_status);
            holder.dateView = (TextView)convertView.findViewById(R.id.assets_item_date);
            Typeface font = FontHelper.getFont(this.context);
            holder.titleView.setTypeface(font);
            holder.amountView.setTypeface(font);
            holder.incomeView.setTypeface(font);
            holder.statusView.setTypeface(font);
            holder.dateView.setTypeface(font);
            // Each view's inflated ColorStateList is stored in its own tag, so getView can restore
            // it before bindView recolors by status.
            holder.titleView.setTag(holder.titleView.getTextColors());
            holder.amountView.setTag(holder.amountView.getTextColors());
            holder.incomeView.setTag(holder.incomeView.getTextColors());
            holder.statusView.setTag(holder.statusView.getTextColors());
            holder.dateView.setTag(holder.dateView.getTextColors());
            convertView.setTag(holder);
        }

        // Texts, text colors and the click listener are reset first, so a field whose binding fails
        // shows blank instead of the previous entry's value.
        holder.titleView.setText("");
        holder.amountView.setText("");
        holder.incomeView.setText("");
        holder.statusView.setText("");
        holder.dateView.setText("");
        holder.titleView.setTextColor((ColorStateList)holder.titleView.getTag());
        holder.amountView.setTextColor((ColorStateList)holder.amountView.getTag());
        holder.incomeView.setTextColor((ColorStateList)holder.incomeView.getTag());
        holder.statusView.setTextColor((ColorStateList)holder.statusView.getTag());
        holder.dateView.setTextColor((ColorStateList)holder.dateView.getTag());
        // Cleared so that if bindView stops early, the row does not open the previous entry.
        convertView.setOnClickListener(null);
        this.bindView(convertView, holder, position);
        return convertView;
    }

    /**
     * With the same loadId, the caller's list replaces items by reference. With a new loadId, the
     * existing list is cleared and refilled from data and loadId is updated, so later addData
     * calls must pass the new id.
     */
    public void setData(List<list> data, int loadId) {
        if(this.loadId == loadId) {
            this.items = data;
            this.notifyDataSetChanged();
        } else {
            this.items.clear();
            this.items.addAll(data);
            this.notifyDataSetChanged();
        }

        this.loadId = loadId;
    }

    private void bindView(View view, AssetsViewHolder holder, int position) {
        try {
            holder.titleView.setText(this.items.get(position).getName());
        } catch (Exception e) {
            ;
        }

        try {
            // The principal is formatted with the grouping pattern ",###" between the labels "本金"
            // and "元". Any failure leaves the text empty, which the check below turns into "0元".
            holder.amountView.setText("本金 " + NumberFormatUtil.format_custom(this.items.get(position).getAmount(), ",###") + "元");
        } catch (Exception e) {
            ;
        }

        if(holder.amountView.getText().toString().equals("")) {
            holder.amountView.setText("0元");
        }

        try {
            // A blank income is written back into the entry as "0", so the row shows "收益 0元". A
            // null income throws on toString and leaves the field blank.
            if(this.items.get(position).getIncome().toString().equals("")) {
                this.items.get(position).setIncome("0");
            }

            holder.incomeView.setText("收益 " + this.items.get(position).getIncome() + "元");
        } catch (Exception e) {
            ;
        }

        try {
            holder.statusView.setText(this.items.get(position).getStatus());
        } catch (Exception e) {
            ;
        }

        try {
            // Shows only the first 10 characters of the create and expire dates. A null date or
            // one shorter than 10 characters throws and blanks the whole field.
            holder.dateView.setText("理财期限 " + this.items.get(position).getCreateDate().substring(0, 10) + " 至 " + this.items.get(position).getExpiredDate().substring(0, 10));
        } catch (Exception e) {
            ;
        }

        // "已赎回" and "已兑付" recolor the title and amount. "还款中" and "已还款" also recolor income and
        // date. Other statuses keep the layout's colors.
        if(!"已赎回".equals(this.items.get(position).getStatus()) && !"已兑付".equals(this.items.get(position).getStatus())) {
            if("还款中".equals(this.items.get(position).getStatus()) || "已还款".equals(this.items.get(position).getStatus())) {
                holder.titleView.setTextColor(-13487566);
                holder.amountView.setTextColor(-13487566);
                holder.incomeView.setTextColor(-13487566);
                holder.dateView.setTextColor(-13487566);
            }
        } else {
            holder.titleView.setTextColor(-13487566);
            holder.amountView.setTextColor(-13487566);
        }

        // Black is the fallback passed to the detail screen when the entry's color is missing or
        // not valid hex; in that case the status keeps its restored color. An entry color of
        // "FF0000" becomes "#FF0000", which parses as opaque red and is applied to the status.
        int color = Color.BLACK;

        try {
            color = Color.parseColor("#" + this.items.get(position).getColor());
            holder.statusView.setTextColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listener receives the parsed color, so the detail screen opens with the same color
        // the status shows.
        view.setOnClickListener(new AssetsItemClickListener(this, color, position));
    }
}
