/*
 * Holds the app's process-wide state as public static fields that other classes read and write
 * directly: the Bluetooth target and reconnect addresses, OTA flags and devices, the play list
 * with its mode and position, countdown values and earbud battery levels. onCreate runs
 * BaseApplication's setup first, then stores the singleton, configures image loading, logging,
 * dialogs and activity tracking, and starts PlayService. Bluetooth connection events pass through
 * one BleEventCallbackManager to the callbacks registered with it. The three write callbacks are
 * plain instance slots that other code sets and reads through the accessors.
 */
package com.lanratec.fiitii.application;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.StrictMode;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.model.BleDevice;

import com.airoha.sdk.api.device.AirohaDevice;
import com.hss01248.dialog.MyActyManager;
import com.hss01248.dialog.StyledDialog;
import com.jieli.jl_bt_ota.util.BluetoothUtil;
import com.jieli.jl_bt_ota.util.JL_Log;
import com.lanratec.fiitii.base.BaseApplication;
import com.lanratec.fiitii.callback.BleEventCallback;
import com.lanratec.fiitii.callback.BleEventCallbackManager;
import com.lanratec.fiitii.callback.BleWriteBatteryCallback;
import com.lanratec.fiitii.callback.BleWriteQueryFirmwareVersionCallback;
import com.lanratec.fiitii.callback.BleWriteSoundEffectCallback;
import com.lanratec.fiitii.entity.model.MusicListModel;
import com.lanratec.fiitii.entity.model.PPLBleSession;
import com.lanratec.fiitii.enums.LockOperation;
import com.lanratec.fiitii.enums.PlayModeEnum;
import com.lanratec.fiitii.utils.PlayService;
import com.lanratec.fiitii.utils.img.ImageUtils;
import com.lanratec.fiitii.utils.img.glide.GlideLoadStrategy;
import com.sikefeng.mvpvmlib.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends BaseApplication {

    public static BluetoothDevice device;

    public static Boolean isDisconnect = false;
    public static Boolean stIsOTAStatus = false;
    public static BluetoothDevice stOTADevice;

    public static AirohaDevice MSOTADevice;
    public static String mTargetAddr;// 目标设备地址
    /**
     * isReConnectDevice matches a device only while this holds a well-formed Bluetooth address
     * equal to that device's address.
     */
    public static String mReconnectDevAddr;// 重连设备地址

    //蓝牙连接方式
    public static int connectWay = 0;

    //播放歌曲列表
    public static List<MusicListModel> mPlayList = new ArrayList<>();
    public static PlayModeEnum modeEnum = PlayModeEnum.LOOP;
    public static int playPostion = 0;
    public static String currentQueryMode = "01";
    public static String currentPlaySongName = "";
    public static boolean isFirstTimed = true;
    public static int selectTime = 0;//倒计时时间
    public static int currentDownTime = 0;//当前时间
    public static String customTime="";//用户自定义时间
    public static boolean isSDCardPlay = true;

    public static boolean VISIBLE_TITLE = false;
    public static String INDIRECT_URL = "";

    public static int HA2leftBattery;
    public static int HA2RightBattery;

    public static boolean IS_FROM_LOGIN = false;

    /**
     * Built when the class loads, with the battery-level operation and a null second argument, so
     * it exists before any activity runs.
     */
    public static PPLBleSession pplBleSession = PPLBleSession.getInstance(LockOperation.GET_BATTERY_LEVEL, null);

    private static MyApplication instance;

    /**
     * Fetched when the object is constructed, which is before BaseApplication.onCreate configures
     * the library in initBle.
     */
    private Ble<BleDevice> ble = Ble.getInstance();

    //正式需改成false
    private final boolean isDebug = false;

    /**
     * These three slots stay null until the matching setter is called, so each getter can return
     * null.
     */
    public BleWriteBatteryCallback bleWriteBatteryCallback;
    public BleWriteSoundEffectCallback bleWriteSoundEffectCallback;
    public BleWriteQueryFirmwareVersionCallback bleWriteQueryFirmwareVersionCallback;

    public void setBleWriteBatteryCallback(BleWriteBatteryCallback bleWriteBatteryCallback) {
        this.bleWriteBatteryCallback = bleWriteBatteryCallback;
    }

    public void setBleWriteSoundEffectCallback(BleWriteSoundEffectCallback bleWriteSoundEffectCallback) {
        this.bleWriteSoundEffectCallback = bleWriteSoundEffectCallback;
    }

    public BleWriteBatteryCallback getBleWriteBatteryCallback() {
        return bleWriteBatteryCallback;
    }

    public BleWriteSoundEffectCallback getBleWriteSoundEffectCallback() {
        return bleWriteSoundEffectCallback;
    }

    public void setBleWriteQueryFirmwareVersionCallback(BleWriteQueryFirmwareVersionCallback bleWriteQueryFirmwareVersionCallback) {
        this.bleWriteQueryFirmwareVersionCallback = bleWriteQueryFirmwareVersionCallback;
    }

    public BleWriteQueryFirmwareVersionCallback getBleWriteQueryFirmwareVersionCallback() {
        return bleWriteQueryFirmwareVersionCallback;
    }


    /**
     * Returns null until onCreate has assigned the instance.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Throws NullPointerException if called before onCreate, because getInstance() is still null
     * then.
     */
    public static Context getContext() {
        return getInstance().getApplicationContext();
    }

    @Override
    public void onCreate() {
        // The superclass runs first, so its context, locale, log and BLE setup are done before the
        // steps below.
        super.onCreate();
        instance = this;
        initConfig();
        Intent intent = new Intent(this, PlayService.class);
        // PlayService is started from here once per process start, using an explicit intent for
        // the class.
        startService(intent);
    }

    /**
     * Sets up image loading with the Glide strategy, turns response and library logging off, then
     * registers the dialog and activity hooks.
     */
    private void initConfig() {
        ImageUtils.getInstance().init(new GlideLoadStrategy());
        LogUtils.init(false);//发布时改为false
        LogUtils.setIsPrintResponseData(false);//发布时改为false
        LogUtils.setIsPrintResponseData(false);//发布时改为false
        registCallback();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // Replaces the process VM policy with one built from the builder as it stands at this
        // point.
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }
    }

    /**
     * StyledDialog gets the application context here; of the lifecycle hooks below, only the
     * resume hook does anything.
     */
    private void registCallback() {
        StyledDialog.init(this);
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Each resumed activity becomes the current one in MyActyManager, so it tracks the
                // activity that came to the foreground most recently.
                MyActyManager.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * Builds an intent with the given action and sends it as an ordinary broadcast. When name is
     * non-null it is cast to String, and a non-String key throws ClassCastException. For example,
     * name "dev" with a device value puts that device under the "dev" extra; a null name sends the
     * action with no extras.
     */
    private <K, V extends Parcelable> void broadcastUpdate(final String action, K name, V value) {
        final Intent intent = new Intent(action);
        if (name != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable((String) name, value);
            intent.putExtras(bundle);
        }
        sendBroadcast(intent);

    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Turns off JL_Log file saving and logging when this object is finalized.
        JL_Log.setIsSaveLogFile(null, false);
        JL_Log.setLog(false);
    }

    /**
     * 注册蓝牙事件状态回调
     */
    public void registerBleEventCallback(BleEventCallback cb) {
        // mCallbackManager is declared at the end of the class, but field initializers run during
        // construction, so it is set before any registration call.
        mCallbackManager.registerBleEventCallback(cb);
    }

    /**
     * 取消蓝牙事件状态回调
     */
    public void unregisterBleEventCallback(BleEventCallback cb) {
        mCallbackManager.unregisterBleEventCallback(cb);
    }

    /**
     * 处理蓝牙连接回调
     *
     * @param device 回调蓝牙设备
     * @param status 连接状态
     */
    public void handleBleConnection(BluetoothDevice device, int status) {
        // Logs the device details and status, then hands both to mCallbackManager unchanged.
        JL_Log.i("连接设备回调", "handleBleConnection >> device : " + BluetoothUtil.printBtDeviceInfo(device) + ", status : " + status);
        mCallbackManager.onBleConnection(device, status);
    }

    /**
     * 检测是重连设备
     */
    private boolean isReConnectDevice(BluetoothDevice device) {
        // checkBluetoothAddress returns false for null and accepts only the uppercase colon form,
        // such as "00:11:22:AA:BB:CC". After that the comparison with the device address is an
        // exact, case-sensitive string match.
        return device != null && BluetoothAdapter.checkBluetoothAddress(mReconnectDevAddr)
                && mReconnectDevAddr.equals(device.getAddress());
    }

    /**
     * 蓝牙事件状态回调管理器
     */
    private final BleEventCallbackManager mCallbackManager = new BleEventCallbackManager();
}
