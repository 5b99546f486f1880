/*
 * Connects the views of activity_h_d_control_main to the fields of ActivityHDControlMainBinding: a
 * back ImageView, a reset row, a left and a right row with a text view for the single, double,
 * triple and five tap settings, and rl_long_noise_mode_change with two text views. mapBindings
 * finds each view by its id, and the constructor hands the views to the parent in the parent's
 * parameter order. The binding declares no variables, so after construction its only state is
 * mDirtyFlags, which invalidateAll sets and executeBindings clears.
 */
package com.lanratec.fiitii.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.R;

/**
 * Binds the 21 views of activity_h_d_control_main.
 * Nothing is observed and no expressions are evaluated.
 */
public class ActivityHDControlMainBindingImpl extends ActivityHDControlMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and these ids take slots 1 to 21, so mapBindings needs 22 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imv_back, 1);
        sViewsWithIds.put(R.id.rl_reset, 2);
        // Each row is followed by its text view, so a row's label sits in the next slot:
        // rl_singer_left is 3 and tv_single_click_left_text is 4.
        sViewsWithIds.put(R.id.rl_singer_left, 3);
        sViewsWithIds.put(R.id.tv_single_click_left_text, 4);
        sViewsWithIds.put(R.id.rl_singer_right, 5);
        sViewsWithIds.put(R.id.tv_single_click_right_text, 6);
        sViewsWithIds.put(R.id.rl_double_left, 7);
        sViewsWithIds.put(R.id.tv_double_click_left_text, 8);
        sViewsWithIds.put(R.id.rl_double_right, 9);
        sViewsWithIds.put(R.id.tv_double_click_right_text, 10);
        sViewsWithIds.put(R.id.rl_three_left, 11);
        sViewsWithIds.put(R.id.tv_triple_click_left_text, 12);
        sViewsWithIds.put(R.id.rl_three_right, 13);
        sViewsWithIds.put(R.id.tv_triple_click_right_text, 14);
        sViewsWithIds.put(R.id.rl_five_left, 15);
        sViewsWithIds.put(R.id.tv_five_click_left_text, 16);
        sViewsWithIds.put(R.id.rl_five_right, 17);
        sViewsWithIds.put(R.id.tv_five_click_right_text, 18);
        sViewsWithIds.put(R.id.rl_long_noise_mode_change, 19);
        sViewsWithIds.put(R.id.tv_long_press_left_text, 20);
        sViewsWithIds.put(R.id.tv_mode_type, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHDControlMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A new id needs both a slot above and a higher count here, or its slot falls outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityHDControlMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Casts follow the parent's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            );
        // The layout root must be a LinearLayout or this cast throws.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer runs after super(...) returns, so this call replaces its
        // all-ones value with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means invalidateAll ran after the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, any id is accepted without anything being stored, and true
        // is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered for observation, so no local field id can reach this method.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to an expression, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
