/*
 * Fills each chapter row with the chapter name and a question-count line built from the entry's
 * questionNum.
 */
package com.zalnoza.app.study.function.exercises.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.response.ExercisesInformationChapterResponseEntity;

public class ExercisesInformationChapterAdapter extends BaseQuickAdapter<ExercisesInformationChapterResponseEntity.DataBean, BaseViewHolder> {
    public ExercisesInformationChapterAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExercisesInformationChapterResponseEntity.DataBean item) {
        // The count is appended straight after the 题量 label and its full-width colon, so a
        // questionNum of 25 shows 题量：25.
        helper.setText(R.id.tv_name, item.chapterName)
                .setText(R.id.tv_desc, "题量：" + item.questionNum);
    }
}
