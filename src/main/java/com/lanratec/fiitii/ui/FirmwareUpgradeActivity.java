/*
 * Runs a firmware-over-the-air upgrade screen for a paired Bluetooth device. It reads the package
 * URL and the version text from the launching intent, downloads a zip when the user taps download,
 * unzips it and picks out the firmware files, then hands them to one of two upgrade engines. With
 * the single-file flag set, as init sets it, a .ufw file goes to the OtaPresenter, whose IOtaView
 * callbacks drive the progress and result popups. Otherwise separate left and right images go
 * through the Airoha SDK FOTA control, whose status listener moves the flow through data transfer,
 * reboot and commit. File paths, the size total, the FOTA info, the running flag and the popup
 * views are written on worker or callback threads and read on the UI thread, with runOnUiThread
 * and a main-thread Handler carrying each hand-off.
 */
package com.lanratec.fiitii.ui;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.airoha.liblinker.constant.UuidTable;
import com.airoha.liblogger.AirohaLogger;
import com.airoha.sdk.AirohaConnector;
import com.airoha.sdk.AirohaSDK;
import com.airoha.sdk.api.control.AirohaDeviceControl;
import com.airoha.sdk.api.control.AirohaDeviceListener;
import com.airoha.sdk.api.device.AirohaDevice;
import com.airoha.sdk.api.message.AirohaBaseMsg;
import com.airoha.sdk.api.message.AirohaBatteryInfo;
import com.airoha.sdk.api.ota.AirohaFOTAControl;
import com.airoha.sdk.api.ota.FotaInfo;
import com.airoha.sdk.api.ota.FotaSettings;
import com.airoha.sdk.api.utils.AirohaStatusCode;
import com.airoha.sdk.api.utils.ConnectionProtocol;
import com.airoha.sdk.api.utils.ConnectionUUID;
import com.airoha.sdk.api.utils.FotaStatus;
import com.github.angads25.filepicker.view.FilePickerDialog;
import com.jieli.jl_bt_ota.util.PreferencesHelper;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.lanratec.fiitii.R;
import com.lanratec.fiitii.application.MyApplication;
import com.lanratec.fiitii.callback.BleEventCallback;
import com.lanratec.fiitii.core.BaseActivity;
import com.lanratec.fiitii.databinding.ActivityFirmwareUpgradeBinding;
import com.lanratec.fiitii.entity.event.HomeEvent;
import com.lanratec.fiitii.entity.event.MainDeviceEvent;
import com.lanratec.fiitii.utils.AudioPlayer;
import com.lanratec.fiitii.utils.BleManager;
import com.lanratec.fiitii.utils.FileUtils;
import com.lanratec.fiitii.utils.IOtaContract;
import com.lanratec.fiitii.utils.OtaPresenter;
import com.lanratec.fiitii.utils.ResUtils;
import com.lanratec.fiitii.widget.PopupDialog;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

import java.io.File;
import java.util.List;
import java.util.UUID;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

import org.greenrobot.eventbus.EventBus;

public class FirmwareUpgradeActivity extends BaseActivity<ActivityFirmwareUpgradeBinding> implements View.OnClickListener, AirohaConnector.AirohaConnectionListener , IOtaContract.IOtaView {

    private static final int REQUEST_CHOOSE_Left_FW_BIN = 11;
    private static final int REQUEST_CHOOSE_Right_FW_BIN = 12;

    private static final int REQUEST_CHOOSE_Left_ROFS_IMG = 21;

    /**
     * SPP service UUID string. The SDK connection in connectDevice uses it, and getCurrentUUID
     * parses it into a UUID on each call.
     */
    private static String CURRENT_UUID = UuidTable.AIROHA_SPP_UUID.toString();

    private String TAG = FirmwareMainActivity.class.getSimpleName(), LOG_TAG = "[FOTA]";
    AirohaLogger gLogger =  AirohaLogger.getInstance();

    private FilePickerDialog mLeftFwFilePickerDialog;
    private FilePickerDialog mRightFwFilePickerDialog;
    private Context mContext;

    TelephonyManager mTelephonyManager;

    /** Notification */
    final String channelID = "Airoha";
    final int notifyID = 56 ;

    /**
     * Minimum battery level handed to the SDK both when data transfer starts and when the new
     * firmware is applied; each of those paths resets it to 70 just before use.
     */
    private int mBatteryThreshold = 70;

    /**
     * Set true once SDK data transfer has been started or a commit is issued, and cleared by the
     * success, cancel, low-battery and fallback statuses. It gates the reboot-to-commit step, the
     * DFU request on a connector CONNECTED report, listener removal in onPause and the phone-state
     * check.
     */
    private boolean mIsFotaRunning = false;

    /**
     * FOTA mode selector read by checkPhoneState: position 0 is the one that triggers the in-call
     * warning, and position 2 is forced during a call.
     */
    private Spinner mSpinnerFotaMode;


    private TextView progressTv;
    private ZzHorizontalProgressBar progressBar;
    private Button mCancelBtn;
    private Button mOkBtn;
    /**
     * Target directory for the FileDownloader route on API levels below 30, resolved when the
     * field is initialised.
     */
    private String saveZipFilePath = FileUtils.getOTABinDir(mContext);
    /**
     * Directory used by the FileDownloader route on API 30 and up and as the DownloadManager
     * target folder. init points it at the single-file OTA directory, and downloadTask deletes and
     * recreates it before each download.
     */
    private String evlZipFilePath;
    /**
     * Absolute paths of the left and right images, picked from the unzipped package by their _L_
     * and _R_ markers. Both must be non-null before the SDK DFU is started.
     */
    private String mLeftSelectedFotaBinFileName;

    private String mRightSelectedFotaBinFileName;

