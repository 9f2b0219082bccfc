/*
 * Posts feedback text and a contact through OpinionTemplate, with the contact prefilled from the
 * stored user. Tapping the image opens a picker. onActivityResult copies the chosen content to a
 * cache file and hands its path to ImageUploadTemplete, with this activity as the upload listener.
 * The upload callbacks share button_opinion with send: showDialog disables it, and onUpload
 * enables it again, keeps the returned address in imageUrl and shows the cached file. send reads
 * imageUrl at the moment it runs.
 */
package author.pelnevan.shark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.entity.MsgObj;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.templete.ImageUploadTemplete;
import author.pelnevan.model.runnable.templete.OpinionTemplate;
import author.pelnevan.shark.R;

import com.upyun.UploadIntface;

import cry.util.BitmapCacheUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Sends feedback: the text and a way to reach the user, who is offered their own mobile number.
 * The user may pick one image, which is uploaded at once; its address goes out with the feedback,
 * or "" without one.
 */
public class OpinionActivity extends BaseActivity implements UploadIntface
{
	/**
	 * Request code passed to the picker and matched in onActivityResult, so other results are
	 * ignored.
	 */
	static final int PICK_IMAGE = 1;

	EditText ed_content;
	EditText ed_contact;
	Button button_opinion;
	ImageView image_opinion;
	File image;
	/**
	 * Starts empty so feedback without an image sends "". Only a successful onUpload sets it, so a
	 * later failed upload keeps the earlier address.
	 */
	String imageUrl = "";

	private void initview()
	{
		ed_content = (EditText) findViewById(R.id.ed_content);
		ed_contact = (EditText) findViewById(R.id.ed_contact);
		button_opinion = (Button) findViewById(R.id.button_opinion);
		image_opinion = (ImageView) findViewById(R.id.image_opinion);
		try
		{
			String mobile = new UserManager().getRelaPhoneNumber();
			// With no number the field stays empty for the user to fill in.
			if (mobile != null)
				ed_contact.setText(mobile);
		} catch (Exception e)
		{
		}
	}

	final void send()
	{
		String content = ed_content.getText().toString().trim();
		String contact = ed_contact.getText().toString().trim();
		if (content.equals(""))
		{
			Toast("请输入您的意见或建议");
			return;
		}
		// Kept disabled while the request runs, so a second tap cannot send twice; end() enables
		// it again.
		button_opinion.setEnabled(false);
		new OpinionTemplate().getTemplete(this, content, contact, imageUrl, new DataCallback<MsgObj>()
		{
			@Override
			public void getData(MsgObj obj)
			{
				Toast("感谢您的反馈");
				finish();
			}

			@Override
			public void error()
			{
				Toast("提交失败，请稍后再试");
			}

			@Override
			protected void end()
			{
				button_opinion.setEnabled(true);
			}
		}).execute();
	}

	@Override
	public void OnClick(View v)
	{
		super.OnClick(v);
		switch (v.getId())
		{
		case R.id.button_opinion:
			send();
			break;
		case R.id.image_opinion:
			startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
			break;
		}
	}

	/**
	 * Copies the picked image into the cache (the uploader reads a file, not a content address) and
	 * uploads it.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != PICK_IMAGE || resultCode != RESULT_OK)
			return;
		// A millisecond timestamp gives each pick its own cache file name.
		String name = System.currentTimeMillis() + ".jpg";
		image = new File(getCacheDir(), name);
		InputStream in = null;
		OutputStream out = null;
		try
		{
			in = getContentResolver().openInputStream(data.getData());
			out = new FileOutputStream(image);
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) != -1;)
				out.write(buffer, 0, n);
			// Closed here on success. On failure the catch closes whichever streams were opened
			// and skips a null one.
			in.close();
			out.close();
		} catch (Exception e)
		{
			closeQuietly(in);
			closeQuietly(out);
			Toast("图片读取失败");
			return;
		}
		// The file's path and its bare name are passed separately.
		new ImageUploadTemplete().start(this, image.getPath(), name, getPool(), this);
	}

	private static void closeQuietly(Closeable c)
	{
		if (c == null)
			return;
		try
		{
			c.close();
		} catch (Exception e)
		{
		}
	}

	/** No sending while the image uploads. */
	@Override
	public void showDialog()
	{
		button_opinion.setEnabled(false);
	}

	@Override
	public void hideDialog()
	{
	}

	@Override
	public void updateDialog(long transferredBytes, long totalBytes)
	{
	}

	/** Comes on the upload's own thread; shows the image and keeps its address once uploaded. */
	@Override
	public void onUpload(final boolean isSucc, final String imgUrl)
	{
		// Views may only be touched on the UI thread.
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				button_opinion.setEnabled(true);
				if (!isSucc)
				{
					Toast("图片上传失败");
					return;
				}
				imageUrl = imgUrl;
				// Shows the local cached copy rather than loading the uploaded address.
				BitmapCacheUtil.with(OpinionActivity.this).displayImageFile(image_opinion, image.getPath());
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_opinion);
		initview();
	}

}
