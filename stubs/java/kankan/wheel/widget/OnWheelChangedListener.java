// Stand-in for the kankan Android wheel widget: listener for changes of the current item.
package kankan.wheel.widget;

public interface OnWheelChangedListener
{
	/** Called when the current item of wheel changes from oldValue to newValue. */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
