/*
 * Click handler that copies a fixed text, such as a contact value from a QQGroupAdapter row, to
 * the clipboard using the adapter's context, then shows a short "复制成功" toast.
 */
package author.pelnevan.controller.adapter;

import android.view.View;
import android.widget.Toast;

import author.pelnevan.controller.util.ClipboardUtil;

/**
 * 复制点击监听
 */
class CopyClickListener implements View.OnClickListener {
    final QQGroupAdapter adapter;
    final String text;

    CopyClickListener(QQGroupAdapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        //复制，微信、微博、QQ号码等复制
        ClipboardUtil.copy(this.text, this.adapter.context);
        Toast.makeText(this.adapter.context,"复制成功", Toast.LENGTH_SHORT).show();

    }
}
