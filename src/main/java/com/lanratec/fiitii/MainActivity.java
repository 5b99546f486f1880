/*
 * Runs the main screen: three tab pages in a ViewPager and, when a Bluetooth device address was
 * saved earlier, an attempt to find and reconnect to that device. init builds the tabs, registers
 * with EventBus and, if an address is stored, keeps it in lastConnectBlueAddress, creates a
 * DevScanPresenter and requests permissions. On API 31 and up the permission result starts the
 * scan directly; below that, checkBlueStatus and checkGpsStatus start it. Found devices are
 * matched in onScanStatus, and onConnectStatus and the bond-state receiver end in
 * connectSuccessProcess, which saves the device and posts an "addDeviceSuccess" HomeEvent. onPause
 * stops the scan, onStart restarts the presenter, and onDestroy releases everything init acquired.
 */
package com.lanratec.fiitii;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.utils.Utils;
import cn.com.superLei.aoparms.annotation.Permission;
import cn.com.superLei.aoparms.annotation.PermissionDenied;
import cn.com.superLei.aoparms.annotation.PermissionNoAskDenied;
import cn.com.superLei.aoparms.common.permission.AopPermissionUtils;

import com.google.android.material.tabs.TabLayout;
import com.lanratec.fiitii.adapter.SimpleFragmentPagerAdapter;
import com.lanratec.fiitii.application.MyApplication;
import com.lanratec.fiitii.callback.BleEventCallback;
import com.lanratec.fiitii.callback.IDeviceContract;
import com.lanratec.fiitii.callback.SppManager;
import com.lanratec.fiitii.core.BaseActivity;
import com.lanratec.fiitii.databinding.ActivityMainBinding;
import com.lanratec.fiitii.entity.event.HomeEvent;
import com.lanratec.fiitii.entity.event.MainActivityEvent;
import com.lanratec.fiitii.entity.model.BleRssiDevice;
import com.lanratec.fiitii.fragment.HomeFragment;
import com.lanratec.fiitii.fragment.MeFragment;
import com.lanratec.fiitii.fragment.MusicFragment;
import com.lanratec.fiitii.presenter.MainPresenter;
import com.lanratec.fiitii.presenter.vm.MainViewModel;
import com.lanratec.fiitii.utils.AudioPlayer;
import com.lanratec.fiitii.utils.BleManager;
import com.lanratec.fiitii.utils.DevScanPresenter;
import com.lanratec.fiitii.utils.LoginUtil;
import com.lanratec.fiitii.utils.ResUtils;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements IDeviceContract.IDevScanView {
    private String TAG = MainActivity.class.getSimpleName();
    private SimpleFragmentPagerAdapter pagerAdapter;
    private HomeFragment homeFragment;
    private MusicFragment musicFragment;
    private MeFragment myFragment;
    private MainPresenter mainPresenter;
    private Context mContext;


    /**
     * Resolved when the activity object is constructed. Its length drives the tab loop in
     * initBottomTab, where the same index also reads tabImagesList, so that array needs at least
     * as many entries as there are titles.
     */
    private String[] tabTitles = ResUtils.getArrStr(R.array.tabTitles);
    private int[] tabImagesList = {
            R.drawable.selector_tab_home,
            R.drawable.selector_tab_music,
            R.drawable.selector_tab_me
    };

    /**
     * Looks up this app's own package and returns its versionName. A null or empty name, or any
     * exception from the lookup, gives "" because the catch block swallows it.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {

        }
        return versionName;
    }

    /**
     * Delivered on the main thread because the "closeLogin" branch changes the pager, moving it
     * back to the first tab. "queryAppVersionInfo" does nothing until the view model holds a
     * version bean. Any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainActivityEvent mainActivityEvent) {
        String type = mainActivityEvent.getType();
        if ("closeLogin".equals(type)) {
            getBinding().viewpager.setCurrentItem(0);
        } else if ("queryAppVersionInfo".equals(type)) {
            if (mainPresenter.getViewModel().getVersionBean() == null) {
                return;
            }
            String versionName = MainActivity.getAppVersionName(mContext);
            if (mainPresenter.getViewModel().getVersionBean().getAndroidVersion() != null && mainPresenter.getViewModel().getVersionBean().getApkUrl().length() > 0) {
                mainPresenter.getViewModel().getVersionBean().getAndroidVersion().compareTo(versionName);
            }
        }
    }

    /**
     * Creates the presenter once and reuses it. init reads mainPresenter without creating it, so
     * it depends on this method having run first.
     */
    @Override
    protected RBasePresenter getPresenter() {
        if (mainPresenter == null) {
            mainPresenter = new MainPresenter(this, new MainViewModel(getBinding()));
        }
        return mainPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Tabs are built before anything else, so the pager exists even when the early return
        // below skips all Bluetooth setup.
        initBottomTab();
        mContext = this;
        // Pairs with the unregister in onDestroy; registering the same subscriber twice would
        // throw in EventBus.
        EventBus.getDefault().register(this);

        mainPresenter.getViewModel().setCurrentBinding(getBinding());
        getBinding().setPresenter(mainPresenter);
        getBinding().setViewModel(mainPresenter.getViewModel());

        String blueAddress = LoginUtil.getSaveBlueDeviceAddress();
        String blueName = LoginUtil.getBlueName();
        // With no saved address the method returns here, so mPresenter stays null. The null checks
        // in onStart, onPause and onDestroy then skip scanning entirely.
        if (blueAddress.length() <= 0) {
            return;
        }

        // Kept for matching scan results in onScanStatus and bond broadcasts in
        // BtBroadcastReceiver, both compared case-insensitively.
        lastConnectBlueAddress = blueAddress;
        mPresenter = new DevScanPresenter(this);
        requestPermission();

        // The bond-state receiver is registered only when the saved name contains this substring.
        // Otherwise btBroadcastReceiver stays null and onDestroy skips the unregister.
        if (!TextUtils.isEmpty(blueName) && blueName.contains("Dots")) {
            btBroadcastReceiver = new BtBroadcastReceiver();
            IntentFilter bfilter = new IntentFilter();
            bfilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            registerReceiver(btBroadcastReceiver, bfilter);
        }
    }
    /**
     * True only for a non-null device whose address equals the given address exactly,
     * case-sensitively, after that address passes the platform format check.
     */
    private boolean isReConnectDevice(BluetoothDevice device, String address) {
        if (device == null) {
            return false;
        }
        if (BluetoothAdapter.checkBluetoothAddress(address) && address.equals(device.getAddress())) {
            return true;
        }
        return false;
    }
    /**
     * Intentionally empty; the scan presenter is created and held in mPresenter by init instead.
     */
    @Override
    public void setPresenter(IDeviceContract.IDevScanPresenter presenter) {

    }

    private boolean isRunning = true;

    @Override
    protected void onPause() {
        // Stopping here keeps a scan from running while the screen is in the background; onStart
        // calls start again when the presenter exists.
        super.onPause();
        if (mPresenter != null) {
            mPresenter.stopScan();
        }
    }

    /**
     * Leaving out the super call makes the back key do nothing, so it never finishes this
     * activity.
     */
    @Override
    public void onBackPressed() {//屏蔽物理按钮的退出功能
    }

    private void initBottomTab() {
        /**
         底部tab标签
         */
        homeFragment = new HomeFragment();
        musicFragment = new MusicFragment();
        myFragment = new MeFragment();
        List<Fragment> mFragmentList = new ArrayList<>();
        mFragmentList.add(homeFragment);
        mFragmentList.add(musicFragment);
        mFragmentList.add(myFragment);
        // Setting the limit to the fragment count (3) keeps every page alive while moving between
        // tabs.
        getBinding().viewpager.setOffscreenPageLimit(mFragmentList.size());
        pagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList, Arrays.asList(tabTitles));
        getBinding().viewpager.setAdapter(pagerAdapter);
        // setupWithViewPager builds one tab per adapter page from the titles, so tabs exist before
        // the getTabAt loop below.
        getBinding().bottomTabLayout.setupWithViewPager(getBinding().viewpager);

        // A zero-height indicator hides the underline; the selected state is shown by the selector
        // drawables set in the loop.
        getBinding().bottomTabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = getBinding().bottomTabLayout.getTabAt(i);
            if (tab != null) {
                // Each tab gets the same custom layout, and its iv_img takes the selector drawable
                // at the same index as the title.
                tab.setCustomView(R.layout.item_main_tab);
                View view = tab.getCustomView();
                ImageView ivImg = view.findViewById(R.id.iv_img);
                ivImg.setImageResource(tabImagesList[i]);
            }
        }
        // All three callbacks are empty, so page changes trigger no extra work.
        getBinding().viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        String str = getIntent().getStringExtra("skinChat");
        // Index 3 is past the last of the three pages (0 to 2); ViewPager clamps such an index, so
        // this lands on the last page.
        if ("skinChat".equals(str)) {
            getBinding().viewpager.setCurrentItem(3);
        }

    }

    @Override
    public void onMandatoryUpgrade() { //更新的不予处理
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The scan is stopped before the presenter is destroyed. Each release is guarded because
        // init may have returned before creating the presenter or the receiver.
        if (mPresenter != null) {
            mPresenter.stopScan();
            mPresenter.destroy();
        }
        if (bleManager != null) bleManager.destroy();
        EventBus.getDefault().unregister(this);
        if (btBroadcastReceiver != null) {
            unregisterReceiver(btBroadcastReceiver);
        }
    }

    private void doDestroy() {

    }

    /**
     * 连接设备
     */
    private BleManager bleManager = BleManager.getInstance();
    /**
     * Shared singletons read when the activity is constructed. BleManager is the one released in
     * onDestroy.
     */
    private SppManager sppManager = SppManager.getInstance();

    /**
     * Reads "address" from the private "device" preferences, with "" as the default. It returns
     * the first bonded device whose address matches it exactly, case-sensitively, or null when
     * none does.
     */
    public BluetoothDevice autoConnect() {
        SharedPreferences sp = getSharedPreferences("device", Activity.MODE_PRIVATE);
        String address = sp.getString("address", "");
        //不为 null,则自动连接
        if (address != null) {
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            Set<BluetoothDevice> devices = mBluetoothAdapter.getBondedDevices();
            if (devices.size() > 0) {
                for (Iterator<BluetoothDevice> iterator = devices.iterator(); iterator.hasNext(); ) {
                    BluetoothDevice device = iterator.next();
                    if (device.getAddress().equals(address)) {
                        return device;
                        //选中对应的设备
                    }
                }
            }
        }
        return null;
    }

    private void getDeviceAndConnect() {
        // A device passed in the launching intent takes precedence over the stored address lookup.
        BluetoothDevice device = getIntent().getParcelableExtra("device");
        if (device == null) {
            device = autoConnect();
        }
        if (device != null) {
            bleManager.connectBleDevice(device);
            // Status 1 is the only status treated as a successful connection. Other statuses are
            // ignored by this callback.
            bleManager.registerBleEventCallback(new BleEventCallback() {
                @Override
                public void onBleConnection(BluetoothDevice device, int status) {
                    super.onBleConnection(device, status);
                    if (status == 1) {
                        connectSuccessProcess(device);
                    }

                }

            });
        } else {
            // Shown when neither the intent nor the bonded list yields a device.
            toast("没有找到设备");
        }
    }

    /*
    连接成功
     */
    private void connectSuccessProcess(BluetoothDevice device) {
        // Stops the loading indicator, then stores the device globally in MyApplication and
        // persists its name and address. The HomeEvent is posted last, so subscribers that read
        // LoginUtil already see the new values.
        stopLoading();
        MyApplication.device = device;
        MyApplication.mReconnectDevAddr = device.getAddress();
        LoginUtil.saveBlueName(this, device.getName());
        LoginUtil.saveBlueAddress(this, device.getAddress());
        EventBus.getDefault().post(new HomeEvent().withType("addDeviceSuccess"));
    }

    /**
     * Merges GATT-connected and bonded devices into a HashSet, so a device in both lists is
     * checked once. Returns the first one the platform reports as connected; because HashSet order
     * is unspecified, which one wins among several connected devices is arbitrary.
     */
    public BluetoothDevice getConnectedDevicesV2(Context context) {
        Set<BluetoothDevice> deviceSet = new HashSet<>();
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);

        List<BluetoothDevice> devices = bluetoothManager.getConnectedDevices(BluetoothProfile.GATT);
        if (devices != null && devices.size() > 0) {
            deviceSet.addAll(devices);
        }
        Set<BluetoothDevice> bondedDevices = bluetoothManager.getAdapter().getBondedDevices();
        if (bondedDevices != null && bondedDevices.size() > 0) {
            deviceSet.addAll(bondedDevices);
        }
        for (BluetoothDevice device : deviceSet) {
            int type = device.getType();
            if (isConnected(device.getAddress())) {
                Log.e("系统已连接设备", "地址: " + device.getAddress() + "名称:" + device.getName());
                return device;
            }
        }
        return null;

    }

    public boolean isConnected(String address) {
        // getRemoteDevice throws on a malformed address, so invalid input returns false before
        // that call.
        if (!BluetoothAdapter.checkBluetoothAddress(address)) {
            return false;
        }
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        boolean connected = false;
        try {
            // BluetoothDevice.isConnected 是隐藏方法，通过反射调用
            Method isConnectedMethod = BluetoothDevice.class.getDeclaredMethod("isConnected", (Class[]) null);
            isConnectedMethod.setAccessible(true);
            connected = (boolean) isConnectedMethod.invoke(device, (Object[]) null);

        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
        }
        return connected;
    }


    /**
     * REQUEST_PERMISSION_LOCATION is the code declared on requestPermission and matched in the two
     * denial handlers. The runtime Bluetooth request below uses the separate code 1001.
     */
    public static final int REQUEST_PERMISSION_LOCATION = 2;//蓝牙和定位权限
    public static final int REQUEST_PERMISSION_WRITE = 3;//读写权限
    public static final int REQ_PERMISSION_CODE = 5;//蓝牙权限

    /**
     * The annotation ties the location and storage permissions to REQUEST_PERMISSION_LOCATION,
     * which is the code permissionDenied and permissionNoAskDenied receive when the user refuses.
     */
    @Permission(value = {Manifest.permission.ACCESS_COARSE_LOCATION
            , Manifest.permission.ACCESS_FINE_LOCATION
            , Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.WRITE_EXTERNAL_STORAGE}
            , rationale = "需要蓝牙相关权限"
            , requestCode = REQUEST_PERMISSION_LOCATION)
    public void requestPermission() {

        // From API 31 the Bluetooth scan, advertise and connect permissions are requested at
        // runtime under code 1001. That result starts the scan directly in
        // onRequestPermissionsResult, so checkBlueStatus runs only below API 31.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {//判断当前系统的SDK版本是否大于等于31
            //蓝牙扫描权限
            requestList.add(Manifest.permission.BLUETOOTH_SCAN);
            //蓝牙链接权限
            requestList.add(Manifest.permission.BLUETOOTH_ADVERTISE);
            requestList.add(Manifest.permission.BLUETOOTH_CONNECT);
            if (requestList.size() != 0) {
                ActivityCompat.requestPermissions(this, requestList.toArray(new String[0]), 1001);
            }
        } else {
            checkBlueStatus();
        }

    }

    private List<String> requestList = new ArrayList<>();

    /**
     * Only logs which group was refused; any request code not listed here is ignored.
     */
    @PermissionDenied
    public void permissionDenied(int requestCode, List<String> permissions) {
        if (requestCode == REQUEST_PERMISSION_LOCATION) {
            Log.e(TAG, "permissionDenied>>>:定位权限被拒 " + permissions.toString());
        } else if (requestCode == REQUEST_PERMISSION_WRITE) {
            Log.e(TAG, "permissionDenied>>>:读写权限被拒 " + permissions.toString());
        } else if (requestCode == REQ_PERMISSION_CODE) {
            Log.e(TAG, "permissionDenied>>>:蓝牙权限被拒>>> " + permissions.toString());
        }
    }

    /**
     * Logs like permissionDenied but then, for every request code, shows a prompt that sends the
     * user to settings.
     */
    @PermissionNoAskDenied
    public void permissionNoAskDenied(int requestCode, List<String> permissions) {
        if (requestCode == REQUEST_PERMISSION_LOCATION) {
            Log.e(TAG, "permissionNoAskDenied 定位权限被拒>>>: " + permissions.toString());
        } else if (requestCode == REQUEST_PERMISSION_WRITE) {
            Log.e(TAG, "permissionDenied>>>:读写权限被拒>>> " + permissions.toString());
        } else if (requestCode == REQ_PERMISSION_CODE) {
            Log.e(TAG, "permissionDenied>>>:蓝牙权限被拒>>> " + permissions.toString());
        }
        AopPermissionUtils.showGoSetting(this, getResources().getString(R.string.premission_deny));
    }

    /**
     * 检查蓝牙状态和gps状态
     */
    private void checkBlueStatus() {
        //检查设备是否支持 BLE
        if (!ble.isSupportBle(this)) {
            // finish only schedules the close, so the return is needed to stop the checks below
            // from running.
            finish();
            return;
        }
        //检查是否开启蓝牙
        if (!ble.isBleEnable()) {
            // With Bluetooth off the user only gets a toast; no scan starts on this path.
            toast(getResources().getString(R.string.bluetooth_not_turned_on));
        } else {
            checkGpsStatus();
        }
    }

    public static final int REQUEST_GPS = 4;
    /**
     * Shared BLE helper, used here only for the support and enabled checks.
     */
    private Ble<BleRssiDevice> ble = Ble.getInstance();

    private void checkGpsStatus() {
        // Below API 23 there is no location check, so scanning starts at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mPresenter.startScan();
            return;
        }
        if (!Utils.isGpsOpen(this)) {
            // With location off, the dialog's positive button opens location settings under
            // REQUEST_GPS and cancel just dismisses it; neither button starts the scan.
            new AlertDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.prompt))
                    .setMessage(getResources().getString(R.string.blue_open_gps_tip))
                    .setPositiveButton(getResources().getString(R.string.ok),
                            (dialog, which)
                                    -> startActivityForResult(new Intent(
                                    Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                                    REQUEST_GPS))
                    .setNegativeButton(getResources().getString(R.string.cancel), null)
                    .create()
                    .show();
        } else {
            mPresenter.startScan();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean isDenied = false;
        // Denials are counted only for request code 1001, where an empty grantResults from a
        // cancelled dialog counts as denied. Any other code counts as granted and starts the scan.
        if (1001 == requestCode) {
            // Example: grantResults of {GRANTED, DENIED, GRANTED} stops at index 1 with isDenied
            // true, so the toast shows and no scan starts.
            isDenied = grantResults.length == 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    isDenied = true;
                    break;
                }
            }
        }
        if (isDenied) {
            toast(getResources().getString(R.string.permission_fail_bluetooth));
        } else {
            mPresenter.startScan();
        }
    }

    @Override
    public void onScanStatus(int status, BluetoothDevice device) {
        // MyApplication.isDisconnect set means reconnecting is not wanted, so the scan is stopped
        // on the first found device.
        if (status != DevScanPresenter.SCAN_STATUS_FOUND_DEV) return; //只过滤发现的设备即可，其他的状态不理会
        if (MyApplication.isDisconnect) {
            mPresenter.stopScan();
            return;
        }

        // A scan result is acted on only while the system reports some Bluetooth device as
        // connected; with none, scanning stops.
        BluetoothDevice bleDevice = getConnectedDevicesV2(mContext);
        if (bleDevice == null) {
            mPresenter.stopScan();
            return;
        }

        // Example: the system has "X" connected and the scan finds another "X" at an address
        // different from the saved one. That is treated as a second unit with the same name, and
        // scanning stops without connecting. A null scanned name never matches, because
        // equalsIgnoreCase returns false for null.
        if(bleDevice.getName() != null && bleDevice.getName().equalsIgnoreCase(device.getName()) && !device.getAddress().equalsIgnoreCase(lastConnectBlueAddress)){
            mPresenter.stopScan();
            return;
        }
        Log.e("发现设备", "地址: " + device.getAddress() + "名称:" + device.getName()+"系统连接的设备名称:"+bleDevice.getName()+"上次连接的蓝牙设备地址:"+lastConnectBlueAddress);

        // On a case-insensitive match with the saved address, the scan stops first. If BleManager
        // already has a connected device, success is reported at once; otherwise the presenter
        // connects, and the outcome arrives in onConnectStatus.
        if (!TextUtils.isEmpty(device.getAddress()) && device.getAddress().equalsIgnoreCase(lastConnectBlueAddress)) {
            mPresenter.stopScan();
            if (bleManager.getConnectedBtDevice() != null) {
                connectSuccessAction(device);
            } else {
                mPresenter.connectBtDevice(device);
            }
        }
    }

    /**
     * Sets the global device, and every name branch then ends in connectSuccessProcess.
     */
    private void connectSuccessAction(BluetoothDevice device) {
        MyApplication.device = device;
        if (device.getName().contains("HiFiAir") || device.getName().contains("AirPro2")) {
            connectSuccessProcess(device);
        } else {
            connectSuccessProcess(device);
        }
    }

    /**
     * Empty until init copies the saved address into it.
     */
    private String lastConnectBlueAddress = "";

    @Override
    public void onConnectStatus(BluetoothDevice device, int status) {
        Log.e("当前连接状态:", "onConnectStatus: " + status);
        // The connecting state needs no action here.
        if (status == DevScanPresenter.CONNECT_STATUS_CONNECTING) {

        } else if (status == DevScanPresenter.CONNECT_STATUS_DISCONNECT) {
            stopLoading();
            // playPause is called only while playing, so here it acts as a pause when the device
            // drops.
            if (AudioPlayer.get().isPlaying()) {
                AudioPlayer.get().playPause(MainActivity.this);
            }
        } else if (status == DevScanPresenter.CONNECT_STATUS_OK) {
            // Devices whose names contain these substrings count as connected straight away.
            // Others that are not yet bonded get a bond request, and success is then reported by
            // BtBroadcastReceiver on BOND_BONDED, which is registered only in the case chosen in
            // init.
            if (device.getName().contains("HiFiAir") || device.getName().contains("AirPro2")) {
                connectSuccessProcess(device);
            } else if (device.getName().contains("HiFiFree")) {
                connectSuccessProcess(device);
            } else {
                if (device.getBondState() == BluetoothDevice.BOND_NONE) {
                    boundDeviceAPI(device);
                } else {
                    connectSuccessProcess(device);
                }
            }
        }
    }

    @Override
    public void onErrorCallback(int errorCode, String msg) {
        // Only the "Bluetooth not enabled" error reaches the user; every error is logged.
        if (errorCode == DevScanPresenter.ERR_BLE_NOT_ENABLE) {//蓝牙未打开,回调这个
            toast(getResources().getString(R.string.enable_bluetooth));
        }
        Log.e("error", "onErrorCallback: " + msg);
    }

    /**
     * Returns the createBond result, which only says whether bonding started. Completion arrives
     * later as a bond-state broadcast. A null device, or API below 19, gives false.
     */
    public boolean boundDeviceAPI(BluetoothDevice device) {
        if (device == null) return false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return device.createBond();
        }
        return false;
    }

    private class BtBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Only the saved device is acted on; other devices may bond meanwhile.
                if (device == null || !device.getAddress().equalsIgnoreCase(lastConnectBlueAddress)) return;
                // The state is read from the device, not from the intent extras.
                int bond_state = device.getBondState();//最新的配对状态
                // BOND_NONE and BOND_BONDING are only logged; only BOND_BONDED completes the
                // connection through connectSuccessProcess.
                switch (bond_state) {
                    case BluetoothDevice.BOND_NONE:
                        Log.e(TAG, "查询已取消配对");
                        break;
                    case BluetoothDevice.BOND_BONDING:
                        Log.e(TAG, "查询正在配对...");
                        break;
                    case BluetoothDevice.BOND_BONDED:
                        Log.e(TAG, "查询已配对");
                        connectSuccessProcess(device);
                        break;
                }

            }
        }
    }

    private BtBroadcastReceiver btBroadcastReceiver;
    /**
     * Stays null unless init found a saved address, so each lifecycle use checks it first.
     */
    IDeviceContract.IDevScanPresenter mPresenter = null;

    @Override
    protected void onStart() {
        super.onStart();
        // Restarts the presenter's work each time the activity becomes visible again, undoing the
        // stopScan from onPause.
        if (mPresenter != null) {
            mPresenter.start();
        }
    }
}
