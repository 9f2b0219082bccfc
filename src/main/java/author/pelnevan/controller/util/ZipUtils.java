package author.pelnevan.controller.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Zip extraction.
 */
public class ZipUtils
{

	/**
	 * Extracts every entry of the zip at zipPath under outDir, creating folders as needed and
	 * overwriting files of the same name. Failures (missing zip, broken entry, full disk) throw.
	 */
	public void UnZipFolder(String zipPath, String outDir) throws Exception
	{
		File target = new File(outDir);
		target.mkdirs();
		ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath));
		try
		{
			byte[] buffer = new byte[8192];
			String base = target.getCanonicalPath();
			ZipEntry entry;
			while ((entry = in.getNextEntry()) != null)
			{
				File file = new File(target, entry.getName());
				String path = file.getCanonicalPath();
				if (!path.equals(base) && !path.startsWith(base + File.separator))
				{
					throw new Exception("Zip entry outside target folder: " + entry.getName());
				}
				if (entry.isDirectory())
				{
					file.mkdirs();
					continue;
				}
				File parent = file.getParentFile();
				if (parent != null)
				{
					parent.mkdirs();
				}
				FileOutputStream out = new FileOutputStream(file);
				try
				{
					int len;
					while ((len = in.read(buffer)) != -1)
					{
						out.write(buffer, 0, len);
					}
				} finally
				{
					out.close();
				}
			}
		} finally
		{
			in.close();
		}
	}
}
