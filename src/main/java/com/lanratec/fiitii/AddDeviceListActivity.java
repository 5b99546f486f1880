/*
 * Lists nearby Bluetooth devices whose names contain one of a few fixed substrings, connects to
 * the one the user taps, and records it as the app's device. init registers for events and bond
 * broadcasts, then walks the permission, Bluetooth and location checks, and each passing path ends
 * in DevScanPresenter.startScan. Scan and connection results come back through the view-contract
 * callbacks. Two name groups finish straight away in connectSuccessProcess. Other devices are
 * bonded first, and the bond broadcast or a 3 s timeout leads to a battery query whose reply
 * completes the add. Shared state is blueAddress, boundDevice, MyApplication.device and the two
 * delayed mHandler messages.
 */
package com.lanratec.fiitii;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.utils.Utils;
import cn.com.superLei.aoparms.annotation.Permission;
import cn.com.superLei.aoparms.annotation.PermissionDenied;
import cn.com.superLei.aoparms.annotation.PermissionNoAskDenied;
import cn.com.superLei.aoparms.annotation.Retry;
import cn.com.superLei.aoparms.common.permission.AopPermissionUtils;

import com.lanratec.fiitii.adapter.CardFallAdapter;
import com.lanratec.fiitii.application.MyApplication;
import com.lanratec.fiitii.callback.IDeviceContract;
import com.lanratec.fiitii.callback.OnWriteDataCallback;
import com.lanratec.fiitii.core.BaseActivity;
import com.lanratec.fiitii.databinding.ActivityAddDeviceListBinding;
import com.lanratec.fiitii.entity.event.AddDeviceEvent;
import com.lanratec.fiitii.entity.event.AddDeviceGuideEvent;
import com.lanratec.fiitii.entity.event.HomeEvent;
import com.lanratec.fiitii.entity.event.MainDeviceEvent;
import com.lanratec.fiitii.entity.model.BleRssiDevice;
import com.lanratec.fiitii.presenter.AddDeviceListPresenter;
import com.lanratec.fiitii.presenter.vm.AddDeviceListViewModel;
import com.lanratec.fiitii.utils.AudioPlayer;
import com.lanratec.fiitii.utils.BleManager;
import com.lanratec.fiitii.utils.DevScanPresenter;
import com.lanratec.fiitii.utils.HexUtil;
import com.lanratec.fiitii.utils.LoginUtil;
import com.lanratec.fiitii.utils.SharePreferenceUtils;
import com.sikefeng.mvpvmlib.base.IRBaseView;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * DevScanPresenter reports back through the IDevScanView methods onScanStatus, onConnectStatus and
 * onErrorCallback; showLoading, stopLoading, toast and getActivity are not declared here and come
 * from the base class.
 */
public class AddDeviceListActivity extends BaseActivity<ActivityAddDeviceListBinding> implements View.OnClickListener, IDeviceContract.IDevScanView {
    /**
     * Handler消息类型：查询配对的超时
     */
    public static final int MSG_HD_QUERY_PAIRED_TIMEOUT = 0x2016;
    /**
     * Handler消息类型：首次查询电量的超时
     */
    public static final int MSG_FIRST_QUERY_BATTERY_TIMEOUT = 0x2017;
    /*
     * 权限相关
     * */
    public static final int REQUEST_PERMISSION_LOCATION = 2;
    /**
     * Besides REQUEST_PERMISSION_LOCATION, these codes are only compared in the two denial
     * callbacks to choose a log text; the Android 12 request uses the literal 1001 instead.
     */
    public static final int REQUEST_PERMISSION_WRITE = 3;
    public static final int REQ_PERMISSION_CODE = 5;
    /**
     * 打开定位设置请求
     */
    public static final int REQUEST_GPS = 4;
    /**
     * 查询电量超时时间，单位毫秒
     */
    private static final int QUERY_BATTERY_TIMEOUT = 2000;
    /**
     * On API 31 and up, requestPermission fills this with the three Bluetooth runtime permissions
     * and requests them under code 1001.
     */
    private List<String> requestList = new ArrayList<>();
    /**
     * 10 * 1000 = 10000 ms, i.e. ten seconds.
     */
    public static final int SCAN_TIME_OUT_MILLIS = 10 * 1000;
    private String TAG = AddDeviceListActivity.class.getSimpleName();
    private CardFallAdapter mAdapter;

    private RecyclerView mRecyclerView;

