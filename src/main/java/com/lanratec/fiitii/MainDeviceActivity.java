/*
 * Device screen for a connected earphone. It picks one of two command paths by whether
 * MyApplication.device's name contains "HiFiAir" or "AirPro2", sends fixed FF FA 05 frames through
 * BleManager, and paints the replies onto the work-mode, battery, light-effect and low-delay
 * controls. Queries run as a chain, and each reply handler starts the next query. The Air path
 * goes from work mode to battery, and both answers are taken from notifications. The other path
 * goes work mode, light effect, battery, low-delay switch, and each answer is handled in
 * onResponse after a readCharacteristic call. Replies are hex-encoded, so each field is cut by
 * character offset at two characters per byte, and battery levels are copied back into
 * MyApplication.
 */
package com.lanratec.fiitii;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.heaton.blelibrary.ble.utils.ByteUtils;
import cn.com.heaton.blelibrary.ble.utils.UuidUtils;
import cn.com.superLei.aoparms.annotation.Retry;

import com.lanratec.fiitii.application.MyApplication;
import com.lanratec.fiitii.callback.OnWriteDataCallback;
import com.lanratec.fiitii.core.BaseActivity;
import com.lanratec.fiitii.databinding.ActivityMainDeviceBinding;
import com.lanratec.fiitii.entity.event.MainDeviceEvent;
import com.lanratec.fiitii.ui.ControlMethodMainActivity;
import com.lanratec.fiitii.ui.CustomEQActivity;
import com.lanratec.fiitii.ui.FirmwareMainActivity;
import com.lanratec.fiitii.ui.HDControlMainActivity;
import com.lanratec.fiitii.ui.WearingFitTestActivity;
import com.lanratec.fiitii.utils.AppUtil;
import com.lanratec.fiitii.utils.BleManager;
import com.lanratec.fiitii.utils.HexUtil;
import com.lanratec.fiitii.utils.SharePreferenceUtils;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Clicks from every view registered in initViews arrive in onClick, while the light-effect and
 * low-delay switches use their own change listeners.
 */
public class MainDeviceActivity extends BaseActivity<ActivityMainDeviceBinding> implements View.OnClickListener {

