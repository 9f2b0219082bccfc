package com.cry.viewpagertable;

/**
 * Settings shared by every tab bar.
 */
public class TableDefaults
{
	public static final Config config = new Config();

	public static class Config
	{
		private boolean enable_tableItemAnimation = true;

		/**
		 * When on, a tab fades between its normal and selected look; when off it switches at once.
		 */
		public boolean isEnable_tableItemAnimation()
		{
			return enable_tableItemAnimation;
		}

		public Config setEnable_tableItemAnimation(boolean enable_tableItemAnimation)
		{
			this.enable_tableItemAnimation = enable_tableItemAnimation;
			return this;
		}
	}
}
