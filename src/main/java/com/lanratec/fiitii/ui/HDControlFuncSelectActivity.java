/*
 * Lets the user choose which action a headset button performs (or, for button number 10, which
 * noise-reduction mode it switches to), writes that choice to the connected device over BLE, and
 * returns it to the caller as an activity result. init reads the button number, side and current
 * label from the launching intent. covertData maps a label to a hex code and a check icon, and
 * settingUI shows only the option rows allowed for that button and side. Row clicks run covertData
 * again. The save button builds a frame of a fixed prefix plus three fields and writes it
 * asynchronously, and only a successful write result sets RESULT_OK and closes the screen.
 */
package com.lanratec.fiitii.ui;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.com.heaton.blelibrary.ble.utils.ByteUtils;
import cn.com.superLei.aoparms.annotation.Retry;

import com.lanratec.fiitii.R;
import com.lanratec.fiitii.application.MyApplication;
import com.lanratec.fiitii.callback.OnWriteDataCallback;
import com.lanratec.fiitii.core.BaseActivity;
import com.lanratec.fiitii.databinding.ActivityHDControlFuncSelectBinding;
import com.lanratec.fiitii.utils.BleManager;
import com.lanratec.fiitii.utils.HexUtil;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

import java.util.UUID;

/**
 * 按键功能选择
 */
public class HDControlFuncSelectActivity extends BaseActivity<ActivityHDControlFuncSelectBinding> implements View.OnClickListener {

    /**
     * Button number read from click_num (default 0). settingUI uses it to pick the visible rows,
     * settingsControlMethod sends it as the first field, and the value 10 sends saving down the
     * noise-mode path instead.
     */
    private int selectType = 0;
    /**
     * Side read from click_type, defaulting to 1. A value of 1 shows the volume-down and
     * previous-song rows, and any other value shows volume-up and next-song. On success,
     * setNoiseModeChange overwrites it to report the noise mode.
     */
    private int selectLeft = 0;
    /**
     * Hex code of the chosen key action, set only by the non-noise branches of covertData. It
     * stays empty until a label matches and is formatted into the frame exactly as stored.
     */
    private String originSelectValue = "";
    /**
     * Noise-mode field for button 10: 01 after the mild option is chosen, 02 after the strong
     * option, and 02 by default when no noise label has matched.
     */
    private String noiseMode = "02";

    /**
     * Label text of the current choice. init seeds it from the intent, each row click replaces it,
     * and both save paths return it as click_value.
     */
    private String selectValue = "";

    /**
     * Shared BleManager instance that both save paths use for the asynchronous write.
     */
    private BleManager bleManager = BleManager.getInstance();

