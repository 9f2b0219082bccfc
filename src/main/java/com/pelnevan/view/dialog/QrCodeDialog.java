/*
 * Builds a titled dialog showing an image made from a decoded URL, plus a head image, closed by
 * its cancel button. The constructor does all the setup; dismiss releases the bitmap and show
 * fades the content in.
 */
package com.pelnevan.view.dialog;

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

import com.pelnevan.controller.e.b;
import com.pelnevan.controller.f.q;
import com.pelnevan.shark.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class QrCodeDialog extends Dialog {
	private View base;
	private ImageView img;
	private Context con;
	Bitmap bitmap = null;

	public QrCodeDialog(Context context, String url, String title) {
		super(context, 2131231041);
		base = LayoutInflater.from(context).inflate(2130903116, null);
		this.setContentView(base);

		con = context;
		TextView title_text = (TextView) base.findViewById(R.id.dialog_qr_title);
		img = (ImageView) base.findViewById(R.id.dialog_qr_image);
		ImageButton cancel = (ImageButton) base.findViewById(R.id.dialog_qr_cancel);
		imageView_head = (ImageView) base.findViewById(R.id.menu_btn_home);
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				QrCodeDialog.this.dismiss();
			}
		});
		title_text.setText(title);
		// If decoding fails, url keeps the value passed in because the assignment never happens;
		// for example a stray % makes decode throw IllegalArgumentException.
		try {
			url = URLDecoder.decode(url, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		try {
			bitmap = new q().CreateQrcode(context, url);
			img.setImageBitmap(bitmap);
		} catch (OutOfMemoryError e) {
			Log.e("ds", e.toString());
		}
		b.setHeadImage(context, imageView_head);
	}

	ImageView imageView_head;

	/**
	 * The image is detached before recycle so the view never draws a recycled bitmap; when bitmap
	 * is null the exception is ignored.
	 */
	@Override
	public void dismiss() {
		super.dismiss();
		try {
			img.setImageBitmap(null);
			bitmap.recycle();
			bitmap = null;
		} catch (Exception e) {

		}

	}

	

	@Override
	public void show() {
		try {
			// The fade starts before super.show, so the content goes from fully transparent to
			// opaque over 300 ms.
			ObjectAnimator oa = ObjectAnimator.ofFloat(base, "alpha", 0f, 1f).setDuration(300);
			oa.start();
		} catch (Exception e) {
		}
		super.show();
	}

}
