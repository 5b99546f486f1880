/*
 * Callback for a permission request: onGranted on success, onDenied with the refused names.
 */
package com.lanratec.fiitii.permission;

import java.util.List;

public interface PermissionListener {

    void onGranted();

    void onDenied(List<String> deniedList);
}
