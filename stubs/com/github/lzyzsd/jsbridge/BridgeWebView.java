/*
 * Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), which no registry serves: a
 * real WebView that keeps its links inside itself and holds the handler for its pages' messages.
 */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class BridgeWebView extends WebView {

    private BridgeHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }
}
