package com.pelnevan.shark;

import android.app.Activity;

/**
 * A one-shot hook. It runs when an activity of exactly this class resumes, and is then discarded.
 */
public abstract class ActivityLoadInterface {

    private Class<? extends Activity> activityClass;
    public ActivityLoadInterface(Class<? extends  Activity> activityClass) {
        this.activityClass = activityClass;

    }

    public Class getActivityClass() {
        return activityClass;
    }

    public void onActivityResumed(Activity activity) {
    }
}
