package cry.util;

/**
 * Width and height in pixels for an image request; 0 leaves that side to the loader.
 */
public class BitmapSize
{
	private final int width;
	private final int height;

	public BitmapSize( int width , int height )
	{
		this.width = width;
		this.height = height;
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}
}
