/*
 * Tracks live activities through lifecycle callbacks and drives the lock checks. Each created
 * activity is recorded by class name and becomes the top activity; each resume runs CheckLocus,
 * then fires and discards any matching one-shot ActivityLoadInterface hooks added through
 * addActivityInterface. It also holds shared services: a lazily built ViewController whose cancel
 * ends the process, a static RunnableManager, two thread pools, a message map and an event sender.
 * The screen on/off receiver is registered only from CheckLocus, on the first look at the main
 * screen.
 */
package com.pelnevan.shark;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import com.pelnevan.controller.PushInitializer;
import com.pelnevan.controller.f.LogUtil;
import com.pelnevan.controller.f.UserManager;
import com.pelnevan.controller.view_controller.ViewController;
import com.pelnevan.model.event.event.SharkEvent;
import com.pelnevan.model.runnable.base.RunnableManager;
import com.pelnevan.shark.activity.MainActivity;
import com.pelnevan.shark.activity.ProductDetailsActivity;
import com.pelnevan.shark.activity.SplashActivity;
import com.pelnevan.shark.boradcastrecever.LockBoradCastReceiver;
import com.pelnevan.shark.service.SharkService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SharkApplocation extends Application {

    public static RunnableManager manager = null;
    Activity topActivity = null;

    /**
     * Each step sits in its own try block, so a failure in one doesn't skip the later steps.
     * Splash screens return before any check.
     */
    public void CheckLocus(Activity activity) {
        try {
            if (activity.getClass() == SplashActivity.class) {
                // 不显示，截获
                return;
            }
        } catch (Exception e) {
        }
        try {
            // The lock dialog check is skipped while a ProductDetailsActivity is recorded in the
            // map.
            if (getActivity(ProductDetailsActivity.class) == null)
                getControl().checkLocusDialog(activity, activity.getClass().getName(), getControl());
        } catch (Exception e) {
        }
        try {
            // The check result is read before restStart runs; a true result sends event 5.
            boolean result = getControl().check(activity);
            getControl().getLocustatus().restStart();
            if (result) getSharkEvent().sendEvent(5);
        } catch (Exception e) {
        }
        try {
            MainActivity mainActivity = getActivity(MainActivity.class);
            // While MainActivity's first-look flag is false, the status advances with nextStart
            // and is checked again. The flag is then set so later resumes skip this block, and the
            // screen receiver is registered.
            if (!MainActivity.isFirst_look()) {
                getControl().getLocustatus().nextStart();
                getControl().check(activity);
                MainActivity.setFirst_look(true);
                initRecver();
            }
        } catch (Exception e) {
        }
    }

    public void addActivityInterface(ActivityLoadInterface activityLoadInterface) {
        this.activityLoadInterface.add(activityLoadInterface);
    }

    public void clearUser(Context context) {
        new UserManager(context).removeUser();
        setDia(null);
        try {
            getSharkEvent().sendEvent(3);
        } catch (Exception e) {
        }

    }

    /**
     * Ends every recorded activity: each non-null entry is finished and removed through the
     * iterator, which is the only way to remove entries inside this loop without a
     * ConcurrentModificationException. The controller is dropped, so the next getControl builds a
     * new one.
     */
    public SharkApplocation exit() {
        try {
            viewController = null;
        } catch (Exception e) {
        }
        try {
            Iterator<Map.Entry<String, Activity>> iterator = activityMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Activity> en = iterator.next();
                try {
                    Activity activity = en.getValue();
                    if (activity != null) {
                        activity.finish();
                        iterator.remove();
                    }
                } catch (Exception e) {
                }

            }
        } catch (Exception e) {
            LogUtil.e(SharkApplocation.class, e.toString());
        }
        LogUtil.i(SharkApplocation.class, "call shark exit");
        return this;
    }

    /**
     * Returns the instance stored under the class's exact name, or null if none is recorded;
     * subclasses are stored under their own names and are not found here.
     */
    public <T> T getActivity(Class<T> type) {
        return getActivityForName(type.getName());
    }

    public List<ActivityLoadInterface> getActivityLoadInterfaces() {
        return activityLoadInterface;
    }

    private <T> T getActivityForName(String className) {
        return (T) getActivityMap().get(className);
    }

    public LinkedHashMap<String, Activity> getActivityMap() {
        return activityMap;
    }

    public ThreadPoolExecutor getActivityPool() {
        return activityPool;
    }

    /**
     * Builds the controller lazily; cancelling its dialog finishes all activities through exit and
     * then ends the process with System.exit(0).
     */
    public ViewController getControl() {
        if (viewController == null) {
            DialogInterface.OnCancelListener listener = new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface di) {
                    exit();
                    System.exit(0);

                }

            };

            viewController = new ViewController();
            viewController.setCancelListener(listener);
        }
        return viewController;
    }

    public HashMap<String, Object> getMessagePool() {
        return messagePool;
    }

    public ThreadPoolExecutor getPool() {
        return pool;
    }

    /**
     * Static lazy singleton shared by all requests; the context is used only by the first call,
     * the one that creates it.
     */
    public static RunnableManager getManager(Context context) {
        if (manager == null) {
            manager = new RunnableManager(context);
        }
        return manager;
    }

    public SharkEvent getSharkEvent() {
        return sharkEvent;
    }

    public SharkService getSharkService() {
        return sharkService;
    }

    public Activity getTopActivity() {
        return topActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initActivityListener();
        // 初始化推送
        PushInitializer pushInitializer = new PushInitializer();
        pushInitializer.initYouMengPush(this);
    }

    /**
     * Passing null, as clearUser does, makes the next getControl build a fresh controller.
     */
    public SharkApplocation setDia(ViewController controller) {
        viewController = controller;
        return this;
    }

    public void setSharkService(SharkService sharkService) {
        this.sharkService = sharkService;
    }

    private void initActivityListener() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Keyed by class name, so a second instance of the same class replaces the first
                // in the map.
                getActivityMap().put(activity.getClass().getName(), activity);
                topActivity = activity;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                try {
                    getActivityMap().remove(activity.getClass().getName());
                } catch (Exception e) {
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = activity;
                if (activity == topActivity) {
                    CheckLocus(topActivity);
                }
                WhileIs(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // backStart is called on the status only when isAppOnForeground reports false.
                if (!getControl().isAppOnForeground(SharkApplocation.this)) {
                    getControl().getLocustatus().backStart();
                }
            }
        });
    }

    /**
     * Registers for screen off and on and keeps the receiver so unregisterRecver can remove it;
     * each call replaces the stored reference.
     */
    private void initRecver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        lockBoradCastReceiver = new LockBoradCastReceiver();
        registerReceiver(lockBoradCastReceiver, intentFilter);
    }


    public void unregisterRecver() {
        unregisterReceiver(lockBoradCastReceiver);
    }

    /**
     * Walks the hooks with the iterator so that matched ones can be removed during the loop. A
     * hook fires only if the activity's class equals its class exactly; it then gets
     * onActivityResumed and is removed, so it runs once. An exception stops the walk and leaves
     * the remaining hooks in place.
     */
    final void WhileIs(Activity activity) {
        try {
            for (Iterator<ActivityLoadInterface> it = activityLoadInterface.iterator(); it.hasNext(); ) {
                ActivityLoadInterface ali = it.next();
                if (activity.getClass() == ali.getActivityClass()) {
                    ali.onActivityResumed(activity);
                    it.remove();
                }
            }
        } catch (Exception e) {
        }

    }

    private LinkedHashMap<String, Activity> activityMap = new LinkedHashMap<String, Activity>();
    private ViewController viewController = null;
    private SharkEvent sharkEvent = new SharkEvent(this);
    /**
     * Null commands are dropped rather than passed on; every other command is logged by class name
     * and then executed.
     */
    private ThreadPoolExecutor pool = new ThreadPoolExecutor(4, 10, 3, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>()) {

        @Override
        public void execute(Runnable command) {
            if (command != null) {
                Log.i("ds", "pool command:" + command.getClass().getName());
                super.execute(command);
            }
        }

    };
    private ThreadPoolExecutor activityPool = new ThreadPoolExecutor(2, 100, 3, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    /**
     * Hooks waiting for their activity; WhileIs consumes and removes them.
     */
    List<ActivityLoadInterface> activityLoadInterface = new ArrayList<ActivityLoadInterface>();
    SharkService sharkService = null;
    HashMap<String, Object> messagePool = new HashMap<String, Object>();
    LockBoradCastReceiver lockBoradCastReceiver;
}
