/*
 * Concrete binding for the exercise answer layout: a static table gives each of the nineteen id'd
 * views a slot, mapBindings fills a twenty-slot array from the inflated tree, and the constructor
 * passes the slots to the parent fields before marking itself dirty. The class holds no variable
 * or observed fields, so the rebind cycle only clears the dirty word, and the shared lock on this
 * keeps invalidateAll, hasPendingBindings and executeBindings from interleaving.
 */
package com.zalnoza.app.study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnoza.app.study.R;

public class LayoutExercisesAnswerBindingImpl extends LayoutExercisesAnswerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 19 follow this table and slot 0 belongs to the root, found by its tag; a view
        // id absent from the inflated tree leaves its slot null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_answer_key, 1);
        sViewsWithIds.put(R.id.tv_put_right, 2);
        sViewsWithIds.put(R.id.view_bg, 3);
        sViewsWithIds.put(R.id.tv_answer_correct, 4);
        sViewsWithIds.put(R.id.tv_right_answer, 5);
        sViewsWithIds.put(R.id.tv_my_answer, 6);
        sViewsWithIds.put(R.id.tv_answer_text, 7);
        sViewsWithIds.put(R.id.view_answer_key, 8);
        sViewsWithIds.put(R.id.tv_third_answer_key, 9);
        sViewsWithIds.put(R.id.tv_third_answer_text, 10);
        sViewsWithIds.put(R.id.view_third_answer_key, 11);
        sViewsWithIds.put(R.id.group_third_answer_key, 12);
        sViewsWithIds.put(R.id.tv_audio_answer_key, 13);
        sViewsWithIds.put(R.id.fl_answer_audio, 14);
        sViewsWithIds.put(R.id.view_audio_answer_key, 15);
        sViewsWithIds.put(R.id.group_audio_answer_key, 16);
        sViewsWithIds.put(R.id.tv_video_answer_key, 17);
        sViewsWithIds.put(R.id.cv_answer_video, 18);
        sViewsWithIds.put(R.id.group_video_answer_key, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutExercisesAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 20 is the 19 mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private LayoutExercisesAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order: cvAnswerVideo comes from slot
        // 18 and tvAnswerKey from slot 1, so each cast must name the slot its id was given in the
        // table above.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (com.ruffian.library.RTextView) bindings[1]
            , (com.zalnoza.component.widget.html.text.HtmlTextView) bindings[7]
            , (com.ruffian.library.RTextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (com.ruffian.library.RTextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.ruffian.library.RTextView) bindings[9]
            , (com.zalnoza.component.widget.html.text.HtmlTextView) bindings[10]
            , (com.ruffian.library.RTextView) bindings[17]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root tag that mapBindings used to find it, then setRootTag stores this
        // binding on the root so a later bind on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the starting all-ones value with bit 0, the only flag this class
                // sets.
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
            // Returns true for any variable id, though no variable field exists to store the
            // value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of zero no observed field is registered, so no id reaches a
        // case and the method always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the word is the whole rebind, after which hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
