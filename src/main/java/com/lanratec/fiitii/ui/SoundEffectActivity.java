/*
 * Lets the user see and change the sound-effect preset of the connected Bluetooth LE device held
 * in MyApplication.device. On start the screen queries the current preset, and each of the six
 * preset rows sends a set command. Device names pick one of three protocol paths, which differ in
 * the service and characteristic written to. They also differ in whether the reply comes back
 * through a follow-up characteristic read (onResponse) or through a notification
 * (onNotifyResponse). Replies are turned into hex text, byte index 4 is read, and the tick views
 * are updated on the main thread through configEQUI or HFConfigEQUI; a "blueDisconnect" event from
 * EventBus closes the screen.
 */
package com.lanratec.fiitii.ui;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.utils.ByteUtils;
import cn.com.heaton.blelibrary.ble.utils.UuidUtils;
import cn.com.superLei.aoparms.annotation.Retry;

import com.lanratec.fiitii.R;
import com.lanratec.fiitii.application.MyApplication;
import com.lanratec.fiitii.callback.OnWriteDataCallback;
import com.lanratec.fiitii.core.BaseActivity;
import com.lanratec.fiitii.databinding.ActivitySoundEffectBinding;
import com.lanratec.fiitii.entity.event.SoundEffectEvent;
import com.lanratec.fiitii.utils.AppUtil;
import com.lanratec.fiitii.utils.BleManager;
import com.lanratec.fiitii.utils.HexUtil;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen with one tick image per preset row; after any configEQUI or HFConfigEQUI call exactly one
 * tick is visible, since every branch of both methods sets all six views.
 */
public class SoundEffectActivity extends BaseActivity<ActivitySoundEffectBinding> implements View.OnClickListener {

    private Ble<BleDevice> ble = Ble.getInstance();
    /**
     * Shared singleton through which every query and set command here is written and its reply
     * read; each write gets its own OnWriteDataCallback.
     */
    private BleManager bleManager = BleManager.getInstance();

    /**
     * EventBus delivers this on the main thread, so finish() can be called directly; event types
     * other than "blueDisconnect" are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SoundEffectEvent soundEffectEvent) {
        String type = soundEffectEvent.getType();
        if ("blueDisconnect".equals(type)) {
            this.finish();
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registered before the initial query starts, so that a disconnect reported while its
        // reply is pending still closes the screen.
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sound_effect;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    protected void initViews() {
        // The initial query is skipped when no device is set or AppUtil reports it as not
        // connected; the ticks then keep whatever state the layout gives them.
        if (MyApplication.device != null && AppUtil.isConnectedDevice(MyApplication.device)) {
            // The tests run in order: a name matching the first test takes the 4714/4b1a path even
            // if it would also match the second, and a name matching neither falls to the HD path.
            // onClick repeats the same tests, so a device is queried and set through the same
            // protocol.
            if (MyApplication.device.getName().contains("HiFiAir") || MyApplication.device.getName().contains("AirPro2")) {
                sportsetQueryEQ();
            } else if (MyApplication.device.getName().contains("HiFiFree")) {
                HF_QueryEQ();
            } else {
                HD_QueryEQ();
            }
        }
        getBinding().imvBack.setOnClickListener(this);
        getBinding().rlOriginal.setOnClickListener(this);
        getBinding().rlStrongBass.setOnClickListener(this);
        getBinding().rlDynamic.setOnClickListener(this);
        getBinding().rlRockHits.setOnClickListener(this);
        getBinding().rlClearVoice.setOnClickListener(this);
        getBinding().rlClassics.setOnClickListener(this);
    }

    /**
     * Maps each preset row to a code from "01" (original) to "06" (classics) and sends it through
     * the set method for the device family. Example: tapping the rock hits row on a device
     * matching the first name test calls settingEQMode("04").
     */
    @Override
    public void onClick(View view) {
        // The preset rows need a device; the screen may be open without one.
        if (view.getId() != R.id.imv_back && MyApplication.device == null) {
            toast(getResources().getString(R.string.please_first_connect_device));
            return;
        }
        // Only a null device is rejected above; unlike initViews, the connection state is not
        // checked before writing.
        switch (view.getId()) {
            case R.id.imv_back:finish();break;
            case R.id.rl_original:
                    if (MyApplication.device.getName().contains("HiFiAir") || MyApplication.device.getName().contains("AirPro2")) {
                        settingEQMode("01");
                    } else if (MyApplication.device.getName().contains("HiFiFree")) {
                        HF_settingEQMode("01");
                    } else {
                        HD_settingEQMode("01");
                    }break;
            case R.id.rl_strong_bass:
                if (MyApplication.device.getName().contains("HiFiAir") || MyApplication.device.getName().contains("AirPro2")) {
                    settingEQMode("02");
                } else if (MyApplication.device.getName().contains("HiFiFree")) {
                    HF_settingEQMode("02");
                } else {
                    HD_settingEQMode("02");
                }break;
            case R.id.rl_dynamic:
                if (MyApplication.device.getName().contains("HiFiAir") || MyApplication.device.getName().contains("AirPro2")) {
                    settingEQMode("03");
                } else if (MyApplication.device.getName().contains("HiFiFree")) {
                    HF_settingEQMode("03");
                } else {
                    HD_settingEQMode("03");
                }break;
            case R.id.rl_rock_hits:
                if (MyApplication.device.getName().contains("HiFiAir") || MyApplication.device.getName().contains("AirPro2")) {
                    settingEQMode("04");
                } else if (MyApplication.device.getName().contains("HiFiFree")) {
                    HF_settingEQMode("04");
                } else {
                    HD_settingEQMode("04");
                }break;
            case R.id.rl_clear_voice:
                    if (MyApplication.device.getName().contains("HiFiAir") || MyApplication.device.getName().contains("AirPro2")) {
                        settingEQMode("05");
                    } else if (MyApplication.device.getName().contains("HiFiFree")) {
                        HF_settingEQMode("05");
                    } else {
                        HD_settingEQMode("05");
                    }break;
            case R.id.rl_classics:
                    if (MyApplication.device.getName().contains("HiFiAir") || MyApplication.device.getName().contains("AirPro2")) {
                        settingEQMode("06");
                    } else if (MyApplication.device.getName().contains("HiFiFree")) {
                        HF_settingEQMode("06");
                    } else {
                        HD_settingEQMode("06");
                    }break;
        }
    }

