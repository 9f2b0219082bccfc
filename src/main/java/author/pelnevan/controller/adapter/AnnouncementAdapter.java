package author.pelnevan.controller.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import author.pelnevan.R;
import author.pelnevan.controller.util.DateUtil;
import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.db.ModelStore;
import author.pelnevan.model.entity.table.Table_announcement;

import java.util.ArrayList;
import java.util.List;

/**
 * Notification list loaded from the local announcement table. Deleted entries are left out, and
 * the read flag (isShow) controls the icon and whether the text is clipped.
 */
public class AnnouncementAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    View parentView;
    View emptyView;
    List<Table_announcement> items = new ArrayList();

    /**
     * parentView must contain the empty-state view, which starts out hidden.
     */
    public AnnouncementAdapter(Context context, View parentView) {
        this.context = context;
        this.parentView = parentView;
        this.emptyView = parentView.findViewById(R.id.fragment_notify_list_null_rl);
        this.emptyView.setVisibility(View.GONE);
        this.inflater = LayoutInflater.from(context);
    }

    public void AllRead() {
        (new NotifyListTask(this, this.items)).execute();
    }

    /**
     * The empty view is visible only when there are no items.
     */
    public void CheckNullData() {
        if(this.items.size() == 0) {
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.emptyView.setVisibility(View.GONE);
        }

    }

    /**
     * Hides the empty view whatever the data is.
     */
    public void Rest() {
        this.emptyView.setVisibility(View.GONE);
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return Integer.valueOf(position);
    }

    public long getItemId(int position) {
        return (long)position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        AnnouncementHolder holder = new AnnouncementHolder(this);
        // A recycled row reuses the holder stored in its tag. A new row is inflated and tagged.
        if(holder != null && convertView != null) {
            holder = (AnnouncementHolder)convertView.getTag();
        } else {
            convertView = this.inflater.inflate(R.layout.fragment_notify_list_item, (ViewGroup)null);
            holder.container = (RelativeLayout)convertView.findViewById(R.id.fragment_notify_list_item_fl);
            holder.leftIcon = (ImageView)convertView.findViewById(R.id.fragment_notify_list_item_unread_iv);
            holder.rightIcon = (ImageView)convertView.findViewById(R.id.fragment_notify_list_icon);
            holder.titleView = (TextView)convertView.findViewById(R.id.fragment_notify_list_item_title_tv);
            holder.subtitleView = (TextView)convertView.findViewById(R.id.fragment_notify_list_item_content_et);
            holder.priceView = (TextView)convertView.findViewById(R.id.fragment_notify_list_item_time_tv);
            holder.topView = convertView.findViewById(R.id.fragment_notify_list_item_top);
            holder.bottomView = convertView.findViewById(R.id.fragment_notify_list_item_bottom);
            convertView.setTag(holder);
        }

        // Resets every field, hides the link icon and restores full opacity on the read icon, so a
        // recycled row starts clean.
        holder.titleView.setText("");
        holder.subtitleView.setText("");
        holder.priceView.setText("");
        holder.rightIcon.setVisibility(View.GONE);
        holder.leftIcon.setAlpha(1.0F);

        try {
            holder.titleView.setText(this.items.get(position).getTitle());
        } catch (Exception e) {
            ;
        }

        try {
            holder.subtitleView.setText(this.items.get(position).getContent());
        } catch (Exception e) {
            ;
        }

        try {
            holder.priceView.setText(DateUtil.getDateAndTime(this.items.get(position).getCreateDate()));
        } catch (Exception e) {
            ;
        }

        try {
            // isShow means read: read entries get the read icon, all others the unread icon.
            if(this.items.get(position).isShow()) {
                holder.leftIcon.setImageResource(R.drawable.icon_notification_read);
            } else {
                holder.leftIcon.setImageResource(R.drawable.icon_notification_unread);
            }
        } catch (Exception e) {
            ;
        }

        try {
            TextView contentView = holder.subtitleView;
            // Unread text is clipped to two lines with an ellipsis. Read text is shown in full.
            if(!this.items.get(position).isShow()) {
                contentView.setEllipsize(TextUtils.TruncateAt.END);
                contentView.setMaxLines(2);
            } else {
                contentView.setEllipsize(null);
                contentView.setSingleLine(false);
            }

            // A tap toggles the text and a long press starts deletion. Both listeners capture the
            // position at bind time.
            holder.container.setOnClickListener(new ToggleTextClickListener(this, position, contentView));
            holder.container.setOnLongClickListener(new DeleteLongClickListener2(this, position, convertView));
        } catch (Exception e) {
            ;
        }

        try {
            String url = this.items.get(position).getUrl();
            // An entry with a url opens the link on tap, replacing the toggle listener set above.
            // The query starts with '?', or '&' when the url already has one.
            if(!url.equals("")) {
                String link = url + (url.contains("?") ? "&" : "?") + "userKey=" + (new UserManager()).getUserKey() + "&os=Android";
                holder.rightIcon.setVisibility(View.VISIBLE);
                holder.container.setOnClickListener(new OpenUrlClickListener2(this, link, position));
            }
        } catch (Exception e) {
            ;
        }

        // Divider rules: the first row hides its top line, the last row hides its bottom line,
        // middle rows show both, and a single row shows neither.
        if(this.items.size() > 1) {
            if(position == 0) {
                holder.topView.setAlpha(0.0F);
                holder.bottomView.setAlpha(1.0F);
            } else if(position == this.getCount() - 1) {
                holder.bottomView.setAlpha(0.0F);
                holder.topView.setAlpha(1.0F);
            } else {
                holder.bottomView.setAlpha(1.0F);
                holder.topView.setAlpha(1.0F);
            }
        } else {
            holder.bottomView.setAlpha(0.0F);
            holder.topView.setAlpha(0.0F);
        }

        return convertView;
    }

    /**
     * Reloads from the database newest first, by reading the stored order backwards, then drops
     * entries flagged as deleted.
     */
    public void invateFromDB() {
        this.items.clear();

        try {
            List stored = ModelStore.fromDB().findAll(Table_announcement.class);

            // newest entries first
            for(int i = 0; i < stored.size(); ++i) {
                ((List)this.items).add(stored.get(stored.size() - i - 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(this.items == null) {
            this.items = new ArrayList();
        }

        // Steps back after each removal, so the element that shifted into slot i is checked too.
        for(int i = 0; i < this.items.size(); ++i) {
            if(this.items.get(i).isDeleted()) {
                this.items.remove(i);
                --i;
            }
        }

        this.notifyDataSetChanged();
    }

    /**
     * Marks the entry read both in memory and in the database. Failures are ignored.
     */
    final void markRead(int position) {
        try {
            Table_announcement announcement = this.items.get(position);
            announcement.setShow(true);
            ModelStore.fromDB().update(announcement);
        } catch (Exception e) {
            ;
        }

    }

    /**
     * Soft delete. The entry is flagged deleted and read in the database, so invateFromDB skips it
     * later. The database update runs first, so if it throws, the list is left unchanged.
     */
    final void removeItem(int position, Table_announcement announcement) {
        try {
            announcement.setDeleted(true);
            announcement.setShow(true);
            ModelStore.fromDB().update(announcement);
            this.items.remove(position);
            this.notifyDataSetChanged();
        } catch (Exception e) {
            ;
        }

    }

    /**
     * Runs HeightAnimRunnable for this row through view.post, so it executes later on the UI
     * thread.
     */
    final void showDeleteMenu(int position, Table_announcement announcement, View view) {
        HeightAnimRunnable runnable = new HeightAnimRunnable(this, view, position, announcement);
        view.post(runnable);
    }
}