    private String mSelectedRofsImgFileName;
    /**
     * Name of the downloaded zip. downloadTask sets it to a fixed name per mode, and the
     * FileDownloader route replaces it with the name the task reports once the block completes.
     */
    private String fileName;
    /**
     * Handler created while the activity object is built, so it posts to the main thread. Its
     * callback returns false and consumes nothing, so the handler only carries the presenter's
     * result callbacks onto the UI thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });


    /**
     * popupDialog shows upgrade progress and is dismissed by every success, cancel and error
     * callback; comPopupDialog is the completion prompt with OK and cancel buttons.
     */
    private PopupDialog popupDialog,comPopupDialog;

    /**
     * Sum, in bytes, of the sizes of the firmware files picked from the package, shown in the size
     * label. It is reset to zero on each download tap and grows once per matching file.
     */
    private int totalFileSize = 0;
    private View mView;

    /**
     * Result of requestDFUInfo. RequestDfuThread writes it before posting to the UI thread, and
     * the transfer thread started from that post reads its flash size, so the write is always
     * visible there.
     */
    private FotaInfo mFotaInfo;



    /**
     * Presenter for the single-file OTA path. init creates it and setPresenter may replace it;
     * onStart starts it, and onDestroy cancels any running OTA before destroying it.
     */
    private IOtaContract.IOtaPresenter otaHelper = null;
    private BleEventCallback bleEventCallback;


    /**
     * Order matters: FileDownloader is set up and the mode flags are raised before any click can
     * start a download, and the presenter must exist before onStart calls start on it. The BLE
     * callback is kept in a field so onDestroy can unregister the same instance.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;
        initViews();

        FileDownloader.setup(mContext);
        // This flag makes both download routes take the single .ufw path. The BLE manager's isOTA
        // flag stays raised until onDestroy lowers it.
        isSTOTA = true;
        isOTAConnect = true;
        bleManager.isOTA = true;
        evlZipFilePath = FileUtils.getSTMoreOTABinDir(mContext);
        otaHelper = new OtaPresenter(this, mContext);
        // Reacts only to devices whose lowercased name contains a fixed substring. CONNECTED
        // closes the progress popup, reports success, stores the device globally and posts
        // addDeviceSuccess. DISCONNECTED pauses audio playback and broadcasts a disconnect.
        bleManager.registerBleEventCallback(bleEventCallback = new BleEventCallback() {
            @Override
            public void onBleConnection(BluetoothDevice device, int connectionState) {
                super.onBleConnection(device, connectionState);
                // Lowercasing makes the substring checks below ignore the letter case the device
                // reports.
                String name = device.getName().toLowerCase();
                switch (connectionState) {
                    case BluetoothGatt.STATE_CONNECTING:
                        break;

                    case BluetoothGatt.STATE_CONNECTED:
                        if (name.contains("mifo s")){
                            if (popupDialog != null) popupDialog.dismiss();
                            toast(getResources().getString(R.string.upgrade_success));
                            MyApplication.device = device;
                            MyApplication.mReconnectDevAddr =device.getAddress();
                            // Looks up a fresh BluetoothDevice by address on the default adapter,
                            // stored alongside the callback's own device object.
                            MyApplication.stOTADevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(device.getAddress());
                            EventBus.getDefault().post(new HomeEvent().withType("addDeviceSuccess"));
                        }

                        break;

                    case BluetoothGatt.STATE_DISCONNECTED:
                        if (name.contains("mifo s")) {
                            //断开连接
                            Log.e(TAG, "onConnectionChanged: 蓝牙已断开");
                            AudioPlayer.get().pausePlayer();

                            // The same disconnect type goes out as two event classes, so
                            // subscribers of either class see it.
                            EventBus.getDefault().post(new HomeEvent().withType("blueDisconnect"));
                            EventBus.getDefault().post(new MainDeviceEvent().withType("blueDisconnect"));
                        }
                        break;
                    case BluetoothGatt.STATE_DISCONNECTING:
                        break;
                }
            }

        });

    }


    /**
     * Registers this activity with the SDK connector first, so onStatusChanged receives the
     * result. It then connects over SPP, using CURRENT_UUID, to the first bonded device whose name
     * contains a fixed substring. That match is case-sensitive, unlike the lowercased check in the
     * BLE callback. The loop breaks after the first match, and no connect call is made if no
     * bonded device matches.
     */
    private void connectDevice() {
        showLoading();
        AirohaDevice airohaDevice;
        AirohaConnector connector = AirohaSDK.getInst().getAirohaDeviceConnector();
        connector.registerConnectionListener(this);
        airohaDevice = new AirohaDevice();

        for (BluetoothDevice device : BluetoothAdapter.getDefaultAdapter().getBondedDevices()) {
            if (!device.getName().contains("mifo S")) continue;
            airohaDevice.setDeviceMAC(device.getAddress());
            MyApplication.mTargetAddr = device.getAddress();
            gTargetAddr = device.getAddress();
            gTargetName = device.getName();
            airohaDevice.setDeviceName(device.getName());

            airohaDevice.setTargetAddr(device.getAddress());
            airohaDevice.setDeviceName(device.getName());

            airohaDevice.setPreferredProtocol(ConnectionProtocol.PROTOCOL_SPP);

            connector.connect(airohaDevice, new ConnectionUUID(getCurrentUUID()));

            MyApplication.MSOTADevice = airohaDevice;
            break;
        }
    }

    public static UUID getCurrentUUID() {
        return UUID.fromString(CURRENT_UUID);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_firmware_upgrade;
    }

    /**
     * The base class gets no MVP presenter; the OTA presenter is held separately in otaHelper.
     */
    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    public boolean isViewShow() {
        return true;
    }

