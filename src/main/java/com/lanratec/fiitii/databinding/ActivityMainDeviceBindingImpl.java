/*
 * Builds an ActivityMainDeviceBinding from an inflated activity_main_device tree. A static
 * id-to-slot table tells mapBindings where to put each view, and the private constructor casts
 * those slots into the parent's fields. No fields are observed and no expressions are bound, so
 * the dirty flag only records whether a pass is pending. invalidateAll sets the flag,
 * hasPendingBindings reads it and executeBindings clears it, each while holding the object's lock.
 */
package com.lanratec.fiitii.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.R;

public class ActivityMainDeviceBindingImpl extends ActivityMainDeviceBinding  {

    /**
     * Null tells mapBindings that there are no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. A view whose id is not listed here gets
     * no slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and these ids take slots 1 to 31, so mapBindings needs 32 slots.
        sViewsWithIds = new SparseIntArray();
        // The constructor casts by these exact slot numbers, so renumbering an entry here needs
        // the same change there.
        sViewsWithIds.put(R.id.imv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.imv_firmware, 3);
        sViewsWithIds.put(R.id.imv_device, 4);
        sViewsWithIds.put(R.id.ll_double_battery, 5);
        sViewsWithIds.put(R.id.imv_left_battery_flag, 6);
        sViewsWithIds.put(R.id.imv_left_battery, 7);
        sViewsWithIds.put(R.id.tv_left_battery_rate, 8);
        sViewsWithIds.put(R.id.imv_right_battery_flag, 9);
        sViewsWithIds.put(R.id.imv_right_battery, 10);
        sViewsWithIds.put(R.id.tv_right_battery_rate, 11);
        sViewsWithIds.put(R.id.ll_work_mode, 12);
        sViewsWithIds.put(R.id.ll_trans_mode, 13);
        sViewsWithIds.put(R.id.imv_trans_mode, 14);
        sViewsWithIds.put(R.id.tv_trans_mode, 15);
        sViewsWithIds.put(R.id.ll_mild_noise_mode, 16);
        sViewsWithIds.put(R.id.imv_mild_noise_mode, 17);
        sViewsWithIds.put(R.id.tv_mild_noise_mode, 18);
        sViewsWithIds.put(R.id.ll_strong_noise_mode, 19);
        sViewsWithIds.put(R.id.imv_strong_noise_mode, 20);
        sViewsWithIds.put(R.id.tv_strong_noise_mode, 21);
        sViewsWithIds.put(R.id.rl_control_method, 22);
        sViewsWithIds.put(R.id.rl_earplug_test, 23);
        sViewsWithIds.put(R.id.rl_custom_eq, 24);
        sViewsWithIds.put(R.id.ll_light_effect, 25);
        sViewsWithIds.put(R.id.cb_switch_light_effect, 26);
        sViewsWithIds.put(R.id.ll_light_effect_items, 27);
        sViewsWithIds.put(R.id.btn_light_breathe, 28);
        sViewsWithIds.put(R.id.btn_light_flash, 29);
        sViewsWithIds.put(R.id.btn_light_slow, 30);
        sViewsWithIds.put(R.id.cb_switch_low_delay, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns a 32-element array, with root at index
        // 0 and each listed view at its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityMainDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields. Arguments follow the parent's name-ordered parameter list, so
        // slot 28 (btn_light_breathe) comes first and slot 15 (tv_trans_mode) comes last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[30]
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.CheckBox) bindings[31]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            );
        // The layout root must be a LinearLayout, or this cast throws.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag. The binding itself is kept under a separate keyed tag by
        // setRootTag.
        this.mboundView0.setTag(null);
        // Lets a later bind on this same root find this binding.
        setRootTag(root);
        // Field initializers ran after super returned and set the flags to all ones. This call
        // narrows them to 0x1 and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variable or observed field needs its own flag.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings. It is called outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and reports true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no change notification marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The lock pairs with invalidateAll and hasPendingBindings, so a flag set on another
        // thread is either cleared here or seen there.
        synchronized(this) {
            // No expressions are bound, so clearing the flags is the whole update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
