/*
 * Shows a QR code built from a URL, with a title and the user's locally stored head image. The
 * constructor decodes the URL, builds the bitmap and fills the views. dismiss clears the image and
 * recycles the bitmap, and show fades the content in.
 */
package author.pelnevan.view.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import author.pelnevan.R;
import author.pelnevan.controller.util.HeadImageUtil;
import author.pelnevan.controller.util.QrCodeCreator;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class QrCodeDialog extends Dialog {
	ImageView imageView_head;
	View base;
	Context con;
	ImageButton close;
	ImageView img;
	Bitmap bitmap = null;
	public QrCodeDialog(Context context,String url,String title) {
		super(context,2131362114);
		base= LayoutInflater.from(context).inflate(R.layout.qrcodelayout, null);
		setContentView(base);
		con = context ;
		TextView txt = (TextView) base.findViewById(R.id.txt_dialog);
		img = (ImageView) base.findViewById(R.id.QrCodeImg);
		close = (ImageButton)base.findViewById(R.id.portrait_close_button);
		imageView_head = (ImageView) base.findViewById(R.id.imageView_head);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				QrCodeDialog.this.dismiss();
			}
		});

		txt.setText(title);

		try {
			// Text that is not valid percent-encoding raises IllegalArgumentException; it is
			// logged and the undecoded url is used for the QR code.
			url = URLDecoder.decode(url, "UTF-8");
		} catch (UnsupportedEncodingException | IllegalArgumentException e) {
			e.printStackTrace();
		}
		//生成二维码
		try {
			// An OutOfMemoryError while building the bitmap is logged and leaves the image empty
			// with bitmap still null.
			bitmap = (new QrCodeCreator()).CreateQrcode(context, url);
			img.setImageBitmap(bitmap);
		} catch (OutOfMemoryError e) {
			Log.e("ds",e.toString());
		}
		HeadImageUtil.setLocalDataHeadImage(context,imageView_head);
	}


	@Override
	public void dismiss() {
		super.dismiss();
		try {
			// The view is cleared before recycle so it no longer refers to the bitmap; if bitmap
			// is null, recycle throws and the exception is ignored.
			img.setImageBitmap(null);
			bitmap.recycle();
			bitmap = null;
		}catch (Exception e){
		}
	}

	@Override
	public void show() {
		try {
			// Fades the whole content from transparent to opaque over 300 ms, starting just before
			// super.show.
			ObjectAnimator.ofFloat(base,"alpha",0f,1f).setDuration(300).start();
		}catch (Exception e){
		}
		super.show();
	}
}
