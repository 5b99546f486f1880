/*
 * Stand-in for the mvpvmlib library (com.sikefeng.mvpvmlib), which no registry serves.
 * The view side of a presenter: the screen it works for.
 */
package com.sikefeng.mvpvmlib.base;

import android.app.Activity;

public interface IRBaseView {

    Activity getActivity();
}
