/*
 * Shows and edits which function each headset button gesture triggers, over BLE. On init, if the
 * app-wide device is connected, queryControlMethod runs three queries in a fixed chain: 01, then
 * 02 from the 01 notification, then 03. Each reply's tail is stored in a field. After the third
 * reply, processData slices the stored hex, maps codes to labels and fills the five rows. Tapping
 * a row opens SportSetControlSelectFuncActivity with the row's gesture/button pair and current
 * label, and its result relabels that same row through refreshFuncUI. Reset writes one command
 * after a confirm dialog and shows the built-in defaults if the write succeeds.
 */
package com.lanratec.fiitii.ui;

import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import cn.com.heaton.blelibrary.ble.utils.ByteUtils;
import cn.com.heaton.blelibrary.ble.utils.UuidUtils;
import cn.com.superLei.aoparms.annotation.Retry;

import com.lanratec.fiitii.R;
import com.lanratec.fiitii.application.MyApplication;
import com.lanratec.fiitii.callback.OnWriteDataCallback;
import com.lanratec.fiitii.core.BaseActivity;
import com.lanratec.fiitii.databinding.ActivitySportSetControlMethodBinding;
import com.lanratec.fiitii.utils.AppUtil;
import com.lanratec.fiitii.utils.BleManager;
import com.lanratec.fiitii.utils.HexUtil;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

import java.util.UUID;

/**
 * @describe APP设置中控制方式页面
 */
public class SportSetControlMethodActivity extends BaseActivity<ActivitySportSetControlMethodBinding> implements View.OnClickListener {

    private BleManager bleManager = BleManager.getInstance();
    /**
     * These three strings each hold one query notification's hex text with its first 8 hex chars
     * (4 bytes) removed. They start empty, and processData reads them only after all three replies
     * have arrived.
     */
    private String volPlusControlMethod = "";
    private String volMinusControlMethod = "";
    private String funcControlMethod = "";
    /**
     * This request code is passed to startActivityForResult, so onActivityResult only accepts
     * results that come from the picker.
     */
    private static final int REQUEST_CODE_SELECT = 2;


    @Override
    public void onClick(View v) {
        // Each row passes a (selectNum, selectType) pair. Long press uses 1 with button 1 (vol+),
        // 2 (vol-) or 3 (function key); single click is 0 and double click is 5, both on the
        // function key 3. The row's current label goes along so the picker can pre-mark it.
        switch (v.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.rl_long_one_plus:
                pushFunctionSelect(1, 1, getBinding().tvLongOneVolPlusText.getText().toString());
                break;
            case R.id.rl_long_one_minus:
                pushFunctionSelect(1, 2, getBinding().tvLongOneVolMinusText.getText().toString());
                break;
            case R.id.rl_long_one_func:
                pushFunctionSelect(1, 3, getBinding().tvLongOneFuncText.getText().toString());
                break;
            case R.id.rl_singer_func:
                pushFunctionSelect(0, 3, getBinding().tvSingerClickFuncText.getText().toString());
                break;
            case R.id.rl_double_click_func:
                pushFunctionSelect(5, 3, getBinding().tvDoubleClickFuncText.getText().toString());
                break;
            case R.id.rl_reset:
                // Reset needs confirmation: only the positive button calls resetFactory, and
                // Cancel just closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.reset_click_factory)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                resetFactory();
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });
                builder.show();
                break;

            default:
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The query chain only starts for a known device that AppUtil reports as connected;
        // otherwise the rows keep the layout's text.
        if (MyApplication.device != null) {
            if (AppUtil.isConnectedDevice(MyApplication.device)) {
                queryControlMethod("01");
            }
        }

