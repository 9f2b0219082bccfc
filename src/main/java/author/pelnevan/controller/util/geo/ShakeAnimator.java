/*
 * Shakes a target sideways by animating its translationX between -5 and 5, with a
 * CycleInterpolator repeating the swing five times over a 500 ms default.
 */
package author.pelnevan.controller.util.geo;

import android.animation.ObjectAnimator;
import android.view.animation.CycleInterpolator;

public class ShakeAnimator {
	ObjectAnimator animator;
	int duration=500;
	
	public ShakeAnimator(Object target){
		animator=ObjectAnimator.ofFloat(target, "translationX",new float[]{-5f,5f});
		animator.setDuration(duration).setInterpolator(new CycleInterpolator(5f));
	}
	
	public int getTime(){
		return duration;
	}
	
	public void setTime(int time){
		this.duration=time;
		// The animator keeps its own copy of the duration, so the new value must be pushed to it
		// here as well.
		animator.setDuration(duration);
	}
		
	public void start(){
		animator.start();
	}
}
