/*
 * Feeds a list view with activity entries: each row shows a name, a banner loaded through the
 * BitmapCacheUtil passed in, and a tag icon chosen from the entry's tag. setData replaces the
 * backing list and addData appends to it. Both notify the list view and then toggle the supplied
 * empty view, so that view must be non-null before either is called. Tapping a row hands the
 * adapter and the row position to ActivityItemClickListener, which reads the entry from items at
 * click time.
 */
package author.pelnevan.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import author.pelnevan.R;
import author.pelnevan.model.entity.ActivityCenter_item;

import cry.util.BitmapCacheUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public class ActivityCenterAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    /**
     * Backing list. setData replaces the reference with the caller's list, so later addData calls
     * append into that caller's list.
     */
    List<ActivityCenter_item> items = new ArrayList();
    View emptyView;
    BitmapCacheUtil imageCache = null;
    ThreadPoolExecutor executor;

    /**
     * The imageCache argument is the instance kept for banner loading.
     */
    public ActivityCenterAdapter(Context context, View emptyView, BitmapCacheUtil imageCache, ThreadPoolExecutor executor) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.imageCache = new BitmapCacheUtil(this.context);
        this.emptyView = emptyView;
        this.executor = executor;
        this.imageCache = imageCache;
        new AlphaAnimation(0.5F, 1.0F).setDuration(300L);
    }

    /**
     * Shows emptyView only when items has zero entries. It runs after each notify, so it reflects
     * the list just set or extended.
     */
    private void updateEmptyState() {
        if(this.items.size() == 0) {
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.emptyView.setVisibility(View.GONE);
        }

    }

    public void addData(List<ActivityCenter_item> data) {
        for(int i = 0; i < data.size(); ++i) {
            this.items.add(data.get(i));
        }

        this.notifyDataSetChanged();
        this.updateEmptyState();
    }

    public int getCount() {
        return this.items.size();
    }

    /**
     * Returns the boxed position rather than the entry; ActivityItemClickListener reads the entry
     * from items directly.
     */
    public Object getItem(int position) {
        return Integer.valueOf(position);
    }

    public long getItemId(int position) {
        return (long)position;
    }

    /**
     * A row is inflated only when convertView is null. Otherwise the holder stored in its tag is
     * reused and every field is reset before binding.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ActivityViewHolder holder = new ActivityViewHolder(this);
        if(holder == null || convertView == null) {
            convertView = this.inflater.inflate(R.layout.activity_center_item, (ViewGroup)null);
            holder.bannerView = (ImageView)convertView.findViewById(R.id.activity_center_item_activity_banner);
            holder.tagIcon = (ImageView)convertView.findViewById(R.id.activity_center_item_tag_icon);
            holder.nameView = (TextView)convertView.findViewById(R.id.activity_center_item_name);
            convertView.setTag(holder);
        } else {
            holder = (ActivityViewHolder)convertView.getTag();
        }

        // Resets to a blank name, no banner and the END icon, so a recycled row never keeps the
        // previous entry's content when a binding below throws.
        holder.nameView.setText("");
        holder.bannerView.setImageBitmap(null);
        holder.tagIcon.setImageResource(R.drawable.icon_end);
        holder.tagIcon.setVisibility(View.VISIBLE);

        try {
            holder.nameView.setText(this.items.get(position).getName());
        } catch (Exception e) {
            ;
        }

        try {
            this.imageCache.display(holder.bannerView, this.items.get(position).getAndroidBanner());
        } catch (Exception e) {
            ;
        }

        // Tags "END" and "HOT" pick their icons. Any other value, or a null tag that makes equals
        // throw, hides the icon; for example, tag "NEW" sets the icon to GONE.
        try {
            if(this.items.get(position).getTag().equals("END")) {
                holder.tagIcon.setImageResource(R.drawable.icon_end);
            } else if(this.items.get(position).getTag().equals("HOT")) {
                holder.tagIcon.setImageResource(R.drawable.icon_hot);
            } else {
                holder.tagIcon.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            holder.tagIcon.setVisibility(View.GONE);
        }

        // A fresh listener on each bind captures the current position, so a recycled row opens the
        // entry it now shows.
        convertView.setOnClickListener(new ActivityItemClickListener(this, position));
        return convertView;
    }

    public void setData(List<ActivityCenter_item> data) {
        this.items = data;
        this.notifyDataSetChanged();
        this.updateEmptyState();
    }
}
