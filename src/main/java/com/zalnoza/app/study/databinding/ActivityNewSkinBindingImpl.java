/*
 * Builds the activity_new_skin binding from one pass over the view tree, with the root in slot 0
 * and the five id-bearing views in slots 1 to 5. The private constructor casts each slot to the
 * parent's field type, clears the root's mapping tag, stores this binding on the root and marks it
 * dirty. No variables exist, so the dirty flag is the only state: invalidateAll sets one bit,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.zalnoza.app.study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnoza.app.study.R;

public class ActivityNewSkinBindingImpl extends ActivityNewSkinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * state_bar gets slot 1 and the four images get slots 2 to 5, giving an array of 6 with the
     * root at 0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.state_bar, 1);
        sViewsWithIds.put(R.id.bg, 2);
        sViewsWithIds.put(R.id.bg2, 3);
        sViewsWithIds.put(R.id.bg_dialog, 4);
        sViewsWithIds.put(R.id.ic_firecracker, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityNewSkinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six entries: one for the root plus one per id in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityNewSkinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // stateBar is passed last although its slot is 1, because the parent constructor lists the
        // images first. The ImageViews come from slots 2, 3, 4 and 5 in the order bg, bg2,
        // bgDialog, icFirecracker.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root has no public field, so it is held privately; clearing its tag precedes
        // setRootTag so that the root's tag ends up holding this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures the first frame runs a binding pass even though nothing has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned under the lock so that a concurrent hasPendingBindings sees either the
                // old value or the new one.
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
        // No variables exist, and the method reports true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
