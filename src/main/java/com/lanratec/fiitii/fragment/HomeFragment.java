/*
 * Shows the home screen's device card and keeps its connection and battery views in step with the
 * Bluetooth link. EventBus HomeEvents ("blueDisconnect", "addDeviceSuccess", "queryDevice") and
 * onResumeLazy set view visibility from the presenter's DeviceHomeModel and the shared
 * MyApplication.device. They then choose a device family by name substring and send a battery
 * query through BleManager. Each reply arrives on a BLE callback, is parsed from its hex string,
 * posted to the UI thread and drawn by configBatteryImage, and the levels are kept in
 * MyApplication fields that a two-second fallback reads back. The isReadBattery flag gates queries
 * on resume and after a device is added, and the BleEventCallback registered in init and removed
 * in onDestroyView turns a link drop into blueDisconnect events.
 */
package com.lanratec.fiitii.fragment;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.utils.ByteUtils;
import cn.com.heaton.blelibrary.ble.utils.UuidUtils;
import cn.com.superLei.aoparms.annotation.Retry;

import com.lanratec.fiitii.AddDeviceGuideActivity;
import com.lanratec.fiitii.MainDeviceActivity;
import com.lanratec.fiitii.R;
import com.lanratec.fiitii.application.MyApplication;
import com.lanratec.fiitii.callback.BleEventCallback;
import com.lanratec.fiitii.callback.BleEventCallbackManager;
import com.lanratec.fiitii.callback.OnWriteDataCallback;
import com.lanratec.fiitii.core.BaseFragment;
import com.lanratec.fiitii.databinding.FragmentHomeBinding;
import com.lanratec.fiitii.entity.event.HomeEvent;
import com.lanratec.fiitii.entity.event.MainDeviceEvent;
import com.lanratec.fiitii.entity.event.SoundEffectEvent;
import com.lanratec.fiitii.entity.model.DeviceHomeModel;
import com.lanratec.fiitii.presenter.HomePresenter;
import com.lanratec.fiitii.presenter.vm.HomeViewModel;
import com.lanratec.fiitii.ui.HiFiFreeMainActivity;
import com.lanratec.fiitii.utils.AppUtil;
import com.lanratec.fiitii.utils.BleManager;
import com.lanratec.fiitii.utils.HexUtil;
import com.lanratec.fiitii.utils.LoginUtil;
import com.lanratec.fiitii.utils.SharePreferenceUtils;
import com.lanratec.fiitii.utils.listener.OnHomeListener;
import com.lanratec.fiitii.utils.local.LanguageUtil;
import com.lanratec.fiitii.widget.PopupDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sikefeng.mvpvmlib.base.IRBaseView;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

