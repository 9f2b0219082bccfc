/*
 * Opens a product contract in WebActivity when a protocol row is tapped. The URL comes from
 * AddressHolder, built from the adapter's product id, the tapped protocol's id and the current
 * user key.
 */
package author.pelnevan.controller.adapter;

import android.content.Intent;
import android.view.View;

import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.shark.activity.WebActivity;

class ProtocolClickListener implements View.OnClickListener {
	// Field(s)

	/**
	 * Reference to the implementing adapter.
	 */
	final ProtocolAdapter adapter;

	/**
	 * The position of the protocol in the list.
	 */
	final int position;

	// Reference to above - - - - - - - - - - - - - - - - -
	ProtocolClickListener(ProtocolAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	// Method(s)
	@Override
	public void onClick(View v) {
		// Exceptions from this lookup or from building the URL are not caught here and propagate
		// out of onClick.
		String id = adapter.protocols.get(position).getId();
		adapter.context.startActivity(new Intent().setClass(adapter.context, WebActivity.class)
				.putExtra("url", AddressHolder.getAdress().getContract(adapter.context, adapter.id, id, new UserManager().getUserKey())));
	}
}
