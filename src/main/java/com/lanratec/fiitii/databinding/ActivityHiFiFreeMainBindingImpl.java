/*
 * Concrete binding for activity_hi_fi_free_main. mapBindings fills a 21-entry array, with the root
 * RelativeLayout in slot 0 and each of 20 ids in the slot that sViewsWithIds gives it, and the
 * private constructor passes those entries to the parent in the parent's order. With no variables
 * or observed fields, one dirty bit tracks whether a pass is pending and executeBindings only
 * clears it.
 */
package com.lanratec.fiitii.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.R;

public class ActivityHiFiFreeMainBindingImpl extends ActivityHiFiFreeMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow this map, not the order of the fields. For example, imv_firmware takes slot
        // 1, ahead of btn_back in slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imv_firmware, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.imv_device, 4);
        sViewsWithIds.put(R.id.ll_double_battery, 5);
        sViewsWithIds.put(R.id.tv_left_battery_rate, 6);
        sViewsWithIds.put(R.id.imv_left_battery, 7);
        sViewsWithIds.put(R.id.rl_control_method, 8);
        sViewsWithIds.put(R.id.cb_switch_low_delay, 9);
        sViewsWithIds.put(R.id.rl_light, 10);
        sViewsWithIds.put(R.id.cb_switch_light, 11);
        sViewsWithIds.put(R.id.rl_color_ful, 12);
        sViewsWithIds.put(R.id.cb_switch_colorful, 13);
        sViewsWithIds.put(R.id.rl_singer_color, 14);
        sViewsWithIds.put(R.id.ll_light_effect, 15);
        sViewsWithIds.put(R.id.cb_switch_light_effect, 16);
        sViewsWithIds.put(R.id.ll_light_effect_items, 17);
        sViewsWithIds.put(R.id.btn_light_breathe, 18);
        sViewsWithIds.put(R.id.btn_light_flash, 19);
        sViewsWithIds.put(R.id.btn_light_slow, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityHiFiFreeMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 21 is the 20 mapped ids plus the root. A new slot needs this count raised,
        // or indexing fails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityHiFiFreeMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot its id was given. cbSwitchColorful is bindings[13] and
        // cbSwitchLight is bindings[11], so same-typed neighbours must not be swapped.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[20]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the root's own tag; setRootTag then stores this binding on the root so later
        // lookups on it return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the first scheduled pass sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variable needs its own flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock so a request from another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing to set: every variable id is ignored and reported as true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because the layout writes no values to its
            // views.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
