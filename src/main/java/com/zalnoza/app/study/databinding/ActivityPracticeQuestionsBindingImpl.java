/*
 * Concrete subclass of ActivityPracticeQuestionsBinding that nests the layout_empty_list_data
 * binding as emptyView. The constructor maps an eleven-slot array, with slot 1 holding the
 * included binding. It registers one local observed field so that changes in emptyView mark this
 * binding dirty. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * pass through to emptyView, so the nested layout rebinds together with this one.
 */
package com.zalnoza.app.study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnoza.app.study.BR;
import com.zalnoza.app.study.R;

public class ActivityPracticeQuestionsBindingImpl extends ActivityPracticeQuestionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Declares that the root at index 0 includes layout_empty_list_data into slot 1, so
        // mapBindings stores that layout's binding there instead of a plain View.
        sIncludes.setIncludes(0, 
            new String[] {"layout_empty_list_data"},
            new int[] {1},
            new int[] {R.layout.layout_empty_list_data});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 10 come from this id table; slot 0 stays the root.
        sViewsWithIds.put(R.id.include, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.page, 4);
        sViewsWithIds.put(R.id.tv_pre, 5);
        sViewsWithIds.put(R.id.tv_answer_card, 6);
        sViewsWithIds.put(R.id.tv_favorite, 7);
        sViewsWithIds.put(R.id.tv_delete, 8);
        sViewsWithIds.put(R.id.tv_setting, 9);
        sViewsWithIds.put(R.id.tv_next, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityPracticeQuestionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPracticeQuestionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, which reserves field 0 for emptyView. Arguments follow
        // the parent's parameter order, not slot order: divider reads bindings[3] first, and the
        // included binding reads bindings[1] second.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (com.zalnoza.app.study.databinding.LayoutEmptyListDataBinding) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (com.ruffian.library.RTextView) bindings[6]
            , (com.ruffian.library.RTextView) bindings[8]
            , (com.ruffian.library.RTextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) is this layout's own flag; flag 0 is kept for emptyView changes.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes the next pass rebind both layouts.
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work in emptyView even when this binding's own flags are clear.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout observes with the same lifecycle as this one.
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is emptyView; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyView((com.zalnoza.app.study.databinding.LayoutEmptyListDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyView(com.zalnoza.app.study.databinding.LayoutEmptyListDataBinding EmptyView, int fieldId) {
        // Only a change reported for BR._all counts: it sets flag 0 and returns true, so
        // ViewDataBinding requests a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are cleared before the child runs, so a change raised during the child's pass
            // sets a new flag rather than being wiped.
            mDirtyFlags = 0;
        }
        // Lets emptyView apply its own pending bindings within this pass.
        executeBindingsOn(emptyView);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyView
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
