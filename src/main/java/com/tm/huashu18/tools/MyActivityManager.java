package com.tm.huashu18.tools;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Keeps the activity in front (set by MApplication's lifecycle callbacks), weakly held.
 */
public class MyActivityManager {
    private static final MyActivityManager instance = new MyActivityManager();
    /**
     * Weak so a finished activity can still be collected; get then returns null.
     */
    private WeakReference<Activity> current;

    public static MyActivityManager getInstance() {
        return instance;
    }

    public Activity getCurrentActivity() {
        // Also null before the first setCurrentActivity.
        return current == null ? null : current.get();
    }

    public void setCurrentActivity(Activity activity) {
        current = new WeakReference<>(activity);
    }
}
