/*
 * Binds a layout that has a LinearLayout root and five views with ids: two ImageViews, two
 * RelativeLayouts and a TextView. It also takes a presenter and a view model as variables.
 * Construction maps the tree into a six-slot array, passes the child views up and ends with
 * invalidateAll, so a rebind is scheduled. The setters only store references and executeBindings
 * evaluates nothing. Apart from those two references, the dirty bits in mDirtyFlags are the only
 * state that changes after construction.
 */
package com.lanratec.fiitii.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.BR;
import com.lanratec.fiitii.R;

public class ActivityPersonInfoBindingImpl extends ActivityPersonInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and these ids take slots 1 to 5, so mapBindings needs 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imv_back, 1);
        sViewsWithIds.put(R.id.imv_face, 2);
        sViewsWithIds.put(R.id.rl_nickname, 3);
        sViewsWithIds.put(R.id.tv_nickname, 4);
        sViewsWithIds.put(R.id.rl_modify_pwd, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPersonInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing sIncludes as null means no included layout gets a binding of its own.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * For example, rl_modify_pwd sits in slot 5 yet is passed before rl_nickname from slot 3,
     * because the parent takes the RelativeLayouts in that order.
     */
    private ActivityPersonInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: local field 0 is the view model. Casts follow the parent's
        // parameter order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The root is not one of the parent's fields, so it is held here. The cast throws
        // ClassCastException unless the root view is a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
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
            // This is true from construction until the first executeBindings, because the field
            // starts with every bit set and invalidateAll leaves 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 selects the presenter and 5 the view model; any other id returns false.
        if (BR.presenter == variableId) {
            setPresenter((com.lanratec.fiitii.presenter.PersonInfoPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.lanratec.fiitii.presenter.vm.PersonInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.lanratec.fiitii.presenter.PersonInfoPresenter Presenter) {
        this.mPresenter = Presenter;
    }
    public void setViewModel(@Nullable com.lanratec.fiitii.presenter.vm.PersonInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lanratec.fiitii.presenter.vm.PersonInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lanratec.fiitii.presenter.vm.PersonInfoViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // ORs bit 0x1 into the flags so an already pending 0x4 survives. The view
                    // model object itself is not read.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing every bit is the whole binding step. The next invalidateAll or whole view
            // model change sets a bit again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
