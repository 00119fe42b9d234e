/*
 * Concrete binding for the newer exercise answer layout: a static table gives each of the twenty
 * id'd views a slot, mapBindings fills a twenty-one-slot array from the inflated tree, and the
 * constructor hands the slots to the parent fields, then marks itself dirty. With no variables or
 * observed fields the rebind cycle only clears the dirty word, guarded by the lock on this.
 */
package com.zalnoza.app.study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnoza.app.study.R;

public class LayoutExercisesAnswerNewBindingImpl extends LayoutExercisesAnswerNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 20 follow this table, with slot 0 for the root; bottom takes slot 7, so every
        // id listed after it sits one slot later than in the older answer layout, for example
        // tv_answer_text at 8 instead of 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_answer_key, 1);
        sViewsWithIds.put(R.id.tv_put_right, 2);
        sViewsWithIds.put(R.id.view_bg, 3);
        sViewsWithIds.put(R.id.tv_answer_correct, 4);
        sViewsWithIds.put(R.id.tv_right_answer, 5);
        sViewsWithIds.put(R.id.tv_my_answer, 6);
        sViewsWithIds.put(R.id.bottom, 7);
        sViewsWithIds.put(R.id.tv_answer_text, 8);
        sViewsWithIds.put(R.id.view_answer_key, 9);
        sViewsWithIds.put(R.id.tv_third_answer_key, 10);
        sViewsWithIds.put(R.id.tv_third_answer_text, 11);
        sViewsWithIds.put(R.id.view_third_answer_key, 12);
        sViewsWithIds.put(R.id.group_third_answer_key, 13);
        sViewsWithIds.put(R.id.tv_audio_answer_key, 14);
        sViewsWithIds.put(R.id.fl_answer_audio, 15);
        sViewsWithIds.put(R.id.view_audio_answer_key, 16);
        sViewsWithIds.put(R.id.group_audio_answer_key, 17);
        sViewsWithIds.put(R.id.tv_video_answer_key, 18);
        sViewsWithIds.put(R.id.cv_answer_video, 19);
        sViewsWithIds.put(R.id.group_video_answer_key, 20);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutExercisesAnswerNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 21 is the 20 mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private LayoutExercisesAnswerNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order: bottom comes from slot 7 and cvAnswerVideo
        // from slot 19, so each cast must name the slot its id holds in the table above.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (com.ruffian.library.RTextView) bindings[1]
            , (com.zalnoza.component.widget.html.text.HtmlTextView) bindings[8]
            , (com.ruffian.library.RTextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (com.ruffian.library.RTextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.ruffian.library.RTextView) bindings[10]
            , (com.zalnoza.component.widget.html.text.HtmlTextView) bindings[11]
            , (com.ruffian.library.RTextView) bindings[18]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root tag that mapBindings used to find it, then setRootTag stores this
        // binding on the root so a later bind on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings through requestRebind.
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
            // Returns true for any variable id, though this class has no variable field to store
            // the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field is registered, since the local field count is zero, so this always
        // reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the word is the whole rebind; hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
