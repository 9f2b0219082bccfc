/*
 * Adds a guide view, inflated from a caller-supplied layout resource, into a given parent
 * ViewGroup when ApkVersionChecker reports it is needed. checkShow is the entry point: it either
 * inflates the view, hands it to Listener.onCreate so the caller can wire it up, and then adds it,
 * or it goes straight to dismiss. dismiss removes any added view and calls Listener.finish whether
 * or not the guide appeared.
 */
package author.pelnevan.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import author.pelnevan.controller.util.ApkVersionChecker;

/**
 * 用户指导容器控件（用于容纳步指导截图使用）
 * 1. 需要调用方自定义layout资源中提供的组件<br>
 */
public class GuideDialog {
    final String TAG = this.getClass().getSimpleName();
    Context context = null;
    ViewGroup layout = null;
    /**
     * Holds the inflated guide; it stays null if the guide was never shown, in which case dismiss
     * removes nothing.
     */
    View base = null;
    Listener listener = null;
    int viewlayout = -1;


    ApkVersionChecker util = null;

    public interface Listener {
        void onCreate(View view);

        void finish();
    }

    public GuideDialog(Context context, ViewGroup viewgroup, int layout, Listener listener) {
        this.context = context;
        this.layout = viewgroup;
        this.viewlayout = layout;
        this.listener = listener;
        util = new ApkVersionChecker(context, TAG);
    }

    private void show() {
        try {
            base = LayoutInflater.from(context).inflate(viewlayout, null);
            if (listener != null) {
                listener.onCreate(base);
            }
            // onCreate runs before the view is attached, so the caller configures it before it
            // appears.
            layout.addView(base);
        } catch (Exception ep) {
            ep.printStackTrace();
        }
    }

    public void checkShow() {
        if (util.checkNeedShow()) {
            show();
        } else {
            dismiss();
        }
    }

    public void dismiss() {
        try {
            if (base != null) {
                layout.removeView(base);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (listener != null) {
            listener.finish();
        }
    }
}
