/*
 * Binds a layout that has a LinearLayout root, seven ImageViews and six RelativeLayouts, none of
 * them through expressions. The public constructor lets mapBindings fill fourteen slots. The
 * private one casts thirteen of them into the parent's fields and then calls invalidateAll.
 * Nothing is observed, so afterwards only mDirtyFlags changes: invalidateAll sets bit 0x1 and
 * requests a rebind, and executeBindings clears it.
 */
package com.lanratec.fiitii.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.R;

/**
 * Binds the 13 views of activity_sound_effect.
 * Nothing is observed and no expressions are evaluated.
 */
public class ActivitySoundEffectBindingImpl extends ActivitySoundEffectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and these ids take slots 1 to 13, so mapBindings needs 14 slots.
        sViewsWithIds = new SparseIntArray();
        // From slot 2 on, each rl_ id takes an even slot and the imv_ id after it takes the next
        // odd slot. The private constructor relies on these numbers when casting.
        sViewsWithIds.put(R.id.imv_back, 1);
        sViewsWithIds.put(R.id.rl_original, 2);
        sViewsWithIds.put(R.id.imv_original_sound, 3);
        sViewsWithIds.put(R.id.rl_strong_bass, 4);
        sViewsWithIds.put(R.id.imv_strong_bass, 5);
        sViewsWithIds.put(R.id.rl_dynamic, 6);
        sViewsWithIds.put(R.id.imv_dynamic, 7);
        sViewsWithIds.put(R.id.rl_rock_hits, 8);
        sViewsWithIds.put(R.id.imv_rock_hits, 9);
        sViewsWithIds.put(R.id.rl_clear_voice, 10);
        sViewsWithIds.put(R.id.imv_clear_voice, 11);
        sViewsWithIds.put(R.id.rl_classics, 12);
        sViewsWithIds.put(R.id.imv_classics, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySoundEffectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null, so mapBindings binds no included layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * For example, imv_classics from slot 13 is the second argument, right after imv_back from
     * slot 1, and the RelativeLayouts follow all seven ImageViews.
     */
    private ActivitySoundEffectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Casts follow the parent's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // The layout root must be a LinearLayout or this cast throws.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x1 instead of ORing. The result is the same here
                // because 0x1 is the only bit used after construction.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, and there are no included bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the parent, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are reset. With no expressions there is nothing else to bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
