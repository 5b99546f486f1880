/*
 * Shows the about screen. init wires the back button and the two document links to onClick, and
 * fills the version label from the installed package info. onClick opens a local web page for the
 * terms of use or the privacy policy. It picks the Chinese or the English page by comparing the
 * current app language code with "ZH".
 */
package com.lanratec.fiitii;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.lanratec.fiitii.core.BaseActivity;
import com.lanratec.fiitii.databinding.ActivityAboutBinding;
import com.lanratec.fiitii.utils.IntentUtils;
import com.lanratec.fiitii.utils.local.LanguageUtil;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

/**
 * 关于页面
 */
public class AboutActivity extends BaseActivity<ActivityAboutBinding> implements View.OnClickListener {


    @Override
    public void onClick(View v) {
        // The language code is upper-cased so the match against "ZH" does not depend on letter
        // case; it is worked out on every click, the back button included.
        String lang = LanguageUtil.getLocaleByType(LanguageUtil.getLanguageType(getActivity())).getLanguage().toUpperCase();
        switch (v.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.tv_terms_use:
                // Any language other than Chinese falls through to the English page; both pages
                // get the same title string.
                if ("ZH".equals(lang)) {
                    IntentUtils.startLocalWebActivity(getActivity(), "file:///android_asset/web/fiitii_user_license_agreement_cn.html", getResources().getString(R.string.user_agreement_web_title));
                } else {
                    IntentUtils.startLocalWebActivity(getActivity(), "file:///android_asset/web/fiitii_user_license_agreement_en.html", getResources().getString(R.string.user_agreement_web_title));
                }
                break;
            case R.id.tv_privacy_policy:
                if ("ZH".equals(lang)) {
                    IntentUtils.startLocalWebActivity(getActivity(), "file:///android_asset/web/fiitii_privacy_agreement_cn.html", getResources().getString(R.string.privacy_policy_web_title));
                } else {
                    IntentUtils.startLocalWebActivity(getActivity(), "file:///android_asset/web/fiitii_privacy_agreement_en.html", getResources().getString(R.string.privacy_policy_web_title));
                }
                break;

        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        getBinding().imvBack.setOnClickListener(this);
        getBinding().tvTermsUse.setOnClickListener(this);
        getBinding().tvPrivacyPolicy.setOnClickListener(this);
        // The "v" prefix is added here, so an empty result from getAppVersionName shows just "v";
        // for "1.2.0" the label reads "v1.2.0".
        getBinding().tvVersion.setText("v" + getAppVersionName(this));
    }

    /**
     * Reads versionName of this app's own package with flags 0 and returns it unchanged; a null or
     * empty name, or any exception from the lookup, gives an empty string.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
        }
        return versionName;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected RBasePresenter getPresenter() {
        // Returns null; this screen attaches no presenter.
        return null;
    }


}
