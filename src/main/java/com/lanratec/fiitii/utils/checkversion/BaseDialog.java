/*
 * A dialog base that sets the given layout under the given theme, fills the window and ignores
 * taps outside it.
 */
package com.lanratec.fiitii.utils.checkversion;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

public class BaseDialog extends Dialog {

    private int layoutResId;

    public BaseDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        setContentView(layoutResId);

        // The dialog fills the window in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.layoutResId = layoutResId;

        // Outside taps do not dismiss the dialog; the back key still cancels it by default.
        setCanceledOnTouchOutside(false);
    }

}
