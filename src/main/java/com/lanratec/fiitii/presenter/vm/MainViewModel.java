/*
 * Holds the main screen's binding and caches a VersionBean. The setter stores the bean, and the
 * getter returns that same reference, or null before any set.
 */
package com.lanratec.fiitii.presenter.vm;

import com.lanratec.fiitii.core.BaseViewModel;
import com.lanratec.fiitii.databinding.ActivityMainBinding;
import com.lanratec.fiitii.entity.model.VersionBean;

public class MainViewModel extends BaseViewModel {

    /**
     * Set by the constructor and replaceable through setCurrentBinding.
     */
    private ActivityMainBinding currentBinding;

    //数据缓存
    private VersionBean versionBean;

    public MainViewModel(ActivityMainBinding currentBinding) {
        this.currentBinding = currentBinding;
    }

    public void setCurrentBinding(ActivityMainBinding currentBinding) {
        this.currentBinding = currentBinding;
    }

    public void setVersionBean(VersionBean versionBean) {
        this.versionBean = versionBean;
    }

    public VersionBean getVersionBean() {
        return versionBean;
    }
}
