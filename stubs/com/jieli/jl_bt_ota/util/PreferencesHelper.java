/*
 * Stand-in for the JieLi OTA SDK (com.jieli.jl_bt_ota), a device SDK no registry serves: the
 * preferences file that holds its settings (such as "use_custom_reconnect_way").
 */
package com.jieli.jl_bt_ota.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesHelper {

    private static final String NAME = "jl_ota_settings";

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
