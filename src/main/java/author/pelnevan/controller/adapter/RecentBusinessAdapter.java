/*
 * Supplies rows to AutoScrollView, each showing a recent transaction's real name and its amount
 * formatted by NumberFormatUtil.format_thousands. setList only swaps the list reference; no
 * refresh is requested here.
 */
package author.pelnevan.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import author.pelnevan.R;
import author.pelnevan.controller.util.NumberFormatUtil;
import author.pelnevan.model.entity.product.recentbusiness;
import author.pelnevan.view.AutoScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecentBusinessAdapter extends AutoScrollView.BaseAdapter {
    Context context;
    List<recentbusiness> items = new ArrayList();

    public RecentBusinessAdapter(Context context) {
        this.context = context;
    }

    public int getCount() {
        return this.items.size();
    }

    /**
     * Inflates only when no view is given, and looks up both text views on every call. Nothing is
     * cleared first, so a reused view keeps its old text when binding fails, and the failure is
     * printed.
     */
    public View getView(int position, View convertView) {
        TextView userView;
        if(convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            convertView = inflater.inflate(R.layout.home_item_product_business, (ViewGroup)null);
        }

        try {
            userView = (TextView)convertView.findViewById(R.id.home_item_product_business_time_user);
            TextView moneyView = (TextView)convertView.findViewById(R.id.home_item_product_business_time_money);
            userView.setText(this.items.get(position).getRealName());
            moneyView.setText(NumberFormatUtil.format_thousands(this.items.get(position).getAmount()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    public void setList(List<recentbusiness> items) {
        this.items = items;
    }
}
