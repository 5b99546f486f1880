/*
 * Stand-in for the Tencent open SDK (com.tencent.tauth), a sign-in service which no registry
 * serves: it only records whether the user has granted the SDK's privacy permission.
 */
package com.tencent.tauth;

public class Tencent {

    private static boolean permissionGranted;

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }
}
