/*
 * List adapter for plain strings with a caller-supplied row layout; convert binds nothing, so rows
 * show only what the layout itself contains.
 */
package com.zalnoza.app.study.function.video.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PraiseRankAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PraiseRankAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
