/*
 * Finds the seven ID'd views of item_face_to_face_catalog and its root ConstraintLayout, then
 * passes them to ItemFaceToFaceCatalogBinding. mapBindings fills an eight-slot array from
 * sViewsWithIds, and the private constructor casts each slot and requests a rebind. There are no
 * variables, so executeBindings only clears mDirtyFlags.
 */
package com.zalnoza.app.study.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnoza.app.study.R;

public class ItemFaceToFaceCatalogBindingImpl extends ItemFaceToFaceCatalogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 follow this list. The superclass's alphabetical parameter order is
        // different, so the constructor reads slots through these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_bg, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.center, 3);
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.iv_teacher_icon, 5);
        sViewsWithIds.put(R.id.tv_teacher_name, 6);
        sViewsWithIds.put(R.id.bottom, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemFaceToFaceCatalogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 8 covers the root in slot 0 plus seven IDs; each new ID needs this count
        // raised to its slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemFaceToFaceCatalogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: bottom is the first parameter and reads slot 7, which sViewsWithIds gives to
        // R.id.bottom, while center reads slot 3 and is cast to Guideline.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (Guideline) bindings[3]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            , (android.view.View) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        // The root sits in slot 0. Its layout tag is cleared after mapping, and setRootTag then
        // records this binding on it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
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
