/*
 * Binds each list item to a course-live practice row; an item may be an in-class exercise set or a
 * named question paper. Both kinds are drawn the same way from questionNum and userPosition, and
 * the row switches to a finished style when the two are equal. Any other item type gets only the
 * shared button and edge-line setup.
 */
package com.zalnoza.component.function.live.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.component.entity.response.CourseLiveQuestionResponseEntity;

/**
 * 课程直播-答案Adapter
 */
public class CourseLiveAnswerAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

  public CourseLiveAnswerAdapter() {
    super(R.layout.item_answer_course_live_item);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder holder, Object bean) {
    // Subtracts header rows so layoutPosition indexes the data list; the edge lines at the end
    // depend on it.
    int layoutPosition = holder.getLayoutPosition() - getHeaderLayoutCount();
    RTextView tvToExercise = holder.getView(R.id.tv_to_exercise);
    // Set back to visible on every bind because a recycled row keeps the state of its previous
    // item.
    tvToExercise.setVisibility(View.VISIBLE);
    if (bean instanceof CourseLiveQuestionResponseEntity.QuestionExerciseBean) {
      CourseLiveQuestionResponseEntity.QuestionExerciseBean entity = (CourseLiveQuestionResponseEntity.QuestionExerciseBean) bean;

      holder.setText(R.id.tv_title, "随堂练习题")
          .setText(R.id.tv_question_num, entity.questionNum + "道题")
          .setGone(R.id.tv_over_tag, entity.questionNum != entity.userPosition);
      // A finished set shows the over tag and a white "查看报告" button; otherwise the button is
      // filled with the main color. Example: with questionNum 10, userPosition 10 gives the report
      // button, 0 gives "开始做题" and 4 gives "继续做题".
      if (entity.questionNum == entity.userPosition) {
        tvToExercise.setBackgroundColorNormal(getContext().getResources().getColor(R.color.white));
        tvToExercise.setTextColor(getContext().getResources().getColor(R.color.main_color));
        tvToExercise.setText("查看报告");
      } else {
        tvToExercise.setBackgroundColorNormal(getContext().getResources().getColor(R.color.main_color));
        tvToExercise.setTextColor(getContext().getResources().getColor(R.color.white));
        tvToExercise.setText(entity.userPosition == 0 ? "开始做题" : "继续做题");
      }
    }

    if (bean instanceof CourseLiveQuestionResponseEntity.QuestionPaperBean) {
      CourseLiveQuestionResponseEntity.QuestionPaperBean entity = (CourseLiveQuestionResponseEntity.QuestionPaperBean) bean;

      holder.setText(R.id.tv_title, entity.questionPaperName)
          .setText(R.id.tv_question_num, entity.questionNum + "道题")
          .setGone(R.id.tv_over_tag, entity.questionNum != entity.userPosition);
      if (entity.questionNum == entity.userPosition) {
        tvToExercise.setBackgroundColorNormal(getContext().getResources().getColor(R.color.white));
        tvToExercise.setTextColor(getContext().getResources().getColor(R.color.main_color));
        tvToExercise.setText("查看报告");
      } else {
        tvToExercise.setBackgroundColorNormal(getContext().getResources().getColor(R.color.main_color));
        tvToExercise.setTextColor(getContext().getResources().getColor(R.color.white));
        tvToExercise.setText(entity.userPosition == 0 ? "开始做题" : "继续做题");
      }
    }
    // With 3 data items, item 0 hides its top line, and item 2 hides its bottom line and divider
    // because 2 + 1 equals the size 3; a lone item hides all three.
    holder.setGone(R.id.v_top_line, layoutPosition == 0)
        .setGone(R.id.v_bottom_line, (layoutPosition + 1) == getData().size())
        .setGone(R.id.v_divider, (layoutPosition + 1) == getData().size());
  }
}
