/*
 * Builds the customer-contact list. It has three fixed rows for the WeiXin, SinaWeibo and QQ
 * values, then one row per QQ group parsed from the "QQGroup" JSON in the constructor, then a
 * final underlined email row. Values come from the UmengConfigHelper passed in. Tapping a fixed
 * row or the email row copies its shown value through CopyClickListener. Tapping a group row gives
 * its position to QQGroupClickListener.
 */
package author.pelnevan.controller.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import author.pelnevan.R;
import author.pelnevan.controller.util.UmengConfigHelper;
import author.pelnevan.model.entity.QQGroup;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * 常见问题客户QQGroupAdapter
 */
public class QQGroupAdapter extends BaseAdapter {

    /**
     * Raw parse result; its items are copied into groups, which is the list getView reads.
     */
    List<QQGroup> parsedGroups = new ArrayList<>();
    List<QQGroup> groups = new ArrayList<>();
    Context context;
    UmengConfigHelper prefs;
    final int colorNormal = 0xFF505050;
    final int colorAccent = 0xFF277EFF;

    public QQGroupAdapter(Context context, UmengConfigHelper prefs) {
        this.context = context;
        this.prefs = prefs;
        String json = prefs.get(context, "QQGroup");
        // If parsing throws or the loop fails, groups stays empty and only the fixed rows and the
        // email row appear.
        try {
            parsedGroups = JSON.parseArray(json, QQGroup.class);
            for (int i = 0; i < parsedGroups.size(); i++) {
                groups.add(parsedGroups.get(i));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getCount() {
        // The count is three fixed rows, plus one row per group, plus one email row. With 2 groups
        // the count is 6: the groups fill positions 3 and 4, and the email row is position 5.
        return groups.size() + 4;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        QQGroupViewHolder holder = null;

        if (convertView == null) {
            holder = new QQGroupViewHolder(this);
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_preference, null);
            holder.title = (TextView) convertView.findViewById(R.id.item_preference_title);
            holder.value = (TextView) convertView.findViewById(R.id.item_preference_value);
            holder.arrow = (TextView) convertView.findViewById(R.id.item_preference_arrow);
            holder.footerDivider = convertView.findViewById(R.id.divider_bottom);
            holder.divider = convertView.findViewById(R.id.divider_top);
            convertView.setTag(holder);
        } else {
            holder = (QQGroupViewHolder) convertView.getTag();
        }
        // Resets each recycled row to its plain state, including removing the email row's
        // underline, before position-specific settings are applied.
        holder.title.setText("");
        holder.value.setText("");
        holder.arrow.setVisibility(View.VISIBLE);
        convertView.setOnClickListener(null);
        holder.divider.setVisibility(View.GONE);
        holder.footerDivider.setVisibility(View.GONE);
        holder.value.getPaint().setFlags(0);
        holder.value.setTextColor(colorNormal);
        switch (position) {
            //官方微信
            case 0:
                // The WeiXin row is the only fixed row without an arrow.
                holder.arrow.setVisibility(View.GONE);
                holder.title.setText(context.getResources().getString(R.string.wei_xin_title));
                holder.value.setText(prefs.get(context, "WeiXin"));
                holder.value.setTextColor(colorAccent);
                break;
            //微博
            case 1:
                holder.title.setText(context.getResources().getString(R.string.weibo_title));
                holder.value.setText(prefs.get(context, "SinaWeibo"));
                holder.value.setTextColor(colorAccent);
                break;
            //QQ
            case 2:
                holder.title.setText(context.getResources().getString(R.string.qq_title));
                holder.value.setText(prefs.get(context, "QQ"));
                break;
        }

        // Checked after the switch, so with no groups (a count of 4) position 3 becomes the email
        // row.
        if (position == getCount() - 1) {
            holder.footerDivider.setVisibility(View.VISIBLE);
            holder.title.setText(context.getResources().getString(R.string.email_title));
            holder.value.setText(prefs.get(context, "CustomEmail"));
            holder.value.setTextColor(colorAccent);
            holder.value.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }

        // Only group rows after the first lose their arrow. The first group row, at position 3,
        // keeps its arrow and is the only row with the "客服QQ群" title.
        if (position > 3 && getCount() > 5 && position < getCount() - 1) {
            holder.arrow.setVisibility(View.GONE);
        }

        if (position > 2 && position < getCount() - 1) {
            if (position == 3) {
                holder.title.setText("客服QQ群");
            }
            try {
                // Position 3 maps to group index 0, so the first group shares its row with the
                // section title.
                holder.value.setText(groups.get(position - 3).getName() + "  " + groups.get(position - 3).getNumber());
                convertView.setOnClickListener(new QQGroupClickListener(this, position));
            } catch (Exception ex) {
            }
        } else {
            // For fixed rows and the email row, the copy text is read from the value set above, so
            // this step must come after those steps. An empty value gives an empty copy.
            String number = holder.value.getText().toString();
            convertView.setOnClickListener(new CopyClickListener(this, number));
        }

        return convertView;
    }

    public void setData() {

    }
}
