/*
 * Lets the user pick which function one control slot of the connected device performs, then writes
 * that choice over BLE and returns it to the calling screen. The caller passes the slot number
 * (click_num), a second value (click_type) and the currently assigned label (click_value) as
 * intent extras. init applies the label through covertData, which ticks one row and records its
 * hex code, and settingUI shows only the rows that fit the slot. Row taps call covertData again,
 * so the last tapped row wins. Saving sends either a control-method command or, for slot 10, a
 * noise-mode command, and only a successful write returns the three extras with RESULT_OK and
 * closes the screen.
 */
package com.lanratec.fiitii;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.com.heaton.blelibrary.ble.utils.ByteUtils;
import cn.com.heaton.blelibrary.ble.utils.UuidUtils;
import cn.com.superLei.aoparms.annotation.Retry;

import com.lanratec.fiitii.application.MyApplication;
import com.lanratec.fiitii.callback.OnWriteDataCallback;
import com.lanratec.fiitii.core.BaseActivity;
import com.lanratec.fiitii.databinding.ActivityControlMethodSelectFunctionBinding;
import com.lanratec.fiitii.utils.BleManager;
import com.lanratec.fiitii.utils.HexUtil;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

import java.util.UUID;

/**
 * 控制方法功能配置设置
 */
public class ControlMethodSelectFunctionActivity extends BaseActivity<ActivityControlMethodSelectFunctionBinding> implements View.OnClickListener {
    /**
     * Intent extra keys shared by the incoming request and the returned result: click_num carries
     * selectType, click_type carries selectLeft and click_value carries the visible label.
     */
    public static final String click_num = "click_num";
    public static final String click_type = "click_type";
    public static final String click_value = "click_value";

    /**
     * Slot number from click_num. It picks the visible rows in settingUI and the save path in
     * onClick, where 10 sends the noise-mode command. It is also the first formatted value in the
     * control-method command.
     */
    private int selectType = 0;
    /**
     * Value from click_type, default 1. It is written as the second formatted value of the
     * control-method command, and a successful noise-mode save replaces it with 1 or 2 before
     * returning it.
     */
    private int selectLeft = 0;
    /**
     * Hex code of the selected control function, set only by the control branches of covertData.
     * It stays empty until one of them matches, and is appended as the last part of the
     * control-method command.
     */
    private String originSelectValue = "";
    /**
     * Set only by the two noise branches of covertData; the default 02 is what gets sent if the
     * incoming label matches neither.
     */
    private String noiseMode = "02";            //降噪模式（01 强降噪透传 02 弱降噪透传）
    /**
     * Overwritten by every covertData call, even one that matches no branch, and returned as
     * click_value after a successful write.
     */
    private String selectValue = "";            //选中的值 在界面能看见的
    /**
     * One shared BleManager instance performs both kinds of write.
     */
    private BleManager bleManager = BleManager.getInstance();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_control_method_select_function;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Every function row goes through covertData with its label string resource, so a tap and
        // the incoming label take the same path to update the tick and the stored code.
        switch (v.getId()) {
            default:
                break;
            case R.id.imv_back:
                finish();
                break;
            case R.id.rl_volume_up:                       // 音量+
                covertData(getResources().getString(R.string.volume_up));
                break;
            case R.id.rl_volume_down:                     // 音量-
                covertData(getResources().getString(R.string.volume_down));
                break;
            case R.id.rl_playback:                        // 播放
                covertData(getResources().getString(R.string.playback));
                break;
            case R.id.rl_pause:                           // 暂停
                covertData(getResources().getString(R.string.pause));
                break;
            case R.id.rl_previous_song:                   // 上一首
                covertData(getResources().getString(R.string.previous_song));
                break;
            case R.id.rl_next_song:                       // 下一首
                covertData(getResources().getString(R.string.next_song));
                break;
            case R.id.rl_low_delay_switch:                // 低延迟开关
                covertData(getResources().getString(R.string.low_delay_switch));
                break;
            case R.id.rl_noise_mode1:                     // 强降噪透传
                covertData(getResources().getString(R.string.strong_reduction_trans));
                break;
            case R.id.rl_noise_mode2:                     // 弱降噪透传
                covertData(getResources().getString(R.string.mild_noise_reduction_trans));
                break;
            case R.id.tv_save:                            //保存
                // Save picks the command by slot: slot 10 sends the noise-mode byte, and every
                // other slot sends the control-method command built from originSelectValue.
                if(selectType == 10){
                    setNoiseModeChange();
                }else{
                    settingsControlMethod();
                }

                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Defaults when extras are missing are slot 0 and click_type 1; click_value has no
        // fallback.
        selectType = getIntent().getIntExtra(click_num, 0);
        selectLeft = getIntent().getIntExtra(click_type, 1);
        selectValue = getIntent().getStringExtra(click_value);
        initViews();
        // Applying the incoming label first ticks the row already assigned and fills
        // originSelectValue or noiseMode, so saving without a tap resends the current choice.
        // settingUI runs afterwards and only changes row visibility, not the ticks.
        covertData(selectValue);
        settingUI();                    //根据不同的操作 需要设置不同的界面显示内容
    }

