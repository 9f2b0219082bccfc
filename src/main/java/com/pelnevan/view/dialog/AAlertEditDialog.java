/*
 * Turns the base AAlertDialog into a password prompt. It supplies an inflated edit layout, finds
 * its EditText and title, hides the base dialog's message and title views, and makes the dialog
 * non-cancelable.
 */
package com.pelnevan.view.dialog;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnevan.R;

import cry.dialog.AAlertDialog;

public class AAlertEditDialog extends AAlertDialog {
	public AAlertEditDialog(Context con) {
		super(con, LayoutInflater.from(con).inflate(R.layout.view_editdialog,
				null));
		ed = (EditText) getAddView().findViewById(R.id.edit_ed);
		// Combining the text class with the password variation masks the typed characters.
		ed.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		edit_title = (TextView) getAddView().findViewById(R.id.edit_title);

		getTextView().setVisibility(View.GONE);
		getTitleTextView().setVisibility(View.GONE);
		setCancelable(false);
		// The right button's text is colored white from resources.
		getRight().setTextColor(
				con.getResources().getColor(R.color.white));
	}

	public EditText getEd() {
		return ed;
	}

	public TextView getEdit_title() {
		return edit_title;
	}

	private EditText ed;
	private TextView edit_title;
}
