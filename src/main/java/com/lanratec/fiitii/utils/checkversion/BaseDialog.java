package com.lanratec.fiitii.utils.checkversion;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {

    private int layoutResId;

    public BaseDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        setContentView(layoutResId);

        // -1 is MATCH_PARENT, so the dialog fills the window in both directions.
        getWindow().setLayout(-1, -1);
        this.layoutResId = layoutResId;

        // A tap outside does not dismiss it.
        setCanceledOnTouchOutside(false);
    }

}
