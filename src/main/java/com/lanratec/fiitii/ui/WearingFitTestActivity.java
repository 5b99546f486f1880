/*
 * Runs a fit test on the connected device by writing three BLE commands to one service and write
 * characteristic. Pressing start sends the start command. A 0x81 reply shows a wave-animation
 * popup, and the activity's handler sends the stop command 13 seconds later. A 0x80 stop reply, or
 * a successful stop write, dismisses the popup, shows loading and sends the query command. The
 * query's 0x82 reply carries two status bytes that open either the success screen or the failure
 * screen with a result type. The popup field and the handler are the shared state, and onDestroy
 * clears both so no stop command fires after the screen is gone.
 */
package com.lanratec.fiitii.ui;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import cn.com.heaton.blelibrary.ble.utils.ByteUtils;
import cn.com.superLei.aoparms.annotation.Retry;

import com.lanratec.fiitii.R;
import com.lanratec.fiitii.application.MyApplication;
import com.lanratec.fiitii.callback.OnWriteDataCallback;
import com.lanratec.fiitii.core.BaseActivity;
import com.lanratec.fiitii.databinding.ActivityWearingFitTestBinding;
import com.lanratec.fiitii.utils.BleManager;
import com.lanratec.fiitii.utils.HexUtil;
import com.lanratec.fiitii.widget.PopupDialog;
import com.lanratec.fiitii.widget.WaveView;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

import java.util.UUID;

public class WearingFitTestActivity extends BaseActivity<ActivityWearingFitTestBinding> implements View.OnClickListener {

