/*
 * Binds one section row of a chapter's detail list: name, a two-digit sequence number, total and
 * done counts, and a divider hidden on the row matching the last item's sectionId.
 */
package com.zalnoza.component.function.question.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.response.DoExercisesChildren1DetailResponseEntity;

public class QuestionChapterDetailAdapter extends BaseQuickAdapter<DoExercisesChildren1DetailResponseEntity.DataBean, BaseViewHolder> {

    public QuestionChapterDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoExercisesChildren1DetailResponseEntity.DataBean item) {
        // The number shown is layout position plus one, so the first row reads 01. The divider
        // check compares sectionId with the last element of getData(), so any row sharing that id
        // also loses its divider.
        helper.setText(R.id.tv_name, item.sectionName)
                .setText(R.id.tv_position, getItemPosition(helper.getLayoutPosition() + 1))
                .setText(R.id.tv_total_count, "共" + item.questionNum + "题")
                .setText(R.id.tv_complete_count, "已做" + item.completedNum)
                .setGone(R.id.view_divider, getData().get(getData().size() - 1).sectionId == item.sectionId);
    }

    //序号不足两位时补 0
    private String getItemPosition(int position) {
        // Pads one-digit values only: 7 gives 07, 12 gives 12, and 100 or more prints in full.
        String result;
        if (position < 10) {
            result = "0" + position;
        } else {
            result = String.valueOf(position);
        }
        return result;
    }
}
