/*
 * Shows a ten-band custom equalizer screen and keeps it in step with a Bluetooth LE device through
 * BleManager writes to HD_BLE_COMM_SERVICE. On start, if MyApplication.device is connected, it
 * queries the device, and processData loads the returned levels into ten seek bars and their text
 * labels. Releasing a seek bar encodes its level as one hex byte and writes a set frame carrying
 * that band's code. The reset button writes a reset frame and zeroes every bar and label once the
 * reply's status byte reads 00. progressValueCovertHexString and covertData are mirror tables for
 * levels -12 to 12, one used on the way out and one on the way in.
 */
package com.lanratec.fiitii.ui;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.utils.ByteUtils;
import cn.com.superLei.aoparms.annotation.Retry;

import com.lanratec.fiitii.R;
import com.lanratec.fiitii.application.MyApplication;
import com.lanratec.fiitii.callback.OnWriteDataCallback;
import com.lanratec.fiitii.core.BaseActivity;
import com.lanratec.fiitii.databinding.ActivityCustomEQBinding;
import com.lanratec.fiitii.utils.AppUtil;
import com.lanratec.fiitii.utils.BleManager;
import com.lanratec.fiitii.utils.HexUtil;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

import java.util.UUID;

/**
 * Each seek bar is tied to a fixed two-digit band code, 01 for mSeekBar30 up to 0a for
 * mSeekBar16k, which goes into the set frames; processData reads query replies in the same
 * 30-to-16k order.
 */
public class CustomEQActivity extends BaseActivity<ActivityCustomEQBinding> implements View.OnClickListener {

     private Ble<BleDevice> ble = Ble.getInstance();
     /**
      * Shared BleManager instance that performs every write on this screen, and the characteristic
      * reads that follow the query and reset writes.
      */
     private BleManager bleManager = BleManager.getInstance();

     @Override
     protected int getLayoutId() {
          return R.layout.activity_custom_e_q;
     }

     @Override
     protected RBasePresenter getPresenter() {
          return null;
     }

     @Override
     protected void init(Bundle savedInstanceState) {
          // The null check comes first so that isConnectedDevice is never handed a missing device;
          // when either test fails, no query is sent and the bars keep their layout values.
          if ((MyApplication.device != null) && (AppUtil.isConnectedDevice(MyApplication.device))) {
               queryCustomEQ();
          }
          // Listeners are attached after the query starts; its reply is applied later on the UI
          // thread through setProgress, which never calls onStopTrackingTouch, so loading the
          // device's values sends nothing back.
          initViews();
     }

     /**
      * Wires the back and reset buttons to onClick and gives each of the ten seek bars its own
      * listener; all ten follow one pattern and differ only in the label they update and the band
      * code they send.
      */
     private void initViews() {
          //初始化
          getBinding().btnBack.setOnClickListener(this);
          getBinding().btnReset.setOnClickListener(this);
          //Seekbar监听
          getBinding().mSeekBar30.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
               // Each listener keeps its own last progress. onProgressChanged fires for user drags
               // and also for the setProgress calls made by processData and the reset reply, so
               // this value follows the bar either way.
               int currentProgress = 0;

               @Override
               public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    currentProgress = progress;
               }

               @Override
               public void onStartTrackingTouch(SeekBar seekBar) {

               }

