/*
 * Encodes text as a QR code bitmap with ZXing: QRCodeWriter builds a BitMatrix sized from the
 * screen width, then each module is copied into an ARGB pixel array, black where set and white
 * elsewhere. Each call stands alone, with no shared state.
 */
package author.pelnevan.controller.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws text as a black-on-white QR code.
 */
public class QrCodeCreator
{

	public QrCodeCreator()
	{
	}

	/**
	 * A square bitmap about two thirds of the screen width wide. Returns null when the text is
	 * empty or too long to encode.
	 */
	public Bitmap CreateQrcode(Context context, String text)
	{
		if (text == null || text.length() == 0)
		{
			return null;
		}
		// Two thirds of the screen width, with a floor of 200 px; e.g. a 1080 px screen gives 720,
		// while 240 px gives 160 and so becomes 200.
		int size = context.getResources().getDisplayMetrics().widthPixels * 2 / 3;
		if (size < 200)
		{
			size = 200;
		}
		Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
		// A one-module margin keeps the white border around the code narrow.
		hints.put(EncodeHintType.MARGIN, 1);
		BitMatrix matrix;
		try
		{
			matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
		}
		catch (WriterException e)
		{
			TagLogger.e(QrCodeCreator.class, e.toString());
			return null;
		}
		// Takes the matrix's own size rather than size, because the writer may return a larger
		// matrix when the code needs more modules.
		int w = matrix.getWidth();
		int h = matrix.getHeight();
		int[] pixels = new int[w * h];
		for (int y = 0; y < h; y++)
		{
			for (int x = 0; x < w; x++)
			{
				// The row-major index y * w + x matches setPixels below with a stride of w.
				pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
		return bitmap;
	}
}
