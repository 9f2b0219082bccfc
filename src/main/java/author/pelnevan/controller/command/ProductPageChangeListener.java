package author.pelnevan.controller.command;

import android.support.v4.view.ViewPager;

/**
 * Page changes of the home product pager. Nothing reacts to them.
 */
class ProductPageChangeListener implements ViewPager.OnPageChangeListener
{
	final HomePageCommand owner;

	ProductPageChangeListener(HomePageCommand owner)
	{
		this.owner = owner;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	@Override
	public void onPageSelected(int position)
	{
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
	}
}
