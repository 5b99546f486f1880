/*
 * Stand-in for the Airoha device SDK (vendor AAR), which no registry serves:
 * the answer to a device request.
 */
package com.airoha.sdk.api.control;

import com.airoha.sdk.api.message.AirohaBaseMsg;
import com.airoha.sdk.api.utils.AirohaStatusCode;

public interface AirohaDeviceListener {

    void onRead(AirohaStatusCode code, AirohaBaseMsg msg);

    void onChanged(AirohaStatusCode code, AirohaBaseMsg msg);
}
