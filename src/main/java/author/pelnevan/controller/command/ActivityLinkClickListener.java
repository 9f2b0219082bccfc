/*
 * Opens the web page of one promotional activity when its row is tapped, adding the user key as a
 * query parameter. The row picks its entry by index from the product's activity list held on the
 * details screen.
 */
package author.pelnevan.controller.command;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.entity.product.detels.activity;
import author.pelnevan.shark.activity.WebActivity;

class ActivityLinkClickListener implements View.OnClickListener {
	final ProductDetailsBinder parent;
	final int index;

	ActivityLinkClickListener(ProductDetailsBinder parent, int index) {
		this.parent = parent;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		try {
			String url = parent.activity.pro.getActivity().get(
					index).getUrl();
			if (!TextUtils.isEmpty(url)) {
				try {
					UserManager manager = new UserManager();
					String userKey = manager.getUserKey();
					// The separator keeps the key an extra parameter: "page?a=1" becomes
					// "page?a=1&userKey=…" and "page" becomes "page?userKey=…". If reading the key
					// fails, the page still opens without it.
					int location = url.indexOf("?");
					if (location > -1) {
						url += "&";
					} else {
						url += "?";
					}
					url += "userKey=" + userKey;
				} catch (Exception e) {
					e.printStackTrace();
				}
				parent.activity.startActivity(new Intent(parent.activity,
						WebActivity.class).putExtra("url", url));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
