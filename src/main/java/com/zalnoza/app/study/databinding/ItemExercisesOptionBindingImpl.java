/*
 * Binds an exercise option row by finding four views by ID and handing them to
 * ItemExercisesOptionBinding, then tracks whether a rebind is pending. The public constructor runs
 * mapBindings to fill a five-slot array, and the private constructor casts each slot and calls
 * invalidateAll. There are no variables or observable fields, so executeBindings only clears
 * mDirtyFlags and never writes to a view.
 */
package com.zalnoza.app.study.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.component.widget.html.text.HtmlTextView;

public class ItemExercisesOptionBindingImpl extends ItemExercisesOptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each ID gets its slot in the bindings array. Slot 0 is left for the root, so numbering
        // starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_letter, 1);
        sViewsWithIds.put(R.id.ll_image_container, 2);
        sViewsWithIds.put(R.id.tv_option, 3);
        sViewsWithIds.put(R.id.click, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemExercisesOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is the highest slot in sViewsWithIds plus one; a smaller array would leave no
        // room for the click view at slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemExercisesOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in its own parameter order, so the slots are read as 4, 2, 1,
        // 3. The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (LinearLayout) bindings[2]
            , (RTextView) bindings[1]
            , (HtmlTextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout tag that mapping relied on; setRootTag then records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
