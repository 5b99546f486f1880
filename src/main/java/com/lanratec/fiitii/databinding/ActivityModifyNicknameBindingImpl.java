/*
 * Implements the activity_modify_nickname binding, which stores a presenter and a view model but
 * binds no expressions to views. Construction maps the tree into a seven-slot array using the id
 * table, passes the six named views to the base class, and calls invalidateAll. That schedules an
 * executeBindings pass, which only clears mDirtyFlags. setVariable sends BR ids to the typed
 * setters, and onFieldChange marks the binding dirty when the view model, tracked as local field
 * 0, reports a whole-object change.
 */
package com.lanratec.fiitii.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.BR;
import com.lanratec.fiitii.R;

public class ActivityModifyNicknameBindingImpl extends ActivityModifyNicknameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array that mapBindings returns. et_nickname maps to 4, so
        // bindings[4] is cast to ClearEditText and becomes etNickname; slot 0 is the root.
        sViewsWithIds.put(R.id.rl_toorbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.et_nickname, 4);
        sViewsWithIds.put(R.id.tv_username_tip, 5);
        sViewsWithIds.put(R.id.tv_save, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityModifyNicknameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityModifyNicknameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observable local fields. The view model takes index 0, which matches
        // the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (com.lanratec.fiitii.widget.ClearEditText) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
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
                // value counts as a pending binding.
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
        // An id that matches neither variable returns false and leaves both fields unchanged. A
        // value of the wrong type for a matched id throws ClassCastException at the cast.
        if (BR.presenter == variableId) {
            setPresenter((com.lanratec.fiitii.presenter.ModifyNicknamePresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.lanratec.fiitii.presenter.vm.ModifyNicknameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.lanratec.fiitii.presenter.ModifyNicknamePresenter Presenter) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mPresenter = Presenter;
    }
    public void setViewModel(@Nullable com.lanratec.fiitii.presenter.vm.ModifyNicknameViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lanratec.fiitii.presenter.vm.ModifyNicknameViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lanratec.fiitii.presenter.vm.ModifyNicknameViewModel ViewModel, int fieldId) {
        // Only a whole-object change, BR._all, sets bit 0x1. Returning true lets ViewDataBinding
        // request a rebind, while any other field id returns false and changes nothing.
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
            // No expressions are evaluated, so a pass only resets every dirty bit.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
