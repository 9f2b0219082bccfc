/*
 * Password-entry variant of AAlertDialog that inflates a layout holding an input field and its own
 * title. It hides the base dialog's message and title text, and exposes both new views through
 * getters for the caller to fill and read.
 */
package author.pelnevan.view.dialog;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import author.pelnevan.R;
import cry.dialog.AAlertDialog;

public class AAlertEditDialog extends AAlertDialog {
    private EditText ed;
    private TextView edit_title;

    public AAlertEditDialog(Context context) {
        super(context, LayoutInflater.from(context).inflate(R.layout.alertdialog, null));
        ed = (EditText) getAddedView().findViewById(R.id.edit_input);
        edit_title = (TextView) getAddedView().findViewById(R.id.edit_title);
        // Typed characters are masked as a password.
        ed.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        getTextView().setVisibility(View.GONE);
        getTitleTextView().setVisibility(View.GONE);
        // The back key and outside taps do not cancel this dialog.
        setCancelable(false);
        getRight().setTextColor(context.getResources().getColor(R.color.orange));

    }
    public EditText getEd() {
        return ed;
    }
    public TextView getEdit_title() {
        return edit_title;
    }
}