    /**
     * 设备列表
     */
    private List<BluetoothDevice> bleRssiDevices;

    private Context mContext;
    private RecyclerView.LayoutManager mLayoutManager;
    private AddDeviceListPresenter presenter;
    /**
     * Here it is only used to check BLE support and whether Bluetooth is on.
     */
    private Ble<BleRssiDevice> ble = Ble.getInstance();
    private BtBroadcastReceiver btBroadcastReceiver;
    /**
     * Set by the bond receiver on BOND_BONDED or by the paired-query timeout, and handed to
     * connectSuccessProcess once the battery reply arrives.
     */
    private BluetoothDevice boundDevice;
    /**
     * Created in init as a DevScanPresenter bound to this view; setPresenter can replace it.
     */
    IDeviceContract.IDevScanPresenter mPresenter = null;
    private BleManager bleManager = BleManager.getInstance();
    private String isSystemConnectDeviceAddress = "";
    /**
     * Address of the last device reported as connected; the bond receiver ignores every other
     * device, and this value is what gets saved and sent to the server.
     */
    private String blueAddress = "";

    /**
     * When a connection state of 0 is reported, audio is paused and both the home and main screens
     * are told "blueDisconnect"; the other overrides only defer to the base callback or log.
     */
    private BleConnectCallback<BleRssiDevice> connectCallback = new BleConnectCallback<BleRssiDevice>() {

        @Override
        public void onConnectionChanged(BleRssiDevice device) {
            if (device.getConnectionState() == 0) {
                Log.e(TAG, "onConnectionChanged: 蓝牙已断开");
                AudioPlayer.get().pausePlayer();
                EventBus.getDefault().post(new HomeEvent().withType("blueDisconnect"));
                EventBus.getDefault().post(new MainDeviceEvent().withType("blueDisconnect"));
            }
        }

        @Override
        public void onConnectFailed(BleRssiDevice device, int errorCode) {
            super.onConnectFailed(device, errorCode);

        }

        @Override
        public void onConnectCancel(BleRssiDevice device) {
            super.onConnectCancel(device);
            Log.e(TAG, "onConnectCancel: " + device.getBleName());
        }

        @Override
        public void onServicesDiscovered(BleRssiDevice device, BluetoothGatt gatt) {
            super.onServicesDiscovered(device, gatt);

        }

        @Override
        public void onReady(BleRssiDevice device) {
            super.onReady(device);
        }
    };


    /**
     * Runs on the main thread after the server has accepted the device: it closes this screen and
     * the guide screen, then tells the home screen the device was added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddDeviceEvent event) {
        if ("serverAddDeviceSuccess".equals(event.getType())) {
            finish();
            if (AddDeviceGuideActivity.addDeviceGuideActivity != null) {
                AddDeviceGuideActivity.addDeviceGuideActivity.finish();
            }
            EventBus.getDefault().post(new HomeEvent().withType("addDeviceSuccess"));

        }
    }

    /**
     * Back closes the screen; the "no device" text opens the help screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.tv_no_device:
                startActivity(new Intent(getActivity(), AddDeviceHelpActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Handler实例
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        // Both messages run on the main looper. MSG_HD_QUERY_PAIRED_TIMEOUT fires 3 s after an
        // already-bonded device connects, when no bond broadcast has cancelled it, and goes on to
        // the battery query. MSG_FIRST_QUERY_BATTERY_TIMEOUT fires 1 s after the query write
        // returns without a reply and reconnects.
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_HD_QUERY_PAIRED_TIMEOUT: {
                    stopLoading();
                    // MyApplication.device was set in onConnectStatus just before this timeout was
                    // armed, so it is the device being added.
                    boundDevice = MyApplication.device;
                    showLoading();
                    HD_queryBattery();
                    break;
                }
                case MSG_FIRST_QUERY_BATTERY_TIMEOUT: {
                    //初次查询电量超时
                    //超时重连
                    stopLoading();
                    showLoading();
                    // A successful reconnect comes back as CONNECT_STATUS_OK, which runs the
                    // bonding and battery flow again.
                    mPresenter.connectBtDevice(MyApplication.device);
                    break;
                }
                default:
                    break;
            }
            return false;
        }
    });


    /**
     * Created once and reused; init reads the presenter field directly, so it depends on this
     * having run first.
     */
    @Override
    protected RBasePresenter<IRBaseView, AddDeviceListViewModel> getPresenter() {
        if (presenter == null) {
            presenter = new AddDeviceListPresenter(this, new AddDeviceListViewModel(getBinding()));
        }
        return presenter;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;
        EventBus.getDefault().register(this);
        presenter.getViewModel().setCurrentBinding(getBinding());
        getBinding().setPresenter(presenter);//拿到binding就设置下presenter来使用
        getBinding().setViewModel(presenter.getViewModel());

        initView();
        // Must exist before requestPermission, because below Android 12 that call can reach
        // checkGpsStatus, which starts scanning through mPresenter.
        mPresenter = new DevScanPresenter(this);
        requestPermission();

        // 注册配对状态监听
        btBroadcastReceiver = new BtBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        // Only bond changes after this point are seen; the receiver is unregistered in onDestroy.
        registerReceiver(btBroadcastReceiver, filter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts the presenter each time the screen becomes visible, separately from the scan that
        // the permission path starts.
        mPresenter.start();
    }

    /**
     * Takes the first device from the adapter's bonded set and reads its address and name into
     * locals.
     */
    private void initSystemConnectDevice() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> boundedDevices = mBluetoothAdapter.getBondedDevices();
        Iterator<BluetoothDevice> iterator = boundedDevices.iterator();
        BluetoothDevice remoteDevice = iterator.next();
        //获取到设备蓝牙地址
        String address = remoteDevice.getAddress();
        String name = remoteDevice.getName();


    }

