/*
 * Presents a sleep-timer screen that stops music playback after 10, 20, 30, 60 or 90 minutes, or
 * after a custom hours-and-minutes span picked in a wheel dialog. The choice lives in static
 * fields of MyApplication: selectTime holds the preset in minutes (0 for off, 100 as the marker
 * for custom), currentDownTime the length in seconds, customTime the picked "HH:mm" text, and
 * isFirstTimed whether a run was just started from a click. Clicks write these fields, swap which
 * check-mark icon is visible and hand the length in seconds to TimeUtils.startCountdown together
 * with the tip text view. init and onRestart read the same fields back to redraw the selection and
 * resume the countdown when the activity is shown again.
 */
package com.lanratec.fiitii.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lanratec.fiitii.R;
import com.lanratec.fiitii.application.MyApplication;
import com.lanratec.fiitii.core.BaseActivity;
import com.lanratec.fiitii.databinding.ActivityTimedTurnOffPlayBinding;
import com.lanratec.fiitii.utils.AudioPlayer;
import com.lanratec.fiitii.utils.DateUtil;
import com.lanratec.fiitii.utils.TimeUtils;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Activity bound to ActivityTimedTurnOffPlayBinding that acts as its own click listener for the
 * back arrow and every option row.
 */
public class TimedTurnOffPlayActivity extends BaseActivity<ActivityTimedTurnOffPlayBinding> implements View.OnClickListener {

