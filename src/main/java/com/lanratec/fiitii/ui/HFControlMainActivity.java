/*
 * Shows and edits which action each earbud tap or press triggers, and toggles a low-latency mode,
 * by exchanging short hex commands with the connected Bluetooth LE device through BleManager. For
 * a connected device, startup runs a fixed chain of queries: left-ear controls, then right-ear
 * controls, then the low-latency flag. Each step is started from the previous step's notify reply,
 * and only after the last reply are both stored control strings parsed and shown. Tapping a row
 * opens HFControlFuncSelectActivity for that click type and ear, and the row text is replaced from
 * the result it returns. A confirmed factory reset sends one command and rewrites the rows to
 * default text. Rows are addressed by a function type (0 single, 5 double, 6 triple, 10 long
 * press) and an ear (1 left, otherwise right).
 */
package com.lanratec.fiitii.ui;

import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.utils.ByteUtils;
import cn.com.superLei.aoparms.annotation.Retry;

import com.lanratec.fiitii.R;
import com.lanratec.fiitii.application.MyApplication;
import com.lanratec.fiitii.callback.OnWriteDataCallback;
import com.lanratec.fiitii.core.BaseActivity;
import com.lanratec.fiitii.databinding.ActivityHFControlMainBinding;
import com.lanratec.fiitii.utils.AppUtil;
import com.lanratec.fiitii.utils.BleManager;
import com.lanratec.fiitii.utils.HexUtil;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

import java.util.UUID;

/**
 * HF耳机操控页面
 */
public class HFControlMainActivity extends BaseActivity<ActivityHFControlMainBinding> implements View.OnClickListener {

    /**
     * Request code that ties results from the function-select screen back to this screen in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_SELECT = 2;
    private String mType = "";
    private String mValue = "";
    /**
     * Hex text of the left-ear control reply with its first four bytes removed; it stays empty
     * until the query chain stores it, and processData reads it at fixed offsets.
     */
    private String leftControlMethod = "";
    /**
     * Same as leftControlMethod for the right ear, stored by the second query in the chain.
     */
    private String rightControlMethod = "";
    private String noiseModeChange = ""; // 降噪开关方式

    private Ble<BleDevice> ble = Ble.getInstance();
    /**
     * BleManager carries every device write made from this screen.
     */
    private BleManager bleManager = BleManager.getInstance();

