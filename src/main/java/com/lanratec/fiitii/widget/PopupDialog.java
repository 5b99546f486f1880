/*
 * Inflates one layout and shows it in a PopupWindow that fills the whole window, with DIM_COLOR as
 * its background. getView finds children inside that layout, and dismiss closes the popup.
 */
package com.lanratec.fiitii.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

/**
 * Full-screen popup over a dimmed screen, showing the given layout. Back dismisses it.
 */
public class PopupDialog {

    private static final int DIM_COLOR = 0x99000000;

    private final View contentView;
    private final PopupWindow popupWindow;

    public PopupDialog(Context context, @LayoutRes int layoutResId) {
        contentView = LayoutInflater.from(context).inflate(layoutResId, null);
        // Passing true makes the popup focusable, so key events such as Back go to it rather than
        // to the screen beneath.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(DIM_COLOR));
        popupWindow.setOutsideTouchable(false);
    }

    /** parent only supplies the window to show over. */
    public void showAtLocation(View parent, int gravity) {
        // Zero offsets leave the position to gravity alone.
        popupWindow.showAtLocation(parent, gravity, 0, 0);
    }

    public View getView(@IdRes int viewId) {
        return contentView.findViewById(viewId);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
