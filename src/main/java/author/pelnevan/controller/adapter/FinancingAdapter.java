/*
 * Fills a list of the user's investments, where each row shows a product's name, invested amount,
 * expected income and status. setData swaps in a new list and triggers a refresh. getView then
 * inflates a row or reuses one, keeping its TextViews in a FinancingViewHolder stored as the view
 * tag. It blanks those views and calls bindView to fill them from the item at that position. Each
 * field is bound in its own try block, so one bad value leaves the other fields shown.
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
import author.pelnevan.model.entity.financing;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的理财的投资列表 Adapter
 */
public class FinancingAdapter extends BaseAdapter {
    final String logTag = "FinancingAdapter:";
    Context context = null; // 上下文对象
    String userKey = "";
    /**
     * Starts empty, so getCount returns 0 until setData runs.
     */
    List<financing> items = new ArrayList<>();
    LayoutInflater inflater;

    // 初始化上下文对象
    public FinancingAdapter(Context context) {
        this.context = context;
        userKey = new UserManager().getUserKey();
        inflater = LayoutInflater.from(this.context);
    }

    // 绑定view
    private void bindView(View view, FinancingViewHolder holder, int position) {
        // 产品名称
        try {
            holder.nameView.setText(items.get(position).getName());
        } catch (Exception e) {
        }
        // 投资金额
        try {
            // Formats the amount with the grouping pattern ",###"; if formatting throws, the row
            // shows "0" instead of staying blank.
            holder.amountView.setText(NumberFormatUtil.format_custom(items.get(position).getAmount(), ",###"));
        } catch (Exception e) {
            holder.amountView.setText("0");
        }
        // 预期收益
        try {
            String income = items.get(position).getIncome();
            // A real null and the literal text "null" are both shown as "0.00".
            if (income == null)
                income = "0.00";
            else if (income.equals("null"))
                income = "0.00";
            holder.incomeView.setText(income);
        } catch (Exception e) {
        }
        // 收益状态
        try {
            holder.statusView.setText(items.get(position).getStatusStr());
        } catch (Exception e) {
        }
        // Binding ends by disabling the row, and getView has already cleared its click listener,
        // so tapping a row calls no handler.
        view.setEnabled(false);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the financing entity.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FinancingViewHolder holder = new FinancingViewHolder(this);
        if (holder != null && convertView != null) {
            // A recycled row already carries its holder as its tag, set in the else branch when
            // the row was first inflated.
            holder = (FinancingViewHolder) convertView.getTag();
        } else {
            convertView = inflater
                    .inflate(R.layout.item_financing_list, null);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.item_financing_product_name);
            holder.amountView = (TextView) convertView
                    .findViewById(R.id.item_financing_product_amount_value);
            holder.incomeView = (TextView) convertView
                    .findViewById(R.id.item_financing_product_income_value);
            holder.statusView = (TextView) convertView
                    .findViewById(R.id.item_financing_product_status_value);
            // Fonts are applied only once, when a row is first inflated; recycled rows keep them.
            holder.nameView.setTypeface(FontHelper.getFont(context));
            holder.amountView.setTypeface(FontHelper.getFont(context));
            holder.incomeView.setTypeface(FontHelper.getFont(context));
            holder.statusView.setTypeface(FontHelper.getFont(context));
            convertView.setTag(holder);
        }

        // Clears the recycled row's old values before binding, so a field whose bind step throws
        // shows blank rather than another item's value.
        holder.nameView.setText("");
        holder.amountView.setText("");
        holder.incomeView.setText("");
        holder.statusView.setText("");
        convertView.setOnClickListener(null);

        bindView(convertView, holder, position);

        return convertView;
    }

    // 列表数据的填充
    public void setData(List<financing> financings) {
        // Keeps the caller's list itself, not a copy, and tells the list view to redraw.
        this.items = financings;
        this.notifyDataSetChanged();
    }
}
