/*
 * Renders exercise rows in the course collected-questions tree and handles clicks on them. convert
 * sets only the collected count, with the number tinted, and the left connector line; it does not
 * set a title. A click picks the belong type from the bean's resourceAttributeType: video
 * resources map to COURSE_VIDEO and all others to COURSE_OTHER. It then opens the
 * collected-question screen and posts an AnswerUpdateEvent when that screen returns a result. The
 * root adapter constructs this provider with its courseAttributeType.
 */
package com.zalnoza.component.function.question.adapter.collected;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseActivity;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.BelongTypeConst;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.common.ToQuestionsHelper;
import com.zalnoza.component.entity.response.QuestionsCourseCollectedResponseEntity;
import com.zalnoza.component.event.AnswerUpdateEvent;

import org.greenrobot.eventbus.EventBus;

public class CourseQuestionCollectedExerciseProvider extends BaseNodeProvider implements View.OnClickListener {
    /**
     * Set once by the constructor from the value the root adapter received.
     */
    private final int courseAttributeType;

    public CourseQuestionCollectedExerciseProvider(int courseAttributeType) {
        this.courseAttributeType = courseAttributeType;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        super.onViewHolderCreated(viewHolder, viewType);

    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode baseNode) {
        QuestionsCourseCollectedResponseEntity.ExerciseListBean bean = (QuestionsCourseCollectedResponseEntity.ExerciseListBean) baseNode;
        SpannableString errCountString = new SpannableString(bean.collectNum + "道");
        // Only the count is tinted, because the span stops one character before the end. For
        // example, collectNum 3 gives "3道", with "3" in sub_color and the last character untinted.
        errCountString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.sub_color)), 0, errCountString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_err_count, errCountString);
        // showLeftLine is read per bean, so whoever builds the nodes decides where the left line
        // appears.
        helper.setVisible(R.id.v_line_resource, bean.showLeftLine);

    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        super.onClick(helper, view, data, position);
        QuestionsCourseCollectedResponseEntity.ExerciseListBean bean = (QuestionsCourseCollectedResponseEntity.ExerciseListBean) data;
        // When resourceAttributeType equals CourseAttributeTypeConst.VIDEO, the screen opens with
        // COURSE_VIDEO, otherwise with COURSE_OTHER. The raw attribute type is still forwarded as
        // the fourth argument. getContext() must be a MyActivity or the cast throws
        // ClassCastException.
        ToQuestionsHelper.toThisForCollected((MyActivity) getContext(), bean.resourceAttributeType == CourseAttributeTypeConst.VIDEO ? BelongTypeConst.COURSE_VIDEO : BelongTypeConst.COURSE_OTHER, bean.resourceId, bean.resourceAttributeType, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int requestCode, Intent data) {
                // The callback ignores requestCode and the returned Intent and only broadcasts;
                // AnswerUpdateEvent subscribers choose what to refresh.
                EventBus.getDefault().post(new AnswerUpdateEvent());
            }
        });

    }

    @Override
    public int getItemViewType() {
        return CourseQuestionCollectedRootAdapter.TYPE_HOMEWORK_ITEM_EXERCISE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_course_question_collected_exercise_node;
    }

    @Override
    public void onClick(View v) {

    }
}
