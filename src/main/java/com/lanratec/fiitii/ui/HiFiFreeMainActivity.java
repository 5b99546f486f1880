/*
 * Runs a Bluetooth LE settings screen: it shows a stored battery level, four switches and three
 * light-mode buttons, and keeps them in step with the device by writing five-byte frames (FF FA
 * 05, a command byte, a value byte) through the shared BleManager. Replies are read as hex strings
 * whose fifth byte carries the value. On start a chain of queries runs, each sent from the
 * previous reply on the UI thread, so switches are set in order before later steps read them.
 * Switches turned on first pass a play-state query. Listeners ignore changes not made by a press,
 * so state set from replies writes nothing back.
 */
package com.lanratec.fiitii.ui;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.heaton.blelibrary.ble.utils.ByteUtils;
import cn.com.superLei.aoparms.annotation.Retry;

import com.lanratec.fiitii.R;
import com.lanratec.fiitii.application.MyApplication;
import com.lanratec.fiitii.callback.OnWriteDataCallback;
import com.lanratec.fiitii.core.BaseActivity;
import com.lanratec.fiitii.databinding.ActivityHiFiFreeMainBinding;
import com.lanratec.fiitii.utils.AppUtil;
import com.lanratec.fiitii.utils.BleManager;
import com.lanratec.fiitii.utils.HexUtil;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

import java.util.UUID;

/**
 * Screen with no presenter; all device traffic goes through bleManager to MyApplication.device,
 * and every view change made from a BLE callback is posted with runOnUiThread because those
 * callbacks are not assumed to run on the UI thread.
 */
public class HiFiFreeMainActivity extends BaseActivity<ActivityHiFiFreeMainBinding> implements View.OnClickListener {

    /**
     * Shared BleManager instance taken once in the constructor; every query and setting method in
     * this class writes through it to the same service and write characteristic.
     */
    private BleManager bleManager;
    /**
     * Battery level code copied from MyApplication.HA2leftBattery in init and shown once; later
     * battery replies update the application field and the views directly, not this field.
     */
    private int leftBattery;


