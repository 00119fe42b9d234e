/*
 * Shows each entry as a single text row holding its chapter name.
 */
package com.zalnoza.app.study.function.exercises.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.response.HighExamResponseEntity;

public class HighExamAdapter extends BaseQuickAdapter<HighExamResponseEntity.DataBean, BaseViewHolder> {


    public HighExamAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HighExamResponseEntity.DataBean item) {
        // Only chapterName is bound, so the row layout has to contain a view with the id tv_text.
        helper.setText(R.id.tv_text,item.chapterName);
    }
}
