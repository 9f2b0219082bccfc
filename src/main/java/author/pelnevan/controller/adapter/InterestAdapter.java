/*
 * Lists interest entries. Each row shows a value date and an interest amount, both in the font
 * from FontHelper. setData replaces the list and addData appends to it, and each notifies the list
 * view. The user key is read once from UserManager at construction.
 */
package author.pelnevan.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import author.pelnevan.R;
import author.pelnevan.controller.util.FontHelper;
import author.pelnevan.controller.util.NumberFormatUtil;
import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.entity.list;

import java.util.ArrayList;
import java.util.List;

public class InterestAdapter extends BaseAdapter {
    String userKey = "";
    Context context = null;
    /**
     * setData stores the caller's list itself, so a later addData appends into that list.
     */
    List<list> items = new ArrayList();
    LayoutInflater inflater;

    public InterestAdapter(Context context) {
        this.context = context;
        this.userKey = (new UserManager()).getUserKey();
        this.inflater = LayoutInflater.from(context);
    }

    public void addData(List<list> data) {
        for(int i = 0; i < data.size(); ++i) {
            this.items.add(data.get(i));
        }

        this.notifyDataSetChanged();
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
     * Rows are inflated and given the font only when convertView is null; a recycled row reuses
     * the holder kept in its tag.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        InterestViewHolder holder = new InterestViewHolder(this);
        if(holder == null || convertView == null) {
            convertView = this.inflater.inflate(R.layout.fragment_interest_item, (ViewGroup)null);
            holder.valueDateView = (TextView)convertView.findViewById(R.id.assets_item_title);
            holder.interestView = (TextView)convertView.findViewById(R.id.assets_item_amount);
            holder.valueDateView.setTypeface(FontHelper.getFont(this.context));
            holder.interestView.setTypeface(FontHelper.getFont(this.context));
            convertView.setTag(holder);
        } else {
            holder = (InterestViewHolder)convertView.getTag();
        }

        // Cleared first, so a failed binding below leaves blanks rather than the previous entry's
        // values.
        holder.valueDateView.setText("");
        holder.interestView.setText("");

        try {
            holder.valueDateView.setText(this.items.get(position).getValueDate());
        } catch (Exception e) {
            ;
        }

        // The amount is formatted by NumberFormatUtil.format_custom with the ",##0.00" pattern.
        // Any exception from the lookup or the formatter leaves the field blank.
        try {
            holder.interestView.setText(NumberFormatUtil.format_custom(this.items.get(position).getInterest(), ",##0.00"));
        } catch (Exception e) {
            ;
        }

        return convertView;
    }

    public void setData(List<list> data) {
        this.items = data;
        this.notifyDataSetChanged();
    }
}
