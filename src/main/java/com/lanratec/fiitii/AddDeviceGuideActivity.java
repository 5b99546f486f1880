/*
 * Guides the user to pair an earphone and then add it. init registers with EventBus, publishes
 * itself through the static handle, and picks a Chinese or English guide image from the deviceType
 * extra and the stored Bluetooth name. The pair button opens the system Bluetooth settings. The
 * connect button goes through the permissions dispatcher, which leads to toAddDevice once the
 * permissions are granted, or after a never-ask-again refusal. toAddDevice needs GPS and a
 * network; with GPS off it shows a dialog whose settings button comes back through
 * onActivityResult to retry. A "bond_fail" event shows a popup that points to Bluetooth settings.
 */
package com.lanratec.fiitii;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jieli.jl_dialog.Jl_Dialog;
import com.lanratec.fiitii.core.BaseActivity;
import com.lanratec.fiitii.databinding.ActivityAddDeviceGuideBinding;
import com.lanratec.fiitii.entity.event.AddDeviceGuideEvent;
import com.lanratec.fiitii.utils.LoginUtil;
import com.lanratec.fiitii.utils.Network;
import com.lanratec.fiitii.utils.local.LanguageUtil;
import com.lanratec.fiitii.widget.PopupDialog;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.PermissionRequest;

/**
 * 添加设备引导页面
 */
public class AddDeviceGuideActivity extends BaseActivity<ActivityAddDeviceGuideBinding> implements View.OnClickListener {
    /**
     * Request code for the location settings screen; onActivityResult matches on it to call
     * toAddDevice again when the user returns, whatever the result code.
     */
    public static final int GPS_REQUEST_CODE = 1234;
    /**
     * Static handle set to the newest instance in init; onDestroy clears it if it is still this one.
     */
    public static AddDeviceGuideActivity addDeviceGuideActivity;
    private String isSystemConnectDeviceAddress = "";

    /**
     * Set in init and used by the popup and the network check, so it is null until init has run.
     */
    private Context mContext;
    /**
     * Built lazily in showNotifyGPSDialog and set back to null on each dismiss, so every new
     * showing builds a fresh dialog.
     */
    private Jl_Dialog notifyGpsDialog = null;

