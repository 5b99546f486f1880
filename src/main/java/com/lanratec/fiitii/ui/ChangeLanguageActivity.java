/*
 * Lets the user pick the app language among follow-system, English and Chinese, and applies it on
 * save. Clicks on the three rows only update mLanguageType and which check mark is visible. The
 * save button runs changeLanguage, which sets the locale, posts a SwitchLanguageEvent and stores
 * the type when the choice differs from the current language. Unless the screen was opened from
 * sign-in or registration, it then either sends a language command over BLE to the connected
 * device and restarts the main screen from the write callback, or restarts the main screen at once
 * when no device is connected.
 */
package com.lanratec.fiitii.ui;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.utils.ByteUtils;
import cn.com.heaton.blelibrary.ble.utils.UuidUtils;
import cn.com.superLei.aoparms.annotation.Retry;

import com.lanratec.fiitii.R;
import com.lanratec.fiitii.application.MyApplication;
import com.lanratec.fiitii.callback.OnWriteDataCallback;
import com.lanratec.fiitii.core.BaseActivity;
import com.lanratec.fiitii.databinding.ActivityChangeLanguageBinding;
import com.lanratec.fiitii.entity.event.SwitchLanguageEvent;
import com.lanratec.fiitii.utils.AppUtil;
import com.lanratec.fiitii.utils.BleManager;
import com.lanratec.fiitii.utils.HexUtil;
import com.lanratec.fiitii.utils.local.LanguageUtil;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class ChangeLanguageActivity extends BaseActivity<ActivityChangeLanguageBinding> implements View.OnClickListener {
    public static final String FROM_ENTRY_KEY = "from_entry";
    public static final String FROM_ENTRY_VAL_REGISTER = "from_entry_val_register";
    public static final String FROM_ENTRY_VAL_SIGN = "from_entry_val_sign";

    private int mLanguageType = 0;//0:跟随系统，1：英语，2：中文
    /**
     * Read from the intent extra in init. It is null when the extra is absent, which
     * changeLanguage treats like any entry other than sign-in or registration.
     */
    private String mFromEntry;
    private Context mContext;

    private Ble<BleDevice> ble = Ble.getInstance();
    private BleManager bleManager = BleManager.getInstance();

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.imv_back:
                finish();
                break;

            // Only the selection is recorded here. Nothing is stored or applied until the save
            // button is pressed.
            case R.id.rl_follow_system:
                mLanguageType = 0;
                getBinding().imvZhCn.setVisibility(View.GONE);
                getBinding().imvFollowSystem.setVisibility(View.VISIBLE);
                getBinding().imvEnUs.setVisibility(View.GONE);
                break;
            case R.id.rl_zh_cn:
                mLanguageType = 2;
                getBinding().imvZhCn.setVisibility(View.VISIBLE);
                getBinding().imvFollowSystem.setVisibility(View.GONE);
                getBinding().imvEnUs.setVisibility(View.GONE);
                break;
            case R.id.rl_en_us:
                mLanguageType = 1;
                getBinding().imvZhCn.setVisibility(View.GONE);
                getBinding().imvFollowSystem.setVisibility(View.GONE);
                getBinding().imvEnUs.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_save:
                changeLanguage();
                break;
        }

    }


    @SuppressLint("CheckResult")
    private void changeLanguage() {
        // Only a differing language triggers the locale change, the event and a restart. Otherwise
        // the type is still stored and the screen simply closes.
        if (!LanguageUtil.isSameLanguage(mLanguageType, mContext)) {
            LanguageUtil.setLocale(mLanguageType, mContext);
            final String targetLanguage = LanguageUtil.getLanguageByType(mLanguageType);
            EventBus.getDefault().post(new SwitchLanguageEvent(targetLanguage));
            LanguageUtil.putLanguageType(mLanguageType);

            // For these two entries the locale and event are already applied, but the screen stays
            // open with no restart and no device command.
            if (FROM_ENTRY_VAL_SIGN.equals(mFromEntry) || FROM_ENTRY_VAL_REGISTER.equals(mFromEntry)) {
                // opened from sign-in or registration: nothing more to do
            } else {
                if (MyApplication.device != null && AppUtil.isConnectedDevice(MyApplication.device)) {
                    // The device gets two modes only. Chinese (2) maps to 0, while English (1) and
                    // follow-system (0) both map to 1, so choosing follow-system sends the same
                    // command as English.
                    settingLanMode(mLanguageType == 2 ? 0 : 1);
                } else {
                    // With no connected device there is no write result to wait for, so the
                    // restart happens immediately.
                    LanguageUtil.toRestartMainActvity(mContext);
                }
            }
        } else {//not need change language
            LanguageUtil.putLanguageType(mLanguageType);
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_language;
    }

    @Override
    protected RBasePresenter getPresenter() {
        // This screen has no presenter, so BaseActivity receives null.
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;
        // mContext keeps the activity so the anonymous BLE callback and the LanguageUtil calls can
        // use it.
        mFromEntry = getIntent().getStringExtra(FROM_ENTRY_KEY);
        initViews();
    }

    protected void initViews() {
        getBinding().imvBack.setOnClickListener(this);
        getBinding().rlFollowSystem.setOnClickListener(this);
        getBinding().rlZhCn.setOnClickListener(this);
        getBinding().rlEnUs.setOnClickListener(this);
        getBinding().tvSave.setOnClickListener(this);
        // The stored type decides the initial check mark and also seeds mLanguageType through
        // refreshLanguageUI.
        final int currLanguageType = LanguageUtil.getLanguageType(this);
        refreshLanguageUI(currLanguageType);//刷新语言
    }

    /**
     * A stored value outside 0 to 2 falls through to the Chinese case, which also sets
     * mLanguageType to 2.
     */
    private void refreshLanguageUI(int currLanguageType) {
        switch (currLanguageType) {
            case 0://跟随系统
                mLanguageType = 0;
                getBinding().imvZhCn.setVisibility(View.GONE);
                getBinding().imvFollowSystem.setVisibility(View.VISIBLE);
                getBinding().imvEnUs.setVisibility(View.GONE);
                break;
            case 1://英语
                mLanguageType = 1;
                getBinding().imvZhCn.setVisibility(View.GONE);
                getBinding().imvFollowSystem.setVisibility(View.GONE);
                getBinding().imvEnUs.setVisibility(View.VISIBLE);
                break;
            case 2://中文
            default://default设为中文吧
                mLanguageType = 2;
                getBinding().imvZhCn.setVisibility(View.VISIBLE);
                getBinding().imvFollowSystem.setVisibility(View.GONE);
                getBinding().imvEnUs.setVisibility(View.GONE);
                break;
        }
    }


    @SuppressLint("CheckResult")
    @Retry(count = 0, delay = 100L, asyn = true)
    private void settingLanMode(int lanMode) {
        // lanMode is turned into hex text by int2HexStr with a width argument of 1 and appended to
        // the fixed prefix. The whole string is then decoded to bytes below.
        final String cmd = String.format("FFFA0586%s", HexUtil.int2HexStr(lanMode, 1));//00:chinese 01: english
        // UuidUtils widens the 16-bit ids into full 128-bit UUID strings before parsing.
        final UUID serviceUuid = UUID.fromString(UuidUtils.uuid16To128("4714"));
        final UUID writeUuid = UUID.fromString(UuidUtils.uuid16To128("4b1a"));
        byte[] sendData = HexUtil.decodeHex(cmd.toCharArray());
        Log.e("切换语言", "sendData: " + ByteUtils.toHexString(sendData));

        // The write is asynchronous, so this method returns before any result. The restart runs in
        // onBleResult whatever the status value.
        bleManager.writeDataByBleAsync(MyApplication.device, serviceUuid, writeUuid, sendData, new OnWriteDataCallback() {
            @Override
            public void onBleResult(BluetoothDevice device, UUID serviceUUID, UUID characteristicUUID, boolean status, byte[] response) {
                Log.e("切换语言发送成功", "onBleResult: " + HexUtil.encodeHexStr(response));
                LanguageUtil.toRestartMainActvity(mContext);//重启主界面，加载资源
            }

            @Override
            public void onResponse(byte[] response) {

            }

            @Override
            public void onNotifyResponse(byte[] response) {

            }
        });
    }


}
