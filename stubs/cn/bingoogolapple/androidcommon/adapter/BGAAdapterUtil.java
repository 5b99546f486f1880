/*
 * Stand-in for the BGAAdapter library (cn.bingoogolapple.androidcommon), which no registry serves:
 * the application object and dp-to-pixel conversion. The application is the one the app's own
 * BaseApplication records at start-up.
 */
package cn.bingoogolapple.androidcommon.adapter;

import android.app.Application;
import android.util.TypedValue;

import com.lanratec.fiitii.base.BaseApplication;

public class BGAAdapterUtil {

    public static Application getApp() {
        return (Application) BaseApplication.getApplication();
    }

    public static int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                getApp().getResources().getDisplayMetrics());
    }
}