    /**
     * Runs on the main thread because it shows a popup; only the "bond_fail" type is acted on and
     * other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddDeviceGuideEvent event) {
        if ("bond_fail".equals(event.getType())) {
            showDisconnectTips();
        }
    }

    /**
     * Reuses a tip layout as a popup centred over the pair button: its text becomes the re-pair
     * tip, the ok button is relabelled to open Bluetooth settings, and cancel just dismisses.
     */
    private void showDisconnectTips() {
        PopupDialog comPopupDialog = new PopupDialog(mContext, R.layout.popup_fireware_success_tip);
        comPopupDialog.showAtLocation(getBinding().tvGoPair, Gravity.CENTER);
        TextView mDesc = (TextView) comPopupDialog.getView(R.id.tv_upgrading_desc);
        mDesc.setText(getResources().getString(R.string.repaied_tips));
        Button mButton1 = (Button) comPopupDialog.getView(R.id.btn_cancel);
        Button mButton2 = (Button) comPopupDialog.getView(R.id.btn_ok);
        mButton2.setText(getResources().getString(R.string.to_setting));
        mButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                comPopupDialog.dismiss();
            }
        });
        mButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                comPopupDialog.dismiss();
                startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS"));
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;
        // Registration must come before any bond_fail event can reach onMessageEvent; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        // The newest instance overwrites the handle; onDestroy clears it only while it still
        // points here, so destroying an older instance cannot wipe a newer one.
        addDeviceGuideActivity = this;
        String lang = LanguageUtil.getLocaleByType(LanguageUtil.getLanguageType(getActivity())).getLanguage().toUpperCase();
        // Only the presence of the deviceType extra is tested, not its value. When it is present,
        // the saved Bluetooth name picks the picture: two name markers share one image, a third
        // marker gets another, and any other name gets the remaining series image.
        if (getIntent().getStringExtra("deviceType") != null) {
            if (LoginUtil.getBlueName().contains("HiFiAir") || LoginUtil.getBlueName().contains("AirPro2")) {
                //当前连接设备为air类型设备
                if ("ZH".equals(lang)) {
                    getBinding().imvGuide.setBackground(getResources().getDrawable(R.drawable.ic_paried_tip_hifiair_cn));
                } else {
                    getBinding().imvGuide.setBackground(getResources().getDrawable(R.drawable.ic_paried_tip_hifiair_en));
                }
            } else if (LoginUtil.getBlueName().contains("HiFiFree")) {
                //当前连接设备为Free类型设备
                if ("ZH".equals(lang)) {
                    getBinding().imvGuide.setBackground(getResources().getDrawable(R.drawable.ic_paried_tip_hififree_cn));
                } else {
                    getBinding().imvGuide.setBackground(getResources().getDrawable(R.drawable.ic_paried_tip_hififree_en));
                }
            } else {
                //当前连接设备非air及free系列耳机
                if ("ZH".equals(lang)) {
                    getBinding().imvGuide.setBackground(getResources().getDrawable(R.drawable.ic_paried_tip_hidots_cn));
                } else {
                    getBinding().imvGuide.setBackground(getResources().getDrawable(R.drawable.ic_paried_tip_hidots_en));
                }
            }
        } else {
            //默认进入添加设备页面,未知耳机情况下
            if ("ZH".equals(lang)) {
                // Without the extra the device is unknown, so the generic guide image is shown.
                getBinding().imvGuide.setBackground(getResources().getDrawable(R.drawable.ic_paried_tip_fiitii_cn));
            } else {
                getBinding().imvGuide.setBackground(getResources().getDrawable(R.drawable.ic_paried_tip_fiitii_en));
            }
        }

        getBinding().imvBack.setOnClickListener(this);
        getBinding().tvGoPair.setOnClickListener(this);
        getBinding().tvToConnectDevice.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_device_guide;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.tv_go_pair:
                Intent intent = new Intent("android.settings.BLUETOOTH_SETTINGS");
                startActivity(intent);
                break;
            case R.id.tv_to_connect_device:
                // Goes through the dispatcher instead of calling toAddDevice directly, so the
                // location and storage permissions are checked or requested first.
                AddDeviceGuideActivity.this.checkPermissions();
                break;
            default:
                break;
        }
    }


    /**
     * The GPS provider is checked first (off shows the settings dialog), then the network
     * (unavailable shows a toast and stops). From API 31 the device list opens directly. Below
     * that it opens only when GPS is enabled, otherwise the Bluetooth permission message is shown.
     */
    public void toAddDevice() {
        if (checkGpsProviderEnable(getApplicationContext())) {
            if (!Network.isAvailable(mContext)) {
                toast(getResources().getString(R.string.network_failed));
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                Intent intent = new Intent(getActivity(), AddDeviceListActivity.class);
                startActivity(intent);
            } else {
                if (checkGpsProviderEnable(getApplicationContext())) {
                    Intent intent = new Intent(getActivity(), AddDeviceListActivity.class);
                    startActivity(intent);
                } else {
                    toast(getResources().getString(R.string.permission_fail_bluetooth));
                }
            }
        } else {
            showNotifyGPSDialog();
        }

    }


    public void checkPermissions() {
        // If all permissions are already held, toAddDevice runs at once; otherwise the dispatcher
        // shows the rationale or asks the system.
        AddDeviceGuideActivityPermissionsDispatcher.toAddDeviceWithPermissionCheck(this);
    }

    /**
     * Reached when permissions were refused and the system will not ask again; it still calls
     * toAddDevice, which then depends only on its GPS and network checks.
     */
    public void onPermissionsNeverAskAgain() {
        toAddDevice();
    }

    /**
     * No rationale is shown to the user: proceed at once re-issues the system permission request.
     */
    public void showRationaleForPermission(PermissionRequest request) {
        request.proceed();
    }


    /**
     * Shown when the user refuses but can still be asked later; the message is a fixed string, not
     * a resource.
     */
    public void onPermissionsDenied() {
        toast("权限被拒绝");
    }


    /**
     * Returns false for a null context; otherwise reports whether the GPS provider itself is
     * enabled, without looking at network location.
     */
    private Boolean checkGpsProviderEnable(Context context) {
        if (context == null) {
            return false;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Returning from location settings re-runs every toAddDevice check, so if GPS is still off the
     * dialog appears again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (GPS_REQUEST_CODE == requestCode) {
            toAddDevice();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results to the dispatcher, which acts only on its own request code.
        AddDeviceGuideActivityPermissionsDispatcher.onRequestPermissionsResult(AddDeviceGuideActivity.this, requestCode, grantResults);
    }


    /**
     * Returns early on a finishing or destroyed activity so no dialog is attached to a screen that
     * is going away.
     */
    private void showNotifyGPSDialog() {
        if (isDestroyed() || isFinishing()) return;
        if (null == notifyGpsDialog) {
            notifyGpsDialog = new Jl_Dialog.Builder()
                    .title(getString(R.string.tips))
                    .content(getString(R.string.open_gpg_tip))
                    .cancel(false)
                    .left(getString(R.string.cancel))
                    .leftColor(getResources().getColor(R.color.gray_text_444444))
                    .right(getString(R.string.to_setting))
                    .rightColor(getResources().getColor(R.color.red_FF688C))
                    .rightClickListener((v, tag) -> {
                        dismissNotifyGPSDialog();
                        Intent mIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // Started for result with GPS_REQUEST_CODE so onActivityResult can resume
                        // the flow when the user comes back.
                        startActivityForResult(mIntent, GPS_REQUEST_CODE);
                    })
                    .leftClickListener((v, tag) -> {
                        // Cancel only closes the dialog; the user stays on the guide.
                        dismissNotifyGPSDialog();
                    })
                    .build();
        }


        // The isShow check keeps a second tap on connect from showing the same dialog twice.
        if (null != notifyGpsDialog) {
            if (!notifyGpsDialog.isShow()) {
                notifyGpsDialog.show(getSupportFragmentManager(), "notify_gps_dialog");
            }
        }
    }

    /**
     * Dismisses only when the dialog is showing and the activity is not destroyed, but clears the
     * reference in both cases so the next call builds a new dialog.
     */
    private void dismissNotifyGPSDialog() {
        if (null != notifyGpsDialog) {
            if (notifyGpsDialog.isShow() && !isDestroyed()) {
                notifyGpsDialog.dismiss();
            }
            notifyGpsDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (addDeviceGuideActivity == this) {
            addDeviceGuideActivity = null;
        }
        dismissNotifyGPSDialog();
        // The isRegistered guard lets destroy run the same way whether or not registration took
        // place.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}
