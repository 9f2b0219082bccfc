package com.cry.viewpagertable;

/**
 * Told which tab of a ViewPagerTableBottomGroup was clicked.
 */
public interface e
{
	void onGroupChange(int i);
}
