/*
 * Stand-in for the DialogUtil library (com.hss01248.dialog), which no registry serves: remembers
 * the activity in front, which StyledDialog shows its dialogs on.
 */
package com.hss01248.dialog;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class MyActyManager {

    private static final MyActyManager INSTANCE = new MyActyManager();

    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public static MyActyManager getInstance() {
        return INSTANCE;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }
}
