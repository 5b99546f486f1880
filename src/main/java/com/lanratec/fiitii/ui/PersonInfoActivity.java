package com.lanratec.fiitii.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanratec.fiitii.R;
import com.lanratec.fiitii.core.BaseActivity;
import com.lanratec.fiitii.databinding.ActivityPersonInfoBinding;
import com.lanratec.fiitii.entity.event.MeMainEvent;
import com.lanratec.fiitii.presenter.PersonInfoPresenter;
import com.lanratec.fiitii.presenter.vm.PersonInfoViewModel;
import com.lanratec.fiitii.utils.LoginUtil;
import com.sikefeng.mvpvmlib.base.IRBaseView;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人信息界面: the user's avatar and nickname, and the rows that change the nickname and password.
 */
public class PersonInfoActivity extends BaseActivity<ActivityPersonInfoBinding> implements View.OnClickListener {

    private PersonInfoPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    protected RBasePresenter<IRBaseView, PersonInfoViewModel> getPresenter() {
        if (presenter == null) {
            presenter = new PersonInfoPresenter(this, new PersonInfoViewModel(getBinding()));
        }
        return presenter;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        getBinding().setPresenter(presenter);
        getBinding().setViewModel(presenter.getViewModel());
        getBinding().imvBack.setOnClickListener(this);
        getBinding().rlNickname.setOnClickListener(this);
        getBinding().rlModifyPwd.setOnClickListener(this);
        showUser();
    }

    private void showUser() {
        getBinding().tvNickname.setText(LoginUtil.getNickName());
        presenter.getViewModel().refreshAvatar(LoginUtil.getAvatarUrl());
    }

    /**
     * A new nickname is shown as soon as it is saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MeMainEvent event) {
        showUser();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.rl_nickname:
                Intent intent = new Intent(this, ModifyNicknameActivity.class);
                intent.putExtra(ModifyNicknameActivity.KEY_USER_NICKNAME, LoginUtil.getNickName());
                startActivity(intent);
                break;
            case R.id.rl_modify_pwd:
                startActivity(new Intent(this, ModifyPasscodeActivity.class));
                break;
        }
    }
}
