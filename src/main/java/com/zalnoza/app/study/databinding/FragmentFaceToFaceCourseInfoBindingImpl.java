/*
 * Connects the course info screen's 23 mapped views to the fields of
 * FragmentFaceToFaceCourseInfoBinding and coordinates three included bindings: address, server and
 * emptyLayout. The static tables assign slots, and the private constructor casts those slots into
 * the superclass fields before calling invalidateAll. Each included binding owns one bit of
 * mDirtyFlags (emptyLayout 0x1, server 0x2, address 0x4), and 0x8 marks a full refresh. The flags
 * are read and written only under the instance lock. Invalidation, pending checks, lifecycle
 * owners and execution are all forwarded to the three children in the order address, server,
 * emptyLayout.
 */
package com.zalnoza.app.study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentFaceToFaceCourseInfoBindingImpl extends FragmentFaceToFaceCourseInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 23 is one more than the largest slot, 22. All three includes sit in the view at
        // slot 1, and their bindings fill slots 2, 3 and 4, which the constructor reads as
        // address, server and emptyLayout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1, 
            new String[] {"layout_course_info_address", "layout_course_info_server", "layout_empty_list_data_warp_content"},
            new int[] {2, 3, 4},
            new int[] {com.zalnoza.app.study.R.layout.layout_course_info_address, com.zalnoza.app.study.R.layout.layout_course_info_server,
                com.zalnoza.app.study.R.layout.layout_empty_list_data_warp_content});
        // Each id maps to a slot. For example, tv_course_description maps to 22 and is cast to
        // HtmlTextView for tvCourseDescription, so changing a view's type in the layout needs the
        // matching cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalnoza.app.study.R.id.line3, 5);
        sViewsWithIds.put(com.zalnoza.app.study.R.id.tv_course_name, 6);
        sViewsWithIds.put(com.zalnoza.app.study.R.id.tv_price, 7);
        sViewsWithIds.put(com.zalnoza.app.study.R.id.tv_money_unit, 8);
        sViewsWithIds.put(com.zalnoza.app.study.R.id.tv_cross_price, 9);
        sViewsWithIds.put(com.zalnoza.app.study.R.id.tv_count, 10);
        sViewsWithIds.put(com.zalnoza.app.study.R.id.tv_outline, 11);
        sViewsWithIds.put(com.zalnoza.app.study.R.id.iv_time, 12);
        sViewsWithIds.put(com.zalnoza.app.study.R.id.tv_start_time, 13);
        sViewsWithIds.put(com.zalnoza.app.study.R.id.group_start_time, 14);
        sViewsWithIds.put(com.zalnoza.app.study.R.id.line, 15);
        sViewsWithIds.put(com.zalnoza.app.study.R.id.tv_teacher_hint, 16);
        sViewsWithIds.put(com.zalnoza.app.study.R.id.rv_teacher_info, 17);
        sViewsWithIds.put(com.zalnoza.app.study.R.id.line2, 18);
        sViewsWithIds.put(com.zalnoza.app.study.R.id.tv_course_hint, 19);
        sViewsWithIds.put(com.zalnoza.app.study.R.id.tv_course_info, 20);
        sViewsWithIds.put(com.zalnoza.app.study.R.id.group, 21);
        sViewsWithIds.put(com.zalnoza.app.study.R.id.tv_course_description, 22);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentFaceToFaceCourseInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 23-entry array by walking the root view once, using the same tables
        // as above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentFaceToFaceCourseInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, one per included binding, and their ids 0, 1
        // and 2 match the switch in onFieldChange. The arguments follow the superclass parameter
        // order, not slot order, so emptyLayout, the second argument, comes from slot 4.
        super(bindingComponent, root, 3
            , (com.zalnoza.app.study.databinding.LayoutCourseInfoAddressBinding) bindings[2]
            , (com.zalnoza.app.study.databinding.LayoutEmptyListDataWarpContentBinding) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.zalnoza.app.study.databinding.LayoutCourseInfoServerBinding) bindings[3]
            , (com.ruffian.library.RTextView) bindings[10]
            , (com.zalnoza.component.widget.html.text.HtmlTextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            );
        // Slot 0, the NestedScrollView, has no public field and is kept here. Slot 1 is exposed as
        // root. Both tags are reset to null after mapping.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits above the three per-child bits, so it marks a full refresh. Each child
                // is invalidated too because its views are refreshed by its own executeBindings.
                mDirtyFlags = 0x8L;
        }
        address.invalidateAll();
        server.invalidateAll();
        emptyLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first, then the children in order; the first dirty one returns
        // true without checking the rest.
        if (address.hasPendingBindings()) {
            return true;
        }
        if (server.hasPendingBindings()) {
            return true;
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Every child gets the same owner so observers inside them follow this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        address.setLifecycleOwner(lifecycleOwner);
        server.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is emptyLayout, 1 is server and 2 is address. Unknown ids return false and
        // cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyLayout((com.zalnoza.app.study.databinding.LayoutEmptyListDataWarpContentBinding) object, fieldId);
            case 1 :
                return onChangeServer((com.zalnoza.app.study.databinding.LayoutCourseInfoServerBinding) object, fieldId);
            case 2 :
                return onChangeAddress((com.zalnoza.app.study.databinding.LayoutCourseInfoAddressBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for all fields
    private boolean onChangeEmptyLayout(com.zalnoza.app.study.databinding.LayoutEmptyListDataWarpContentBinding EmptyLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // ORing keeps the other bits. For example, with address pending (0x4), a
                    // change here yields 0x5.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeServer(com.zalnoza.app.study.databinding.LayoutCourseInfoServerBinding Server, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // server owns bit 0x2; returning true asks the base class for a rebind.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddress(com.zalnoza.app.study.databinding.LayoutCourseInfoAddressBinding Address, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // address owns 0x4. If all three report, the flags become 0x7, which stays
                    // distinct from the full-refresh bit 0x8.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the children run, so a change raised during this pass sets a new bit
            // and triggers another rebind. This binding sets no values of its own, so its only
            // work is running the children in order.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(address);
        androidx.databinding.ViewDataBinding.executeBindingsOn(server);
        androidx.databinding.ViewDataBinding.executeBindingsOn(emptyLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
