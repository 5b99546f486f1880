/*
 * Stand-in for the JieLi OTA SDK (com.jieli.jl_bt_ota), a device SDK no registry serves: its log
 * helper. Lines go to Logcat while setLog(true) is on, and are appended to jl_log.txt in the app's
 * files folder while setIsSaveLogFile(context, true) is on.
 */
package com.jieli.jl_bt_ota.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class JL_Log {

    private static boolean isLog;
    private static File logFile;

    public static void setLog(boolean log) {
        isLog = log;
    }

    public static void setIsSaveLogFile(Context context, boolean isSave) {
        logFile = isSave && context != null ? new File(context.getFilesDir(), "jl_log.txt") : null;
    }

    public static void i(String tag, String msg) {
        if (isLog) {
            Log.i(tag, msg);
        }
        File file = logFile;
        if (file == null) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(time + " " + tag + ": " + msg + "\n");
        } catch (IOException e) {
            Log.w("JL_Log", "cannot write " + file, e);
        }
    }
}
