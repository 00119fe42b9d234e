/*
 * Binds and opens a question-paper row in the question section of the course-exercise tree. It
 * uses the same name, coloured wrong count and divider layout as the course-resource rows. A tap
 * runs the base click handler, posts an AnswerUpdateEvent on the default EventBus, then opens the
 * error-questions screen for the item's id and belong type.
 */
package com.zalnoza.component.function.question.adapter.exercise.provider;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.component.common.ToQuestionsHelper;
import com.zalnoza.component.event.AnswerUpdateEvent;
import com.zalnoza.component.function.question.adapter.CourseExerciseAdapter;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class QuestionProvider extends BaseNodeProvider {
    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode data) {
        CourseExerciseAdapter.ItemBean item = (CourseExerciseAdapter.ItemBean) data;

        helper.setText(R.id.tv_title, item.getName());
        SpannableString spannableString = new SpannableString(item.getWrongCount() + "道");
        // Ending the span one short of the length colours only the count. For a count of 0 the
        // text has two characters and just the "0" is coloured.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.sub_color)), 0, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_err_count, spannableString);

        // Visibility comes from the item's own flags. setVisible uses INVISIBLE rather than GONE,
        // so the row height stays fixed.
        helper.setVisible(R.id.v_top_line, item.isShowTopLine());
        helper.setVisible(R.id.v_bottom_line, item.isShowBottomLine());

    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        // Unlike CourseResourcesProvider, this runs the base onClick before posting the event and
        // navigating.
        super.onClick(helper, view, data, position);
        CourseExerciseAdapter.ItemBean item = (CourseExerciseAdapter.ItemBean) data;
        EventBus.getDefault().post(new AnswerUpdateEvent());
        ToQuestionsHelper.toThisActivityForErr(getContext(), item.getId(), item.getBelongType(), null);
    }

    @Override
    public int getItemViewType() {
        // Must match the type the owning adapter assigns to question-paper items, and stay
        // distinct from the course item types.
        return CourseExerciseAdapter.TYPE_QUESTION_PAPER_ITEM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_homework_question_paper;
    }
}
