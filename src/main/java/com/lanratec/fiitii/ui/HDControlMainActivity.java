/*
 * Shows and edits which action each earphone tap gesture triggers on the left and right side,
 * talking to a connected device over BLE. On start it sends a query for the left side and reads
 * the reply, then does the same for the right side. Once both replies are stored, processData
 * turns their byte codes into labels through covertData, and refreshFuncUI writes those labels
 * into the layout. Tapping a row opens HDControlFuncSelectActivity with the gesture number, side
 * and current label, and the chosen result returns through onActivityResult into refreshFuncUI. A
 * confirmed factory reset writes a command and, if the write succeeds, shows fixed default labels.
 */
package com.lanratec.fiitii.ui;

import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.utils.ByteUtils;
import cn.com.superLei.aoparms.annotation.Retry;

import com.lanratec.fiitii.R;
import com.lanratec.fiitii.application.MyApplication;
import com.lanratec.fiitii.callback.OnWriteDataCallback;
import com.lanratec.fiitii.core.BaseActivity;
import com.lanratec.fiitii.databinding.ActivityHDControlMainBinding;
import com.lanratec.fiitii.utils.AppUtil;
import com.lanratec.fiitii.utils.BleManager;
import com.lanratec.fiitii.utils.HexUtil;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

import java.util.UUID;

/**
 * Gesture numbers 0, 5, 6, 9 and 10 and side numbers 1 (left) and 2 (right) are shared by onClick,
 * resetDefaultUI, processData, refreshFuncUI and the extras exchanged with the selection screen,
 * so a change to any of them must be made in all of these places.
 */
public class HDControlMainActivity extends BaseActivity<ActivityHDControlMainBinding> implements View.OnClickListener {


    /**
     * Request code matched in onActivityResult; a label is updated only for results that carry
     * this code together with RESULT_OK.
     */
    private static final int REQUEST_CODE_SELECT = 2;

