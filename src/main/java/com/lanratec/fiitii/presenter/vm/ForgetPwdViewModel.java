/*
 * Runs the countdown on the forgot-password screen's send-code button. startTimer wraps the bound
 * btnSendCode in a CountDownTimerUtils and starts it.
 */
package com.lanratec.fiitii.presenter.vm;

import com.lanratec.fiitii.core.BaseViewModel;
import com.lanratec.fiitii.databinding.ActivityForgetPwdBinding;
import com.lanratec.fiitii.utils.CountDownTimerUtils;

public class ForgetPwdViewModel extends BaseViewModel {

    private ActivityForgetPwdBinding currentBinding;

    private CountDownTimerUtils countDownTimerUtils;

    /**
     * Total countdown in milliseconds; with the 1000 ms interval below, this is 60 ticks.
     */
    private final int defaultTime=60000;
    private final int interval=1000;

    public void setCurrentBinding(ActivityForgetPwdBinding currentBinding) {
        this.currentBinding = currentBinding;
    }

    public ForgetPwdViewModel(ActivityForgetPwdBinding currentBinding) {
        this.currentBinding = currentBinding;
    }

    public void startTimer(){
        // Reads currentBinding at call time, so a binding passed to setCurrentBinding is the one
        // the next timer uses.
        countDownTimerUtils=new CountDownTimerUtils(currentBinding.btnSendCode,defaultTime,interval);
        countDownTimerUtils.start();
    }

}
