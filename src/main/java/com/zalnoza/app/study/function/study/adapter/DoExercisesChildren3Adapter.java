/*
 * Binds each exam paper to a row of the caller's layout, showing the exam name and, taken from
 * completedNum, how many times it has been done, in the same text as the question-set list.
 */
package com.zalnoza.app.study.function.study.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.response.DoExercisesExamResponseEntity;

public class DoExercisesChildren3Adapter extends BaseQuickAdapter<DoExercisesExamResponseEntity.DataBean, BaseViewHolder> {

    public DoExercisesChildren3Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoExercisesExamResponseEntity.DataBean itemData) {
        helper.setText(R.id.tv_name, itemData.examinationName)
                .setText(R.id.tv_desc, "累计做过" + itemData.completedNum + "次");
    }
}
