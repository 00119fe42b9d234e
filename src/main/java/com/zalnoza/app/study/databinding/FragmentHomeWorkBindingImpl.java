/*
 * Concrete binding for fragment_home_work. The public constructor walks the inflated tree once
 * with mapBindings, which puts the root in slot 0 and rv_answer in slot 1 as sViewsWithIds
 * directs. The private constructor then hands that RecyclerView to the superclass. mDirtyFlags is
 * the only mutable state: invalidateAll sets it and requests a rebind, hasPendingBindings reads
 * it, and executeBindings clears it, each under the instance lock. No variables or observable
 * fields are held, so a rebind changes no view.
 */
package com.zalnoza.app.study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalnoza.app.study.R;

public class FragmentHomeWorkBindingImpl extends FragmentHomeWorkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_answer, 1);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // holder for activeModified tracking
    private long mDirtyFlags = -1L;

    public FragmentHomeWorkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 2 counts the root plus the one mapped id, and a new entry in sViewsWithIds
        // needs this count raised to fit its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentHomeWorkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag once mapping is done; setRootTag then stores this binding on
        // the root so a later bind of the same view can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags start at -1 and are set to 1 here, and both count as pending; only
                // executeBindings brings them back to 0.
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
        boolean variableSet = true;
            // Stores nothing and returns true for any variableId.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
