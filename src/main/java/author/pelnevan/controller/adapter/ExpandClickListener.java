/*
 * On a row click, it toggles the message content between two ellipsized lines and full text, and
 * stores the new state in the message's show flag. It then calls requstFlag, which marks the
 * message read and refreshes the list.
 */
package author.pelnevan.controller.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

class ExpandClickListener implements View.OnClickListener {
	final MessageAdapter adapter;
	final TextView textView;
	final int position;
	
	ExpandClickListener(MessageAdapter adapter,final TextView textView,final int position){
		this.adapter = adapter;
		this.textView = textView;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		int height = textView.getHeight();
		// A true show flag makes this click expand the text and clear the flag; a false flag
		// collapses the text to two ellipsized lines and sets the flag.
		if(adapter.messages.get(position).getShow()){
			if(textView.getLineCount() >= 2){
				
			}
			textView.setEllipsize(null);
			textView.setSingleLine(false);
			adapter.messages.get(position).setShow(false);
		}else{
			textView.setEllipsize(TextUtils.TruncateAt.END);
			textView.setMaxLines(2);
			adapter.messages.get(position).setShow(true);
		}
		adapter.requstFlag(position);
	}
}
