/*
 * Handles a tap on the notice body. An empty url toggles the detail text between visible and gone;
 * any other url opens WebActivity with that url as the "url" extra.
 */
package author.pelnevan.controller.util;

import android.content.Intent;
import android.view.View;

import author.pelnevan.shark.activity.WebActivity;

class NoticeLinkClickListener implements View.OnClickListener {
    final NoticeWindow outer;
    final String url;

    NoticeLinkClickListener(NoticeWindow outer, String url) {
        this.outer = outer;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        if (url.equals("")) {
            if (outer.detailView.getVisibility() == View.GONE) {
                outer.detailView.setVisibility(View.VISIBLE);
            } else {
                outer.detailView.setVisibility(View.GONE);
            }
        } else
            outer.activity.startActivity(new Intent(outer.activity, WebActivity.class).putExtra("url", url));
    }
}
