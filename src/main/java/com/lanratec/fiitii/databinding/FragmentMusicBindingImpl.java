/*
 * Binds the music screen's layout. mapBindings fills a 16-slot array from the root view: slot 0
 * holds the root RelativeLayout and slots 1 to 15 hold the views listed in sViewsWithIds. The
 * private constructor then hands those slots to the superclass in its field order. The layout has
 * no variables or observed fields, so setVariable, onFieldChange and executeBindings change no
 * views. The only state is mDirtyFlags, guarded by synchronized(this); invalidateAll sets it and
 * executeBindings clears it.
 */
package com.lanratec.fiitii.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanratec.fiitii.R;

public class FragmentMusicBindingImpl extends FragmentMusicBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are layout view ids and values are slot indexes in the array mapBindings returns;
        // for example, the seek bar id maps to slot 5, which the constructor casts to SeekBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.imv_message, 2);
        sViewsWithIds.put(R.id.albumCover, 3);
        sViewsWithIds.put(R.id.tv_current_time, 4);
        sViewsWithIds.put(R.id.sb_progress, 5);
        sViewsWithIds.put(R.id.tv_total_time, 6);
        sViewsWithIds.put(R.id.iv_mode, 7);
        sViewsWithIds.put(R.id.iv_prev, 8);
        sViewsWithIds.put(R.id.iv_play, 9);
        sViewsWithIds.put(R.id.iv_next, 10);
        sViewsWithIds.put(R.id.iv_menu, 11);
        sViewsWithIds.put(R.id.rl_white_noise, 12);
        sViewsWithIds.put(R.id.rl_music_list, 13);
        sViewsWithIds.put(R.id.rl_sound_effect, 14);
        sViewsWithIds.put(R.id.rl_firmware_upgrade, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: the root at 0 plus the fifteen ids mapped above at 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order, so each cast must
        // match the view type at that slot or a ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (com.lanratec.fiitii.widget.AlbumCoverView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by the single bit 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so the all-bits starting value reports pending until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every variableId without storing the value, as there is no variable
            // field to hold it.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the dirty flags; no view is updated because nothing here is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
