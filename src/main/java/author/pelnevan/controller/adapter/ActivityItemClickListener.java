/*
 * Opens WebActivity for the tapped activity entry. It passes the entry's URL, with the user key
 * and platform appended as query parameters, and the entry's name as the title.
 */
package author.pelnevan.controller.adapter;

import android.content.Intent;
import android.view.View;

import author.pelnevan.controller.util.UserManager;
import author.pelnevan.shark.activity.WebActivity;

class ActivityItemClickListener implements View.OnClickListener {
    final int position;
    final ActivityCenterAdapter adapter;

    ActivityItemClickListener(ActivityCenterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        String url = "";

        try {
            url = this.adapter.items.get(this.position).getUrl();
            // Uses "&" when the URL already has a query: "a?x=1" becomes
            // "a?x=1&userKey=K&os=Android", while "a" becomes "a?userKey=K&os=Android".
            String separator = "?";
            if(url.indexOf("?") != -1) {
                separator = "&";
            }

            url = url + separator + "userKey=" + (new UserManager()).getUserKey() + "&os=Android";
        } catch (Exception e) {
            ;
        }

        Intent intent = new Intent(this.adapter.context, WebActivity.class);
        intent.putExtra("url", url);
        String title = "";

        try {
            title = this.adapter.items.get(this.position).getName();
        } catch (Exception e) {
            ;
        }

        intent.putExtra("title", title);
        this.adapter.context.startActivity(intent);
    }
}
