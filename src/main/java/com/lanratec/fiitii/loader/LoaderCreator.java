/*
 * Builds AVLoadingIndicatorView instances whose indicator is picked by a type string. The
 * indicator class is loaded reflectively from that string, and one Indicator per type is cached in
 * a weak-keyed map so that later views of the same type reuse it.
 */
package com.lanratec.fiitii.loader;

import android.content.Context;

import com.wang.avi.AVLoadingIndicatorView;
import com.wang.avi.Indicator;

import java.util.WeakHashMap;

public class LoaderCreator {

    /**
     * Keys are held weakly, so an entry can disappear once its string key is no longer reachable
     * elsewhere; create then resolves the indicator again.
     */
    private static final WeakHashMap<String, Indicator> LOADING_MAP = new WeakHashMap<>();

    static AVLoadingIndicatorView create(String type, Context context) {
        final AVLoadingIndicatorView avLoadingIndicatorView = new AVLoadingIndicatorView(context);

        // A lookup that failed stored null, so an unresolvable type name goes through reflection
        // again on each call.
        if (LOADING_MAP.get(type) == null) {
            final Indicator indicator = getIndicator(type);
            LOADING_MAP.put(type, indicator);
        }
        avLoadingIndicatorView.setIndicator(LOADING_MAP.get(type));

        return avLoadingIndicatorView;
    }

    private static Indicator getIndicator(String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        final StringBuilder drawableClassName = new StringBuilder();
        // Short names are resolved against the library's indicators package
        if (!name.contains(".")) {
            final String defaultPackageName = AVLoadingIndicatorView.class.getPackage().getName();
            drawableClassName.append(defaultPackageName)
                    .append(".indicators")
                    .append(".");
        }
        // A short name "Foo" becomes "com.wang.avi.indicators.Foo"; a dotted name is taken as the
        // full class name unchanged.
        drawableClassName.append(name);

        try {
            final Class<?> drawableClass = Class.forName(drawableClassName.toString());
            // The class needs a no-argument constructor; any failure here, including a class that
            // is not an Indicator, is printed and yields null.
            return (Indicator) drawableClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