               @Override
               public void onStopTrackingTouch(SeekBar seekBar) {
                    // Nothing is sent while dragging; only the release writes, so one drag
                    // produces one BLE write. Example: releasing at 5 sends value 05 with band
                    // code 01; a level of -3, if the bar can reach it, would send 83.
                    String progressValueHex = progressValueCovertHexString(currentProgress);
                    String freqName = String.valueOf(currentProgress);
                    // The label shows the level number itself, not a frequency, despite the freq
                    // field name.
                    getBinding().freq30.setText(freqName);
                    // Band code 01 identifies this first bar in the frame built by setCustomEQ.
                    setCustomEQ("01",progressValueHex);
               }
          });

          getBinding().mSeekBar60.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
               int currentProgress = 0;

               @Override
               public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    currentProgress = progress;
               }

               @Override
               public void onStartTrackingTouch(SeekBar seekBar) {
               }

               @Override
               public void onStopTrackingTouch(SeekBar seekBar) {
                    String progressValueHex = progressValueCovertHexString(currentProgress);
                    String freqName = String.valueOf(currentProgress);
                    getBinding().freq60.setText(freqName);
                    // Same pattern as the first bar; band code 02 marks the second bar.
                    setCustomEQ("02",progressValueHex);
               }
          });

          getBinding().mSeekBar125.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
               int currentProgress = 0;

               @Override
               public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    currentProgress = progress;
               }

               @Override
               public void onStartTrackingTouch(SeekBar seekBar) {
               }

               @Override
               public void onStopTrackingTouch(SeekBar seekBar) {
                    String progressValueHex = progressValueCovertHexString(currentProgress);
                    String freqName = String.valueOf(currentProgress);
                    getBinding().freq125.setText(freqName);
                    setCustomEQ("03",progressValueHex);
               }
          });

          getBinding().mSeekBar250.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
               int currentProgress = 0;

               @Override
               public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    currentProgress = progress;
               }

               @Override
               public void onStartTrackingTouch(SeekBar seekBar) {
               }

               @Override
               public void onStopTrackingTouch(SeekBar seekBar) {
                    String progressValueHex = progressValueCovertHexString(currentProgress);
                    String freqName = String.valueOf(currentProgress);
                    getBinding().freq250.setText(freqName);
                    setCustomEQ("04",progressValueHex);
               }
          });

          getBinding().mSeekBar500.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
               int currentProgress = 0;

               @Override
               public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    currentProgress = progress;
               }

               @Override
               public void onStartTrackingTouch(SeekBar seekBar) {
               }

               @Override
               public void onStopTrackingTouch(SeekBar seekBar) {
                    String progressValueHex = progressValueCovertHexString(currentProgress);
                    String freqName = String.valueOf(currentProgress);
                    getBinding().freq500.setText(freqName);
                    // Band code 05 for the fifth bar; the codes rise by one per bar in layout
                    // order.
                    setCustomEQ("05",progressValueHex);
               }
          });

          getBinding().mSeekBar1k.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
               int currentProgress = 0;

               @Override
               public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    currentProgress = progress;
               }

               @Override
               public void onStartTrackingTouch(SeekBar seekBar) {
               }

               @Override
               public void onStopTrackingTouch(SeekBar seekBar) {
                    String progressValueHex = progressValueCovertHexString(currentProgress);
                    String freqName = String.valueOf(currentProgress);
                    getBinding().freq1k.setText(freqName);
                    setCustomEQ("06",progressValueHex);
               }
          });

          getBinding().mSeekBar2k.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
               int currentProgress = 0;

               @Override
               public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    currentProgress = progress;
               }

               @Override
               public void onStartTrackingTouch(SeekBar seekBar) {
               }

               @Override
               public void onStopTrackingTouch(SeekBar seekBar) {
                    String progressValueHex = progressValueCovertHexString(currentProgress);
                    String freqName = String.valueOf(currentProgress);
                    getBinding().freq2k.setText(freqName);
                    setCustomEQ("07",progressValueHex);
               }
          });

          getBinding().mSeekBar4k.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
               int currentProgress = 0;

               @Override
               public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    currentProgress = progress;
               }

               @Override
               public void onStartTrackingTouch(SeekBar seekBar) {
               }

               @Override
               public void onStopTrackingTouch(SeekBar seekBar) {
                    String progressValueHex = progressValueCovertHexString(currentProgress);
                    String freqName = String.valueOf(currentProgress);
                    getBinding().freq4k.setText(freqName);
                    setCustomEQ("08",progressValueHex);
               }
          });

          getBinding().mSeekBar8k.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
               int currentProgress = 0;

               @Override
               public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    currentProgress = progress;
               }

               @Override
               public void onStartTrackingTouch(SeekBar seekBar) {
               }

               @Override
               public void onStopTrackingTouch(SeekBar seekBar) {
                    String progressValueHex = progressValueCovertHexString(currentProgress);
                    String freqName = String.valueOf(currentProgress);
                    getBinding().freq8k.setText(freqName);
                    setCustomEQ("09",progressValueHex);
               }
          });

          getBinding().mSeekBar16k.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
               int currentProgress = 0;

               @Override
               public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    currentProgress = progress;
               }

               @Override
               public void onStartTrackingTouch(SeekBar seekBar) {
               }

               @Override
               public void onStopTrackingTouch(SeekBar seekBar) {
                    String progressValueHex = progressValueCovertHexString(currentProgress);
                    String freqName = String.valueOf(currentProgress);
                    getBinding().freq16k.setText(freqName);
                    // The last band uses code 0a, the hex form of ten, continuing the sequence 01
                    // to 09 above; lowercase matches the other hex literals in this class.
                    setCustomEQ("0a",progressValueHex);
               }
          });
     }

     @Override
     public void onClick(View view) {
          // Only the two buttons registered in initViews reach this switch; any other id falls
          // through without action.
          switch (view.getId()) {
               case R.id.btn_back:
                    finish();
                    break;
               case R.id.btn_reset:
                    // The bars are not zeroed here; that waits for the device's reply in
                    // resetCustomEQ.
                    resetCustomEQ();
                    break;
          }
     }

     /**
      * 重置自定义EQ
      */
     private void resetCustomEQ() {
          // Fixed seven-byte frame FF FA 07 71 07 0B 00, the set-frame layout with band code 0B
          // (one past the ten bar codes) and value 00. String.format with no format specifiers
          // returns the text unchanged.
          String format = String.format("FFFA0771070B00");
          // decodeHex turns each pair of hex characters into one byte, so the fourteen characters
          // become seven bytes.
          byte[] sendData = HexUtil.decodeHex(format.toCharArray());
          Log.e("重置自定义EQ", "sendData: " + ByteUtils.toHexString(sendData));
          bleManager.writeDataByBleAsync(MyApplication.device, BleManager.HD_BLE_COMM_SERVICE,
                  BleManager.HD_BLE_COMM_WRITE, sendData, new OnWriteDataCallback() {
                       @Override
                       public void onResponse(byte[] data) {
                            String result = HexUtil.encodeHexStr(data);
                            Log.e("重置自定义EQ返回", "onReadSuccess: " + result);
                            // The callback is not assumed to run on the main thread, so every view
                            // change is posted through runOnUiThread.
                            getActivity().runOnUiThread(new Runnable() {
                                 @Override
                                 public void run() {
                                      // Characters 12 to 14 of the hex string are the seventh byte
                                      // of the reply. A reply shorter than seven bytes makes
                                      // substring throw, and any status other than 00 leaves the
                                      // bars and labels untouched.
                                      String status = result.substring(12, 14);
                                      if (status.equalsIgnoreCase("00")) {
                                           // setProgress calls each listener's onProgressChanged
                                           // with fromUser false, so every stored currentProgress
                                           // also becomes 0. onStopTrackingTouch does not run, so
                                           // zeroing the bars sends no set frames.
                                           getBinding().mSeekBar30.setProgress(0);
                                           getBinding().mSeekBar60.setProgress(0);
                                           getBinding().mSeekBar125.setProgress(0);
                                           getBinding().mSeekBar250.setProgress(0);
                                           getBinding().mSeekBar500.setProgress(0);
                                           getBinding().mSeekBar1k.setProgress(0);
                                           getBinding().mSeekBar2k.setProgress(0);
                                           getBinding().mSeekBar4k.setProgress(0);
                                           getBinding().mSeekBar8k.setProgress(0);
                                           getBinding().mSeekBar16k.setProgress(0);

                                           // Labels are reset separately because the listeners
                                           // only write labels on touch release, not when progress
                                           // changes.
                                           getBinding().freq30.setText("0");
                                           getBinding().freq60.setText("0");
                                           getBinding().freq125.setText("0");
                                           getBinding().freq250.setText("0");
                                           getBinding().freq500.setText("0");
                                           getBinding().freq1k.setText("0");
                                           getBinding().freq2k.setText("0");
                                           getBinding().freq4k.setText("0");
                                           getBinding().freq8k.setText("0");
                                           getBinding().freq16k.setText("0");
                                      }
                                 }
                            });
                       }

                       @Override
                       public void onNotifyResponse(byte[] data) {

                       }

                       @Override
                       public void onBleResult(BluetoothDevice device, UUID serviceUUID, UUID characterUUID, boolean isSuccess, byte[] data) {
                            Log.e("重置自定义EQ发送成功", "onBleResult: " + HexUtil.encodeHexStr(data));
                            // A characteristic read is requested as soon as the write result
                            // arrives, whether isSuccess is true or false.
                            bleManager.readCharacteristic();
                       }
                  });
     }

     /**
      * 查询自定义EQ
      */
     @Retry(asyn = true, count = 0, delay = 100L)
     private void queryCustomEQ() {
          // Five-byte query frame FF FA 05 71 07, the same leading bytes as a set frame but
          // without a band code or value. In each frame built here the third byte equals the
          // frame's byte count.
          String format = String.format("FFFA057107");
          byte[] sendData = HexUtil.decodeHex(format.toCharArray());
          Log.e("查询自定义EQ", "sendData: " + ByteUtils.toHexString(sendData));
          bleManager.writeDataByBleAsync(MyApplication.device, BleManager.HD_BLE_COMM_SERVICE,
                  BleManager.HD_BLE_COMM_WRITE, sendData, new OnWriteDataCallback() {
                       @Override
                       public void onResponse(byte[] data) {
                            String result = HexUtil.encodeHexStr(data);
                            Log.e("查询自定义EQ返回", "onReadSuccess: " + result);
                            getActivity().runOnUiThread(new Runnable() {
                                 @Override
                                 public void run() {
                                      // Drops the first ten hex characters, the reply's first five
                                      // bytes, and passes the rest to processData; a reply shorter
                                      // than five bytes makes substring throw.
                                      String eqData = result.substring(10);
                                      processData(eqData);
                                 }
                            });
                       }

                       @Override
                       public void onNotifyResponse(byte[] data) {

                       }

                       @Override
                       public void onBleResult(BluetoothDevice device, UUID serviceUUID, UUID characterUUID, boolean isSuccess, byte[] data) {
                            Log.e("查询自定义EQ发送成功", "onBleResult: " + HexUtil.encodeHexStr(data));
                            // As with reset, a read follows the write result regardless of
                            // isSuccess.
                            bleManager.readCharacteristic();
                       }
                  });
     }

     /**
      * 处理返回的数据
      */
     private void processData(String eqData) {
          // eqData must hold at least 40 hex characters (20 bytes) or a substring call throws. It
          // is read as ten two-byte groups in bar order: the first byte of each group is skipped
          // and the second is the level, at character offsets 4·i+2 for i from 0 to 9.
          String freq30 = eqData.substring(2, 4);
          String freq60 = eqData.substring(6, 8);
          String freq125 = eqData.substring(10, 12);
          String freq250 = eqData.substring(14, 16);
          String freq500 = eqData.substring(18, 20);
          String freq1k = eqData.substring(22, 24);
          String freq2k = eqData.substring(26, 28);
          String freq4k = eqData.substring(30, 32);
          String freq8k = eqData.substring(34, 36);
          String freq16k = eqData.substring(38, 40);

          // Example: if eqData begins 0103 0281, freq30 is "03", giving level 3, and freq60 is
          // "81", giving level -1.
          int level30 = covertData(freq30);
          int level60 = covertData(freq60);
          int level125 = covertData(freq125);
          int level250 = covertData(freq250);
          int level500 = covertData(freq500);
          int level1k = covertData(freq1k);
          int level2k = covertData(freq2k);
          int level4k = covertData(freq4k);
          int level8k = covertData(freq8k);
          int level16k = covertData(freq16k);

          // setProgress clamps the level to the bar's range, while the label below shows the
          // decoded number unclamped, so the two can differ if a bar's range does not cover the
          // value.
          getBinding().mSeekBar30.setProgress(level30);
          String freqName = String.valueOf(level30);
          getBinding().freq30.setText(freqName);

          getBinding().mSeekBar60.setProgress(level60);
          freqName = String.valueOf(level60);
          getBinding().freq60.setText(freqName);

          getBinding().mSeekBar125.setProgress(level125);
          freqName = String.valueOf(level125);
          getBinding().freq125.setText(freqName);

          getBinding().mSeekBar250.setProgress(level250);
          freqName = String.valueOf(level250);
          getBinding().freq250.setText(freqName);

          getBinding().mSeekBar500.setProgress(level500);
          freqName = String.valueOf(level500);
          getBinding().freq500.setText(freqName);

          getBinding().mSeekBar1k.setProgress(level1k);
          freqName = String.valueOf(level1k);
          getBinding().freq1k.setText(freqName);

          getBinding().mSeekBar2k.setProgress(level2k);
          freqName = String.valueOf(level2k);
          getBinding().freq2k.setText(freqName);

          getBinding().mSeekBar4k.setProgress(level4k);
          freqName = String.valueOf(level4k);
          getBinding().freq4k.setText(freqName);

          getBinding().mSeekBar8k.setProgress(level8k);
          freqName = String.valueOf(level8k);
          getBinding().freq8k.setText(freqName);

          getBinding().mSeekBar16k.setProgress(level16k);
          freqName = String.valueOf(level16k);
          getBinding().freq16k.setText(freqName);
     }

     /**
      * Inverse of progressValueCovertHexString: 01 to 0c give 1 to 12, and 81 to 8c give -1 to
      * -12, with the 0x80 bit marking a negative level and the low bits giving its size. For
      * example, "85" gives -5. Matching is case-sensitive, so uppercase forms such as "0A" or "8C"
      * are not listed.
      */
     private int covertData(String data) {
          switch (data) {
               case "01":
                    return 1;
               case "02":
                    return 2;
               case "03":
                    return 3;
               case "04":
                    return 4;
               case "05":
                    return 5;
               case "06":
                    return 6;
               case "07":
                    return 7;
               case "08":
                    return 8;
               case "09":
                    return 9;
               case "0a":
                    return 10;
               case "0b":
                    return 11;
               case "0c":
                    return 12;
               case "81":
                    return -1;
               case "82":
                    return -2;
               case "83":
                    return -3;
               case "84":
                    return -4;
               case "85":
                    return -5;
               case "86":
                    return -6;
               case "87":
                    return -7;
               case "88":
                    return -8;
               case "89":
                    return -9;
               case "8a":
                    return -10;
               case "8b":
                    return -11;
               case "8c":
                    return -12;
               // 00, uppercase hex, and any byte not listed above all decode to level 0, so an
               // unexpected byte never throws here.
               case "00":
               default:
                    return 0;
          }
     }

     /**
      * 设置自定义EQ
      */
     private void setCustomEQ(String type,String progresHex) {
          // Builds the seven-byte frame FF FA 07 71 07, then the band code, then the level byte.
          // For example, band 03 at level 4 gives FF FA 07 71 07 03 04. Both arguments must be
          // exactly two hex digits to keep this seven-byte layout.
          String format = String.format("FFFA077107%s%s",type,progresHex);
          byte[] sendData = HexUtil.decodeHex(format.toCharArray());
          Log.e("设置自定义EQ", "sendData: " + ByteUtils.toHexString(sendData));
          bleManager.writeDataByBleAsync(MyApplication.device, BleManager.HD_BLE_COMM_SERVICE,
                  BleManager.HD_BLE_COMM_WRITE, sendData, new OnWriteDataCallback() {
                       // No read is requested after a set write and the response is ignored. The
                       // device's acceptance is never checked, and the bar keeps whatever the user
                       // chose.
                       @Override
                       public void onResponse(byte[] data) {
                       }

                       @Override
                       public void onNotifyResponse(byte[] data) {

                       }

                       @Override
                       public void onBleResult(BluetoothDevice device, UUID serviceUUID, UUID characterUUID, boolean isSuccess, byte[] data) {
                            // Only logs the write result; isSuccess is not consulted, so a failed
                            // write leaves the UI showing the new level.
                            Log.e("设置自定义EQ发送成功", "onBleResult: " + HexUtil.encodeHexStr(data));
                       }
                  });
     }

     /**
      * Encodes a level as one byte in hex, sign and size form: 1 to 12 become 01 to 0c in
      * lowercase, and -n becomes 0x80 plus n, so -7 gives 87. Zero and any value outside -12 to 12
      * keep the default 00.
      */
     private String progressValueCovertHexString(int progressData) {
          String progressValueHex = "00";
          switch (progressData) {
               case 1:
                    progressValueHex = "01";
                    break;
               case 2:
                    progressValueHex = "02";
                    break;
               case 3:
                    progressValueHex = "03";
                    break;
               case 4:
                    progressValueHex = "04";
                    break;
               case 5:
                    progressValueHex = "05";
                    break;
               case 6:
                    progressValueHex = "06";
                    break;
               case 7:
                    progressValueHex = "07";
                    break;
               case 8:
                    progressValueHex = "08";
                    break;
               case 9:
                    progressValueHex = "09";
                    break;
               case 10:
                    progressValueHex = "0a";
                    break;
               case 11:
                    progressValueHex = "0b";
                    break;
               case 12:
                    progressValueHex = "0c";
                    break;
               case -1:
                    progressValueHex = "81";
                    break;
               case -2:
                    progressValueHex = "82";
                    break;
               case -3:
                    progressValueHex = "83";
                    break;
               case -4:
                    progressValueHex = "84";
                    break;
               case -5:
                    progressValueHex = "85";
                    break;
               case -6:
                    progressValueHex = "86";
                    break;
               case -7:
                    progressValueHex = "87";
                    break;
               case -8:
                    progressValueHex = "88";
                    break;
               case -9:
                    progressValueHex = "89";
                    break;
               case -10:
                    progressValueHex = "8a";
                    break;
               case -11:
                    progressValueHex = "8b";
                    break;
               case -12:
                    progressValueHex = "8c";
                    break;
          }
          return progressValueHex;
     }
}
