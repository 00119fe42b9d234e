/*
 * Finds the avatar and name views of the teacher layout by ID under a root LinearLayout and hands
 * them to ItemFaceToFaceTeacherBinding. mapBindings fills a three-slot array, and the constructor
 * casts the slots and requests a rebind. With no variables, executeBindings only resets the dirty
 * flag.
 */
package com.zalnoza.app.study.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnoza.app.study.R;

public class ItemFaceToFaceTeacherBindingImpl extends ItemFaceToFaceTeacherBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // R.id.iv_avatar takes slot 1 and R.id.name takes slot 2; slot 0 stays for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.name, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemFaceToFaceTeacherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 3 is the highest slot, 2, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFaceToFaceTeacherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the slots are read in sequence, because the superclass's alphabetical order,
        // ivAvatar then name, matches the slot numbers.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // The root LinearLayout from slot 0 has its layout tag cleared before setRootTag records
        // this binding on it.
        this.mboundView0 = (LinearLayout) bindings[0];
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
