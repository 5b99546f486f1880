/*
 * Stand-in for the XXPermissions library (com.hjq.permissions), which no registry serves: the
 * outcome of a permission request. onGranted gets the granted ones (all = nothing was denied),
 * onDenied the denied ones (never = the system will not ask again for at least one).
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}
