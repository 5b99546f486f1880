/*
 * Puts AddDeviceGuideActivity.toAddDevice behind four location and storage permissions.
 * toAddDeviceWithPermissionCheck calls toAddDevice at once when all are held. Otherwise it hands a
 * request object to the activity's rationale method, or asks the system directly with request code
 * 0. onRequestPermissionsResult, fed by the activity, sends the outcome to toAddDevice,
 * onPermissionsNeverAskAgain or onPermissionsDenied.
 */
package com.lanratec.fiitii;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AddDeviceGuideActivityPermissionsDispatcher {

  /**
   * Results carrying any other request code fall to the default branch and are ignored.
   */
  private static final int REQUEST_TOADDDEVICE = 0;

  private static final String[] PERMISSION_TOADDDEVICE = new String[] {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private AddDeviceGuideActivityPermissionsDispatcher() {
  }

  static void toAddDeviceWithPermissionCheck(AddDeviceGuideActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TOADDDEVICE)) {
      target.toAddDevice();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TOADDDEVICE)) {
        target.showRationaleForPermission(new AddDeviceGuideActivityToAddDevicePermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_TOADDDEVICE, REQUEST_TOADDDEVICE);
      }
    }
  }

  static void onRequestPermissionsResult(AddDeviceGuideActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TOADDDEVICE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.toAddDevice();
      } else {
        // After a refusal, no rationale means the system will not ask again, which goes to
        // onPermissionsNeverAskAgain; otherwise it is a plain denial.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TOADDDEVICE)) {
          target.onPermissionsNeverAskAgain();
        } else {
          target.onPermissionsDenied();
        }
      }
      break;
      default:
      break;
    }
  }

  private static final class AddDeviceGuideActivityToAddDevicePermissionRequest implements PermissionRequest {

    /**
     * A weak reference keeps a pending request from holding a destroyed activity; proceed and
     * cancel do nothing once it has been collected.
     */
    private final WeakReference<AddDeviceGuideActivity> weakTarget;

    private AddDeviceGuideActivityToAddDevicePermissionRequest(AddDeviceGuideActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      AddDeviceGuideActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_TOADDDEVICE, REQUEST_TOADDDEVICE);
    }

    @Override
    public void cancel() {
      AddDeviceGuideActivity target = weakTarget.get();
      if (target == null) return;
      target.onPermissionsDenied();
    }
  }
}
