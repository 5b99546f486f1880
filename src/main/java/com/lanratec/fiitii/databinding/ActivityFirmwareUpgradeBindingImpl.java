/*
 * Concrete binding for activity_firmware_upgrade. One walk of the view tree fills twelve view
 * fields and the root RelativeLayout. The layout has no variables or observable fields, so
 * setVariable, onFieldChange and executeBindings do nothing beyond keeping the dirty mask
 * consistent. invalidateAll sets the single bit 0x1 and requests a rebind, and executeBindings
 * clears it, so hasPendingBindings is true only between those two calls.
 */
package com.lanratec.fiitii.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.R;

public class ActivityFirmwareUpgradeBindingImpl extends ActivityFirmwareUpgradeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is mapped to its slot in the bindings array, with index 0 left for the root. For
        // example, tv_download maps to 12, the highest index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imv_back, 1);
        sViewsWithIds.put(R.id.tv_change_lan, 2);
        sViewsWithIds.put(R.id.imv_device, 3);
        sViewsWithIds.put(R.id.tv_version_num, 4);
        sViewsWithIds.put(R.id.tv_size, 5);
        sViewsWithIds.put(R.id.tv_update_content, 6);
        sViewsWithIds.put(R.id.tv_update_desc, 7);
        sViewsWithIds.put(R.id.btn_left_select, 8);
        sViewsWithIds.put(R.id.tv_left_bin, 9);
        sViewsWithIds.put(R.id.btn_right_select, 10);
        sViewsWithIds.put(R.id.tv_right_bin, 11);
        sViewsWithIds.put(R.id.tv_download, 12);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * The mask starts as -1 so the new binding counts as pending. All later accesses happen under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ActivityFirmwareUpgradeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 covers twelve ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityFirmwareUpgradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means nothing is observed. The casts follow the base
        // constructor's order, so btnLeftSelect comes from bindings[8] and tvVersionNum from
        // bindings[4].
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (Button) bindings[10]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding there for later
        // bind(view) lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The one bit 0x1 is enough, since the only possible state is "needs a pass".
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
        // Returns true for any variable id and any value, and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable slots, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written; the pass only resets the mask so hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
}
