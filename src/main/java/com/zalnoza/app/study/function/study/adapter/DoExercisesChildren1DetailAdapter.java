/*
 * Binds each section of an exercise chapter to a row of the caller's layout, putting the section
 * name in tv_name and one line holding both the question total and the completed count in tv_desc.
 */
package com.zalnoza.app.study.function.study.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.response.DoExercisesChildren1DetailResponseEntity;

public class DoExercisesChildren1DetailAdapter extends BaseQuickAdapter<DoExercisesChildren1DetailResponseEntity.DataBean, BaseViewHolder> {

    public DoExercisesChildren1DetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoExercisesChildren1DetailResponseEntity.DataBean itemData) {

        helper.setText(R.id.tv_name, itemData.sectionName)
                .setText(R.id.tv_desc, "题量: " + itemData.questionNum + "  丨  已做: " + itemData.completedNum);
    }

}
