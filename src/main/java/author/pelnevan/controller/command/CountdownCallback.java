/*
 * Receives countdown ticks for a product that is not yet on sale and writes the remaining hours,
 * minutes and seconds onto the buy button. When the countdown ends, it asks the details screen to
 * reset its button.
 */
package author.pelnevan.controller.command;

import android.util.Log;
import android.view.View;

import author.pelnevan.controller.util.DateUtil;
import author.pelnevan.controller.util.OnTimeUpdateListener;
import author.pelnevan.controller.util.time.Duration;

class CountdownCallback implements OnTimeUpdateListener {
	final ProductDetailsBinder parent;
	CountdownCallback(ProductDetailsBinder parent) {
		this.parent = parent;
	}
	@Override
	public void onFinish() {
		try {
			parent.activity.restButton();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onTick(long datecha) {
		try {
			Duration duration = DateUtil.getTime(datecha);
			Log.i("ds","millis<5:"+duration.getMinutes());
			// With 0 h 4 min left, the alarm view hides and the starting-soon view shows. With 1 h
			// 4 min left, the alarm stays visible because hours are not zero.
			if (duration.getMinutes() < 5 && duration.getHours() == 0) {
				parent.activity.alarm.setVisibility(View.GONE);
				parent.activity.now_start.setVisibility(View.VISIBLE);
			} else {
				parent.activity.alarm.setVisibility(View.VISIBLE);
				parent.activity.now_start.setVisibility(View.GONE);
			}
			parent.activity.button_buy.setText(duration.getHours() + " 时 " + duration.getMinutes() + " 分 " + duration.getSeconds()+ " 秒");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
