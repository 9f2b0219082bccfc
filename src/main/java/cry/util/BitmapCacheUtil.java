/*
 * Wraps the xUtils image loader to bind images from paths or URIs into ImageViews. It builds
 * ImageOptions from each view's own scale type plus an optional size and loading and failure
 * drawables. A single instance is shared through with, and every display method returns it for
 * chaining.
 */
package cry.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import org.xutils.common.Callback;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class BitmapCacheUtil
{
	/**
	 * Shared instance created lazily by with; later calls return it whatever context they pass.
	 */
	static BitmapCacheUtil	util	= null;

	public static BitmapCacheUtil with( Context context )
	{
		if ( util == null )
		{
			util = new BitmapCacheUtil( context );
		}
		return util;
	}

	public void clearCache( String uri )
	{
	}

	public void clearMemoryCache()
	{
		// Delegates to the xUtils image manager's in-memory cache clear.
		x.image().clearMemCache();
	}

	Context context;

	public BitmapCacheUtil( Context context )
	{
		super();
		// The application context is kept so the shared instance does not hold on to an Activity.
		this.context = context.getApplicationContext();
	}

	public BitmapCacheUtil display( ImageView imageView , int resId )
	{
		// Resource ids bypass xUtils and are set directly on the view.
		imageView.setImageResource( resId );
		return this;
	}

	public BitmapCacheUtil display( ImageView imageView , String cachePath )
	{
		// Delegates with a 0 by 0 size and no callback.
		display( imageView , cachePath , new BitmapSize( 0 , 0 ) , null );
		return this;
	}

	public BitmapCacheUtil display( ImageView imageView , String cachePath , int drawable , int loadFailDrawable )
	{
		// Loading and failure drawables are resource ids, and both scale types copy the view's
		// current scale type, so set that before calling.
		ImageOptions ioptions = new ImageOptions.Builder().setImageScaleType( imageView.getScaleType() ).setPlaceholderScaleType( imageView.getScaleType() ).setLoadingDrawableId( drawable ).setFailureDrawableId( loadFailDrawable ).build();
		x.image().bind( imageView , cachePath , ioptions );
		return this;
	}

	public BitmapCacheUtil display( ImageView imageView , String cachePath , BitmapSize size )
	{
		display( imageView , cachePath , size , null );
		return this;
	}

	public BitmapCacheUtil display( ImageView imageView , String cachePath , BitmapSize size , final Callback.CommonCallback<Drawable> callback )
	{
		// The size goes to ImageOptions.setSize; no loading or failure drawable is set here.
		ImageOptions ioptions = new ImageOptions.Builder().setSize( size.getWidth() , size.getHeight() ).setImageScaleType( imageView.getScaleType() ).setPlaceholderScaleType( imageView.getScaleType() ).build();
		// The callback is null when reached through the shorter overloads.
		x.image().bind( imageView , cachePath , ioptions , callback );
		return this;
	}

	public BitmapCacheUtil displayImageFile( ImageView imageView , String uri )
	{
		// Uses xUtils' default options, so the view's scale type is not copied.
		x.image().bind( imageView , uri );
		return this;
	}

	public BitmapCacheUtil displayImageFile( ImageView imageView , String uri , int drawable , int loadFailDrawable )
	{
		ImageOptions ioptions = new ImageOptions.Builder().setImageScaleType( imageView.getScaleType() ).setPlaceholderScaleType( imageView.getScaleType() ).setLoadingDrawableId( drawable ).setFailureDrawableId( loadFailDrawable ).build();
		x.image().bind( imageView , uri , ioptions );
		return this;
	}

	public BitmapCacheUtil displayImageFile( ImageView imageView , String uri , int drawable , int loadFailDrawable , BitmapSize size )
	{
		// Combines the size with loading and failure drawables in one set of options.
		ImageOptions ioptions = new ImageOptions.Builder().setSize( size.getWidth() , size.getHeight() ).setImageScaleType( imageView.getScaleType() ).setPlaceholderScaleType( imageView.getScaleType() ).setLoadingDrawableId( drawable ).setFailureDrawableId( loadFailDrawable ).build();
		x.image().bind( imageView , uri , ioptions );
		return this;
	}

	public BitmapCacheUtil displayImageFile( ImageView imageView , String uri , BitmapSize size )
	{
		ImageOptions ioptions = new ImageOptions.Builder().setSize( size.getWidth() , size.getHeight() ).setImageScaleType( imageView.getScaleType() ).setPlaceholderScaleType( imageView.getScaleType() ).build();
		x.image().bind( imageView , uri , ioptions );
		return this;
	}

	public BitmapCacheUtil invalidate( String uri )
	{
		return this;
	}
}
