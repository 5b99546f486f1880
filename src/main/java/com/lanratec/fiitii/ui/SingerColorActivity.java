/*
 * Lets the user choose one of five single colours for the connected Bluetooth LE device and keeps
 * five image buttons showing which one is active. init wires every button to onClick and sends a
 * query, and the device's notified reply carries a mode code that selects the matching button on
 * the UI thread. A colour tap selects its button, clears the rest and writes a set command with
 * codes 2 to 6 for blue, red, orange, green and cyan. Both requests go through the shared
 * BleManager to MyApplication.device on the same service and write characteristic.
 */
package com.lanratec.fiitii.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import cn.com.heaton.blelibrary.ble.utils.ByteUtils;
import cn.com.superLei.aoparms.annotation.Retry;

import com.lanratec.fiitii.R;
import com.lanratec.fiitii.application.MyApplication;
import com.lanratec.fiitii.callback.OnWriteDataCallback;
import com.lanratec.fiitii.core.BaseActivity;
import com.lanratec.fiitii.databinding.ActivitySingerColorBinding;
import com.lanratec.fiitii.utils.BleManager;
import com.lanratec.fiitii.utils.HexUtil;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

import java.util.UUID;

public class SingerColorActivity extends BaseActivity<ActivitySingerColorBinding> implements View.OnClickListener {
    /**
     * Process-wide BleManager instance; each request below passes its own callback to it.
     */
    private BleManager bleManager = BleManager.getInstance();

