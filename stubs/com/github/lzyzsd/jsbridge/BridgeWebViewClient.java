/*
 * Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), which no registry serves: the
 * client of a BridgeWebView, which keeps http(s) and file links inside the view.
 */
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {

    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://")) {
            webView.loadUrl(url);
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
