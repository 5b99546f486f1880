/*
 * Shows the first-run consent screen. initUseTerms builds one line of text in tvGuideAgreePrivacy
 * with two tappable, highlighted links. They open bundled HTML pages for the terms of use and the
 * privacy policy, and the Chinese or English page is picked from the app's chosen language.
 * Tapping the agree button stores the firstLoad flag and hands over to MainActivity.
 * showUserPolicyTipDialog builds a similar linked text inside a popup centred on the logo, and its
 * two buttons either close the popup or end the process.
 */
package com.lanratec.fiitii;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lanratec.fiitii.core.BaseActivity;
import com.lanratec.fiitii.databinding.ActivityPrivacySureBinding;
import com.lanratec.fiitii.utils.IntentUtils;
import com.lanratec.fiitii.utils.SharePreferenceUtils;
import com.lanratec.fiitii.utils.local.LanguageUtil;
import com.lanratec.fiitii.widget.PopupDialog;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

/**
 * Listens for the agree button itself, through the View.OnClickListener it implements and
 * initViews registers.
 */
public class PrivacySureActivity extends BaseActivity<ActivityPrivacySureBinding> implements View.OnClickListener {
    private Context mContext;
    private boolean isShow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_sure;
    }

    @Override
    protected RBasePresenter getPresenter() {
        // No presenter is used, so all screen logic runs in this activity.
        return null;
    }

    @Override
    public void onClick(View v) {
        // The flag is written before MainActivity starts, and its key must match the "firstLoad"
        // key read in WelcomeActivity. This activity finishes, so Back does not return to it.
        if (v.getId() == R.id.tv_agree_continue) {//同意并继续
            SharePreferenceUtils.put("firstLoad",true);
            startActivity(new Intent(getActivity(), MainActivity.class));
            finish();
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;

        initViews();
    }

    private void initViews() {
        // Routes taps on the agree button to onClick above.
        getBinding().tvAgreeContinue.setOnClickListener(this);

        initUseTerms();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {


        super.onWindowFocusChanged(hasFocus);
    }


    /**
     * Joins start, the terms link, mid and the privacy link into one Spannable. Each span is set
     * on its own SpannableString from 0 to that string's length and shifts as it is appended. For
     * example, with a 12-character start and an 8-character terms text, the terms link covers 12
     * to 20 of the final text.
     */
    private void initUseTerms() {
        String start = getResources().getString(R.string.click_agree_and_continue);
        String end = getResources().getString(R.string.terms_use);
        String mid = getResources().getString(R.string.user_policy_desc_middle);
        String privacy = getResources().getString(R.string.privacy_policy);


        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(start);
        // A ClickableSpan only receives taps when its TextView has LinkMovementMethod; without it
        // the links are drawn but do nothing.
        getBinding().tvGuideAgreePrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        //一、使用条款
        SpannableString span = new SpannableString(end);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Upper-cases the language code of the locale for the stored language type, so
                // only a Chinese setting opens the _cn page and every other language opens the _en
                // page.
                if ("ZH".equals(LanguageUtil.getLocaleByType(LanguageUtil.getLanguageType(getActivity())).getLanguage().toUpperCase())) {
                    IntentUtils.startLocalWebActivity(getActivity(), "file:///android_asset/web/fiitii_user_license_agreement_cn.html", getResources().getString(R.string.user_agreement));
                } else {
                    IntentUtils.startLocalWebActivity(getActivity(), "file:///android_asset/web/fiitii_user_license_agreement_en.html", getResources().getString(R.string.user_agreement));
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Does not call super, so the default link colour and underline are not applied;
                // the ForegroundColorSpan and UnderlineSpan set below give the link its look
                // instead.
                ds.setUnderlineText(false); //去除超链接的下划线
            }
        }, 0, end.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int color = Color.parseColor("#d2ff00");
        span.setSpan(new ForegroundColorSpan(color), 0, end.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Puts back the underline that updateDrawState removed, so the terms text still looks
        // tappable.
        span.setSpan(new UnderlineSpan(), 0, end.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);      //添加下划线


        builder.append(span);
        // mid sits between the two links; the same string resource is reused in the popup text.
        builder.append(mid);

        //二、隐私政策
        SpannableString spanTwo = new SpannableString(privacy);
        getBinding().tvGuideAgreePrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        // Flagged INCLUSIVE_EXCLUSIVE, unlike the terms link. Nothing is appended after it here,
        // so the link still covers exactly the privacy text.
        spanTwo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if ("ZH".equals(LanguageUtil.getLocaleByType(LanguageUtil.getLanguageType(getActivity())).getLanguage().toUpperCase())) {
                    IntentUtils.startLocalWebActivity(getActivity(), "file:///android_asset/web/fiitii_privacy_agreement_cn.html", getResources().getString(R.string.privacy_policy));
                } else {
                    IntentUtils.startLocalWebActivity(getActivity(), "file:///android_asset/web/fiitii_privacy_agreement_en.html", getResources().getString(R.string.privacy_policy));
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); //去除超链接的下划线
            }
        }, 0, privacy.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanTwo.setSpan(new ForegroundColorSpan(color), 0, privacy.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanTwo.setSpan(new UnderlineSpan(), 0, privacy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);      //添加下划线

        builder.append(spanTwo);

        // The builder keeps every span, so this one setText makes both links visible and
        // clickable.
        getBinding().tvGuideAgreePrivacy.setText(builder);
    }

    /**
     * Sets isShow and shows the popup centred over the logo. It then fills tv_user_desc_details
     * with front text, agreement link, mid text, privacy link and back text, and wires the two
     * buttons.
     */
    private void showUserPolicyTipDialog() {
        isShow = true;

        final PopupDialog userPolicyTipDialog = new PopupDialog(getActivity(), R.layout.popup_user_policy_tip);
        userPolicyTipDialog.showAtLocation(getBinding().imvLogo, Gravity.CENTER);


        TextView userDescDetails = (TextView) userPolicyTipDialog.getView(R.id.tv_user_desc_details);
        String start = getResources().getString(R.string.user_policy_desc_front);
        String end = getResources().getString(R.string.user_agreement);
        String mid = getResources().getString(R.string.user_policy_desc_middle);
        String privacy = getResources().getString(R.string.privacy_statement);
        String endTwo = getResources().getString(R.string.user_policy_desc_back);


        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(start);
        userDescDetails.setMovementMethod(LinkMovementMethod.getInstance());
        //一、服务协议
        SpannableString span = new SpannableString(end);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if ("ZH".equals(LanguageUtil.getLocaleByType(LanguageUtil.getLanguageType(getActivity())).getLanguage().toUpperCase())) {
                    // The Chinese branch passes a fixed title literal, while the English branch
                    // reads user_agreement_web_title from resources.
                    IntentUtils.startLocalWebActivity(getActivity(), "file:///android_asset/web/fiitii_user_license_agreement_cn.html", "用户协议");
                } else {
                    IntentUtils.startLocalWebActivity(getActivity(), "file:///android_asset/web/fiitii_user_license_agreement_en.html", getResources().getString(R.string.user_agreement_web_title));
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); //去除超链接的下划线
            }
        }, 0, end.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int color = Color.parseColor("#d2ff00");
        // Unlike initUseTerms, no UnderlineSpan is added here, so the popup links are coloured but
        // not underlined.
        span.setSpan(new ForegroundColorSpan(color), 0, end.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        builder.append(span);
        builder.append(mid);

        //二、隐私政策
        SpannableString spanTwo = new SpannableString(privacy);
        userDescDetails.setMovementMethod(LinkMovementMethod.getInstance());
        spanTwo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if ("ZH".equals(LanguageUtil.getLocaleByType(LanguageUtil.getLanguageType(getActivity())).getLanguage().toUpperCase())) {
                    IntentUtils.startLocalWebActivity(getActivity(), "file:///android_asset/web/fiitii_privacy_agreement_cn.html", getResources().getString(R.string.privacy_policy));
                } else {
                    IntentUtils.startLocalWebActivity(getActivity(), "file:///android_asset/web/fiitii_privacy_agreement_en.html", getResources().getString(R.string.privacy_policy));
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); //去除超链接的下划线
            }
        }, 0, privacy.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanTwo.setSpan(new ForegroundColorSpan(color), 0, privacy.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(spanTwo);
        // The privacy span's end is exclusive, so endTwo appended right after it does not become
        // part of the privacy link.
        builder.append(endTwo);
        userDescDetails.setText(builder);

        // Agreeing here only closes the popup; it does not write the firstLoad flag, which onClick
        // above does.
        userPolicyTipDialog.getView(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPolicyTipDialog.dismiss();
            }
        });
        userPolicyTipDialog.getView(R.id.tv_no_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //no use exit app.
                userPolicyTipDialog.dismiss();
                // Ends the whole process after closing the popup, so no activity of the app
                // resumes.
                System.exit(0);
            }
        });


    }
}