    private void initViews() {
        getBinding().imvBack.setOnClickListener(this);
        getBinding().rlVolumeDown.setOnClickListener(this);
        getBinding().rlVolumeUp.setOnClickListener(this);
        getBinding().rlPlayback.setOnClickListener(this);
        getBinding().rlPause.setOnClickListener(this);
        getBinding().rlPreviousSong.setOnClickListener(this);
        getBinding().rlNextSong.setOnClickListener(this);
        getBinding().rlLowDelaySwitch.setOnClickListener(this);
        getBinding().tvSave.setOnClickListener(this);
        getBinding().rlNoiseMode1.setOnClickListener(this);
        getBinding().rlNoiseMode2.setOnClickListener(this);
    }

    /**
     * 音量+（0A）      音量-（0B）
     * 暂停（5C）       播放（57）
     * 下一首（5A）      上一首（5B）
     * 低延迟（18）
     * 强降噪透传（01）   弱降噪透传（02）
     */
    private void covertData(String nowValue) {
        // selectValue is updated before any matching, so an unmatched string still becomes the
        // returned label while the code and ticks keep their previous state.
        selectValue = nowValue;

        // Each branch compares case-insensitively with one string resource, and the first match
        // wins. A match sets that function's code and shows only its tick; for example, the
        // volume_up label sets originSelectValue to 0A and hides the other six control ticks.
        if (nowValue.equalsIgnoreCase(getResources().getString(R.string.volume_up))) {       //音量+
            originSelectValue = "0A";

            //设置勾
            getBinding().imvVolumeUp.setVisibility(View.VISIBLE);
            getBinding().imvVolumeDown.setVisibility(View.GONE);
            getBinding().imvPreviousSong.setVisibility(View.GONE);
            getBinding().imvNextSong.setVisibility(View.GONE);
            getBinding().imvPlay.setVisibility(View.GONE);
            getBinding().imvPause.setVisibility(View.GONE);
            getBinding().imvLowDelaySwitch.setVisibility(View.GONE);
        } else if (nowValue.equalsIgnoreCase(getResources().getString(R.string.volume_down))) {   //音量-
            originSelectValue = "0B";

            //设置勾
            getBinding().imvVolumeUp.setVisibility(View.GONE);
            getBinding().imvVolumeDown.setVisibility(View.VISIBLE);
            getBinding().imvPreviousSong.setVisibility(View.GONE);
            getBinding().imvNextSong.setVisibility(View.GONE);
            getBinding().imvPlay.setVisibility(View.GONE);
            getBinding().imvPause.setVisibility(View.GONE);
            getBinding().imvLowDelaySwitch.setVisibility(View.GONE);
        } else if (nowValue.equalsIgnoreCase(getResources().getString(R.string.previous_song))) {          //上一首
            originSelectValue = "5B";

            //设置勾
            getBinding().imvVolumeUp.setVisibility(View.GONE);
            getBinding().imvVolumeDown.setVisibility(View.GONE);
            getBinding().imvPreviousSong.setVisibility(View.VISIBLE);
            getBinding().imvNextSong.setVisibility(View.GONE);
            getBinding().imvPlay.setVisibility(View.GONE);
            getBinding().imvPause.setVisibility(View.GONE);
            getBinding().imvLowDelaySwitch.setVisibility(View.GONE);
        } else if (nowValue.equalsIgnoreCase(getResources().getString(R.string.next_song))) {          //下一首
            originSelectValue = "5A";

            //设置勾
            getBinding().imvVolumeUp.setVisibility(View.GONE);
            getBinding().imvVolumeDown.setVisibility(View.GONE);
            getBinding().imvPreviousSong.setVisibility(View.GONE);
            getBinding().imvNextSong.setVisibility(View.VISIBLE);
            getBinding().imvPlay.setVisibility(View.GONE);
            getBinding().imvPause.setVisibility(View.GONE);
            getBinding().imvLowDelaySwitch.setVisibility(View.GONE);
        } else if (nowValue.equalsIgnoreCase(getResources().getString(R.string.playback))) {          //播放
            originSelectValue = "57";

            //设置勾
            getBinding().imvVolumeUp.setVisibility(View.GONE);
            getBinding().imvVolumeDown.setVisibility(View.GONE);
            getBinding().imvPreviousSong.setVisibility(View.GONE);
            getBinding().imvNextSong.setVisibility(View.GONE);
            getBinding().imvPlay.setVisibility(View.VISIBLE);
            getBinding().imvPause.setVisibility(View.GONE);
            getBinding().imvLowDelaySwitch.setVisibility(View.GONE);
        } else if (nowValue.equalsIgnoreCase(getResources().getString(R.string.pause))) {          //暂停
            originSelectValue = "5C";

            //设置勾
            getBinding().imvVolumeUp.setVisibility(View.GONE);
            getBinding().imvVolumeDown.setVisibility(View.GONE);
            getBinding().imvPreviousSong.setVisibility(View.GONE);
            getBinding().imvNextSong.setVisibility(View.GONE);
            getBinding().imvPlay.setVisibility(View.GONE);
            getBinding().imvPause.setVisibility(View.VISIBLE);
            getBinding().imvLowDelaySwitch.setVisibility(View.GONE);
        } else if (nowValue.equalsIgnoreCase(getResources().getString(R.string.low_delay_switch))) {           //低延迟开关
            originSelectValue = "18";

            //设置勾
            getBinding().imvVolumeUp.setVisibility(View.GONE);
            getBinding().imvVolumeDown.setVisibility(View.GONE);
            getBinding().imvPreviousSong.setVisibility(View.GONE);
            getBinding().imvNextSong.setVisibility(View.GONE);
            getBinding().imvPlay.setVisibility(View.GONE);
            getBinding().imvPause.setVisibility(View.GONE);
            getBinding().imvLowDelaySwitch.setVisibility(View.VISIBLE);
        } else if (nowValue.equalsIgnoreCase(getResources().getString(R.string.strong_reduction_trans))) {          //强降噪透传
            // The two noise branches set noiseMode instead of originSelectValue and also toggle
            // the two noise ticks, which the control branches leave untouched.
            noiseMode = "01";

            //设置勾
            getBinding().imvVolumeUp.setVisibility(View.GONE);
            getBinding().imvVolumeDown.setVisibility(View.GONE);
            getBinding().imvPreviousSong.setVisibility(View.GONE);
            getBinding().imvNextSong.setVisibility(View.GONE);
            getBinding().imvPlay.setVisibility(View.GONE);
            getBinding().imvPause.setVisibility(View.GONE);
            getBinding().imvLowDelaySwitch.setVisibility(View.GONE);
            getBinding().imvNoiseMode2.setVisibility(View.GONE);
            getBinding().imvNoiseMode1.setVisibility(View.VISIBLE);
        } else if (nowValue.equalsIgnoreCase(getResources().getString(R.string.mild_noise_reduction_trans))) {          //弱降噪透传
            noiseMode = "02";

            //设置勾
            getBinding().imvVolumeUp.setVisibility(View.GONE);
            getBinding().imvVolumeDown.setVisibility(View.GONE);
            getBinding().imvPreviousSong.setVisibility(View.GONE);
            getBinding().imvNextSong.setVisibility(View.GONE);
            getBinding().imvPlay.setVisibility(View.GONE);
            getBinding().imvPause.setVisibility(View.GONE);
            getBinding().imvLowDelaySwitch.setVisibility(View.GONE);
            getBinding().imvNoiseMode2.setVisibility(View.VISIBLE);
            getBinding().imvNoiseMode1.setVisibility(View.GONE);
        }
    }

