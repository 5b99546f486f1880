/*
 * Binds a layout that has a LinearLayout root, three ClearEditText inputs, two Buttons, an
 * ImageView and a TextView, and takes a presenter and a view model as variables. The public
 * constructor maps the tree into eight slots. The private one casts seven of them into the
 * parent's fields, keeps the root and schedules a rebind. The setters and change callbacks reach
 * executeBindings only through the lock-guarded mDirtyFlags, which executeBindings clears without
 * touching any view.
 */
package com.lanratec.fiitii.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.BR;
import com.lanratec.fiitii.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and these ids take slots 1 to 7, so mapBindings needs 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imv_back, 1);
        sViewsWithIds.put(R.id.tv_change_lan, 2);
        sViewsWithIds.put(R.id.et_username, 3);
        sViewsWithIds.put(R.id.et_code, 4);
        sViewsWithIds.put(R.id.btn_send_code, 5);
        sViewsWithIds.put(R.id.et_password, 6);
        sViewsWithIds.put(R.id.btn_register, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Worked case: btn_register is put in slot 7 yet is the first argument. Likewise, et_username
     * from slot 3 comes after et_code and et_password, matching the parent's parameter order.
     */
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: local field 0 is the view model. Casts follow the parent's
        // parameter order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[5]
            , (com.lanratec.fiitii.widget.ClearEditText) bindings[4]
            , (com.lanratec.fiitii.widget.ClearEditText) bindings[6]
            , (com.lanratec.fiitii.widget.ClearEditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, and setRootTag then records this binding on the root so it can
        // later be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so every view field is assigned before a rebind can run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Starts true so that either matching branch reports success. Only the final else turns it
        // false.
        boolean variableSet = true;
        // 3 selects the presenter and 5 the view model; any other id returns false.
        if (BR.presenter == variableId) {
            setPresenter((com.lanratec.fiitii.presenter.RegisterPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.lanratec.fiitii.presenter.vm.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.lanratec.fiitii.presenter.RegisterPresenter Presenter) {
        // Stores the presenter only. Nothing is marked dirty, so hasPendingBindings is unaffected.
        this.mPresenter = Presenter;
    }
    public void setViewModel(@Nullable com.lanratec.fiitii.presenter.vm.RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, since the parent was given a field count of 1. Any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lanratec.fiitii.presenter.vm.RegisterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lanratec.fiitii.presenter.vm.RegisterViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // A whole-object change sets bit 0x1 beside any pending bit, and
                    // executeBindings later clears both together.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so zeroing the flags under the lock is the entire
            // rebind and makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
