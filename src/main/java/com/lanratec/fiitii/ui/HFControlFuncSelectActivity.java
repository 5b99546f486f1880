/*
 * Lets the user pick which action one control slot of the connected Bluetooth device performs,
 * then writes that choice to the device. The caller passes the slot number, the side and the
 * current action label as intent extras. init reads them, marks the current action and shows only
 * the actions that fit that slot and side. Each row tap re-runs covertData, which updates both the
 * check mark and the hex code that will be sent. Save builds a frame from the slot, side and code
 * and writes it over BLE, and only a successful write returns the choice to the caller and closes
 * the screen.
 */
package com.lanratec.fiitii.ui;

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
import com.lanratec.fiitii.databinding.ActivityHFControlFuncSelectBinding;
import com.lanratec.fiitii.utils.BleManager;
import com.lanratec.fiitii.utils.HexUtil;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

import java.util.UUID;

/**
 * Has no presenter, so all state lives in the fields below and is changed only by init, covertData
 * and the save callback.
 */
public class HFControlFuncSelectActivity extends BaseActivity<ActivityHFControlFuncSelectBinding> implements View.OnClickListener {
    /**
     * Slot number from the caller. settingUI handles 0, 5, 6 and 10, and any other value leaves
     * every row at the visibility the layout gives it.
     */
    private int selectType = 0;

