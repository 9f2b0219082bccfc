/*
 * Shows a full-screen guide image at most once per installed app version code. The constructor
 * only inflates the layout and keeps its arguments, and check() does the rest: it reads the stored
 * number under the guide key and compares it with the package versionCode. Only when they differ
 * does it attach the view, set up image loading, show the dialog and save the current version. As
 * a result, a second check() with the same version code does nothing.
 */
package com.pelnevan.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;

import com.pelnevan.R;
import com.pelnevan.model.Dao.a;
import com.lidroid.xutils.BitmapUtils;

public class ImageGuideDialog extends Dialog {
	String guide="gui";
	a daoUtil=null;
	int drawable=0;
	BitmapUtils utils=null;
	
	public ImageGuideDialog(Context con, String version,int drawable) {
		super(con, R.style.Translucent_NoTitle);
		daoUtil= new a(con);
		// The dialog cannot be dismissed with Back, so tapping the image is the only way to close
		// it.
		setCancelable(false);
		LayoutInflater inflate = (LayoutInflater) con
				.getSystemService(con.LAYOUT_INFLATER_SERVICE);
		base = inflate.inflate(R.layout.dialog_guide, null);
		this.guide= version;
		this.drawable=drawable;
		this.con=con;
		
	}

	/**
	 * Returns 0 when the package lookup fails, which equals getInt's default, so the guide is then
	 * skipped.
	 */
	private int getAPKVersion() {
		int Version = 0;
		PackageManager packageManager = con.getApplicationContext()
				.getPackageManager();
		try {
			PackageInfo packInfo = packageManager.getPackageInfo(
					con.getPackageName(), 0);
			Version = packInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Version = 0;
		}
		return Version;
		 
	}

	

	Context con;
	View base;
	private void init() {
		utils=new BitmapUtils(con);
		utils.configDefaultLoadFailedImage(drawable);
		utils.configDefaultLoadingImage(drawable);
		// Both defaults are set to drawable, so the view shows that image while the empty address
		// loads or fails.
		utils.display(base,"");
		base.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	// Shows the guide once for each app version code.
	public void  check(){
		// Any exception ends the check silently, and if it happens before saveData the version is
		// not recorded.
		try {
			int version = getAPKVersion();
		if (daoUtil.getInt(guide,0)!=version) {
			setContentView(base);
			init();
			show();
			daoUtil.saveData(guide,version);
		}
		} catch (Exception e) {}
		
	}
	
}
