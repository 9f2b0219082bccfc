package author.pelnevan.controller.util;

import java.io.File;

/**
 * File housekeeping.
 */
public class FileUtil
{

	/**
	 * Deletes a file, or a directory with everything under it. A missing or null file is left
	 * alone; anything that cannot be deleted is skipped and the rest still goes.
	 */
	public void deleteFileOrDir(File file)
	{
		if (file == null || !file.exists())
		{
			return;
		}
		if (file.isDirectory())
		{
			File[] children = file.listFiles();
			if (children != null)
			{
				for (File child : children)
				{
					deleteFileOrDir(child);
				}
			}
		}
		file.delete();
	}
}