    /**
     * BleManager singleton shared by all queries and settings here. The HD-path methods also call
     * its readCharacteristic from the write callback to fetch the device's answer.
     */
    private BleManager bleManager = BleManager.getInstance();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainDeviceEvent mainDeviceEvent) {
        // Delivered on the main thread once init has registered this activity with EventBus. Any
        // event type other than "blueDisconnect" is ignored.
        if ("blueDisconnect".equals(mainDeviceEvent.getType())) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Ids that are not listed fall through to default and
        // do nothing.
        switch (v.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.imv_firmware:
                // Firmware is the one branch that checks both that a device is set and that
                // AppUtil reports it connected. Otherwise it only shows a toast.
                if ((MyApplication.device != null) && AppUtil.isConnectedDevice(MyApplication.device)) {
                    Intent intent = new Intent(getActivity(), FirmwareMainActivity.class);
                    startActivity(intent);
                } else {
                    toast(getResources().getString(R.string.please_first_connect_device));
                }
                break;
            case R.id.rl_control_method:
                // Uses the same name test as initViews: a name containing "HiFiAir" or "AirPro2"
                // selects the Air screens and commands, and any other name selects the HD ones.
                // This branch and the mode branches below call getName() on MyApplication.device
                // directly, so they expect it to be set.
                if (MyApplication.device.getName().contains("HiFiAir") || MyApplication.device.getName().contains("AirPro2")) {
                    Intent intent1 = new Intent(getActivity(), ControlMethodMainActivity.class);
                    startActivity(intent1);
                } else {
                    Intent intent = new Intent(getActivity(), HDControlMainActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_mild_noise_mode:
                if (MyApplication.device.getName().contains("HiFiAir") || MyApplication.device.getName().contains("AirPro2")) {
                    // Codes 1, 2 and 3 are the device mode codes for mild, transparent and strong,
                    // matching how the query replies are read. The success callbacks renumber them
                    // before repainting the icons.
                    settingWorkMode(1);
                } else {
                    HD_settingWorkMode(1);
                }
                break;
            case R.id.ll_trans_mode:
                if (MyApplication.device.getName().contains("HiFiAir") || MyApplication.device.getName().contains("AirPro2")) {
                    settingWorkMode(2);
                } else {
                    HD_settingWorkMode(2);
                }
                break;
            case R.id.ll_strong_noise_mode:
                if (MyApplication.device.getName().contains("HiFiAir") || MyApplication.device.getName().contains("AirPro2")) {
                    settingWorkMode(3);
                } else {
                    HD_settingWorkMode(3);
                }
                break;
            case R.id.rl_earplug_test:
                // Opens the fit test screen without any connection check, unlike the firmware
                // entry.
                Intent intent2 = new Intent(getActivity(), WearingFitTestActivity.class);
                startActivity(intent2);
                break;
            case R.id.rl_custom_eq:
                // The EQ screen is not opened here. queryCustomEQ first asks the device and opens
                // CustomEQActivity only if the reply is long enough.
                queryCustomEQ();
                break;
            case R.id.btn_light_breathe:
                // Light-effect codes 1, 2 and 4 become the last byte of the setting frame. They
                // are also the indices that settingLightEffectConfigUI uses to disable the
                // matching button.
                HD_settingLightEffect(1);
                break;
            case R.id.btn_light_flash:
                HD_settingLightEffect(2);
                break;
            case R.id.btn_light_slow:
                HD_settingLightEffect(4);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_device;
    }

    @Override
    protected RBasePresenter getPresenter() {
        // No presenter is used; the screen drives BleManager itself.
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registering here is what lets onMessageEvent receive MainDeviceEvent posts while this
        // screen is open.
        EventBus.getDefault().register(this);
        initViews();
    }

    private void initViews() {
        getBinding().llDoubleBattery.setVisibility(View.VISIBLE);
        getBinding().llWorkMode.setVisibility(View.VISIBLE);
        // Seeds the battery fields from the values last stored in MyApplication. Nothing on screen
        // is painted from them until a battery query answers and overwrites them.
        leftBattery = MyApplication.HA2leftBattery;
        rightBattery = MyApplication.HA2RightBattery;
        // Air devices hide earplug test, custom EQ and light effect, because those views and their
        // commands belong only to the HD path.
        if (MyApplication.device.getName().contains("HiFiAir") || MyApplication.device.getName().contains("AirPro2")) {
            getBinding().tvTitle.setText("HiFiAir");
            getBinding().rlEarplugTest.setVisibility(View.GONE);
            getBinding().rlCustomEq.setVisibility(View.GONE);
            getBinding().llLightEffect.setVisibility(View.GONE);
            // Starts the Air chain: queryWorkMode, then sportSetQueryBattery once the mode
            // notification has been painted.
            queryWorkMode();
        } else {
            // Starts the HD chain: work mode, light effect, battery, then the low-delay switch.
            // Each step is fired from the previous step's reply handler.
            HD_queryWorkMode();
            getBinding().tvTitle.setText("HiFiDots");
            ViewGroup.LayoutParams layoutParams = getBinding().imvDevice.getLayoutParams();
            // LayoutParams width and height are pixel values, so this image keeps the same pixel
            // size whatever the screen density.
            layoutParams.height = 180;
            layoutParams.width = 404;
            getBinding().imvDevice.setLayoutParams(layoutParams);
            getBinding().imvDevice.setBackgroundResource(R.drawable.ic_home_device_hifidots);
        }
        getBinding().imvBack.setOnClickListener(this);
        getBinding().rlControlMethod.setOnClickListener(this);
        getBinding().llTransMode.setOnClickListener(this);
        getBinding().llMildNoiseMode.setOnClickListener(this);
        getBinding().llStrongNoiseMode.setOnClickListener(this);
        getBinding().imvFirmware.setOnClickListener(this);
        getBinding().rlEarplugTest.setOnClickListener(this);
        getBinding().rlCustomEq.setOnClickListener(this);

        // HD灯效开关
        getBinding().cbSwitchLightEffect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Query handlers call setChecked to mirror the device state, and that also fires
                // this listener. The isPressed guard drops those programmatic changes, so only a
                // user touch sends an open or close command.
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    HD_OpenAndCloseLightEffect(true);
                } else {
                    // The sub-items are hidden before the close command goes out. Opening instead
                    // waits for the reply in HD_OpenAndCloseLightEffect before showing them.
                    showHideLightSubItem(false);
                    HD_OpenAndCloseLightEffect(false);
                }
            }
        });

        // HD低延时开关
        getBinding().cbSwitchLowDelay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same guard as the light-effect switch: HD_queryLowDelaySwitch sets this switch
                // from the device reply, and without the guard that would send the state straight
                // back.
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    HD_OpenAndCloseLowDelay(true);
                } else {
                    HD_OpenAndCloseLowDelay(false);
                }
            }
        });

        // 三种灯效监听
        getBinding().btnLightBreathe.setOnClickListener(this);
        getBinding().btnLightFlash.setOnClickListener(this);
        getBinding().btnLightSlow.setOnClickListener(this);
    }


    /**
     * Air-service battery query whose answer is read in onResponse, not from a notification. It
     * stores the levels without painting them and then starts queryWorkMode.
     */
    @Retry(asyn = true, count = 0, delay = 100)
    private void othersQueryBattery() {
        byte[] sendData = {(byte) 0xFF, (byte) 0xFA, (byte) 0x05, (byte) 0x73, (byte) 0x00};
        Log.e("查询电量", "sendData: " + ByteUtils.toHexString(sendData));
        UUID service = UUID.fromString(UuidUtils.uuid16To128("4714"));
        UUID write = UUID.fromString(UuidUtils.uuid16To128("4b1a"));
        bleManager.writeDataByBleAsync(MyApplication.device, service, write, sendData, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice bluetoothDevice, UUID service, UUID write, boolean success, byte[] response) {
                Log.e("设备页查询电量发送成功", "onBleResult: " + HexUtil.encodeHexStr(response));
            }

            @Override
            public void onResponse(byte[] response) {
                int length = response.length;
                String str = HexUtil.encodeHexStr(response);
                Log.e("查询电量返回", "onResponse: " + str);
                // Two hex characters make one byte, so characters 10–11 are byte 5 (left) and
                // 12–13 are byte 6 (right). Everything from character 14 to the end goes into
                // hexStr2Int for changeBoxBattery.
                leftBattery = HexUtil.hexStr2Int(str.substring(10, 12));
                rightBattery = HexUtil.hexStr2Int(str.substring(12, 14));
                changeBoxBattery = HexUtil.hexStr2Int(str.substring(14));
                queryWorkMode();
            }

            @Override
            public void onNotifyResponse(byte[] value) {
            }
        });
    }

    /**
     * Air work-mode query with frame FF FA 05 75 00. The write callback only logs, and the answer
     * is taken from onNotifyResponse.
     */
    @Retry(asyn = true, count = 0, delay = 100)
    private void queryWorkMode() {
        byte[] sendData = {(byte) 0xFF, (byte) 0xFA, (byte) 0x05, (byte) 0x75, (byte) 0x00};
        Log.e("查询工作模式", "sendData: " + ByteUtils.toHexString(sendData));
        UUID service = UUID.fromString(UuidUtils.uuid16To128("4714"));
        UUID write = UUID.fromString(UuidUtils.uuid16To128("4b1a"));
        bleManager.writeDataByBleAsync(MyApplication.device, service, write, sendData, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice bluetoothDevice, UUID service, UUID write, boolean success, byte[] response) {
                Log.e("查询工作模式发送成功", "onBleResult: " + HexUtil.encodeHexStr(response));
            }

            @Override
            public void onResponse(byte[] response) {

            }

            @Override
            public void onNotifyResponse(byte[] value) {
                int length = value.length;
                String str = HexUtil.encodeHexStr(value);
                Log.e("查询工作模式返回", "onResponse: " + str);
                // Byte 4 of the notification (characters 8–9). "01" paints mild, "02" paints
                // transparent, and any other value, including an unexpected one, paints strong.
                String workMode = str.substring(8, 10);
                // Views are touched only inside runOnUiThread, which runs the Runnable on the main
                // thread. workMode is effectively final, so the Runnable can capture it.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (workMode.equalsIgnoreCase("01")) {
                            //轻度降噪
                            getBinding().imvTransMode.setSelected(false);
                            getBinding().imvMildNoiseMode.setSelected(true);
                            getBinding().tvMildNoiseMode.setTextColor(getResources().getColor(R.color.orange_2F));
                            getBinding().tvTransMode.setTextColor(Color.WHITE);
                            getBinding().tvStrongNoiseMode.setTextColor(Color.WHITE);
                            getBinding().imvStrongNoiseMode.setSelected(false);
                        } else if (workMode.equalsIgnoreCase("02")) {
                            //通透模式
                            getBinding().imvTransMode.setSelected(true);
                            getBinding().tvTransMode.setTextColor(getResources().getColor(R.color.orange_2F));
                            getBinding().tvMildNoiseMode.setTextColor(Color.WHITE);
                            getBinding().tvStrongNoiseMode.setTextColor(Color.WHITE);
                            getBinding().imvMildNoiseMode.setSelected(false);
                            getBinding().imvStrongNoiseMode.setSelected(false);
                        } else {
                            //深度降噪
                            getBinding().imvTransMode.setSelected(false);
                            getBinding().imvMildNoiseMode.setSelected(false);
                            getBinding().imvStrongNoiseMode.setSelected(true);
                            getBinding().tvStrongNoiseMode.setTextColor(getResources().getColor(R.color.orange_2F));
                            getBinding().tvMildNoiseMode.setTextColor(Color.WHITE);
                            getBinding().tvTransMode.setTextColor(Color.WHITE);
                        }
                        // Next link of the Air chain. It runs only after a mode notification has
                        // arrived, so no notification means no battery query either.
                        sportSetQueryBattery();
                    }
                });
            }
        });
    }

    /**
     * Shows a battery level as a percent text and a stepped icon. The text and the icon use
     * different ranges, so an out-of-range level still gets an icon.
     */
    private void configBatteryImageAndBatteryRateTV(ImageView batteryImageView, TextView batteryRateTV, int currentBattery) {
        // 电量显示效果
        if (currentBattery > 100 || currentBattery <= 0) {
            // Levels above 100 or at or below 0 show "--" instead of a percent.
            batteryRateTV.setText("--");
        } else {
            batteryRateTV.setText(currentBattery + "%");
        }
        // Icon steps: exactly 100 gives ic_battery_10, 80–99 gives 9, 60–79 gives 7, 40–59 gives
        // 5, 20–39 gives 3. All other values, including 0, negatives and anything above 100, fall
        // to ic_battery_1. For example, 85 shows "85%" with ic_battery_9, and 101 shows "--" with
        // ic_battery_1.
        if (currentBattery == 100) {
            batteryImageView.setBackgroundResource(R.drawable.ic_battery_10);
        } else if (currentBattery < 100 && currentBattery >= 80) {
            batteryImageView.setBackgroundResource(R.drawable.ic_battery_9);
        } else if (currentBattery < 80 && currentBattery >= 60) {
            batteryImageView.setBackgroundResource(R.drawable.ic_battery_7);
        } else if (currentBattery < 60 && currentBattery >= 40) {
            batteryImageView.setBackgroundResource(R.drawable.ic_battery_5);
        } else if (currentBattery < 40 && currentBattery >= 20) {
            batteryImageView.setBackgroundResource(R.drawable.ic_battery_3);
        } else {
            batteryImageView.setBackgroundResource(R.drawable.ic_battery_1);
        }
    }


    // 设置降噪模式(AirPro2和HifiAir)
    @Retry(asyn = true, count = 0, delay = 100)
    private void settingWorkMode(final int workMode) {
        // The frame is FF FA 05, command 0x70, then the mode code as hex from int2HexStr. The UI
        // is updated when the write callback reports success; no reply is read.
        String data = String.format("FFFA0570%s", HexUtil.int2HexStr(workMode, 1));
        // Air commands go to the service and characteristic built from the short ids 4714 and
        // 4b1a. The HD versions use BleManager's HD constants instead.
        UUID service = UUID.fromString(UuidUtils.uuid16To128("4714"));
        UUID write = UUID.fromString(UuidUtils.uuid16To128("4b1a"));
        byte[] sendData = HexUtil.decodeHex(data.toCharArray());
        Log.e("设置工作模式", "sendData: " + ByteUtils.toHexString(sendData));
        bleManager.writeDataByBleAsync(MyApplication.device, service, write, sendData, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice bluetoothDevice, UUID service, UUID write, boolean success, byte[] response) {
                Log.e("设置工作模式发送成功", "onBleResult: " + HexUtil.encodeHexStr(response));
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure a toast is shown and the mode icons keep their previous
                        // state.
                        if (!success) {
                            toast(getResources().getString(R.string.operation_fail));
                            return;
                        }
                        // configSettingWorkModeUI numbers the modes differently (1 transparent, 2
                        // mild), so codes 1 and 2 are swapped and 3 passes through. Tapping mild
                        // sends 1, which becomes 2 and highlights mild. Tapping transparent sends
                        // 2, which becomes 1.
                        int current_mode = workMode;
                        if (current_mode == 2) {
                            current_mode = 1;
                        } else if (current_mode == 1) {
                            current_mode = 2;
                        }
                        configSettingWorkModeUI(current_mode);
                    }
                });
            }

            @Override
            public void onResponse(byte[] response) {

            }

            @Override
            public void onNotifyResponse(byte[] value) {
            }

        });
    }

    // 设置降噪模式(HiFiDOts)
    @Retry(asyn = true, count = 0, delay = 100)
    private void HD_settingWorkMode(final int workMode) {
        // Same frame, success check and UI update as settingWorkMode. Only the service and
        // characteristic differ.
        String data = String.format("FFFA0570%s", HexUtil.int2HexStr(workMode, 1));
        UUID service = BleManager.HD_BLE_COMM_SERVICE;
        UUID write = BleManager.HD_BLE_COMM_WRITE;
        byte[] sendData = HexUtil.decodeHex(data.toCharArray());
        Log.e("设置工作模式", "sendData: " + ByteUtils.toHexString(sendData));
        bleManager.writeDataByBleAsync(MyApplication.device, service, write, sendData, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice bluetoothDevice, UUID service, UUID write, boolean success, byte[] response) {
                Log.e("设置工作模式发送成功", "onBleResult: " + HexUtil.encodeHexStr(response));
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!success) {
                            toast(getResources().getString(R.string.operation_fail));
                            return;
                        }
                        int current_mode = workMode;
                        if (current_mode == 2) {
                            current_mode = 1;
                        } else if (current_mode == 1) {
                            current_mode = 2;
                        }
                        // Repaints from the code that was sent, not from any reply content, since
                        // this callback only receives the write result.
                        configSettingWorkModeUI(current_mode);
                    }
                });
            }

            @Override
            public void onResponse(byte[] response) {

            }

            @Override
            public void onNotifyResponse(byte[] value) {

            }
        });
    }


    /**
     * Highlights exactly one of the three mode icons and colors its label orange, with the other
     * two labels white. Index 1 is transparent, 2 is mild, and any other value is strong. This
     * differs from the device codes, which is why the setting callbacks swap 1 and 2.
     */
    private void configSettingWorkModeUI(int current_mode) {
        if (current_mode == 1) {
            getBinding().imvTransMode.setSelected(true);
            getBinding().tvTransMode.setTextColor(getResources().getColor(R.color.orange_2F));
            getBinding().imvMildNoiseMode.setSelected(false);
            getBinding().tvMildNoiseMode.setTextColor(Color.WHITE);
            getBinding().imvStrongNoiseMode.setSelected(false);
            getBinding().tvStrongNoiseMode.setTextColor(Color.WHITE);
        } else if (current_mode == 2) {
            getBinding().imvTransMode.setSelected(false);
            getBinding().tvTransMode.setTextColor(Color.WHITE);
            getBinding().imvMildNoiseMode.setSelected(true);
            getBinding().tvMildNoiseMode.setTextColor(getResources().getColor(R.color.orange_2F));
            getBinding().imvStrongNoiseMode.setSelected(false);
            getBinding().tvStrongNoiseMode.setTextColor(Color.WHITE);
        } else {
            getBinding().imvTransMode.setSelected(false);
            getBinding().tvTransMode.setTextColor(Color.WHITE);
            getBinding().imvMildNoiseMode.setSelected(false);
            getBinding().tvMildNoiseMode.setTextColor(Color.WHITE);
            getBinding().imvStrongNoiseMode.setSelected(true);
            getBinding().tvStrongNoiseMode.setTextColor(getResources().getColor(R.color.orange_2F));
        }
    }

    // 查询工作模式(HiFiDOts)
    @Retry(asyn = true, count = 0, delay = 100)
    private void HD_queryWorkMode() {
        // Same FF FA 05 75 00 frame as queryWorkMode, but sent to the HD characteristic. The reply
        // is handled in onResponse below, not in onNotifyResponse.
        byte[] sendData = {(byte) 0xFF, (byte) 0xFA, (byte) 0x05, (byte) 0x75, (byte) 0x00};
        Log.e("查询工作模式", "sendData: " + ByteUtils.toHexString(sendData));
        UUID service = BleManager.HD_BLE_COMM_SERVICE;
        UUID write = BleManager.HD_BLE_COMM_WRITE;
        bleManager.writeDataByBleAsync(MyApplication.device, service, write, sendData, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice bluetoothDevice, UUID service, UUID write, boolean success, byte[] response) {
                Log.e("查询工作模式发送成功", "onBleResult: " + HexUtil.encodeHexStr(response));
                // The read is issued from the write callback so that it follows the completed
                // write.
                bleManager.readCharacteristic();
            }

            @Override
            public void onResponse(byte[] response) {
                int length = response.length;
                String str = HexUtil.encodeHexStr(response);
                Log.e("查询工作模式返回", "onResponse: " + str);
                // Here the mode sits in byte 5 (characters 10–11), one byte later than in the Air
                // notification. The mapping is the same: 01 mild, 02 transparent, anything else
                // strong.
                String workMode = str.substring(10, 12);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (workMode.equalsIgnoreCase("01")) {
                            //轻度降噪
                            getBinding().imvTransMode.setSelected(false);
                            getBinding().imvMildNoiseMode.setSelected(true);
                            getBinding().tvMildNoiseMode.setTextColor(getResources().getColor(R.color.orange_2F));
                            getBinding().tvTransMode.setTextColor(Color.WHITE);
                            getBinding().tvStrongNoiseMode.setTextColor(Color.WHITE);
                            getBinding().imvStrongNoiseMode.setSelected(false);
                        } else if (workMode.equalsIgnoreCase("02")) {
                            //通透模式
                            getBinding().imvTransMode.setSelected(true);
                            getBinding().tvTransMode.setTextColor(getResources().getColor(R.color.orange_2F));
                            getBinding().tvMildNoiseMode.setTextColor(Color.WHITE);
                            getBinding().tvStrongNoiseMode.setTextColor(Color.WHITE);
                            getBinding().imvMildNoiseMode.setSelected(false);
                            getBinding().imvStrongNoiseMode.setSelected(false);
                        } else {
                            //深度降噪
                            getBinding().imvTransMode.setSelected(false);
                            getBinding().imvMildNoiseMode.setSelected(false);
                            getBinding().imvStrongNoiseMode.setSelected(true);
                            getBinding().tvStrongNoiseMode.setTextColor(getResources().getColor(R.color.orange_2F));
                            getBinding().tvMildNoiseMode.setTextColor(Color.WHITE);
                            getBinding().tvTransMode.setTextColor(Color.WHITE);
                        }
                        // Next link of the HD chain, started only after this reply has been
                        // painted.
                        HD_queryLightEffect();
                    }
                });
            }

            @Override
            public void onNotifyResponse(byte[] value) {

            }
        });
    }

    // 查询灯效
    @Retry(asyn = true, count = 0, delay = 100)
    private void HD_queryLightEffect() {
        UUID service = BleManager.HD_BLE_COMM_SERVICE;
        UUID write = BleManager.HD_BLE_COMM_WRITE;
        // Light-effect query frame FF FA 05 89 08. The reply is fetched by the read in
        // onBleResult.
        byte[] sendData = HexUtil.decodeHex("FFFA058908".toCharArray());
        Log.e("发送查询灯效", "sendData: " + ByteUtils.toHexString(sendData));
        bleManager.writeDataByBleAsync(MyApplication.device, service, write, sendData, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice bluetoothDevice, UUID service, UUID write, boolean success, byte[] response) {
                Log.e("查询灯效发送成功", "onBleResult: " + HexUtil.encodeHexStr(response));
                bleManager.readCharacteristic();
            }

            @Override
            public void onResponse(byte[] response) {
                int length = response.length;
                String str = HexUtil.encodeHexStr(response);
                Log.e("查询灯效返回", "onResponse: " + str);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The exact five-byte reply FF FA 05 89 80 turns the switch off, hides the
                        // sub-items and re-enables all three buttons.
                        // settingLightEffectConfigUI(0) still carries the chain on to the battery
                        // query.
                        if  (str.equalsIgnoreCase("fffa058980")) {
                            //关闭了灯效开关
                            getBinding().cbSwitchLightEffect.setChecked(false);
                            showHideLightSubItem(false);
                            // 当前没有音乐播放
                            settingLightEffectConfigUI(0);
                        } else {
                            // statusValue is byte 5 when the reply has one, otherwise "00".
                            // modeValue is only the low hex digit of byte 4 (character 9), so the
                            // reply needs at least five bytes. For example, fffa058904 is 10
                            // characters long, so statusValue is "00" and the switch is first
                            // unchecked; then modeValue "4" checks it again, shows the items and
                            // disables the slow button.
                            String statusValue = (str.length() >= 12) ? str.substring(10, 12) : "00";
                            String modeValue = str.substring(9, 10);
                            // 根据状态设置Switch打开或关闭，默认关闭
                            if (statusValue.equalsIgnoreCase("01")) {
                                getBinding().cbSwitchLightEffect.setChecked(true);
                            } else {
                                getBinding().cbSwitchLightEffect.setChecked(false);
                            }
                            // 根据模式设置每种灯效的操作是否可使用
                            if (modeValue.equalsIgnoreCase("0")) {
                                // 当前没有音乐播放
                                getBinding().cbSwitchLightEffect.setChecked(false);
                                // Mode 0 wins over the status byte and forces the switch off,
                                // while modes 1, 2 and 4 below force it on. For any other digit
                                // only the status byte sets the switch, the buttons stay as they
                                // were, and settingLightEffectConfigUI is not called, so the
                                // battery and low-delay queries of the chain do not run.
                                showHideLightSubItem(false);
                                settingLightEffectConfigUI(0);
                            } else if (modeValue.equalsIgnoreCase("1")) {
                                getBinding().cbSwitchLightEffect.setChecked(true);
                                showHideLightSubItem(true);
                                settingLightEffectConfigUI(1);
                            } else if (modeValue.equalsIgnoreCase("2")) {
                                getBinding().cbSwitchLightEffect.setChecked(true);
                                showHideLightSubItem(true);
                                settingLightEffectConfigUI(2);
                            } else if (modeValue.equalsIgnoreCase("4")) {
                                getBinding().cbSwitchLightEffect.setChecked(true);
                                showHideLightSubItem(true);
                                settingLightEffectConfigUI(4);
                            }
                        }
                    }
                });
            }

            @Override
            public void onNotifyResponse(byte[] value) {

            }
        });
    }

    // 设置灯效
    @Retry(asyn = true, count = 0, delay = 100)
    private void HD_settingLightEffect(final int lightEffect) {
        // Frame FF FA 05 89 followed by the effect code from int2HexStr. The device's answer is
        // fetched by a read after the write completes.
        String data = String.format("FFFA0589%s", HexUtil.int2HexStr(lightEffect, 1));
        UUID service = BleManager.HD_BLE_COMM_SERVICE;
        UUID write = BleManager.HD_BLE_COMM_WRITE;
        byte[] sendData = HexUtil.decodeHex(data.toCharArray());
        Log.e("设置灯效", "sendData: " + ByteUtils.toHexString(sendData));
        bleManager.writeDataByBleAsync(MyApplication.device, service, write, sendData, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice bluetoothDevice, UUID service, UUID write, boolean success, byte[] response) {
                Log.e("设置灯效发送成功", "onBleResult: " + HexUtil.encodeHexStr(response));
                bleManager.readCharacteristic();
            }

            @Override
            public void onResponse(byte[] response) {
                String str = HexUtil.encodeHexStr(response);
                Log.e("设置灯效返回", "onBleResult: " + str);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Byte 4 of the reply (characters 8–9). "80" unchecks the switch, hides
                        // the items and shows a toast; any other value is taken as success.
                        String value = str.substring(8, 10);
                        if  (value.equalsIgnoreCase("80")) {
                            getBinding().cbSwitchLightEffect.setChecked(false);
                            getBinding().llLightEffectItems.setVisibility(View.GONE);
                            toast(getResources().getString(R.string.song_not_playing));
                        } else {
                            // Items are shown only if the switch is already on, so choosing an
                            // effect never turns the switch on by itself.
                            if (getBinding().cbSwitchLightEffect.isChecked()) {
                                getBinding().llLightEffectItems.setVisibility(View.VISIBLE);
                            }
                            // Disables the chosen effect's button. Because
                            // settingLightEffectConfigUI ends by calling HD_queryBattery, each
                            // successful effect change also refreshes the battery and low-delay
                            // state.
                            settingLightEffectConfigUI(lightEffect);
                        }
                    }
                });
            }

            @Override
            public void onNotifyResponse(byte[] value) {

            }
        });
    }

    /**
     * Disables the active effect's button with black text and enables the other two with white
     * text. 0 enables all three, 1 disables breathe, 2 disables flash, and any other value
     * disables slow; the callers pass 4 for slow. Every call ends in HD_queryBattery, so this is
     * also the link from the light-effect step to the battery step of the HD chain.
     */
    private void settingLightEffectConfigUI(int currentIndex) {
        if (currentIndex == 0) {
            getBinding().btnLightBreathe.setEnabled(true);
            getBinding().btnLightBreathe.setTextColor(getResources().getColor(R.color.white));

            getBinding().btnLightFlash.setEnabled(true);
            getBinding().btnLightSlow.setEnabled(true);
            getBinding().btnLightFlash.setTextColor(getResources().getColor(R.color.white));
            getBinding().btnLightSlow.setTextColor(getResources().getColor(R.color.white));

        } else if (currentIndex == 1) {
            getBinding().btnLightBreathe.setEnabled(false);
            getBinding().btnLightBreathe.setTextColor(getResources().getColor(R.color.black));

            getBinding().btnLightFlash.setEnabled(true);
            getBinding().btnLightSlow.setEnabled(true);
            getBinding().btnLightFlash.setTextColor(getResources().getColor(R.color.white));
            getBinding().btnLightSlow.setTextColor(getResources().getColor(R.color.white));

        } else if (currentIndex == 2) {
            getBinding().btnLightBreathe.setEnabled(true);
            getBinding().btnLightFlash.setEnabled(false);

            getBinding().btnLightFlash.setTextColor(getResources().getColor(R.color.black));
            getBinding().btnLightSlow.setEnabled(true);
            getBinding().btnLightBreathe.setTextColor(getResources().getColor(R.color.white));
            getBinding().btnLightSlow.setTextColor(getResources().getColor(R.color.white));

        } else {
            getBinding().btnLightBreathe.setEnabled(true);
            getBinding().btnLightFlash.setEnabled(true);

            getBinding().btnLightSlow.setEnabled(false);
            getBinding().btnLightSlow.setTextColor(getResources().getColor(R.color.black));
            getBinding().btnLightBreathe.setTextColor(getResources().getColor(R.color.white));
            getBinding().btnLightFlash.setTextColor(getResources().getColor(R.color.white));
        }
        HD_queryBattery();
    }

    // 查询自定义EQ
    @Retry(asyn = true, count = 0, delay = 100)
    private void queryCustomEQ() {
        // Custom EQ query frame FF FA 05 71 07, sent to the HD characteristic.
        byte[] sendData = HexUtil.decodeHex(String.format("FFFA057107").toCharArray());
        Log.e("查询自定义EQ", "sendData: " + ByteUtils.toHexString(sendData));
        UUID service = BleManager.HD_BLE_COMM_SERVICE;
        UUID write = BleManager.HD_BLE_COMM_WRITE;
        bleManager.writeDataByBleAsync(MyApplication.device, service, write, sendData, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice bluetoothDevice, UUID service, UUID write, boolean success, byte[] response) {
                Log.e("查询自定义EQ发送成功", "onBleResult: " + HexUtil.encodeHexStr(response));
                // If readCharacteristic returns false, a query-failed toast is posted to the main
                // thread.
                boolean readResult = bleManager.readCharacteristic();
                if (!readResult) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            toast(getResources().getString(R.string.query_failed));
                        }
                    });
                }
            }

            @Override
            public void onResponse(byte[] response) {
                String str = HexUtil.encodeHexStr(response);
                Log.e("查询自定义EQ返回", "onReadSuccess: " + str);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Replies of 10 hex characters (5 bytes) or fewer mean no song is playing.
                        // For example, fffa057180 gives the toast, and any longer reply opens
                        // CustomEQActivity. None of the reply bytes are passed to that activity.
                        if (str.length() <= 10) {
                            // 当前没有音乐
                            toast(getResources().getString(R.string.song_not_playing));
                        } else {
                            // 跳转到eq页面
                            Intent intent = new Intent(getActivity(), CustomEQActivity.class);
                            startActivity(intent);
                        }
                    }
                });

            }

            @Override
            public void onNotifyResponse(byte[] value) {

            }
        });
    }

    // 打开/关闭灯效
    @Retry(asyn = true, count = 0, delay = 100)
    private void HD_OpenAndCloseLightEffect(final Boolean isOpen) {
        // Open sends FF FA 05 89 09 and close sends FF FA 05 89 00. isOpen is captured by all the
        // callbacks below.
        String data = isOpen ? "FFFA058909" : "FFFA058900";
        UUID service = BleManager.HD_BLE_COMM_SERVICE;
        UUID write = BleManager.HD_BLE_COMM_WRITE;
        byte[] sendData = HexUtil.decodeHex(data.toCharArray());
        if (isOpen) {
            Log.e("打开灯效", "sendData: " + ByteUtils.toHexString(sendData));
        } else {
            Log.e("关闭灯效", "sendData: " + ByteUtils.toHexString(sendData));
        }
        bleManager.writeDataByBleAsync(MyApplication.device, service, write, sendData, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice bluetoothDevice, UUID service, UUID write, boolean success, byte[] response) {
                String str = HexUtil.encodeHexStr(response);
                // Both the open and the close path issue a read, so each one gets an onResponse.
                if (isOpen) {
                    Log.e("打开灯效发送成功", "onBleResult: " + str);
                    bleManager.readCharacteristic();
                } else {
                    Log.e("关闭灯效发送成功", "onBleResult: " + str);
                    bleManager.readCharacteristic();
                }
            }

            @Override
            public void onResponse(byte[] response) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String str = HexUtil.encodeHexStr(response);
                        if (isOpen) {
                            Log.e("打开灯效返回", "onBleResult: " + str);
                        } else {
                            Log.e("关闭灯效返回", "onBleResult: " + str);
                        }
                        if (isOpen) {
                            // Opening checks for the same exact fffa058980 reply as the light
                            // query, and on it reverts the switch the user just turned on and
                            // shows the not-playing toast.
                            if (str.equalsIgnoreCase("fffa058980")) {
                                getBinding().cbSwitchLightEffect.setChecked(false);
                                showHideLightSubItem(false);
                                toast(getResources().getString(R.string.song_not_playing));
                            } else {
                                showHideLightSubItem(true);
                                // Re-querying repaints the switch and buttons from the device
                                // state. Through settingLightEffectConfigUI it also runs the
                                // battery and low-delay queries again.
                                HD_queryLightEffect();
                            }
                        } else {
                            // On close the reply content is not checked. Only isOpenLight is
                            // stored as false in preferences, and the items were already hidden by
                            // the switch listener.
                            SharePreferenceUtils.put("isOpenLight", false);
                        }
                    }
                });

            }

            @Override
            public void onNotifyResponse(byte[] value) {

            }
        });
    }

    /**
     * Shows or hides the row of three effect buttons. It does not change their enabled state.
     */
    private void showHideLightSubItem(Boolean showStatus) {
        if (showStatus) {
            getBinding().llLightEffectItems.setVisibility(View.VISIBLE);
        } else {
            getBinding().llLightEffectItems.setVisibility(View.GONE);
        }
    }

    /**
     * Battery levels shared by all the battery callbacks. left and right are mirrored into
     * MyApplication by the HD and Air queries, and changeBoxBattery is written only by
     * othersQueryBattery.
     */
    private int leftBattery, rightBattery, changeBoxBattery;

    /**
     * HD battery query with the same FF FA 05 73 00 frame as the Air one, but answered through a
     * read. The levels are bytes 5 and 6 of the reply (characters 10–13), one byte later than in
     * sportSetQueryBattery.
     */
    @Retry(asyn = true, count = 1, delay = 100)
    private void HD_queryBattery() {
        byte[] sendData = {(byte) 0xFF, (byte) 0xFA, (byte) 0x05, (byte) 0x73, (byte) 0x00};
        Log.e("HD发送查询电量", "sendData: " + ByteUtils.toHexString(sendData));
        UUID service = BleManager.HD_BLE_COMM_SERVICE;
        UUID write = BleManager.HD_BLE_COMM_WRITE;
        bleManager.writeDataByBleAsync(MyApplication.device, service, write, sendData, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice bluetoothDevice, UUID service, UUID write, boolean success, byte[] response) {
                int length = response.length;
                Log.e("HD查询电量发送成功", "onBleResult: " + HexUtil.encodeHexStr(response));
                bleManager.readCharacteristic();
            }

            @Override
            public void onResponse(byte[] response) {
                String str = HexUtil.encodeHexStr(response);
                Log.e("查询电量返回", "onReadSuccess: " + str);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        leftBattery = HexUtil.hexStr2Int(str.substring(10, 12));
                        rightBattery = HexUtil.hexStr2Int(str.substring(12, 14));
                        // Stored back into MyApplication, where initViews picks them up the next
                        // time this screen opens.
                        MyApplication.HA2leftBattery = leftBattery;
                        MyApplication.HA2RightBattery = rightBattery;
                        // Levels outside 1 to 100 hide the icon and its flag, and a valid level
                        // shows them again. The text still gets "--" from
                        // configBatteryImageAndBatteryRateTV.
                        if (leftBattery > 100 || leftBattery <= 0) {
                            getBinding().imvLeftBatteryFlag.setVisibility(View.INVISIBLE);
                            getBinding().imvLeftBattery.setVisibility(View.INVISIBLE);
                        } else {
                            getBinding().imvLeftBatteryFlag.setVisibility(View.VISIBLE);
                            getBinding().imvLeftBattery.setVisibility(View.VISIBLE);
                        }
                        if (rightBattery > 100 || rightBattery <= 0) {
                            getBinding().imvRightBatteryFlag.setVisibility(View.INVISIBLE);
                            getBinding().imvRightBattery.setVisibility(View.INVISIBLE);
                        } else {
                            getBinding().imvRightBatteryFlag.setVisibility(View.VISIBLE);
                            getBinding().imvRightBattery.setVisibility(View.VISIBLE);
                        }
                        // 左耳电量显示
                        configBatteryImageAndBatteryRateTV(getBinding().imvLeftBattery, getBinding().tvLeftBatteryRate, leftBattery);
                        // 右耳电量显示
                        configBatteryImageAndBatteryRateTV(getBinding().imvRightBattery, getBinding().tvRightBatteryRate, rightBattery);
                        // Ends the HD chain: the low-delay switch shows the device's state.
                        HD_queryLowDelaySwitch();
                    }
                });
            }

            @Override
            public void onNotifyResponse(byte[] value) {

            }
        });
    }

    /**
     * Air battery query. The answer arrives as a notification with the left and right levels in
     * bytes 4 and 5 (characters 8–11). Unlike HD_queryBattery it does not hide the icons for
     * out-of-range levels, and it is the last step of the Air chain.
     */
    @Retry(asyn = true, count = 1, delay = 100)
    private void sportSetQueryBattery() {
        byte[] sendData = new byte[5];
        sendData[0] = (byte) 0xff;
        sendData[1] = (byte) 0xfa;
        sendData[2] = (byte) 0x05;
        sendData[3] = (byte) 0x73;
        sendData[4] = (byte) 0x00;
        Log.e("查询电量", "sendData: " + ByteUtils.toHexString(sendData));
        UUID service = UUID.fromString(UuidUtils.uuid16To128("4714"));
        UUID write = UUID.fromString(UuidUtils.uuid16To128("4b1a"));
        bleManager.writeDataByBleAsync(MyApplication.device, service, write, sendData, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice bluetoothDevice, UUID service, UUID write, boolean success, byte[] response) {
                int length = response.length;
                Log.e("查询电量发送成功", "onBleResult: " + HexUtil.encodeHexStr(response));
            }

            @Override
            public void onResponse(byte[] response) {

            }

            @Override
            public void onNotifyResponse(byte[] value) {
                String str = HexUtil.encodeHexStr(value);
                Log.e("查询电量返回", "onReadSuccess: " + str);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Characters 8–9 are byte 4 (left) and characters 10–11 are byte 5
                        // (right). Any bytes after those are ignored.
                        leftBattery = HexUtil.hexStr2Int(str.substring(8, 10));
                        rightBattery = HexUtil.hexStr2Int(str.substring(10, 12));
                        // 左耳电量显示
                        configBatteryImageAndBatteryRateTV(getBinding().imvLeftBattery, getBinding().tvLeftBatteryRate, leftBattery);
                        // 右耳电量显示
                        configBatteryImageAndBatteryRateTV(getBinding().imvRightBattery, getBinding().tvRightBatteryRate, rightBattery);
                        MyApplication.HA2leftBattery = leftBattery;
                        MyApplication.HA2RightBattery = rightBattery;
                    }
                });
            }
        });
    }


    // 打开/关闭低延时
    @Retry(asyn = true, count = 0, delay = 100)
    private void HD_OpenAndCloseLowDelay(final Boolean isOpen) {
        // FF FA 05 91 01 turns low delay on and FF FA 05 91 00 turns it off, chosen by isOpen; the
        // last byte is the only difference.
        String data = isOpen ? "FFFA059101" : "FFFA059100";
        UUID service = BleManager.HD_BLE_COMM_SERVICE;
        UUID write = BleManager.HD_BLE_COMM_WRITE;
        byte[] sendData = HexUtil.decodeHex(data.toCharArray());
        if (isOpen) {
            Log.e("打开低延时", "sendData: " + ByteUtils.toHexString(sendData));
        } else {
            Log.e("关闭低延时", "sendData: " + ByteUtils.toHexString(sendData));
        }
        bleManager.writeDataByBleAsync(MyApplication.device, service, write, sendData, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice bluetoothDevice, UUID service, UUID write, boolean success, byte[] response) {
                String str = HexUtil.encodeHexStr(response);
                // Only the open path asks for a read. Neither path changes the switch from the
                // reply, which is only logged, so the switch keeps what the user set.
                if (isOpen) {
                    Log.e("打开低延时发送成功", "onBleResult: " + str);
                    bleManager.readCharacteristic();
                } else {
                    Log.e("关闭低延时发送成功", "onBleResult: " + str);
                }
            }

            @Override
            public void onResponse(byte[] response) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String str = HexUtil.encodeHexStr(response);
                        if (isOpen) {
                            Log.e("打开低延时返回", "onBleResult: " + str);
                        } else {
                            Log.e("关闭低延时返回", "onBleResult: " + str);
                        }
                    }
                });
            }

            @Override
            public void onNotifyResponse(byte[] value) {

            }
        });
    }


    // 查询低延时开关
    @Retry(asyn = true, count = 0, delay = 100)
    private void HD_queryLowDelaySwitch() {
        UUID service = BleManager.HD_BLE_COMM_SERVICE;
        UUID write = BleManager.HD_BLE_COMM_WRITE;
        // FF FA 05 91 02 asks for the current low-delay state: the same command byte as the
        // setting, with 02 as the last byte.
        byte[] sendData = HexUtil.decodeHex("FFFA059102".toCharArray());
        Log.e("发送查询低延时", "sendData: " + ByteUtils.toHexString(sendData));
        bleManager.writeDataByBleAsync(MyApplication.device, service, write, sendData, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice bluetoothDevice, UUID service, UUID write, boolean success, byte[] response) {
                Log.e("查询低延时发送成功", "onBleResult: " + HexUtil.encodeHexStr(response));
                bleManager.readCharacteristic();
            }

            @Override
            public void onResponse(byte[] response) {
                String str = HexUtil.encodeHexStr(response);
                Log.e("查询低延时返回", "onResponse: " + str);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the exact reply fffa059100 unchecks the switch; any other reply, of
                        // any length, checks it. This setChecked does not send a command back,
                        // because the listener ignores changes that are not pressed.
                        if  (str.equalsIgnoreCase("fffa059100")) {
                            getBinding().cbSwitchLowDelay.setChecked(false);
                        } else {
                            getBinding().cbSwitchLowDelay.setChecked(true);
                        }
                    }
                });
            }

            @Override
            public void onNotifyResponse(byte[] value) {

            }
        });
    }
}