    public HiFiFreeMainActivity() {
        bleManager = BleManager.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hi_fi_free_main;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The stored level is shown at once so the screen has a value before the battery query at
        // the end of the start-up chain answers, which happens only when the light effect is off.
        leftBattery = MyApplication.HA2leftBattery;
        configBatteryImageAndBatteryRateTV(getBinding().imvLeftBattery, getBinding().tvLeftBatteryRate, leftBattery);
        getBinding().btnBack.setOnClickListener(this);
        getBinding().rlControlMethod.setOnClickListener(this);
        getBinding().rlSingerColor.setOnClickListener(this);
        getBinding().imvFirmware.setOnClickListener(this);
        // The total light switch: turning on waits for the play-state reply (type 1) before
        // writing, turning off writes value 0 at once. Section visibility changes only in the
        // write callback of HF_setTotalLightSwitch.
        getBinding().cbSwitchLight.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // setChecked calls made by query replies also fire this listener; a programmatic
            // change leaves the button not pressed, so returning here keeps replies from sending
            // write frames back to the device.
            if (!buttonView.isPressed()) {
                return;
            }
            if (isChecked) {
                // 打开之前先查询是否在播放音乐，只有在播放时才设置
                HF_queryMusicPlayState(1);
            } else {
                HF_setTotalLightSwitch(0);
            }
        });
        // The colour switch follows the same pattern with play-state type 2; turning it off writes
        // 0 through HF_setGrandColorSwitch, whose callback shows the singer colour and light
        // effect sections again.
        getBinding().cbSwitchColorful.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            if (isChecked) {
                // 打开之前先查询是否在播放音乐，只有在播放时才设置
                HF_queryMusicPlayState(2);
            } else {
                HF_setGrandColorSwitch(0);
            }
        });
        // The light effect switch uses play-state type 3; turning it on ends in
        // HF_openQueryLightEffectSwitch, which reads the current mode before choosing what to
        // write.
        getBinding().cbSwitchLightEffect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            if (isChecked) {
                // 打开之前先查询是否在播放音乐，只有在播放时才设置
                HF_queryMusicPlayState(3);
            } else {
                // The mode buttons are hidden before the write goes out, so the UI changes even if
                // the write callback never arrives.
                showHideLightSubItem(false);
                HF_setLightEffectSwitch(0);
            }
        });
        // Low delay is written straight away in both directions, with no play-state check, unlike
        // the three light switches.
        getBinding().cbSwitchLowDelay.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            if (isChecked) {
                HF_OpenAndCloseLowDelay(true);
            } else {
                HF_OpenAndCloseLowDelay(false);
            }
        });
        // The three mode buttons send modes 1, 3 and 4 through onClick; settingLightEffectConfigUI
        // disables whichever button matches the current mode.
        getBinding().btnLightBreathe.setOnClickListener(this);
        getBinding().btnLightFlash.setOnClickListener(this);
        getBinding().btnLightSlow.setOnClickListener(this);
        // Starts the query chain: total light, low delay, then colour switch, then light effect, then
        // battery. Each step is sent from the previous reply. The chain stops after low delay
        // when the total light is off, and it only reaches the battery query when the light effect
        // is off.
        HF_queryTotalLightSwitch();
    }

    /**
     * Shows the mode buttons only when asked to show, the rlLight row is visible and the colour
     * switch is off; so the colour reply must have set cbSwitchColorful before the light effect
     * reply calls this, which the query chain guarantees by running them in that order.
     */
    private void showHideLightSubItem(Boolean isShow) {
        if (isShow) {
            if (getBinding().rlLight.getVisibility() == View.VISIBLE && !getBinding().cbSwitchColorful.isChecked()) {
                getBinding().llLightEffectItems.setVisibility(View.VISIBLE);
            } else {
                getBinding().llLightEffectItems.setVisibility(View.GONE);
            }
        } else {
            getBinding().llLightEffectItems.setVisibility(View.GONE);
        }
    }

    /**
     * 设置灯光模式
     */
    @Retry(asyn = true, count = 0, delay = 100)
    private void HF_settingLightEffect(int workMode) {
        // Builds the mode frame as hex text: for workMode 4 and a one-byte hex string "04" this
        // gives "FFFA056104", which decodeHex turns into the five bytes FF FA 05 61 04.
        String str2hexStr = String.format("FFFA0561%s", HexUtil.int2HexStr(workMode, 1));
        char[] sendData = str2hexStr.toCharArray();
        byte[] sendBytes = HexUtil.decodeHex(sendData);
        UUID serviceUUid = BleManager.HD_BLE_COMM_SERVICE;
        UUID characteristicUUid = BleManager.HD_BLE_COMM_WRITE;
        Log.e("设置灯效", "sendData: " + ByteUtils.toHexString(sendBytes));
        // The buttons are updated in onBleResult rather than from a notification, and the result
        // flag is not read, so the UI follows the requested mode as soon as the write callback
        // fires.
        bleManager.writeDataByBleAsync(MyApplication.device, serviceUUid, characteristicUUid, sendBytes, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice device, UUID ser, UUID write, boolean result, byte[] data) {
                Log.e("设置灯效发送成功", "onBleResult: " + HexUtil.encodeHexStr(data));
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        settingLightEffectConfigUI(workMode); // 设置UI，方便交互
                    }
                });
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
     * Enables all three mode buttons except the one for workMode, shown in black while the enabled
     * ones are white. Mode 0 enables all three; 1 disables breathe, 3 disables flash, 4 disables
     * slow. Any other value, such as 2, leaves every button as it was.
     */
    private void settingLightEffectConfigUI(int workMode) {
        // 设置UI，当前模式对应的按钮不可点
        if (workMode == 0) {
            // Mode 0 is the fallback chosen by the query replies for an "on" state that is not 1,
            // 3 or 4, so all three buttons stay selectable.
            getBinding().btnLightBreathe.setEnabled(true);
            getBinding().btnLightBreathe.setTextColor(getResources().getColor(R.color.white));
            getBinding().btnLightSlow.setEnabled(true);
            getBinding().btnLightSlow.setTextColor(getResources().getColor(R.color.white));
            getBinding().btnLightFlash.setEnabled(true);
            getBinding().btnLightFlash.setTextColor(getResources().getColor(R.color.white));
        } else if (workMode == 1) {
            // Mode 1 matches the breathe button in onClick.
            getBinding().btnLightBreathe.setEnabled(false);
            getBinding().btnLightBreathe.setTextColor(getResources().getColor(R.color.black));
            getBinding().btnLightSlow.setEnabled(true);
            getBinding().btnLightSlow.setTextColor(getResources().getColor(R.color.white));
            getBinding().btnLightFlash.setEnabled(true);
            getBinding().btnLightFlash.setTextColor(getResources().getColor(R.color.white));
        } else if (workMode == 3) {
            // Mode 3 matches the flash button in onClick.
            getBinding().btnLightBreathe.setEnabled(true);
            getBinding().btnLightBreathe.setTextColor(getResources().getColor(R.color.white));
            getBinding().btnLightSlow.setEnabled(true);
            getBinding().btnLightSlow.setTextColor(getResources().getColor(R.color.white));
            getBinding().btnLightFlash.setEnabled(false);
            getBinding().btnLightFlash.setTextColor(getResources().getColor(R.color.black));
        } else if (workMode == 4) {
            // Mode 4 matches the slow button in onClick.
            getBinding().btnLightBreathe.setEnabled(true);
            getBinding().btnLightBreathe.setTextColor(getResources().getColor(R.color.white));
            getBinding().btnLightSlow.setEnabled(false);
            getBinding().btnLightSlow.setTextColor(getResources().getColor(R.color.black));
            getBinding().btnLightFlash.setEnabled(true);
            getBinding().btnLightFlash.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * 配置电池UI显示
     *
     * @param imvBattery     imv
     * @param tvBatteryRate  rate
     * @param batteryPecents switch_case
     */
    private void configBatteryImageAndBatteryRateTV(ImageView imvBattery, TextView tvBatteryRate, int batteryPecents) {
        //设置电池电量
        int batteryRate = 100;
        // Codes 0 to 9 map to (code + 1) × 10 percent: code 4 gives 50%, code 9 gives 100%. Any
        // code outside 0–9 keeps the starting value of 100, so it is shown as 100% with the full
        // icon.
        switch (batteryPecents) {
            case 0:
                batteryRate = 10;
                break;
            case 1:
                batteryRate = 20;
                break;
            case 2:
                batteryRate = 30;
                break;
            case 3:
                batteryRate = 40;
                break;
            case 4:
                batteryRate = 50;
                break;
            case 5:
                batteryRate = 60;
                break;
            case 6:
                batteryRate = 70;
                break;
            case 7:
                batteryRate = 80;
                break;
            case 8:
                batteryRate = 90;
                break;
            case 9:
                batteryRate = 100;
                break;
        }
        // With the mapping above batteryRate is always between 10 and 100 here, so the text is a
        // percentage.
        if (batteryRate > 100 || batteryRate <= 0) {
            tvBatteryRate.setText("--");
        } else {
            tvBatteryRate.setText(batteryRate + "%");
        }
        //设置电池图片
        if (batteryRate == 100) {
            // Icons are chosen by bands: 100 gives ic_battery_10, 80–99 ic_battery_9, 60–79
            // ic_battery_7, 40–59 ic_battery_5, 20–39 ic_battery_3 and anything lower
            // ic_battery_1. For example code 7 gives 80% and ic_battery_9, code 1 gives 20% and
            // ic_battery_3.
            imvBattery.setBackgroundResource(R.drawable.ic_battery_10);
        } else if (batteryRate < 100 && batteryRate >= 80) {
            imvBattery.setBackgroundResource(R.drawable.ic_battery_9);
        } else if (batteryRate < 80 && batteryRate >= 60) {
            imvBattery.setBackgroundResource(R.drawable.ic_battery_7);
        } else if (batteryRate < 60 && batteryRate >= 40) {
            imvBattery.setBackgroundResource(R.drawable.ic_battery_5);
        } else if (batteryRate < 40 && batteryRate >= 20) {
            imvBattery.setBackgroundResource(R.drawable.ic_battery_3);
        } else {
            imvBattery.setBackgroundResource(R.drawable.ic_battery_1);
        }
    }

    @Override
    public void onClick(View v) {
        // Navigation rows open other screens; the singer colour and firmware rows first check that
        // MyApplication.device is set and connected and only show a toast otherwise, while the
        // control row opens without that check.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_control_method:
                // 播放按钮控制
                startActivity(new Intent(getActivity(), HFControlMainActivity.class));
                break;
            case R.id.rl_singer_color:
                // The null test comes first so isConnectedDevice is never handed a null device.
                if ((MyApplication.device == null || !AppUtil.isConnectedDevice(MyApplication.device))) {
                    toast(getResources().getString(R.string.please_first_connect_device));
                    return;
                }
                // 歌手专属
                startActivity(new Intent(getActivity(), SingerColorActivity.class));
                break;
            case R.id.imv_firmware:
                // 固件升级
                if (MyApplication.device == null || !AppUtil.isConnectedDevice(MyApplication.device)) {
                    toast(getResources().getString(R.string.please_first_connect_device));
                    return;
                }
                startActivity(new Intent(getActivity(), FirmwareMainActivity.class));
                break;
            // Each mode button writes its mode directly, with no play-state check; the buttons are
            // only visible while the light effect sub-items are shown.
            case R.id.btn_light_breathe:
                HF_settingLightEffect(1);
                break;
            case R.id.btn_light_slow:
                HF_settingLightEffect(4);
                break;
            case R.id.btn_light_flash:
                HF_settingLightEffect(3);
                break;
        }

    }

    /**
     * 查询电量
     */
    @Retry(delay = 100, asyn = true, count = 1)
    private void HF_queryBattery() {
        // Battery query frame FF FA 05 73 00; it is the last step of the start-up chain and is
        // sent only from the light effect reply when the effect is off.
        byte[] sendDataBytes = new byte[]{(byte) 0xff, (byte) 0xfa, (byte) 0x5, (byte) 0x73, (byte) 0x0};
        Log.e("HF发送查询电量", "sendData: " + ByteUtils.toHexString(sendDataBytes));


        UUID serviceUUid = BleManager.HD_BLE_COMM_SERVICE; // hd services
        UUID characteristicUUid = BleManager.HD_BLE_COMM_WRITE; // hd service write character
        // The write result is only logged; the level arrives later in onNotifyResponse.
        bleManager.writeDataByBleAsync(MyApplication.device, serviceUUid, characteristicUUid, sendDataBytes, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice device, UUID ser, UUID write, boolean result, byte[] data) {
                Log.e("HF查询电量发送成功", "onBleResult: " + HexUtil.encodeHexStr(data) + "结果" + result);
            }

            @Override
            public void onResponse(byte[] data) {
            }

            @Override
            public void onNotifyResponse(byte[] data) {
                String dataString = HexUtil.encodeHexStr(data);
                Log.e("查询电量返回", "onReadSuccess: " + dataString);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A usable reply is exactly 14 hex characters, that is seven bytes; any
                        // other length is dropped and the screen keeps the stored level.
                        if (dataString.length() != 14) {
                            return;
                        }
                        // Characters 10 to 11 are the sixth byte of the reply; it is the code
                        // passed to configBatteryImageAndBatteryRateTV, where for example "05"
                        // gives 60%.
                        String leftBatteryString = dataString.substring(10, 12);
                        int left = HexUtil.hexStr2Int(leftBatteryString);
                        // Saving the code in the application field lets the next opening of this
                        // screen show it before any query runs.
                        MyApplication.HA2leftBattery = left;
                        // 设置左耳电量
                        configBatteryImageAndBatteryRateTV(getBinding().imvLeftBattery, getBinding().tvLeftBatteryRate, left);
                    }
                });
            }
        });
    }

    /**
     * Writes the low delay on or off frame. Only the "on" path asks for a characteristic read
     * afterwards; whatever comes back in onResponse is only logged, and the checkbox is not
     * changed by any reply here.
     */
    @Retry(delay = 100, asyn = true, count = 0)
    private void HF_OpenAndCloseLowDelay(Boolean isOpen) {
        String str2hexStr;
        if (isOpen) {
            // The two frames differ only in the last byte: 01 for on, 00 for off.
            str2hexStr = "FFFA056801"; // 打开低延时
        } else {
            str2hexStr = "FFFA056800"; // 关闭低延时
        }
        char[] sendData = str2hexStr.toCharArray();
        byte[] sendBytes = HexUtil.decodeHex(sendData);
        UUID serviceUUid = BleManager.HD_BLE_COMM_SERVICE;
        UUID characteristicUUid = BleManager.HD_BLE_COMM_WRITE;
        if (isOpen) {
            Log.e("打开低延时", "sendData: " + ByteUtils.toHexString(sendBytes));
        } else {
            Log.e("关闭低延时", "sendData: " + ByteUtils.toHexString(sendBytes));
        }
        bleManager.writeDataByBleAsync(MyApplication.device, serviceUUid, characteristicUUid, sendBytes, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice device, UUID ser, UUID write, boolean result, byte[] data) {
                String dataStr = HexUtil.encodeHexStr(data);
                if (isOpen) {
                    Log.e("打开低延时发送成功", "onBleResult: " + dataStr);
                    // The read is started from the write callback so it follows the completed
                    // write; its data is delivered to onResponse below.
                    bleManager.readCharacteristic();
                } else {
                    Log.e("关闭低延时发送成功", "onBleResult: " + dataStr);
                }
            }

            @Override
            public void onResponse(byte[] data) {
                // Only logging runs here; it is posted to the UI thread like the other callbacks.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String dataStr = HexUtil.encodeHexStr(data);
                        if (isOpen) {
                            Log.e("打开低延时返回", "onBleResult: " + dataStr);
                        } else {
                            Log.e("关闭低延时返回", "onBleResult: " + dataStr);
                        }
                    }
                });
            }

            @Override
            public void onNotifyResponse(byte[] data) {

            }
        });
    }

    /**
     * FFFA055001 打开所有灯效
     * FFFA055000 关闭所有灯效
     */
    @Retry(delay = 100, asyn = true, count = 1)
    private void HF_queryTotalLightSwitch() {
        // Query frame FF FA 05 50 00; it is the first step of the start-up chain started from
        // init.
        byte[] sendDataBytes = new byte[]{(byte) 0xff, (byte) 0xfa, (byte) 0x5, (byte) 0x50, (byte) 0x0};
        Log.e("HF发送查询总灯开关状态", "sendData: " + ByteUtils.toHexString(sendDataBytes));

        UUID serviceUUid = BleManager.HD_BLE_COMM_SERVICE;
        UUID characteristicUUid = BleManager.HD_BLE_COMM_WRITE;
        bleManager.writeDataByBleAsync(MyApplication.device, serviceUUid, characteristicUUid, sendDataBytes, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice device, UUID ser, UUID write, boolean result, byte[] data) {
                Log.e("HF发送查询总灯开关状态成功", "onBleResult: " + HexUtil.encodeHexStr(data) + "结果" + result);
            }

            @Override
            public void onResponse(byte[] data) {
            }

            // The state arrives by notification; the write callback above only logs.
            @Override
            public void onNotifyResponse(byte[] data) {
                String dataString = HexUtil.encodeHexStr(data);
                Log.e("HF发送查询总灯开关状态返回", "onReadSuccess: " + dataString);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Characters 8 to 9 are the fifth byte of the reply, read as the state
                        // value.
                        String switchStr = dataString.substring(8, 10);
                        int switchInt = HexUtil.hexStr2Int(switchStr);
                        // Any non-zero value counts as on here, while the low delay and colour
                        // replies below treat only 1 as on.
                        if (switchInt != 0) {
                            // 总灯开关: 开
                            getBinding().cbSwitchLight.setChecked(true);
                            // The checkbox is set before HF_queryLowDelay is called because the
                            // low-delay reply reads cbSwitchLight to decide whether to go on to
                            // the colour query.
                            setLightViewState(true);
                        } else {
                            // 总灯开关: 关
                            setLightViewState(false);
                            // With the light off the three light sections are hidden and, after
                            // the low delay reply, the chain stops, so colour, light effect and
                            // battery are not queried.
                            getBinding().cbSwitchLight.setChecked(false);
                        }
                        // 查询完后，查询低延迟
                        // (the low-delay reply goes on to the colour query when the light is on)
                        HF_queryLowDelay();
                    }
                });
            }
        });
    }

    //低延迟开关状态查询
    @Retry(delay = 100, asyn = true, count = 1)
    private void HF_queryLowDelay() {
        // Low delay query frame FF FA 05 66 00; the second step of the start-up chain.
        byte[] sendDataBytes = new byte[]{(byte) 0xff, (byte) 0xfa, (byte) 0x5, (byte) 0x66, (byte) 0x0};
        Log.e("HF发送查询延时开关", "sendData: " + ByteUtils.toHexString(sendDataBytes));

        UUID serviceUUid = BleManager.HD_BLE_COMM_SERVICE;
        UUID characteristicUUid = BleManager.HD_BLE_COMM_WRITE;
        bleManager.writeDataByBleAsync(MyApplication.device, serviceUUid, characteristicUUid, sendDataBytes, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice device, UUID ser, UUID write, boolean result, byte[] data) {
                Log.e("HF发送查询延时开关成功", "onBleResult: " + HexUtil.encodeHexStr(data) + "结果" + result);
            }

            @Override
            public void onResponse(byte[] data) {
            }

            @Override
            public void onNotifyResponse(byte[] data) {
                String dataString = HexUtil.encodeHexStr(data);
                Log.e("HF发送查询延时开关返回", "onReadSuccess: " + dataString);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Fifth byte of the reply; only the value 1 checks the low delay switch,
                        // any other value clears it.
                        String switchStr = dataString.substring(8, 10);
                        int switchInt = HexUtil.hexStr2Int(switchStr);
                        // setChecked here fires the low delay listener, but the isPressed guard
                        // keeps it from writing the state back.
                        if (switchInt == 1) {
                            // 低延时开关: 开
                            getBinding().cbSwitchLowDelay.setChecked(true);
                        } else {
                            // 低延时开关: 关
                            getBinding().cbSwitchLowDelay.setChecked(false);
                        }
                        // 查询完后，如果总灯是打开状态的话，查询下一个
                        if (getBinding().cbSwitchLight.isChecked()) {
                            // 查询彩色开关状态
                            HF_queryGrandColorSwitch();
                        }
                    }
                });
            }
        });
    }

    /**
     * FFFA055601  彩色开关打开
     * FFFA055600 彩色开关关闭
     */
    @Retry(delay = 100, asyn = true, count = 1)
    private void HF_queryGrandColorSwitch() {
        // Colour switch query frame FF FA 05 56 00; the third step of the chain, reached only when
        // the total light switch is checked.
        byte[] sendDataBytes = new byte[]{(byte) 0xff, (byte) 0xfa, (byte) 0x5, (byte) 0x56, (byte) 0x0};
        Log.e("HF发送查询炫彩开关状态", "sendData: " + ByteUtils.toHexString(sendDataBytes));

        UUID serviceUUid = BleManager.HD_BLE_COMM_SERVICE;
        UUID characteristicUUid = BleManager.HD_BLE_COMM_WRITE;
        bleManager.writeDataByBleAsync(MyApplication.device, serviceUUid, characteristicUUid, sendDataBytes, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice device, UUID ser, UUID write, boolean result, byte[] data) {
                Log.e("HF发送查询炫彩开关状态成功", "onBleResult: " + HexUtil.encodeHexStr(data) + "结果" + result);

            }

            @Override
            public void onResponse(byte[] data) {

            }

            @Override
            public void onNotifyResponse(byte[] data) {
                String dataString = HexUtil.encodeHexStr(data);
                Log.e("HF发送查询炫彩开关状态返回", "onReadSuccess: " + dataString);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Fifth byte of the reply; only 1 counts as on.
                        String switchStr = dataString.substring(8, 10);
                        int switchInt = HexUtil.hexStr2Int(switchStr);
                        // Setting cbSwitchColorful here matters later: showHideLightSubItem reads
                        // it when the light effect reply arrives.
                        if (switchInt == 1) {
                            // 彩色开关：开
                            getBinding().cbSwitchColorful.setChecked(true);
                            // With colour on the singer colour row and the light effect block are
                            // hidden, but only while the rlLight row is visible; otherwise their
                            // visibility is left alone.
                            if (getBinding().rlLight.getVisibility() == View.VISIBLE) {
                                getBinding().rlSingerColor.setVisibility(View.GONE);
                                getBinding().llLightEffect.setVisibility(View.GONE);
                            }
                        } else {
                            // 彩色开关：关
                            getBinding().cbSwitchColorful.setChecked(false);
                            // With colour off both are shown again under the same rlLight
                            // condition.
                            if (getBinding().rlLight.getVisibility() == View.VISIBLE) {
                                getBinding().rlSingerColor.setVisibility(View.VISIBLE);
                                getBinding().llLightEffect.setVisibility(View.VISIBLE);
                            }
                        }
                        // The light effect query is sent whatever the colour state was.
                        HF_queryLightEffectSwitch(); // 查询灯效开关状态
                    }
                });
            }
        });
    }

    /**
     * 查询灯效开关
     * 00无灯光
     * 01顺滑过渡(渐变)
     * 02拍频
     * 03独享节拍(开启之后不能调节拍子)
     * 04闪烁节拍
     */
    @Retry(delay = 100, asyn = true, count = 1)
    private void HF_queryLightEffectSwitch() {
        // Light effect query frame FF FA 05 59 00; the fourth step of the start-up chain and also
        // the follow-up of HF_setLightEffectFunc.
        byte[] sendDataBytes = new byte[]{(byte) 0xff, (byte) 0xfa, (byte) 0x5, (byte) 0x59, (byte) 0x0};
        Log.e("HF发送查询灯效开关状态", "sendData: " + ByteUtils.toHexString(sendDataBytes));

        UUID serviceUUid = BleManager.HD_BLE_COMM_SERVICE;  // HD services
        UUID characteristicUUid = BleManager.HD_BLE_COMM_WRITE; // HD service write character
        bleManager.writeDataByBleAsync(MyApplication.device, serviceUUid, characteristicUUid, sendDataBytes, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice device, UUID ser, UUID write, boolean result, byte[] data) {
                Log.e("HF查询灯效开关状态成功", "onBleResult: " + HexUtil.encodeHexStr(data) + "结果" + result);
            }

            @Override
            public void onResponse(byte[] data) {
            }

            @Override
            public void onNotifyResponse(byte[] data) {
                String dataString = HexUtil.encodeHexStr(data);
                Log.e("HF发送查询炫彩开关状态返回", "onReadSuccess: " + dataString);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Fifth byte of the reply: 0 means off, values 1, 3 and 4 select the
                        // matching button state, and any other value from 2 upward is shown as on
                        // with mode 0, all buttons enabled.
                        String switchStr = dataString.substring(8, 10);
                        int switchInt = HexUtil.hexStr2Int(switchStr);
                        // Example: a reply with fifth byte 03 checks the switch, shows the mode
                        // buttons (if the colour switch is off) and disables the flash button.
                        if (switchInt >= 1) {
                            getBinding().cbSwitchLightEffect.setChecked(true);
                            if (switchInt == 1) {
                                getBinding().cbSwitchLightEffect.setChecked(true);
                                showHideLightSubItem(true);
                                settingLightEffectConfigUI(1);
                            } else if (switchInt == 3) {
                                getBinding().cbSwitchLightEffect.setChecked(true);
                                showHideLightSubItem(true);
                                settingLightEffectConfigUI(3);
                            } else if (switchInt == 4) {
                                getBinding().cbSwitchLightEffect.setChecked(true);
                                showHideLightSubItem(true);
                                settingLightEffectConfigUI(4);
                            } else {
                                getBinding().cbSwitchLightEffect.setChecked(true);
                                showHideLightSubItem(true);
                                settingLightEffectConfigUI(0);
                            }
                        } else {
                            // Only this off branch continues to the battery query; when the effect
                            // is on the chain ends here and the battery display keeps the stored
                            // level.
                            getBinding().cbSwitchLightEffect.setChecked(false);
                            showHideLightSubItem(false);
                            // 灯效关闭时，再查询电量
                            HF_queryBattery();
                        }
                    }
                });
            }
        });
    }

    /**
     * @param switchType 1 总灯  2 彩灯  3灯效
     */
    @Retry(delay = 100, asyn = true, count = 1)
    private void HF_queryMusicPlayState(int switchType) {
        // switchType tells which switch asked: 1 is total light, 2 is colour, 3 is light effect.
        // Query frame: FF FA 05 64 00.
        byte[] sendDataBytes = new byte[]{(byte) 0xff, (byte) 0xfa, (byte) 0x5, (byte) 0x64, (byte) 0x0};
        // Play-state query frame FF FA 05 64 00; the reply decides whether the pending switch is
        // written or reset.
        Log.e("HF查询音乐是否在播放", "sendData: " + ByteUtils.toHexString(sendDataBytes));

        UUID serviceUUid = BleManager.HD_BLE_COMM_SERVICE;  // HD services
        UUID characteristicUUid = BleManager.HD_BLE_COMM_WRITE; // HD service write character
        bleManager.writeDataByBleAsync(MyApplication.device, serviceUUid, characteristicUUid, sendDataBytes, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice device, UUID ser, UUID write, boolean result, byte[] data) {
                Log.e("HF查询音乐是否在播放发送成功", "onBleResult: " + HexUtil.encodeHexStr(data) + "结果" + result);
            }

            @Override
            public void onResponse(byte[] data) {
            }

            @Override
            public void onNotifyResponse(byte[] data) {
                String dataString = HexUtil.encodeHexStr(data);
                Log.e("HF查询音乐是否在播放状态返回", "onReadSuccess: " + dataString);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Fifth byte of the reply; 0 means not playing, any other value lets the
                        // setting go ahead.
                        String switchStr = dataString.substring(8, 10);
                        int switchInt = HexUtil.hexStr2Int(switchStr);
                        if (switchInt == 0) { // 如果没在播放，不能设置，并恢复原 UI 状态
                            // Resetting the checkbox here fires its listener, but the isPressed
                            // guard stops it from sending an off frame.
                            if (switchType == 1) {
                                getBinding().cbSwitchLight.setChecked(false);
                            } else if (switchType == 2) {
                                getBinding().cbSwitchColorful.setChecked(false);
                            } else if (switchType == 3) {
                                getBinding().cbSwitchLightEffect.setChecked(false);
                            }
                            toast(getResources().getString(R.string.only_play_set_light));
                            return;
                        }
                        // 正在播放，直接设置
                        if (switchType == 1) {
                            // Types 1 and 2 write value 1 straight away; type 3 reads the current
                            // light effect state first. A type other than 1 to 3 does nothing.
                            HF_setTotalLightSwitch(1);
                        } else if (switchType == 2) {
                            HF_setGrandColorSwitch(1);
                        } else if (switchType == 3) {
                            // 查询一下打开前的灯效状态
                            HF_openQueryLightEffectSwitch();
                        }
                    }
                });
            }
        });
    }


    /**
     * Writes the total light state as frame FF FA 05 52 and the state byte, for example FF FA 05
     * 52 01 to turn it on.
     */
    @Retry(delay = 100, asyn = true, count = 1)
    private void HF_setTotalLightSwitch(int switchState) {
        // switchState is written as one byte, so callers pass only 0 or 1.
        String str2hexStr = String.format("FFFA0552%s", HexUtil.int2HexStr(switchState, 1));
        char[] sendData = str2hexStr.toCharArray();
        byte[] sendBytes = HexUtil.decodeHex(sendData);
        UUID serviceUUid = BleManager.HD_BLE_COMM_SERVICE;  // HD services
        UUID characteristicUUid = BleManager.HD_BLE_COMM_WRITE; // HD service write character
        Log.e("HF发送设置总灯开关", "sendData: " + ByteUtils.toHexString(sendBytes));
        bleManager.writeDataByBleAsync(MyApplication.device, serviceUUid, characteristicUUid, sendBytes, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice device, UUID ser, UUID write, boolean result, byte[] data) {
                Log.e("HF发送设置总灯开关发送成功", "onBleResult: " + HexUtil.encodeHexStr(data) + "结果" + result);
                // The sections follow the requested state as soon as the write callback fires; the
                // result flag is only logged.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 设置灯光电源
                        if (switchState == 1) {
                            // Same three sections as setLightViewState, which applies the state
                            // read back from the device instead of the one written.
                            getBinding().rlColorFul.setVisibility(View.VISIBLE);
                            getBinding().rlSingerColor.setVisibility(View.VISIBLE);
                            getBinding().llLightEffect.setVisibility(View.VISIBLE);
                        } else {
                            // 关闭相应的UI
                            getBinding().rlColorFul.setVisibility(View.GONE);
                            getBinding().rlSingerColor.setVisibility(View.GONE);
                            getBinding().llLightEffect.setVisibility(View.GONE);

                        }
                    }
                });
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
     * Writes the colour switch as frame FF FA 05 58 and the state byte; turning it off is sent
     * directly from the listener, turning it on only after a playing reply.
     */
    @Retry(delay = 100, asyn = true, count = 1)
    private void HF_setGrandColorSwitch(int switchState) {
        String str2hexStr = String.format("FFFA0558%s", HexUtil.int2HexStr(switchState, 1));
        char[] sendData = str2hexStr.toCharArray();
        byte[] sendBytes = HexUtil.decodeHex(sendData);
        UUID serviceUUid = BleManager.HD_BLE_COMM_SERVICE;
        UUID characteristicUUid = BleManager.HD_BLE_COMM_WRITE;
        Log.e("HF发送设置炫彩开关", "sendData: " + ByteUtils.toHexString(sendBytes));
        bleManager.writeDataByBleAsync(MyApplication.device, serviceUUid, characteristicUUid, sendBytes, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice device, UUID ser, UUID write, boolean result, byte[] data) {
                Log.e("HF发送设置炫彩发送成功", "onBleResult: " + HexUtil.encodeHexStr(data) + "结果" + result);
                // Unlike the colour query reply, these visibility changes do not check whether
                // rlLight is visible.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 设置彩灯开关
                        if (switchState == 1) {
                            // Colour on hides the singer colour row and the light effect block;
                            // colour off shows them again.
                            getBinding().rlSingerColor.setVisibility(View.GONE);
                            getBinding().llLightEffect.setVisibility(View.GONE);
                        } else {
                            getBinding().rlSingerColor.setVisibility(View.VISIBLE);
                            getBinding().llLightEffect.setVisibility(View.VISIBLE);
                        }
                    }
                });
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
     * Writes the light effect switch as frame FF FA 05 62 and the state byte; in this class it is
     * only called with 0, from the listener when the switch is turned off.
     */
    @Retry(delay = 100, asyn = true, count = 1)
    private void HF_setLightEffectSwitch(int switchState) {
        String str2hexStr = String.format("FFFA0562%s", HexUtil.int2HexStr(switchState, 1));
        char[] sendData = str2hexStr.toCharArray();
        byte[] sendBytes = HexUtil.decodeHex(sendData);
        UUID serviceUUid = BleManager.HD_BLE_COMM_SERVICE;
        UUID characteristicUUid = BleManager.HD_BLE_COMM_WRITE;
        Log.e("HF发送设置灯效开关", "sendData: " + ByteUtils.toHexString(sendBytes));
        // Nothing is changed on the write result; the mode buttons were already hidden by the
        // listener.
        bleManager.writeDataByBleAsync(MyApplication.device, serviceUUid, characteristicUUid, sendBytes, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice device, UUID ser, UUID write, boolean result, byte[] data) {
                Log.e("HF设置灯效开关发送成功", "onBleResult: " + HexUtil.encodeHexStr(data) + "结果" + result);
            }

            @Override
            public void onResponse(byte[] data) {
            }

            @Override
            public void onNotifyResponse(byte[] data) {
            }
        });
    }

    @Retry(delay = 100, asyn = true, count = 1)
    private void HF_setLightEffectFunc(int mode) {
        // Same frame as HF_settingLightEffect. After the write, the buttons are refreshed from a
        // new device query instead of from the requested mode; that query sets nothing, so an
        // effect the device still reports off is shown off.
        String str2hexStr = String.format("FFFA0561%s", HexUtil.int2HexStr(mode, 1));
        char[] sendData = str2hexStr.toCharArray();
        byte[] sendBytes = HexUtil.decodeHex(sendData);
        UUID serviceUUid = BleManager.HD_BLE_COMM_SERVICE;
        UUID characteristicUUid = BleManager.HD_BLE_COMM_WRITE;
        Log.e("HF设置灯效模式", "sendData: " + ByteUtils.toHexString(sendBytes));
        bleManager.writeDataByBleAsync(MyApplication.device, serviceUUid, characteristicUUid, sendBytes, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice device, UUID ser, UUID write, boolean result, byte[] data) {
                Log.e("HF设置灯效模式发送成功", "onBleResult: " + HexUtil.encodeHexStr(data) + "结果" + result);
                // The UI update and the follow-up query both start from this write callback, so
                // the query is sent only after the mode write has been handed over.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If this reply reports the effect off, the switch is unchecked and the
                        // battery query is also sent, as in the start-up chain.
                        HF_queryLightEffectSwitch(); // 查询目前的灯效状态
                    }
                });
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
     * Shows or hides the colour row, the singer colour row and the light effect block together;
     * used by the total light query reply.
     */
    private void setLightViewState(boolean lightIsOpen) {
        if (lightIsOpen) {
            getBinding().rlColorFul.setVisibility(View.VISIBLE);
            getBinding().rlSingerColor.setVisibility(View.VISIBLE);
            getBinding().llLightEffect.setVisibility(View.VISIBLE);
        } else {
            getBinding().rlColorFul.setVisibility(View.GONE);
            getBinding().rlSingerColor.setVisibility(View.GONE);
            getBinding().llLightEffect.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the same FF FA 05 59 00 query as HF_queryLightEffectSwitch but, reached after a
     * playing reply for the light effect switch, handles an off reply by writing mode 1 instead of
     * querying the battery.
     */
    @Retry(delay = 100, asyn = true, count = 1)
    private void HF_openQueryLightEffectSwitch() {
        byte[] sendDataBytes = new byte[]{(byte) 0xff, (byte) 0xfa, (byte) 0x5, (byte) 0x59, (byte) 0x0};
        Log.e("HF发送查询灯效开关状态", "sendData: " + ByteUtils.toHexString(sendDataBytes));

        UUID serviceUUid = BleManager.HD_BLE_COMM_SERVICE;  // HD services
        UUID characteristicUUid = BleManager.HD_BLE_COMM_WRITE; // HD service write character
        bleManager.writeDataByBleAsync(MyApplication.device, serviceUUid, characteristicUUid, sendDataBytes, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice device, UUID ser, UUID write, boolean result, byte[] data) {
                Log.e("HF查询灯效开关状态成功", "onBleResult: " + HexUtil.encodeHexStr(data) + "结果" + result);
            }

            @Override
            public void onResponse(byte[] data) {
            }

            @Override
            public void onNotifyResponse(byte[] data) {
                String dataString = HexUtil.encodeHexStr(data);
                Log.e("HF发送查询炫彩开关状态返回", "onReadSuccess: " + dataString);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Fifth byte of the reply, decoded as in HF_queryLightEffectSwitch.
                        String switchStr = dataString.substring(8, 10);
                        int switchInt = HexUtil.hexStr2Int(switchStr);
                        // When the device already reports an effect, its mode is shown and nothing
                        // is written; the "on" branches never chain to the battery query.
                        if (switchInt >= 1) {
                            // The switch was already checked by the user's press; setting it again
                            // keeps it checked without firing another write, because the isPressed
                            // guard drops programmatic changes.
                            getBinding().cbSwitchLightEffect.setChecked(true);
                            if (switchInt == 1) {
                                getBinding().cbSwitchLightEffect.setChecked(true);
                                showHideLightSubItem(true);
                                settingLightEffectConfigUI(1);
                            } else if (switchInt == 3) {
                                getBinding().cbSwitchLightEffect.setChecked(true);
                                showHideLightSubItem(true);
                                settingLightEffectConfigUI(3);
                            } else if (switchInt == 4) {
                                getBinding().cbSwitchLightEffect.setChecked(true);
                                showHideLightSubItem(true);
                                settingLightEffectConfigUI(4);
                            } else {
                                getBinding().cbSwitchLightEffect.setChecked(true);
                                showHideLightSubItem(true);
                                settingLightEffectConfigUI(0);
                            }
                        } else {
                            // 灯效状态为关闭时，默认设置为模式1
                            settingLightEffectConfigUI(1);
                            // After this write, HF_setLightEffectFunc queries the state again, so
                            // the buttons end up showing what the device reports.
                            HF_setLightEffectFunc(1);
                        }
                    }
                });
            }
        });
    }

}
