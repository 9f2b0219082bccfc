package author.pelnevan.controller.command;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cry.dialog.AAlertDialog;

/**
 * The hotline dialog's "call" button: closes the dialog and dials the number straight away
 * (ACTION_CALL, which needs the CALL_PHONE permission).
 */
class DialHotlineListener implements AAlertDialog.OnClickListener
{
	final CallHotlineCommand owner;

	final String hotline;

	DialHotlineListener(CallHotlineCommand owner, String hotline)
	{
		this.owner = owner;
		this.hotline = hotline;
	}

	@Override
	public void Click(View v, Dialog d)
	{
		d.dismiss();
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + hotline));
		owner.activity.startActivity(intent);
	}
}