    /**
     * Shared singleton through which all three commands are written, always to
     * MyApplication.device.
     */
    private BleManager bleManager = BleManager.getInstance();
    /** Shown while a test runs; null otherwise. */
    private PopupDialog wavePopupDialog;
    /**
     * Created with the activity on the main thread, so the delayed stop runnable also runs there;
     * it is the only scheduler whose pending work onDestroy cancels.
     */
    private final Handler handler = new Handler();

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_start_test:
                // Every press sends a fresh start command; a second popup is prevented only later,
                // when the reply arrives.
                HD_openHeadTest();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wearing_fit_test;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        getBinding().btnBack.setOnClickListener(this);
        getBinding().btnStartTest.setOnClickListener(this);

    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // The null token drops every pending message, including the 13-second stop runnable, so
        // HD_closeHeadTest is not called on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        if (wavePopupDialog != null) {
            wavePopupDialog.dismiss();
        }
        super.onDestroy();
    }

    @Retry(asyn = true, count = 0, delay = 100)
    private void HD_openHeadTest() {
        UUID service_uuid = BleManager.HD_BLE_COMM_SERVICE;
        UUID chara_write_uuid = BleManager.HD_BLE_COMM_WRITE;
        // The start, stop and query commands share the prefix FFFA0590 and differ only in the
        // final byte: 01 here, 00 for stop and 02 for query.
        byte[] sendData = HexUtil.decodeHex("FFFA059001".toCharArray());
        bleManager.writeDataByBleAsync(MyApplication.device, service_uuid, chara_write_uuid, sendData, new OnWriteDataCallback() {

            @Override
            public void onBleResult(BluetoothDevice device, UUID serviceUuid, UUID characteristicUuid, boolean success, byte[] result) {
                Log.e("打开耳塞测试命令发送成功", "onBleResult: " + HexUtil.encodeHexStr(result));
                if (!success) {
                    toast(getResources().getString(R.string.operation_fail));
                    return;
                }
                // A failed write ends the flow with a toast; only a successful write goes on to
                // request a read of the characteristic.
                bleManager.readCharacteristic();
            }

            @Override
            public void onResponse(byte[] data) {
                int len = data.length;
                String returnData = HexUtil.encodeHexStr(data);
                Log.e("打开耳塞测试命令返回", "onResponse: " + returnData);
                // encodeHexStr yields two characters per byte, so characters 8–9 are the byte at
                // index 4. A reply of five or more bytes whose fifth byte is 0x81 counts as
                // started.
                if (returnData.substring(8, 10).equalsIgnoreCase("81")) {//成功
                    // Creating and showing the popup touches views, so it is posted to the UI
                    // thread rather than run on the callback's thread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A test already running (start pressed twice) goes on alone.
                            if (wavePopupDialog != null) {
                                return;
                            }
                            final PopupDialog dialog = new PopupDialog(getActivity(), R.layout.popup_wave_tip);
                            // Centred over svContent, which only anchors the window.
                            dialog.showAtLocation(getBinding().svContent, Gravity.CENTER);
                            WaveView waveView = (WaveView) dialog.getView(R.id.wave_view);
                            waveView.setDuration(5000);
                            waveView.setStyle(Paint.Style.STROKE);
                            waveView.setSpeed(1000);
                            waveView.setInitialRadius(100);
                            waveView.setColor(Color.parseColor("#ffffff"));
                            waveView.setInterpolator(new AccelerateInterpolator(1.2f));
                            waveView.start();
                            // Assigned only after the popup is shown, so the guard above sees this
                            // test as running from here on.
                            wavePopupDialog = dialog;
                            // Fixes the test length at 13000 ms after the popup appears; the stop
                            // command is then sent without any user action.
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    HD_closeHeadTest();
                                }
                            }, 13000);
                        }
                    });
                } else {//失败
                    // Any other status byte only toasts: no popup is shown and no stop is
                    // scheduled.
                    toast(getResources().getString(R.string.operation_fail));
                }
            }

            @Override
            public void onNotifyResponse(byte[] data) {

            }
        });
    }

    @Retry(asyn = true, count = 0, delay = 100)
    private void HD_closeHeadTest() {
        UUID service_uuid = BleManager.HD_BLE_COMM_SERVICE;
        UUID chara_write_uuid = BleManager.HD_BLE_COMM_WRITE;
        // Same prefix as the start command, with final byte 00.
        byte[] sendData = HexUtil.decodeHex("FFFA059000".toCharArray());

        Log.e("关闭耳塞测试", "sendData: " + ByteUtils.toHexString(sendData));

        bleManager.writeDataByBleAsync(MyApplication.device, service_uuid, chara_write_uuid, sendData, new OnWriteDataCallback() {

            @Override
            public void onBleResult(BluetoothDevice device, UUID serviceUuid, UUID characteristicUuid, boolean success, byte[] result) {
                Log.e("关闭耳塞测试命令发送成功", "onBleResult: " + HexUtil.encodeHexStr(result));
                // Dismissal and the field reset run on the UI thread before the success check, so
                // the popup closes even when the stop write fails.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        wavePopupDialog.dismiss();
                        wavePopupDialog = null;
                        if (success) {
                            // Loading stays visible until the query reply handler calls
                            // stopLoading.
                            showLoading();
                            HD_queryHeadTestResult();
                        } else {
                            toast(getResources().getString(R.string.operation_fail));
                        }
                    }
                });
            }

            @Override
            public void onResponse(byte[] data) {
                int len = data.length;
                String returnData = HexUtil.encodeHexStr(data);
                Log.e("关闭耳塞测试命令返回", "onResponse: " + returnData);

                // The byte at index 4 again; 0x80 here means the stop was accepted.
                final String result = returnData.substring(8, 10);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Mirrors the write-result path: the popup is dismissed and cleared first,
                        // and then a 0x80 status triggers the result query.
                        wavePopupDialog.dismiss();
                        wavePopupDialog = null;
                        if (result.equalsIgnoreCase("80")) {
                            //成功
                            showLoading();
                            HD_queryHeadTestResult();
                        } else {
                            //失败
                            toast(getResources().getString(R.string.operation_fail));
                        }
                    }
                });

            }

            @Override
            public void onNotifyResponse(byte[] data) {

            }
        });
    }


    @Retry(asyn = true, count = 0, delay = 100)
    private void HD_queryHeadTestResult() {
        UUID service_uuid = BleManager.HD_BLE_COMM_SERVICE;
        UUID chara_write_uuid = BleManager.HD_BLE_COMM_WRITE;
        // Final byte 02 selects the result query.
        byte[] sendData = HexUtil.decodeHex("FFFA059002".toCharArray());

        Log.e("发送查询耳塞测试结果", "sendData: " + ByteUtils.toHexString(sendData));
        bleManager.writeDataByBleAsync(MyApplication.device, service_uuid, chara_write_uuid, sendData, new OnWriteDataCallback() {

            @Override
            public void onBleResult(BluetoothDevice device, UUID serviceUuid, UUID characteristicUuid, boolean success, byte[] result) {
                Log.e("查询耳塞测试结果命令发送成功", "onBleResult: " + HexUtil.encodeHexStr(result));
                // The read is requested whatever the success flag says.
                bleManager.readCharacteristic();
            }

            @Override
            public void onResponse(byte[] data) {
                int len = data.length;
                final String returnData = HexUtil.encodeHexStr(data);
                Log.e("查询耳塞测试结果命令返回", "onResponse: " + returnData);
                // Only a 0x82 status at index 4 is read as a result report.
                if (returnData.substring(8, 10).equalsIgnoreCase("82")) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Ends the loading shown before the query was sent.
                            stopLoading();
                            // Characters 10–11 and 12–13 are the bytes at indexes 5 and 6; each is
                            // compared as "00" or "01".
                            String typeA = returnData.substring(10, 12);
                            String typeB = returnData.substring(12, 14);
                            // Both bytes 01 is the only combination that opens the success screen.
                            if (typeA.equalsIgnoreCase("01") && typeB.equalsIgnoreCase("01")) {
                                //跳转成功页面
                                Intent intent = new Intent(getActivity(), WearingFitTestSuccessActivity.class);
                                startActivity(intent);
                            } else {
                                //失败
                                String resultType = "3";
                                if (typeA.equalsIgnoreCase("00") && typeB.equalsIgnoreCase("01")) {
                                    resultType = "1";
                                } else if (typeA.equalsIgnoreCase("01") && typeB.equalsIgnoreCase("00")) {
                                    resultType = "2";
                                }
                                Intent intent = new Intent(getActivity(), WearingFitTestFailResultActivity.class);
                                // Sent as a String extra under "resultType", the key the failure
                                // screen reads.
                                intent.putExtra("resultType", resultType);
                                startActivity(intent);
                            }
                        }
                    });
                } else {//失败
                    toast(getResources().getString(R.string.operation_fail));
                }
            }

            @Override
            public void onNotifyResponse(byte[] data) {

            }
        });
    }
}
