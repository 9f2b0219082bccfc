package author.pelnevan.controller.command;

import android.app.Activity;

import author.pelnevan.controller.util.TextFormatter;
import author.pelnevan.controller.util.UmengConfigHelper;

import cry.dialog.AAlertDialog;

public class CallHotlineCommand {
    Activity activity;

    public CallHotlineCommand(Activity activity) {
        this.activity = activity;
    }

    public Object execute() {
        try {
            // Any failure here or in parsing is caught and only printed, and then no dialog
            // appears.
            String umengHotline = new UmengConfigHelper().get(activity, "HotLine");
            // fall back to the bundled hotline string when no remote value is configured
            String hotLine = umengHotline.equals("") ? activity.getResources().getString(2131165333) : umengHotline;

            // The value must be all digits to parse. It stays text, so a leading zero is kept.
            Long.parseLong(hotLine);
            AAlertDialog dialog = new AAlertDialog(activity)
                    .setTitle(TextFormatter.FormatPhone(hotLine)).setLeftButton("取消", null).setRightButton("呼叫", new DialHotlineListener(this, hotLine));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Object undo() {
        return null;
    }

    public Object redo() {
        return null;
    }
}
