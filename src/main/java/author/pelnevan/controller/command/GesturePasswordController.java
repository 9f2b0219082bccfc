/*
 * Drives the gesture-lock settings screen. execute() reads the saved open state, binds the switch
 * and the set-pattern row, syncs them and then attaches LockSwitchListener. gestureEnabled is the
 * shared flag that refreshSwitch mirrors into the checkbox and the row's visibility.
 * verifyPassword and showEditDialog wire PasswordVerifyCallback and the dialog buttons back to
 * this controller. Clicking the row requires a logged-in user and opens a LocusViewDialog, which
 * is recorded so closeDialog can dismiss it.
 */
package author.pelnevan.controller.command;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Toast;

import author.pelnevan.controller.util.LocusSettings;
import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.runnable.templete.LoginTemplete;
import author.pelnevan.shark.R;
import author.pelnevan.shark.activity.BaseActivity;
import author.pelnevan.view.dialog.AAlertEditDialog;
import author.pelnevan.view.dialog.LocusViewDialog;

import cry.dialog.AAlertDialog;

import java.util.ArrayList;

/**
 * 手势密码控制器。
 */
public class GesturePasswordController {
    UserManager userSession;
    BaseActivity activity;
    /**
     * This stays false until loadGestureState reads the saved value; refreshSwitch maps true to a
     * checked switch with a visible row.
     */
    boolean gestureEnabled = false;
    /**
     * LocusViewDialogs opened from OnClick are appended here so closeDialog can dismiss those
     * still showing.
     */
    ArrayList<Dialog> dialogs = new ArrayList<Dialog>();
    CheckBox gestureSwitch;
    RelativeLayout gestureLayout;
    LocusSettings gestureManager = null;

    public GesturePasswordController(Object activity) {
        this.activity = (BaseActivity) activity;
    }

    final void setSwitchListener() {
        this.gestureSwitch.setOnCheckedChangeListener(new LockSwitchListener(this));
    }

    /**
     * When disabling, a fresh LocusSettings writes a closed, skipped record with error time 4 and
     * an empty password, and the passed settings are also closed. When enabling, the passed
     * settings are opened and restStart is called on the activity's lock status. Both paths resync
     * the switch.
     */
    void applyGestureState(LocusSettings eLocusSettings, boolean onDisable) {
        if (onDisable) {//关闭手势密码
            new LocusSettings(this.activity)//关闭时将手势密码设置为空
                    .setOpen(false)
                    .setSkip(true)
                    .setErrorTime(4)
                    .resetPassWord("");
            eLocusSettings.setOpen(false);
            this.gestureEnabled = false;
            Toast.makeText(this.activity, "关闭手势密码成功", Toast.LENGTH_SHORT).show();
        } else {//如果开启，则显示手势密码
            eLocusSettings.setOpen(true);
            this.gestureEnabled = true;
            this.activity.getControl().getLocustatus().restStart();
        }
        this.gestureSwitch.setOnCheckedChangeListener(null);//先移除监听，刷新开关状态时不触发回调
        refreshSwitch();
        // A new LockSwitchListener is attached only after refreshSwitch has set the checkbox.
        setSwitchListener();
    }

    void verifyPassword(String newState, Dialog eDialog) {
        // The entered text goes to LoginTemplete with its loading dialog enabled, and
        // PasswordVerifyCallback receives the result together with eDialog.
        new LoginTemplete().getTemple(this.activity, newState, new PasswordVerifyCallback(this, eDialog)).setEnable_dialog(true).execute();
    }

    final void showEditDialog() {
        AAlertEditDialog dialog = new AAlertEditDialog(activity);
        dialog.setLeftButton("取消", new CancelLocusClickListener(this));
        // The confirm listener is given the dialog instance itself, while the cancel listener gets
        // only this controller.
        dialog.setRightButton("确定", new EditConfirmClickListener(this, dialog));
        dialog.show();
    }

    /**
     * bindViews must have run before this, otherwise gestureSwitch and gestureLayout are still
     * null.
     */
    final void refreshSwitch() {
        if (this.gestureEnabled) {
            this.gestureSwitch.setChecked(true);
            this.gestureLayout.setVisibility(View.VISIBLE);
        } else {
            this.gestureSwitch.setChecked(false);
            this.gestureLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化手势密码设置
     */
    private void loadGestureState() {
        try {
            // gestureManager keeps one instance, while the open flag is read through a second one.
            // If either throws, gestureEnabled keeps its previous value, which is false on first
            // use.
            this.gestureManager = new LocusSettings(this.activity);
            this.gestureEnabled = new LocusSettings(activity).getOpen();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定View
     */
    private void bindViews() {
        this.gestureSwitch = (CheckBox) this.activity.findViewById(R.id.checkBox1_gesture);
        this.gestureLayout = (RelativeLayout) this.activity.findViewById(R.id.layout_gesturepassword_setlocus);
    }

    /**
     * 按钮或者其它组件的点击事件
     * @param view
     */
    public void OnClick(View view) {
        try {
            // The user manager is created lazily on the first click and reused afterwards.
            if (this.userSession == null) {
                this.userSession = new UserManager();
            }
            // Without a logged-in user, an alert is shown and the click goes no further.
            // Exceptions in this check are swallowed, and the click is then handled as if the user
            // were logged in.
            if (this.userSession.getUser() == null) {
                new AAlertDialog(this.activity)
                        .setMessage("您还未登录")
                        .setButton("确定", null).show();
                return;
            }
        } catch (Exception e) {
        }
        switch (view.getId()) {
            case R.id.layout_gesturepassword_setlocus: {//设置手势密码
                LocusViewDialog eLocusViewDialog = new LocusViewDialog(this.activity);
                eLocusViewDialog.setVerificationListener(new VerificationListener(this));
                eLocusViewDialog.show();
                this.dialogs.add(eLocusViewDialog);//添加到关闭列表
                break;
            }
            default:
                break;
        }
    }

    /**
     * 关闭该页增加与此的Dialog
     */
    public void closeDialog() {
        try {
            // Each dismiss has its own try, so one failing dialog does not stop the rest from
            // being dismissed.
            for (int i = 0; i < dialogs.size(); i++) {
                Dialog eDialog = dialogs.get(i);
                if (eDialog != null) {
                    try {
                        if (eDialog.isShowing()) {
                            eDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The order matters: state, views, then switch sync. The listener is attached last so the
     * initial setChecked does not trigger it.
     */
    public Object execute() {
        loadGestureState();
        bindViews();
        refreshSwitch();
        setSwitchListener();
        return null;
    }

    public Object undo() {
        return null;
    }

    public Object redo() {
        return null;
    }
}
