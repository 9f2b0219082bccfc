/*
 * Base class for the app's activities. It locks portrait orientation, reports pause and resume to
 * MobclickAgent, and hides the shared empty-data view whenever a layout is set. That view is
 * looked up lazily, cached, and cleared along with the content views on destroy. Helpers give a
 * dialog, a toast, and the application's pool and controller through a cast of getApplication to
 * SharkApplocation.
 */
package author.pelnevan.shark.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import author.pelnevan.controller.dialog.LocusController;
import author.pelnevan.shark.R;
import author.pelnevan.shark.SharkApplocation;

import com.umeng.analytics.MobclickAgent;

import cry.dialog.AAlertDialog;

import java.util.concurrent.ThreadPoolExecutor;

public abstract class BaseActivity extends Activity  {
	public final String TAG = this.getClass().getSimpleName();
	View img_data_null;
	public void Alert(String msg) {
		new AAlertDialog(this).setMessage(msg).setButton("确定", null).show();
	}

	protected void onCreate(Bundle savedInstanceState) {
		// Orientation is requested before super.onCreate runs.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		// Errors here are swallowed so that super.onDestroy always runs.
		try {
			getRootGroup(this).removeAllViews();
			img_data_null = null;
		} catch (Exception e) {
		}
		try {
			getWindow().closeAllPanels();
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	/**
	 * Subclasses that override this call super, so the back button still finishes them.
	 */
	public void OnClick(View v) {
		switch (v.getId()) {
		case R.id.actionbar_img_back:
			finish();
			break;

		}
	};

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Because of this, every screen starts with the empty view hidden and must show it itself.
		setDataNullImgVisible(false);
	}

	public View getImg_data_null() {
		try {
			// The view is cached only once it is found. If the layout lacks it, the field stays
			// null, the lookup repeats on each call and callers receive null.
			if (img_data_null == null)
				img_data_null = findViewById(R.id.layout_data_null);
		} catch (Exception e) {
		}
		return img_data_null;
	}

	public void setDataNullImgVisible(boolean isVisible) {
		try {
			// A missing view throws here, and the exception is only logged.
			if (isVisible)
				getImg_data_null().setVisibility(View.VISIBLE);
			else
				getImg_data_null().setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void Toast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	public ViewGroup getRootGroup(Activity activity) {
		return (ViewGroup) activity.findViewById(android.R.id.content);
	}

	public SharkApplocation getSharkApplocation() {
		return (SharkApplocation) getApplication();
	}

	public ThreadPoolExecutor getPool() {
		return getSharkApplocation().getPool();
	}
	
	public LocusController getControl(){
		return (( SharkApplocation)getApplication()).getControl();
	}
	

}
