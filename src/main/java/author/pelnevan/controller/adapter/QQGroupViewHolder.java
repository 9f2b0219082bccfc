/*
 * Caches one contact row's title, value and arrow TextViews plus its two dividers, so
 * QQGroupAdapter can restyle recycled rows.
 */
package author.pelnevan.controller.adapter;

import android.view.View;
import android.widget.TextView;

/***
 * 常见问题客户QQGroup 产品对象显示重用 ViewHolder
 */
public class QQGroupViewHolder {
    final QQGroupAdapter adapter;


    public  QQGroupViewHolder(QQGroupAdapter adapter){
        this.adapter=adapter;
    }

    TextView title;
    TextView value;
    TextView arrow;
    View footerDivider;
    View divider;
}
