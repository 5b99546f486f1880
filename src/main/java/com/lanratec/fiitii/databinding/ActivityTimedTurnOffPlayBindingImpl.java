/*
 * Builds the binding for activity_timed_turn_off_play. It walks the inflated tree once to gather
 * the root and 17 views with ids into an 18-slot array, casts them into the parent's fields, tags
 * the root and schedules one binding pass. The layout declares no variables or expressions, so a
 * dirty flag is the only state. invalidateAll sets it and requests a rebind, hasPendingBindings
 * reports it, and executeBindings clears it without touching any view. setVariable stores nothing,
 * and onFieldChange never asks for a rebind.
 */
package com.lanratec.fiitii.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.R;

public class ActivityTimedTurnOffPlayBindingImpl extends ActivityTimedTurnOffPlayBinding  {

    /**
     * Null because no included layouts need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and these ids take slots 1 to 17, so mapBindings needs 18 slots.
        sViewsWithIds = new SparseIntArray();
        // Each number is an index into the bindings array, and the constructor reads each view
        // back by that index, so renumbering an id means updating its cast.
        sViewsWithIds.put(R.id.imv_back, 1);
        sViewsWithIds.put(R.id.tv_time_tip, 2);
        sViewsWithIds.put(R.id.rl_no_open, 3);
        sViewsWithIds.put(R.id.imv_not_open, 4);
        sViewsWithIds.put(R.id.rl_10_min, 5);
        sViewsWithIds.put(R.id.imv_ten_min, 6);
        sViewsWithIds.put(R.id.rl_twenty, 7);
        sViewsWithIds.put(R.id.imv_twice_min, 8);
        sViewsWithIds.put(R.id.rl_thirty, 9);
        sViewsWithIds.put(R.id.imv_thirty_min, 10);
        sViewsWithIds.put(R.id.rl_sixty, 11);
        sViewsWithIds.put(R.id.imv_sixty_min, 12);
        sViewsWithIds.put(R.id.rl_ninety, 13);
        sViewsWithIds.put(R.id.imv_ninety_min, 14);
        sViewsWithIds.put(R.id.rl_custom, 15);
        sViewsWithIds.put(R.id.tv_custom_value, 16);
        sViewsWithIds.put(R.id.imv_custom_check, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks root once and fills 18 slots: index 0 with the root, and 1 to 17 with the
     * views found under the ids in sViewsWithIds.
     */
    public ActivityTimedTurnOffPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * For example, bindings[17] holds imv_custom_check and becomes imvCustomCheck, the parent's
     * second view parameter.
     */
    private ActivityTimedTurnOffPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Casts follow the parent's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            );
        // A root that is not a LinearLayout makes this cast throw; its plain tag is then cleared,
        // because mapping is done.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Keeps this binding on the root, so later lookups on that view find it.
        setRootTag(root);
        // Sets the dirty flag and schedules the first pass, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also touch
        // under this same monitor.
        synchronized(this) {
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
        // Returns true for any variableId and ignores variable, as the layout has none to hold.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can trigger a rebind.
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
