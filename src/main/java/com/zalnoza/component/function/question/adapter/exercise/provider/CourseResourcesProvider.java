/*
 * Binds and opens a course-resource row in the course-exercise tree, showing its name,
 * wrong-answer count and optional top and bottom dividers. A tap posts an AnswerUpdateEvent on the
 * default EventBus. It then opens the error-questions screen for the item's id and belong type
 * through ToQuestionsHelper.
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

public class CourseResourcesProvider extends BaseNodeProvider {

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode data) {

        CourseExerciseAdapter.ItemBean item = (CourseExerciseAdapter.ItemBean) data;

        helper.setText(R.id.tv_title, item.getName());
        SpannableString spannableString = new SpannableString(item.getWrongCount() + "道");
        // The span ends one character short of the length, so the count is coloured and the
        // trailing unit character is not. For a count of 12 the text has three characters, and the
        // range 0 to 2 exclusive colours only "12".
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.sub_color)), 0, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_err_count, spannableString);

        // Divider visibility comes from flags on the item. setVisible toggles between VISIBLE and
        // INVISIBLE, so the row keeps its height either way.
        helper.setVisible(R.id.v_top_line, item.isShowTopLine());
        helper.setVisible(R.id.v_bottom_line, item.isShowBottomLine());
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {

        CourseExerciseAdapter.ItemBean item = (CourseExerciseAdapter.ItemBean) data;
        // The event is posted before navigation starts, and null is passed as the last argument to
        // the helper.
        EventBus.getDefault().post(new AnswerUpdateEvent());
        ToQuestionsHelper.toThisActivityForErr(getContext(), item.getId(), item.getBelongType(), null);
    }

    @Override
    public int getItemViewType() {
        return CourseExerciseAdapter.TYPE_COURSE_ITEM_RESOURCES;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_homework_resources;
    }

}
