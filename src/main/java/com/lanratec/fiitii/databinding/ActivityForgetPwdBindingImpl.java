/*
 * Concrete binding for activity_forget_pwd. It finds eleven id-bearing views and the root
 * RelativeLayout in one walk of the view tree and passes them to the base constructor. The layout
 * has no variables or observable fields. setVariable accepts and discards everything,
 * onFieldChange never reports a change, and executeBindings only clears the dirty mask.
 * invalidateAll sets bit 0x1 and requests a rebind, so hasPendingBindings is true only until that
 * pass runs.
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
import com.lanratec.fiitii.widget.ClearEditText;

public class ActivityForgetPwdBindingImpl extends ActivityForgetPwdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to a slot in the bindings array, with index 0 kept for the root. For
        // example, btnForgetPwd maps to 11, the highest index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imv_back, 1);
        sViewsWithIds.put(R.id.tv_change_lan, 2);
        sViewsWithIds.put(R.id.loginName, 3);
        sViewsWithIds.put(R.id.tv_username_tip, 4);
        sViewsWithIds.put(R.id.et_verfy_code, 5);
        sViewsWithIds.put(R.id.btnSendCode, 6);
        sViewsWithIds.put(R.id.tv_ver_tip, 7);
        sViewsWithIds.put(R.id.loginPwd, 8);
        sViewsWithIds.put(R.id.cb_show_pwd, 9);
        sViewsWithIds.put(R.id.tv_pwd_tip, 10);
        sViewsWithIds.put(R.id.btnForgetPwd, 11);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * The mask starts at -1 (all bits), so the binding counts as pending. Later reads and writes
     * are made under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ActivityForgetPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 covers eleven ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityForgetPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means nothing is observed. The casts follow the base
        // constructor's alphabetical order, so btnForgetPwd is bindings[11] and cbShowPwd is
        // bindings[9].
        super(bindingComponent, root, 0
            , (TextView) bindings[11]
            , (Button) bindings[6]
            , (ImageView) bindings[9]
            , (ClearEditText) bindings[5]
            , (ImageView) bindings[1]
            , (ClearEditText) bindings[3]
            , (ClearEditText) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding so a later bind(view)
        // returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because no variable has its own flag.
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
        // Reports success for every variable id and value, yet stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because there are no observable slots to change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Writes no views; it only resets the mask to 0 so hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
