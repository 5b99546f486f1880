/*
 * Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), which no registry serves: a
 * WebView whose pages can call window.jsBridge.send(data); the message goes to the default
 * handler on the main thread, and its answer is passed to window.onJsBridgeResponse(data) if the
 * page defines it.
 */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

public class BridgeWebView extends WebView {

    private BridgeHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setWebViewClient(new BridgeWebViewClient(this));
        addJavascriptInterface(new JsInterface(this), "jsBridge");
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    private void dispatch(String data) {
        defaultHandler.handler(data, new CallBackFunction() {
            @Override
            public void onCallBack(String answer) {
                evaluateJavascript("window.onJsBridgeResponse && window.onJsBridgeResponse("
                        + JSONObject.quote(answer == null ? "" : answer) + ")", null);
            }
        });
    }

    /** The object pages see as window.jsBridge; its calls arrive on a WebView thread. */
    public static final class JsInterface {

        private final BridgeWebView view;

        JsInterface(BridgeWebView view) {
            this.view = view;
        }

        @JavascriptInterface
        public void send(final String data) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.dispatch(data);
                }
            });
        }
    }
}
