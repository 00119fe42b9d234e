/*
 * Concrete binding for the exercises layout: fifteen ids map to slots 1 through 15 and the root
 * takes slot 0. The constructor casts each slot to its view type and passes the views in the
 * superclass's argument order. The root is the NestedScrollView field itself, so no separate root
 * field is kept. Nothing is observed or bound, and one dirty flag, set by invalidateAll and
 * cleared by executeBindings, is the only state.
 */
package com.zalnoza.app.study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnoza.app.study.R;

public class FragmentExercisesBindingImpl extends FragmentExercisesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // A wrong slot number here would either fail the cast in the constructor or silently bind
        // the wrong view.
        sViewsWithIds.put(R.id.tv_question_type, 1);
        sViewsWithIds.put(R.id.tv_question_position, 2);
        sViewsWithIds.put(R.id.tv_favorite_inner, 3);
        sViewsWithIds.put(R.id.tv_answer_card, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.cv_media, 6);
        sViewsWithIds.put(R.id.iv_brace_left, 7);
        sViewsWithIds.put(R.id.tv_child_position, 8);
        sViewsWithIds.put(R.id.iv_brace_right, 9);
        sViewsWithIds.put(R.id.tv_child_title, 10);
        sViewsWithIds.put(R.id.cv_child_media, 11);
        sViewsWithIds.put(R.id.group_child, 12);
        sViewsWithIds.put(R.id.rv_option, 13);
        sViewsWithIds.put(R.id.tv_submit_option, 14);
        sViewsWithIds.put(R.id.fl_answer_container, 15);
    }

    public FragmentExercisesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root plus fifteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentExercisesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in field order, not slot order. For example, cvChildMedia takes slot 11 and
        // nestedScrollView takes slot 0, the root.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.ruffian.library.RTextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.zalnoza.component.widget.html.text.HtmlTextView) bindings[10]
            , (com.ruffian.library.RTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.ruffian.library.RTextView) bindings[1]
            , (com.ruffian.library.RTextView) bindings[14]
            , (com.zalnoza.component.widget.html.text.HtmlTextView) bindings[5]
            );
        // Clears the root's inflation tag before setRootTag ties this binding to the root.
        this.nestedScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single flag and means a full rebind.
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change is reported.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view values are set here.
            mDirtyFlags = 0;
        }
    }
}
