/*
 * Shows the connected device's firmware version and starts the firmware upgrade flow. On start it
 * registers with EventBus, hides the upgrade row for device names containing HiFiFree, and sends
 * one hex query over BLE, choosing the service, characteristic and reply path by device name.
 * Bytes five to eight of the reply become a dotted version that is shown on screen and kept in
 * oldFirmwareVersion. Tapping the upgrade row passes that version and the app language to the
 * presenter. A queryFirmwareInfo event then reads version data from the presenter's view model,
 * and once storage permission is fully granted the upgrade screen opens with it.
 */
package com.lanratec.fiitii.ui;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.utils.ByteUtils;
import cn.com.heaton.blelibrary.ble.utils.UuidUtils;
import cn.com.superLei.aoparms.annotation.Retry;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lanratec.fiitii.R;
import com.lanratec.fiitii.application.MyApplication;
import com.lanratec.fiitii.callback.OnWriteDataCallback;
import com.lanratec.fiitii.core.BaseActivity;
import com.lanratec.fiitii.databinding.ActivityFirmwareMainBinding;
import com.lanratec.fiitii.entity.event.FirmwareMainEvent;
import com.lanratec.fiitii.presenter.FirmwareMainPresenter;
import com.lanratec.fiitii.presenter.vm.FirmwareMainViewModel;
import com.lanratec.fiitii.utils.BleManager;
import com.lanratec.fiitii.utils.HexUtil;
import com.lanratec.fiitii.utils.ResUtils;
import com.lanratec.fiitii.utils.local.LanguageUtil;
import com.sikefeng.mvpvmlib.base.IRBaseView;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Handles its own clicks for the back, upgrade and help views, which initViews wires to this
 * listener.
 */
public class FirmwareMainActivity extends BaseActivity<ActivityFirmwareMainBinding> implements View.OnClickListener {

    /**
     * Created lazily by getPresenter; init and onClick use it without a null check.
     */
    private FirmwareMainPresenter presenter;
    private Ble<BleDevice> ble = Ble.getInstance();
    private BleManager bleManager = BleManager.getInstance();
    /**
     * These three are filled from the view model's version bean in onMessageEvent and forwarded as
     * extras; the URL can be null, which the permission callback checks.
     */
    private String firmwareVersion = "";
    private String firmwareFileUrl = "";
    private String firmwareUpdateContent = "";

    /**
     * Stays empty until a version reply has been parsed, so an upgrade tap before then sends an
     * empty string to the presenter.
     */
    private String oldFirmwareVersion = "";