    private String mType = "", mValue = "";
    /**
     * Hex text of the left-side query reply with its first four bytes cut off; it stays empty
     * until that reply arrives, and processData needs at least 20 characters here.
     */
    private String leftControlMethod = "";
    /**
     * Same as leftControlMethod for the right side; it is filled only after the left reply, and
     * filling it is what triggers processData.
     */
    private String rightControlMethod = "";
    private String noiseModeChange = "";
    private Ble<BleDevice> ble = Ble.getInstance();
    private BleManager bleManager = BleManager.getInstance();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h_d_control_main;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle bundle) {
        // The query runs only when a device is stored and AppUtil reports it connected. Otherwise
        // the labels keep whatever the layout sets, and clicks are still wired because initViews
        // runs in both cases.
        if (MyApplication.device != null) {
            if (AppUtil.isConnectedDevice(MyApplication.device)) {
                queryControlMethod("01");
            }
        }
        initViews();

    }

    private void initViews() {
        // Every row and the back arrow share this activity as listener; onClick tells them apart
        // by view id.
        getBinding().rlReset.setOnClickListener(this);
        getBinding().rlSingerLeft.setOnClickListener(this);
        getBinding().rlSingerRight.setOnClickListener(this);
        getBinding().rlDoubleLeft.setOnClickListener(this);
        getBinding().rlDoubleRight.setOnClickListener(this);
        getBinding().rlThreeLeft.setOnClickListener(this);
        getBinding().rlThreeRight.setOnClickListener(this);
        getBinding().rlFiveLeft.setOnClickListener(this);
        getBinding().rlFiveRight.setOnClickListener(this);
        getBinding().rlLongNoiseModeChange.setOnClickListener(this);
        getBinding().imvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.rl_reset:
                // The reset runs only from the positive button; the negative button does nothing
                // beyond closing the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.reset_click_factory).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        resetFactory();
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
                builder.show();
                break;
            case R.id.rl_singer_left:
                // Each row passes its gesture number, its side and the label now shown, so the
                // selection screen can start from the current choice.
                pushFunctionSelect(0, 1, getBinding().tvSingleClickLeftText.getText().toString());
                break;
            case R.id.rl_singer_right:
                pushFunctionSelect(0, 2, getBinding().tvSingleClickRightText.getText().toString());
                break;
            case R.id.rl_double_left:
                pushFunctionSelect(5, 1, getBinding().tvDoubleClickLeftText.getText().toString());
                break;
            case R.id.rl_double_right:
                pushFunctionSelect(5, 2, getBinding().tvDoubleClickRightText.getText().toString());
                break;
            case R.id.rl_three_left:
                pushFunctionSelect(6, 1, getBinding().tvTripleClickLeftText.getText().toString());
                break;
            case R.id.rl_three_right:
                pushFunctionSelect(6, 2, getBinding().tvTripleClickRightText.getText().toString());
                break;
            case R.id.rl_five_left:
                pushFunctionSelect(9, 1, getBinding().tvFiveClickLeftText.getText().toString());
                break;
            case R.id.rl_five_right:
                pushFunctionSelect(9, 2, getBinding().tvFiveClickRightText.getText().toString());
                break;
            // The long-press row always sends side 1; for gesture 10 the second number is read
            // back as the mode rather than the side (see refreshFuncUI).
            case R.id.rl_long_noise_mode_change:
                // 长按
                pushFunctionSelect(10, 1, getBinding().tvLongPressLeftText.getText().toString());
                break;
            default:
                break;
        }
    }

    // 恢复出厂设置
    @Retry(asyn = true, count = 0, delay = 100)
    private void resetFactory() {
        // The fixed command is decoded from hex into bytes. onNotifyResponse and onResponse are
        // left empty here, so only the write result in onBleResult decides the outcome.
        byte[] sendData = HexUtil.decodeHex("FFFA058700".toCharArray());
        Log.e("恢复出厂设置发送", "sendData: " + ByteUtils.toHexString(sendData));
        bleManager.writeDataByBleAsync(MyApplication.device, BleManager.HD_BLE_COMM_SERVICE, BleManager.HD_BLE_COMM_WRITE, sendData, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice bluetoothDevice, UUID serviceUuid, UUID writeUuid, boolean result, byte[] data) {
                Log.e("恢复出厂设置发送成功", "onBleResult: " + (HexUtil.encodeHexStr(data)));
                // The write result may arrive off the main thread, so the view changes are posted
                // with runOnUiThread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result) {
                            // On success the labels are set to the defaults without reading the
                            // device again; on failure they stay as they were and a toast is
                            // shown.
                            resetDefaultUI();
                        } else {
                            toast(getResources().getString(R.string.operation_fail));
                        }
                    }
                });
            }

            @Override
            public void onNotifyResponse(byte[] data) {

            }

            @Override
            public void onResponse(byte[] data) {

            }
        });
    }

    /**
     * 打开功能选择页 clickNum : 表示点击类型 0: 单击，5:双击，6:三击，9：五击 ，10：长按
     * clickType : 表示左耳或者右耳 1: 左耳，2：右耳
     *
     * @param clickNum
     * @param clickType
     */
    private void pushFunctionSelect(int clickNum, int clickType, String controlText) {
        Intent intent = new Intent(getActivity(), HDControlFuncSelectActivity.class);
        // These extra keys are the same names read back in onActivityResult, so the selection
        // screen is expected to return them unchanged or updated.
        intent.putExtra("click_num", clickNum);
        intent.putExtra("click_type", clickType);
        intent.putExtra("click_value", controlText);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    /**
     * Writes the same labels that processData shows for a code of "00", so the screen after a
     * reset matches what a fresh query of a reset device would show.
     */
    private void resetDefaultUI() {
        refreshFuncUI(0, 1, getResources().getString(R.string.volume_down));
        refreshFuncUI(0, 2, getResources().getString(R.string.volume_up));
        refreshFuncUI(5, 1, getResources().getString(R.string.pause_playback));
        refreshFuncUI(5, 2, getResources().getString(R.string.pause_playback));
        refreshFuncUI(6, 1, getResources().getString(R.string.previous_song));
        refreshFuncUI(6, 2, getResources().getString(R.string.next_song));
        refreshFuncUI(9, 1, getResources().getString(R.string.low_delay_switch));
        refreshFuncUI(9, 2, getResources().getString(R.string.low_delay_switch));
        // A reset earphone reports 00 for the long press, which processData shows as mode 1.
        refreshFuncUI(10, 1, getResources().getString(R.string.mild_noise_reduction_trans));
    }

    /**
     * 查询控制设置
     */
    @Retry(asyn = true, count = 0, delay = 100)
    private void queryControlMethod(String leftOrRight) {
        // The side code is appended to the fixed prefix; for example, "01" gives "FFFA057901",
        // which decodes to five bytes.
        byte[] sendData = HexUtil.decodeHex(String.format("FFFA0579%s", leftOrRight).toCharArray());
        Log.e("查询控制方式", "sendData: " + ByteUtils.toHexString(sendData));
        bleManager.writeDataByBleAsync(MyApplication.device, BleManager.HD_BLE_COMM_SERVICE, BleManager.HD_BLE_COMM_WRITE, sendData, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice bluetoothDevice, UUID serviceUuid, UUID writeUuid, boolean result, byte[] data) {
                Log.e("查询控制方式发送成功", "onBleResult: " + (HexUtil.encodeHexStr(data)));
                // The write only sends the query; the reply is fetched by reading the
                // characteristic, which leads to onResponse.
                bleManager.readCharacteristic();
            }

            @Override
            public void onNotifyResponse(byte[] data) {

            }

            @Override
            public void onResponse(byte[] data) {
                String value = HexUtil.encodeHexStr(data);
                Log.e("查询控制方式返回", "onReadSuccess: " + value);
                if (leftOrRight.equalsIgnoreCase("01")) {
                    // Dropping the first 8 hex characters removes the first four reply bytes; a
                    // 14-byte reply gives 28 characters and leaves 20. The right-side query is
                    // issued only after the left reply is stored, so processData, which runs after
                    // the right reply, finds both fields filled.
                    leftControlMethod = value.substring(8);
                    queryControlMethod("02");
                } else if (leftOrRight.equalsIgnoreCase("02")) {
                    rightControlMethod = value.substring(8);
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            processData();
                        }
                    });
                }
            }
        });
    }

    /**
     * Routes a label to the TextView for gesture cNum and side cType; any cType other than 1
     * selects the right-side view, and an unknown cNum changes nothing. Gesture 10 has a single
     * view, and there cType picks the mode label instead: 1 shows model_1, and any other value
     * shows model_2.
     */
    private void refreshFuncUI(int cNum, int cType, String showText) {
        switch (cNum) {
            case 0:
                if (cType == 1) { // 左耳
                    getBinding().tvSingleClickLeftText.setText(showText);
                } else {
                    getBinding().tvSingleClickRightText.setText(showText);
                }
                break;
            case 5:
                if (cType == 1) {
                    getBinding().tvDoubleClickLeftText.setText(showText);
                } else {
                    getBinding().tvDoubleClickRightText.setText(showText);
                }
                break;
            case 6:
                if (cType == 1) {
                    getBinding().tvTripleClickLeftText.setText(showText);
                } else {
                    getBinding().tvTripleClickRightText.setText(showText);
                }
                break;
            case 9:
                if (cType == 1) {
                    getBinding().tvFiveClickLeftText.setText(showText);
                } else {
                    getBinding().tvFiveClickRightText.setText(showText);
                }
                break;
            case 10:
                // 长按
                if (cType == 1) {
                    getBinding().tvModeType.setText(getResources().getString(R.string.model_1));
                } else {
                    getBinding().tvModeType.setText(getResources().getString(R.string.model_2));

                }
                getBinding().tvLongPressLeftText.setText(showText);
                break;
            default:
                break;
        }
    }

    private void processData() {
        // Takes the second byte of each two-byte pair in the stored hex: characters 2–4, 6–8,
        // 10–12, 14–16 and 18–20 give the single, double, triple, five-fold and long press codes.
        // For example, left text "000a0053005b00180002" yields 0a, 53, 5b, 18 and 02. Text shorter
        // than 20 characters makes substring throw StringIndexOutOfBoundsException.
        String leftLevelControlValue = leftControlMethod.substring(2, 4);
        String leftDoubleLevelControlValue = leftControlMethod.substring(6, 8);
        String leftThreeLevelControlValue = leftControlMethod.substring(10, 12);
        String leftFiveLevelControlValue = leftControlMethod.substring(14, 16);
        String leftLongLevelValue = leftControlMethod.substring(18, 20);

        String rightLevelControlValue = rightControlMethod.substring(2, 4);
        String rightDoubleLevelControlValue = rightControlMethod.substring(6, 8);
        String rightThreeLevelControlValue = rightControlMethod.substring(10, 12);
        String rightFiveLevelControlValue = rightControlMethod.substring(14, 16);
        String rightLongLevelValue = rightControlMethod.substring(18, 20);

        String leftShowStr = covertData(leftLevelControlValue);
        String leftDoubleShowStr = covertData(leftDoubleLevelControlValue);
        String leftThreeShowStr = covertData(leftThreeLevelControlValue);
        String leftFiveShowStr = covertData(leftFiveLevelControlValue);
        String leftLongShowStr = covertData(leftLongLevelValue);

        String rightShowStr = covertData(rightLevelControlValue);
        String rightDoubleShowStr = covertData(rightDoubleLevelControlValue);
        String rightThreeShowStr = covertData(rightThreeLevelControlValue);
        String rightFiveShowStr = covertData(rightFiveLevelControlValue);

        // A code of "00" is not listed in covertData and maps to an empty label, so it is replaced
        // here by a per-side default. The left and right defaults differ for single and triple
        // clicks.
        if (leftLevelControlValue.equalsIgnoreCase("00")) {
            leftShowStr = getResources().getString(R.string.volume_down);
        }
        if (rightLevelControlValue.equalsIgnoreCase("00")) {
            rightShowStr = getResources().getString(R.string.volume_up);
        }
        if (leftDoubleLevelControlValue.equalsIgnoreCase("00")) {
            leftDoubleShowStr = getResources().getString(R.string.pause_playback);
        }
        if (rightDoubleLevelControlValue.equalsIgnoreCase("00")) {
            rightDoubleShowStr = getResources().getString(R.string.pause_playback);
        }
        if (leftThreeLevelControlValue.equalsIgnoreCase("00")) {
            leftThreeShowStr = getResources().getString(R.string.previous_song);
        }
        if (rightThreeLevelControlValue.equalsIgnoreCase("00")) {
            rightThreeShowStr = getResources().getString(R.string.next_song);
        }
        if (leftFiveLevelControlValue.equalsIgnoreCase("00")) {
            leftFiveShowStr = getResources().getString(R.string.low_delay_switch);
        }
        if (rightFiveLevelControlValue.equalsIgnoreCase("00")) {
            rightFiveShowStr = getResources().getString(R.string.low_delay_switch);
        }

        // For the long press, "00" gives mode 1 with the mild label and "02" gives mode 2 with the
        // strong label. Any other code keeps mode 1 with covertData's label; for example, "94"
        // shows the mild label under mode 1, and an unlisted code shows an empty label.
        int controlMode = 1;

        if (leftLongLevelValue.equalsIgnoreCase("00")) {
            controlMode = 1;
            leftLongShowStr = getResources().getString(R.string.mild_noise_reduction_trans);
        } else if (leftLongLevelValue.equalsIgnoreCase("02")) {
            controlMode = 2;
            leftLongShowStr = getResources().getString(R.string.strong_reduction_trans);
        }

        refreshFuncUI(0, 1, leftShowStr);
        refreshFuncUI(0, 2, rightShowStr);
        refreshFuncUI(5, 1, leftDoubleShowStr);
        refreshFuncUI(5, 2, rightDoubleShowStr);
        refreshFuncUI(6, 1, leftThreeShowStr);
        refreshFuncUI(6, 2, rightThreeShowStr);
        refreshFuncUI(9, 1, leftFiveShowStr);
        refreshFuncUI(9, 2, rightFiveShowStr);
        refreshFuncUI(10, controlMode, leftLongShowStr);
    }

    private String covertData(String controlMethodValue) {
        // Matches exactly and case-sensitively on two lowercase hex characters. Any code not
        // listed, including "00" or an uppercase form, returns an empty string, and "94" and "01"
        // both map to the mild noise-reduction label.
        String showTexts = "";
        switch (controlMethodValue) {
            case "0a":
                showTexts = getResources().getString(R.string.volume_up);
                break;
            case "0b":
                showTexts = getResources().getString(R.string.volume_down);
                break;
            case "94":
            case "01":
                showTexts = getResources().getString(R.string.mild_noise_reduction_trans);
                break;
            case "02":
                showTexts = getResources().getString(R.string.strong_reduction_trans);
                break;
            case "5b":
                showTexts = getResources().getString(R.string.previous_song);
                break;
            case "5a":
                showTexts = getResources().getString(R.string.next_song);
                break;
            case "53":
                showTexts = getResources().getString(R.string.pause_playback);
                break;
            case "18":
                showTexts = getResources().getString(R.string.low_delay_switch);
                break;
            case "6a":
                showTexts = getResources().getString(R.string.voice_assistant);
                break;
            default:
                break;
        }
        return showTexts;
    }

    /**
     * 查询降噪模式
     */
    @Retry(asyn = true, count = 0, delay = 100)
    private void queryNoiseMode() {
        // As in the control query, the write is followed by a characteristic read, and the
        // device's reply arrives in onResponse.
        byte[] sendData = HexUtil.decodeHex("FFFA058B00".toCharArray());
        Log.e("查询降噪模式切换", "sendData: " + ByteUtils.toHexString(sendData));
        bleManager.writeDataByBleAsync(MyApplication.device, BleManager.HD_BLE_COMM_SERVICE, BleManager.HD_BLE_COMM_WRITE, sendData, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice bluetoothDevice, UUID serviceUuid, UUID writeUuid, boolean result, byte[] data) {
                Log.e("查询降噪模式切换发送成功", "onBleResult: " + (HexUtil.encodeHexStr(data)));
                bleManager.readCharacteristic();
            }

            @Override
            public void onNotifyResponse(byte[] data) {

            }

            @Override
            public void onResponse(byte[] data) {
                int length = data.length;
                String noiseCurrentMode = HexUtil.encodeHexStr(data);
                Log.e("查询降噪模式切换返回", "onReadSuccess: " + noiseCurrentMode);
                // The reply is used only when its second byte is "fa", matched ignoring case, and
                // the mode is then taken from the fifth byte (characters 8–10). processData
                // rebuilds the labels from the already stored left and right replies, so it needs
                // the control query to have finished first.
                if (noiseCurrentMode.substring(2, 4).equalsIgnoreCase("fa")) {
                    final String noiseMode = noiseCurrentMode.substring(8, 10);
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            noiseModeChange = noiseMode;
                            processData();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the selection screen with REQUEST_CODE_SELECT updates a
        // label. A missing click_num or click_type reads as 0, which routes to the single-click
        // case and, because 0 is not side 1, to the right-side view.
        if ((resultCode == RESULT_OK) && (requestCode == REQUEST_CODE_SELECT)) {
            int clickType = data.getIntExtra("click_type", 0);
            int clickNum = data.getIntExtra("click_num", 0);
            String showText = data.getStringExtra("click_value");
            refreshFuncUI(clickNum, clickType, showText);
        }
    }
}