    /**
     * Wires the four clickable views and fills the labels from the firmwareVersion,
     * firmwareFileUrl and firmwareUpdateContent intent extras. Version and size first show the
     * unknown text, and the version is replaced only when its extra is present.
     */
    protected void initViews() {
        getBinding().tvDownload.setOnClickListener(this);
        getBinding().imvBack.setOnClickListener(this);
        getBinding().btnLeftSelect.setOnClickListener(this);
        getBinding().btnRightSelect.setOnClickListener(this);
        Intent intent = getIntent();
        String mVersionNum = intent.getStringExtra("firmwareVersion");
        // A missing extra leaves downloadUrl null, which onClick rejects with the failure toast.
        downloadUrl = intent.getStringExtra("firmwareFileUrl");
        String mUpdateContent = intent.getStringExtra("firmwareUpdateContent");
        getBinding().tvSize.setText(getResources().getString(R.string.size)+":"+getResources().getString(R.string.unknown));
        getBinding().tvVersionNum.setText(getResources().getString(R.string.version) + ":" + getResources().getString(R.string.unknown));
        if (mVersionNum != null) {
            getBinding().tvVersionNum.setText(getResources().getString(R.string.version) + ":" + mVersionNum);
        }
        if (mUpdateContent != null) {
            getBinding().tvUpdateContent.setText(mUpdateContent);
        }

        // Shows the disconnected-style device image unless the global device's name contains
        // either of two substrings. MyApplication.device must already be set when this screen
        // opens.
        if (!MyApplication.device.getName().contains("HiFiAir") && !MyApplication.device.getName().contains("AirPro2")){
            getBinding().imvDevice.setBackground(ResUtils.getDrawable (R.drawable.ic_hifidots_disconnect));
        }

    }


    @Override
    public void onStart() {
        super.onStart();
        otaHelper.start();
    }

