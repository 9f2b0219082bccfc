/*
 * Opens the product list screen for one status when a footer link is tapped. The honour link
 * passes TYPE_Honour and the sold-out link passes TYPE_Soldout, each with a matching title text.
 * Any other view id is ignored.
 */
package author.pelnevan.controller.command;

import android.content.Intent;
import android.view.View;

import author.pelnevan.shark.R;
import author.pelnevan.shark.activity.ProductActivity;

class ProductStatusClickListener implements View.OnClickListener {
	final ProductListPage parent;

	ProductStatusClickListener(ProductListPage parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		// Both footer links share this listener, so the tapped view's id decides which list opens.
		switch (v.getId()) {
		case R.id.textView_honor:
			parent.context.startActivity(new Intent().setClass(parent.context, author.pelnevan.shark.activity.ProductActivity.class).putExtra(author.pelnevan.shark.activity.ProductActivity._type, author.pelnevan.shark.activity.ProductActivity.TYPE_Honour).putExtra(author.pelnevan.shark.activity.ProductActivity._title, "已兑付"));
			break;
		case R.id.textView_soldout:
			parent.context.startActivity(new Intent().setClass(parent.context, author.pelnevan.shark.activity.ProductActivity.class).putExtra(author.pelnevan.shark.activity.ProductActivity._type, author.pelnevan.shark.activity.ProductActivity.TYPE_Soldout).putExtra(author.pelnevan.shark.activity.ProductActivity._title, "已售完"));
			break;
		default:
			break;
		}
	}
}
