package author.pelnevan.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import author.pelnevan.R;
import author.pelnevan.controller.dialog.LocusController;
import author.pelnevan.controller.util.LocusSettings;

import cry.dialog.AAlertDialog;

public class LocusPromptDialog extends Dialog {
	public LocusPromptDialog(final Context context,final LocusController control) {
		super(context, R.style.dialog);
		// The dialog cannot be cancelled, so the user must choose skip or open.
		setCancelable(false);
		View base=LayoutInflater.from(context).inflate(R.layout.f_2_locus_prompt, null);
		setContentView(base);
		Button buttonskip=(Button)base.findViewById(R.id.button_set_skip);
		Button buttonopen=(Button)base.findViewById(R.id.button_set_open);
		buttonskip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				new AAlertDialog(context)
				.setTitle("提示")
				.setMessage("手势密码可以保护你的账户安全，确定跳过？")
				.setLeftButton("跳过", new AAlertDialog.OnClickListener() {
					@Override
					public void Click(View view, Dialog dialog) {
						try {
							// The skip flag is saved before both the confirmation dialog and this
							// prompt close.
							new LocusSettings(context).setSkip(true);
							dialog.dismiss();
							dismiss();
						} catch (Exception e) {}
					}
				})
				.setRightButton("取消", new AAlertDialog.OnClickListener() {
					@Override
					public void Click(View view, Dialog dialog) {
						try {
							dialog.dismiss();
						} catch (Exception e) {}
					}
				})
				.show();
			}
		});
		buttonopen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					dismiss();
					// A null title makes initData throw on null.equals, which is caught, so the
					// set dialog keeps its default title.
					new LocusSetLocusPasswordDialog(context, null, control).show();
				} catch (Exception e) {}
			}
		});
	}
	@Override
	public void show() {
		super.show();
		try {
			    // super.show() runs first. If a set-password dialog is already showing, this
			    // prompt closes at once.
			    if(LocusSetLocusPasswordDialog.showed)dismiss();
		} catch (Exception e) {}
	}
}
