/*
 * Binds one practice record row: a position/total label with the position digits in black, a
 * progress bar at userExamPosition out of questionNum, the section name and the record time.
 */
package com.zalnoza.component.function.question.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.helper.SpanStringHelper;
import com.zalnoza.component.entity.response.QuestionRecordResponseEntity;

public class QuestionRecordAdapter extends BaseQuickAdapter<QuestionRecordResponseEntity.DataBean, BaseViewHolder> {

    public QuestionRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionRecordResponseEntity.DataBean item) {
        // For userExamPosition 7 and questionNum 30 the text is 7/30, and only index 0 to 1, the
        // 7, is colored.
        SpannableString string = SpanStringHelper.setTextColor(item.userExamPosition + "/" + item.questionNum, 0, String.valueOf(item.userExamPosition).length(), Color.parseColor("#000000"));
        TextView view = helper.getView(R.id.tv_progress);
        view.setText(string);
        ProgressBar progressBar = helper.getView(R.id.progress_bar);
        // Max is set before progress, so the progress is clamped against this item's total rather
        // than the previous row's.
        progressBar.setMax(item.questionNum);
        progressBar.setProgress(item.userExamPosition);
        helper.setText(R.id.tv_record_name, item.sectionName)
                .setText(R.id.tv_time, item.recordTime + "  做题");
    }


}
