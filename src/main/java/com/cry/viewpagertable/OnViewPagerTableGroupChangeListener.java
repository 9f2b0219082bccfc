package com.cry.viewpagertable;

/**
 * Told which tab of a ViewPagerTableBottomGroup was clicked.
 */
public interface OnViewPagerTableGroupChangeListener
{
	void onGroupChange(int index);
}
