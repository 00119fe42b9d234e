/*
 * Concrete binding for fragment_practice_questions, whose root is a NestedScrollView. Construction
 * maps the tree once: mapBindings fills a fifteen-slot array, with the root in slot 0 and the
 * views whose ids sViewsWithIds lists in slots 1 to 14. The private constructor casts each slot to
 * its type and hands the views to the superclass. Afterwards only mDirtyFlags changes, set by
 * invalidateAll and cleared by executeBindings under the instance lock. Since the class holds no
 * variables, executeBindings updates no view.
 */
package com.zalnoza.app.study.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.zalnoza.app.study.R;

public class FragmentPracticeQuestionsBindingImpl extends FragmentPracticeQuestionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_question_type, 1);
        sViewsWithIds.put(R.id.tv_question_position, 2);
        sViewsWithIds.put(R.id.tv_answer_card, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.cv_media, 5);
        sViewsWithIds.put(R.id.iv_brace_left, 6);
        sViewsWithIds.put(R.id.tv_child_position, 7);
        sViewsWithIds.put(R.id.iv_brace_right, 8);
        sViewsWithIds.put(R.id.tv_child_title, 9);
        sViewsWithIds.put(R.id.cv_child_media, 10);
        sViewsWithIds.put(R.id.group_child, 11);
        sViewsWithIds.put(R.id.rv_option, 12);
        sViewsWithIds.put(R.id.tv_submit_option, 13);
        // The slot numbers are what the constructor reads: tv_question_type is slot 1 and becomes
        // the tvQuestionType argument, the twelfth view passed to the superclass.
        sViewsWithIds.put(R.id.fl_answer_container, 14);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    // holder for activeModified tracking
    private long mDirtyFlags = -1L;

    public FragmentPracticeQuestionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root plus 14 mapped ids, and it must exceed the largest slot number, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentPracticeQuestionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[14]
            , (Group) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.ruffian.library.RTextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.zalnoza.component.widget.html.text.HtmlTextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.ruffian.library.RTextView) bindings[1]
            , (com.ruffian.library.RTextView) bindings[13]
            , (com.zalnoza.component.widget.html.text.HtmlTextView) bindings[4]
            );
        // The layout's root must be a NestedScrollView for this cast to succeed.
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the root's plain tag after mapping, and setRootTag stores this binding on the
        // root so a later bind of the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means pending; 1 replaces the initial -1, and both make
                // hasPendingBindings return true.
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
            // Stores nothing and returns true for any variableId.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags reset here, so a requested rebind leaves every view unchanged.
            mDirtyFlags = 0;
        }
    }
}
