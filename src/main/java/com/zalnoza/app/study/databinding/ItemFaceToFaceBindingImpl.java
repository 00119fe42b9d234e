/*
 * Finds the thirteen ID'd views of item_face_to_face and its root ConstraintLayout, then passes
 * them to ItemFaceToFaceBinding. mapBindings fills a fourteen-slot array using sViewsWithIds. The
 * private constructor casts each slot in the superclass's parameter order, and invalidateAll
 * requests a rebind. No variables or observable fields exist, so a rebind only resets mDirtyFlags.
 */
package com.zalnoza.app.study.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;

public class ItemFaceToFaceBindingImpl extends ItemFaceToFaceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 13 follow the order the IDs are listed here. The superclass expects another
        // order, so the constructor reads slots through these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.tv_distance, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.div, 4);
        sViewsWithIds.put(R.id.tv_day, 5);
        sViewsWithIds.put(R.id.ll_teacher, 6);
        sViewsWithIds.put(R.id.tv_count, 7);
        sViewsWithIds.put(R.id.div2, 8);
        sViewsWithIds.put(R.id.tv_buy_count, 9);
        sViewsWithIds.put(R.id.tv_price, 10);
        sViewsWithIds.put(R.id.tv_price_unit, 11);
        sViewsWithIds.put(R.id.tv_to_study, 12);
        sViewsWithIds.put(R.id.tv_cross_price, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemFaceToFaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 14 covers the root in slot 0 plus thirteen IDs. A new ID in the table needs
        // this count raised to its slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemFaceToFaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: div is the first view parameter and reads slot 4, which sViewsWithIds gives to
        // R.id.div, while title reads slot 1. Reading the wrong slot would pass the wrong view, or
        // throw ClassCastException if the types differ.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            , (RTextView) bindings[7]
            , (TextView) bindings[13]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[12]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings has run.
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
        // Every variable ID is reported as accepted, yet nothing is stored, since this class has
        // no variable fields.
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
