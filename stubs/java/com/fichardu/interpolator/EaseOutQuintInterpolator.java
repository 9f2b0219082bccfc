// Stand-in for the fichardu easing interpolators: quintic ease-out.
package com.fichardu.interpolator;

import android.view.animation.Interpolator;

/**
 * Fast start, slowing to a stop: 1 - (1 - t)^5.
 */
public class EaseOutQuintInterpolator implements Interpolator
{
	@Override
	public float getInterpolation(float input)
	{
		float rest = 1f - input;
		return 1f - rest * rest * rest * rest * rest;
	}
}
