/*
 * Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), which no registry serves:
 * handles a message a page sends to the app through BridgeWebView.
 */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
