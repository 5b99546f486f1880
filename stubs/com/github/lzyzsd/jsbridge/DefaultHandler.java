/*
 * Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), which no registry serves: the
 * handler for messages nothing else claims. It logs the message and answers with no data.
 */
package com.github.lzyzsd.jsbridge;

import android.util.Log;

public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        Log.d("DefaultHandler", "unhandled bridge message: " + data);
        if (function != null) {
            function.onCallBack(null);
        }
    }
}
