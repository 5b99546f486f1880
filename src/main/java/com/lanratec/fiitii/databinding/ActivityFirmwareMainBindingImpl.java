/*
 * Concrete binding for activity_firmware_main. One pass over the view tree finds the five
 * id-bearing views plus the root LinearLayout. The class stores the presenter and view model and
 * tracks pending work in a bit mask. invalidateAll sets the mask and schedules a rebind.
 * executeBindings clears the mask without writing to any view, so the stored variables only sit in
 * their fields. onFieldChange responds to whole-object change notices on local field slot 0 by
 * setting bit 0x1.
 */
package com.lanratec.fiitii.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.BR;
import com.lanratec.fiitii.R;
import com.lanratec.fiitii.presenter.FirmwareMainPresenter;
import com.lanratec.fiitii.presenter.vm.FirmwareMainViewModel;

public class ActivityFirmwareMainBindingImpl extends ActivityFirmwareMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view resource id to its index in the bindings array. Index 0 is kept for the
        // root, which is why mapBindings is asked for six slots for five ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imv_back, 1);
        sViewsWithIds.put(R.id.imv_device, 2);
        sViewsWithIds.put(R.id.tv_firmwareVersion, 3);
        sViewsWithIds.put(R.id.rl_firmware_upgrade, 4);
        sViewsWithIds.put(R.id.rl_help, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The dirty bit mask starts at -1 (all bits set), so work counts as pending until
     * executeBindings clears it. Every later read and write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ActivityFirmwareMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once. It fills an array of six entries indexed by
        // the sViewsWithIds table, with the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityFirmwareMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observable slot 0, which onFieldChange handles. The
        // casts follow the index table: for example, rl_firmware_upgrade is bindings[4] and
        // tv_firmwareVersion is bindings[3].
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view. This
        // lets a later bind(view) call find the existing binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced, not combined with OR. hasPendingBindings then reports true
                // until the next executeBindings resets it to 0.
                mDirtyFlags = 0x4L;
        }
        // The update is scheduled, not run now; the views update on a later frame or an explicit
        // executePendingBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id other than presenter or viewModel, leaving both fields
        // unchanged. A wrong object type for a matched id throws ClassCastException.
        if (BR.presenter == variableId) {
            setPresenter((FirmwareMainPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((FirmwareMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable FirmwareMainPresenter Presenter) {
        // Only stores the reference. It neither sets a dirty bit nor requests a rebind, so no view
        // changes as a result.
        this.mPresenter = Presenter;
    }
    @Override
    public void setViewModel(@Nullable FirmwareMainViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((FirmwareMainViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(FirmwareMainViewModel ViewModel, int fieldId) {
        // Only BR._all, a change notice for the whole object, marks the view model dirty. Notices
        // for a single property return false and leave the mask unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
