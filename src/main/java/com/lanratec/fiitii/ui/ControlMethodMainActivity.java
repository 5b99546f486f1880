/*
 * Shows and edits which action is bound to single, double, triple and five taps on each earbud and
 * to the long press. When a connected device is present, init starts a chain of BLE writes that
 * all go to one service and write characteristic: the notification for the left-ear query starts
 * the right-ear query, whose notification starts the noise-mode query, whose notification runs
 * processData on the UI thread. processData turns the stored hex codes into labels with covertData
 * and pushes them through refreshFuncUI, the one place that maps a (clickNum, clickType) pair to a
 * view. Tapping a row opens ControlMethodSelectFunctionActivity, and its result also goes through
 * refreshFuncUI. The reset row writes a command, and a successful write restores the default
 * labels.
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
import cn.com.heaton.blelibrary.ble.utils.UuidUtils;
import cn.com.superLei.aoparms.annotation.Retry;

import com.lanratec.fiitii.ControlMethodSelectFunctionActivity;
import com.lanratec.fiitii.R;
import com.lanratec.fiitii.application.MyApplication;
import com.lanratec.fiitii.callback.OnWriteDataCallback;
import com.lanratec.fiitii.core.BaseActivity;
import com.lanratec.fiitii.databinding.ActivityControlMethodMainBinding;
import com.lanratec.fiitii.utils.AppUtil;
import com.lanratec.fiitii.utils.BleManager;
import com.lanratec.fiitii.utils.HexUtil;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

import java.util.UUID;

public class ControlMethodMainActivity extends BaseActivity<ActivityControlMethodMainBinding> implements View.OnClickListener {

    private String mType = "";
    private String mValue = "";
    /**
     * Hex text of the left-ear query notification with its first 8 hex characters removed.
     * processData reads four two-character codes from it at offsets 2, 6, 10 and 14, so it must
     * hold at least 16 characters by then or substring throws.
     */
    private String leftControlMethod = "";
    /**
     * Same layout as leftControlMethod, filled by the right-ear query notification.
     */
    private String rightControlMethod = "";

    /**
     * Two hex characters taken from the noise-mode notification. They choose both the long-press
     * label and which mode text, model_1 or model_2, is shown.
     */
    private String noiseModeChange = "";

    private Ble<BleDevice> ble;
    private BleManager bleManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_control_method_main;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    /**
     * Both singletons are fetched when the activity object is constructed, before init runs.
     */
    public ControlMethodMainActivity() {
        ble = Ble.getInstance();
        bleManager = BleManager.getInstance();
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // The query chain runs only for a non-null device that AppUtil reports as connected;
        // otherwise the labels stay as the layout defines them. Replies arrive later through
        // callbacks, after the views below are wired.
        if (MyApplication.device != null && AppUtil.isConnectedDevice(MyApplication.device)) {
            queryControlMethod("01");
        }

        initViews();
    }

    private void initViews() {
        getBinding().rlReset.setOnClickListener(this); // 恢复出厂
        getBinding().rlSingerLeft.setOnClickListener(this); // 单击左耳
        getBinding().rlSingerRight.setOnClickListener(this); // 单击右耳
        getBinding().rlDoubleLeft.setOnClickListener(this); // 双击左耳
        getBinding().rlDoubleRight.setOnClickListener(this); // 双击右耳
        getBinding().rlThreeLeft.setOnClickListener(this); // 三击左耳
        getBinding().rlThreeRight.setOnClickListener(this); // 三击右耳
        getBinding().rlFiveLeft.setOnClickListener(this); // 五击左耳
        getBinding().rlFiveRight.setOnClickListener(this); // 五击右耳
        getBinding().rlLongNoiseModeChange.setOnClickListener(this); // 长按切换降噪模式
        getBinding().imvBack.setOnClickListener(this);
    }

    /**
     * Links the launches in pushFunctionSelect to the check in onActivityResult, so both must use
     * this same value.
     */
    private static final int REQUEST_CODE_SELECT = 2;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rl_reset:
                // The factory reset is sent only after the user confirms; cancel just dismisses
                // the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.reset_click_factory)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                resetFactory();
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // User cancelled the dialog
                            }
                        });
                builder.show();
                break;

            case R.id.rl_singer_left:
                // Each row passes its clickNum (0 single, 5 double, 6 triple, 9 five taps), the
                // ear (1 left, 2 right) and the label it currently shows.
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

            case R.id.rl_long_noise_mode_change:
                // The long-press row always sends clickType 1 with its current text. The clickType
                // that comes back in the result decides which mode text refreshFuncUI shows.
                pushFunctionSelect(10, 1, getBinding().tvLongPressLeftText.getText().toString());
                break;


            case R.id.imv_back:
                ControlMethodMainActivity.this.finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result for the selection request changes the screen; a cancelled
        // selection leaves every label as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT) {
                // A missing extra falls back to 0. With clickType 0, refreshFuncUI updates the
                // right-ear view, because any clickType other than 1 counts as the right ear.
                int clickType = data.getIntExtra("click_type", 0); // 1: 左耳，2:右耳
                int clickNum = data.getIntExtra("click_num", 0); // 0代表单击，5代表双击，6代表三击，9代表五击，10代表长按
                String value = data.getStringExtra("click_value");

                refreshFuncUI(clickNum, clickType, value);
            }
        }
    }

    /**
     * Maps a tap count and ear to one TextView and sets its text. Any clickType other than 1 means
     * the right ear, and a clickNum outside 0, 5, 6, 9 and 10 changes nothing. For example, (6, 2,
     * text) sets tvTripleClickRightText.
     */
    private void refreshFuncUI(int clickNum, int clickType, String value) {
        switch (clickNum) {
            case 0:
                if (clickType == 1) {
                    getBinding().tvSingleClickLeftText.setText(value);
                } else {
                    getBinding().tvSingleClickRightText.setText(value);
                }
                break;

            case 5:
                if (clickType == 1) {
                    getBinding().tvDoubleClickLeftText.setText(value);
                } else {
                    getBinding().tvDoubleClickRightText.setText(value);
                }
                break;

            case 6:
                if (clickType == 1) {
                    getBinding().tvTripleClickLeftText.setText(value);
                } else {
                    getBinding().tvTripleClickRightText.setText(value);
                }
                break;

            case 9:
                if (clickType == 1) {
                    getBinding().tvFiveClickLeftText.setText(value);
                } else {
                    getBinding().tvFiveClickRightText.setText(value);
                }
                break;

            // For the long press, clickType does not pick an ear. A value of 1 shows model_1 in
            // tvModeType and any other value shows model_2, while the label itself always goes to
            // tvLongPressLeftText.
            case 10:
                if (clickType == 1) {
                    getBinding().tvModeType.setText(getResources().getString(R.string.model_1));
                } else {
                    getBinding().tvModeType.setText(getResources().getString(R.string.model_2));
                }

                getBinding().tvLongPressLeftText.setText(value);
                break;
        }
    }

    // type: 1 左耳，2：右耳
    private void pushFunctionSelect(int clickNum, int clickType, String currentValue) {
        // The result comes back under the same three extra keys and is routed by
        // REQUEST_CODE_SELECT.
        Intent intent = new Intent(getActivity(), ControlMethodSelectFunctionActivity.class);
        intent.putExtra("click_num", clickNum);
        intent.putExtra("click_type", clickType);
        intent.putExtra("click_value", currentValue);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    /**
     * Uses the same label for each slot that processData substitutes when the device reports code
     * 00, so both paths show the same texts.
     */
    private void resetDefaultUI() {
        // 设置默认的值
        refreshFuncUI(0, 1, getResources().getString(R.string.volume_down)); // 默认的值，单击左耳
        refreshFuncUI(0, 2, getResources().getString(R.string.volume_up)); // 默认的值，单击右耳
        refreshFuncUI(5, 1, getResources().getString(R.string.playback));
        refreshFuncUI(5, 2, getResources().getString(R.string.pause));
        refreshFuncUI(6, 1, getResources().getString(R.string.previous_song));
        refreshFuncUI(6, 2, getResources().getString(R.string.next_song));
        refreshFuncUI(9, 1, getResources().getString(R.string.low_delay_switch));
        refreshFuncUI(9, 2, getResources().getString(R.string.low_delay_switch));
        // clickType 2 makes tvModeType show model_2, the same choice processData makes when
        // noiseModeChange is 00.
        refreshFuncUI(10, 2, getResources().getString(R.string.mild_noise_reduction_trans));
    }

    @Retry(asyn = true, count = 0, delay = 100)
    private void resetFactory() {

        String sendData = "FFFA0587" + "00";
        // decodeHex turns each pair of hex characters into one byte, so the 10-character string
        // becomes a 5-byte write.
        byte[] bytes = HexUtil.decodeHex(sendData.toCharArray());


        Log.e("恢复出厂设置发送", "sendData: " + ByteUtils.toHexString(bytes));

        // Both short 16-bit forms are expanded to full 128-bit UUIDs. Every command in this class
        // uses this same service and write characteristic.
        UUID serviceUUID = UUID.fromString(UuidUtils.uuid16To128("4714"));
        UUID writeUUID = UUID.fromString(UuidUtils.uuid16To128("4b1a"));

        // Only onBleResult acts here; the reset does not wait for a notification before updating
        // the screen.
        bleManager.writeDataByBleAsync(MyApplication.device, serviceUUID, writeUUID, bytes, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice device, UUID serviceUUID, UUID writeUUID, boolean isSuccess, byte[] data) {
                Log.e("恢复出厂设置发送成功", "onBleResult: " + HexUtil.encodeHexStr(data));
                // The default texts are restored once the write callback reports success. The
                // call is posted to the UI thread because it changes views.
                getActivity().runOnUiThread(() -> {
                    if (isSuccess) {
                        resetDefaultUI();
                    } else {
                        toast(getResources().getString(R.string.operation_fail));
                    }
                });
            }

            @Override
            public void onResponse(byte[] data) {

            }

            @Override
            public void onNotifyResponse(byte[] data) {

            }
        }); // FA指令，恢复出厂设置
    }


    @Retry(asyn = true, count = 0, delay = 100)
    private void queryControlMethod(String left) {

        // The value of left is appended as the last byte. The same method therefore serves both
        // ears, and its notification handler uses that value to know which ear it is answering.
        String sendData = "FFFA0579" + left;
        byte[] bytes = HexUtil.decodeHex(sendData.toCharArray());


        Log.e("查询控制方式", "sendData: " + ByteUtils.toHexString(bytes));

        UUID serviceUUID = UUID.fromString(UuidUtils.uuid16To128("4714"));
        UUID writeUUID = UUID.fromString(UuidUtils.uuid16To128("4b1a"));

        bleManager.writeDataByBleAsync(MyApplication.device, serviceUUID, writeUUID, bytes, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice device, UUID serviceUUID, UUID writeUUID, boolean isSuccess, byte[] data) {
                Log.e("查询控制方式发送成功", "onBleResult: " + HexUtil.encodeHexStr(data));
            }

            @Override
            public void onResponse(byte[] data) {

            }

            @Override
            public void onNotifyResponse(byte[] data) {

                String data2 = HexUtil.encodeHexStr(data);
                Log.e("查询控制方式返回", "onReadSuccess: " + data2);
                // The handler decides which ear answered from its own call's left value, not from
                // the reply. Each call registers its own callback, so the left reply starts the
                // right query and the right reply starts the noise-mode query, which fixes the
                // order as left, right, then noise mode.
                if (left.equalsIgnoreCase("01")) {
                    // substring(8) drops the first 8 hex characters (4 bytes) and keeps the rest
                    // for processData. A reply shorter than 8 hex characters would throw here.
                    leftControlMethod = data2.substring(8);
                    queryControlMethod("02");
                } else if (left.equalsIgnoreCase("02")) {
                    rightControlMethod = data2.substring(8);
                    queryNoiseMode();
                }
            }
        }); // FA指令，查询左耳(01)或右耳(02)控制方式

    }


    @Retry(asyn = true, count = 0, delay = 100)
    private void queryNoiseMode() {

        String sendData = "FFFA058B" + "00";
        byte[] bytes = HexUtil.decodeHex(sendData.toCharArray());


        Log.e("查询降噪模式切换", "sendData: " + ByteUtils.toHexString(bytes));

        UUID serviceUUID = UUID.fromString(UuidUtils.uuid16To128("4714"));
        UUID writeUUID = UUID.fromString(UuidUtils.uuid16To128("4b1a"));


        bleManager.writeDataByBleAsync(MyApplication.device, serviceUUID, writeUUID, bytes, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice device, UUID serviceUUID, UUID writeUUID, boolean isSuccess, byte[] data) {
                Log.e("查询降噪模式切换发送成功", "onBleResult: " + HexUtil.encodeHexStr(data));

            }

            @Override
            public void onResponse(byte[] data) {
                int length = data.length;
            }

            @Override
            public void onNotifyResponse(byte[] data) {

                int length = data.length;
                String data1 = HexUtil.encodeHexStr(data);
                Log.e("查询降噪模式切换返回", "onReadSuccess: " + data1);

                // Characters 2 to 4 hold the second byte. Only a reply whose second byte is FA is
                // used; any other notification is ignored, and processData does not run.
                String dataFA = data1.substring(2, 4);

                if (dataFA.equalsIgnoreCase("fa")) {

                    // Characters 8 to 10 hold the fifth byte, the noise-mode code. For example,
                    // hex text "fffaxxxx01…" yields "01". A reply shorter than 10 hex characters
                    // would throw.
                    String dataHex = data1.substring(8, 10);
                    // The field is set and processData runs on the UI thread because processData
                    // changes views. By this point the control-method fields have been filled by
                    // the earlier replies in the chain.
                    getActivity().runOnUiThread(() -> {
                        noiseModeChange = dataHex;
                        processData();
                    });
                }
            }
        }); // FA指令，查询长按降噪模式变化

    }


    // 处理所有的数据
    private void processData() {
        // Takes the second byte of each four-character group: offsets 2, 6, 10 and 14 give the
        // single, double, triple and five-tap codes. For example, if leftControlMethod is
        // "xx0axx5c…", the single-tap code is "0a" and the double-tap code is "5c".
        String leftSingleClick = leftControlMethod.substring(2, 4);
        String leftDoubleClick = leftControlMethod.substring(6, 8);
        String leftThreeClick = leftControlMethod.substring(10, 12);
        String leftFiveClick = leftControlMethod.substring(14, 16);

        String rightSingleClick = rightControlMethod.substring(2, 4);
        String rightDoubleClick = rightControlMethod.substring(6, 8);
        String rightThreeClick = rightControlMethod.substring(10, 12);
        String rightFiveClick = rightControlMethod.substring(14, 16);

        // covertData returns an empty string for any code it does not list, including 00. The
        // checks below replace 00 with the default label for that slot.
        String leftSingleStrings = covertData(leftSingleClick);
        String leftDoubleStrings = covertData(leftDoubleClick);
        String leftThreeStrings = covertData(leftThreeClick);
        String leftFiveStrings = covertData(leftFiveClick);
        String leftLpnmStrings = covertData(noiseModeChange);
        int leftLpnmType = 1;

        String rightSingleStrings = covertData(rightSingleClick);
        String rightDoubleStrings = covertData(rightDoubleClick);
        String rightThreeStrings = covertData(rightThreeClick);
        String rightFiveStrings = covertData(rightFiveClick);

        // "00" 表示默认值
        if (leftSingleClick.equalsIgnoreCase("00")) {
            leftSingleStrings = getResources().getString(R.string.volume_down);
        }

        if (rightSingleClick.equalsIgnoreCase("00")) {
            rightSingleStrings = getResources().getString(R.string.volume_up);
        }

        // For double taps, 5f is treated like 00 and falls back to the default label.
        if (leftDoubleClick.equalsIgnoreCase("00") || leftDoubleClick.equalsIgnoreCase("5f")) {
            leftDoubleStrings = getResources().getString(R.string.playback);
        }

        if (rightDoubleClick.equalsIgnoreCase("00") || rightDoubleClick.equalsIgnoreCase("5f")) {
            rightDoubleStrings = getResources().getString(R.string.pause);
        }

        if (leftThreeClick.equalsIgnoreCase("00")) {
            leftThreeStrings = getResources().getString(R.string.previous_song);
        }

        if (rightThreeClick.equalsIgnoreCase("00")) {
            rightThreeStrings = getResources().getString(R.string.next_song);
        }

        if (leftFiveClick.equalsIgnoreCase("00")) {
            leftFiveStrings = getResources().getString(R.string.low_delay_switch);
        }

        if (rightFiveClick.equalsIgnoreCase("00")) {
            rightFiveStrings = getResources().getString(R.string.low_delay_switch);
        }

        // Code 00 gives the mild label with mode 2, and 01 keeps covertData's
        // strong_reduction_trans label with mode 1. Any other code keeps covertData's label with
        // mode 2, so 02 or 94 give the mild label and an unlisted code gives empty text.
        if (noiseModeChange.equalsIgnoreCase("00")) {
            leftLpnmStrings = getResources().getString(R.string.mild_noise_reduction_trans);
            leftLpnmType = 2;
        } else if (noiseModeChange.equalsIgnoreCase("01")) {
            leftLpnmType = 1;
        } else {
            leftLpnmType = 2;
        }

        refreshFuncUI(0, 1, leftSingleStrings); // 更新单击左耳
        refreshFuncUI(0, 2, rightSingleStrings); // 更新单击右耳
        refreshFuncUI(5, 1, leftDoubleStrings);
        refreshFuncUI(5, 2, rightDoubleStrings);
        refreshFuncUI(6, 1, leftThreeStrings);
        refreshFuncUI(6, 2, rightThreeStrings);
        refreshFuncUI(9, 1, leftFiveStrings);
        refreshFuncUI(9, 2, rightFiveStrings);
        // leftLpnmType is passed as clickType, so for the long press it selects the mode text
        // rather than an ear.
        refreshFuncUI(10, leftLpnmType, leftLpnmStrings);
    }

    // 将FA指令里面不同的16进制转成对应的文字描述
    private String covertData(String mTempType) {
        String mTypeString = "";
        // Matching is case-sensitive against lowercase codes, so an uppercase code such as "0A"
        // falls through and returns the empty string.
        switch (mTempType) {
            case "0a": // FA0A 快速增加音量
                mTypeString = getResources().getString(R.string.volume_up); // 增大音量
                break;

            case "0b": // FA0B 快速减小音量
                mTypeString = getResources().getString(R.string.volume_down); // 减小音量
                break;

            case "57": // FA57 快速播放回放
                mTypeString = getResources().getString(R.string.playback); // 回放
                break;

            case "5c": // FA5C 快速暂停播放控制
                mTypeString = getResources().getString(R.string.pause); // 暂停
                break;

            case "5a": // FA5A 快速切换下一曲
                mTypeString = getResources().getString(R.string.next_song); // 下一曲
                break;

            case "5b": // FA5B 快速切换上一曲
                mTypeString = getResources().getString(R.string.previous_song); // 上一曲
                break;

            case "18": // FA18 快速开启或关闭低延时
                mTypeString = getResources().getString(R.string.low_delay_switch); // 开启或关闭低延迟
                break;

            case "01": // FA01 强度降噪与通透
                mTypeString = getResources().getString(R.string.strong_reduction_trans);
                break;

            case "02": // FA02 中度降噪与通透
            // Code 94 shares the mild label with 02.
            case "94":
                mTypeString = getResources().getString(R.string.mild_noise_reduction_trans);
                break;
        }
        return mTypeString;
    }
}
