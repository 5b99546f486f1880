/*
 * Connects the main screen's layout to the fields of ActivityMainBinding: a LinearLayout root
 * holding a ViewPager and a bottom TabLayout. The constructor finds both views by slot, hands them
 * to the parent, then marks everything dirty with 0x4 and asks for a rebind. setVariable stores
 * the MainPresenter and MainViewModel, and a whole-object change to the view model sets bit 0x1.
 * executeBindings reads neither variable and only resets the flags.
 */
package com.lanratec.fiitii.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.BR;
import com.lanratec.fiitii.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Slot 0 is the root and these ids take slots 1 to 2, so mapBindings needs 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 1);
        sViewsWithIds.put(R.id.bottomTabLayout, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 passed here covers the root in slot 0 plus the viewpager and bottomTabLayout ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, local field 0, which onFieldChange treats as the view model.
        super(bindingComponent, root, 1
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        // The layout root must be a LinearLayout or this cast throws.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer runs after super(...) returns, so this call replaces its
        // all-ones value and a new binding starts with 0x4 pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1, which a full rebind covers
                // anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a change was recorded after executeBindings last cleared the flags.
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
            setPresenter((com.lanratec.fiitii.presenter.MainPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.lanratec.fiitii.presenter.vm.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.lanratec.fiitii.presenter.MainPresenter Presenter) {
        // Only the reference is stored: no dirty bit is set and no rebind is requested.
        this.mPresenter = Presenter;
    }
    @Override
    public void setViewModel(@Nullable com.lanratec.fiitii.presenter.vm.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast expects slot 0 to hold a MainViewModel; any other type throws
                // ClassCastException.
                return onChangeViewModel((com.lanratec.fiitii.presenter.vm.MainViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lanratec.fiitii.presenter.vm.MainViewModel ViewModel, int fieldId) {
        // fieldId 0 stands for a change to the whole object.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // OR keeps any other pending bit; returning true tells the base class that a
                    // rebind is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
