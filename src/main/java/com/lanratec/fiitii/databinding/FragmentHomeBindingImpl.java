/*
 * Concrete fragment_home binding that maps fifteen ids to slots 1 to 15, keeps a presenter and a
 * view model, and tracks the need to rebind in a bit mask. Construction runs mapBindings into a
 * 16-slot array and casts the slots into the parent's alphabetical parameter list. It then clears
 * the root tag, registers on the root and invalidates. setVariable routes a BR id to one of the
 * two setters, and onFieldChange routes local field 0 to onChangeViewModel, which sets 0x1 on a
 * whole-object change. invalidateAll uses 0x4, and executeBindings clears every bit because no
 * expression reads the variables.
 */
package com.lanratec.fiitii.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.BR;
import com.lanratec.fiitii.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and these ids take slots 1 to 15, so mapBindings needs 16 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.ll_no_device, 2);
        sViewsWithIds.put(R.id.tv_no_device_add, 3);
        sViewsWithIds.put(R.id.ll_device_show, 4);
        sViewsWithIds.put(R.id.tv_device_name, 5);
        sViewsWithIds.put(R.id.imv_device, 6);
        sViewsWithIds.put(R.id.ll_connected, 7);
        sViewsWithIds.put(R.id.tv_device_states, 8);
        sViewsWithIds.put(R.id.ll_battery, 9);
        sViewsWithIds.put(R.id.imv_left_battery, 10);
        sViewsWithIds.put(R.id.imv_right_battery, 11);
        sViewsWithIds.put(R.id.imv_singer_battery, 12);
        sViewsWithIds.put(R.id.btn_disconnect, 13);
        sViewsWithIds.put(R.id.ll_add_device, 14);
        sViewsWithIds.put(R.id.tv_add_device, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // this(...) lets mapBindings run before super, which needs all fifteen views as arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, local field 0, which onFieldChange treats as the view model.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is the root view. The cast requires fragment_home's root to be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root so it can be retrieved from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is separate from the 0x1 bit that onChangeViewModel sets. Plain assignment
                // replaces any pending 0x1, for example 0x1 becomes 0x4, and executeBindings
                // clears either.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // For example, after onChangeViewModel the flags are 0x1, so this returns true until
            // executeBindings zeroes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true unless the id is unknown. false tells the caller the id was not consumed.
        boolean variableSet = true;
        // 3 selects the presenter and 5 the view model; any other id returns false.
        if (BR.presenter == variableId) {
            // The cast throws ClassCastException if variable is not a HomePresenter. null passes
            // through.
            setPresenter((com.lanratec.fiitii.presenter.HomePresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            // The same as for the presenter: a non-HomeViewModel value throws ClassCastException,
            // and null is stored as is.
            setViewModel((com.lanratec.fiitii.presenter.vm.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. No dirty bit is set and no rebind is requested here.
     */
    @Override
    public void setPresenter(@Nullable com.lanratec.fiitii.presenter.HomePresenter Presenter) {
        this.mPresenter = Presenter;
    }
    @Override
    public void setViewModel(@Nullable com.lanratec.fiitii.presenter.vm.HomeViewModel ViewModel) {
        // Stores the reference only. It sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the only local field handled here, matching the count of 1 passed to super. Any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                // object is cast to HomeViewModel. A true result tells the base class that the
                // binding became dirty.
                return onChangeViewModel((com.lanratec.fiitii.presenter.vm.HomeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lanratec.fiitii.presenter.vm.HomeViewModel ViewModel, int fieldId) {
        // fieldId 0 stands for a change to the whole object.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // OR keeps bits that are already pending: 0x4 from invalidateAll together with
                    // 0x1 gives 0x5.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Changes to a single property id are ignored, because nothing here reads individual
        // properties.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so clearing the flags is the whole update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
