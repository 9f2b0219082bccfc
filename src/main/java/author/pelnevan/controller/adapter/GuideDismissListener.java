/*
 * Click handler for the last guide page: any click on the view it is attached to dismisses the
 * guide dialog that GuidePagerAdapter passes in.
 */
package author.pelnevan.controller.adapter;

import android.view.View;

import author.pelnevan.view.dialog.GuideDialog;

/**
 * 点击关闭dialog处理
 */
class GuideDismissListener implements View.OnClickListener {
    //适配器
    final GuidePagerAdapter adapter;
    //灵活控制dialog 消息关闭
    final GuideDialog dialog;

    /**
     * 初始化上下文对象
     *
     * @param adapter
     * @param dialog  灵活控制dialog 消息关闭
     */

    GuideDismissListener(GuidePagerAdapter adapter,GuideDialog dialog){
        this.adapter=adapter;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
