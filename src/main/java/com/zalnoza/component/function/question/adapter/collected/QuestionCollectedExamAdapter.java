/*
 * Binds each exam entry of a collected-exams response to a list row, with its name and a bottom
 * divider that is hidden on the last row. The right-hand side depends on the host screen. Inside
 * QuestionCollectedActivity it shows the collect count and a short unit label. Anywhere else it
 * shows an empty count and a fixed action label.
 */
package com.zalnoza.component.function.question.adapter.collected;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.component.entity.response.QuestionCollectedExamResponseEntity;
import com.zalnoza.component.function.question.activity.QuestionCollectedActivity;

public class QuestionCollectedExamAdapter extends BaseQuickAdapter<QuestionCollectedExamResponseEntity.DataBean, BaseViewHolder> {

    public QuestionCollectedExamAdapter() {
        super(R.layout.item_question_collected_exam);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionCollectedExamResponseEntity.DataBean item) {
        // The divider check compares the row's layout position with the data size minus one, so
        // with three exams only position 2 hides its line.
        helper
                .setText(R.id.tv_name, item.examinationName)
                .setGone(R.id.view_bottom_line, helper.getLayoutPosition() == getData().size() - 1);

        // The host is checked on every bind, so the same adapter class shows different text
        // depending on which screen built it.
        if (getContext() instanceof QuestionCollectedActivity) {
            helper.setText(R.id.tv_count, String.valueOf(item.collectNum));
            helper.setText(R.id.tv_text, "题");
        } else {
            helper.setText(R.id.tv_count, "");
            helper.setText(R.id.tv_text, "开始考试");
        }

    }


}
