/*
 * Concrete binding for header_study_result. Its public constructor calls mapBindings once to
 * collect a 24-slot array, with the root in slot 0 and the 23 ids of sViewsWithIds in slots 1 to
 * 23. The private constructor casts each slot and passes it to HeaderStudyResultBinding.
 * Afterwards the only state that changes is mDirtyFlags: invalidateAll sets it and asks for a
 * rebind, hasPendingBindings tests it, and executeBindings resets it, each under the instance
 * lock. No variables or observed fields exist, so a rebind leaves every view as it was.
 */
package com.zalnoza.app.study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalnoza.app.study.R;

public class HeaderStudyResultBindingImpl extends HeaderStudyResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.record_view, 1);
        sViewsWithIds.put(R.id.tv_score, 2);
        sViewsWithIds.put(R.id.tv_gross, 3);
        sViewsWithIds.put(R.id.tv_accuracy, 4);
        sViewsWithIds.put(R.id.ll_ranking, 5);
        sViewsWithIds.put(R.id.tv_use_time, 6);
        sViewsWithIds.put(R.id.tv_use_time_value, 7);
        sViewsWithIds.put(R.id.tv_to, 8);
        sViewsWithIds.put(R.id.icon_three, 9);
        sViewsWithIds.put(R.id.icon_two, 10);
        sViewsWithIds.put(R.id.icon_one, 11);
        sViewsWithIds.put(R.id.tv_ranking, 12);
        sViewsWithIds.put(R.id.group, 13);
        sViewsWithIds.put(R.id.barrier, 14);
        sViewsWithIds.put(R.id.v_divider, 15);
        sViewsWithIds.put(R.id.iv, 16);
        sViewsWithIds.put(R.id.tv_answer_title, 17);
        sViewsWithIds.put(R.id.tv_no, 18);
        sViewsWithIds.put(R.id.tv_err, 19);
        sViewsWithIds.put(R.id.tv_success, 20);
        sViewsWithIds.put(R.id.tv_right_count, 21);
        sViewsWithIds.put(R.id.tv_err_count, 22);
        // Each id gets a distinct slot from 1 to 23; two ids sharing a slot would hand the same
        // view to two fields.
        sViewsWithIds.put(R.id.tv_miss_count, 23);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // holder for activeModified tracking
    private long mDirtyFlags = -1L;

    public HeaderStudyResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the root plus 23 ids, and moving the largest slot in sViewsWithIds past 23 needs
        // this raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private HeaderStudyResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, tv_score is slot 2, and bindings[2] is the eighteenth view argument,
        // matching the tvScore parameter; barrier, first in the parameter list, takes slot 14.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (ConstraintLayout) bindings[5]
            , (com.zalnoza.component.widget.RecordView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[15]
            );
        // The layout's root must be a ConstraintLayout for this cast to succeed.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag after mapping, and setRootTag records this binding on the
        // root so later binds of the same view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags start at -1 and are set to 1 here; any non-zero value counts as a
                // pending rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings has run once.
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
        // With 0 local fields passed to the superclass, no observed field exists, so false is
        // returned for every call.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, because no expression writes to any of the
            // twenty-three views.
            mDirtyFlags = 0;
        }
    }
}
