/*
 * Handles clicks from the account settings screen and acts only on the exit button. Exit opens a
 * confirmation dialog. On confirm, it runs UserExitTemplete, and both its error and data callbacks
 * call exitUser, so the local logout happens whatever the request returns. exitUser removes the
 * push alias, clears the stored user through the application object and finishes the activity.
 * UserManager and UserExitTemplete are created on first use and kept in fields for later clicks.
 */
package author.pelnevan.model.event.event;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import author.pelnevan.R;
import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.entity.MsgObj;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.templete.UserExitTemplete;
import author.pelnevan.shark.SharkApplocation;
import author.pelnevan.shark.activity.AccountSettingActivity;

import com.umeng.message.PushAgent;

import cry.dialog.AAlertDialog;
import cry.dialog.AAlertDialog.OnClickListener;

import java.util.concurrent.ThreadPoolExecutor;

public class AccountSettingOnClick {
    Context con;
    UserManager userUtil;
    UserExitTemplete getUserExit;
    ThreadPoolExecutor pool;

    public AccountSettingOnClick(Context con, ThreadPoolExecutor pool) {
        this.con = con;
        this.pool = pool;
    }

    /**
     * The cast of the application context to SharkApplocation sits outside the try, so it throws
     * if the app's Application is another type; clearUser runs before finish.
     */
    final void exitUser(AccountSettingActivity act) {
        // Unregister the push alias; failures must not block logout
        try {
            // Created once on first exit and reused on later calls.
            if (userUtil == null)
                userUtil = new UserManager();
            PushAgent.getInstance(act.getApplicationContext()).removeAlias(userUtil.getUser().getExternal(), "EXTERNAL");
        } catch (Exception e) {
        }

        ((SharkApplocation) (act.getApplicationContext())).clearUser(act);
        act.finish();

    }

    /**
     * id is the clicked view's id; any id other than R.id.exit falls to default and does nothing.
     */
    public void OnClick(final AccountSettingActivity act, int id) {
        switch (id) {

            case R.id.exit:
                new AAlertDialog(act).setMessage("您确定要退出登录吗？").setLeftButton("取消", new OnClickListener() {
                    @Override
                    public void Click(View v, Dialog dialog) {
                        dialog.dismiss();
                    }
                }).setRightButton("确定", new OnClickListener() {
                    @Override
                    public void Click(View v, Dialog dialog) {
                        dialog.dismiss();
                        // Built once and reused; getTemplete takes the activity and callback, and
                        // execute starts the request.
                        if (getUserExit == null)
                            getUserExit = new UserExitTemplete();
                        getUserExit.getTemplete(act, new DataCallback<MsgObj>() {
                            @Override
                            public void error() {
                                // Logging out locally on error as well means a failed server call
                                // still ends the session on the device.
                                exitUser(act);
                            }

                            @Override
                            public void getData(MsgObj bean) {
                               exitUser(act);
                            }
                        }).execute();

                    }
                }).show();
                break;
            default:
                break;
        }
    }
}
