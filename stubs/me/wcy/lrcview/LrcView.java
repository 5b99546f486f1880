/*
 * Stand-in for the LrcView library (me.wcy.lrcview), which no registry serves: the lyrics view.
 * The app only declares a field of this type and never loads lyrics into it, so it is a plain
 * view here.
 */
package me.wcy.lrcview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LrcView extends View {

    public LrcView(Context context) {
        super(context);
    }

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
