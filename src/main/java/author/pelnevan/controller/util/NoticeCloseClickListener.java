/*
 * Close handler for a notice. It passes its notice_info to NoticeWindow.dismiss, so that notice is
 * recorded as shown before it collapses.
 */
package author.pelnevan.controller.util;

import android.view.View;

class NoticeCloseClickListener implements View.OnClickListener {
	final NoticeWindow outer;
	final String notice_info;

	NoticeCloseClickListener(NoticeWindow outer, String notice_info) {
		this.outer = outer;
		this.notice_info = notice_info;
	}

	@Override
	public void onClick(View v) {
		outer.dismiss(notice_info);
	}

}
