/*
 * Shows a list of user manuals plus a feedback entry and a phone-support entry. initViews sends
 * clicks on six views to onClick, which switches on the view id. Manual rows open PDFActivity with
 * a bundled PDF and a title chosen by the current app language. The feedback row opens an in-app
 * web page for Chinese and an email draft for any other language. The screen has no presenter.
 */
package com.lanratec.fiitii.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.lanratec.fiitii.R;
import com.lanratec.fiitii.core.BaseActivity;
import com.lanratec.fiitii.databinding.ActivityManaulListBinding;
import com.lanratec.fiitii.utils.IntentUtils;
import com.lanratec.fiitii.utils.local.LanguageUtil;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

public class ManaulListActivity extends BaseActivity<ActivityManaulListBinding> implements View.OnClickListener{
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imv_back:
                finish();
                break;
            case R.id.rl_hififree:
                // The stored language type is turned into a Locale, and its language code is
                // compared in upper case, so "zh" becomes "ZH" and picks the Chinese title and the
                // _cn asset. Every other language falls to the English title and the _en asset.
                // The same test repeats in each branch below.
                if("ZH".equals(LanguageUtil.getLocaleByType(LanguageUtil.getLanguageType(getActivity())).getLanguage().toUpperCase())){
                    // The last argument is the back-finish flag that PDFActivity reads back from
                    // its intent.
                    PDFActivity.actionStart(ManaulListActivity.this,"HiFiFree 用户手册","hififree_app_user_manual_cn.pdf",true);

                }else{
                    PDFActivity.actionStart(ManaulListActivity.this,"HiFiFree User Manual","hififree_app_user_manual_en.pdf",true);

                }
                break;
            case R.id.rl_hifiair:
                if("ZH".equals(LanguageUtil.getLocaleByType(LanguageUtil.getLanguageType(getActivity())).getLanguage().toUpperCase())){
                    PDFActivity.actionStart(ManaulListActivity.this,"HiFiAir 用户手册","hifiair2_app_user_manual_cn.pdf",true);
                }else{
                    PDFActivity.actionStart(ManaulListActivity.this,"HiFiAir User Manual","hifiair2_app_user_manual_en.pdf",true);
                }
                break;
            case R.id.rl_hifidots:
                if("ZH".equals(LanguageUtil.getLocaleByType(LanguageUtil.getLanguageType(getActivity())).getLanguage().toUpperCase())){
                    PDFActivity.actionStart(ManaulListActivity.this,"HiFiDots 用户手册","hifidots_app_user_manual_cn.pdf",true);
                }else{
                    PDFActivity.actionStart(ManaulListActivity.this,"HiFiDots User Manual","hifidots_app_user_manual_en.pdf",true);
                }
                break;
            case R.id.ll_feedback:
                if("ZH".equals(LanguageUtil.getLocaleByType(LanguageUtil.getLanguageType(getActivity())).getLanguage().toUpperCase())){
                    // For Chinese, feedback goes to a web page shown in the app's local web
                    // activity, titled with the feed_back string.
                    IntentUtils.startLocalWebActivity(getActivity(),"https://support.qq.com/product/YOUR_PRODUCT_ID", getResources().getString(R.string.feed_back));
                }else{
                    sendEmail("support@vendor.example");
                }
                break;
            case R.id.ll_call_phone:
                callPhone("000-00000000");
                break;
        }
    }

    /**
     * ACTION_SENDTO with a mailto URI offers only apps that handle mail. The subject and body are
     * prefilled from string resources, so the user only has to type the question.
     */
    public void sendEmail(String email) {
        Intent data=new Intent(Intent.ACTION_SENDTO);
        data.setData(Uri.parse("mailto:"+email));
        data.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.feed_back));
        data.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.please_enter_your_question));
        startActivity(data);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is needed
     * and the user still confirms the call.
     */
    public void callPhone(String phoneNumber){
        //跳到拨号界面，同时传递电话号码
        Intent dialIntent =  new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        startActivity(dialIntent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manaul_list;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    /**
     * Every listener is this activity, so onClick needs a case for each of these ids. A click on
     * an id without a case falls through the switch and does nothing.
     */
    private void initViews() {
        getBinding().imvBack.setOnClickListener(this);
        getBinding().rlHifiair.setOnClickListener(this);
        getBinding().rlHifidots.setOnClickListener(this);
        getBinding().rlHififree.setOnClickListener(this);
        getBinding().llFeedback.setOnClickListener(this);
        getBinding().llCallPhone.setOnClickListener(this);
    }
}