    /**
     * These three keys are used twice: to read the caller's extras in init and to write the result
     * extras on a successful save, so the caller reads back the same keys it sent.
     */
    public final static String click_num = "click_num";
    public final static String click_type = "click_type";
    public final static String click_value = "click_value";
    /**
     * Side flag where 1 picks the first layout branch in settingUI and any other value picks the
     * second. init defaults it to 1 when the extra is missing, not to this field's 0.
     */
    private int selectLeft = 0;
    /**
     * Two-hex-digit action code that settingsControlMethod appends to the frame. It stays empty
     * until covertData matches a label, and keeps its previous value when a later label matches
     * nothing.
     */
    private String originSelectValue = "";
    private String noiseMode = "02";
    /**
     * Localized action label that is sent back to the caller. It is compared case-insensitively
     * against string resources, so it must equal one of those resource texts to select a code.
     */
    private String selectValue = "";
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                this.finish();
                break;
            case R.id.tv_save:
                // Saving sends whatever code covertData last set, so an unmatched label writes the
                // frame with an empty code.
                settingsControlMethod();
                break;
            case R.id.rl_play_pause:
                // Every action row goes through covertData with its resource label. The
                // label-to-code mapping therefore lives in one place, and the label passed here is
                // also what the caller gets back.
                covertData(getResources().getString(R.string.pause_playback));
                break;
            case R.id.rl_previous_song:
                covertData(getResources().getString(R.string.previous_song));
                break;
            case R.id.rl_next_song:
                covertData(getResources().getString(R.string.next_song));
                break;
            case R.id.rl_voice_assistant:
                covertData(getResources().getString(R.string.voice_assistant));
                break;
            case R.id.rl_volume_up:
                covertData(getResources().getString(R.string.volume_up));
                break;
            case R.id.rl_volume_down:
                covertData(getResources().getString(R.string.volume_down));
                break;
            case R.id.rl_low_delay_switch:
                covertData(getResources().getString(R.string.low_delay_switch));
                break;
            case R.id.rl_bluetooth_native_play:
                covertData(getResources().getString(R.string.bluetooth_native_playback_mode));
                break;
            case R.id.rl_open_close_light:
                covertData(getResources().getString(R.string.open_close_light));

                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h_f_control_func_select;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Reading all three extras before covertData and settingUI matters, because both of those
        // methods depend on these fields.
        selectType = getIntent().getIntExtra(click_num, 0);
        selectLeft = getIntent().getIntExtra(click_type, 1);
        selectValue = getIntent().getStringExtra(click_value);
        initViews();
        // Marks the action the caller passed in and loads its code. Without this call, saving
        // right away would send an empty code.
        covertData(selectValue);
        // Runs after covertData but only changes row visibility, so the order between the two
        // affects no state.
        settingUI();
    }

    /**
     * The volume rows are not given a listener here, so their onClick cases can only be reached if
     * something else registers one.
     */
    private void initViews() {
        getBinding().btnBack.setOnClickListener(this);
        getBinding().tvSave.setOnClickListener(this);
        getBinding().rlPlayPause.setOnClickListener(this);
        getBinding().rlPreviousSong.setOnClickListener(this);
        getBinding().rlNextSong.setOnClickListener(this);
        getBinding().rlLowDelaySwitch.setOnClickListener(this);
        getBinding().rlVoiceAssistant.setOnClickListener(this);
        getBinding().rlBluetoothNativePlay.setOnClickListener(this);
        getBinding().rlOpenCloseLight.setOnClickListener(this);
    }

    /**
     * Maps a label to its code and shows exactly one check icon for the matched action. For the
     * volume up and volume down labels it hides all seven icons, because no icon exists for them.
     * A label that matches no branch changes nothing, so the previous code and icons stay.
     */
    private void covertData(String value) {
        selectValue = value;
        // Matching uses the current resource strings. A label saved under a different locale will
        // not match, and the field then keeps its old code.
        if (selectValue.equalsIgnoreCase(getResources().getString(R.string.pause_playback))) {//播放暂停
            originSelectValue = "53";
            getBinding().imvPausePlay.setVisibility(View.VISIBLE);
            getBinding().imvPreviousSong.setVisibility(View.GONE);
            getBinding().imvNextSong.setVisibility(View.GONE);
            getBinding().imvLowDelaySwitch.setVisibility(View.GONE);
            getBinding().imvVoiceAssistant.setVisibility(View.GONE);
            getBinding().imvBlueLocalPlay.setVisibility(View.GONE);
            getBinding().imvOpenCloseLight.setVisibility(View.GONE);
        }else if(selectValue.equalsIgnoreCase(getResources().getString(R.string.previous_song))){//上一首
            originSelectValue = "5A";
            getBinding().imvPausePlay.setVisibility(View.GONE);
            getBinding().imvPreviousSong.setVisibility(View.VISIBLE);
            getBinding().imvNextSong.setVisibility(View.GONE);
            getBinding().imvLowDelaySwitch.setVisibility(View.GONE);
            getBinding().imvVoiceAssistant.setVisibility(View.GONE);
            getBinding().imvBlueLocalPlay.setVisibility(View.GONE);
            getBinding().imvOpenCloseLight.setVisibility(View.GONE);

        }else if(selectValue.equalsIgnoreCase(getResources().getString(R.string.next_song))){//下一首
            originSelectValue = "5B";
            getBinding().imvPausePlay.setVisibility(View.GONE);
            getBinding().imvPreviousSong.setVisibility(View.GONE);
            getBinding().imvNextSong.setVisibility(View.VISIBLE);
            getBinding().imvLowDelaySwitch.setVisibility(View.GONE);
            getBinding().imvVoiceAssistant.setVisibility(View.GONE);
            getBinding().imvBlueLocalPlay.setVisibility(View.GONE);
            getBinding().imvOpenCloseLight.setVisibility(View.GONE);
        }else if(selectValue.equalsIgnoreCase(getResources().getString(R.string.voice_assistant))){//语音助手
            originSelectValue = "6A";
            getBinding().imvPausePlay.setVisibility(View.GONE);
            getBinding().imvPreviousSong.setVisibility(View.GONE);
            getBinding().imvNextSong.setVisibility(View.GONE);
            getBinding().imvLowDelaySwitch.setVisibility(View.GONE);
            getBinding().imvVoiceAssistant.setVisibility(View.VISIBLE);
            getBinding().imvBlueLocalPlay.setVisibility(View.GONE);
            getBinding().imvOpenCloseLight.setVisibility(View.GONE);
        }else if(selectValue.equalsIgnoreCase(getResources().getString(R.string.volume_up))){//音量 +
            // Sets a code like the other branches but hides every check icon, so the screen shows
            // no selected row for this choice.
            originSelectValue = "0A";
            getBinding().imvPausePlay.setVisibility(View.GONE);
            getBinding().imvPreviousSong.setVisibility(View.GONE);
            getBinding().imvNextSong.setVisibility(View.GONE);
            getBinding().imvLowDelaySwitch.setVisibility(View.GONE);
            getBinding().imvVoiceAssistant.setVisibility(View.GONE);
            getBinding().imvBlueLocalPlay.setVisibility(View.GONE);
            getBinding().imvOpenCloseLight.setVisibility(View.GONE);
        }else if(selectValue.equalsIgnoreCase(getResources().getString(R.string.volume_down))){//音量 -
            originSelectValue = "0B";
            getBinding().imvPausePlay.setVisibility(View.GONE);
            getBinding().imvPreviousSong.setVisibility(View.GONE);
            getBinding().imvNextSong.setVisibility(View.GONE);
            getBinding().imvLowDelaySwitch.setVisibility(View.GONE);
            getBinding().imvVoiceAssistant.setVisibility(View.GONE);
            getBinding().imvBlueLocalPlay.setVisibility(View.GONE);
            getBinding().imvOpenCloseLight.setVisibility(View.GONE);
        }else if(selectValue.equalsIgnoreCase(getResources().getString(R.string.low_delay_switch))){//低延时开关
            originSelectValue = "18";
            getBinding().imvPausePlay.setVisibility(View.GONE);
            getBinding().imvPreviousSong.setVisibility(View.GONE);
            getBinding().imvNextSong.setVisibility(View.GONE);
            getBinding().imvLowDelaySwitch.setVisibility(View.VISIBLE);
            getBinding().imvVoiceAssistant.setVisibility(View.GONE);
            getBinding().imvBlueLocalPlay.setVisibility(View.GONE);
            getBinding().imvOpenCloseLight.setVisibility(View.GONE);
        }else if(selectValue.equalsIgnoreCase(getResources().getString(R.string.bluetooth_native_playback_mode))){//蓝牙和本地播放模式
            originSelectValue = "6C";
            getBinding().imvPausePlay.setVisibility(View.GONE);
            getBinding().imvPreviousSong.setVisibility(View.GONE);
            getBinding().imvNextSong.setVisibility(View.GONE);
            getBinding().imvLowDelaySwitch.setVisibility(View.GONE);
            getBinding().imvVoiceAssistant.setVisibility(View.GONE);
            getBinding().imvBlueLocalPlay.setVisibility(View.VISIBLE);
            getBinding().imvOpenCloseLight.setVisibility(View.GONE);
        }else if(selectValue.equalsIgnoreCase(getResources().getString(R.string.open_close_light))){//开关灯
        originSelectValue = "6D";
        getBinding().imvPausePlay.setVisibility(View.GONE);
        getBinding().imvPreviousSong.setVisibility(View.GONE);
        getBinding().imvNextSong.setVisibility(View.GONE);
        getBinding().imvLowDelaySwitch.setVisibility(View.GONE);
        getBinding().imvVoiceAssistant.setVisibility(View.GONE);
        getBinding().imvBlueLocalPlay.setVisibility(View.GONE);
        getBinding().imvOpenCloseLight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The instance is taken when the activity is built and is then shared by every save in this
     * screen.
     */
    private BleManager bleManager = BleManager.getInstance();
    //设置控制方式
    @Retry(count = 0,delay = 100,asyn = true)
    private void settingsControlMethod() {
        // Only the transmitted slot number is remapped. The result intent still carries the
        // original selectType, so the caller sees 10 even though the frame says 1.
        int sendType = selectType;
        if(sendType == 10){
            sendType = 1;
        }
        // Both fields are encoded at width 1 and placed between the fixed prefix and the action
        // code. For example, slot 0, side 1 and the next-song label give the prefix, then the
        // encoded 0, then the encoded 1, then 5B.
        String typeStr = HexUtil.int2HexStr(sendType,1);
        String leftStr = HexUtil.int2HexStr(selectLeft,1);
        // decodeHex turns the hex text into bytes. The joined string must therefore have an even
        // number of hex digits, which depends on int2HexStr and on originSelectValue not being
        // empty.
        byte[] sendData = HexUtil.decodeHex(String.format("FFFA0772%s%s%s", typeStr, leftStr, originSelectValue).toCharArray());

        Log.e("设置控制方式", "sendData: " + ByteUtils.toHexString(sendData));
        // The write goes to the device held in MyApplication.device on the app's comm service and
        // write characteristic. Only onBleResult acts on the outcome; the response and notify
        // callbacks do nothing here.
        bleManager.writeDataByBleAsync(MyApplication.device, BleManager.HD_BLE_COMM_SERVICE, BleManager.HD_BLE_COMM_WRITE, sendData, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice device, UUID curServiceUUID, UUID curwriteCharUUID, boolean success, byte[] value) {
                Log.e("设置控制方式发送成功", "onBleResult: " +HexUtil.encodeHexStr(value));
                // setResult and finish are posted to the UI thread because the write callback is
                // not guaranteed to arrive on it. A failed write keeps the screen open.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the user only sees a toast, and the fields keep the chosen
                        // action, so pressing save again resends the same frame.
                        if (!success) {
                            toast(getResources().getString(R.string.operation_fail));
                            return;
                        }
                        Intent intent = new Intent();
                        // The result echoes the original extras together with the newly chosen
                        // label, so the caller can update the matching slot without parsing the
                        // frame.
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

    private void settingUI() {
        // Each slot and side shows its own set of actions, and every branch sets every row except
        // volume, so no visibility left over from the layout leaks through.
        if (selectType == 0) {
            if (selectLeft == 1) {
                getBinding().rlPlayPause.setVisibility(View.VISIBLE);
                getBinding().rlPreviousSong.setVisibility(View.VISIBLE);
                getBinding().rlVoiceAssistant.setVisibility(View.VISIBLE);
                // The native playback action is offered only while MyApplication.isSDCardPlay is
                // true. The flag is read once here, so a change while this screen is open is not
                // reflected.
                if(!MyApplication.isSDCardPlay){
                    getBinding().rlBluetoothNativePlay.setVisibility(View.GONE);
                }else{
                    getBinding().rlBluetoothNativePlay.setVisibility(View.VISIBLE);
                }

                getBinding().rlLowDelaySwitch.setVisibility(View.GONE);
                getBinding().rlNextSong.setVisibility(View.GONE);
                getBinding().rlOpenCloseLight.setVisibility(View.GONE);
            }else{
                getBinding().rlPlayPause.setVisibility(View.VISIBLE);
                getBinding().rlNextSong.setVisibility(View.VISIBLE);
                getBinding().rlVoiceAssistant.setVisibility(View.VISIBLE);

                getBinding().rlLowDelaySwitch.setVisibility(View.GONE);
                getBinding().rlPreviousSong.setVisibility(View.GONE);
                getBinding().rlBluetoothNativePlay.setVisibility(View.GONE);
                getBinding().rlOpenCloseLight.setVisibility(View.GONE);
            }
        }else if(selectType ==5){
            if (selectLeft == 1) {
                getBinding().rlPlayPause.setVisibility(View.VISIBLE);
                getBinding().rlPreviousSong.setVisibility(View.VISIBLE);
                getBinding().rlVoiceAssistant.setVisibility(View.VISIBLE);

                getBinding().rlLowDelaySwitch.setVisibility(View.GONE);
                getBinding().rlNextSong.setVisibility(View.GONE);
                getBinding().rlBluetoothNativePlay.setVisibility(View.GONE);
                getBinding().rlOpenCloseLight.setVisibility(View.GONE);
            }else{
                getBinding().rlPlayPause.setVisibility(View.VISIBLE);
                getBinding().rlNextSong.setVisibility(View.VISIBLE);
                getBinding().rlVoiceAssistant.setVisibility(View.VISIBLE);

                getBinding().rlLowDelaySwitch.setVisibility(View.GONE);
                getBinding().rlPreviousSong.setVisibility(View.GONE);
                getBinding().rlBluetoothNativePlay.setVisibility(View.GONE);
                getBinding().rlOpenCloseLight.setVisibility(View.GONE);
            }
        }else if(selectType == 6){
            if (selectLeft == 1) {
                getBinding().rlPreviousSong.setVisibility(View.VISIBLE);
                getBinding().rlLowDelaySwitch.setVisibility(View.VISIBLE);
                getBinding().rlVoiceAssistant.setVisibility(View.VISIBLE);

                getBinding().rlPlayPause.setVisibility(View.GONE);
                getBinding().rlOpenCloseLight.setVisibility(View.GONE);
                getBinding().rlNextSong.setVisibility(View.GONE);
                getBinding().rlBluetoothNativePlay.setVisibility(View.GONE);
            }else{
                getBinding().rlNextSong.setVisibility(View.VISIBLE);
                getBinding().rlLowDelaySwitch.setVisibility(View.VISIBLE);
                getBinding().rlVoiceAssistant.setVisibility(View.VISIBLE);
                getBinding().rlOpenCloseLight.setVisibility(View.VISIBLE);

                getBinding().rlPlayPause.setVisibility(View.GONE);
                getBinding().rlPreviousSong.setVisibility(View.GONE);
                getBinding().rlBluetoothNativePlay.setVisibility(View.GONE);
            }
        }else if(selectType ==10){
            if (selectLeft == 1) {
                getBinding().rlVoiceAssistant.setVisibility(View.VISIBLE);
                if(!MyApplication.isSDCardPlay){
                    getBinding().rlBluetoothNativePlay.setVisibility(View.GONE);
                }else{
                    getBinding().rlBluetoothNativePlay.setVisibility(View.VISIBLE);
                }


                getBinding().rlLowDelaySwitch.setVisibility(View.GONE);
                getBinding().rlPlayPause.setVisibility(View.GONE);
                getBinding().rlPreviousSong.setVisibility(View.GONE);
                getBinding().rlNextSong.setVisibility(View.GONE);
                getBinding().rlOpenCloseLight.setVisibility(View.GONE);
            }
        }
    }
}
