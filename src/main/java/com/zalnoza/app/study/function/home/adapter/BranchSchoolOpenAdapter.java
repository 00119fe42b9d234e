/*
 * Holds plain string items for a BaseQuickAdapter list whose row layout resource is chosen by the
 * caller through the constructor.
 */
package com.zalnoza.app.study.function.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BranchSchoolOpenAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BranchSchoolOpenAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder helper, String item)  {

    }

}