    /**
     * 根据不同的操作 需要设置不同的界面显示内容
     */
    private void settingUI() {
        // Slots 0 and 6 offer the volume and track rows, slot 10 offers only the two noise rows,
        // and any other slot offers play, pause and low delay. Only the slot 10 case makes the
        // noise rows visible; the other cases leave them as they are.
        switch (selectType) {
            case 0:
            case 6:
                //显示音量+、-  下一首 上一首  隐藏 播放 暂停 低延迟开关
                getBinding().rlVolumeUp.setVisibility(View.VISIBLE);
                getBinding().rlVolumeDown.setVisibility(View.VISIBLE);
                getBinding().rlPreviousSong.setVisibility(View.VISIBLE);
                getBinding().rlNextSong.setVisibility(View.VISIBLE);

                getBinding().rlPlayback.setVisibility(View.GONE);
                getBinding().rlPause.setVisibility(View.GONE);
                getBinding().rlLowDelaySwitch.setVisibility(View.GONE);
                break;
            case 10:    //降噪模式切换
                getBinding().rlVolumeUp.setVisibility(View.GONE);
                getBinding().rlVolumeDown.setVisibility(View.GONE);
                getBinding().rlPreviousSong.setVisibility(View.GONE);
                getBinding().rlNextSong.setVisibility(View.GONE);
                getBinding().rlPlayback.setVisibility(View.GONE);
                getBinding().rlPause.setVisibility(View.GONE);
                getBinding().rlLowDelaySwitch.setVisibility(View.GONE);

                getBinding().rlNoiseMode1.setVisibility(View.VISIBLE);
                getBinding().rlNoiseMode2.setVisibility(View.VISIBLE);
                break;
            default:    //其他
                //显示播放 暂停 低延迟开关  隐藏 音量+、- 下一首 上一首
                getBinding().rlVolumeUp.setVisibility(View.GONE);
                getBinding().rlVolumeDown.setVisibility(View.GONE);
                getBinding().rlPreviousSong.setVisibility(View.GONE);
                getBinding().rlNextSong.setVisibility(View.GONE);

                getBinding().rlPlayback.setVisibility(View.VISIBLE);
                getBinding().rlPause.setVisibility(View.VISIBLE);
                getBinding().rlLowDelaySwitch.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 设置控制方式
     */
    @Retry(asyn = true, count = 0, delay = 100)
    private void settingsControlMethod() {
        // The command string is the fixed hex prefix FFFA0772, then selectType and selectLeft,
        // each formatted by HexUtil.int2HexStr with a length argument of 1, then
        // originSelectValue. HexUtil.decodeHex turns the string into the bytes that are sent.
        String data = String.format("FFFA0772%s%s%s", HexUtil.int2HexStr(selectType, 1), HexUtil.int2HexStr(selectLeft, 1), originSelectValue);
        byte[] sendData = HexUtil.decodeHex(data.toCharArray());
        Log.e("设置控制方式", "sendData: " + ByteUtils.toHexString(sendData));
        // Both commands go to the same service and characteristic, expanded from their 16-bit
        // short forms by UuidUtils.uuid16To128.
        UUID serviceUUID = UUID.fromString(UuidUtils.uuid16To128("4714"));
        UUID characteristicUUID = UUID.fromString(UuidUtils.uuid16To128("4b1a"));
        // The write targets the device held in MyApplication.device. Only onBleResult acts on the
        // outcome; the response and notify callbacks below are empty.
        bleManager.writeDataByBleAsync(MyApplication.device, serviceUUID, characteristicUUID, sendData, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice device, UUID serviceUUID, UUID characteristicUUID, boolean result, byte[] data) {
                //设置成功 退出界面
                Log.e("设置控制方式发送成功", "onBleResult: " + HexUtil.encodeHexStr(data));
                // setResult and finish are posted to the UI thread because this write callback
                // need not arrive on it. A failed write keeps the screen open.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure a toast is shown and no result is set, so the user can try
                        // saving again.
                        if (!result) {
                            toast(getResources().getString(R.string.operation_fail));
                            return;
                        }
                        // The result echoes the three incoming keys, with click_value now holding
                        // the label chosen on this screen.
                        Intent intent = new Intent();
                        intent.putExtra(click_num, selectType);
                        intent.putExtra(click_type, selectLeft);
                        intent.putExtra(click_value, selectValue);
                        setResult(RESULT_OK, intent);
                        finish();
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
     * 设置降噪模式切换
     */
    @Retry(asyn = true, count = 0, delay = 100)
    private void setNoiseModeChange() {
        // The noise-mode command is the fixed prefix FFFA058A followed by noiseMode; for strong
        // reduction (01) the string is FFFA058A01 before hex decoding.
        String data = String.format("FFFA058A%s", noiseMode);
        byte[] sendData = HexUtil.decodeHex(data.toCharArray());
        Log.e("设置降噪模式切换", "sendData: " + ByteUtils.toHexString(sendData));
        UUID serviceUUID = UUID.fromString(UuidUtils.uuid16To128("4714"));
        UUID characteristicUUID = UUID.fromString(UuidUtils.uuid16To128("4b1a"));
        bleManager.writeDataByBleAsync(MyApplication.device, serviceUUID, characteristicUUID, sendData, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice device, UUID serviceUUID, UUID characteristicUUID, boolean result, byte[] data) {
                //设置成功 退出界面
                Log.e("设置降噪模式切换发送成功", "onBleResult: " + HexUtil.encodeHexStr(data));
                // As with the control-method write, the outcome is handled on the UI thread and a
                // failed write keeps the screen open.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!result) {
                            toast(getResources().getString(R.string.operation_fail));
                            return;
                        }
                        Intent intent = new Intent();
                        intent.putExtra(click_num, selectType);

                        // On success click_type is rebuilt from the mode that was sent: 01 gives 1
                        // and anything else gives 2, so a 02 save returns click_type 2. This also
                        // overwrites the selectLeft field.
                        selectLeft = 2;
                        if(noiseMode.equalsIgnoreCase("01")){
                            selectLeft = 1;
                        }
                        intent.putExtra(click_type, selectLeft);
                        intent.putExtra(click_value, selectValue);
                        setResult(RESULT_OK, intent);
                        finish();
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
}
