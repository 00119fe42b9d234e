/*
 * Binds the live tools layout: a nine-slot array holds the root ConstraintLayout at slot 0 and
 * eight id-mapped views at slots 1 to 8, and the private constructor casts each slot into the
 * typed view fields passed to the parent class. The binding declares no variables and observes no
 * fields, so mDirtyFlags is its only state. invalidateAll sets it and calls requestRebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.zalnoza.app.study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnoza.app.study.R;

/**
 * <p>DataBinding-Generated Implementations: ViewLiveToolsBinding</p>
 */
public class ViewLiveToolsBindingImpl extends ViewLiveToolsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array, and only the views listed
        // here get typed references.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.live_view, 1);
        sViewsWithIds.put(R.id.v_praise, 2);
        sViewsWithIds.put(R.id.iv_praise, 3);
        sViewsWithIds.put(R.id.tv_like_count, 4);
        sViewsWithIds.put(R.id.v_share, 5);
        sViewsWithIds.put(R.id.v_sign, 6);
        sViewsWithIds.put(R.id.group, 7);
        sViewsWithIds.put(R.id.v_fold, 8);
    }

    public ViewLiveToolsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has nine slots: the root plus the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewLiveToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (com.kaisengao.likeview.like.KsgLikeView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            );
        // Clears the root's layout tag after mapBindings has read it; setRootTag then stores this
        // binding on the root view.
        this.root.setTag(null);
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
        // Returns true for any id and stores nothing, because the binding declares no variables.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
