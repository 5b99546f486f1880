/*
 * Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves:
 * the settings a TimePickerBuilder collects for its TimePickerView.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {

    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public CustomListener customListener;
    public int layoutRes;

    /** Which of year, month, day, hour, minute, second get a wheel. */
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};
    public boolean isCenterLabel = true;

    public String textContentConfirm = "OK";
    public String textContentCancel = "Cancel";

    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    public int textColorOut = Color.GRAY;
    public int textColorCenter = Color.BLACK;
    public int dividerColor = Color.LTGRAY;
    public int bgColorWheel = Color.WHITE;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
