/*
 * Passes the fetched skin description to SkinTemplete.applySkinInfo with the stored context; a
 * failed fetch is ignored.
 */
package author.pelnevan.model.runnable.templete;

import android.content.Context;

import author.pelnevan.model.entity.skin.navigationzip;
import author.pelnevan.model.runnable.callback.DataCallback;

class SkinZipCallback extends DataCallback<navigationzip> {
	final SkinTemplete owner;
	final Context context;

	SkinZipCallback(final SkinTemplete owner,final Context context_) {
		this.owner=owner;
		this.context=context_;
	}

	/**
	 * A failed fetch leaves the current skin and stored info unchanged.
	 */
	@Override
	public void error() {
		
	}

	@Override
	public void getData(navigationzip zip) {
		owner.applySkinInfo(context,zip);
	}

}
