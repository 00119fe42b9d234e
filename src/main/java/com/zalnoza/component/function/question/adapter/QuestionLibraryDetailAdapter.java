/*
 * Binds one unit row of a question bank's detail list with its name and its total and done
 * question counts. The divider is hidden on rows whose unitId equals that of the last item in the
 * data.
 */
package com.zalnoza.component.function.question.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.response.StudyDoExercisesListResponseEntity;

public class QuestionLibraryDetailAdapter extends BaseQuickAdapter<StudyDoExercisesListResponseEntity.DataBean, BaseViewHolder> {



    public QuestionLibraryDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyDoExercisesListResponseEntity.DataBean item) {
        // Ids are compared rather than positions, so any row sharing the last item's unitId also
        // loses its divider.
        helper.setText(R.id.tv_name, item.unitName)
                .setText(R.id.tv_total_count, "共" + item.questionNum + "题")
                .setText(R.id.tv_complete_count, "已做" + item.completedNum + "题")
                .setGone(R.id.view_divider, getData().get(getData().size() - 1).unitId == item.unitId);
    }


}
