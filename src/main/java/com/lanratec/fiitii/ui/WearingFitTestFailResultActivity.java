/*
 * Shows the fit-test failure image, chosen from the "resultType" extra and the app's language
 * setting. A value of "1" picks the right-good image, "2" the left-good image and any other value
 * the all-issue image. Each has a Chinese and an English variant. Both buttons finish the screen.
 */
package com.lanratec.fiitii.ui;

import android.os.Bundle;
import android.view.View;

import com.lanratec.fiitii.R;
import com.lanratec.fiitii.core.BaseActivity;
import com.lanratec.fiitii.databinding.ActivityWearingFitTestFailResultBinding;
import com.lanratec.fiitii.utils.local.LanguageUtil;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

import java.util.Locale;

public class WearingFitTestFailResultActivity extends BaseActivity<ActivityWearingFitTestFailResultBinding> implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_retest:
                // Retest only finishes, which goes back to the activity below in the back stack;
                // the test screen stays there when it opens this one, so the user lands back on
                // it.
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wearing_fit_test_fail_result;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The stored language type is turned into a Locale and its language code upper-cased, so
        // "zh" becomes "ZH"; every other language falls through to the English images.
        Locale locale = LanguageUtil.getLocaleByType(LanguageUtil.getLanguageType(getActivity()));
        String languageName = locale.getLanguage().toUpperCase();
        String resultType = getIntent().getStringExtra("resultType");
        if ("ZH".equals(languageName)) {
            // The test screen sends only "1", "2" or "3"; "3" and any unknown value both reach the
            // all-issue branch.
            if (resultType.equalsIgnoreCase("1")) {
                getBinding().imvFailTest.setBackground(getResources().getDrawable(R.drawable.ic_right_good_cn));
            } else if (resultType.equalsIgnoreCase("2")) {
                getBinding().imvFailTest.setBackground(getResources().getDrawable(R.drawable.ic_left_good_cn));
            } else {
                getBinding().imvFailTest.setBackground(getResources().getDrawable(R.drawable.ic_all_issue_cn));
            }
        } else {
            if (resultType.equalsIgnoreCase("1")) {
                getBinding().imvFailTest.setBackground(getResources().getDrawable(R.drawable.ic_right_good_en));
            } else if (resultType.equalsIgnoreCase("2")) {
                getBinding().imvFailTest.setBackground(getResources().getDrawable(R.drawable.ic_left_good_en));
            } else {
                getBinding().imvFailTest.setBackground(getResources().getDrawable(R.drawable.ic_all_issue_en));
            }

        }
        getBinding().btnBack.setOnClickListener(this);
        getBinding().btnRetest.setOnClickListener(this);
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }
}
