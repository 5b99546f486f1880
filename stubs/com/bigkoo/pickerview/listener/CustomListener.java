/*
 * Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves:
 * called with the inflated custom layout so the caller can wire its buttons.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);
}
