package author.pelnevan.controller.command;

import android.support.v4.view.ViewPager;

/**
 * Page changes of the home ranking pager. Nothing reacts to them yet.
 */
class RankingPageChangeListener implements ViewPager.OnPageChangeListener
{
	final HomePageCommand owner;

	RankingPageChangeListener(HomePageCommand owner)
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
