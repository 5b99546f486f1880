/*
 * Lets the user pick one of six functions for a single gesture/button pair and writes that choice
 * to the device. init reads the pair and the current label from the launching intent and runs
 * covertData. covertData turns a label into a control code and shows only that row's check mark,
 * and each row tap runs it again. Save builds one command from the pair and the code and writes it
 * over BLE. If the write succeeds, it returns the pair and label with RESULT_OK so the caller can
 * relabel its row.
 */
package com.lanratec.fiitii.ui;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.com.heaton.blelibrary.ble.utils.ByteUtils;
import cn.com.heaton.blelibrary.ble.utils.UuidUtils;
import cn.com.superLei.aoparms.annotation.Retry;

import com.lanratec.fiitii.R;
import com.lanratec.fiitii.application.MyApplication;
import com.lanratec.fiitii.callback.OnWriteDataCallback;
import com.lanratec.fiitii.core.BaseActivity;
import com.lanratec.fiitii.databinding.ActivitySportSetControlSelectFuncBinding;
import com.lanratec.fiitii.utils.BleManager;
import com.lanratec.fiitii.utils.HexUtil;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

import java.util.UUID;

/**
 * @describe APP设置的各种按钮功能选择页面
 */
public class SportSetControlSelectFuncActivity extends BaseActivity<ActivitySportSetControlSelectFuncBinding> implements View.OnClickListener {
    /**
     * These keys are shared with SportSetControlMethodActivity, which sends and reads the same
     * three extras.
     */
    public static final String click_num = "click_num";//1=长按 0=单击 5=双击
    public static final String click_type = "click_type";//1=音量+ 2=音量- 3:其他类型的功能选择
    public static final String click_value = "click_value";//之前选择的功能值 如下一首
    /**
     * selectType is filled from click_num (gesture 0/1/5) and selectLeft from click_type (button
     * 1/2/3). Both go into the command and back into the result.
     */
    private int selectType = 0;
    private int selectLeft = 0;
    /**
     * originSelectValue is the hex control code for the marked row and stays empty until
     * covertData matches a label. selectValue is the label returned to the caller.
     */
    private String originSelectValue = "";
    private String selectValue = "";
    private BleManager bleManager = BleManager.getInstance();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.rl_playback:
                // Rows pass their label text, not a code, so the label-to-code mapping lives only
                // in covertData.
                covertData(getResources().getString(R.string.playback));
                break;
            case R.id.rl_pause:
                covertData(getResources().getString(R.string.pause));
                break;
            case R.id.rl_voice_assistant:
                covertData(getResources().getString(R.string.voice_assistant));
                break;
            case R.id.rl_next_song:
                covertData(getResources().getString(R.string.next_song));
                break;
            case R.id.rl_previous_song:
                covertData(getResources().getString(R.string.previous_song));
                break;
            case R.id.rl_local_blue_play:
                covertData(getResources().getString(R.string.local_bluetooth_playback));
                break;
            case R.id.tv_save://保存功能选择回显到上一页
                // With no function picked there is no code to send, so the page just closes.
                if (originSelectValue.isEmpty()) {
                    finish();
                    break;
                }
                settingsControlMethod();
                break;
            default:
                break;
        }

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // If the extras are missing, the gesture defaults to 0 and the button to 1.
        selectType = getIntent().getIntExtra(click_num, 0);
        selectLeft = getIntent().getIntExtra(click_type, 1);
        selectValue = getIntent().getStringExtra(click_value);
        initViews();
        // A label with no row here, such as the language-switch label the caller can show, matches
        // nothing. No mark is shown and Save just closes the page.
        covertData(selectValue);
    }

    private void initViews() {
        getBinding().imvBack.setOnClickListener(this);
        getBinding().rlPlayback.setOnClickListener(this);
        getBinding().rlPause.setOnClickListener(this);
        getBinding().rlPreviousSong.setOnClickListener(this);
        getBinding().rlNextSong.setOnClickListener(this);
        getBinding().rlVoiceAssistant.setOnClickListener(this);
        getBinding().rlLocalBluePlay.setOnClickListener(this);
        getBinding().tvSave.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sport_set_control_select_func;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    //根据功能名记录对应的控制码并显示选中标记
    private void covertData(String selectValue) {
        // selectValue is updated even when no branch matches, while originSelectValue and the
        // marks keep their previous state. Matching compares against this locale's string
        // resources ignoring case, so the caller must pass text from the same resources. For
        // example, the next-song label sets "5A" and shows only imvNextSong.
        this.selectValue = selectValue;
        if (selectValue.equalsIgnoreCase(getResources().getString(R.string.playback))) {
            originSelectValue = "0A";
            getBinding().imvPlay.setVisibility(View.VISIBLE);
            getBinding().imvPreviousSong.setVisibility(View.GONE);
            getBinding().imvNextSong.setVisibility(View.GONE);
            getBinding().imvPause.setVisibility(View.GONE);
            getBinding().imvVoiceAssistant.setVisibility(View.GONE);
            getBinding().imvLocalBluePlay.setVisibility(View.GONE);
        } else if (selectValue.equalsIgnoreCase(getResources().getString(R.string.pause))) {
            originSelectValue = "0B";
            getBinding().imvPause.setVisibility(View.VISIBLE);
            getBinding().imvPreviousSong.setVisibility(View.GONE);
            getBinding().imvNextSong.setVisibility(View.GONE);
            getBinding().imvPlay.setVisibility(View.GONE);
            getBinding().imvVoiceAssistant.setVisibility(View.GONE);
            getBinding().imvLocalBluePlay.setVisibility(View.GONE);
        } else if (selectValue.equalsIgnoreCase(getResources().getString(R.string.voice_assistant))) {
            originSelectValue = "0C";
            getBinding().imvPause.setVisibility(View.GONE);
            getBinding().imvPreviousSong.setVisibility(View.GONE);
            getBinding().imvNextSong.setVisibility(View.GONE);
            getBinding().imvPlay.setVisibility(View.GONE);
            getBinding().imvVoiceAssistant.setVisibility(View.VISIBLE);
            getBinding().imvLocalBluePlay.setVisibility(View.GONE);
        } else if (selectValue.equalsIgnoreCase(getResources().getString(R.string.previous_song))) {
            originSelectValue = "5B";
            getBinding().imvPreviousSong.setVisibility(View.VISIBLE);
            getBinding().imvNextSong.setVisibility(View.GONE);
            getBinding().imvPlay.setVisibility(View.GONE);
            getBinding().imvPause.setVisibility(View.GONE);
            getBinding().imvVoiceAssistant.setVisibility(View.GONE);
            getBinding().imvLocalBluePlay.setVisibility(View.GONE);
        } else if (selectValue.equalsIgnoreCase(getResources().getString(R.string.next_song))) {
            originSelectValue = "5A";
            getBinding().imvPreviousSong.setVisibility(View.GONE);
            getBinding().imvNextSong.setVisibility(View.VISIBLE);
            getBinding().imvPlay.setVisibility(View.GONE);
            getBinding().imvPause.setVisibility(View.GONE);
            getBinding().imvVoiceAssistant.setVisibility(View.GONE);
            getBinding().imvLocalBluePlay.setVisibility(View.GONE);
        } else if (selectValue.equalsIgnoreCase(getResources().getString(R.string.local_bluetooth_playback))) {
            originSelectValue = "5C";
            getBinding().imvPreviousSong.setVisibility(View.GONE);
            getBinding().imvNextSong.setVisibility(View.GONE);
            getBinding().imvPlay.setVisibility(View.GONE);
            getBinding().imvPause.setVisibility(View.GONE);
            getBinding().imvVoiceAssistant.setVisibility(View.GONE);
            getBinding().imvLocalBluePlay.setVisibility(View.VISIBLE);
        }
    }


    //设置控制方式
    @Retry(count = 0, delay = 100, asyn = true)
    private void settingsControlMethod() {
        //selectType 0=单击 1=长按 5=双击
        //selectLeft 1=音量+  2=音量-  3=功能键
        byte[] sendData = HexUtil.decodeHex(String.format("FFFA0772%s%s%s", HexUtil.int2HexStr(selectType, 1), HexUtil.int2HexStr(selectLeft, 1), originSelectValue).toCharArray());
        // sendData is "FFFA0772", then selectType and selectLeft each through int2HexStr(..., 1),
        // then the control code.
        Log.e("设置控制方式", "sendData: " + ByteUtils.toHexString(sendData));
        // The service and characteristic are built from the same 16-bit short forms the caller's
        // queries use.
        UUID serviceUuid = UUID.fromString(UuidUtils.uuid16To128("4714"));
        UUID characteristicUuid = UUID.fromString(UuidUtils.uuid16To128("4B1A"));
        // The write goes to the app-wide MyApplication.device, and nothing in this page checks
        // that it is connected.
        bleManager.writeDataByBleAsync(MyApplication.device, serviceUuid, characteristicUuid, sendData, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice device, UUID serviceUUID, UUID characterUUID, boolean isSuccess, byte[] data) {
                // The page only closes after this callback reports success. With no callback, or a
                // failed write, it stays open.
                Log.e("设置控制方式发送成功", "onBleResult: " + HexUtil.encodeHexStr(data));
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isSuccess) {
                            toast(getResources().getString(R.string.operation_fail));
                            return;
                        }
                        // The result carries selectType under click_num and selectLeft under
                        // click_type, the same keys the caller reads, so the caller's
                        // refreshFuncUI updates the row that opened this page.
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
            public void onResponse(byte[] response) {

            }

            @Override
            public void onNotifyResponse(byte[] data) {

            }
        });
    }
}
