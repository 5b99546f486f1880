/*
 * Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), which no registry serves:
 * the handler for messages nothing else claims.
 */
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
}