    /**
     * Delivered on the main thread; events of any other type are ignored, and nothing happens
     * while the bean or its firmware version is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FirmwareMainEvent event) {
        if ("queryFirmwareInfo".equals(event.getType())) {
            if (presenter.getViewModel().getVersionBean() != null) {
                if (presenter.getViewModel().getVersionBean().getFirmwareVersion() != null) {
                    firmwareVersion = presenter.getViewModel().getVersionBean().getFirmwareVersion();
                    firmwareFileUrl = presenter.getViewModel().getVersionBean().getFirmwareFile();
                    // A locale language of "zh" upper-cases to "ZH" and picks the Chinese
                    // description; any other code, for example "en", picks the English one.
                    if ("ZH".equals(LanguageUtil.getLocaleByType(LanguageUtil.getLanguageType(getActivity())).getLanguage().toUpperCase())) {
                        firmwareUpdateContent = presenter.getViewModel().getVersionBean().getDescriptionCn();
                    } else {
                        firmwareUpdateContent = presenter.getViewModel().getVersionBean().getDescriptionEn();
                    }
                    // Asks for the whole storage group, and the result arrives later in the
                    // callback, so the fields above must already be set.
                    XXPermissions.with(this)
                            .permission(Permission.Group.STORAGE)
                            .request(new OnPermissionCallback() {


                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // If only some permissions were granted, all is false and
                                    // neither a toast nor the upgrade screen follows.
                                    if (all) {
                                        if (firmwareFileUrl == null || firmwareFileUrl.isEmpty()) {
                                            toast(getResources().getString(R.string.failed_to_get_upgrade_file));
                                        } else {
                                            toast("获取存储权限成功");
                                            Intent it = new Intent(getActivity(), FirmwareUpgradeActivity.class);
                                            // Version and content extras are skipped when null,
                                            // while the URL is always put because it was just
                                            // checked as non-empty.
                                            if (firmwareVersion != null) it.putExtra("firmwareVersion", firmwareVersion);
                                            if (firmwareUpdateContent != null) it.putExtra("firmwareUpdateContent", firmwareUpdateContent);
                                            it.putExtra("firmwareFileUrl", firmwareFileUrl);
                                            startActivity(it);
                                        }
                                    }
                                }


                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // A permanent denial sends the user to the permission settings
                                    // page for the denied list, since asking again would not show
                                    // a dialog.
                                    if (never) {
                                        toast("被永久拒绝授权，请手动授予存储权限");

                                        XXPermissions.startPermissionActivity(FirmwareMainActivity.this, permissions);
                                    } else {
                                        toast("获取存储权限失败");
                                    }
                                }
                            });


                }
            }
        }
    }

    @Override
    protected RBasePresenter<IRBaseView, FirmwareMainViewModel> getPresenter() {
        // Builds the presenter once around a view model that wraps the binding, and returns the
        // same instance on later calls.
        if (presenter == null) {
            presenter = new FirmwareMainPresenter(this, new FirmwareMainViewModel(getBinding()));
        }
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_firmware_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registered before any query is sent, so that onMessageEvent can receive events.
        EventBus.getDefault().register(this);
        // getPresenter must already have created the presenter, or this line throws.
        presenter.getViewModel().setCurrentBinding(getBinding());
        getBinding().setPresenter(presenter);
        getBinding().setViewModel(presenter.getViewModel());

        // The check is case-sensitive and needs MyApplication.device to be non-null with a
        // non-null name.
        if (MyApplication.device.getName().contains("HiFiFree")){
            getBinding().rlFirmwareUpgrade.setVisibility(View.GONE);
        }else {
            getBinding().rlFirmwareUpgrade.setVisibility(View.VISIBLE);
        }

        initViews();
    }

    protected void initViews() {

        // HiFiAir and AirPro2 take the notification path; every other name takes the HD service
        // path and also gets the disconnected device image.
        if (MyApplication.device.getName().contains("HiFiAir") || MyApplication.device.getName().contains("AirPro2")) {
            sportSetQueryFirmwareVersion();
        } else {
            HD_QueryFirmwareVersion();
            getBinding().imvDevice.setBackground(ResUtils.getDrawable(R.drawable.ic_hifidots_disconnect));
        }


        getBinding().imvBack.setOnClickListener(this);
        getBinding().rlFirmwareUpgrade.setOnClickListener(this);
        getBinding().rlHelp.setOnClickListener(this);
    }

    /**
     * Sends the same query as HD_QueryFirmwareVersion and parses the reply the same way, but uses
     * expanded short UUIDs; the annotation asks for asynchronous retry with count 0 and a 100 ms
     * delay.
     */
    @Retry(asyn = true, count = 0, delay = 100)
    private void queryFirmwareVersion() {

        // uuid16To128 expands each 16-bit short form into the full 128-bit text that
        // UUID.fromString parses.
        UUID serviceUuid = UUID.fromString(UuidUtils.uuid16To128("4714"));
        UUID writeUuid = UUID.fromString(UuidUtils.uuid16To128("4b1a"));

        //查询固件版本号
        String data = "FFFA058400";

        // The ten hex characters decode to five bytes, and those five bytes are written.
        byte[] sendData = HexUtil.decodeHex(data.toCharArray());

        Log.e("查询固件版本", "sendData: " + ByteUtils.toHexString(sendData));
        bleManager.writeDataByBleAsync(MyApplication.device, serviceUuid, writeUuid, sendData, new OnWriteDataCallback() {

            public void onBleResult(BluetoothDevice device, UUID serviceUUID, UUID characteristicUUID, boolean status, byte[] value) {
                Log.e("查询固件版本号发送成功", "onBleResult: " + HexUtil.encodeHexStr(value));
                // After the write is reported, the characteristic is read, and the reply arrives
                // in onResponse, not in onNotifyResponse.
                bleManager.readCharacteristic();
            }

            @Override
            public void onResponse(byte[] value) {
                String read = HexUtil.encodeHexStr(value);
                Log.e("查询固件版本号返回", "onResponse: " + read);
                //第5到第8字节为版本号的四段
                String fourth = read.substring(8, 10);
                String fifth = read.substring(10, 12);
                String sixth = read.substring(12, 14);
                String seventh = read.substring(14, 16);

                int number1 = HexUtil.hexStr2Int(fourth);
                int number2 = HexUtil.hexStr2Int(fifth);
                int number3 = HexUtil.hexStr2Int(sixth);
                int number4 = HexUtil.hexStr2Int(seventh);

                // The BLE callback may run off the main thread, so the view update and the field
                // write are posted to the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getBinding().tvFirmwareVersion.setText(getResources().getString(R.string.firmware_version) + ":v " + number1 + "." + number2 + "." + number3 + "." + number4);
                        oldFirmwareVersion = number1 + "." + number2 + "." + number3 + "." + number4;
                    }
                });

            }

