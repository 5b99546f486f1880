package com.lanratec.fiitii.presenter;

import com.lanratec.fiitii.core.BasePresenter;
import com.lanratec.fiitii.presenter.vm.PersonInfoViewModel;
import com.sikefeng.mvpvmlib.base.IRBaseView;

public class PersonInfoPresenter extends BasePresenter<IRBaseView, PersonInfoViewModel> {
    public PersonInfoPresenter(PersonInfoViewModel viewModel) {
        super(null, viewModel);
    }

    public PersonInfoPresenter(IRBaseView view, PersonInfoViewModel viewModel) {
        super(view, viewModel);
    }

    @Override
    public void onCreate() {

    }
}