    /**
     * Shows found devices in a two-column staggered grid; a tap stops scanning before connecting,
     * and the outcome arrives later in onConnectStatus.
     */
    private void initView() {
        bleRssiDevices = new ArrayList<>();
        mRecyclerView = getBinding().recyclerview;
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mAdapter = new CardFallAdapter(this, bleRssiDevices);
        mAdapter.setOnItemClickListener(new CardFallAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //链接设备
                mPresenter.getConnectedDevice();

                BluetoothDevice bleRssiDevice = bleRssiDevices.get(position);
                mPresenter.stopScan();
                mPresenter.connectBtDevice(bleRssiDevice);
            }
        });
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        getBinding().imvBack.setOnClickListener(this);
        getBinding().tvNoDevice.setOnClickListener(this);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_device_list;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The paired-query and battery timeouts must not fire on a closed screen.
        mHandler.removeCallbacksAndMessages(null);
        // Scanning is stopped before the presenter is destroyed; the null check covers a presenter
        // that was never assigned.
        if (mPresenter != null) {
            mPresenter.stopScan();
            mPresenter.destroy();
        }
        if (btBroadcastReceiver != null) {
            unregisterReceiver(btBroadcastReceiver);
        }

    }

    /**
     * 请求定位权限
     */
    @Permission(value = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    }, rationale = "需要蓝牙相关权限", requestCode = REQUEST_PERMISSION_LOCATION)
    public void requestPermission() {
        // The @Permission aspect asks for the location and storage permissions under code 2 and
        // sends refusals to the denial callbacks. On API 31+ the Bluetooth permissions are
        // requested under 1001 and scanning starts in onRequestPermissionsResult; below that, the
        // Bluetooth checks run at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            //安卓12以上，申请蓝牙权限
            requestList.add(Manifest.permission.BLUETOOTH_SCAN);
            requestList.add(Manifest.permission.BLUETOOTH_ADVERTISE);
            requestList.add(Manifest.permission.BLUETOOTH_CONNECT);
            if (requestList.size() != 0) {
                ActivityCompat.requestPermissions(AddDeviceListActivity.this, requestList.toArray(new String[0]), 1001);
            }
        } else {
            //安卓12以下，检查蓝牙状态
            checkBlueStatus();
        }

    }

    /**
     * Only logs which group was refused; scanning is not started on this path.
     */
    @PermissionDenied
    public void permissionDenied(int requestCode, List<String> deniedPermissions) {
        if (requestCode == REQUEST_PERMISSION_LOCATION) {
            Log.e(TAG, "permissionDenied>>>:定位权限被拒 " + deniedPermissions.toString());
        } else if (requestCode == REQUEST_PERMISSION_WRITE) {
            Log.e(TAG, "permissionDenied>>>:读写权限被拒 " + deniedPermissions.toString());
        } else if (requestCode == REQ_PERMISSION_CODE) {
            Log.e(TAG, "permissionDenied>>>:蓝牙权限被拒>>> " + deniedPermissions.toString());
        }
    }

    /**
     * Logs the refusal, then shows a dialog that sends the user to the app's settings, since the
     * system will not ask again.
     */
    @PermissionNoAskDenied
    public void permissionNoAskDenied(int requestCode, List<String> noAskDeniedPermissions) {
        if (requestCode == REQUEST_PERMISSION_LOCATION) {
            Log.e(TAG, "permissionNoAskDenied 定位权限被拒>>>: " + noAskDeniedPermissions.toString());
        } else if (requestCode == REQUEST_PERMISSION_WRITE) {
            Log.e(TAG, "permissionDenied>>>:读写权限被拒>>> " + noAskDeniedPermissions.toString());
        } else if (requestCode == REQ_PERMISSION_CODE) {
            Log.e(TAG, "permissionDenied>>>:蓝牙权限被拒>>> " + noAskDeniedPermissions.toString());
        }
        AopPermissionUtils.showGoSetting(this, getResources().getString(R.string.premission_deny));
    }

    /**
     * Required by the view contract; nothing happens here.
     */
    @Override
    public void onMandatoryUpgrade() {

    }

    /**
     * Without BLE support the screen closes; with Bluetooth off the user only gets a toast and no
     * scan starts; otherwise the location check decides.
     */
    private void checkBlueStatus() {
        //先检查设备是否支持ble
        if (!ble.isSupportBle(this)) {
            // 不支持蓝牙，直接结束Activity
            finish();
            return;
        }

        if (!ble.isBleEnable()) {
            // 未开启蓝牙
            toast(getResources().getString(R.string.bluetooth_not_turned_on));
        } else {
            // 已开启蓝牙
            checkGpsStatus();
        }
    }

    //检查定位开关的状态，在蓝牙开启状态下才能拿到
    private void checkGpsStatus() {
        // On API 23+ with location off, a dialog is shown and nothing is scanned; OK opens the
        // location settings under REQUEST_GPS and Cancel just closes it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Utils.isGpsOpen(this)) {
            new AlertDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.prompt))
                    .setMessage(getResources().getString(R.string.blue_open_gps_tip))
                    .setPositiveButton(getResources().getString(R.string.ok),
                            (dialog, which) -> startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_GPS))
                    .setNegativeButton(getResources().getString(R.string.cancel), null)
                    .create()
                    .show();
        } else {
            // GPS已经开启
            showLoading();
            //开始扫描
            mPresenter.startScan();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The flag becomes true as soon as any 1001 result is PERMISSION_DENIED, or when the
        // result is empty (a cancelled dialog), so true is the failure path.
        boolean isDenied = false;
        // 判断是否所有的权限都已经授予了
        if (1001 == requestCode) {
            // Example: results {GRANTED, DENIED, GRANTED} stop at index 1 with true; an empty
            // array is true before the loop runs.
            isDenied = grantResults.length == 0;
            for (int i = 0; i < grantResults.length; i++) {
                int grantResult = grantResults[i];
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    isDenied = true;
                    break;
                }
            }
        }

        // Any request code other than 1001 leaves the flag false, so such results also reach the
        // scan branch.
        if (isDenied) {
            // 蓝牙相关的权限未全部授予
            toast(getResources().getString(R.string.permission_fail_bluetooth));
        } else {
            showLoading();
            //开始扫描
            mPresenter.startScan();
        }
    }


    /**
     * init ble状态
     */
    private void initBleStatus() {
    }


    /**
     * Only SCAN_STATUS_FOUND_DEV changes anything; the idle and scanning states are just logged.
     */
    @Override
    public void onScanStatus(int scanStatus, BluetoothDevice device) {
        switch (scanStatus) {
            case DevScanPresenter.SCAN_STATUS_IDLE:
                Log.e("搜索到设备", "扫描完成");
                break;
            case DevScanPresenter.SCAN_STATUS_SCANNING:
                Log.e("搜索到设备", "扫描中");
                break;
            case DevScanPresenter.SCAN_STATUS_FOUND_DEV:
                Log.e("搜索到设备", "发现设备" + device.getName());
                // TextUtils.isEmpty is true for null as well as "", so unnamed devices are skipped
                // before contains is called.
                if (!TextUtils.isEmpty(device.getName())) {
                    if (device.getName().contains("HiFiAir") || device.getName().contains("AirPro2")|| device.getName().contains("Dots")|| device.getName().contains("HiFiFree")) {
                        //显示出来
                        stopLoading();
                        // BluetoothDevice equality is by address, so a device reported many times
                        // during a scan is listed once.
                        if (!bleRssiDevices.contains(device)) {
                            bleRssiDevices.add(device);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * CONNECTING shows the loader; DISCONNECT hides it and pauses audio that is playing; OK starts
     * the add flow for the device.
     */
    @Override
    public void onConnectStatus(BluetoothDevice device, int state) {
        Log.e("当前连接状态:", "onConnectStatus: " + state);
        switch (state) {
            case DevScanPresenter.CONNECT_STATUS_CONNECTING:
                showLoading();
                break;
            case DevScanPresenter.CONNECT_STATUS_DISCONNECT:
                stopLoading();
                if(AudioPlayer.get().isPlaying()) {
                    AudioPlayer.get().playPause(this);
                }
                break;
            case DevScanPresenter.CONNECT_STATUS_OK:
                // Stored before branching because the paired timeout and the battery query read
                // MyApplication.device.
                MyApplication.device = device;
                blueAddress = device.getAddress();
                // These two name groups need no pairing or battery query and are saved right away.
                if (device.getName().contains("HiFiAir") || device.getName().contains("AirPro2")) {
                    connectSuccessProcess(device);
                } else if (device.getName().contains("HiFiFree")){
                    connectSuccessProcess(device);
                } else {
                    //需要配对
                    showLoading();
                    // Both branches request a bond; only an already-bonded device also arms the 3
                    // s timeout, which lets the battery query go ahead if no bond broadcast
                    // arrives.
                    if (device.getBondState() == BluetoothDevice.BOND_NONE) {
                        boundDeviceAPI(device);
                    } else {
                        //已配对
                        boundDeviceAPI(device);
                        // The check keeps a single pending timeout when OK is reported more than
                        // once.
                        if (!mHandler.hasMessages(MSG_HD_QUERY_PAIRED_TIMEOUT)) {
                            mHandler.sendEmptyMessageDelayed(MSG_HD_QUERY_PAIRED_TIMEOUT, 3000);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Writes a fixed five-byte command to the HD service's write characteristic of
     * MyApplication.device. The write result triggers a read and arms the 1 s reconnect timeout,
     * and the reply cancels it, stores both battery levels and completes the add. The aspect
     * annotation asks for one asynchronous retry after 100 ms.
     */
    @Retry(count = 1, delay = 100, asyn = true)
    private void HD_queryBattery() {
        final byte[] data = {
                (byte) 0xFF,
                (byte) 0xFA,
                (byte) 0x05,
                (byte) 0x73,
                (byte) 0x00,
        };
        UUID service = BleManager.HD_BLE_COMM_SERVICE;
        UUID chara = BleManager.HD_BLE_COMM_WRITE;
        bleManager.writeDataByBleAsync(MyApplication.device, service, chara, data, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice device, UUID service, UUID characteristic, boolean isSuccess, byte[] all) {
                // Runs whatever isSuccess is: it requests a read and arms
                // MSG_FIRST_QUERY_BATTERY_TIMEOUT, which onResponse is expected to cancel.
                int len = all.length;
                HexUtil.encodeHexStr(all);
                bleManager.readCharacteristic();
                //计时，超时后重连
                mHandler.sendEmptyMessageDelayed(MSG_FIRST_QUERY_BATTERY_TIMEOUT, 1000);
            }

            @Override
            public void onResponse(byte[] data) {
                String str = HexUtil.encodeHexStr(data);
                // Cancelled first so that a reply arriving in time never triggers the reconnect.
                mHandler.removeMessages(MSG_FIRST_QUERY_BATTERY_TIMEOUT);
                // With two hex characters per byte, characters 10–11 and 12–13 are bytes 5 and 6
                // (zero-based) of the reply, so the reply needs at least 14 hex characters. For
                // example, a reply ending in "6450" gives 0x64 = 100 for the left side and 0x50 =
                // 80 for the right.
                int HA2leftBattery = HexUtil.hexStr2Int(str.substring(10, 12));
                int HA2RightBattery = HexUtil.hexStr2Int(str.substring(12, 14));
                MyApplication.HA2leftBattery = HA2leftBattery;
                MyApplication.HA2RightBattery = HA2RightBattery;

                // Loader and navigation work is posted to the UI thread, since the BLE callback
                // may run on another thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopLoading();
                        connectSuccessProcess(boundDevice);
                    }
                });
            }


            @Override
            public void onNotifyResponse(byte[] data) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });


            }
        });
    }

    /**
     * Only ERR_BLE_NOT_ENABLE shows a toast; every error is logged.
     */
    @Override
    public void onErrorCallback(int errorCode, String msg) {
        if (errorCode == DevScanPresenter.ERR_BLE_NOT_ENABLE) {
            //请开启蓝牙设备
            toast(getResources().getString(R.string.enable_bluetooth));
        }
        Log.e("error", "onErrorCallback: " + msg);
    }


    /**
     * 配对状态监听
     */

    private class BtBroadcastReceiver extends BroadcastReceiver {
        /**
         * Only the device being added (blueAddress) counts; any bond change of it cancels the
         * paired-query timeout. BOND_NONE tells the guide screen "bond_fail" and closes this
         * screen. BOND_BONDED goes on to the battery query.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
                //配对变化，BluetoothDevice.BOND_BONDED或BluetoothDevice.BOND_NONE，保存到了BluetoothDevice中
                BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (!TextUtils.equals(bluetoothDevice.getAddress(), blueAddress)) {
                    return;
                }
                int bondState = bluetoothDevice.getBondState();
                // Any bond change of the tracked device hides the loader, including BOND_BONDING,
                // so the loader is off while pairing is still in progress.
                stopLoading();
                if (mHandler.hasMessages(MSG_HD_QUERY_PAIRED_TIMEOUT)) {
                    mHandler.removeMessages(MSG_HD_QUERY_PAIRED_TIMEOUT);
                }
                switch (bondState) {
                    case BluetoothDevice.BOND_NONE:

                        //未配对
                        Log.e(TAG, "查询已取消配对");
                        EventBus.getDefault().post(new AddDeviceGuideEvent().withType("bond_fail"));
                        finish();

                        break;
                    case BluetoothDevice.BOND_BONDING:
                        //配对中
                        Log.e(TAG, "查询正在配对...");

                        break;
                    case BluetoothDevice.BOND_BONDED:
                        //配对成功
                        Log.e(TAG, "查询已配对");
                        // Kept so that onResponse in the battery query passes this bonded device
                        // to connectSuccessProcess.
                        boundDevice = bluetoothDevice;
                        HD_queryBattery();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Lets the presenter register itself as this view's presenter, replacing the one built in
     * init.
     */
    @Override
    public void setPresenter(IDeviceContract.IDevScanPresenter presenter) {
        mPresenter = presenter;
    }


    /**
     * A null device gives false. createBond only reports whether bonding could start, so the real
     * outcome arrives later through ACTION_BOND_STATE_CHANGED in BtBroadcastReceiver.
     */
    public boolean boundDeviceAPI(BluetoothDevice bluetoothDevice) {
        if (bluetoothDevice == null) {
            return false;
        } else {
            boolean isBound = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                isBound = bluetoothDevice.createBond();
            }
            return isBound;
        }
    }

    // 连接成功后保存设备信息并关闭页面
    private void connectSuccessProcess(BluetoothDevice boundDevice) {
        // Makes the device the app's current one in MyApplication, BleManager and the reconnect
        // address, then closes the guide screen and saves the name together with blueAddress.
        stopLoading();
        MyApplication.device = boundDevice;
        bleManager.setConnectedBtDevice(boundDevice);
        //设置已连接设备地址
        MyApplication.mReconnectDevAddr = boundDevice.getAddress();
        //dismiss AddDeviceGuideActivity
        if (AddDeviceGuideActivity.addDeviceGuideActivity != null) {
            AddDeviceGuideActivity.addDeviceGuideActivity.finish();
        }
        //设置已连接的设备、并保存信息
        LoginUtil.saveBlueName(this, boundDevice.getName());
        LoginUtil.saveBlueAddress(this, blueAddress);
        // A logged-in user's device is added on the server first; its answer
        // (serverAddDeviceSuccess) tells the home screen and closes this screen.
        if ((Boolean) SharePreferenceUtils.get(this, "isLogin", false)) {
            presenter.requestAddDevice(boundDevice.getName(), blueAddress, 1);
            return;
        }
        // Without a login there is no server step, so success is posted and the screen closes at
        // once.
        EventBus.getDefault().post(new HomeEvent().withType("addDeviceSuccess"));
        finish();
    }

    /**
     * 解绑蓝牙设备
     *
     * @param device 要解绑的蓝牙设备
     * @return 是否解绑成功
     */
    public boolean disBoundDevice(BluetoothDevice device) {
        // removeBond is not public API, so it is called by reflection; a null device or a failed
        // call returns false.
        boolean result = false;
        if (null == device) {
            Log.e(TAG, "disBoundDevice-->bluetoothDevice == null");

            return false;
        }
        try {
            Method m = BluetoothDevice.class.getMethod("removeBond");
            // On any reflection failure the exception is only printed and result stays false.
            result = (Boolean) m.invoke(device);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * First tries an insecure RFCOMM socket for the given service UUID; if that throws
     * IOException, it calls the hidden createRfcommSocket on channel 1 through reflection. If both
     * fail it returns null.
     */
    private BluetoothSocket createSocket(BluetoothDevice device, UUID uuid) {
        BluetoothSocket tmp = null;

        try {
            tmp = device.createInsecureRfcommSocketToServiceRecord(uuid);
        } catch (IOException e) {
            try {
                Method m = device.getClass().getMethod("createRfcommSocket", new Class[]{Integer.TYPE});
                tmp = (BluetoothSocket) m.invoke(device, Integer.valueOf(1));
            } catch (Exception ex) {
            }
        }

        return tmp;
    }

    //通过RFCOMM socket连接设备
    private void boundHD_device(BluetoothDevice bluetoothDevice, UUID uuid) {

        // BluetoothSocket.connect blocks until it connects or fails; on failure the socket is
        // closed, and a close error is only logged.
        BluetoothSocket tmpSocket = createSocket(bluetoothDevice, uuid);
        if (null == tmpSocket) {
            Log.w(TAG, "[run] Connection failed: creation of a Bluetooth socket failed.");
            return;
        }
        try {
            tmpSocket.connect();
        } catch (IOException e3) {
            Log.w(TAG, "Exception while connecting: " + e3.toString());
            try {
                tmpSocket.close();
            } catch (IOException e4) {
                Log.w(TAG, "Could not close the client socket", e4);
            }
        }
        return;
    }

    /**
     * An address that fails checkBluetoothAddress returns false at once; otherwise the hidden
     * BluetoothDevice.isConnected is called through reflection, and any reflection exception
     * leaves the result false.
     */
    public boolean isConnected(String address) {
        boolean isConnected = false;
        boolean isMatch = android.bluetooth.BluetoothAdapter.checkBluetoothAddress(address);
        if (!isMatch) {//检查蓝牙地址是否有效
            return false;
        }
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = mBluetoothAdapter
                .getRemoteDevice(address);
        try {
            Method m = BluetoothDevice.class
                    .getDeclaredMethod("isConnected", (Class[]) null);
            m.setAccessible(true);
            isConnected = (Boolean) m.invoke(device, (Object[]) null);
        } catch (NoSuchMethodException e) {

        } catch (IllegalAccessException e) {

        } catch (InvocationTargetException e) {

        }

        return isConnected;
    }

    /**
     * Merges GATT-connected and bonded devices into a set so each appears once. The first device
     * whose isConnected check passes decides the path: a name containing the one listed substring
     * sets connectWay 1 and lists that device, and any other name sets connectWay 0 and starts a
     * scan. The loop then stops.
     */
    public void getConnectedDevicesV2(Context context) {
        Set<BluetoothDevice> devices = new HashSet<>();

        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        final List<BluetoothDevice> connectDevices = bluetoothManager.getConnectedDevices(BluetoothProfile.GATT);
        if (connectDevices != null && connectDevices.size() > 0) {
            devices.addAll(connectDevices);
        }
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        //获取已配对的设备
        Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
        if (bondedDevices != null && bondedDevices.size() > 0) {
            devices.addAll(bondedDevices);
        }

        for (BluetoothDevice device : devices) {
            int type = device.getType();
            if (isConnected(device.getAddress())) {
                Log.e("系统已连接设备", "地址: " + device.getAddress() + "名称:" + device.getName());
                if(device.getName().contains("Dots")) {
                    MyApplication.connectWay = 1;
                    stopLoading();
                    if (!bleRssiDevices.contains(device)) {
                        bleRssiDevices.add(device);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    MyApplication.connectWay = 0;
                    mPresenter.startScan();
                }
                break;

            }


        }

    }


}
