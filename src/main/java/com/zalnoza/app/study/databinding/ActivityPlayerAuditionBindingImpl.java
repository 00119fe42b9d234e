/*
 * Builds the activity_player_audition binding by mapping its root and fifteen id-bearing views
 * into a 16-slot array in one pass. The private constructor casts each slot to the parent's
 * parameter type, so the root in slot 0 becomes fullScreen rather than a private field. It then
 * clears the root's mapping tag, stores this binding on the root and sets the dirty bit. With no
 * variables or expressions, the remaining methods only set, test and clear that single bit while
 * holding the object lock.
 */
package com.zalnoza.app.study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnoza.app.study.R;

public class ActivityPlayerAuditionBindingImpl extends ActivityPlayerAuditionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 15 in the order of the put calls below. Slot 0 is implicit for the root, so the
     * largest slot, 15 for group_list, needs an array of 16.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_play, 1);
        sViewsWithIds.put(R.id.vodPlayerView, 2);
        sViewsWithIds.put(R.id.iv_player_background, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_learn, 5);
        sViewsWithIds.put(R.id.group, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.tv_teacher_name, 8);
        sViewsWithIds.put(R.id.v, 9);
        sViewsWithIds.put(R.id.play_count, 10);
        sViewsWithIds.put(R.id.video_time, 11);
        sViewsWithIds.put(R.id.div, 12);
        sViewsWithIds.put(R.id.tv, 13);
        sViewsWithIds.put(R.id.list, 14);
        sViewsWithIds.put(R.id.group_list, 15);
    }

    public ActivityPlayerAuditionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the highest slot, 15, plus one; the root takes index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityPlayerAuditionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order follows the parent's field names, not slot numbers. For example, div is
        // bindings[12], flPlay is [1], fullScreen is the root at [0] and vodPlayerView is [2]. A
        // wrong index here would throw a ClassCastException, or would silently swap two views of
        // the same type.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[12]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (com.ruffian.library.RTextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (com.zalnoza.component.widget.video.AliVideoView) bindings[2]
            );
        // The root is exposed as fullScreen, so its mapping tag is cleared through that field
        // before setRootTag stores this binding on it.
        this.fullScreen.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0 represents the whole layout, because there is nothing finer to
                // track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run, because both the initial value
            // and invalidateAll leave a bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, since no variable is declared.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change can trigger a rebind, which matches the 0 observed
        // fields passed to the parent.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work of the pass is to reset the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
