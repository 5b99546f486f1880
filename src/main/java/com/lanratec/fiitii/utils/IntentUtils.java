package com.lanratec.fiitii.utils;

import android.content.Context;
import android.content.Intent;

import com.lanratec.fiitii.ui.WebActivity;

public class IntentUtils {

    /**
     * Opens WebActivity on url (a file:///android_asset page or a web address) with title in
     * its toolbar; WebActivity reads the extras "url_path" and "title".
     */
    public static void startLocalWebActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url_path", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
