/*
 * Stand-in for the AopArms library (cn.com.superLei:aop-arms), which no registry serves: the
 * entry point the app calls at start-up. The real library weaves its annotations with AspectJ;
 * this build has no weaving, so the annotations in annotation/ are inert markers.
 */
package cn.com.superLei.aoparms;

import android.content.Context;

public class AopArms {

    private static Context sContext;

    /** Keeps the application context, as the library's aspects would use it. */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }
}
