/*
 * Form for changing the signed-in user's password, starting from the current one. The three
 * password fields share one TextWatcher that enables Save only while all three are non-empty.
 * Three checkboxes switch each field between visible text and masked input. Save runs checkForm
 * and, if it passes, hands the user id, old password and new password to ModifyPasscodePresenter.
 * The screen closes only when a ModifyPasscodeEvent of type changePasscodeSuccess arrives on the
 * main thread, and init needs the presenter that getPresenter built.
 */
package com.lanratec.fiitii.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.lanratec.fiitii.R;
import com.lanratec.fiitii.core.BaseActivity;
import com.lanratec.fiitii.databinding.ActivityModifyPasscodeBinding;
import com.lanratec.fiitii.entity.event.ModifyPasscodeEvent;
import com.lanratec.fiitii.presenter.ModifyPasscodePresenter;
import com.lanratec.fiitii.presenter.vm.ModifyPasscodeViewModel;
import com.lanratec.fiitii.utils.LoginUtil;
import com.lanratec.fiitii.utils.StringUtil;
import com.lanratec.fiitii.widget.ClearEditText;
import com.sikefeng.mvpvmlib.base.IRBaseView;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改密码
 */
public class ModifyPasscodeActivity extends BaseActivity<ActivityModifyPasscodeBinding> implements View.OnClickListener {
    private ModifyPasscodePresenter presenter;

    public static final String KEY_USER_NICKNAME = "key_user_nickname";

    private ClearEditText mEtOldPwd;
    private ClearEditText mEtNewPwd;
    private ClearEditText mEtRePwd;
    private TextView mTvSave;


    @Override
    protected RBasePresenter<IRBaseView, ModifyPasscodeViewModel> getPresenter() {
        if (presenter==null){
            presenter = new ModifyPasscodePresenter(this,new ModifyPasscodeViewModel(getBinding()));
        }
        return presenter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ModifyPasscodeEvent messageEvent) {
        String type = messageEvent.getType();
        if ("changePasscodeSuccess".equals(type)){
            finish();
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        presenter.getViewModel().setCurrentBinding(getBinding());
        getBinding().setPresenter(presenter);
        getBinding().setViewModel(presenter.getViewModel());

        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_passcode;
    }



    private void initView() {
        mEtOldPwd = this.getBinding().etCurrentPwd;
        mEtNewPwd = this.getBinding().etNewPwd;
        mEtRePwd = this.getBinding().etConfimPwd;
        mTvSave = this.getBinding().tvSave;

        getBinding().toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getBinding().cbOldPwd.setOnClickListener(this);
        getBinding().cbNewPwd.setOnClickListener(this);
        getBinding().cbConfimPwd.setOnClickListener(this);
        getBinding().tvSave.setOnClickListener(this);

        // Sets the initial state before the watcher exists, so Save starts disabled on an empty
        // form.
        setEnableSaveBtn();
        // One watcher serves all three fields because the enable rule rereads every field each
        // time, so it does not matter which field changed.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setEnableSaveBtn();
            }
        };
        mEtOldPwd.addTextChangedListener(watcher);
        mEtNewPwd.addTextChangedListener(watcher);
        mEtRePwd.addTextChangedListener(watcher);
    }


    /**
     * Save is enabled only when the old, new and confirmation fields each hold at least one
     * character. Length and matching are left to checkForm, so "abc" in every field enables Save
     * but is rejected on click.
     */
    private void setEnableSaveBtn() {
        boolean isOldPwdEmpty = TextUtils.isEmpty(mEtOldPwd.getText());
        boolean isNewPwdEntered = !TextUtils.isEmpty(mEtNewPwd.getText());
        boolean isReNewPwdEntered = !TextUtils.isEmpty(mEtRePwd.getText());

        boolean enable = !isOldPwdEmpty && isNewPwdEntered
                && isReNewPwdEntered;

        mTvSave.setEnabled(enable);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_old_pwd:
                if (getBinding().cbOldPwd.isChecked()){
                    // Plain TYPE_CLASS_TEXT shows the characters, and the other branch adds
                    // TYPE_TEXT_VARIATION_PASSWORD to mask them again. setInputType replaces the
                    // whole type, so only these flags remain.
                    mEtOldPwd.setInputType(InputType.TYPE_CLASS_TEXT);
                }else {
                    mEtOldPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.cb_new_pwd:
                if (getBinding().cbNewPwd.isChecked()){
                    mEtNewPwd.setInputType(InputType.TYPE_CLASS_TEXT);
                }else {
                    mEtNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.cb_confim_pwd:
                if (getBinding().cbConfimPwd.isChecked()){
                    mEtRePwd.setInputType(InputType.TYPE_CLASS_TEXT);
                }else {
                    mEtRePwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }

                break;
            case R.id.tv_save:
                // checkForm reports its own errors as toasts, so nothing more happens here when it
                // fails.
                if (checkForm()){
                    String uersId = LoginUtil.getUserId();
                    String oldPwd = mEtOldPwd.getText().toString();
                    String newPwd = mEtNewPwd.getText().toString();
                    // The confirmation field is not sent, because checkForm has already required
                    // it to equal the new password.
                    presenter.changePasscode(uersId,oldPwd,newPwd);
                }
                break;

        }
    }

    // region Checks

    /**
     * 输入合法性检查 密码
     * @return
     */
    private boolean checkForm() {
        // The initial true is always overwritten by one of the three branches below.
        boolean valid = true;
        String oldPwd = mEtOldPwd.getText().toString();
        String newPwd = mEtNewPwd.getText().toString();
        String rePwd = mEtRePwd.getText().toString();

        // Each field must be non-blank and at least 6 characters long, and spaces count toward the
        // length, so "12345" fails and "123456" passes. The format error takes priority: a short
        // entry shows note_pwd_format even if the two new entries also differ.
        if (StringUtil.isBlank(oldPwd) || oldPwd.length() < 6 || StringUtil.isBlank(newPwd) || newPwd.length() < 6 || StringUtil.isBlank(rePwd) || rePwd.length() < 6) {
            toast(R.string.note_pwd_format);
            valid = false;
        } else if (!newPwd.equals(rePwd)) {
            toast(R.string.note_confirm_pwd);
            valid = false;
        } else {
            valid = true;
        }

        return valid;
    }
}
