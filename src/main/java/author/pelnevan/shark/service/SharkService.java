/*
 * A bound service that registers itself with the application when created, then reports creation
 * and destruction to an optional static lifecycle callback, and finally starts a
 * ClearAnnouncementTask. Binding clients get a SharkBinder whose getService returns this running
 * instance. Because the callback is static, it must be set through setSharkServiceCallBack before
 * the service is created, or the creation event is missed.
 */
package author.pelnevan.shark.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import author.pelnevan.controller.command.ClearAnnouncementTask;
import author.pelnevan.controller.lifecycle.ServiceLifecycle;
import author.pelnevan.shark.SharkApplocation;

public class SharkService extends Service {

    private static final String TAG = "SharkService";

    /**
     * Shared by every instance of the service. Null means no callback is told about creation or
     * destruction.
     */
    private static ServiceLifecycle sharkServiceCallBack = null;

    /**
     * Runs last in onCreate, after the application registration and the creation callback, so the
     * task starts only once both have been attempted.
     */
    private void onCreated() {
        new ClearAnnouncementTask(this).execute();
    }

    public static void setSharkServiceCallBack(ServiceLifecycle sharkServiceCallBack) {
        SharkService.sharkServiceCallBack = sharkServiceCallBack;
    }

    public class SharkBinder extends Binder {
        public SharkService getService() {
            return SharkService.this;
        }
    }

    public SharkApplocation getSharkApplication() {
        return (SharkApplocation) getApplicationContext();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new SharkBinder();
    }
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // If registration fails, the exception is printed and ignored; the callback and the
            // task still run.
            getSharkApplication().setSharkService(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(null != sharkServiceCallBack){
            sharkServiceCallBack.onServiceCreated();
        }
        onCreated();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(null != sharkServiceCallBack){
            sharkServiceCallBack.onServiceDestroy();
        }
        Log.i("ds","SharkServiceMainService onDestroy");
    }
    /**
     * onStart onStart()已过时，用onStartCommand()代替
     */
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

}