            @Override
            public void onNotifyResponse(byte[] value) {
            }


        });

    }

    /**
     * No read follows the write here; the reply is expected as a notification in onNotifyResponse,
     * and onResponse does nothing.
     */
    private void sportSetQueryFirmwareVersion() {

        UUID serviceUuid = UUID.fromString(UuidUtils.uuid16To128("4714"));
        UUID writeUuid = UUID.fromString(UuidUtils.uuid16To128("4b1a"));

        //查询固件版本号
        String data = "FFFA058400";

        byte[] sendData = HexUtil.decodeHex(data.toCharArray());

        Log.e("ST查询固件版本", "sendData: " + ByteUtils.toHexString(sendData));
        bleManager.writeDataByBleAsync(MyApplication.device, serviceUuid, writeUuid, sendData, new OnWriteDataCallback() {

            public void onBleResult(BluetoothDevice device, UUID serviceUUID, UUID characteristicUUID, boolean status, byte[] value) {
                Log.e("ST查询固件版本发送成功", "onBleResult: " + HexUtil.encodeHexStr(value));
            }

            @Override
            public void onNotifyResponse(byte[] value) {
                String read = HexUtil.encodeHexStr(value);
                Log.e("ST查询固件版本返回", "onResponse: " + read);
                //第5到第8字节为版本号的四段
                String fourth = read.substring(8, 10);
                String fifth = read.substring(10, 12);
                String sixth = read.substring(12, 14);
                String seventh = read.substring(14, 16);

                int number1 = HexUtil.hexStr2Int(fourth);
                int number2 = HexUtil.hexStr2Int(fifth);
                int number3 = HexUtil.hexStr2Int(sixth);
                int number4 = HexUtil.hexStr2Int(seventh);

                getBinding().tvFirmwareVersion.setText(getResources().getString(R.string.firmware_version) + ":v " + number1 + "." + number2 + "." + number3 + "." + number4);
                oldFirmwareVersion = number1 + "." + number2 + "." + number3 + "." + number4;
            }

            @Override
            public void onResponse(byte[] received) {

            }
        });

    }

    /**
     * Takes the service and write characteristic from BleManager constants instead of short UUIDs;
     * the reply is read and shown as in queryFirmwareVersion.
     */
    private void HD_QueryFirmwareVersion() {

        UUID serviceUuid = BleManager.HD_BLE_COMM_SERVICE;
        UUID writeUuid = BleManager.HD_BLE_COMM_WRITE;

        //查询固件版本号
        String data = "FFFA058400";

        byte[] sendData = HexUtil.decodeHex(data.toCharArray());

        Log.e("HD查询固件版本", "sendData: " + ByteUtils.toHexString(sendData));
        bleManager.writeDataByBleAsync(MyApplication.device, serviceUuid, writeUuid, sendData, new OnWriteDataCallback() {

            public void onBleResult(BluetoothDevice device, UUID serviceUUID, UUID characteristicUUID, boolean status, byte[] value) {
                Log.e("HD查询固件版本号发送成功", "onBleResult: " + HexUtil.encodeHexStr(value));
                // The read after the write is what produces the onResponse callback below.
                bleManager.readCharacteristic();
            }

            @Override
            public void onResponse(byte[] value) {
                String read = HexUtil.encodeHexStr(value);
                Log.e("HD查询固件版本号返回", "onResponse: " + read);
                // These offsets give bytes 4 to 7 of the reply, the same as in the other two
                // variants.
                String fourth = read.substring(8, 10);
                String fifth = read.substring(10, 12);
                String sixth = read.substring(12, 14);
                String seventh = read.substring(14, 16);

                int number1 = HexUtil.hexStr2Int(fourth);
                int number2 = HexUtil.hexStr2Int(fifth);
                int number3 = HexUtil.hexStr2Int(sixth);
                int number4 = HexUtil.hexStr2Int(seventh);

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getBinding().tvFirmwareVersion.setText(getResources().getString(R.string.firmware_version) + ":v " + number1 + "." + number2 + "." + number3 + "." + number4);
                        oldFirmwareVersion = number1 + "." + number2 + "." + number3 + "." + number4;
                    }
                });


            }

            @Override
            public void onNotifyResponse(byte[] value) {

            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_back:
                finish();
                break;
            // The server offers an update newer than the version the earphone reported; the
            // upgrade screen is opened from onMessageEvent.
            case R.id.rl_firmware_upgrade:
                // Sends 1, the version last parsed from the device (possibly empty), and the bare
                // language code such as "zh" or "en".
                presenter.queryFirmwareVersion(1, oldFirmwareVersion, LanguageUtil.getLocaleByType(LanguageUtil.getLanguageType(getActivity())).getLanguage());
                break;
            case R.id.rl_help:
                // Opens the manual list with devFlag set to "1".
                Intent mIntent = new Intent(getActivity(), ManaulListActivity.class);
                mIntent.putExtra("devFlag", "1");
                startActivity(mIntent);
                break;
        }
    }

}
