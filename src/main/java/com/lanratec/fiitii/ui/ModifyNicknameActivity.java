/*
 * Lets the signed-in user change the nickname that the caller passes in. Save sends the new name
 * through ModifyNicknamePresenter only when it is non-blank and differs from the current baseline.
 * The outcome arrives later as a ModifyNicknameEvent on the main thread. On success the screen
 * tells the profile screen through a MeMainEvent, stores the name in the saved user data, returns
 * it to the caller as an OK result and closes. init uses the presenter field directly, so
 * getPresenter must have built it first.
 */
package com.lanratec.fiitii.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanratec.fiitii.R;
import com.lanratec.fiitii.core.BaseActivity;
import com.lanratec.fiitii.databinding.ActivityModifyNicknameBinding;
import com.lanratec.fiitii.entity.event.MeMainEvent;
import com.lanratec.fiitii.entity.event.ModifyNicknameEvent;
import com.lanratec.fiitii.entity.model.UserBean;
import com.lanratec.fiitii.presenter.ModifyNicknamePresenter;
import com.lanratec.fiitii.presenter.vm.ModifyNicknameViewModel;
import com.lanratec.fiitii.utils.LoginUtil;
import com.lanratec.fiitii.utils.StringUtil;
import com.lanratec.fiitii.widget.ClearEditText;
import com.sikefeng.mvpvmlib.base.IRBaseView;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改昵称界面
 */
public class ModifyNicknameActivity extends BaseActivity<ActivityModifyNicknameBinding> implements View.OnClickListener {
    private ModifyNicknamePresenter presenter;

    /**
     * Intent extra key used both for the incoming current nickname and for the name returned in
     * the result intent.
     */
    public static final String KEY_USER_NICKNAME = "key_user_nickname";

    private ClearEditText mEtNickname;
    private TextView mTvSave;
    /**
     * Baseline nickname that Save compares against. init replaces it with the intent extra, which
     * is null when the caller gives none.
     */
    private String mNickName="";

    @Override
    protected RBasePresenter<IRBaseView, ModifyNicknameViewModel> getPresenter() {
        if (presenter==null){
            presenter = new ModifyNicknamePresenter(this,new ModifyNicknameViewModel(getBinding()));
        }
        return presenter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ModifyNicknameEvent messageEvent) {
        String type = messageEvent.getType();
        // Any other event type is ignored, so the screen stays open and the user can edit and send
        // again.
        if ("changeNickNameSuccess".equals(type)){
            //通知我的数据列表数据
            EventBus.getDefault().post(new MeMainEvent().withType("changeNickName"));
            //更新本地数据
            UserBean userData = LoginUtil.getUserData();
            // The submitted name: the loading dialog keeps the field as it was sent. It becomes the
            // baseline only now, so a failed rename can be sent again.
            mNickName = mEtNickname.getText().toString();
            userData.setNickname(mNickName);
            LoginUtil.updateUserData(ModifyNicknameActivity.this,userData);
            Intent intent = new Intent();
            intent.putExtra(KEY_USER_NICKNAME,mNickName);
            setResult(Activity.RESULT_OK,intent);
            finish();

        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        presenter.getViewModel().setCurrentBinding(getBinding());
        getBinding().setPresenter(presenter);
        getBinding().setViewModel(presenter.getViewModel());

        mNickName = getIntent().getStringExtra(KEY_USER_NICKNAME);
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_nickname;
    }



    private void initView() {
        mEtNickname = this.getBinding().etNickname;
        mTvSave = this.getBinding().tvSave;

        getBinding().toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getBinding().tvSave.setOnClickListener(this);

        if (!StringUtil.isBlank(mNickName)){
            mEtNickname.setText(mNickName);
            // Puts the cursor at the length of the trimmed text, so with surrounding spaces it
            // lands short of the end. For example, " ab" puts the cursor at 2 of 3.
            mEtNickname.setSelection(mEtNickname.getText().toString().trim().length());
        }
        setEnableSaveBtn();
    }

    /**
     * Only guards against a call before initView has set the fields. Otherwise Save is always
     * enabled, and onClick does the checks.
     */
    private void setEnableSaveBtn() {
        if (mEtNickname == null) {
            return;
        }
        mTvSave.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                String uersId = LoginUtil.getUserId();
                String nickName = mEtNickname.getText().toString();
                if (!StringUtil.isBlank(nickName)) {
                    // The comparison is untrimmed, so "Tom " differs from "Tom" and is sent. A
                    // null baseline also counts as different, so the request goes out.
                    if (!nickName.equals(mNickName)){
                        presenter.changeUserName(uersId,nickName);
                    }else {
                        //和上次的昵称一样，不做任何处理
                        toast(R.string.note_nothing_changed);
                    }
                }else {
                    toast(R.string.enter_nickname);
                }
                break;
        }
    }

}
