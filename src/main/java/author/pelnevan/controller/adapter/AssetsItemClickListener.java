/*
 * Opens AssetsDetailsActivity for one asset row, passing the color resolved during binding as
 * "_color" and the entry's id as "id". The id is read from the adapter's items when the row is
 * tapped, so it reflects the list at that moment.
 */
package author.pelnevan.controller.adapter;

import android.content.Intent;
import android.view.View;

import author.pelnevan.model.entity.list;
import author.pelnevan.shark.activity.AssetsDetailsActivity;

class AssetsItemClickListener implements View.OnClickListener {
    final int color;
    final int position;
    final TotalAssetsAdapter adapter;

    AssetsItemClickListener(TotalAssetsAdapter adapter, int color, int position) {
        this.adapter = adapter;
        this.color = color;
        this.position = position;
    }

    public void onClick(View view) {
        this.adapter.context.startActivity((new Intent()).setClass(this.adapter.context, AssetsDetailsActivity.class).putExtra("_color", this.color).putExtra("id", this.adapter.items.get(this.position).getId()));
    }
}
