/*
 * Wires the course catalog screen's inflated views into the fields of its abstract binding and
 * keeps one included empty-state binding in step with it. The static tables give each view a slot
 * in a 15-entry array, and the private constructor casts those slots into the superclass fields
 * before calling invalidateAll. The dirty state lives in mDirtyFlags and is read and written under
 * the instance lock. Bit 0x1 records a change reported by the included layout, and bit 0x2 marks a
 * full refresh. executeBindings clears the flags and then pushes pending work down to the included
 * binding.
 */
package com.zalnoza.app.study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentFaceToFaceCourseCatalogBindingImpl extends FragmentFaceToFaceCourseCatalogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 15 is one more than the highest slot used below (14). The include
        // layout_empty_list_data_white_bg sits inside the view at slot 1, and its binding lands in
        // slot 2, which the constructor casts to the empty field.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"layout_empty_list_data_white_bg"},
            new int[] {2},
            new int[] {com.zalnoza.app.study.R.layout.layout_empty_list_data_white_bg});
        // Maps each view id to a fixed array slot. For example, a view with id list ends up at
        // bindings[10] and is passed as the second RecyclerView argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalnoza.app.study.R.id.line3, 3);
        sViewsWithIds.put(com.zalnoza.app.study.R.id.tv, 4);
        sViewsWithIds.put(com.zalnoza.app.study.R.id.tab_bg, 5);
        sViewsWithIds.put(com.zalnoza.app.study.R.id.t1, 6);
        sViewsWithIds.put(com.zalnoza.app.study.R.id.center, 7);
        sViewsWithIds.put(com.zalnoza.app.study.R.id.t2, 8);
        sViewsWithIds.put(com.zalnoza.app.study.R.id.t3, 9);
        sViewsWithIds.put(com.zalnoza.app.study.R.id.list, 10);
        sViewsWithIds.put(com.zalnoza.app.study.R.id.catalog_group, 11);
        sViewsWithIds.put(com.zalnoza.app.study.R.id.div, 12);
        sViewsWithIds.put(com.zalnoza.app.study.R.id.tv2, 13);
        sViewsWithIds.put(com.zalnoza.app.study.R.id.free_list, 14);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentFaceToFaceCourseCatalogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns the slot array. It uses the same 15 as
        // the static tables so that every index stays in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentFaceToFaceCourseCatalogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is the count of observed local fields, here only the included empty
        // binding at local id 0. The arguments must follow the superclass constructor's parameter
        // order, so reordering a line would swap views between fields.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.view.View) bindings[12]
            , (com.zalnoza.app.study.databinding.LayoutEmptyListDataWhiteBgBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            );
        // Slots 0 and 1 have no public field, so they are kept here. Their tags are reset to null
        // once mapping is done.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so that a later lookup on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sits just above the single child bit 0x1, so it marks everything stale. The
                // included binding is invalidated as well because it refreshes its own views.
                mDirtyFlags = 0x2L;
        }
        empty.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported if either this binding or the included one is dirty, so a
            // caller waiting for a settled state also waits on the empty view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (empty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the owner down so the included empty-state binding observes with the same lifecycle
     * as this one.
     */
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        empty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the included empty binding, the only observed field; any other id falls
        // through to false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEmpty((com.zalnoza.app.study.databinding.LayoutEmptyListDataWhiteBgBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmpty(com.zalnoza.app.study.databinding.LayoutEmptyListDataWhiteBgBinding Empty, int fieldId) {
        // field id 0 stands for all fields
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs in bit 0x1 instead of replacing the mask, so a pending full refresh
                    // stays set: 0x2 becomes 0x3. Returning true makes the base class request a
                    // rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the child runs, so a change raised during
            // this pass sets a fresh bit and schedules another pass. No view here takes a bound
            // value, so the only work is flushing the included binding.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(empty);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
