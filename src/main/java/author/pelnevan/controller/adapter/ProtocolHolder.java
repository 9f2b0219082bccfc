/*
 * Holds a protocol row's title, label and clickable layout so ProtocolAdapter can reuse them from
 * the row's tag.
 */
package author.pelnevan.controller.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 产品协议 内容
 * 
 */
class ProtocolHolder {

	/**
	 * TextView
	 */
	TextView titleView;

	RelativeLayout layout;
	
	TextView labelView;

	// Reference to above - - - - - - - - - - - - - - - - -
	final ProtocolAdapter adapter;
	ProtocolHolder(ProtocolAdapter protocolAdapter) {
		this.adapter = protocolAdapter;
	}

}
