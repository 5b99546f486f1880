/*
 * Splash screen that sends the user to MainActivity once the firstLoad flag is stored, and
 * otherwise to PrivacySureActivity, finishing itself either way. On the first init in a process it
 * only applies the saved app language through LanguageUtil.changeAppLanguage, passing this class,
 * and returns. A later init, when the static ISFIRST is false, routes at once through checkLogin.
 * Each animation helper plays on the logo and calls checkLogin when it ends, and Back is swallowed
 * while the splash is shown.
 */
package com.lanratec.fiitii;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.jieli.jl_dialog.Jl_Dialog;
import com.lanratec.fiitii.core.BaseActivity;
import com.lanratec.fiitii.databinding.ActivityWelcomeBinding;
import com.lanratec.fiitii.utils.SharePreferenceUtils;
import com.lanratec.fiitii.utils.SpUserUtils;
import com.lanratec.fiitii.utils.local.LanguageUtil;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

public class WelcomeActivity extends BaseActivity<ActivityWelcomeBinding> {

    public static final int GPS_REQUEST_CODE = 1234;
    /**
     * Static, so it lives for the whole process and survives recreation of this activity; it is
     * true again only when the process starts anew.
     */
    private static boolean ISFIRST = true;
    private static final int ANIM_TIME = 2000;
    /**
     * startAnim grows the logo by 15 percent over ANIM_TIME milliseconds, from 1.0 to 1.15 in 2000
     * ms.
     */
    private static final float SCALE_END = 1.15F;
    private ImageView logoImageView;
    private Jl_Dialog notifyGpsDialog = null;

    public void toMainActivity() {
        // firstLoad defaults to false, so a fresh install with no stored value goes to
        // PrivacySureActivity.
        if ((boolean) SharePreferenceUtils.get(this, "firstLoad", false)) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, PrivacySureActivity.class));
        }


        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        logoImageView = getBinding().imvLogo;
        // Read before the change, so the language already chosen is passed back in and re-applied
        // rather than switched.
        String language = LanguageUtil.getLocaleByType(LanguageUtil.getLanguageType(this)).getLanguage();

        if (ISFIRST) {
            ISFIRST = false;

            LanguageUtil.changeAppLanguage(this, language, WelcomeActivity.class);
            // The restarted splash routes on.
            return;
        }

        // Routes straight away; no animation helper below runs on this path.
        checkLogin();
    }

    private void startMainActivity() {
        // Waits 1000 ms and then runs the 2000 ms scale, so routing happens about 3 seconds after
        // this call.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startAnim();
            }
        }, 1000);
    }

    private void startAnim() {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(logoImageView, "scaleX", 1.0F, SCALE_END);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(logoImageView, "scaleY", 1.0F, SCALE_END);
        AnimatorSet scaleSet = new AnimatorSet();
        scaleSet.setDuration(ANIM_TIME).play(scaleX).with(scaleY);
        scaleSet.start();
        // Added after start, but onAnimationEnd arrives later on this thread, so the listener
        // still receives it.
        scaleSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                checkLogin();
            }
        });
    }

    private void checkLogin() {


        // Like toMainActivity, this finishes the splash, so Back from the next screen does not
        // return to it.
        if ((boolean) SharePreferenceUtils.get(this, "firstLoad", false)) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, PrivacySureActivity.class));
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Consuming Back keeps the user on the splash until routing finishes it.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private void startDisappearAnimation() {
        // Grows the logo to 1.5 times its size while fading it out, all three animations over the
        // same 1000 ms, then routes.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(logoImageView, View.SCALE_X, 1.0f, 1.5f).setDuration(1000);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(logoImageView, View.SCALE_Y, 1.0f, 1.5f).setDuration(1000);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(logoImageView, View.ALPHA, 1.0f, 0.0f).setDuration(1000);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY, alpha);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                checkLogin();
            }
        });

    }

    private void startAlphaAnimator() {
        // Fades the logo fully out over 2000 ms before routing.
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(logoImageView, "alpha", 1.0f, 0.0f);
        animatorAlpha.setDuration(2000);
        animatorAlpha.start();
        animatorAlpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                checkLogin();
            }
        });
    }

}
