/*
 * Concrete binding for the audition layout: it maps the inflated tree into four slots, passes the
 * typed views to the abstract parent and drives rebinding of the included empty-state binding.
 * Pending work is tracked in mDirtyFlags under synchronized(this); invalidateAll and onChangeEmpty
 * set bits, hasPendingBindings also asks the included binding, and executeBindings clears the bits
 * before flushing that binding.
 */
package com.zalnoza.app.study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnoza.app.study.R;

public class ActivityAuditionBindingImpl extends ActivityAuditionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the four slots given to mapBindings; setIncludes(0, ...) places an include
        // inside the root at index 0 whose binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_empty_list_data"},
            new int[] {1},
            new int[] {R.layout.layout_empty_list_data});
        sViewsWithIds = new SparseIntArray();
        // Only views with ids are listed, so refreshLayout gets slot 2 and list gets slot 3.
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.list, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAuditionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAuditionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, the included binding at local id 0; casts
        // follow the slot map, so bindings[3] becomes list.
        super(bindingComponent, root, 1
            , (com.zalnoza.app.study.databinding.LayoutEmptyListDataBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag used while mapping; setRootTag then records this binding on
        // the root so later lookups of that view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Without this the included binding would stay clean and skip the full rebind.
        empty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (empty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        empty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmpty((com.zalnoza.app.study.databinding.LayoutEmptyListDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmpty(com.zalnoza.app.study.databinding.LayoutEmptyListDataBinding Empty, int fieldId) {
        // field id 0 means any property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the work means a change arriving mid-execution sets a bit again and
            // causes another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(empty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): empty
    flag mapping end*/
}
