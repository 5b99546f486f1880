/*
 * Maps the 22 id views of the custom equalizer layout into ActivityCustomEQBinding's fields and
 * runs a binding pass that updates nothing. The id table puts the two buttons in slots 1 and 2,
 * then each band's seek bar and its level text in neighbouring slots in the order 30, 60, 125 up
 * to 16k. mapBindings fills a 23-entry array from those slots, and the private constructor casts
 * them into the parent's name-ordered parameters. mDirtyFlags is 1 after construction and 0 after
 * executeBindings, and hasPendingBindings reports which.
 */
package com.lanratec.fiitii.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.R;

/**
 * Binds the 22 views of activity_custom_e_q.
 * Nothing is observed and no expressions are evaluated.
 */
public class ActivityCustomEQBindingImpl extends ActivityCustomEQBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null tells mapBindings there are no included layouts to turn into nested bindings.
        sIncludes = null;
        // Slot 0 is the root and these ids take slots 1 to 22, so mapBindings needs 23 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.btn_reset, 2);
        // Seek bar first, then its text: mSeekBar30 takes slot 3 and freq30 slot 4, and so on up
        // to mSeekBar16k at 21 and freq16k at 22.
        sViewsWithIds.put(R.id.mSeekBar30, 3);
        sViewsWithIds.put(R.id.freq30, 4);
        sViewsWithIds.put(R.id.mSeekBar60, 5);
        sViewsWithIds.put(R.id.freq60, 6);
        sViewsWithIds.put(R.id.mSeekBar125, 7);
        sViewsWithIds.put(R.id.freq125, 8);
        sViewsWithIds.put(R.id.mSeekBar250, 9);
        sViewsWithIds.put(R.id.freq250, 10);
        sViewsWithIds.put(R.id.mSeekBar500, 11);
        sViewsWithIds.put(R.id.freq500, 12);
        sViewsWithIds.put(R.id.mSeekBar1k, 13);
        sViewsWithIds.put(R.id.freq1k, 14);
        sViewsWithIds.put(R.id.mSeekBar2k, 15);
        sViewsWithIds.put(R.id.freq2k, 16);
        sViewsWithIds.put(R.id.mSeekBar4k, 17);
        sViewsWithIds.put(R.id.freq4k, 18);
        sViewsWithIds.put(R.id.mSeekBar8k, 19);
        sViewsWithIds.put(R.id.freq8k, 20);
        sViewsWithIds.put(R.id.mSeekBar16k, 21);
        sViewsWithIds.put(R.id.freq16k, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCustomEQBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size must cover the highest slot, 22, plus the root at 0, which gives 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Example of the reordering: freq125 is the parent's third view parameter and is read from
     * slot 8, while freq16k comes fourth and is read from slot 22. A layout view of another class
     * than its cast makes construction throw ClassCastException.
     */
    private ActivityCustomEQBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Casts follow the parent's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.SeekBar) bindings[21]
            , (android.widget.SeekBar) bindings[13]
            , (android.widget.SeekBar) bindings[9]
            , (android.widget.SeekBar) bindings[15]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.SeekBar) bindings[17]
            , (android.widget.SeekBar) bindings[11]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.SeekBar) bindings[19]
            );
        // The layout root must be a LinearLayout or this cast throws.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping has finished reading the tree.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Leaves the binding dirty with a rebind scheduled, so the first executeBindings pass is
        // what clears it.
        invalidateAll();
    }

    /**
     * Only bit 0x1 is ever set. The lock guards the write, and requestRebind runs outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings runs, with mDirtyFlags at 1, and false
     * afterward, with mDirtyFlags at 0.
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
     * Ignores both arguments and reports true, so no id is rejected and nothing becomes dirty.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With zero observed fields nothing is registered, so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The lock pairs with invalidateAll and hasPendingBindings so that all three see one value of
     * mDirtyFlags.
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