        // Listeners are set after the query is fired, since the query is asynchronous and
        // processData runs later on the UI thread.
        initViews();
    }

    private void initViews() {
        getBinding().rlReset.setOnClickListener(this);
        getBinding().rlLongOneMinus.setOnClickListener(this);
        getBinding().rlLongOnePlus.setOnClickListener(this);
        getBinding().rlSingerFunc.setOnClickListener(this);
        getBinding().rlDoubleClickFunc.setOnClickListener(this);
        getBinding().rlLongOneFunc.setOnClickListener(this);
        getBinding().imvBack.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sport_set_control_method;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed, because a picker closed with back returns without RESULT_OK and
        // must leave the row unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECT) {
            int selectType = data.getIntExtra(SportSetControlSelectFuncActivity.click_type, 0);
            int selectNum = data.getIntExtra(SportSetControlSelectFuncActivity.click_num, 0);
            String selectValue = data.getStringExtra(SportSetControlSelectFuncActivity.click_value);
            // Argument order matters here: refreshFuncUI takes the gesture (click_num) first and
            // the button (click_type) second, the reverse of the extraction order above.
            refreshFuncUI(selectNum, selectType, selectValue);
        }
    }

    /**
     * These are the same five labels processData falls back to when the device reports 00, so a
     * successful reset shows what a fresh query would show.
     */
    private void resetDefaultUI() {
        refreshFuncUI(0, 3, getResources().getString(R.string.pause_playback));
        refreshFuncUI(5, 3, getResources().getString(R.string.voice_assistant));
        refreshFuncUI(1, 3, getResources().getString(R.string.local_bluetooth_playback));
        refreshFuncUI(1, 1, getResources().getString(R.string.next_song));
        refreshFuncUI(1, 2, getResources().getString(R.string.previous_song));
    }

    // selectNum: 0=单击 1=长按 5=双击; selectType: 1=音量+ 2=音量- 3=功能键
    private void refreshFuncUI(int selectNum, int selectType, String selectValue) {
        // Only selectNum 0, 1 and 5 change anything; other values fall through silently. For 0 and
        // 5 selectType is ignored, and under 1 any type other than 1 or 2 is treated as the
        // function key, so (1, 3, label) sets the long-press function row.
        switch (selectNum) {
            case 1:
                if (selectType == 1) {
                    getBinding().tvLongOneVolPlusText.setText(selectValue);
                } else if (selectType == 2) {
                    getBinding().tvLongOneVolMinusText.setText(selectValue);
                } else {
                    getBinding().tvLongOneFuncText.setText(selectValue);
                }
                break;
            case 0:
                getBinding().tvSingerClickFuncText.setText(selectValue);
                break;
            case 5:
                getBinding().tvDoubleClickFuncText.setText(selectValue);
                break;
        }
    }


    private void pushFunctionSelect(int selectNum, int selectType, String originSelectValue) {
        // The extras use the picker's public key constants, with click_num carrying the gesture
        // and click_type the button; the picker echoes both back unchanged on success.
        Intent intent = new Intent(this.getActivity(), SportSetControlSelectFuncActivity.class);
        intent.putExtra(SportSetControlSelectFuncActivity.click_num, selectNum);
        intent.putExtra(SportSetControlSelectFuncActivity.click_type, selectType);
        intent.putExtra(SportSetControlSelectFuncActivity.click_value, originSelectValue);

        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    @Retry(count = 0, delay = 100, asyn = true)
    private void resetFactory() {
        // The command is a fixed hex string turned into bytes. The service and characteristic
        // UUIDs are built from 16-bit short forms through UuidUtils.uuid16To128.
        byte[] sendData = HexUtil.decodeHex(String.format("FFFA058700").toCharArray());
        UUID serviceUuid = UUID.fromString(UuidUtils.uuid16To128("4714"));
        UUID characteristicUuid = UUID.fromString(UuidUtils.uuid16To128("4b1a"));
        Log.e("恢复UI出厂设置", "sendData: " + ByteUtils.toHexString(sendData));
        // Loading is shown before the write and only stopped inside onBleResult, so if no result
        // callback arrives the indicator stays up.
        showLoading();
        bleManager.writeDataByBleAsync(MyApplication.device, serviceUuid, characteristicUuid, sendData, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice device, UUID serviceUUID, UUID characterUUID, boolean isSuccess, byte[] data) {
                // Defaults are shown once this callback reports success, and nothing is read back
                // from the device.
                Log.e("恢复UI出厂设置写入成功", "onBleResult: " + HexUtil.encodeHexStr(data));
                // runOnUiThread makes stopLoading, the label updates and the toast run on the main
                // thread, whichever thread delivers the BLE callback.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopLoading();
                        if (isSuccess) {
                            resetDefaultUI();
                        } else {
                            toast(getResources().getString(R.string.operation_fail));
                        }
                    }
                });
            }

            @Override
            public void onResponse(byte[] response) {

            }


            @Override
            public void onNotifyResponse(byte[] data) {

            }
        });
    }

    /**
     * 查询控制方式 01 音量+ 02 音量- 03 功能键
     * 控制方式：
     * 00：没有选择功能
     * 0A：播放
     * 0B：暂停
     * 0C：语音助手
     * 5A:下一首
     * 5B:上一首
     * 5C:本机蓝牙
     * 5D:切换中英文
     * 5F:暂停/播放
     * <p>
     * 结果通过 notify 返回，依次查询 01、02、03 后刷新界面
     */
    @Retry(count = 0, delay = 100, asyn = true)
    private void queryControlMethod(String queryType) {
        // queryType is appended to the fixed prefix, so "01" gives the hex string "FFFA057901",
        // which is five bytes.
        byte[] sendData = HexUtil.decodeHex(String.format("FFFA0579%s", queryType).toCharArray());
        UUID serviceUuid = UUID.fromString(UuidUtils.uuid16To128("4714"));
        UUID characteristicUuid = UUID.fromString(UuidUtils.uuid16To128("4b1a"));
        // The write result is only logged; the data that is used comes from onNotifyResponse. Each
        // anonymous callback captures its own queryType, which decides the next step in the chain.
        bleManager.writeDataByBleAsync(MyApplication.device, serviceUuid, characteristicUuid, sendData, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice device, UUID serviceUUID, UUID characterUUID, boolean isSuccess, byte[] data) {
                String result = HexUtil.encodeHexStr(data);
                if (queryType.equalsIgnoreCase("01")) {
                    Log.e("查询音量+控制方式写入成功", "onBleResult: " + result);
                } else if (queryType.equalsIgnoreCase("02")) {
                    Log.e("查询音量-控制方式写入成功", "onBleResult: " + result);
                } else if (queryType.equalsIgnoreCase("03")) {
                    Log.e("查询功能键控制方式写入成功", "onBleResult: " + result);
                }
            }

            @Override
            public void onResponse(byte[] response) {

            }

            @Override
            public void onNotifyResponse(byte[] data) {
                String result = HexUtil.encodeHexStr(data);
                Log.e("查询控制方式返回", "onResponse: " + result);
                // Each reply stores its tail and only then starts the next query, so the three
                // writes never overlap. If a notification never arrives, the chain stops and the
                // rows keep their current text.
                if (queryType.equalsIgnoreCase("01")) {
                    volPlusControlMethod = result.substring(8);
                    queryControlMethod("02");
                } else if (queryType.equalsIgnoreCase("02")) {
                    volMinusControlMethod = result.substring(8);
                    queryControlMethod("03");
                } else if (queryType.equalsIgnoreCase("03")) {
                    funcControlMethod = result.substring(8);
                    // processData touches views, so it is posted to the main thread.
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
     * Every slice is two hex chars (one byte) of a trimmed reply, so each stored string needs at
     * least 12 hex chars, or substring throws. From the function-key reply, byte 1 is single
     * click, byte 3 is double click and byte 5 is long press; the volume replies use byte 5 only.
     * For example, the trimmed reply "005f000c005c" gives "5f", "0c" and "5c": pause/play, voice
     * assistant and local Bluetooth.
     */
    private void processData() {
        String volPlus = volPlusControlMethod.substring(10, 12);//第五字节---音量+
        String volMinu = volMinusControlMethod.substring(10, 12);//第五字节---音量-
        String singleClick = funcControlMethod.substring(2, 4);//第一字节---单击
        String doubleClick = funcControlMethod.substring(6, 8);//第三字节---双击
        String longOneClick = funcControlMethod.substring(10, 12);//第五字节---长按
        String volPlusValue = covertData(volPlus);
        String volMinusValue = covertData(volMinu);
        String singleValue = covertData(singleClick);
        String doubleValue = covertData(doubleClick);
        String longOneValue = covertData(longOneClick);
        //转换之后如果有 00 则 表示选择原始默认按钮
        if (volPlus.equalsIgnoreCase("00")) {//默认是 下一首
            volPlusValue = getResources().getString(R.string.next_song);
        }
        if (volMinu.equalsIgnoreCase("00")) {//默认是 上一首
            volMinusValue = getResources().getString(R.string.previous_song);
        }
        if (singleClick.equalsIgnoreCase("00")) {//默认是 暂停/播放
            singleValue = getResources().getString(R.string.pause_playback);
        }
        if (doubleClick.equalsIgnoreCase("00")) {//默认是 语音助手
            doubleValue = getResources().getString(R.string.voice_assistant);
        }
        if (longOneClick.equalsIgnoreCase("00")) {//默认是 本机蓝牙
            longOneValue = getResources().getString(R.string.local_bluetooth_playback);
        }
        // Rows are filled with the same pairs onClick uses, so a later picker result lands on the
        // matching row.
        refreshFuncUI(1, 1, volPlusValue);
        refreshFuncUI(1, 2, volMinusValue);
        refreshFuncUI(0, 3, singleValue);
        refreshFuncUI(5, 3, doubleValue);
        refreshFuncUI(1, 3, longOneValue);
    }

    /**
     * Only the exact lowercase codes match. "00" or any other code returns an empty string, and
     * processData replaces that with a default only for 00. "5d" maps to a label that the picker
     * has no row for.
     */
    private String covertData(String selectValue) {
        String result = "";
        switch (selectValue) {
            case "0a":
                result = getResources().getString(R.string.playback);
                break;

            case "0b":
                result = getResources().getString(R.string.pause);

                break;

            case "0c":
                result = getResources().getString(R.string.voice_assistant);

                break;

            case "5a":
                result = getResources().getString(R.string.next_song);

                break;

            case "5b":
                result = getResources().getString(R.string.previous_song);
                break;

            case "5c":
                result = getResources().getString(R.string.local_bluetooth_playback);

                break;

            case "5d":
                result = getResources().getString(R.string.language_switch_cn_en);
                break;

            case "5f":
                result = getResources().getString(R.string.pause_playback);
                break;
            default:

                break;
        }
        return result;
    }

}