import java.util.Locale;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click listener for the add, card and disconnect views, and reaches every view
 * through getBinding() from BaseFragment rather than through cached view fields.
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding> implements OnHomeListener, OnRefreshListener, View.OnClickListener {
    /**
     * Created lazily by getPresenter and used directly from init onward; its HomeViewModel holds
     * the DeviceHomeModel that the queryDevice branch reads.
     */
    private HomePresenter presenter;
    /**
     * Assigned an empty model by initData; see init for when that happens relative to the view
     * model.
     */
    private DeviceHomeModel deviceHomeModel;

    private Ble<BleDevice> ble = Ble.getInstance();
    /**
     * Shared singleton that carries out the BLE writes, the explicit read and the disconnect in
     * this fragment, and dispatches connection changes to registered callbacks.
     */
    private BleManager bleManager = BleManager.getInstance();


    /**
     * The "what" code of the fallback message that HD_queryBattery posts two seconds after its
     * write and removes when the read reply arrives.
     */
    public static final int MSG_HD_QUERY_BATTERY_TIMEOUT = 0x2016;

    private final BleEventCallbackManager mCallbackManager = new BleEventCallbackManager();
    private BleEventCallback bleEventCallback;

    /**
     * Limits battery queries to one per connection; a disconnect sets it back to false, so the
     * next connection queries again.
     */
    private boolean isReadBattery = false;
    private boolean isHDReconect = false;


    /**
     * Bound to the main looper, so the fallback can change views directly; if no HD reply removed
     * the message in time, both icons are redrawn from the last levels stored in MyApplication.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_HD_QUERY_BATTERY_TIMEOUT:
                    configBatteryImage(getBinding().imvLeftBattery, MyApplication.HA2leftBattery);
                    configBatteryImage(getBinding().imvRightBattery, MyApplication.HA2RightBattery);
                    break;
            }
            return false;
        }
    });


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * EventBus delivers this on the main thread, so views are changed directly. blueDisconnect
     * hides connected state and batteries; addDeviceSuccess and queryDevice both render the card
     * from the view model's DeviceHomeModel and then start a battery query chosen by device
     * family.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HomeEvent event) {
        String type = event.getType();
        if ("blueDisconnect".equals(type)) {
            isReadBattery = false;

            // Hides both battery layouts as well as the connected views, so stale levels are not
            // shown after a drop.
            getBinding().llConnected.setVisibility(View.GONE);
            getBinding().btnDisconnect.setVisibility(View.GONE);
            getBinding().tvDeviceStates.setVisibility(View.VISIBLE);

            getBinding().imvSingerBattery.setVisibility(View.GONE);
            getBinding().llBattery.setVisibility(View.GONE);


        } else if ("addDeviceSuccess".equals(type)) {
            // Nothing is rendered unless a device is present and AppUtil reports it connected.
            if (MyApplication.device == null || !AppUtil.isConnectedDevice(MyApplication.device)) {
                return;
            }
            // Logged-in users get their device list from the presenter; otherwise a local model is
            // built from the connected device's name, with isAddDevice set to 1, and rendered
            // right here.
            if ((Boolean) SharePreferenceUtils.get(getContext(), "isLogin", false)) {
                presenter.queryMyDeviceList(LoginUtil.getUserId());
            } else {


                //刷新
                DeviceHomeModel model = new DeviceHomeModel();
                model.setDevName(MyApplication.device.getName());
                model.setIsAddDevice(1);
                presenter.getViewModel().setDeviceHomeModel(model);


                if (presenter.getViewModel().getDeviceHomeModel() == null) {
                    getBinding().llNoDevice.setVisibility(View.VISIBLE);
                    getBinding().llDeviceShow.setVisibility(View.GONE);
                    return;
                }

                if (presenter.getViewModel().getDeviceHomeModel().getDevName() != null) {
                    String devName = presenter.getViewModel().getDeviceHomeModel().getDevName();
                    getBinding().tvDeviceName.setText(devName);
                    getBinding().llNoDevice.setVisibility(View.GONE);
                    getBinding().tvTitle.setVisibility(View.VISIBLE);
                    getBinding().llDeviceShow.setVisibility(View.VISIBLE);
                    // The connected check is made again per view group, so the connected row and
                    // disconnect button always match AppUtil's answer at the moment of the event.
                    if (MyApplication.device == null || !AppUtil.isConnectedDevice(MyApplication.device)) {
                        getBinding().llConnected.setVisibility(View.GONE);

                        getBinding().btnDisconnect.setVisibility(View.GONE);
                        getBinding().tvDeviceStates.setVisibility(View.VISIBLE);
                    } else {
                        getBinding().llConnected.setVisibility(View.VISIBLE);

                        getBinding().btnDisconnect.setVisibility(View.VISIBLE);
                        getBinding().tvDeviceStates.setVisibility(View.GONE);
                    }
                    getBinding().llAddDevice.setVisibility(View.VISIBLE);
                    // Families are matched by name substring in this order: a name containing
                    // HiFiAir or AirPro2 takes the two-battery path even if it also contains
                    // HiFiFree, HiFiFree uses the single battery icon, and any other name uses the
                    // HD query.
                    if (devName.contains("HiFiAir") || devName.contains("AirPro2")) {

                        if (MyApplication.device == null || !AppUtil.isConnectedDevice(MyApplication.device)) {
                            getBinding().llBattery.setVisibility(View.GONE);
                            getBinding().imvSingerBattery.setVisibility(View.GONE);
                            return;
                        }
                        getBinding().llBattery.setVisibility(View.VISIBLE);
                        // The flag is set before sending, so a second addDeviceSuccess before the
                        // reply does not send the query again.
                        if (!isReadBattery) {
                            isReadBattery = true;
                            sportSetQueryBattery();
                        }

                    } else if (devName.contains("HiFiFree")) {
                        if (MyApplication.device != null && AppUtil.isConnectedDevice(MyApplication.device)) {
                            getBinding().imvSingerBattery.setVisibility(View.VISIBLE);
                            getBinding().llBattery.setVisibility(View.GONE);
                            // Here the flag is not set before sending; HF_queryBattery sets it
                            // only when its notification arrives, so events that come before then
                            // send the query again.
                            if (!isReadBattery) {
                                HF_queryBattery();
                                ViewGroup.LayoutParams layoutParams = getBinding().imvDevice.getLayoutParams();
                                // LayoutParams sizes are in pixels, so the device image becomes
                                // 214 wide and 318 tall whatever the screen density.
                                layoutParams.height = 318;
                                layoutParams.width = 214;
                                getBinding().imvDevice.setLayoutParams(layoutParams);
                                getBinding().imvDevice.setBackgroundResource(R.drawable.ic_hifree_big);
                            }
                        } else {
                            getBinding().llBattery.setVisibility(View.GONE);
                            getBinding().imvSingerBattery.setVisibility(View.GONE);
                        }
                    } else {
                        if (MyApplication.device == null || !AppUtil.isConnectedDevice(MyApplication.device)) {
                            getBinding().llBattery.setVisibility(View.GONE);
                            getBinding().imvSingerBattery.setVisibility(View.GONE);
                            return;
                        }
                        getBinding().llBattery.setVisibility(View.VISIBLE);
                        // HD_queryBattery sets isReadBattery itself, only once its read reply
                        // arrives.
                        if (!isReadBattery) {
                            HD_queryBattery();
                            getBinding().imvDevice.setBackgroundResource(R.drawable.ic_hifidots_disconnect);
                        }
                    }
                } else {
                    getBinding().llNoDevice.setVisibility(View.VISIBLE);
                    getBinding().llDeviceShow.setVisibility(View.GONE);
                }
            }


        } else if ("queryDevice".equals(type)) {
            // A null model, such as the one init hands the view model before initData runs, shows
            // the empty-state layout.
            if (presenter.getViewModel().getDeviceHomeModel() == null) {
                getBinding().llNoDevice.setVisibility(View.VISIBLE);
                getBinding().llDeviceShow.setVisibility(View.GONE);
                return;
            }

            if (presenter.getViewModel().getDeviceHomeModel().getDevName() != null) {
                String devName = presenter.getViewModel().getDeviceHomeModel().getDevName();
                getBinding().tvDeviceName.setText(devName);
                getBinding().llNoDevice.setVisibility(View.GONE);
                getBinding().tvTitle.setVisibility(View.VISIBLE);
                getBinding().llDeviceShow.setVisibility(View.VISIBLE);
                // Same connected/disconnected split as in addDeviceSuccess, decided by
                // MyApplication.device and AppUtil.
                if (MyApplication.device == null || !AppUtil.isConnectedDevice(MyApplication.device)) {
                    getBinding().llConnected.setVisibility(View.GONE);

                    getBinding().btnDisconnect.setVisibility(View.GONE);
                    getBinding().tvDeviceStates.setVisibility(View.VISIBLE);
                } else {
                    getBinding().llConnected.setVisibility(View.VISIBLE);
                    getBinding().btnDisconnect.setVisibility(View.VISIBLE);
                    getBinding().tvDeviceStates.setVisibility(View.GONE);
                }

                getBinding().llAddDevice.setVisibility(View.VISIBLE);
                // Family order matches addDeviceSuccess; only the two-battery family is gated by
                // isReadBattery in this branch.
                if (devName.contains("HiFiAir") || devName.contains("AirPro2")) {

                    if (MyApplication.device == null || !AppUtil.isConnectedDevice(MyApplication.device)) {
                        getBinding().llBattery.setVisibility(View.GONE);
                        getBinding().imvSingerBattery.setVisibility(View.GONE);
                        return;
                    }
                    getBinding().llBattery.setVisibility(View.VISIBLE);
                    if (!isReadBattery) {
                        isReadBattery = true;
                        sportSetQueryBattery();
                    }

                } else if (devName.contains("HiFiFree")) {

                    // In this branch the HiFiFree and default paths set the device image whether
                    // or not connected, and query on every queryDevice event while connected,
                    // without checking isReadBattery.
                    getBinding().imvDevice.setBackgroundResource(R.drawable.ic_hifree_big);
                    getBinding().llBattery.setVisibility(View.GONE);

                    if (MyApplication.device != null && AppUtil.isConnectedDevice(MyApplication.device)) {
                        getBinding().imvSingerBattery.setVisibility(View.VISIBLE);
                        HF_queryBattery();
                    } else {
                        getBinding().imvSingerBattery.setVisibility(View.GONE);
                    }

                } else {

                    getBinding().imvDevice.setBackgroundResource(R.drawable.ic_hifidots_disconnect);
                    if (MyApplication.device == null || !AppUtil.isConnectedDevice(MyApplication.device)) {
                        getBinding().llBattery.setVisibility(View.GONE);
                    } else {
                        getBinding().llBattery.setVisibility(View.VISIBLE);
                        HD_queryBattery();
                    }
                    // The default family uses the two-icon llBattery row, so the single icon is
                    // always hidden here.
                    getBinding().imvSingerBattery.setVisibility(View.GONE);
                }

            } else {
                getBinding().llNoDevice.setVisibility(View.VISIBLE);
                getBinding().llDeviceShow.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    /**
     * Re-queries the battery when the fragment becomes visible again, once per connection: each
     * branch sets isReadBattery before sending, so later resumes skip until blueDisconnect clears
     * it. A null device returns early, and a known but disconnected device leaves the views
     * unchanged.
     */
    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();

        if (MyApplication.device == null) {
            return;
        }
        if (MyApplication.device.getName().contains("HiFiAir") || MyApplication.device.getName().contains("AirPro2")) {
            if (AppUtil.isConnectedDevice(MyApplication.device)) {

                getBinding().llBattery.setVisibility(View.VISIBLE);
                if (!isReadBattery) {
                    isReadBattery = true;
                    sportSetQueryBattery();
                }
            }
        } else {
            // HiFiFree leaves llBattery as it is, since its level goes to the single battery icon.
            if (MyApplication.device.getName().contains("HiFiFree")) {

                if (AppUtil.isConnectedDevice(MyApplication.device)) {
                    if (!isReadBattery) {
                        isReadBattery = true;
                        HF_queryBattery();
                    }
                }

            } else {
                if (AppUtil.isConnectedDevice(MyApplication.device)) {
                    if (!isReadBattery) {
                        isReadBattery = true;
                        HD_queryBattery();
                    }
                }
            }
        }
    }

    @Override
    protected RBasePresenter<IRBaseView, HomeViewModel> getPresenter() {
        // Built once and cached with a HomeViewModel bound to this fragment's binding, so later
        // calls return the same instance.
        if (presenter == null) {
            presenter = new HomePresenter(this, new HomeViewModel(getBinding()));
        }
        return presenter;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        // deviceHomeModel is still null here because initData runs three lines later, so the view
        // model starts without a model until one is set elsewhere.
        presenter.getViewModel().setDeviceHomeModel(deviceHomeModel);
        getBinding().setPresenter(presenter);
        getBinding().setViewModel(presenter.getViewModel());
        initData();
        initViews();
        // Stored after the data-binding variables and listeners are set, giving the view model the
        // same binding the fragment uses.
        presenter.getViewModel().setCurrentBinding(getBinding());

        // Registered with the shared BleManager for this view; onDestroyView unregisters it.
        bleEventCallback = new BleEventCallback() {
            @Override
            public void onBleConnection(BluetoothDevice device, int connectStatus) {
                super.onBleConnection(device, connectStatus);
                Log.e("BLE", "状态: " + connectStatus);
                //断开连接
                if (connectStatus == BluetoothProfile.STATE_DISCONNECTED) {
                    MyApplication.device = null;
                    MyApplication.isDisconnect = true;
                    EventBus.getDefault().post(new HomeEvent().withType("blueDisconnect"));
                    EventBus.getDefault().post(new MainDeviceEvent().withType("blueDisconnect"));
                    EventBus.getDefault().post(new SoundEffectEvent().withType("blueDisconnect"));
                }
            }


        };
        // Paired with unregisterBleEventCallback in onDestroyView.
        bleManager.registerBleEventCallback(bleEventCallback);


    }

    @Override
    public void onDestroyView() {
        // Without this the shared BleManager would keep calling a callback whose view is gone.
        bleManager.unregisterBleEventCallback(bleEventCallback);
        super.onDestroyView();
    }

    private void initData() {
        deviceHomeModel = new DeviceHomeModel();
    }

    private void initViews() {
        // Both add-device entries and the card share this fragment as listener and are told apart
        // by view id in onClick.
        getBinding().tvAddDevice.setOnClickListener(this);
        getBinding().llDeviceShow.setOnClickListener(this);
        getBinding().tvNoDeviceAdd.setOnClickListener(this);
        getBinding().btnDisconnect.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_device:
            case R.id.tv_no_device_add:
                startActivity(new Intent(getActivity(), AddDeviceGuideActivity.class));
                break;
            case R.id.ll_device_show:
                // Tapping the card while not connected resets the connected-state views and opens
                // the add-device guide with deviceType "1"; a connected device opens
                // HiFiFreeMainActivity for HiFiFree names and MainDeviceActivity for all others.
                if (MyApplication.device == null || !AppUtil.isConnectedDevice(MyApplication.device)) {

                    getBinding().llConnected.setVisibility(View.GONE);

                    getBinding().btnDisconnect.setVisibility(View.GONE);
                    getBinding().tvDeviceStates.setVisibility(View.VISIBLE);

                    getBinding().imvSingerBattery.setVisibility(View.GONE);
                    getBinding().llBattery.setVisibility(View.GONE);

                    Intent intent = new Intent(getActivity(), AddDeviceGuideActivity.class);
                    intent.putExtra("deviceType", "1");
                    startActivity(intent);
                    return;
                }
                if (MyApplication.device.getName().contains("HiFiFree")) {
                    startActivity(new Intent(getActivity(), HiFiFreeMainActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MainDeviceActivity.class));
                }


                break;
            case R.id.btn_disconnect:

                showDisconnectTips();

                break;

            default:
                break;
        }
    }


    /**
     * Builds the disconnect confirmation on a reused popup layout, replacing its message and OK
     * label; cancel only dismisses, and OK does the disconnect.
     */
    private void showDisconnectTips() {
        PopupDialog comPopupDialog = new PopupDialog(getContext(), R.layout.popup_fireware_success_tip);
        comPopupDialog.showAtLocation(getBinding().btnDisconnect, Gravity.CENTER);

        TextView tv_upgrading_desc = (TextView) comPopupDialog.getView(R.id.tv_upgrading_desc);

        tv_upgrading_desc.setText(getResources().getString(R.string.sure_disconnect_tips));
        Button btn_cancel = (Button) comPopupDialog.getView(R.id.btn_cancel);
        Button btn_ok = (Button) comPopupDialog.getView(R.id.btn_ok);
        btn_ok.setText(getResources().getString(R.string.disconnect));
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comPopupDialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comPopupDialog.dismiss();
                // Connection is checked again because the link can drop while the dialog is open;
                // with no connected device OK just closes the dialog.
                if (MyApplication.device == null || !AppUtil.isConnectedDevice(MyApplication.device)) {
                    return;
                }
                // The shared isDisconnect flag is set before asking BleManager to disconnect; the
                // connection callback in init sets the same flag when the drop is reported.
                MyApplication.isDisconnect = true;

                bleManager.disconnectBleDevice(MyApplication.device);
            }
        });

    }


    /**
     * Battery query for HiFiAir and AirPro2 names: writes the five fixed bytes to a characteristic
     * built from 16-bit ids, and the levels come back as a notification rather than a read.
     */
    @Retry(asyn = true, count = 1, delay = 100)
    private void sportSetQueryBattery() {
        byte[] data = new byte[]{(byte) 0xff, (byte) 0xfa, (byte) 0x05, (byte) 0x73, (byte) 0x00};
        Log.e("查询电量", "sendData: " + ByteUtils.toHexString(data));

        // UuidUtils expands each 16-bit id into a full 128-bit UUID string before UUID.fromString
        // parses it.
        UUID serviceUUID = UUID.fromString(UuidUtils.uuid16To128("4714"));
        UUID characteristicUUID = UUID.fromString(UuidUtils.uuid16To128("4b1a"));

        // The write is asynchronous; onBleResult only logs, and the reply is handled in
        // onNotifyResponse.
        bleManager.writeDataByBleAsync(MyApplication.device, serviceUUID, characteristicUUID, data, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice device, UUID service, UUID characteristic, boolean isSuccess, byte[] data) {
                Log.e("查询电量发送成功", "onBleResult: " + HexUtil.encodeHexStr(data));
            }

            @Override
            public void onResponse(byte[] data) {

            }

            @Override
            public void onNotifyResponse(byte[] data) {
                String str = HexUtil.encodeHexStr(data);
                Log.e("查询电量返回", "onReadSuccess: " + str);
                // The reply may come after the fragment has left its activity.
                if (getActivity() == null) {
                    return;
                }
                // BLE callbacks are not tied to the UI thread, so parsing and view updates are
                // posted to the activity's UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each byte is two hex characters, so characters 8 to 9 are byte 4 (left)
                        // and 10 to 11 are byte 5 (right); a reply whose byte 4 is 07 draws
                        // ic_battery_9 on the left. A reply shorter than six bytes makes substring
                        // throw inside this runnable.
                        int leftBattery = HexUtil.hexStr2Int(str.substring(8, 10));
                        int rightBattery = HexUtil.hexStr2Int(str.substring(10, 12));
                        configBatteryImage(getBinding().imvLeftBattery, leftBattery);
                        configBatteryImage(getBinding().imvRightBattery, rightBattery);
                        // Kept so the HD timeout handler can redraw these levels later.
                        MyApplication.HA2leftBattery = leftBattery;
                        MyApplication.HA2RightBattery = rightBattery;
                        changeLanguage();
                    }
                });
            }
        });

    }

    /**
     * Battery query for names outside the HiFiAir, AirPro2 and HiFiFree families: the same bytes
     * as sportSetQueryBattery, but on BleManager's HD service and write characteristic, and the
     * answer is fetched by an explicit read once the write is reported.
     */
    @Retry(asyn = true, count = 1, delay = 100)
    private void HD_queryBattery() {
        byte[] data = new byte[]{(byte) 0xff, (byte) 0xfa, (byte) 0x05, (byte) 0x73, (byte) 0x00};
        Log.e("HD发送查询电量", "sendData: " + ByteUtils.toHexString(data));

        UUID serviceUUID = BleManager.HD_BLE_COMM_SERVICE;
        UUID characteristicUUID = BleManager.HD_BLE_COMM_WRITE;

        bleManager.writeDataByBleAsync(MyApplication.device, serviceUUID, characteristicUUID, data, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice device, UUID service, UUID characteristic, boolean isSuccess, byte[] data) {
                Log.e("HD查询电量发送成功", "onBleResult: " + HexUtil.encodeHexStr(data) + "结果" + isSuccess);
                // The read is started from the write result whatever isSuccess is, and the
                // two-second fallback is armed only if none is pending, so back-to-back queries
                // share one timeout.
                bleManager.readCharacteristic();
                if (!mHandler.hasMessages(MSG_HD_QUERY_BATTERY_TIMEOUT)) {
                    mHandler.sendEmptyMessageDelayed(MSG_HD_QUERY_BATTERY_TIMEOUT, 2000);
                }
            }

            @Override
            public void onResponse(byte[] data) {
                // The HD reply comes through onResponse, not notifications; the pending fallback
                // is removed because real levels have arrived.
                isReadBattery = true;
                String str = HexUtil.encodeHexStr(data);
                Log.e("查询电量返回", "onReadSuccess: " + str);
                if (mHandler.hasMessages(MSG_HD_QUERY_BATTERY_TIMEOUT)) {
                    mHandler.removeMessages(MSG_HD_QUERY_BATTERY_TIMEOUT);
                }
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Levels sit one byte later than in the notification reply: characters 10
                        // to 11 are byte 5 (left) and 12 to 13 are byte 6 (right).
                        int leftBattery = HexUtil.hexStr2Int(str.substring(10, 12));
                        int rightBattery = HexUtil.hexStr2Int(str.substring(12, 14));
                        configBatteryImage(getBinding().imvLeftBattery, leftBattery);
                        configBatteryImage(getBinding().imvRightBattery, rightBattery);
                        MyApplication.HA2leftBattery = leftBattery;
                        MyApplication.HA2RightBattery = rightBattery;
                        changeLanguage();
                    }
                });
            }

            @Override
            public void onNotifyResponse(byte[] data) {

            }
        });

    }

    /**
     * Battery query for HiFiFree names: the same bytes on the HD service and write characteristic,
     * with the reply taken as a notification holding one level for the single battery icon.
     */
    @Retry(asyn = true, count = 1, delay = 100)
    private void HF_queryBattery() {
        byte[] data = new byte[]{(byte) 0xff, (byte) 0xfa, (byte) 0x05, (byte) 0x73, (byte) 0x00};
        Log.e("HD发送查询电量", "sendData: " + ByteUtils.toHexString(data));

        UUID serviceUUID = BleManager.HD_BLE_COMM_SERVICE;
        UUID characteristicUUID = BleManager.HD_BLE_COMM_WRITE;

        bleManager.writeDataByBleAsync(MyApplication.device, serviceUUID, characteristicUUID, data, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice device, UUID service, UUID characteristic, boolean isSuccess, byte[] data) {
                Log.e("HD查询电量发送成功", "onBleResult: " + HexUtil.encodeHexStr(data) + "结果" + isSuccess);
            }

            @Override
            public void onResponse(byte[] data) {

            }

            @Override
            public void onNotifyResponse(byte[] data) {
                // The flag is set only once a reply exists, so a write that gets no notification
                // leaves later events free to query again.
                isReadBattery = true;
                String str = HexUtil.encodeHexStr(data);
                Log.e("查询电量返回", "onReadSuccess: " + str);
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Byte 5 (characters 10 to 11) holds the single level, which is also kept
                        // in HA2leftBattery.
                        int battery = HexUtil.hexStr2Int(str.substring(10, 12));

                        configBatteryImage(getBinding().imvSingerBattery, battery);

                        MyApplication.HA2leftBattery = battery;

                        // Chained from the battery reply, so the SD-card query goes out only after
                        // a battery notification has arrived.
                        HF_querySDPlayState();


                    }
                });
            }
        });

    }


    /**
     * Builds the command as text, the fixed prefix FFFA0586 followed by lan as formatted by
     * HexUtil.int2HexStr with width argument 1, decodes it to bytes and writes it to the same
     * characteristic as sportSetQueryBattery; replies are only logged.
     */
    @Retry(asyn = true, count = 0, delay = 100)
    private void settingLanMode(int lan) {
        String data = String.format("FFFA0586%s", HexUtil.int2HexStr(lan, 1));
        UUID serviceUUID = UUID.fromString(UuidUtils.uuid16To128("4714"));
        UUID characteristicUUID = UUID.fromString(UuidUtils.uuid16To128("4b1a"));

        byte[] array = HexUtil.decodeHex(data.toCharArray());
        Log.e("发送切换语言", "sendData: " + ByteUtils.toHexString(array));
        bleManager.writeDataByBleAsync(MyApplication.device, serviceUUID, characteristicUUID, array, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice device, UUID service, UUID characteristic, boolean isSuccess, byte[] data) {
                Log.e("切换语言发送成功", "onBleResult: " + HexUtil.encodeHexStr(data));
            }

            @Override
            public void onResponse(byte[] data) {

            }

            @Override
            public void onNotifyResponse(byte[] data) {

            }
        });

    }

    /**
     * Resolves the Locale for the language type LanguageUtil keeps for this activity and reads its
     * language code; it changes no field or view.
     */
    private void changeLanguage() {
        //获取当前的语言
        Locale locale = LanguageUtil.getLocaleByType(LanguageUtil.getLanguageType(getActivity()));
        String language = locale.getLanguage();
        // the result of this check is not used
        "ZH".equals(language.toUpperCase());
    }


    /**
     * Takes a level step from the device, not a percent: 0 to 8 become 10 to 90, and any other
     * value, including negatives and 9 or more, becomes 100. The result then picks one of six
     * drawables, for example 3 gives 40 and ic_battery_5, 7 gives 80 and ic_battery_9.
     */
    private void configBatteryImage(ImageView imageView, int battery) {

        switch (battery) {
            case 0:
                battery = 10;
                break;
            case 1:
                battery = 20;
                break;
            case 2:
                battery = 30;
                break;
            case 3:
                battery = 40;
                break;
            case 4:
                battery = 50;
                break;
            case 5:
                battery = 60;
                break;
            case 6:
                battery = 70;
                break;
            case 7:
                battery = 80;
                break;
            case 8:
                battery = 90;
                break;
            default:
                battery = 100;
                break;
        }

        // Since the switch yields only multiples of ten from 10 to 100, pairs of steps share a
        // drawable: 20 and 30 both give ic_battery_3, and 10 is the only value that reaches the
        // final else.
        if (battery == 100) {
            imageView.setBackgroundResource(R.drawable.ic_battery_10);
        } else if (battery < 100 && battery >= 80) {
            imageView.setBackgroundResource(R.drawable.ic_battery_9);
        } else if (battery < 80 && battery >= 60) {
            imageView.setBackgroundResource(R.drawable.ic_battery_7);
        } else if (battery < 60 && battery >= 40) {
            imageView.setBackgroundResource(R.drawable.ic_battery_5);
        } else if (battery < 40 && battery >= 20) {
            imageView.setBackgroundResource(R.drawable.ic_battery_3);
        } else {
            imageView.setBackgroundResource(R.drawable.ic_battery_1);
        }
    }


    /**
     * 查询设备是否支持读取SD卡的歌曲。
     */
    @Retry(asyn = true, count = 1, delay = 100)
    private void HF_querySDPlayState() {
        // The command text is decoded to five bytes and written on the HD service and write
        // characteristic like the battery queries; the answer comes as a notification.
        String str = "FFFA058000";
        byte[] sendData = HexUtil.decodeHex(str.toCharArray());
        Log.e("HF查询是否支持SDCardPlay", "sendData: " + ByteUtils.toHexString(sendData));

        UUID serviceUUID = BleManager.HD_BLE_COMM_SERVICE;
        UUID characteristicUUID = BleManager.HD_BLE_COMM_WRITE;

        bleManager.writeDataByBleAsync(MyApplication.device, serviceUUID, characteristicUUID, sendData, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice device, UUID service, UUID characteristic, boolean isSuccess, byte[] data) {
                Log.e("HF是否支持SDCardPlay发送成功", "onBleResult: " + HexUtil.encodeHexStr(data) + "结果" + isSuccess);
            }

            @Override
            public void onResponse(byte[] data) {

            }

            @Override
            public void onNotifyResponse(byte[] data) {
                String str = HexUtil.encodeHexStr(data);
                Log.e("是否支持SDCardPlay返回", "onReadSuccess: " + str);
                if (getActivity() == null) {
                    return;
                }
                // Posted to the UI thread like the battery replies, though it sets only a shared
                // flag.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Byte 4 (characters 8 to 9) of the reply sets the shared flag: exactly 00
                        // means false, and any other pair, such as 01, means true.
                        String isSupport = str.substring(8, 10);

                        if (isSupport.equalsIgnoreCase("00")) {
                            MyApplication.isSDCardPlay = false;
                        } else {
                            MyApplication.isSDCardPlay = true;
                        }
                    }
                });

            }
        });

    }


}
