/*
 * Binds each question set of a library to a row of the caller's layout, showing the set name and,
 * taken from completedNum, how many times it has been done.
 */
package com.zalnoza.app.study.function.study.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.response.StudyDoExercisesListResponseEntity;

public class DoExercisesChildren2DetailAdapter extends BaseQuickAdapter<StudyDoExercisesListResponseEntity.DataBean, BaseViewHolder> {

    public DoExercisesChildren2DetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyDoExercisesListResponseEntity.DataBean itemData) {

        helper.setText(R.id.tv_name, itemData.unitName)
                .setText(R.id.tv_desc, "累计做过" + itemData.completedNum + "次");
    }

}
