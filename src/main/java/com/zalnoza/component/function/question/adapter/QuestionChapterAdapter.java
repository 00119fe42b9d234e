/*
 * Binds one chapter row of the question list: a done/total counter, the chapter name and a start
 * label whose text and color follow progress. Each bind sets the counter, the label text and the
 * label color again, so a recycled row shows the current item's values.
 */
package com.zalnoza.component.function.question.adapter;

import android.text.SpannableString;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.helper.SpanStringHelper;
import com.zalnoza.component.entity.response.QuestionResponseEntity;

public class QuestionChapterAdapter extends BaseQuickAdapter<QuestionResponseEntity.DataBean.ChapterListBean, BaseViewHolder> {

    public QuestionChapterAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionResponseEntity.DataBean.ChapterListBean item) {
        // Counter text such as 3/20 for doneQuestionNum 3 and questionNum 20.
        String temp = item.doneQuestionNum + "/" + item.questionNum;
        // With any finished section, the first digits of the counter are colored with main_color
        // and the label reads continue. The span length is that of doneQuestionNum as text, so
        // 3/20 colors one character.
        if (item.doneSectionNum > 0) {
            //完成小节数
            SpannableString string = SpanStringHelper.setTextColor(temp, 0, String.valueOf(item.doneQuestionNum).length(), getContext().getResources().getColor(R.color.main_color));
            helper.setText(R.id.tv_position, string)
                    .setText(R.id.tv_start, "继续做题");
        } else {
            helper.setText(R.id.tv_position, temp)
                    .setText(R.id.tv_start, "开始做题");
        }
        // The label color is chosen by doneQuestionNum, not by doneSectionNum, so it can differ
        // from the branch above.
        helper.setText(R.id.tv_name, item.chapterName)
                .setTextColor(R.id.tv_start, item.doneQuestionNum == 0 ? getContext().getResources().getColor(R.color.text_color_666) : getContext().getResources().getColor(R.color.main_color));
        // Runs after the branch above, so any done question switches the label to continue even
        // when no section is finished yet.
        if (item.doneQuestionNum != 0) {
            helper.setText(R.id.tv_start, "继续做题");
        }
    }


}
