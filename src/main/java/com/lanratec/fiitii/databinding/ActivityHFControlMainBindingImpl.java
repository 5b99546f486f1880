/*
 * Concrete binding for activity_h_f_control_main. At construction mapBindings walks the inflated
 * tree, uses sViewsWithIds to drop each view with an id into a fixed slot of a 24-entry array with
 * the root in slot 0, and the private constructor hands those slots to the parent in its parameter
 * order. The layout has no variables or observed fields, so the dirty flag only records that a
 * rebind was requested and executeBindings just clears it.
 */
package com.lanratec.fiitii.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.R;

public class ActivityHFControlMainBindingImpl extends ActivityHFControlMainBinding  {

    /**
     * No included layouts, so mapBindings has nothing nested to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots run 1 through 23 because slot
        // 0 is reserved for the root, so R.id.btn_back in slot 1 later becomes btnBack.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_title_desc, 3);
        sViewsWithIds.put(R.id.rl_reset, 4);
        sViewsWithIds.put(R.id.ll_click, 5);
        sViewsWithIds.put(R.id.rl_singer_left, 6);
        sViewsWithIds.put(R.id.tv_single_click_left_text, 7);
        sViewsWithIds.put(R.id.rl_singer_right, 8);
        sViewsWithIds.put(R.id.tv_single_click_right_text, 9);
        sViewsWithIds.put(R.id.ll_double_click, 10);
        sViewsWithIds.put(R.id.rl_double_left, 11);
        sViewsWithIds.put(R.id.tv_double_click_left_text, 12);
        sViewsWithIds.put(R.id.rl_double_right, 13);
        sViewsWithIds.put(R.id.tv_double_click_right_text, 14);
        sViewsWithIds.put(R.id.ll_three_click, 15);
        sViewsWithIds.put(R.id.rl_three_left, 16);
        sViewsWithIds.put(R.id.tv_triple_click_left_text, 17);
        sViewsWithIds.put(R.id.rl_three_right, 18);
        sViewsWithIds.put(R.id.tv_triple_click_right_text, 19);
        sViewsWithIds.put(R.id.ll_long_press_two_second, 20);
        sViewsWithIds.put(R.id.rl_long_2_second, 21);
        sViewsWithIds.put(R.id.tv_long_press_left_text, 22);
        sViewsWithIds.put(R.id.cb_switch_low_delay, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityHFControlMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 24 is the 23 mapped ids plus the root. A new id with slot 24 would fall
        // outside the array unless this count is raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityHFControlMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot assigned in the static map. For example, cb_switch_low_delay
        // sits in slot 23, so bindings[23] becomes cbSwitchLowDelay. The casts must agree with the
        // real view classes in the layout or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's own tag so only the binding stored by setRootTag stays on it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind or lookup on that view finds this
        // instance instead of mapping again.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass. This runs last so that every field
        // is already assigned when the pass happens.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variable needs its own flag. Any nonzero value
                // means a pass is pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it here, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock as the writers, so a pending request made on
            // another thread is not missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here: any id is ignored, nothing is stored, and the result is true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions have to be written to views, so a pass only resets the flag;
            // afterwards hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so changes never mark this binding dirty.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
