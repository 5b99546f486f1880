/*
 * Sets up process-wide services when the app starts: it saves the application context, initializes
 * the AOP library, sets the share SDK permission flag, applies the saved language, configures
 * JL_Log and configures and creates the BLE library. When the configuration changes, it applies
 * the saved language again. Static accessors give other code the context and one shared Handler.
 */
package com.lanratec.fiitii.base;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Handler;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.BleLog;
import cn.com.heaton.blelibrary.ble.model.BleFactory;
import cn.com.heaton.blelibrary.ble.utils.UuidUtils;
import cn.com.superLei.aoparms.AopArms;

import com.jieli.jl_bt_ota.util.JL_Log;
import com.lanratec.fiitii.entity.model.BleRssiDevice;
import com.lanratec.fiitii.loader.PeachLoader;
import com.lanratec.fiitii.utils.local.LanguageUtil;
import com.tencent.tauth.Tencent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class BaseApplication extends Application {

    /**
     * Created when the class is initialized, on the thread that creates the application object, so
     * posted work runs on that thread's looper.
     */
    private static final Handler HANDLER = new Handler();

    private static BaseApplication mApplication;
    public static BluetoothGatt bluetoothGatt;

    private static Context mContext;

    private final boolean isDebug = false;

    public static Handler getHandler() {
        return HANDLER;
    }

    /**
     * Returns null until onCreate runs, and returns whatever setApplication stored last.
     */
    public static Context getApplication() {
        return mContext;
    }

    public static void setApplication(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate() {
        // Assigned first, so getApplication() returns a context during the rest of the setup.
        mContext = getApplicationContext();
        super.onCreate();
        // Must be set before initBle, which passes mApplication to Ble.create.
        mApplication = this;

        AopArms.init(this);

        preInitUMShareSDK();

        languageWork(mContext);

        initJLSDKLog();

        initBle();
    }

    /**
     * 初始化JL_SDK的日志系统
     */
    private void initJLSDKLog() {
        // isDebug is false, so JL_Log output is off; file saving is off as well.
        JL_Log.setLog(isDebug);
        JL_Log.setIsSaveLogFile(this, false);
    }

    private void languageWork(Context mContext) {
        // Reads the saved language type and applies it as the locale of the given context.
        LanguageUtil.setLocale(LanguageUtil.getLanguageType(this), mContext);
    }

    private void preInitUMShareSDK() {
        // Marks permission as granted for the Tencent SDK before any of its calls are made.
        Tencent.setIsPermissionGranted(true);
    }


    /**
     * Returns the timestamp of the APK's META-INF/MANIFEST.MF entry, formatted as year/month/day
     * hour:minute:second. Any exception, including a missing entry or an unreadable APK, leaves
     * the empty string.
     */
    private String getAppBuildTime() {
        String strBuildTime = "";
        try {
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(this.getPackageName(), 0);
            ZipFile zf = new ZipFile(appInfo.sourceDir);
            ZipEntry ze = zf.getEntry("META-INF/MANIFEST.MF");
            // ZipEntry.getTime() is already in milliseconds
            long time = ze.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat();
            sdf.applyPattern("yyyy/MM/dd HH:mm:ss");
            strBuildTime = sdf.format(new Date(time));
            zf.close();
        } catch (Exception ex) {
        }
        return strBuildTime;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The locale is applied again because a configuration change can reset it to the system
        // locale.
        languageWork(mContext);
    }

    public void showLoading() {
        PeachLoader.showLoading(this);
    }

    public void stopLoading() {
        PeachLoader.stopLoading();
    }

    private void initBle() {
        // Sets a 10-second connect timeout, up to 7 connections and 12-second scans, and skips
        // devices already reported. The service and the read/write characteristics are 16-bit IDs
        // expanded to 128-bit UUIDs; reads and writes share one characteristic.
        Ble.options()
                .setLogBleEnable(true)//设置是否输出打印蓝牙日志
                .setThrowBleException(true)//设置是否抛出蓝牙异常
                .setLogTAG("AndroidBLE")//设置全局蓝牙操作日志TAG
                .setAutoConnect(false)
                .setIgnoreRepeat(true)//设置是否过滤扫描到的设备(已经扫描到的不会再次扫描)
                .setConnectTimeout(10 * 1000)//设置连接超时时长
                .setMaxConnectNum(7)//最大连接数量
                .setScanPeriod(12 * 1000)//设置扫描时长
                .setUuidService(UUID.fromString(UuidUtils.uuid16To128("4714")))//设置全局的服务UUID
                .setUuidWriteCha(UUID.fromString(UuidUtils.uuid16To128("4b1a")))//设置全局的写特征UUID
                .setUuidReadCha(UUID.fromString(UuidUtils.uuid16To128("4b1a")))//设置全局的读特征UUID
                .setFactory(new BleFactory<BleRssiDevice>() {//自定义BleDevice需要继承BleDevice并设置自定义Factory
                    @Override
                    public BleRssiDevice create(String address, String name) {
                        // Makes every scanned device a BleRssiDevice, built from its address and
                        // name.
                        return new BleRssiDevice(address, name);
                    }
                })
                .create(mApplication, new Ble.InitCallback() {
                    @Override
                    public void success() {
                        BleLog.e("MainApplication", "初始化成功");
                    }

                    @Override
                    public void failed(int failedCode) {
                        // The failure code is only logged; there is no retry.
                        BleLog.e("MainApplication", "初始化失败：" + failedCode);
                    }
                });
    }
}
