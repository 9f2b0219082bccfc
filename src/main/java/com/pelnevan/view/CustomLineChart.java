/*
 * A LineChart subclass whose three constructors pass straight to the parent and whose
 * dispatchTouchEvent only delegates upward, so both drawing and touch handling are the parent's.
 */
package com.pelnevan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.LineChart;

public class CustomLineChart extends LineChart{

	public CustomLineChart(Context context) {
		super(context);
	}

	public CustomLineChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomLineChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		return super.dispatchTouchEvent(event);
	}
	
}