    /**
     * The picker is built anew on each custom-row click; the dialog's own buttons reach it through
     * this field, which is assigned by build() before show() makes those buttons clickable.
     */
    private TimePickerView mTimePicker;
    private ArrayList<String> hourList = new ArrayList<>();
    private ArrayList<String> minList = new ArrayList<>();
    protected View clickView;
    protected PickerOptions mPickerOptions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_timed_turn_off_play;
    }

    @Override
    protected RBasePresenter getPresenter() {
        // This screen has no presenter, so null is returned.
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initData();
        initViews();
        // Restores only when a timer was chosen earlier and music is still playing; with
        // selectTime 0 or a stopped player the layout's default check state stays. The false flag,
        // unlike the true passed on every fresh click, goes together with isFirstTimed set to
        // false for a resumed run.
        if (MyApplication.selectTime>0&&AudioPlayer.get().isPlaying()) {
            initConfigState(MyApplication.selectTime);
            MyApplication.isFirstTimed =false ;
            TimeUtils.startCountdown(false,MyApplication.currentDownTime,getBinding().tvTimeTip);
        }
    }

    /**
     * Shows only the check icon that matches the stored selectTime and hides the six others; 100
     * selects the custom row and refills its label from customTime. Any other value, such as 0,
     * leaves every icon as it is.
     */
    private void initConfigState(int selectTime) {
        if (selectTime==10){
            getBinding(). imvNotOpen.setVisibility(View.GONE);
            getBinding().imvTenMin.setVisibility(View.VISIBLE);
            getBinding().imvTwiceMin.setVisibility(View.GONE);
            getBinding().imvThirtyMin.setVisibility(View.GONE);
            getBinding().imvSixtyMin.setVisibility(View.GONE);
            getBinding().imvNinetyMin.setVisibility(View.GONE);
            getBinding().imvCustomCheck.setVisibility(View.GONE);
        }else if (selectTime==20){
            getBinding().  imvNotOpen.setVisibility(View.GONE);
            getBinding().imvTenMin.setVisibility(View.GONE);
            getBinding().imvTwiceMin.setVisibility(View.VISIBLE);
            getBinding().imvThirtyMin.setVisibility(View.GONE);
            getBinding().imvSixtyMin.setVisibility(View.GONE);
            getBinding().imvNinetyMin.setVisibility(View.GONE);
            getBinding().imvCustomCheck.setVisibility(View.GONE);
        }else if (selectTime==30){
            getBinding(). imvNotOpen.setVisibility(View.GONE);
            getBinding().imvTenMin.setVisibility(View.GONE);
            getBinding().imvTwiceMin.setVisibility(View.GONE);
            getBinding().imvThirtyMin.setVisibility(View.VISIBLE);
            getBinding().imvSixtyMin.setVisibility(View.GONE);
            getBinding().imvNinetyMin.setVisibility(View.GONE);
            getBinding().imvCustomCheck.setVisibility(View.GONE);
        }else if (selectTime==60){
            getBinding().  imvNotOpen.setVisibility(View.GONE);
            getBinding().imvTenMin.setVisibility(View.GONE);
            getBinding().imvTwiceMin.setVisibility(View.GONE);
            getBinding().imvThirtyMin.setVisibility(View.GONE);
            getBinding().imvSixtyMin.setVisibility(View.VISIBLE);
            getBinding().imvNinetyMin.setVisibility(View.GONE);
            getBinding().imvCustomCheck.setVisibility(View.GONE);
        }else if (selectTime==90){
            getBinding(). imvNotOpen.setVisibility(View.GONE);
            getBinding().imvTenMin.setVisibility(View.GONE);
            getBinding().imvTwiceMin.setVisibility(View.GONE);
            getBinding().imvThirtyMin.setVisibility(View.GONE);
            getBinding().imvSixtyMin.setVisibility(View.GONE);
            getBinding().imvNinetyMin.setVisibility(View.VISIBLE);
            getBinding().imvCustomCheck.setVisibility(View.GONE);
        }else if (selectTime==100){
            getBinding().  imvNotOpen.setVisibility(View.GONE);
            getBinding().imvTenMin.setVisibility(View.GONE);
            getBinding().imvTwiceMin.setVisibility(View.GONE);
            getBinding().imvThirtyMin.setVisibility(View.GONE);
            getBinding().imvSixtyMin.setVisibility(View.GONE);
            getBinding().imvNinetyMin.setVisibility(View.GONE);
            getBinding().imvCustomCheck.setVisibility(View.VISIBLE);
            getBinding().tvCustomValue.setText(MyApplication.customTime);
        }
    }

    private void initData() {
        for (int i = 0; i < 24; i++) {
            hourList.add(String.valueOf(i));
        }
        for (int i = 0; i < 61; i++) {
            minList.add(String.valueOf(i));
        }
    }

    /**
     * All option rows share this activity as listener, so onClick tells them apart by view id.
     */
    private void initViews() {
        getBinding().imvBack.setOnClickListener(this);
        getBinding().rlNoOpen.setOnClickListener(this);
        getBinding().rl10Min.setOnClickListener(this);
        getBinding().rlTwenty.setOnClickListener(this);
        getBinding().rlThirty.setOnClickListener(this);
        getBinding().rlSixty.setOnClickListener(this);
        getBinding().rlNinety.setOnClickListener(this);
        getBinding().rlCustom.setOnClickListener(this);
        clickView =getBinding().rlCustom;
    }

    private CountDownTimer countDownTimer;

    private void startCountDown(long minute) {
        countDownTimer = new CountDownTimer(minute * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long minutes = millisUntilFinished / 1000 / 60;
                String format = getResources().getString(R.string.time_after_stop_play).replace("**", String.valueOf(minutes));
                getBinding().tvTimeTip.setText(format);
            }

            @Override
            public void onFinish() {
                //timeout ,stop AudioPlayer play
                AudioPlayer.get().stopPlayer();
            }
        }.start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.imv_back:
                finish();
                break;
            // Turning the timer off works even with no music playing: it shows the "not open"
            // mark, zeroes the stored choice and length, and stops the countdown, so a later init
            // finds selectTime 0 and skips its restore.
            case R.id.rl_no_open:
                getBinding().  imvNotOpen.setVisibility(View.VISIBLE);
                getBinding().imvTenMin.setVisibility(View.GONE);
                getBinding().imvTwiceMin.setVisibility(View.GONE);
                getBinding().imvThirtyMin.setVisibility(View.GONE);
                getBinding().imvSixtyMin.setVisibility(View.GONE);
                getBinding().imvNinetyMin.setVisibility(View.GONE);
                getBinding().imvCustomCheck.setVisibility(View.GONE);
                MyApplication.selectTime = 0;
                MyApplication.currentDownTime =0;
                TimeUtils.stopCountdown();
                break;
            case R.id.rl_10_min:
                // Each preset refuses to start while nothing plays: a toast is shown and the
                // method returns before any icon or stored field changes.
                if (!AudioPlayer.get().isPlaying()) {
                    toast(getResources().getString(R.string.song_not_playing));
                    return;
                }
                getBinding().imvNotOpen.setVisibility(View.GONE);
                getBinding().imvTenMin.setVisibility(View.VISIBLE);
                getBinding().imvTwiceMin.setVisibility(View.GONE);
                getBinding().imvThirtyMin.setVisibility(View.GONE);
                getBinding().imvSixtyMin.setVisibility(View.GONE);
                getBinding().imvNinetyMin.setVisibility(View.GONE);
                getBinding().imvCustomCheck.setVisibility(View.GONE);
                MyApplication.isFirstTimed = true;
                MyApplication.selectTime =10 ;
                // The length is stored in seconds, 10 minutes giving 600, and the same value goes
                // to the countdown with true, as on every fresh choice.
                MyApplication.currentDownTime =10*60;
                TimeUtils.startCountdown(true, 10 * 60, getBinding().tvTimeTip);
                break;
            case R.id.rl_twenty:
                // Same steps as the 10-minute row, with 20 minutes stored as 1200 seconds.
                if (!AudioPlayer.get().isPlaying()) {
                    toast(getResources().getString(R.string.song_not_playing));
                    return;
                }
                getBinding().  imvNotOpen.setVisibility(View.GONE);
                getBinding().imvTenMin.setVisibility(View.GONE);
                getBinding().imvTwiceMin.setVisibility(View.VISIBLE);
                getBinding().imvThirtyMin.setVisibility(View.GONE);
                getBinding().imvSixtyMin.setVisibility(View.GONE);
                getBinding().imvNinetyMin.setVisibility(View.GONE);
                getBinding().imvCustomCheck.setVisibility(View.GONE);
                MyApplication.isFirstTimed = true;
                MyApplication.selectTime =20 ;
                MyApplication.currentDownTime =20*60;
                TimeUtils.startCountdown(true,20*60,getBinding().tvTimeTip);
                break;
            case R.id.rl_thirty:
                // Same steps again, with 30 minutes stored as 1800 seconds.
                if (!AudioPlayer.get().isPlaying()) {
                    toast(getResources().getString(R.string.song_not_playing));
                    return;
                }
                getBinding().  imvNotOpen.setVisibility(View.GONE);
                getBinding().imvTenMin.setVisibility(View.GONE);
                getBinding().imvTwiceMin.setVisibility(View.GONE);
                getBinding().imvThirtyMin.setVisibility(View.VISIBLE);
                getBinding().imvSixtyMin.setVisibility(View.GONE);
                getBinding().imvNinetyMin.setVisibility(View.GONE);
                getBinding().imvCustomCheck.setVisibility(View.GONE);
                MyApplication.isFirstTimed = true;
                MyApplication.selectTime =30 ;
                MyApplication.currentDownTime =30*60;
                TimeUtils.startCountdown(true,30*60,getBinding().tvTimeTip);
                break;
            case R.id.rl_sixty:
                // Same steps again, with 60 minutes stored as 3600 seconds.
                if (!AudioPlayer.get().isPlaying()) {
                    toast(getResources().getString(R.string.song_not_playing));
                    return;
                }
                getBinding().  imvNotOpen.setVisibility(View.GONE);
                getBinding().imvTenMin.setVisibility(View.GONE);
                getBinding().imvTwiceMin.setVisibility(View.GONE);
                getBinding().imvThirtyMin.setVisibility(View.GONE);
                getBinding().imvSixtyMin.setVisibility(View.VISIBLE);
                getBinding().imvNinetyMin.setVisibility(View.GONE);
                getBinding().imvCustomCheck.setVisibility(View.GONE);
                MyApplication.isFirstTimed = true;
                MyApplication.selectTime =60 ;
                MyApplication.currentDownTime =60*60;
                TimeUtils.startCountdown(true,60*60,getBinding().tvTimeTip);
                break;
            case R.id.rl_ninety:
                // Same steps again, with 90 minutes stored as 5400 seconds.
                if (!AudioPlayer.get().isPlaying()) {
                    toast(getResources().getString(R.string.song_not_playing));
                    return;
                }
                getBinding(). imvNotOpen.setVisibility(View.GONE);
                getBinding().imvTenMin.setVisibility(View.GONE);
                getBinding().imvTwiceMin.setVisibility(View.GONE);
                getBinding().imvThirtyMin.setVisibility(View.GONE);
                getBinding().imvSixtyMin.setVisibility(View.GONE);
                getBinding().imvNinetyMin.setVisibility(View.VISIBLE);
                getBinding().imvCustomCheck.setVisibility(View.GONE);
                MyApplication.isFirstTimed = true;
                MyApplication.selectTime =90 ;
                MyApplication.currentDownTime =90*60;
                TimeUtils.startCountdown(true,90*60,getBinding().tvTimeTip);
                break;
            case R.id.rl_custom:
                // The custom row itself only opens the picker; icons and stored fields change in
                // the picker's time-select callback, so cancelling the dialog keeps the previous
                // choice.
                if (!AudioPlayer.get().isPlaying()) {
                    toast(getResources().getString(R.string.song_not_playing));
                    return;
                }
                //自定义
                showPickerView();
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On returning to a stopped activity, the countdown resumes from currentDownTime whenever
        // music plays; icons are not redrawn here because the activity's views survive while it is
        // stopped.
        if (AudioPlayer.get().isPlaying()) {
            TimeUtils.startCountdown(false,MyApplication.currentDownTime,getBinding().tvTimeTip);
        }
    }

    private void showPickerView() {// 弹出自定义时分选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // The time fields are set to 00:00 on today's date, so the wheels open at zero hours and
        // zero minutes; the same calendar is passed as the lower bound to setRangDate, with null
        // as the upper.
        selectedDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH), 0, 0);
        mTimePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Runs once the user confirms: the custom check icon becomes the only one shown.
                getBinding().imvNotOpen.setVisibility(View.GONE);
                getBinding().imvTenMin.setVisibility(View.GONE);
                getBinding().imvTwiceMin.setVisibility(View.GONE);
                getBinding().imvThirtyMin.setVisibility(View.GONE);
                getBinding().imvSixtyMin.setVisibility(View.GONE);
                getBinding().imvNinetyMin.setVisibility(View.GONE);
                getBinding().imvCustomCheck.setVisibility(View.VISIBLE);
                // Only the hour and minute of the picked date matter; the formatted text is shown
                // on the row and stored so initConfigState can show it again later.
                String dateToString = DateUtil.getDateToString(date, "HH:mm");
                getBinding().tvCustomValue.setText(dateToString);
                MyApplication.isFirstTimed = true;
                // 100 is the marker initConfigState uses for the custom row, not a minute count.
                MyApplication.selectTime =100 ;
                MyApplication.customTime =dateToString;
                // DateUtil turns the text back into milliseconds, which are cut to seconds; the
                // next line adds the default zone's offset at the epoch, also in seconds. In a
                // zone at UTC+8 that adds 28800, so if "01:30" parses as that clock time on the
                // epoch day, -23400 becomes 5400 seconds, the 90 minutes picked.
                long timeout = (int)DateUtil.getStringToDate(dateToString, "HH:mm")/1000;
                TimeUtils.startCountdown(true, (int) timeout+TimeZone.getDefault().getOffset(0L)/1000, getBinding().tvTimeTip);
            }
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel(getString(R.string.unit_year), getString(R.string.unit_month), getString(R.string.unit_day), getString(R.string.hour)+"     ", getString(R.string.minute)+"    ", getString(R.string.unit_second))
                .setSubmitText(getResources().getString(R.string.ok))
                .setCancelText(getResources().getString(R.string.cancel))
                .setDate(selectedDate)
                .setRangDate(selectedDate,null)
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setTextColorOut(Color.GRAY )
                .setDividerColor(getResources().getColor(R.color.transparent))
                .setTextColorCenter(Color.WHITE)//设置选中项文字颜色
                .setBgColor(getResources().getColor(R.color.gray_474648_color))
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tv_finish = v.findViewById(R.id.tv_finish);
                        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the wheels' current date to the
                                // OnTimeSelectListener above, which applies and stores the choice;
                                // dismiss then closes the dialog.
                                mTimePicker.returnData();
                                mTimePicker.dismiss();
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel only closes the dialog without calling returnData, so no
                                // stored field or icon changes.
                                mTimePicker.dismiss();
                            }
                        });
                    }
                })
                .build();
        // Shows the freshly built picker; each custom-row click builds and shows a new one.
        mTimePicker.show();
    }

}
