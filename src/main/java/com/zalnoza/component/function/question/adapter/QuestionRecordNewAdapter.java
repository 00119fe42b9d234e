/*
 * Binds one entry of the newer practice record list: time, question count, a name and section line
 * with a colored type tag, and an action button. setSectionFlag chooses what the name and section
 * views show from recordType, and convert then styles the button from submitFlag. The layout is
 * fixed in the constructor instead of being passed in.
 */
package com.zalnoza.component.function.question.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.BelongTypeConst;
import com.zalnoza.component.entity.response.QuestionRecordNewResponseEntity;

public class QuestionRecordNewAdapter extends BaseQuickAdapter<QuestionRecordNewResponseEntity.DataBean, BaseViewHolder> {

    public QuestionRecordNewAdapter() {
        super(R.layout.item_question_record_new);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionRecordNewResponseEntity.DataBean item) {
        holder.setText(R.id.tv_record_time, item.recordTime)
                .setText(R.id.tv_question_num, "共" + item.questionNum + "题");

        // The views are passed in, so the public tag method can also fill views outside this
        // adapter.
        setSectionFlag(
                holder.getView(R.id.tv_record_name),
                holder.getView(R.id.tv_record_section),
                holder.getView(R.id.tv_section_flag),
                item
        );

        TextView tvContinue = holder.getView(R.id.tv_continue);
        // Submitted records link to the report with an outlined style. Others get a filled button
        // whose text depends on whether the record is an exam.
        if (item.submitFlag) {
            tvContinue.setText("查看报告");
            tvContinue.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color));
            tvContinue.setBackgroundResource(R.drawable.shape_bg_rectangle_radius30_border_08d88a);
        } else {
            // Only BelongTypeConst.EXAM reads as start exam; every other type reads continue.
            tvContinue.setText(item.recordType == BelongTypeConst.EXAM ? "开始考试" : "继续做题");
            tvContinue.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            tvContinue.setBackgroundResource(R.drawable.shape_bg_rectangle_radius30_08d88a);
        }
    }

    /**
     * 设置练习类型标签
     */
    public void setSectionFlag(TextView nameText,
                               TextView sectionText,
                               TextView sectionFlagText,
                               QuestionRecordNewResponseEntity.DataBean item) {
        // Default for the section line: dataName, hidden when null or empty. The switch below may
        // overwrite its text or visibility.
        sectionText.setText(item.dataName);
        sectionText.setVisibility(TextUtils.isEmpty(item.dataName) ? View.GONE : View.VISIBLE);

        switch (item.recordType) {
            // The name shows dataName and the section line parentDataName. Visibility stays as
            // decided from dataName, so an empty dataName hides the parent name too.
            case BelongTypeConst.CHAPTER://章节练习
                nameText.setText(item.dataName);
                sectionText.setText(item.parentDataName);
                sectionFlagText.setText("章节练习");
                sectionFlagText.setBackgroundResource(R.drawable.shape_bg_rectangle_radius2_gradient_00d887_00a7d2);
                break;
            // Exam records always hide the section line.
            case BelongTypeConst.EXAM://试卷模拟
                nameText.setText(item.dataName);
                sectionText.setVisibility(View.GONE);
                sectionFlagText.setText("试卷模拟");
                sectionFlagText.setBackgroundResource(R.drawable.shape_bg_rectangle_radius2_gradient_a89dff_695aff);
                break;
            case BelongTypeConst.LIBRARY://精品题库
                nameText.setText(item.dataName);
                sectionText.setText(item.parentDataName);
                sectionFlagText.setText("精品题库");
                sectionFlagText.setBackgroundResource(R.drawable.shape_bg_rectangle_radius2_gradient_ffc500_ffa100);
                break;
            // Both course types share this case. The name is a prefix plus parentDataName, or
            // empty when parentDataName is empty, while the section line keeps dataName from
            // above.
            case BelongTypeConst.COURSE_VIDEO://课后练习
            case BelongTypeConst.COURSE_OTHER://课后练习
                nameText.setText(!TextUtils.isEmpty(item.parentDataName) ? "随堂练习题-" + item.parentDataName : "");
                sectionFlagText.setText("课后练习");
                sectionFlagText.setBackgroundResource(R.drawable.shape_bg_rectangle_radius2_gradient_fe652f_fe873f);
                break;
            // Unlike the other course types, the name is dataName and the section line is hidden.
            case BelongTypeConst.COURSE_PAPER://课后练习
                nameText.setText(item.dataName);
                sectionText.setVisibility(View.GONE);
                sectionFlagText.setText("课后练习");
                sectionFlagText.setBackgroundResource(R.drawable.shape_bg_rectangle_radius2_gradient_fe652f_fe873f);
                break;
            // Unknown types show parentDataName and clear the tag; resource 0 removes the
            // background.
            default:
                nameText.setText(item.parentDataName);
                sectionFlagText.setText("");
                sectionFlagText.setBackgroundResource(0);
                break;
        }
    }
}
