/*
 * Maps the inflated views of one screen layout into the parent binding's typed fields and runs a
 * binding pass that has nothing to update. The static id table gives each view id a slot.
 * mapBindings fills a 21-entry array from the view tree, and the private constructor casts those
 * entries into the parent constructor's arguments. mDirtyFlags is the only state. invalidateAll
 * sets it to 1 and schedules a rebind, executeBindings sets it back to 0, and hasPendingBindings
 * reports whether it is non-zero.
 */
package com.lanratec.fiitii.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.R;

/**
 * Binds the 20 views of activity_control_method_select_function.
 * Nothing is observed and no expressions are evaluated.
 */
public class ActivityControlMethodSelectFunctionBindingImpl extends ActivityControlMethodSelectFunctionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts with bindings of their own, so mapBindings gets null
        // and creates no nested bindings.
        sIncludes = null;
        // Slot 0 is the root and these ids take slots 1 to 20, so mapBindings needs 21 slots.
        sViewsWithIds = new SparseIntArray();
        // Each slot number here is the index the private constructor reads, so the two must change
        // together; for example imv_low_delay_switch gets slot 16 and is read back as
        // bindings[16].
        sViewsWithIds.put(R.id.imv_back, 1);
        sViewsWithIds.put(R.id.tv_save, 2);
        sViewsWithIds.put(R.id.rl_volume_up, 3);
        sViewsWithIds.put(R.id.imv_volume_up, 4);
        sViewsWithIds.put(R.id.rl_volume_down, 5);
        sViewsWithIds.put(R.id.imv_volume_down, 6);
        sViewsWithIds.put(R.id.rl_playback, 7);
        sViewsWithIds.put(R.id.imv_play, 8);
        sViewsWithIds.put(R.id.rl_pause, 9);
        sViewsWithIds.put(R.id.imv_pause, 10);
        sViewsWithIds.put(R.id.rl_previous_song, 11);
        sViewsWithIds.put(R.id.imv_previous_song, 12);
        sViewsWithIds.put(R.id.rl_next_song, 13);
        sViewsWithIds.put(R.id.imv_next_song, 14);
        sViewsWithIds.put(R.id.rl_low_delay_switch, 15);
        sViewsWithIds.put(R.id.imv_low_delay_switch, 16);
        sViewsWithIds.put(R.id.rl_noise_mode1, 17);
        sViewsWithIds.put(R.id.imv_noise_mode1, 18);
        sViewsWithIds.put(R.id.rl_noise_mode2, 19);
        sViewsWithIds.put(R.id.imv_noise_mode2, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityControlMethodSelectFunctionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns an array in which index n holds the
        // view whose id maps to slot n.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityControlMethodSelectFunctionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Casts follow the parent's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The layout root must be a LinearLayout or this cast throws.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has finished reading the tree.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // A new binding therefore starts dirty: hasPendingBindings stays true until the scheduled
        // pass runs executeBindings.
        invalidateAll();
    }

    /**
     * 0x1 is the single flag bit this binding uses. It is written under the lock, and
     * requestRebind is called after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Right after construction mDirtyFlags is 1, so this returns true; once executeBindings has
     * run it is 0 and this returns false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any id and value, so a call never marks the binding
     * dirty.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The binding was built with zero observed fields, so no change can reach this method and it
     * always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs in the rebind that invalidateAll schedules; the lock keeps this reset from interleaving
     * with a concurrent invalidateAll.
     */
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