    /**
     * The same keys are used to read the launch intent in init and to fill the result intent, so
     * the caller gets its values back under the names it sent them with.
     */
    public static final String click_num = "click_num";
    public static final String click_type = "click_type";
    public static final String click_value = "click_value";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h_d_control_func_select;
    }

    @Override
    protected RBasePresenter getPresenter() {
        // No presenter is used; all selection and sending logic lives in this activity.
        return null;
    }

    @Override
    public void onClick(View view) {
        // Option rows only change the current selection through covertData; nothing is sent to the
        // device until tv_save is clicked.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_volume_down:
                covertData(getResources().getString(R.string.volume_down));
                break;
            case R.id.rl_volume_up:
                covertData(getResources().getString(R.string.volume_up));
                break;
            case R.id.rl_playback:
                covertData(getResources().getString(R.string.pause_playback));
                break;
            case R.id.rl_voice_assistant:
                covertData(getResources().getString(R.string.voice_assistant));
                break;
            case R.id.rl_previous_song:
                covertData(getResources().getString(R.string.previous_song));
                break;
            case R.id.rl_next_song:
                covertData(getResources().getString(R.string.next_song));
                break;
            case R.id.rl_low_delay_switch:
                covertData(getResources().getString(R.string.low_delay_switch));
                break;
            case R.id.rl_noise_mode1:
                covertData(getResources().getString(R.string.mild_noise_reduction_trans));
                break;
            case R.id.rl_noise_mode2:
                covertData(getResources().getString(R.string.strong_reduction_trans));
                break;
            case R.id.tv_save:
                // Button 10 sends the noise-mode field with a literal mode value, and every other
                // button sends the key-action code together with selectType.
                if (selectType == 10) {
                    setNoiseModeChange();
                } else {
                    settingsControlMethod();
                }
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The defaults, 0 for the button and 1 for the side, apply when the caller leaves out an
        // extra.
        selectType = getIntent().getIntExtra(click_num, 0);
        selectLeft = getIntent().getIntExtra(click_type, 1);
        // covertData calls equalsIgnoreCase on this value directly, so callers must supply
        // click_value.
        selectValue = getIntent().getStringExtra(click_value);

        // Listeners are attached first. covertData and settingUI touch different views (check
        // icons and rows), so they can run in either order.
        initViews();
        covertData(selectValue);
        settingUI();

    }

    private void initViews() {
        getBinding().btnBack.setOnClickListener(this);

        getBinding().rlVolumeDown.setOnClickListener(this);
        getBinding().rlVolumeUp.setOnClickListener(this);
        getBinding().rlPlayback.setOnClickListener(this);
        getBinding().rlVoiceAssistant.setOnClickListener(this);
        getBinding().rlPreviousSong.setOnClickListener(this);
        getBinding().rlNextSong.setOnClickListener(this);
        getBinding().rlLowDelaySwitch.setOnClickListener(this);
        getBinding().rlNoiseMode1.setOnClickListener(this);
        getBinding().rlNoiseMode2.setOnClickListener(this);
        getBinding().tvSave.setOnClickListener(this);
    }

    /**
     * Compares the label, ignoring case, against each string resource in turn. The first match
     * sets originSelectValue (or noiseMode) and shows only that row's check icon. A label that
     * matches nothing leaves the code, noiseMode and icons as they were. For example, the
     * volume_up label sets originSelectValue to 0A and shows only imvVolumeUp.
     */
    private void covertData(String selectValue) {
        // This is stored before any matching, so the returned click_value is the last label passed
        // in, whether it matched or not.
        this.selectValue = selectValue;
        if (selectValue.equalsIgnoreCase(getResources().getString(R.string.volume_up))) {
            originSelectValue = "0A";
            getBinding().imvVolumeUp.setVisibility(View.VISIBLE);
            getBinding().imvVolumeDown.setVisibility(View.GONE);
            getBinding().imvPreviousSong.setVisibility(View.GONE);
            getBinding().imvNextSong.setVisibility(View.GONE);
            getBinding().imvPlay.setVisibility(View.GONE);
            getBinding().imvVoiceAssistant.setVisibility(View.GONE);
            getBinding().imvLowDelaySwitch.setVisibility(View.GONE);
            getBinding().imvNoiseMode2.setVisibility(View.GONE);
            getBinding().imvNoiseMode1.setVisibility(View.GONE);
        } else if (selectValue.equalsIgnoreCase(getResources().getString(R.string.volume_down))) {
            originSelectValue = "0B";
            getBinding().imvVolumeUp.setVisibility(View.GONE);
            getBinding().imvVolumeDown.setVisibility(View.VISIBLE);
            getBinding().imvPreviousSong.setVisibility(View.GONE);
            getBinding().imvNextSong.setVisibility(View.GONE);
            getBinding().imvPlay.setVisibility(View.GONE);
            getBinding().imvVoiceAssistant.setVisibility(View.GONE);
            getBinding().imvLowDelaySwitch.setVisibility(View.GONE);
            getBinding().imvNoiseMode2.setVisibility(View.GONE);
            getBinding().imvNoiseMode1.setVisibility(View.GONE);
        } else if (selectValue.equalsIgnoreCase(getResources().getString(R.string.previous_song))) {
            originSelectValue = "5B";
            getBinding().imvVolumeUp.setVisibility(View.GONE);
            getBinding().imvVolumeDown.setVisibility(View.GONE);
            getBinding().imvPreviousSong.setVisibility(View.VISIBLE);
            getBinding().imvNextSong.setVisibility(View.GONE);
            getBinding().imvPlay.setVisibility(View.GONE);
            getBinding().imvVoiceAssistant.setVisibility(View.GONE);
            getBinding().imvLowDelaySwitch.setVisibility(View.GONE);
            getBinding().imvNoiseMode2.setVisibility(View.GONE);
            getBinding().imvNoiseMode1.setVisibility(View.GONE);
        } else if (selectValue.equalsIgnoreCase(getResources().getString(R.string.next_song))) {
            originSelectValue = "5A";
            getBinding().imvVolumeUp.setVisibility(View.GONE);
            getBinding().imvVolumeDown.setVisibility(View.GONE);
            getBinding().imvPreviousSong.setVisibility(View.GONE);
            getBinding().imvNextSong.setVisibility(View.VISIBLE);
            getBinding().imvPlay.setVisibility(View.GONE);
            getBinding().imvVoiceAssistant.setVisibility(View.GONE);
            getBinding().imvLowDelaySwitch.setVisibility(View.GONE);
            getBinding().imvNoiseMode2.setVisibility(View.GONE);
            getBinding().imvNoiseMode1.setVisibility(View.GONE);
        } else if (selectValue.equalsIgnoreCase(getResources().getString(R.string.pause_playback))) {
            originSelectValue = "53";
            getBinding().imvVolumeUp.setVisibility(View.GONE);
            getBinding().imvVolumeDown.setVisibility(View.GONE);
            getBinding().imvPreviousSong.setVisibility(View.GONE);
            getBinding().imvNextSong.setVisibility(View.GONE);
            getBinding().imvPlay.setVisibility(View.VISIBLE);
            getBinding().imvVoiceAssistant.setVisibility(View.GONE);
            getBinding().imvLowDelaySwitch.setVisibility(View.GONE);
            getBinding().imvNoiseMode2.setVisibility(View.GONE);
            getBinding().imvNoiseMode1.setVisibility(View.GONE);
        } else if (selectValue.equalsIgnoreCase(getResources().getString(R.string.voice_assistant))) {
            originSelectValue = "6A";
            getBinding().imvVolumeUp.setVisibility(View.GONE);
            getBinding().imvVolumeDown.setVisibility(View.GONE);
            getBinding().imvPreviousSong.setVisibility(View.GONE);
            getBinding().imvNextSong.setVisibility(View.GONE);
            getBinding().imvPlay.setVisibility(View.GONE);
            getBinding().imvVoiceAssistant.setVisibility(View.VISIBLE);
            getBinding().imvLowDelaySwitch.setVisibility(View.GONE);
            getBinding().imvNoiseMode2.setVisibility(View.GONE);
            getBinding().imvNoiseMode1.setVisibility(View.GONE);
        } else if (selectValue.equalsIgnoreCase(getResources().getString(R.string.low_delay_switch))) {
            originSelectValue = "18";
            getBinding().imvVolumeUp.setVisibility(View.GONE);
            getBinding().imvVolumeDown.setVisibility(View.GONE);
            getBinding().imvPreviousSong.setVisibility(View.GONE);
            getBinding().imvNextSong.setVisibility(View.GONE);
            getBinding().imvPlay.setVisibility(View.GONE);
            getBinding().imvVoiceAssistant.setVisibility(View.GONE);
            getBinding().imvLowDelaySwitch.setVisibility(View.VISIBLE);
            getBinding().imvNoiseMode2.setVisibility(View.GONE);
            getBinding().imvNoiseMode1.setVisibility(View.GONE);
        }else if (selectValue.equalsIgnoreCase(getResources().getString(R.string.strong_reduction_trans))) {
            noiseMode = "02";
            getBinding().imvVolumeUp.setVisibility(View.GONE);
            getBinding().imvVolumeDown.setVisibility(View.GONE);
            getBinding().imvPreviousSong.setVisibility(View.GONE);
            getBinding().imvNextSong.setVisibility(View.GONE);
            getBinding().imvPlay.setVisibility(View.GONE);
            getBinding().imvVoiceAssistant.setVisibility(View.GONE);
            getBinding().imvNoiseMode1.setVisibility(View.GONE);
            getBinding().imvNoiseMode2.setVisibility(View.VISIBLE);
        }else if (selectValue.equalsIgnoreCase(getResources().getString(R.string.mild_noise_reduction_trans))) {
            noiseMode = "01";
            getBinding().imvVolumeUp.setVisibility(View.GONE);
            getBinding().imvVolumeDown.setVisibility(View.GONE);
            getBinding().imvPreviousSong.setVisibility(View.GONE);
            getBinding().imvNextSong.setVisibility(View.GONE);
            getBinding().imvPlay.setVisibility(View.GONE);
            getBinding().imvVoiceAssistant.setVisibility(View.GONE);
            getBinding().imvNoiseMode1.setVisibility(View.VISIBLE);
            getBinding().imvNoiseMode2.setVisibility(View.GONE);
        }
    }

    /**
     * Shows only the rows allowed for this button. Buttons 0 and 5 get five action rows for each
     * side, 10 gets only the two noise rows, 9 gets only playback and low delay, and any other
     * number gets just the volume and song pair for its side.
     */
    private void settingUI() {
        if (selectType == 0 || selectType == 5) {
            // Side 1 gets volume down and previous song, and any other side gets volume up and
            // next song. Playback, voice assistant and low delay show for both sides.
            if (selectLeft == 1) {
                getBinding().rlVolumeDown.setVisibility(View.VISIBLE);
                getBinding().rlPlayback.setVisibility(View.VISIBLE);
                getBinding().rlVoiceAssistant.setVisibility(View.VISIBLE);
                getBinding().rlPreviousSong.setVisibility(View.VISIBLE);
                getBinding().rlLowDelaySwitch.setVisibility(View.VISIBLE);

                getBinding().rlVolumeUp.setVisibility(View.GONE);
                getBinding().rlNextSong.setVisibility(View.GONE);
            } else {
                getBinding().rlVolumeDown.setVisibility(View.GONE);
                getBinding().rlPreviousSong.setVisibility(View.GONE);
                getBinding().rlVolumeUp.setVisibility(View.VISIBLE);
                getBinding().rlPlayback.setVisibility(View.VISIBLE);
                getBinding().rlVoiceAssistant.setVisibility(View.VISIBLE);
                getBinding().rlNextSong.setVisibility(View.VISIBLE);
                getBinding().rlLowDelaySwitch.setVisibility(View.VISIBLE);
            }
            // The noise rows are hidden for buttons 0 and 5, so noiseMode cannot change while they
            // are being set.
            getBinding().rlNoiseMode1.setVisibility(View.GONE);
            getBinding().rlNoiseMode2.setVisibility(View.GONE);
        } else if (selectType == 10) {//降噪模式切换
            getBinding().rlVolumeUp.setVisibility(View.GONE);
            getBinding().rlVolumeDown.setVisibility(View.GONE);
            getBinding().rlPreviousSong.setVisibility(View.GONE);
            getBinding().rlNextSong.setVisibility(View.GONE);
            getBinding().rlPlayback.setVisibility(View.GONE);
            getBinding().rlVoiceAssistant.setVisibility(View.GONE);
            getBinding().rlLowDelaySwitch.setVisibility(View.GONE);

            getBinding().rlNoiseMode1.setVisibility(View.VISIBLE);
            getBinding().rlNoiseMode2.setVisibility(View.VISIBLE);
        } else if (selectType == 9) {
            getBinding().rlVolumeUp.setVisibility(View.GONE);
            getBinding().rlVolumeDown.setVisibility(View.GONE);
            getBinding().rlPreviousSong.setVisibility(View.GONE);
            getBinding().rlNextSong.setVisibility(View.GONE);
            getBinding().rlPlayback.setVisibility(View.VISIBLE);
            getBinding().rlVoiceAssistant.setVisibility(View.GONE);
            getBinding().rlLowDelaySwitch.setVisibility(View.VISIBLE);

            getBinding().rlNoiseMode1.setVisibility(View.GONE);
            getBinding().rlNoiseMode2.setVisibility(View.GONE);
        } else {
            // The fallback for every other button number offers only the side-specific volume and
            // song rows.
            if (selectLeft == 1) {
                getBinding().rlVolumeDown.setVisibility(View.VISIBLE);
                getBinding().rlPreviousSong.setVisibility(View.VISIBLE);
                getBinding().rlVolumeUp.setVisibility(View.GONE);
                getBinding().rlNextSong.setVisibility(View.GONE);
            } else {
                getBinding().rlVolumeDown.setVisibility(View.GONE);
                getBinding().rlPreviousSong.setVisibility(View.GONE);
                getBinding().rlVolumeUp.setVisibility(View.VISIBLE);
                getBinding().rlNextSong.setVisibility(View.VISIBLE);
            }
            getBinding().rlPlayback.setVisibility(View.GONE);
            getBinding().rlVoiceAssistant.setVisibility(View.GONE);
            getBinding().rlLowDelaySwitch.setVisibility(View.GONE);
            getBinding().rlNoiseMode1.setVisibility(View.GONE);
            getBinding().rlNoiseMode2.setVisibility(View.GONE);
        }
    }

    //FF FA 07 72 xx xx xx
    @Retry(asyn = true, count = 0, delay = 100L)
    private void settingsControlMethod() {
        // Each field is formatted as hex text after the fixed prefix FFFA0772 and the whole string
        // is then decoded to bytes, so every field must be valid hex text.
        String hexString = "FFFA0772%s%s%s"; //%s  模式 左右手 按键字节
        // Example: with the volume_up choice the last field is 0A, so the frame ends with 0A after
        // the mode and side fields produced by int2HexStr from selectType and selectLeft.
        byte[] sendData = HexUtil.decodeHex(String.format(hexString,
                HexUtil.int2HexStr(selectType, 1),
                HexUtil.int2HexStr(selectLeft, 1),
                originSelectValue).toCharArray());

        Log.e("设置控制方式", "sendData: " + ByteUtils.toHexString(sendData));

        // Writes to the HD_BLE_COMM_WRITE characteristic of HD_BLE_COMM_SERVICE on
        // MyApplication.device. Only onBleResult acts; the notify and response callbacks are left
        // empty.
        bleManager.writeDataByBleAsync(MyApplication.device,
                BleManager.HD_BLE_COMM_SERVICE,
                BleManager.HD_BLE_COMM_WRITE,
                sendData, new OnWriteDataCallback() {
                    @Override
                    public void onNotifyResponse(byte[] data) {

                    }

                    @Override
                    public void onResponse(byte[] data) {

                    }

                    @Override
                    public void onBleResult(BluetoothDevice device, UUID service, UUID characteristic, boolean success, byte[] data) {
                        // This is the only place that sets a result and closes the screen. If the
                        // write never reports back or fails, the activity stays open and nothing
                        // is returned.
                        Log.e("设置控制方式发送成功", "onBleResult: " + HexUtil.encodeHexStr(data));
                        // Posts to the UI thread so the toast, setResult and finish run there,
                        // whichever thread delivers the callback.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On failure the toast is the only feedback, and the screen stays
                                // open so the user can press save again.
                                if (!success) {
                                    toast(getResources().getString(R.string.operation_fail));
                                    return;
                                }
                                // Returns the original button and side plus the latest label; the
                                // caller gets the label text rather than the hex code.
                                Intent intent = new Intent();
                                intent.putExtra(click_num, selectType);
                                intent.putExtra(click_type, selectLeft);
                                intent.putExtra(click_value, selectValue);

                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }
                        });
                    }
                });
    }

    //FF FA 07 72  01 xx xx
    @Retry(asyn = true, count = 0, delay = 100L)
    private void setNoiseModeChange() {
        String hexString = "FFFA0772%s%s%s"; //%s  模式 左右手 按键字节
        // Unlike settingsControlMethod, the mode field is the literal 01 rather than selectType,
        // and the last field is noiseMode. Example: choosing the strong option keeps noiseMode at
        // 02, so the frame ends with 01, the side field, then 02.
        byte[] sendData = HexUtil.decodeHex(String.format(hexString,
                "01",
                HexUtil.int2HexStr(selectLeft, 1),
                noiseMode).toCharArray());

        Log.e("设置降噪模式切换", "sendData: " + ByteUtils.toHexString(sendData));

        // Uses the same service, characteristic and device as settingsControlMethod; the two paths
        // differ only in the frame contents and in how the result is filled.
        bleManager.writeDataByBleAsync(MyApplication.device,
                BleManager.HD_BLE_COMM_SERVICE,
                BleManager.HD_BLE_COMM_WRITE,
                sendData, new OnWriteDataCallback() {
                    @Override
                    public void onNotifyResponse(byte[] data) {

                    }

                    @Override
                    public void onResponse(byte[] data) {

                    }

                    @Override
                    public void onBleResult(BluetoothDevice device, UUID service, UUID characteristic, boolean success, byte[] data) {
                        Log.e("设置降噪模式切换发送成功", "onBleResult: " + HexUtil.encodeHexStr(data));
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!success) {
                                    toast(getResources().getString(R.string.operation_fail));
                                    return;
                                }
                                Intent intent = new Intent();
                                intent.putExtra(click_num, selectType);
                                // Here click_type carries the noise mode instead of the side: 1
                                // when noiseMode is 01 and 2 otherwise. Example: keeping the
                                // default noiseMode 02 returns 2.
                                selectLeft = 2;
                                if (noiseMode.equalsIgnoreCase("01")) {
                                    selectLeft = 1;
                                }
                                intent.putExtra(click_type, selectLeft);
                                intent.putExtra(click_value, selectValue);

                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }
                        });
                    }
                });
    }
}
