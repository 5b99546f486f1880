/*
 * Implements the activity_modify_passcode binding, which keeps a presenter and a view model but
 * binds no expressions. Construction maps the tree into a fourteen-slot array, hands the thirteen
 * named views to the base class in its parameter order, tags the root and calls invalidateAll.
 * That schedules an executeBindings pass which only clears mDirtyFlags. setVariable sends BR ids
 * to the typed setters, and onFieldChange sets a dirty bit when the view model, local field 0,
 * reports a whole-object change.
 */
package com.lanratec.fiitii.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.BR;
import com.lanratec.fiitii.R;

public class ActivityModifyPasscodeBindingImpl extends ActivityModifyPasscodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the mapped array, with the root in slot 0. For example,
        // et_current_pwd goes to slot 4 and becomes etCurrentPwd, and cb_old_pwd goes to slot 5
        // and becomes cbOldPwd.
        sViewsWithIds.put(R.id.rl_toorbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.et_current_pwd, 4);
        sViewsWithIds.put(R.id.cb_old_pwd, 5);
        sViewsWithIds.put(R.id.tv_current_pwd_tip, 6);
        sViewsWithIds.put(R.id.et_new_pwd, 7);
        sViewsWithIds.put(R.id.cb_new_pwd, 8);
        sViewsWithIds.put(R.id.tv_new_pwd_tip, 9);
        sViewsWithIds.put(R.id.et_confim_pwd, 10);
        sViewsWithIds.put(R.id.cb_confim_pwd, 11);
        sViewsWithIds.put(R.id.tv_confirm_pwd_tip, 12);
        sViewsWithIds.put(R.id.tv_save, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityModifyPasscodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0 plus the thirteen ids above, numbered 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityModifyPasscodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot that sViewsWithIds gives its id. cbConfimPwd comes first in the
        // parameter list but reads bindings[11], the slot of cb_confim_pwd. 1 is the number of
        // observable local fields.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[5]
            , (com.lanratec.fiitii.widget.ClearEditText) bindings[10]
            , (com.lanratec.fiitii.widget.ClearEditText) bindings[4]
            , (com.lanratec.fiitii.widget.ClearEditText) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is separate from the 0x1 bit that onChangeViewModel sets, and any nonzero
                // value means a binding is pending.
                mDirtyFlags = 0x4L;
        }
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
        // Unmatched ids return false without storing anything. A value of the wrong type for a
        // matched id throws ClassCastException.
        if (BR.presenter == variableId) {
            setPresenter((com.lanratec.fiitii.presenter.ModifyPasscodePresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.lanratec.fiitii.presenter.vm.ModifyPasscodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.lanratec.fiitii.presenter.ModifyPasscodePresenter Presenter) {
        // Stores the reference only: no dirty bit changes and no rebind is requested.
        this.mPresenter = Presenter;
    }
    public void setViewModel(@Nullable com.lanratec.fiitii.presenter.vm.ModifyPasscodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lanratec.fiitii.presenter.vm.ModifyPasscodeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lanratec.fiitii.presenter.vm.ModifyPasscodeViewModel ViewModel, int fieldId) {
        // Only BR._all sets bit 0x1 and returns true, which lets ViewDataBinding schedule a
        // rebind; other field ids return false.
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
            // Nothing reads the variables here, so a pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
