/*
 * Stand-in for the DialogUtil library (com.hss01248.dialog), which no registry serves: a loading
 * dialog (a ProgressDialog) shown on the activity MyActyManager holds as current, and dismissed
 * again by dismissLoading(). Both may be called from any thread.
 */
package com.hss01248.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class StyledDialog {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static Context appContext;
    private static ProgressDialog loadingDialog;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static LoadingConfig buildLoading(CharSequence msg) {
        return new LoadingConfig(msg);
    }

    public static void dismissLoading() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    Activity owner = loadingDialog.getOwnerActivity();
                    if (loadingDialog.isShowing() && owner != null && !owner.isDestroyed()) {
                        loadingDialog.dismiss();
                    }
                    loadingDialog = null;
                }
            }
        });
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }

    /** What buildLoading returns; show() puts the dialog up. */
    public static class LoadingConfig {

        private final CharSequence msg;

        LoadingConfig(CharSequence msg) {
            this.msg = msg;
        }

        /** Does nothing when no live activity has been recorded in MyActyManager. */
        public void show() {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    Activity activity = MyActyManager.getInstance().getCurrentActivity();
                    if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                    if (loadingDialog != null && loadingDialog.isShowing()
                            && loadingDialog.getOwnerActivity() == activity) {
                        return;
                    }
                    dismissLoading();
                    loadingDialog = new ProgressDialog(activity);
                    loadingDialog.setOwnerActivity(activity);
                    loadingDialog.setIndeterminate(true);
                    loadingDialog.setCancelable(true);
                    loadingDialog.setCanceledOnTouchOutside(false);
                    if (!TextUtils.isEmpty(msg)) {
                        loadingDialog.setMessage(msg);
                    }
                    loadingDialog.show();
                }
            });
        }
    }
}
