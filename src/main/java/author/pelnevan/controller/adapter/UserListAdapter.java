/*
 * Shows a list of users. Each row has a head icon chosen by the sex field and a title taken from
 * the first non-empty name or mobile field. A right icon appears only when the user has a user
 * key. setList copies the given users into the adapter's own list and refreshes. Until setList is
 * called the list is null and getCount returns 0.
 */
package author.pelnevan.controller.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import author.pelnevan.R;
import author.pelnevan.model.entity.user;

import java.util.ArrayList;
import java.util.List;

/**
 * 实名用户列表Adapter
 */
public class UserListAdapter extends BaseAdapter {

    Context context;
    List<user> users;

    public UserListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return users == null ? 0 : users.size();
    }

    @Override
    public Object getItem(int position) {
        return users == null ? null : users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        if (convertView == null) {
            convertView = View.inflate(this.context, R.layout.item_user, null);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        // Sex "男" and "女" each get their own icon; any other value, including null, uses
        // icon_head_3.
        if ("男".equals(users.get(position).getSex())) {
            holder.leftIcon.setImageResource(R.drawable.icon_head_2);
        } else if ("女".equals(users.get(position).getSex())) {
            holder.leftIcon.setImageResource(R.drawable.icon_head);
        } else {
            holder.leftIcon.setImageResource(R.drawable.icon_head_3);
        }

        //真实姓名处理
        //存在隐藏中间字段
        //存在原字符串
        //真实姓名->手机号码
        if (!TextUtils.isEmpty(users.get(position).getRealNameOriginal())) {
            // The title is chosen in this order: original real name, real name, original mobile,
            // then mobile, which is used even if it is empty.
            holder.titleView.setText(users.get(position).getRealNameOriginal());
        } else if (!TextUtils.isEmpty(users.get(position).getRealName())) {
            holder.titleView.setText(users.get(position).getRealName());
        } else if (!TextUtils.isEmpty(users.get(position).getMobileOriginal())) {
            holder.titleView.setText(users.get(position).getMobileOriginal());
        } else {
            holder.titleView.setText(users.get(position).getMobile());
        }
        if (TextUtils.isEmpty(users.get(position).getUserKey())) {
            holder.rightIcon.setVisibility(View.GONE);
        } else {
            holder.rightIcon.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public void setList(List<user> list) {
        if (users == null) {
            users = new ArrayList<>();
        } else {
            users.clear();
        }
        // Items are copied into the adapter's own list, so later changes to the caller's list do
        // not appear until setList is called again.
        users.addAll(list);
        this.notifyDataSetChanged();
    }
}
