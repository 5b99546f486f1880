/*
 * Stand-in for the Airoha device SDK (vendor AAR), which no registry serves:
 * a message from the device, wrapping its content.
 */
package com.airoha.sdk.api.message;

public class AirohaBaseMsg {

    private final Object msgContent;

    public AirohaBaseMsg(Object msgContent) {
        this.msgContent = msgContent;
    }

    public Object getMsgContent() {
        return msgContent;
    }
}
