/*
 * Keeps a static list of every loader dialog shown and not yet stopped. showLoading adds one
 * dialog to the list, and stopLoading dismisses them all and empties it. Each call to showLoading
 * stacks another dialog, and a single stopLoading closes every one. Both methods re-post
 * themselves to the main thread first, so the list is only touched there.
 */
package com.lanratec.fiitii.loader;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import com.lanratec.fiitii.utils.dimen.DimenUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

/**
 * Modal loading indicator: a borderless dialog holding the indicator LoaderCreator makes. Both
 * calls may come from any thread; the work is done on the main thread.
 */
public class PeachLoader {

    /**
     * Divisor of the screen width for the square dialog: a 1080 px wide screen gives 1080 / 8 =
     * 135 px per side.
     */
    private static final int LOADER_SIZE_SCALE = 8;

    /**
     * Indicator name handed to LoaderCreator.create.
     */
    private static final String DEFAULT_LOADER = "BallSpinFadeLoaderIndicator";

    /**
     * Read and changed only on the main thread, which is why both public methods hop there before
     * touching it.
     */
    private static final ArrayList<Dialog> LOADERS = new ArrayList<>();

    /**
     * Bound to the main looper, so posted runnables run on the UI thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * A dialog needs an activity window, so nothing is shown for a context that is not (or does
     * not wrap) a live activity.
     */
    public static void showLoading(final Context context) {
        // Off the main thread the call is posted and returns at once; the dialog appears later, in
        // post order, relative to a posted stopLoading.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    showLoading(context);
                }
            });
            return;
        }
        final Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside taps do not dismiss it; the back key still can, because the dialog is left
        // cancelable.
        dialog.setCanceledOnTouchOutside(false);
        final AVLoadingIndicatorView avLoadingIndicatorView = LoaderCreator.create(DEFAULT_LOADER, activity);
        dialog.setContentView(avLoadingIndicatorView);

        final int size = DimenUtil.getScreenWidth() / LOADER_SIZE_SCALE;
        final Window window = dialog.getWindow();
        // With no window the dialog still shows, but at its default size and background.
        if (window != null) {
            // A transparent background leaves only the indicator visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = size;
            lp.height = size;
            window.setAttributes(lp);
        }
        // Recorded before show so a later stopLoading finds it.
        LOADERS.add(dialog);
        dialog.show();
    }

    public static void stopLoading() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    stopLoading();
                }
            });
            return;
        }
        // Dialogs already hidden, for example cancelled with back, are skipped.
        for (Dialog dialog : LOADERS) {
            final Activity owner = dialog.getOwnerActivity();
            // A destroyed activity has already taken its windows down.
            if (dialog.isShowing() && (owner == null || !owner.isDestroyed())) {
                dialog.dismiss();
            }
        }
        // Cleared whether or not each dialog was dismissed, so no dialog is handled twice.
        LOADERS.clear();
    }

    /**
     * Walks down the wrapper chain, so a themed wrapper around an activity still yields the
     * activity; an application context ends on a non-wrapper base and gives null.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
