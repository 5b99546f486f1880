/*
 * Dialog with a theme and content layout fixed at construction that stays open when the user
 * touches outside it.
 */
package com.lanratec.fiitii.widget;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {

    private int layoutResId;

    public BaseDialog(Context context, int style, int layoutResId) {
        super(context, style);
        setContentView(layoutResId);
        this.layoutResId = layoutResId;
        setCanceledOnTouchOutside(false);
    }

}