    @Override
    public void onClick(View view) {

        // Each colour case leaves exactly one button selected and the other four cleared, then
        // sends its code; codes 2 to 6 must stay the same as the ones HF_querySingerColorMode maps
        // back onto the buttons, or the screen will show a different colour than the device after
        // reopening.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.imb_blue://蓝色
                getBinding().imbBlue.setSelected(true);
                getBinding().imbRed.setSelected(false);
                getBinding().imbOrange.setSelected(false);
                getBinding().imbGreen.setSelected(false);
                getBinding().imbCyan.setSelected(false);
                HF_setSingerColor(2);
                break;
            case R.id.imb_red://红
                getBinding().imbBlue.setSelected(false);
                getBinding().imbRed.setSelected(true);
                getBinding().imbOrange.setSelected(false);
                getBinding().imbGreen.setSelected(false);
                getBinding().imbCyan.setSelected(false);
                HF_setSingerColor(3);
                break;
            case R.id.imb_orange://橙
                getBinding().imbBlue.setSelected(false);
                getBinding().imbRed.setSelected(false);
                getBinding().imbOrange.setSelected(true);
                getBinding().imbGreen.setSelected(false);
                getBinding().imbCyan.setSelected(false);
                HF_setSingerColor(4);
                break;
            case R.id.imb_green://绿
                getBinding().imbBlue.setSelected(false);
                getBinding().imbRed.setSelected(false);
                getBinding().imbOrange.setSelected(false);
                getBinding().imbGreen.setSelected(true);
                getBinding().imbCyan.setSelected(false);
                HF_setSingerColor(5);
                break;

            case R.id.imb_cyan://青
                getBinding().imbBlue.setSelected(false);
                getBinding().imbRed.setSelected(false);
                getBinding().imbOrange.setSelected(false);
                getBinding().imbGreen.setSelected(false);
                getBinding().imbCyan.setSelected(true);
                HF_setSingerColor(6);
                break;

        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Back and all five colour buttons share this activity as listener, so onClick dispatches
        // on the view id.
        getBinding().btnBack.setOnClickListener(this);
        getBinding().imbBlue.setOnClickListener(this);
        getBinding().imbRed.setOnClickListener(this);
        getBinding().imbOrange.setOnClickListener(this);
        getBinding().imbGreen.setOnClickListener(this);
        getBinding().imbCyan.setOnClickListener(this);
        // The query goes out once the listeners are in place; when its reply arrives it replaces
        // whatever selection is shown, including one made by a tap in the meantime.
        HF_querySingerColorMode();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_singer_color;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Retry(count = 0, delay = 100, asyn = true)
    private void HF_setSingerColor(int sc) {
        // Set command as hex text: the fixed prefix FFFA0555 followed by the colour code rendered
        // by HexUtil.int2HexStr, then decoded into the bytes that are written.
        String data = "FFFA0555" + HexUtil.int2HexStr(sc, 1);
        UUID serviceUUID = BleManager.HD_BLE_COMM_SERVICE;
        UUID writeUUID = BleManager.HD_BLE_COMM_WRITE;
        byte[] bytes = HexUtil.decodeHex(data.toCharArray());
        Log.e("设置单色", "sendData: " + ByteUtils.toHexString(bytes));
        // onBleResult runs once the write is done and triggers a characteristic read; the notified
        // reply is only logged, and its empty UI runnable leaves the selection made in onClick as
        // it is.
        bleManager.writeDataByBleAsync(MyApplication.device, serviceUUID, writeUUID, bytes, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice device, UUID serviceUUID, UUID writeUUID, boolean isSuccess, byte[] value) {
                Log.e("设置单色发送成功", "onBleResult: " + HexUtil.encodeHexStr(value));
                bleManager.readCharacteristic();
            }

            @Override
            public void onNotifyResponse(byte[] value) {
                Log.e("设置单色返回", "onBleResult: " + HexUtil.encodeHexStr(value));
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }


            @Override
            public void onResponse(byte[] value) {

            }
        });
    }

    /**
     * Grows the button to 1.1 times its size on both axes over 200 ms; one AnimatorSet plays the
     * two ObjectAnimators together so width and height scale in step.
     */
    public void buttonScaleBig(ImageButton imageButton) {
        float scaleX = 1.1f;   //变大为原来的1.1倍
        float scaleY = 1.1f;   //变大为原来的1.1倍
        ObjectAnimator scaleObjX = ObjectAnimator.ofFloat(imageButton, "scaleX", scaleX);
        ObjectAnimator scaleObjY = ObjectAnimator.ofFloat(imageButton, "scaleY", scaleY);

        scaleObjX.setDuration(200);
        scaleObjY.setDuration(200);

        AnimatorSet enterSet = new AnimatorSet();
        enterSet.play(scaleObjX).with(scaleObjY);
        enterSet.start();
    }


    /**
     * Each animator is given only an end value, so it starts from the button's current scale,
     * returning it to 1.0 from 1.1 or from any partial scale.
     */
    public void buttonRestOrigin(ImageButton imageButton) {

        ObjectAnimator scaleObjX = ObjectAnimator.ofFloat(imageButton, "scaleX", 1.0f);
        ObjectAnimator scaleObjY = ObjectAnimator.ofFloat(imageButton, "scaleY", 1.0f);

        scaleObjX.setDuration(200);
        scaleObjY.setDuration(200);

        AnimatorSet enterSet = new AnimatorSet();
        enterSet.play(scaleObjX).with(scaleObjY);
        enterSet.start();
    }

    /**
     * Sends a fixed five-byte query for the current single-colour mode; the answer is handled in
     * onNotifyResponse, not in onBleResult, which only logs the write outcome.
     */
    @Retry(count = 1, delay = 100, asyn = true)
    //查询单色模式
    private void HF_querySingerColorMode() {
        byte[] bytes = new byte[]{-1, -6, 5, 83, 0};
        Log.e("HF发送查询单色模式", "sendData: " + ByteUtils.toHexString(bytes));
        UUID serviceUUID = BleManager.HD_BLE_COMM_SERVICE;
        UUID writeUUID = BleManager.HD_BLE_COMM_WRITE;
        bleManager.writeDataByBleAsync(MyApplication.device, serviceUUID, writeUUID, bytes, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice device, UUID serviceUUID, UUID writeUUID, boolean isSuccess, byte[] value) {
                int len = value.length;
                Log.e("HF发送查询单色发送成功", "onBleResult: " + HexUtil.encodeHexStr(value) + "结果" + isSuccess);
            }

            @Override
            public void onNotifyResponse(byte[] value) {
                // Hex text of the reply; characters 8 to 9, taken below, hold the fifth byte when
                // each byte is written as two hex characters.
                String responseData = HexUtil.encodeHexStr(value);
                Log.e("HF查询单色模式返回", "onReadSuccess: " + responseData);
                // Button changes are posted to the UI thread, as view updates must happen there.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Example: a reply whose fifth byte is 04 gives mode 4 and selects only
                        // the orange button.
                        int mode = HexUtil.hexStr2Int(responseData.substring(8, 10));
                        // Codes below 2 return without touching the buttons, so the current
                        // selection stays; codes above 6 fall through to the final branch and
                        // clear all five.
                        if (mode < 2) {
                            return;
                        } else if (mode == 2) {
                            getBinding().imbBlue.setSelected(true);
                            getBinding().imbRed.setSelected(false);
                            getBinding().imbOrange.setSelected(false);
                            getBinding().imbGreen.setSelected(false);
                            getBinding().imbCyan.setSelected(false);
                        } else if (mode == 3) {
                            getBinding().imbBlue.setSelected(false);
                            getBinding().imbRed.setSelected(true);
                            getBinding().imbOrange.setSelected(false);
                            getBinding().imbGreen.setSelected(false);
                            getBinding().imbCyan.setSelected(false);
                        } else if (mode == 4) {
                            getBinding().imbBlue.setSelected(false);
                            getBinding().imbRed.setSelected(false);
                            getBinding().imbOrange.setSelected(true);
                            getBinding().imbGreen.setSelected(false);
                            getBinding().imbCyan.setSelected(false);
                        } else if (mode == 5) {
                            getBinding().imbBlue.setSelected(false);
                            getBinding().imbRed.setSelected(false);
                            getBinding().imbOrange.setSelected(false);
                            getBinding().imbGreen.setSelected(true);
                            getBinding().imbCyan.setSelected(false);
                        } else if (mode == 6){
                            getBinding().imbBlue.setSelected(false);
                            getBinding().imbRed.setSelected(false);
                            getBinding().imbOrange.setSelected(false);
                            getBinding().imbGreen.setSelected(false);
                            getBinding().imbCyan.setSelected(true);
                        }else {
                            // An unknown code highlights no colour.
                            getBinding().imbBlue.setSelected(false);
                            getBinding().imbRed.setSelected(false);
                            getBinding().imbOrange.setSelected(false);
                            getBinding().imbGreen.setSelected(false);
                            getBinding().imbCyan.setSelected(false);
                        }
                    }
                });
            }


            // Left empty: both requests here take the device's answer from onNotifyResponse.
            @Override
            public void onResponse(byte[] value) {

            }
        });
    }
}
