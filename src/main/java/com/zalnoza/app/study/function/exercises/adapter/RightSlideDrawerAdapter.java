/*
 * Shows each exam subject as a row with its subject name, starting from the list passed to the
 * constructor.
 */
package com.zalnoza.app.study.function.exercises.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.response.GetExamSubjectResponseEntity;

import java.util.List;

public class RightSlideDrawerAdapter extends BaseQuickAdapter<GetExamSubjectResponseEntity.DataBean, BaseViewHolder> {

    public RightSlideDrawerAdapter(int layoutResId, List<GetExamSubjectResponseEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetExamSubjectResponseEntity.DataBean item) {
        // Only subjectName is bound, so the row layout must provide a view with the id tv_name.
        helper.setText(R.id.tv_name, item.subjectName);
    }
}
