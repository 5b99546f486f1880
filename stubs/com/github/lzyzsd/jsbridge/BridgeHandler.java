/*
 * Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), which no registry serves:
 * the handler a BridgeWebView is given for its pages' messages. The app's pages send none.
 */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
}
