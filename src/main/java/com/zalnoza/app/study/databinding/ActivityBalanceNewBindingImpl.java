/*
 * Concrete binding for the balance layout: one mapBindings pass fills twenty-six slots, slot 0
 * being the root ConstraintLayout and slots 1 to 25 the views listed in sViewsWithIds, and the
 * constructor hands them to the parent in its parameter order. No variables, includes or observed
 * fields exist, so mDirtyFlags only records whether the rebind requested at construction is still
 * pending: invalidateAll sets a bit, hasPendingBindings reports it and executeBindings clears it
 * without touching any view.
 */
package com.zalnoza.app.study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnoza.app.study.R;

public class ActivityBalanceNewBindingImpl extends ActivityBalanceNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include tags here, so mapBindings gets a null include table.
        sIncludes = null;
        // These slot numbers are what the constructor casts by; R.id.cb_agree is put at 23, so
        // bindings[23] becomes cbAgree, and changing a number without the matching cast hands the
        // wrong view to a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.tv_rmb, 4);
        sViewsWithIds.put(R.id.tv_product_price, 5);
        sViewsWithIds.put(R.id.tv_text, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.v_divider_2, 8);
        sViewsWithIds.put(R.id.tv_all_price, 9);
        sViewsWithIds.put(R.id.tv_all_price_value, 10);
        sViewsWithIds.put(R.id.v_divider_3, 11);
        sViewsWithIds.put(R.id.tv_coupon, 12);
        sViewsWithIds.put(R.id.tv_select_coupon_num, 13);
        sViewsWithIds.put(R.id.iv_arrow, 14);
        sViewsWithIds.put(R.id.tv_coupon_value, 15);
        sViewsWithIds.put(R.id.v_divider_4, 16);
        sViewsWithIds.put(R.id.tv_price, 17);
        sViewsWithIds.put(R.id.tv_submit_order, 18);
        sViewsWithIds.put(R.id.tv_text2, 19);
        sViewsWithIds.put(R.id.tv_pay_rmb, 20);
        sViewsWithIds.put(R.id.tv_final_pay_price, 21);
        sViewsWithIds.put(R.id.v_divider_5, 22);
        sViewsWithIds.put(R.id.cb_agree, 23);
        sViewsWithIds.put(R.id.tv_read, 24);
        sViewsWithIds.put(R.id.tv_read_2, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityBalanceNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 covers slot 0 for the root plus the highest mapped slot, 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityBalanceNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, then the views in the parent's parameter order rather than
        // slot order: cbAgree from slot 23, divider from slot 1, ivArrow from slot 14.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[23]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (com.ruffian.library.RTextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[22]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag used while mapping; setRootTag then records this binding on
        // the root so a later bind of that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets a pending bit so one rebind is scheduled, though executeBindings has nothing to
        // apply.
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
        // Reports success for every id while storing nothing.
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
            // Clearing the flags is all the work here; hasPendingBindings then returns false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