    @Override
    public void onClick(View v) {
        // Each row passes its function type (0, 5, 6 or 10), the ear (1 left, 2 right) and the
        // text now shown, so the select screen can start from the current choice.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_reset:
                //  恢复出厂设置
                AlertDialog.Builder builder = new AlertDialog.Builder(HFControlMainActivity.this);
                // The reset command is sent only from the positive button; cancelling closes the
                // dialog and nothing is written to the device.
                builder.setMessage(R.string.reset_click_factory)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // 处理确定按钮点击
                                resetFactory();
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // 处理取消按钮点击
                            }
                        });
                builder.show();
                break;
            case R.id.rl_singer_left:
                // 单击左耳
                pushFunctionSelect(0, 1, getBinding().tvSingleClickLeftText.getText().toString());
                break;
            case R.id.rl_singer_right:
                // 单击右耳
                pushFunctionSelect(0, 2, getBinding().tvSingleClickRightText.getText().toString());
                break;
            case R.id.rl_double_left:
                // 双击左耳
                pushFunctionSelect(5, 1, getBinding().tvDoubleClickLeftText.getText().toString());
                break;
            case R.id.rl_double_right:
                // 双击右耳
                pushFunctionSelect(5, 2, getBinding().tvDoubleClickRightText.getText().toString());
                break;
            case R.id.rl_three_left:
                // 三击左耳
                pushFunctionSelect(6, 1, getBinding().tvTripleClickLeftText.getText().toString());
                break;
            case R.id.rl_three_right:
                // 三击右耳
                pushFunctionSelect(6, 2, getBinding().tvTripleClickRightText.getText().toString());
                break;
            // Only a left-ear long-press row exists; type 10 is the same slot that processData
            // fills from the fifth left-ear code.
            case R.id.rl_long_2_second:
                //  左耳长按两秒
                pushFunctionSelect(10, 1, getBinding().tvLongPressLeftText.getText().toString());
                break;
        }
    }

    @Override
    protected RBasePresenter getPresenter() {
        // No presenter is used; device traffic here goes straight through BleManager.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h_f_control_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Placeholder for the left single click before any reply arrives; when SD-card play is
        // active the layout's own text stays.
        if (!MyApplication.isSDCardPlay) {
            getBinding().tvSingleClickLeftText.setText(getResources().getString(R.string.pause_playback));
        }

        // The query chain starts only for a known, connected device; otherwise the rows keep their
        // layout or placeholder text, the stored control strings stay empty and processData is
        // never reached.
        if (MyApplication.device != null) {
            if (AppUtil.isConnectedDevice(MyApplication.device)) {
                // 查询左耳控制方式
                queryControlMethod("01");
            }
        }
        initViews();

    }

    private void initViews() {
        getBinding().rlReset.setOnClickListener(this);
        getBinding().rlSingerLeft.setOnClickListener(this);
        getBinding().rlSingerRight.setOnClickListener(this);
        getBinding().rlDoubleLeft.setOnClickListener(this);
        getBinding().rlDoubleRight.setOnClickListener(this);
        getBinding().rlThreeLeft.setOnClickListener(this);
        getBinding().rlThreeRight.setOnClickListener(this);
        getBinding().rlLong2Second.setOnClickListener(this);
        getBinding().btnBack.setOnClickListener(this);
        getBinding().cbSwitchLowDelay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked called from HF_queryLowDelay also fires this listener; the isPressed
                // check ignores those programmatic changes, so syncing the switch to the device
                // state never sends a command back and only a user touch writes.
                if (!buttonView.isPressed()) return;
                if (isChecked) {
                    // 处理开关打开的逻辑
                    HF_OpenAndCloseLowDelay(true);
                } else {
                    HF_OpenAndCloseLowDelay(false);
                }
            }
        });
    }

    // 查询控制指令   FFFA0579 + 01(左)/02(右)
    @Retry(asyn = true, count = 0, delay = 100)
    private void queryControlMethod(String type) {
        // Type "01" gives FFFA057901, which decodes to the five bytes ff fa 05 79 01; "02" asks
        // for the right ear instead.
        String msg = String.format("FFFA0579%s", type);
        byte[] sendData = HexUtil.decodeHex(msg.toCharArray());
        Log.e("查询控制方式", "sendData: " + ByteUtils.toHexString(sendData));
        bleManager.writeDataByBleAsync(MyApplication.device, BleManager.HD_BLE_COMM_SERVICE, BleManager.HD_BLE_COMM_WRITE,
                sendData, new OnWriteDataCallback() {
                    @Override
                    public void onBleResult(BluetoothDevice device, UUID serviceUUID, UUID characterUUID, boolean isSuccess, byte[] data) {
                        Log.e("查询控制方式发送成功", "onBleResult: " + HexUtil.encodeHexStr(data));
                    }

                    @Override
                    public void onResponse(byte[] data) {

                    }

                    @Override
                    public void onNotifyResponse(byte[] response) {
                        String dataString = HexUtil.encodeHexStr(response);
                        Log.e("查询控制方式返回", "onReadSuccess: " + dataString);

                        // Both queries share this callback code, so the captured type decides
                        // which ear the reply belongs to. substring(8) drops the first eight hex
                        // characters (four bytes) and keeps the per-button payload; a reply
                        // shorter than four bytes throws.
                        if (type.equalsIgnoreCase("01")) {
                            //left返回
                            leftControlMethod = dataString.substring(8);
                            // The right-ear query is sent only after the left reply is stored, so
                            // the two requests go out one at a time.
                            queryControlMethod("02");
                        } else if (type.equalsIgnoreCase("02")) {
                            // Storing the right reply ends the control queries; the low-latency
                            // query that follows is what finally triggers processData.
                            rightControlMethod = dataString.substring(8);
                            // 继续查询低延时开关
                            HF_queryLowDelay();
                        }
                    }
                });
    }

    // 处理查询数据
    private void processData() {
        // 取出返回中每个控制方式
        String leftSingleClick = leftControlMethod.substring(2, 4);
        // Codes sit at every other byte of each payload: hex offsets 2, 6, 10, 14 and 18 are bytes
        // 1, 3, 5, 7 and 9. The payload must hold at least 20 hex characters or substring throws.
        // For a payload starting 01530a, the first code read is "53".
        String leftDoubleClick = leftControlMethod.substring(6, 8);
        String leftTriClick = leftControlMethod.substring(10, 12);
        String leftLongClick = leftControlMethod.substring(14, 16);
        String leftBigVoice = leftControlMethod.substring(18, 20);

        String rightSingleClick = rightControlMethod.substring(2, 4);
        String rightDoubleClick = rightControlMethod.substring(6, 8);
        String rightTriClick = rightControlMethod.substring(10, 12);
        String rightLongClick = rightControlMethod.substring(14, 16);
        String rightBigVoice = rightControlMethod.substring(18, 20);

        // Each code becomes display text; a code covertData does not know becomes an empty string.
        String leftSingleClickString = covertData(leftSingleClick); // 左单击
        String leftDoubleClickString = covertData(leftDoubleClick); // 左双击
        String leftTriClickString = covertData(leftTriClick); // 左三击
        String leftLongClickString = covertData(leftLongClick); // 左长按
        String leftBigVoiceString = covertData(leftBigVoice);  // 旋转

        String rightSingleClickString = covertData(rightSingleClick); // 右单击
        String rightDoubleClickString = covertData(rightDoubleClick); // 右双击
        String rightTriClickString = covertData(rightTriClick); // 右三击
        String rightLongClickString = covertData(rightLongClick); // 右长按


        // A code of "00" means the slot keeps its default, so each slot substitutes its own
        // default text for covertData's result. For example, left single click "00" shows
        // volume_down while right single click "00" shows volume_up.
        String leftSingleClickText = leftSingleClick.equalsIgnoreCase("00") ? getResources().getString(R.string.volume_down) : leftSingleClickString; // 左单击
        String rightSingleClickText = rightSingleClick.equalsIgnoreCase("00") ? getResources().getString(R.string.volume_up) : rightSingleClickString; // 右单击
        String leftDoubleClickText = leftDoubleClick.equalsIgnoreCase("00") ? getResources().getString(R.string.pause_playback) : leftDoubleClickString; // 左双击
        String rightDoubleClickText = rightDoubleClick.equalsIgnoreCase("00") ? getResources().getString(R.string.pause_playback) : rightDoubleClickString; // 右双击
        String leftTriClickText = leftTriClick.equalsIgnoreCase("00") ? getResources().getString(R.string.previous_song) : leftTriClickString; // 左三击
        String rightTriClickText = rightTriClick.equalsIgnoreCase("00") ? getResources().getString(R.string.next_song) : rightTriClickString; // 右三击
        String leftLongClickText = leftLongClick.equalsIgnoreCase("00") ? getResources().getString(R.string.low_delay_switch) : leftLongClickString; // 左长按
        String rightLongClickText = rightLongClick.equalsIgnoreCase("00") ? getResources().getString(R.string.low_delay_switch) : rightLongClickString; // 右长按
        String leftBigVoiceText = leftBigVoice.equalsIgnoreCase("00") ? getResources().getString(R.string.voice_assistant) : leftBigVoiceString;  // 旋转

        // UI刷新
        refreshFuncUI(0, 1, leftSingleClickText);
        refreshFuncUI(0, 2, rightSingleClickText);
        refreshFuncUI(5, 1, leftDoubleClickText);
        refreshFuncUI(5, 2, rightDoubleClickText);
        refreshFuncUI(6, 1, leftTriClickText);
        refreshFuncUI(6, 2, rightTriClickText);
        refreshFuncUI(9, 1, leftLongClickText);
        refreshFuncUI(9, 2, rightLongClickText);
        // The left long-press row (type 10) shows the fifth left-ear code.
        refreshFuncUI(10, 1, leftBigVoiceText);
    }

    // 控制方式转换
    private String covertData(String data) {
        // Matching is case-sensitive, so only lower-case hex codes map to text; "0B" or any
        // unlisted code falls to the empty-string default.
        switch (data) {
            case "0b":
                // 音量 -
                return getResources().getString(R.string.volume_down);
            case "0a":
                // 音量 +
                return getResources().getString(R.string.volume_up);
            case "53":
                // 暂停播放
                return getResources().getString(R.string.pause_playback);
            case "5a":
                // 上一首
                return getResources().getString(R.string.previous_song);
            case "5b":
                // 下一首
                return getResources().getString(R.string.next_song);
            case "6c":
                // 蓝牙原生播放模式
                return getResources().getString(R.string.bluetooth_native_playback_mode);
            case "6a":
                // 语音助手
                return getResources().getString(R.string.voice_assistant);
            case "6d":
                // 开/关灯
                return getResources().getString(R.string.open_close_light);
            case "18":
                // 开启/关闭低延时
                return getResources().getString(R.string.low_delay_switch);
            default:
                return "";
        }
    }

    // UI刷新 0单击 5双击 6三击 10长按
    private void refreshFuncUI(int funcType, int ear, String funcString) {
        // Only types 0, 5, 6 and 10 map to rows; any other funcType leaves every view unchanged.
        // Ear 1 selects the left view and any other value the right, except type 10, which updates
        // only the left view.
        switch (funcType) {
            case 0:
                // 单击
                if (ear == 1) {
                    getBinding().tvSingleClickLeftText.setText(funcString);
                } else {
                    getBinding().tvSingleClickRightText.setText(funcString);
                }
                break;
            case 5:
                // 双击
                if (ear == 1) {
                    getBinding().tvDoubleClickLeftText.setText(funcString);
                } else {
                    getBinding().tvDoubleClickRightText.setText(funcString);
                }
                break;
            case 6:
                // 三击
                if (ear == 1) {
                    getBinding().tvTripleClickLeftText.setText(funcString);
                } else {
                    getBinding().tvTripleClickRightText.setText(funcString);
                }
                break;
            case 10:
                // 长按
                if (ear == 1) {
                    getBinding().tvLongPressLeftText.setText(funcString);
                }
                break;
        }
    }

    // 跳转功能选择页面
    // type   控制方式
    // clickType 左右耳 1左 2右
    // value  原数值
    private void pushFunctionSelect(int type, int clickType, String value) {
        // The select screen receives the click type as click_num, the ear as click_type and the
        // shown text as click_value; onActivityResult reads the same keys back.
        Intent intent = new Intent(getActivity(), HFControlFuncSelectActivity.class);
        intent.putExtra("click_num", type);
        intent.putExtra("click_type", clickType);
        intent.putExtra("click_value", value);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    // 恢复出厂设置
    @Retry(asyn = true, count = 0, delay = 100)
    private void resetFactory() {
        // Fixed reset command with no variable part; like the other commands here it begins ff fa
        // 05.
        String msg = "FFFA058700";
        byte[] sendData = HexUtil.decodeHex(msg.toCharArray());
        Log.e("恢复出厂设置发送", "sendData: " + ByteUtils.toHexString(sendData));
        bleManager.writeDataByBleAsync(MyApplication.device, BleManager.HD_BLE_COMM_SERVICE, BleManager.HD_BLE_COMM_WRITE,
                sendData, new OnWriteDataCallback() {
                    @Override
                    public void onBleResult(BluetoothDevice device, UUID serviceUUID, UUID characterUUID, boolean isSuccess, byte[] data) {
                        Log.e("恢复出厂设置发送成功", "onBleResult: " + HexUtil.encodeHexStr(data));
                        // The view update is posted to the UI thread because views may only be
                        // touched there. Defaults are written whatever isSuccess reports, without
                        // waiting for a device reply.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                resetDefaultUI();
                            }
                        });
                    }

                    @Override
                    public void onResponse(byte[] data) {

                    }

                    @Override
                    public void onNotifyResponse(byte[] response) {

                    }
                });
    }

    // 写回默认的UI
    private void resetDefaultUI() {
        // The default for the left single click depends on the SD-card play flag, the same test
        // init uses for its placeholder.
        if (!MyApplication.isSDCardPlay) {
            refreshFuncUI(0, 1, getResources().getString(R.string.pause_playback));
        } else {
            refreshFuncUI(0, 1, getResources().getString(R.string.bluetooth_native_playback_mode));
        }
        refreshFuncUI(0, 2, getResources().getString(R.string.pause_playback));
        refreshFuncUI(5, 1, getResources().getString(R.string.previous_song));
        refreshFuncUI(5, 2, getResources().getString(R.string.next_song));
        refreshFuncUI(6, 1, getResources().getString(R.string.low_delay_switch));
        refreshFuncUI(6, 2, getResources().getString(R.string.open_close_light));
        // Only the left long-press row has a view, so no right-ear type 10 default is written.
        refreshFuncUI(10, 1, getResources().getString(R.string.voice_assistant));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        super.onActivityResult(requestCode, resultCode, returnIntent);
        // Results are applied only when the select screen finishes with RESULT_OK; a back press or
        // cancel keeps the current text.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT) {
                // 功能选择页面跳转过来
                int type = returnIntent.getIntExtra("click_type", 0);
                // click_type carries the ear and click_num the function type, matching
                // pushFunctionSelect. A missing extra falls back to 0, so a result with neither
                // key writes to the right single-click row, because ear 0 takes the non-left
                // branch.
                int num = returnIntent.getIntExtra("click_num", 0);
                String funcString = returnIntent.getStringExtra("click_value");
                refreshFuncUI(num, type, funcString);
            }
        }
    }

    // 开启/关闭HF低延时
    @Retry(asyn = true, count = 0, delay = 100)
    private void HF_OpenAndCloseLowDelay(Boolean isOpen) {
        // The last byte is the new state: 01 turns low latency on and 00 turns it off.
        String msg = isOpen ? "FFFA056801" : "FFFA056800";
        UUID serviceUUID = BleManager.HD_BLE_COMM_SERVICE;
        UUID characterUUID = BleManager.HD_BLE_COMM_WRITE;

        byte[] sendData = HexUtil.decodeHex(msg.toCharArray());
        if (isOpen) {
            Log.e("打开低延时", "sendData: " + ByteUtils.toHexString(sendData));
        } else {
            Log.e("关闭低延时", "sendData: " + ByteUtils.toHexString(sendData));
        }

        bleManager.writeDataByBleAsync(MyApplication.device, serviceUUID, characterUUID,
                sendData, new OnWriteDataCallback() {
                    @Override
                    public void onBleResult(BluetoothDevice device, UUID serviceUUID, UUID characterUUID, boolean isSuccess, byte[] data) {
                        String value = HexUtil.encodeHexStr(data);
                        if (isOpen) {
                            Log.e("打开低延时发送成功", "onBleResult: " + value);
                            // Once the enable write's result arrives, a characteristic read is
                            // requested; disabling requests nothing further.
                            bleManager.readCharacteristic();
                        } else {
                            Log.e("关闭低延时发送成功", "onBleResult: " + value);
                        }
                    }

                    @Override
                    public void onResponse(byte[] data) {
                        // The reply is only logged. The switch is not changed here, since it
                        // already shows the user's touch.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String value = HexUtil.encodeHexStr(data);
                                if (isOpen) {
                                    Log.e("打开低延时返回", "onBleResult: " + value);
                                } else {
                                    Log.e("关闭低延时返回", "onBleResult: " + value);
                                }
                            }
                        });

                    }

                    @Override
                    public void onNotifyResponse(byte[] response) {

                    }
                });
    }

    // 查询低延时开关
    @Retry(asyn = true, count = 1, delay = 100)
    private void HF_queryLowDelay() {
        // The same bytes as the hex text FFFA056600, built directly instead of through HexUtil.
        byte[] sendData = new byte[]{(byte) 0xff, (byte) 0xfa, (byte) 0x05, (byte) 0x66, (byte) 0x00};
        Log.e("HF发送查询延时开关", "sendData: " + ByteUtils.toHexString(sendData));
        bleManager.writeDataByBleAsync(MyApplication.device, BleManager.HD_BLE_COMM_SERVICE, BleManager.HD_BLE_COMM_WRITE,
                sendData, new OnWriteDataCallback() {
                    @Override
                    public void onBleResult(BluetoothDevice device, UUID serviceUUID, UUID characterUUID, boolean isSuccess, byte[] data) {
                        int length = data.length;
                        Log.e("HF发送查询延时开关成功", "onBleResult: " + HexUtil.encodeHexStr(data) + "结果" + isSuccess);
                    }

                    @Override
                    public void onResponse(byte[] data) {

                    }

                    @Override
                    public void onNotifyResponse(byte[] response) {
                        String value = HexUtil.encodeHexStr(response);
                        Log.e("HF发送查询延时开关返回", "onReadSuccess: " + value);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Reads the fifth reply byte (hex offsets 8 to 10). A reply of
                                // fffa056601 gives 1 and checks the switch; any other value
                                // unchecks it. A reply shorter than five bytes throws here.
                                int mode = HexUtil.hexStr2Int(value.substring(8, 10));
                                if (mode == 0x01) {
                                    // 低延时开启
                                    getBinding().cbSwitchLowDelay.setChecked(true);
                                } else {
                                    // 低延时关闭
                                    getBinding().cbSwitchLowDelay.setChecked(false);
                                }
                                // processData runs only after this last reply, once both ear
                                // control strings are stored. It runs on the UI thread because it
                                // sets view text.
                                processData();
                            }
                        });
                    }
                });
    }
}
