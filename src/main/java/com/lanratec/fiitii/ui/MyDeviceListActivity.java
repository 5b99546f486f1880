/*
 * Shows the signed-in user's devices. init wires the binding to MyDeviceListPresenter and its view
 * model, builds the adapter around the view model's device list, then asks the presenter to query
 * devices for the current user id. The result comes back as a MyDeviceListEvent of type
 * queryDevice; the adapter then gets the view model's list again and redraws. init needs the
 * presenter that getPresenter built.
 */
package com.lanratec.fiitii.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanratec.fiitii.R;
import com.lanratec.fiitii.adapter.MyDeviceListAdapter;
import com.lanratec.fiitii.core.BaseActivity;
import com.lanratec.fiitii.databinding.ActivityMyDeviceListBinding;
import com.lanratec.fiitii.entity.event.MyDeviceListEvent;
import com.lanratec.fiitii.presenter.MyDeviceListPresenter;
import com.lanratec.fiitii.presenter.vm.MyDeviceListViewModel;
import com.lanratec.fiitii.utils.LoginUtil;
import com.sikefeng.mvpvmlib.base.IRBaseView;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的设备列表
 */
public class MyDeviceListActivity extends BaseActivity<ActivityMyDeviceListBinding> implements View.OnClickListener {
    private MyDeviceListPresenter presenter;

    RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private MyDeviceListAdapter mAdapter;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MyDeviceListEvent messageEvent) {
        String type = messageEvent.getType();
        if ("queryDevice".equals(type)){
            // Rereads the list from the view model instead of relying on the one passed at
            // construction. The refresh works whether the view model filled the old list or
            // replaced it.
            mAdapter.updateData(presenter.getViewModel().getDeviceList());
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected RBasePresenter<IRBaseView, MyDeviceListViewModel> getPresenter() {
        if (presenter==null){
            presenter = new MyDeviceListPresenter(this,new MyDeviceListViewModel(getBinding()));
        }
        return presenter;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        presenter.getViewModel().setCurrentBinding(getBinding());
        getBinding().setPresenter(presenter);
        getBinding().setViewModel(presenter.getViewModel());

        // initData must run before initView, which attaches the manager and adapter it creates.
        // The query is sent last because the event handler uses mAdapter.
        initData();
        initView();
        presenter.queryMyDeviceList(LoginUtil.getUserId());
    }

    private void initData() {
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        mAdapter = new MyDeviceListAdapter(presenter.getViewModel().getDeviceList());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_device_list;
    }



    private void initView() {
        getBinding().listRecyclerView.setLayoutManager(mLayoutManager);
        getBinding().listRecyclerView.setAdapter(mAdapter);

        getBinding().imvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_back:
                finish();
                break;
        }
    }
}
