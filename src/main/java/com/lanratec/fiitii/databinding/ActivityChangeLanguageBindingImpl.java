/*
 * Builds the concrete binding for activity_change_language: it finds the root LinearLayout and
 * eight id views, hands them to the parent, and tracks nothing else. Construction ends with
 * invalidateAll, which sets a single dirty bit and requests a rebind. executeBindings then only
 * clears the bits, so hasPendingBindings stays true until that rebind runs. There are no variables
 * and no observed fields, so setVariable and onFieldChange do no work.
 */
package com.lanratec.fiitii.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.R;

public class ActivityChangeLanguageBindingImpl extends ActivityChangeLanguageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and these ids take slots 1 to 8, so mapBindings needs 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imv_back, 1);
        sViewsWithIds.put(R.id.tv_save, 2);
        sViewsWithIds.put(R.id.rl_follow_system, 3);
        sViewsWithIds.put(R.id.imv_follow_system, 4);
        sViewsWithIds.put(R.id.rl_zh_cn, 5);
        sViewsWithIds.put(R.id.imv_zh_cn, 6);
        sViewsWithIds.put(R.id.rl_en_us, 7);
        // imv_en_us goes to slot 8, which the constructor casts and passes second, so it ends up
        // in imvEnUs.
        sViewsWithIds.put(R.id.imv_en_us, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityChangeLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings stores root in slot 0 and puts each view whose id is listed at its own slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityChangeLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Casts follow the parent's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Casting slot 0 assumes the layout root is a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for everything here, and it replaces the all-ones value the
                // field starts with.
                mDirtyFlags = 0x1L;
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
        // This layout has no variables, so nothing is stored and the result is true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
