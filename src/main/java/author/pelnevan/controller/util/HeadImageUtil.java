/*
 * Picks a head image for the current user: an unverified user gets a default image, and a verified
 * user gets one chosen by the stored sex.
 */
package author.pelnevan.controller.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

public class HeadImageUtil {
	static final String tag = HeadImageUtil.class.getSimpleName();

	/**
	 * True only when the user's original id card value is present and not empty. A missing user
	 * throws inside the try and yields false.
	 */
	public static boolean isRenZen() {
		String idCard = "";
		try {
			Object original = new UserManager().getUser().getIdCardOriginal();
			if (original != null)
				idCard += original;
		} catch (Exception e) {
		}
		if (TextUtils.isEmpty(idCard))
			return false;
		return true;
	}

    /**
     * 设置用户头像
     */
	public static void setLocalDataHeadImage(Context context,
			ImageView imageview) {
		if (imageview == null) {
			Log.d(tag, "imageview is null! can't setHeadImage");
			return;
		}
		UserManager um = new UserManager();
		String sex = "";
		try {
			// A null sex becomes the text "null" and, like any other unmatched value, falls
			// through to the default image.
			sex += um.getUser().getSex();
		} catch (Exception e) {
		}

		// 没有实名认证不显示头像的效果
		if (!isRenZen()) {
			imageview.setImageResource(2130837671);
			return;
		}
		if (sex.equals("男")) {
			imageview.setImageResource(2130837821);
		} else if (sex.equals("女")) {
			imageview.setImageResource(2130837807);
		} else {
			imageview.setImageResource(2130837671);
		}
	}
}
