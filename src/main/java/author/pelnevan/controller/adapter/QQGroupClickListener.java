/*
 * Joins a customer QQ group when its row is tapped, turning the row position into a group index
 * and passing that group's key to QQGroupHelper.
 */
package author.pelnevan.controller.adapter;

import android.view.View;

import author.pelnevan.controller.util.QQGroupHelper;

/**
 * 链接QQ群点击监听
 */
class QQGroupClickListener implements View.OnClickListener {
    final QQGroupAdapter adapter;
    /**
     * Adapter row, not group index: row 3 maps to groups.get(0).
     */
    final int position;

    QQGroupClickListener(QQGroupAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        //加入QQ群
        new QQGroupHelper().joinQQGroup(this.adapter.context, this.adapter.groups.get(position - 3).getKey());
    }
}
