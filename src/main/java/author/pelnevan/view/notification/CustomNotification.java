/*
 * Posts a system notification whose body is a custom layout filled with the given title and text,
 * and whose tap starts SplashActivity. customNotify configures a builder, replaces the built
 * notification's content view with its own RemoteViews, and posts it under the caller's id.
 * getDefalutIntent supplies the tap action.
 */
package author.pelnevan.view.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import author.pelnevan.shark.R;
import author.pelnevan.shark.activity.SplashActivity;

/**
 * 发送自定义布局的通知
 */
public class CustomNotification {

    // 获取默认的pendingIntent,点击后打开启动页
    private PendingIntent getDefalutIntent(Context context, int flags) {

        Intent intent = new Intent(context, SplashActivity.class);
        // ACTION_MAIN with CATEGORY_LAUNCHER makes the tap start SplashActivity the way a launcher
        // icon would.
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Every call uses request code 0 and an identical Intent, so the system matches one
        // existing PendingIntent, and FLAG_UPDATE_CURRENT keeps it. All notifications from this
        // class therefore share one tap action.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;

    }


    /**
     * 发布自定义布局的通知
     *
     * @param context
     * @param id
     * @param title
     * @param text
     */
    public void customNotify(Context context,int id, String title, String text) {
        Notification.Builder mBuilder = new Notification.Builder(context);
        mBuilder.setContentTitle(title) //设置通知栏标题
                .setContentText(text)
                .setContentIntent(getDefalutIntent(context, Notification.FLAG_AUTO_CANCEL)) //设置通知栏点击跳转
                .setWhen(System.currentTimeMillis()) //通知产生的时间，会在通知信息里显示，一般是系统获取到的时间
                .setPriority(Notification.PRIORITY_DEFAULT) //设置该通知优先级
                .setOngoing(false)//ture，设置他为一个正在进行的通知。他们通常是用来表示一个后台任务,用户积极参与(如播放音乐)或以某种方式正在等待,因此占用设备(如一个文件下载,同步操作,主动网络连接)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.drawable.icon);


        // The custom_view layout must contain views with the ids custom_title and custom_text,
        // because the next two lines fill them.
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.custom_view);

        rv.setTextViewText(R.id.custom_title,title);
        rv.setTextViewText(R.id.custom_text,text);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notification= mBuilder.build();
        // This is set after build(), so the custom layout replaces whatever content view the
        // builder produced.
        notification.contentView=rv;
        // OR-ing keeps the flags build() set and adds auto-cancel.
        notification.flags|=Notification.FLAG_AUTO_CANCEL; //点击后自动取消通知
        // Posting again with an id that is already shown replaces that notification instead of
        // adding a second one.
        manager.notify(id,notification);

    }
}