    /**
     * Back finishes the screen. Download is refused with a toast when the OTA flag is down or no
     * URL was passed. Otherwise the size total is cleared, so sizes from an earlier attempt are
     * not added again, and the download route is chosen by API level.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imv_back) {
            finish();
        } else if (id == R.id.tv_download) {
            if (!isOTAConnect){
                toast(getResources().getString(R.string.ota_faild_try_again));
                return;
            }
            if (downloadUrl == null || downloadUrl.isEmpty()){
                toast(getResources().getString(R.string.ota_faild_try_again));
                return;
            }

            totalFileSize = 0;
            // API 28 and up uses DownloadManager. A false return, meaning a URL not starting with
            // http or a setup exception, stops the spinner and shows the failure toast. Older
            // releases use FileDownloader.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                try {
                    if (!downloadTask(downloadUrl)) {
                        stopLoading();
                        toast(getResources().getString(R.string.ota_faild_try_again));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                startDownload();
            }

        }
    }


    /**
     * Builds and shows a one-button alert through runOnUiThread, so it can be called from any
     * thread. The OK button only closes the dialog, and the dialog is kept in mAlertDialog.
     */
    protected void showAlertDialog(final Context context, final String title, final String msg) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(title);
                builder.setMessage(msg);
                builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                mAlertDialog = builder.create();
                mAlertDialog.show();
            }
        });
    }

    /** 查询更新文件 */
    private void requestDFU() {
        // Disable btn
        getBinding().btnLeftSelect.setEnabled(false);
        getBinding().btnRightSelect.setEnabled(false);
        getBinding().tvDownload.setEnabled(false);
        // After the controls are locked, battery info is requested when the SDK has a device
        // control, and the DFU request goes ahead either way. RequestDfuThread continues the flow
        // and decides whether to start the transfer or unlock the download button again.
        AirohaDeviceControl airohaDeviceControl = AirohaSDK.getInst().getAirohaDeviceControl();
        if(airohaDeviceControl != null){
            airohaDeviceControl.getBatteryInfo(new BatteryInfoListener());
        }

        new RequestDfuThread().start();
    }

    /**
     * Moves each battery reply onto the UI thread. On a success status with a non-null message it
     * reads the content as AirohaBatteryInfo, and any exception, such as a failed cast, goes to
     * the SDK logger. Change notifications are ignored.
     */
    class BatteryInfoListener implements AirohaDeviceListener {
        @Override
        public void onRead(AirohaStatusCode airohaStatusCode, AirohaBaseMsg baseMsg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if(airohaStatusCode == AirohaStatusCode.STATUS_SUCCESS){
                            if(baseMsg != null){
                                AirohaBatteryInfo info = (AirohaBatteryInfo) baseMsg.getMsgContent();

                            }
                        }
                    } catch(Exception e) {
                        gLogger.e(e);
                    }
                }
            });
        }

        @Override
        public void onChanged(AirohaStatusCode airohaStatusCode, AirohaBaseMsg baseMsg) {
        }
    }

    /**
     * Requests dual-target DFU info on this worker thread, then on the UI thread starts the
     * transfer only when both left and right paths are known. Otherwise it raises the OTA flag and
     * re-enables download, so another tap can retry.
     */
    class RequestDfuThread extends Thread {
        @Override
        public void run() {
            AirohaFOTAControl control = AirohaSDK.getInst().getAirohaFotaControl();
            mFotaInfo = control.requestDFUInfo(FotaSettings.FotaTargetEnum.Dual);


            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(mLeftSelectedFotaBinFileName != null && mRightSelectedFotaBinFileName != null){
                        mifoS_startDFU();
                    }else {
                        isOTAConnect = true;
                        getBinding().tvDownload.setEnabled(true);
                    }
                }
            });
        }
    }

    /**
     * Presenter callback that only tells the user the device requires this upgrade.
     */
    @Override
    public void onMandatoryUpgrade(){
        toast(getResources().getString(R.string.device_must_mandatory_upgrade));
    }


    /**
     * Presenter callback for the start of the single-file OTA. It replaces the loading spinner
     * with the progress popup, whose views the progress callbacks then update.
     */
    @Override
    public void onOTAStart() {
        stopLoading();
        showProgressView();
    }

    /**
     *重连设备
     * @param address  设备address

     */
    @Override
    public void onOTAReconnect(String address) {
        // Reconnection is handed to the presenter only when the shared preference
        // use_custom_reconnect_way is true, and it defaults to false. Otherwise, or with no
        // context, nothing happens here.
        if (mContext != null) {
            boolean flag = PreferencesHelper.getSharedPreferences(mContext).getBoolean("use_custom_reconnect_way", false);
            if (flag) {
                otaHelper.reconnectDev(address);
            }
        }
    }

    /**
     * 更新进度
     * @param type  0:检测文件  1: 更新中
     * @param progress  进度值
     */
    @Override
    public void onOTAProgress(int type, float progress) {
        // Example: type 0 with progress 42.7 shows the check-file text followed by ": 42%" and
        // sets the bar to 42. Any type other than 0 uses the upgrading text. The float is
        // truncated, not rounded, and the popup views must already exist from onOTAStart.
        String tip = getString(type == 0 ? R.string.ota_check_file : R.string.upgrading);
        progressTv.setText(String.format("%s: %d%%",tip, (int) progress));
        progressBar.setProgress((int) progress);
    }

    /**
     * 升级完成提示
     */
    @Override
    public void onOTAStop() {
        // Posted through the main-thread handler, so the presenter may call it from any thread. It
        // shows the success toast, closes the progress popup, opens the completion prompt and
        // broadcasts a disconnect to both event classes.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                toast(getResources().getString(R.string.upgrade_success));
                popupDialog.dismiss();
                showComplectProgressView();
                //断开连接
                EventBus.getDefault().post(new HomeEvent().withType("blueDisconnect"));
                EventBus.getDefault().post(new MainDeviceEvent().withType("blueDisconnect"));
            }
        });

    }

    /**
     * Posted to the main thread like onOTAStop. It reports failure and closes the progress popup
     * without showing the completion prompt.
     */
    @Override
    public void onOTACancel() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                toast(getResources().getString(R.string.upgrade_failed));
                popupDialog.dismiss();
            }
        });

    }

    /**
     * 错误提示
     */
    @Override
    public void onOTAError(int code, String message){
        // Error code 16385 takes the same path as onOTAStop: success toast, completion prompt and
        // both disconnect events. Every other code only reports failure. The progress popup is
        // dismissed first in both cases.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                popupDialog.dismiss();
                if (code == 16385){
                    toast(getResources().getString(R.string.upgrade_success));
                    showComplectProgressView();
                    //断开连接
                    EventBus.getDefault().post(new HomeEvent().withType("blueDisconnect"));
                    EventBus.getDefault().post(new MainDeviceEvent().withType("blueDisconnect"));
                }else {
                    toast(getResources().getString(R.string.upgrade_failed));
                }
            }
        });
    }

    /**
     * P类设置方法
     * @param presenter IOtaPresenter
     */
    @Override
    public void setPresenter(IOtaContract.IOtaPresenter presenter) {
        // Lets the presenter register itself. Whatever instance is set here is the one that
        // onStart, onDestroy and the download routes use.
        otaHelper = presenter;
    }


    /**
     * Gate checked by the download click. init and the missing-files branch of RequestDfuThread
     * set it true.
     */
    private boolean isOTAConnect;
    /**
     * Shared BLE manager. Its isOTA flag is raised in init and lowered in onDestroy, and the BLE
     * callback is registered on it for this screen's lifetime.
     */
    private BleManager bleManager = BleManager.getInstance();

    /**
     * Chooses between the single .ufw path and the left/right image path. It defaults to false,
     * but init sets it true before any download can start.
     */
    private boolean isSTOTA = false;

    /** Start DFU */
    private void mifoS_startDFU() {
        // Locks the download button, swaps the spinner for the progress popup and hands off to the
        // transfer thread. The SDK status listener then drives everything that follows.
        gLogger.d(TAG, "disable mBtn_Start");
        getBinding().tvDownload.setEnabled(false);
        stopLoading();
        showProgressView();
        startConnectThread(gTargetAddr);
    }

    private AlertDialog mAlertDialog = null;

    private Intent mServiceIntent = null;

    /**
     * On a new thread, builds Typical, Dual settings from the two image paths and starts SDK data
     * transfer. Only after that does it mark FOTA running and register the status listener. Either
     * flash size yields identical settings. Any exception, including a null mFotaInfo, is shown as
     * a toast on the UI thread, and the download button is disabled 3 s later.
     */
    private void startConnectThread(final String targetAddr) {
        Thread thd = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    mBatteryThreshold = Integer.valueOf("70");
                    AirohaFOTAControl control = AirohaSDK.getInst().getAirohaFotaControl();
                    FotaSettings settings;
                    if(mFotaInfo.getFlashSize() == FotaInfo.FlashSizeEnum.FLASH_2M){
                        settings = new FotaSettings(FotaSettings.FotaTypeEnum.Typical, FotaSettings.FotaTargetEnum.Dual, mLeftSelectedFotaBinFileName, mRightSelectedFotaBinFileName);
                    }else{
                        settings = new FotaSettings(FotaSettings.FotaTypeEnum.Typical, FotaSettings.FotaTargetEnum.Dual, mLeftSelectedFotaBinFileName, mRightSelectedFotaBinFileName);
                    }

                    // Transfer runs in the foreground with the battery floor set just above.
                    settings.setBackgroundFOTA(false);
                    settings.setBatteryLevelThrd(mBatteryThreshold);

                    control.startDataTransfer(settings, null);
                    mIsFotaRunning = true;

                    /* Set all listeners for FOTA process */
                    addAllListener();
                } catch (Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            toast(e.getMessage());
                            delayedEnableAllBtn(false);
                        }
                    });
                }
            }
        });
        thd.start();
    }

    /**
     * Unregisters the single status listener, skipping the call when the SDK returns no FOTA
     * control.
     */
    void removeAllListener() {
        if(AirohaSDK.getInst().getAirohaFotaControl() != null){
            gLogger.d(TAG, "removeAllListener");
            AirohaSDK.getInst().getAirohaFotaControl().unregisterOTAStatusListener(mStatusListener);
        }
    }

    /**
     * Registers the same listener instance that removeAllListener unregisters, again skipping a
     * missing FOTA control.
     */
    void addAllListener() {
        if(AirohaSDK.getInst().getAirohaFotaControl() != null){
            gLogger.d(TAG, "addAllListener");
            AirohaSDK.getInst().getAirohaFotaControl().registerOTAStatusListener(mStatusListener);
        }
    }


    /** Delay before enabling button after 3s for start button. */
    private void delayedEnableAllBtn(final boolean isEnableStartBtn) {
        // Sets the download button's enabled state after 3000 ms on the main looper. Every call in
        // this class passes false, so each caller leaves the button disabled 3 s after its event.
        Handler handler = new Handler(mContext.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                gLogger.d(TAG, "delayedEnableAllBtn: isEnableStartBtn= "+isEnableStartBtn);
                getBinding().tvDownload.setEnabled(isEnableStartBtn);

            }
        }, 3000);
    }


    @Override
    public void onResume() {
        gLogger.d(TAG, "onResume");
        super.onResume();
    }

    @Override
    public void onPause() {
        // While FOTA is running the status listener is kept, so reboot and commit statuses still
        // arrive while the screen is paused. Otherwise the listener is dropped.
        gLogger.d(TAG, "onPause");
        super.onPause();
        if(!mIsFotaRunning){
            removeAllListener();
        }
    }

    @Override
    public void onDestroy() {
        // Lowers the BLE OTA flag and removes the BLE callback. Any presenter OTA still in
        // progress is cancelled before the presenter is destroyed.
        gLogger.d(TAG, "onDestroy");
        super.onDestroy();
        bleManager.isOTA = false;

        bleManager.unregisterBleEventCallback(bleEventCallback);
        if (MyApplication.device.getName().contains("HiFiAir") || MyApplication.device.getName().contains("AirPro2")){
            // Pending handler posts are cleared only when the device name contains either of two
            // substrings.
            mHandler.removeCallbacksAndMessages(null);
        }

        if (otaHelper.isOTA()) {
            otaHelper.cancelOTA();
        }
        otaHelper.destroy();

    }

    /** Commit DFU */
    private void commitDFU() {
        // Final SDK step, reached from STATUS_REBOOT through delayedCommit. It marks FOTA running,
        // locks download and asks the SDK to apply the transferred firmware with the 70 battery
        // floor. It must run on the UI thread because it touches the view binding.
        gLogger.d(TAG, "mBtn_Commit is clicked");
        mIsFotaRunning = true;
        getBinding().tvDownload.setEnabled(false);
        gLogger.d(TAG, "disable mBtn_Start");
        mBatteryThreshold = Integer.valueOf("70");
        AirohaSDK.getInst().getAirohaFotaControl().applyNewFirmware(mBatteryThreshold);
    }


    /** FOTA Listener and its cb method*/
    AirohaFOTAControl.AirohaFOTAStatusListener mStatusListener = new AirohaFOTAControl.AirohaFOTAStatusListener() {

        // Every status is handled on the UI thread. REBOOT during a run schedules the commit one
        // second later. SUCCEED reconnects over BLE and clears the running flag. USER_CANCELLED,
        // BATTERY_LOW and any unlisted status report failure. READY_TO_UPDATE_FILESYSTEM, STARTED
        // and AUTO_REBOOT change nothing.
        @Override
        public void onFotaStatusChanged(FotaStatus newStatus) {
            gLogger.d(TAG, "onFotaStatusChanged: "+newStatus.getName());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    switch (newStatus) {
                        case STATUS_READY_TO_UPDATE_FILESYSTEM: {
                            if (mIsFotaRunning == true) {

                            } else {
                                // No thing
                            }
                            break;
                        }

                        case STATUS_STARTED: {
                            break;
                        }

                        case STATUS_SUCCEED: {
                            // Reconnects the stored device over BLE. If its name matches, the BLE
                            // callback's CONNECTED branch then reports success and posts
                            // addDeviceSuccess.
                            bleManager.connectBleDevice(MyApplication.device);
                            mIsFotaRunning = false;
                            delayedEnableAllBtn(false);
                            break;
                        }

                        case USER_CANCELLED: {
                            popupDialog.dismiss();
                            toast(getResources().getString(R.string.upgrade_failed));
                            // Both branches end with the button disabled: immediately when nothing
                            // was running, or 3 s later after the running flag is cleared.
                            if (mIsFotaRunning == false) {
                                gLogger.d(TAG, "disable mBtn_Start");
                                getBinding().tvDownload.setEnabled(false);
                            } else {
                                mIsFotaRunning = false;
                                delayedEnableAllBtn(false);
                            }
                            break;
                        }

                        case STATUS_AUTO_REBOOT: {

                            break;
                        }
                        case STATUS_REBOOT: {
                            if(mIsFotaRunning) {
                                // A reboot while idle is ignored. During a run, commitDFU follows
                                // one second later on the UI thread.
                                delayedCommit(1000);
                            }
                            break;
                        }

                        case BATTERY_LOW: {
                            popupDialog.dismiss();
                            toast(getResources().getString(R.string.upgrade_failed));
                            if (mIsFotaRunning == false) {
                                gLogger.d(TAG, "disable mBtn_Start");
                                getBinding().tvDownload.setEnabled(false);
                            } else {
                                mIsFotaRunning = false;
                                delayedEnableAllBtn(false);
                            }
                            break;
                        }
                        default: {
                            if (mIsFotaRunning == false) {
                                gLogger.d(TAG, "disable mBtn_Start");
                                getBinding().tvDownload.setEnabled(false);
                            } else {
                                mIsFotaRunning = false;
                                delayedEnableAllBtn(false);
                                // For an unlisted status during a run, the popup dismissal and
                                // failure toast wait 100 ms. When nothing was running, the button
                                // is disabled but no toast appears.
                                Handler handler = new Handler(mContext.getMainLooper());
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        popupDialog.dismiss();
                                        toast(getResources().getString(R.string.upgrade_failed));
                                    }
                                }, 100);

                            }
                            break;
                        }
                    }
                }
            });
        }

        // perc is already an integer percentage: 37 shows the upgrading text with ": 37%" and sets
        // the bar to 37. It relies on the popup views created by showProgressView.
        @Override
        public void onFotaProgressChanged(int perc) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                        progressTv.setText(String.format("%s: %d%%",getResources().getString(R.string.upgrading), perc));
                        progressBar.setProgress(perc);
                }
            });

        }
    };


    /**
     * Sleeps timeMs on a new thread, then repeats requestDFU's battery query and DFU request
     * thread without locking any controls.
     */
    void delayedRequestDfu(final int timeMs) {
        new Thread( new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(timeMs);
                AirohaSDK.getInst().getAirohaDeviceControl().getBatteryInfo(new BatteryInfoListener());
                new RequestDfuThread().start();
            }
        }).start();
    }

    /**
     * Waits timeMs on a background thread, then runs commitDFU on the UI thread, which it needs
     * because commitDFU touches views.
     */
    void delayedCommit(final int timeMs) {
        new Thread( new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(timeMs);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        commitDFU();
                    }
                });
            }
        }).start();
    }

    /** 显示进度弹窗 */
    private void showProgressView() {
        // Creates a new popup on each call and rebinds progressTv and progressBar to it, so
        // progress updates always go to the latest popup. The right-select button is the anchor
        // view passed for display.
        popupDialog = new PopupDialog(mContext, R.layout.popup_fireware_tip);
        popupDialog.showAtLocation(getBinding().btnRightSelect, Gravity.CENTER);
        progressTv = (TextView) popupDialog.getView(R.id.tv_progress_title);
        progressBar = (ZzHorizontalProgressBar) popupDialog.getView(R.id.progress_bar_h);
    }

    /** 显示完成弹窗 */
    private void showComplectProgressView() {
        // Both buttons close the prompt and disable download; only OK also finishes the activity.
        comPopupDialog = new PopupDialog(mContext, R.layout.popup_fireware_success_tip);
        comPopupDialog.showAtLocation(getBinding().btnRightSelect, Gravity.CENTER);

        mCancelBtn = (Button) comPopupDialog.getView(R.id.btn_cancel);
        mOkBtn = (Button) comPopupDialog.getView(R.id.btn_ok);
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comPopupDialog.dismiss();
                getBinding().tvDownload.setEnabled(false);
            }
        });
        mOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comPopupDialog.dismiss();
                getBinding().tvDownload.setEnabled(false);
                finish();
            }
        });
    }

    /**
     * Holds the firmwareFileUrl extra. initViews overwrites the empty default, even with null when
     * the extra is missing.
     */
    private String downloadUrl = "";
    /**
     * Path of the .ufw file chosen in single-file mode and passed to otaHelper.startOTA.
     */
    private String STfirmwarePath;

    /**
     * FileDownloader route. The save directory depends on API level: evlZipFilePath from API 30,
     * saveZipFilePath below it. Once the file is written, blockComplete unzips it, picks the
     * firmware files and starts the matching upgrade path, the same steps as the DownloadManager
     * receiver.
     */
    private void startDownload() {
        String savePath;
        final boolean atLeastAndroidR;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            savePath = evlZipFilePath;
            atLeastAndroidR = true;
        } else {
            savePath = saveZipFilePath;
            atLeastAndroidR = false;
        }

        // setPath with true treats savePath as a directory, so the library picks the file name.
        // Progress callbacks are limited to 300 and speed is sampled at most every 400 ms.
        BaseDownloadTask task = FileDownloader.getImpl().create(downloadUrl)
                .setPath(savePath, true)
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setListener(new FileDownloadSampleListener() {

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        showLoading();

                        super.pending(task, soFarBytes, totalBytes);
                        File file;
                        // Removes a leftover file with the current fileName, which is the previous
                        // download's name, before the new file is written.
                        if (atLeastAndroidR) {
                            file = new File(FileUtils.getElvMoreOTABinDir(mContext) + File.separator + fileName);
                        } else {
                            file = new File(FileUtils.getOTABinDir(mContext) + File.separator + fileName);
                        }

                        if (file.exists()) {
                            FileUtils.deleteDir(file);
                        }
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Logging only. The percent is a 0 to 1 fraction, so 512 of 2048 bytes
                        // logs 0.25.
                        Log.e(TAG, "----->progress taskId:" + task.getId() + ",soFarBytes:" + soFarBytes + ",totalBytes:" + totalBytes + ",percent:" + soFarBytes * 1.0 / totalBytes + ",speed:" + task.getSpeed());
                        super.progress(task, soFarBytes, totalBytes);


                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {
                        Log.e(TAG, "----------->blockComplete taskId:" + task.getId() + ",filePath:" + task.getPath() + ",fileName:" + task.getFilename() + ",speed:" + task.getSpeed() + ",isReuse:" + task.reuse());
                        // blockComplete runs on the download thread after the file is fully
                        // written. Unzipping and listing therefore happen off the UI thread, and
                        // the upgrade start is posted back with runOnUiThread.
                        fileName = task.getFilename();

                        stopLoading();


                        String filePath = atLeastAndroidR ? FileUtils.getElvMoreOTABinDir(mContext) + fileName : FileUtils.getOTABinDir(mContext) + fileName;
                        File saveFile = new File(filePath);
                        if (saveFile.exists()) {
                            //解压方法
                            if (atLeastAndroidR) {
                                FileUtils.unZipFile(saveFile, FileUtils.getElvMoreOTABinDir(mContext));
                            } else {
                                FileUtils.unZipFile(saveFile, isSTOTA ? FileUtils.getSTOTABinDir(mContext) : FileUtils.getOTABinDir(mContext));
                            }
                        }

                        List<String> fileNames;
                        if (atLeastAndroidR) {
                            if (isSTOTA){
                                fileNames = FileUtils.getFilesAllName(FileUtils.getSTMoreOTABinDir(mContext));
                            }else {
                                fileNames = FileUtils.getFilesAllName(FileUtils.getElvMoreOTABinDir(mContext));
                            }

                        } else {
                            if (isSTOTA){
                                fileNames = FileUtils.getFilesAllName(FileUtils.getSTOTABinDir(mContext));
                            }else{
                                fileNames = FileUtils.getFilesAllName(FileUtils.getOTABinDir(mContext));
                            }

                        }
                        // In single-file mode every listed path containing .ufw is added to the
                        // total, and the later one in the list wins. For example, a.ufw of 1000
                        // bytes followed by b.ufw of 2000 leaves STfirmwarePath at b.ufw and adds
                        // 3000.
                        if (isSTOTA){
                            //左、右声道是发同一个bin
                            if (fileNames != null && fileNames.size() >= 1) {
                                for (int i = 0; i < fileNames.size(); i++) {
                                    String filePath2 = fileNames.get(i);
                                    if (filePath2.contains(".ufw")) {
                                        STfirmwarePath = filePath2;
                                        long fileSize = new File(filePath2).length();
                                        totalFileSize += fileSize;
                                    }

                                }
                            }
                        }else {
                            //左、右声道是发不同的bin
                            if (fileNames != null && fileNames.size() >= 2) {
                                // Dual mode needs at least two entries. A path is taken as left if
                                // it contains _L_, or else as right if it contains _R_, so a name
                                // with both counts only as left, and other files are ignored.
                                for (int i = 0; i < fileNames.size(); i++) {
                                    String filePath2 = fileNames.get(i);
                                    if (filePath2.contains("_L_")) {
                                        mLeftSelectedFotaBinFileName = filePath2;
                                        long fileSize = new File(filePath2).length();
                                        totalFileSize += fileSize;
                                    } else if (filePath2.contains("_R_")) {
                                        mRightSelectedFotaBinFileName = filePath2;
                                        long fileSize = new File(filePath2).length();
                                        totalFileSize += fileSize;
                                    }

                                }
                            }
                        }

                        super.blockComplete(task);

                        // If the needed paths were not found, no upgrade starts and this route
                        // shows no message, since the spinner was already stopped above.
                        if (isSTOTA){
                            if (STfirmwarePath != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        getBinding().tvSize.setText(getResources().getString(R.string.size)+":"+FileUtils.formatFileSize(totalFileSize));
                                        showLoading();
                                        otaHelper.startOTA(STfirmwarePath);
                                    }
                                });
                            }
                        }else {
                            if (mLeftSelectedFotaBinFileName != null && mRightSelectedFotaBinFileName != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        getBinding().tvSize.setText(getResources().getString(R.string.size)+":"+FileUtils.formatFileSize(totalFileSize));
                                        showLoading();
                                        requestDFU();
                                    }
                                });
                            }
                        }



                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        super.completed(task);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.paused(task, soFarBytes, totalBytes);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        Log.e(TAG, "--------->error taskId:" + task.getId() + ",e:" + e.getLocalizedMessage());
                        super.error(task, e);
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        super.warn(task);
                    }

                });
        task.start();


    }


    /**
     * Returns true once the request is queued and a completion receiver is registered; the upgrade
     * itself continues inside the receiver. It returns false for a URL not starting with http or
     * for any exception during setup. The zip name depends on the mode.
     */
    private boolean downloadTask(String downloadUrl) throws Exception {
        if(!downloadUrl.startsWith("http")) return false;
        if (isSTOTA){
            fileName = "update.zip";//ota更新固件的文件名
        }else {
            fileName = "ota.zip";//ota更新固件的文件名
        }

        try {
            showLoading();
            File folder = new File(evlZipFilePath);
            FileUtils.deleteDir(folder);// an earlier package's files go before this one is unzipped and listed
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File file = new File((folder.getAbsolutePath() + File.separator + fileName));

            DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
            // Allows both Wi-Fi and mobile data. The file is written as fileName inside the
            // freshly recreated folder.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            request.setDestinationUri(Uri.fromFile(file));
            // 下载过程中和下载完成后通知栏都显示通知
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // The id is -1 when no DownloadManager service is available; otherwise it identifies
            // this request in the completion broadcast.
            long downloadId = downloadManager == null ? -1 : downloadManager.enqueue(request);

            // The file is scanned and unzipped once DownloadManager reports the download finished.
            registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Broadcasts for other downloads are skipped by comparing ids. After its own
                    // id arrives the receiver unregisters itself, so it handles exactly one
                    // completion.
                    if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                        return;
                    }
                    unregisterReceiver(this);
                    Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
                    // Success requires a row for this id with STATUS_SUCCESSFUL. A failed or
                    // removed download stops the spinner and shows a toast instead.
                    boolean downloaded = cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
                    cursor.close();
                    if (!downloaded) {
                        stopLoading();
                        toast(getResources().getString(R.string.failed_to_get_upgrade_file));
                        return;
                    }
            // Unzipping and file selection wait for the scan-completion callback, after the media
            // scanner has processed the downloaded file.
            MediaScannerConnection.scanFile(FirmwareUpgradeActivity.this, new String[]{file.toString()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        Log.e("下载完成", path);
                        stopLoading();

                        // In single-file mode this is the same directory the zip was saved to, so
                        // the package is unpacked beside its own zip.
                        String filePath = isSTOTA? FileUtils.getSTMoreOTABinDir(mContext)+fileName : FileUtils.getElvMoreOTABinDir(mContext)+fileName;
                        File saveFile = new File(filePath);
                        if (saveFile.exists()) {
                            //解压方法
                            if (isSTOTA) {
                                FileUtils.unZipFile(saveFile, FileUtils.getSTMoreOTABinDir(mContext));
                            } else {
                                FileUtils.unZipFile(saveFile, FileUtils.getElvMoreOTABinDir(mContext));
                            }
                        }

                        List<String> fileNames;

                            if (isSTOTA){
                                fileNames = FileUtils.getFilesAllName(FileUtils.getSTMoreOTABinDir(mContext));
                            }else {
                                fileNames = FileUtils.getFilesAllName(FileUtils.getElvMoreOTABinDir(mContext));
                            }


                        if (isSTOTA){
                            //左、右声道是发同一个bin
                            if (fileNames != null && fileNames.size() >= 1) {
                                for (int i = 0; i < fileNames.size(); i++) {
                                    String filePath2 = fileNames.get(i);
                                    if (filePath2.contains(".ufw")) {
                                        STfirmwarePath = filePath2;
                                        long fileSize = new File(filePath2).length();
                                        totalFileSize += fileSize;
                                    }

                                }
                            }
                        }else {
                            //左、右声道是发不同的bin
                            if (fileNames != null && fileNames.size() >= 2) {
                                for (int i = 0; i < fileNames.size(); i++) {
                                    String filePath2 = fileNames.get(i);
                                    if (filePath2.contains("_L_")) {
                                        mLeftSelectedFotaBinFileName = filePath2;
                                        long fileSize = new File(filePath2).length();
                                        totalFileSize += fileSize;
                                    } else if (filePath2.contains("_R_")) {
                                        mRightSelectedFotaBinFileName = filePath2;
                                        long fileSize = new File(filePath2).length();
                                        totalFileSize += fileSize;
                                    }

                                }
                            }
                        }

                        // Unlike the FileDownloader route, this route warns when a single-file
                        // package contains no .ufw file.
                        if (isSTOTA && STfirmwarePath == null) {
                            toast(getResources().getString(R.string.firmware_package_invalid));
                        }
                        // Same hand-off as the FileDownloader route: show the size, put the
                        // spinner back, then start either the presenter OTA or the SDK DFU request
                        // on the UI thread.
                        if (isSTOTA){
                            if (STfirmwarePath != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        getBinding().tvSize.setText(getResources().getString(R.string.size)+":"+FileUtils.formatFileSize(totalFileSize));
                                        showLoading();
                                        otaHelper.startOTA(STfirmwarePath);
                                    }
                                });
                            }
                        }else {
                            if (mLeftSelectedFotaBinFileName != null && mRightSelectedFotaBinFileName != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        getBinding().tvSize.setText(getResources().getString(R.string.size)+":"+FileUtils.formatFileSize(totalFileSize));
                                        showLoading();
                                        requestDFU();
                                    }
                                });
                            }
                        }


                    }

                });
                }
            }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));


            return true;
        } catch (Exception e) {
            Log.e(">>>>>",e.toString());
            return false;
        }


    }

    /** When phone is in call, do not disable Active FOTA mode if already running. */
    private void checkPhoneState(Context mContext) {
        // Does nothing once FOTA is running. During a call it warns only if position 0 is
        // selected, then forces position 2 and locks the selector.
        if(mIsFotaRunning) return;
        AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        int mode = am.getMode();
        if (mode == AudioManager.MODE_IN_CALL) {
            if(mSpinnerFotaMode.getSelectedItemPosition() == 0){
                // disable active FOTA
                showAlertDialog(this,"Caution", "Active FOTA is disabled because phone is in call");
            }
            mSpinnerFotaMode.setSelection(2);
            mSpinnerFotaMode.setEnabled(false);
        }
    }


    /** AirohaConnectionListener */
    @Override
    public void onStatusChanged(int status) {
        // Connector callback. On CONNECTED it stops the spinner and begins the DFU request, but
        // only when no FOTA is running, so a CONNECTED report during an upgrade does not restart
        // the request.
        Log.i("i","状态改变"+status);
        if (status == AirohaConnector.CONNECTED) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(!mIsFotaRunning){
                        stopLoading();
                        requestDFU();
                    }
                }
            });
        }
    }

    /**
     * Connection changes and incoming data are not acted on here; onStatusChanged is the only
     * connector callback that drives the flow.
     */
    @Override
    public void onConnection(BluetoothDevice device, int connectionState) {
    }

    @Override
    public void onDataReceived(final AirohaBaseMsg airohaBaseMsg) {
        Log.i("airohaBaseMsg","接收数据改变");
    }

}