    /**
     * Sends the query frame on the 4714/4b1a characteristic, then issues a characteristic read
     * once the write is reported and takes the preset code from the read reply. It asks the same
     * question as sportsetQueryEQ, which instead waits for a notification.
     */
    @Retry(asyn = true, count = 0, delay = 100)
    private void queryEQ(){
        // The same five-byte literal is used as the query frame in all four query methods.
        byte[] sendData = new byte[]{-1, -6, 5, 119, 0};
        Log.e("查询EQ","sendData: "+ByteUtils.toHexString(sendData));

        // The 16-bit ids are widened to full 128-bit UUID strings by UuidUtils.uuid16To128 before
        // parsing; settingEQMode and sportsetQueryEQ use the same pair.
        UUID service = UUID.fromString(UuidUtils.uuid16To128("4714"));
        UUID characteristic = UUID.fromString(UuidUtils.uuid16To128("4b1a"));

        bleManager.writeDataByBleAsync(MyApplication.device, service, characteristic, sendData, new OnWriteDataCallback() {

            @Override
            public void onBleResult(BluetoothDevice bluetoothDevice, UUID serviceUUID, UUID characteristicUUID, boolean issuccess, byte[] data) {
                int leng = data.length;
                String eqCommand = HexUtil.encodeHexStr(data);
                Log.e("查询EQ发送成功","onBleResult: "+eqCommand);
                // readCharacteristic is called with no arguments and without checking issuccess,
                // so a read is requested even when the write failed.
                bleManager.readCharacteristic();
            }

            @Override
            public void onNotifyResponse(byte[] readBytes) {
            }

            @Override
            public void onResponse(byte[] bytes) {
                int leng = bytes.length;
                String reply = HexUtil.encodeHexStr(bytes);
                Log.e("查询EQ返回","onReadSuccess: "+reply);
                // Hex text has two characters per byte, so characters 8 to 9 are byte index 4, the
                // preset code; a reply shorter than five bytes makes substring throw
                // StringIndexOutOfBoundsException.
                String eqMode = reply.substring(8,10);
                // View changes must happen on the main thread; runOnUiThread posts the update
                // there, or runs it at once if the caller is already on it.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        configEQUI(eqMode);
                    }
                });
            }
        });
    }

    /**
     * Query path for the first name group: the same frame and 4714/4b1a characteristic as queryEQ,
     * but no read is issued and the reply is taken from the notification callback. The write
     * result is only logged, so a failed write leaves the ticks unchanged and shows no message.
     */
    @Retry(asyn = true, count = 0, delay = 100)
    private void sportsetQueryEQ(){
        byte[] sendData = new byte[]{-1, -6, 5, 119, 0};
        Log.e("查询EQ","sendData: "+ByteUtils.toHexString(sendData));

        UUID service = UUID.fromString(UuidUtils.uuid16To128("4714"));
        UUID characteristic = UUID.fromString(UuidUtils.uuid16To128("4b1a"));

        bleManager.writeDataByBleAsync(MyApplication.device, service, characteristic, sendData, new OnWriteDataCallback() {

            @Override
            public void onBleResult(BluetoothDevice bluetoothDevice, UUID serviceUUID, UUID characteristicUUID, boolean issuccess, byte[] data) {
                String eqCommand = HexUtil.encodeHexStr(data);
                Log.e("查询EQ发送成功","onBleResult: "+eqCommand);
            }

            @Override
            public void onResponse(byte[] readBytes) {
            }

            @Override
            public void onNotifyResponse(byte[] bytes) {
                String reply = HexUtil.encodeHexStr(bytes);
                Log.e("查询EQ返回","onReadSuccess: "+reply);
                // Byte index 4 is read as a 01–06 code for configEQUI; any other value, including
                // 00, marks the original row.
                String eqMode = reply.substring(8,10);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        configEQUI(eqMode);
                    }
                });
            }
        });
    }

    /**
     * 查询EQ
     */
    @Retry(asyn = true, count = 0, delay = 100)
    private void HD_QueryEQ(){
        // Query path for devices matching neither name test: the frame goes to the HD service and
        // write characteristic, and the reply is read back through readCharacteristic and
        // onResponse as in queryEQ.
        byte[] sendData = new byte[]{-1, -6, 5, 119, 0};
        Log.e("查询EQ","sendData: "+ByteUtils.toHexString(sendData));

        // HD_BLE_COMM_SERVICE and HD_BLE_COMM_WRITE are constants on BleManager; both HF methods
        // write to the same pair.
        UUID service = BleManager.HD_BLE_COMM_SERVICE;
        UUID characteristic = BleManager.HD_BLE_COMM_WRITE;
        bleManager.writeDataByBleAsync(MyApplication.device, service, characteristic, sendData, new OnWriteDataCallback() {

            @Override
            public void onBleResult(BluetoothDevice bluetoothDevice, UUID serviceUUID, UUID characteristicUUID, boolean issuccess, byte[] data) {
                String eqCommand = HexUtil.encodeHexStr(data);
                Log.e("查询EQ发送成功","onBleResult: "+eqCommand);
                bleManager.readCharacteristic();
            }

            @Override
            public void onNotifyResponse(byte[] readBytes) {

            }

            @Override
            public void onResponse(byte[] bytes) {
                String reply = HexUtil.encodeHexStr(bytes);
                Log.e("查询EQ返回","onReadSuccess: "+reply);
                // Decoded the same way as in queryEQ; the code is in the 01–06 numbering that
                // configEQUI expects.
                String eqMode = reply.substring(8,10);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        configEQUI(eqMode);
                    }
                });
            }
        });
    }

    /**
     * 设置EQ
     */
    @Retry(asyn = true, count = 0, delay = 100)
    private void settingEQMode(String eqMode){
        // The preset code is appended to the fixed FFFA0571 prefix as hex text; for example "03"
        // gives "FFFA057103", which HexUtil.decodeHex turns into the bytes written. A code that is
        // not two hex digits changes the frame's length.
        String data = String.format("FFFA0571%s",eqMode);
        UUID service = UUID.fromString(UuidUtils.uuid16To128("4714"));
        UUID characteristic = UUID.fromString(UuidUtils.uuid16To128("4b1a"));

        byte[] sendData = HexUtil.decodeHex(data.toCharArray());
        Log.e("设置EQ","sendData: "+ByteUtils.toHexString(sendData));
        bleManager.writeDataByBleAsync(MyApplication.device, service, characteristic, sendData, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice bluetoothDevice, UUID serviceUUID, UUID characteristicUUID, boolean issuccess, byte[] data) {
                String eqCommand = HexUtil.encodeHexStr(data);
                Log.e("设置EQ发送成功","onBleResult: "+eqCommand);
                // On this path the row is marked as soon as the write callback reports success.
                // No reply from the device is read or checked.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (issuccess) {
                            configEQUI(eqMode);
                        } else {
                            // A failed write shows the operation_fail message and leaves the
                            // previous tick in place.
                            toast(getResources().getString(R.string.operation_fail));
                        }
                    }
                });
            }

            @Override
            public void onResponse(byte[] readBytes) { //读取特征
            }

            @Override
            public void onNotifyResponse(byte[] bytes) { //通知

            }
        });
    }

    /**
     * 设置EQ
     */
    @Retry(asyn = true, count = 0, delay = 100)
    private void HD_settingEQMode(String eqMode){
        // Same frame as settingEQMode, sent on the HD service and write characteristic; unlike
        // settingEQMode, the row is marked only after the device's reply confirms it.
        String data = String.format("FFFA0571%s",eqMode);
        UUID service = BleManager.HD_BLE_COMM_SERVICE;
        UUID characteristic = BleManager.HD_BLE_COMM_WRITE;
        byte[] sendData = HexUtil.decodeHex(data.toCharArray());
        Log.e("设置EQ","sendData: "+ByteUtils.toHexString(sendData));
        bleManager.writeDataByBleAsync(MyApplication.device,service, characteristic,sendData, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice bluetoothDevice, UUID serviceUUID, UUID characteristicUUID, boolean issuccess, byte[] data) {
                String eqCommand = HexUtil.encodeHexStr(data);
                Log.e("设置EQ发送成功","onBleResult: "+eqCommand);
                // The read is requested whatever issuccess says; its reply arrives in onResponse
                // below.
                bleManager.readCharacteristic();
            }

            @Override
            public void onNotifyResponse(byte[] readBytes) {

            }

            @Override
            public void onResponse(byte[] bytes) {
                String responseData = HexUtil.encodeHexStr(bytes);
                Log.e("设置EQ返回","onBleResult: "+responseData);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Byte index 4 of the reply is a status: "00" marks the chosen row, and
                        // any other value leaves the ticks as they were and shows the
                        // song_not_playing message.
                        if (responseData.substring(8,10).equalsIgnoreCase("00")){
                            configEQUI(eqMode);
                        }else{
                            toast(getResources().getString(R.string.song_not_playing));
                        }
                    }
                });
            }
        });
    }

    /**
     * Tick mapping for query replies from the second name group, which number presets from 00: 00
     * original, 01 strong bass, 02 dynamic, 03 rock hits, 04 clear voice, 05 classics. Each code
     * is one less than configEQUI's code for the same row; anything else, including 06, falls back
     * to original.
     */
    private void HFConfigEQUI(String eqMode){
        if (eqMode.equalsIgnoreCase("00")) {
            getBinding().imvOriginalSound.setVisibility(View.VISIBLE);
            getBinding().imvStrongBass.setVisibility(View.GONE);
            getBinding().imvDynamic.setVisibility(View.GONE);
            getBinding().imvRockHits.setVisibility(View.GONE);
            getBinding().imvClearVoice.setVisibility(View.GONE);
            getBinding().imvClassics.setVisibility(View.GONE);
        } else if (eqMode.equalsIgnoreCase("01")) {
            getBinding().imvOriginalSound.setVisibility(View.GONE);
            getBinding().imvStrongBass.setVisibility(View.VISIBLE);
            getBinding().imvDynamic.setVisibility(View.GONE);
            getBinding().imvRockHits.setVisibility(View.GONE);
            getBinding().imvClearVoice.setVisibility(View.GONE);
            getBinding().imvClassics.setVisibility(View.GONE);
        } else if (eqMode.equalsIgnoreCase("02")) {
            getBinding().imvOriginalSound.setVisibility(View.GONE);
            getBinding().imvStrongBass.setVisibility(View.GONE);
            getBinding().imvDynamic.setVisibility(View.VISIBLE);
            getBinding().imvRockHits.setVisibility(View.GONE);
            getBinding().imvClearVoice.setVisibility(View.GONE);
            getBinding().imvClassics.setVisibility(View.GONE);
        } else if (eqMode.equalsIgnoreCase("03")) {
            getBinding().imvOriginalSound.setVisibility(View.GONE);
            getBinding().imvStrongBass.setVisibility(View.GONE);
            getBinding().imvDynamic.setVisibility(View.GONE);
            getBinding().imvRockHits.setVisibility(View.VISIBLE);
            getBinding().imvClearVoice.setVisibility(View.GONE);
            getBinding().imvClassics.setVisibility(View.GONE);
        } else if (eqMode.equalsIgnoreCase("04")) {
            getBinding().imvOriginalSound.setVisibility(View.GONE);
            getBinding().imvStrongBass.setVisibility(View.GONE);
            getBinding().imvDynamic.setVisibility(View.GONE);
            getBinding().imvRockHits.setVisibility(View.GONE);
            getBinding().imvClearVoice.setVisibility(View.VISIBLE);
            getBinding().imvClassics.setVisibility(View.GONE);
        } else if (eqMode.equalsIgnoreCase("05")) {
            getBinding().imvOriginalSound.setVisibility(View.GONE);
            getBinding().imvStrongBass.setVisibility(View.GONE);
            getBinding().imvDynamic.setVisibility(View.GONE);
            getBinding().imvRockHits.setVisibility(View.GONE);
            getBinding().imvClearVoice.setVisibility(View.GONE);
            getBinding().imvClassics.setVisibility(View.VISIBLE);
        } else {
            // Unknown codes mark the original row, leaving one tick visible.
            getBinding().imvOriginalSound.setVisibility(View.VISIBLE);
            getBinding().imvStrongBass.setVisibility(View.GONE);
            getBinding().imvDynamic.setVisibility(View.GONE);
            getBinding().imvRockHits.setVisibility(View.GONE);
            getBinding().imvClearVoice.setVisibility(View.GONE);
            getBinding().imvClassics.setVisibility(View.GONE);
        }
    }
    /**
     * Tick mapping in the 01–06 numbering used by onClick and by the query replies of the other
     * two paths: 01 original, 02 strong bass, 03 dynamic, 04 rock hits, 05 clear voice, 06
     * classics. equalsIgnoreCase accepts the code in either letter case, so hex text from
     * HexUtil.encodeHexStr matches whichever case it produces.
     */
    private void configEQUI(String eqMode){
        if (eqMode.equalsIgnoreCase("01")) {
            getBinding().imvOriginalSound.setVisibility(View.VISIBLE);
            getBinding().imvStrongBass.setVisibility(View.GONE);
            getBinding().imvDynamic.setVisibility(View.GONE);
            getBinding().imvRockHits.setVisibility(View.GONE);
            getBinding().imvClearVoice.setVisibility(View.GONE);
            getBinding().imvClassics.setVisibility(View.GONE);
        } else if (eqMode.equalsIgnoreCase("02")) {
            getBinding().imvOriginalSound.setVisibility(View.GONE);
            getBinding().imvStrongBass.setVisibility(View.VISIBLE);
            getBinding().imvDynamic.setVisibility(View.GONE);
            getBinding().imvRockHits.setVisibility(View.GONE);
            getBinding().imvClearVoice.setVisibility(View.GONE);
            getBinding().imvClassics.setVisibility(View.GONE);
        } else if (eqMode.equalsIgnoreCase("03")) {
            getBinding().imvOriginalSound.setVisibility(View.GONE);
            getBinding().imvStrongBass.setVisibility(View.GONE);
            getBinding().imvDynamic.setVisibility(View.VISIBLE);
            getBinding().imvRockHits.setVisibility(View.GONE);
            getBinding().imvClearVoice.setVisibility(View.GONE);
            getBinding().imvClassics.setVisibility(View.GONE);
        } else if (eqMode.equalsIgnoreCase("04")) {
            getBinding().imvOriginalSound.setVisibility(View.GONE);
            getBinding().imvStrongBass.setVisibility(View.GONE);
            getBinding().imvDynamic.setVisibility(View.GONE);
            getBinding().imvRockHits.setVisibility(View.VISIBLE);
            getBinding().imvClearVoice.setVisibility(View.GONE);
            getBinding().imvClassics.setVisibility(View.GONE);
        } else if (eqMode.equalsIgnoreCase("05")) {
            getBinding().imvOriginalSound.setVisibility(View.GONE);
            getBinding().imvStrongBass.setVisibility(View.GONE);
            getBinding().imvDynamic.setVisibility(View.GONE);
            getBinding().imvRockHits.setVisibility(View.GONE);
            getBinding().imvClearVoice.setVisibility(View.VISIBLE);
            getBinding().imvClassics.setVisibility(View.GONE);
        } else if (eqMode.equalsIgnoreCase("06")) {
            getBinding().imvOriginalSound.setVisibility(View.GONE);
            getBinding().imvStrongBass.setVisibility(View.GONE);
            getBinding().imvDynamic.setVisibility(View.GONE);
            getBinding().imvRockHits.setVisibility(View.GONE);
            getBinding().imvClearVoice.setVisibility(View.GONE);
            getBinding().imvClassics.setVisibility(View.VISIBLE);
        } else {
            // Any unrecognised code, such as 00, marks the original row rather than clearing all
            // ticks.
            getBinding().imvOriginalSound.setVisibility(View.VISIBLE);
            getBinding().imvStrongBass.setVisibility(View.GONE);
            getBinding().imvDynamic.setVisibility(View.GONE);
            getBinding().imvRockHits.setVisibility(View.GONE);
            getBinding().imvClearVoice.setVisibility(View.GONE);
            getBinding().imvClassics.setVisibility(View.GONE);
        }
    }

    /**
     * 查询EQ
     */
    @Retry(asyn = true, count = 0, delay = 100)
    private void HF_QueryEQ(){
        // Query path for the second name group: the same frame, sent on the HD service and write
        // characteristic, with the reply taken from the notification callback and no read issued.
        byte[] sendData = new byte[]{-1, -6, 5, 119, 0};
        Log.e("HF查询EQ","sendData: "+ByteUtils.toHexString(sendData));

        UUID service = BleManager.HD_BLE_COMM_SERVICE;
        UUID characteristic = BleManager.HD_BLE_COMM_WRITE;
        bleManager.writeDataByBleAsync(MyApplication.device, service, characteristic, sendData, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice bluetoothDevice, UUID serviceUUID, UUID characteristicUUID, boolean issuccess, byte[] data) {
                String eqCommand = HexUtil.encodeHexStr(data);
                Log.e("HF查询EQ发送成功","onBleResult: "+eqCommand);
            }

            @Override
            public void onResponse(byte[] bytes) {
            }

            @Override
            public void onNotifyResponse(byte[] bytes) {
                String reply = HexUtil.encodeHexStr(bytes);
                Log.e("HF查询EQ返回","onReadSuccess: "+reply);
                // Example: a reply whose byte index 4 is 02 goes to HFConfigEQUI and marks the
                // dynamic row, which configEQUI would show only for 03.
                String eqMode = reply.substring(8,10);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        HFConfigEQUI(eqMode);
                    }
                });
            }
        });
    }

    /**
     * 设置EQ
     */
    @Retry(asyn = true, count = 0, delay = 100)
    private void HF_settingEQMode(String eqMode){
        // Builds the same FFFA0571 frame as the other set methods. The reply arrives by
        // notification, and a reply of "00" at byte index 4 means accepted.
        // HiFiFree numbers its presets from 00, as its query reply is read (HFConfigEQUI).
        String data = String.format("FFFA0571%s",HexUtil.int2HexStr(Integer.parseInt(eqMode) - 1, 1));
        // Example: the dynamic row passes "03"; 3 − 1 = 2 is the value HexUtil.int2HexStr formats
        // into the frame, while eqMode itself stays "03" for configEQUI on success.
        UUID service = BleManager.HD_BLE_COMM_SERVICE;
        UUID characteristic = BleManager.HD_BLE_COMM_WRITE;
        byte[] sendData = HexUtil.decodeHex(data.toCharArray());
        Log.e("HF设置EQ","sendData: "+ByteUtils.toHexString(sendData));
        // As in sportsetQueryEQ, the write result is only logged; the tick changes only when a
        // notification arrives.
        bleManager.writeDataByBleAsync(MyApplication.device,service, characteristic,sendData, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice bluetoothDevice, UUID serviceUUID, UUID characteristicUUID, boolean issuccess, byte[] data) {
                String eqCommand = HexUtil.encodeHexStr(data);
                Log.e("HF设置EQ发送成功","onBleResult: "+eqCommand);
            }

            @Override
            public void onNotifyResponse(byte[] bytes) {
                String responseData = HexUtil.encodeHexStr(bytes);
                Log.e("HF设置EQ返回","onBleResult: "+responseData);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (responseData.substring(8,10).equalsIgnoreCase("00")){
                            // On success the chosen preset, in 01–06 numbering, is marked
                            // through configEQUI.
                            configEQUI(eqMode);
                        }else{
                            // A nonzero status leaves the ticks unchanged and only shows the
                            // message.
                            toast(getResources().getString(R.string.song_not_playing));
                        }
                    }
                });
            }
            // Stays empty because this path requests no characteristic read, so replies come only
            // through onNotifyResponse.
            @Override
            public void onResponse(byte[] readBytes) { //读取特征

            }
        });
    }
}
