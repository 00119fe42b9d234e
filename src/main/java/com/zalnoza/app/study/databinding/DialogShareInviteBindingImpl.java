/*
 * Builds the binding for the share-invite dialog by mapping 21 view ids plus the root
 * ConstraintLayout into a 22-slot array in one walk of the view tree. The views are then handed to
 * the parent constructor in alphabetical order of their ids, which is not the slot order. No
 * variables or observed fields exist. mDirtyFlags alone tracks whether a rebind is pending:
 * invalidateAll sets it, executeBindings clears it under the object lock, and hasPendingBindings
 * reads it.
 */
package com.zalnoza.app.study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnoza.app.study.R;

public class DialogShareInviteBindingImpl extends DialogShareInviteBinding  {

    /**
     * Null because no bound layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices follow the order of these puts, starting at 1 because index 0 is the root; for
        // example iv_code gets 11 and v_share_bg gets 14.
        sViewsWithIds.put(R.id.cl_container, 1);
        sViewsWithIds.put(R.id.iv_content_bg, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.logo, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.major, 6);
        sViewsWithIds.put(R.id.iv_avatar, 7);
        sViewsWithIds.put(R.id.tv_user_name, 8);
        sViewsWithIds.put(R.id.iv_earn_desc, 9);
        sViewsWithIds.put(R.id.tv_earn_amount, 10);
        sViewsWithIds.put(R.id.iv_code, 11);
        sViewsWithIds.put(R.id.tv_scan, 12);
        sViewsWithIds.put(R.id.tv, 13);
        sViewsWithIds.put(R.id.v_share_bg, 14);
        sViewsWithIds.put(R.id.tv_cancel, 15);
        sViewsWithIds.put(R.id.iv_download, 16);
        sViewsWithIds.put(R.id.iv_wx, 17);
        sViewsWithIds.put(R.id.iv_pyq, 18);
        sViewsWithIds.put(R.id.tv_wx, 19);
        sViewsWithIds.put(R.id.tv_pyq, 20);
        sViewsWithIds.put(R.id.tv_download, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DialogShareInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root at 0 plus the 21 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private DialogShareInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run alphabetically by id, so the index jumps around: cl_container reads
        // bindings[1], image reads bindings[3], iv_avatar reads bindings[7]. Each cast must match
        // the view's real class; for example tv_earn_amount at slot 10 is an RTextView and
        // v_share_bg at slot 14 is a plain View. Changing the registration order means renumbering
        // these reads.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (com.ruffian.library.RTextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[14]
            );
        // The root is a ConstraintLayout, unlike the LinearLayout roots in the other dialogs.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root tag first leaves setRootTag as the only value stored on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only defined flag, so setting it marks the whole layout stale;
                // requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has taken and zeroed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and returns true, since the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means an invalidateAll racing with this pass
            // sets the flag again rather than being lost; the layout has no expressions to
            // evaluate.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
