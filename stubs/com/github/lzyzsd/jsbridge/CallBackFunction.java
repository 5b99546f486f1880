/*
 * Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), which no registry serves: the
 * answer a BridgeHandler sends back to the page.
 */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {

    void onCallBack(String data);
}
