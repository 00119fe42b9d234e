/*
 * Quick adapter over plain strings that inflates the given row layout and binds no per-item data
 * in convert.
 */
package com.zalnoza.app.study.function.payment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CouponBottomDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CouponBottomDialogAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
