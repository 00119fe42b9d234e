/*
 * Binds one exercise node of a course's resources and opens the matching screen when its button is
 * tapped. convert casts the item to ExerciseListBean and shows either the see-result button with
 * the finished tag, or the begin button. Whichever button is shown gets the bean as its view tag.
 * onClick reads that tag back and opens the practice or result screen, passing the fullScreen flag
 * given at construction. Opening practice also posts an AnswerUpdateEvent on the default EventBus.
 */
package com.zalnoza.component.function.study.adapter.node.answer.provider;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.component.entity.response.CourseQuestionResponseEntity;
import com.zalnoza.component.event.AnswerUpdateEvent;
import com.zalnoza.component.function.question.activity.CoursePracticeActivity;
import com.zalnoza.component.function.question.activity.ExercisesResultActivity;

import org.greenrobot.eventbus.EventBus;
import com.zalnoza.component.function.study.adapter.VideoAnswerRootAdapter;

public class AnswerCourseExercisePaperProvider extends BaseNodeProvider implements View.OnClickListener {
    /**
     * Fixed for the provider's lifetime and passed unchanged to whichever screen onClick opens.
     */
    private final boolean fullScreen;

    public AnswerCourseExercisePaperProvider(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        super.onViewHolderCreated(viewHolder, viewType);

    }

    @Override
    public int getItemViewType() {
        // The adapter routes items whose type equals this constant to this provider, so it must
        // differ from the other providers' types.
        return VideoAnswerRootAdapter.TYPE_COURSE_ITEM_EXERCISE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_answer_course_resource_exercise;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        // A node of another class routed here fails this cast with ClassCastException.
        CourseQuestionResponseEntity.ExerciseListBean baseNode = (CourseQuestionResponseEntity.ExerciseListBean) item;

        helper.setText(R.id.tv_question_num, baseNode.questionNum + "道");
        TextView tvBegin = helper.getView(R.id.tv_begin);
        View viewSeeResult = helper.getView(R.id.tv_see_result);
        // Rows are recycled, so both branches set the visibility of all three views; only the
        // shown button gets the tag and this listener.
        if (baseNode.completedFlag) {
            viewSeeResult.setVisibility(View.VISIBLE);
            viewSeeResult.setTag(baseNode);
            viewSeeResult.setOnClickListener(this);
            helper.getView(R.id.tv_over_tag).setVisibility(View.VISIBLE);
            tvBegin.setVisibility(View.GONE);
        } else {
            viewSeeResult.setVisibility(View.GONE);
            helper.getView(R.id.tv_over_tag).setVisibility(View.GONE);
            tvBegin.setVisibility(View.VISIBLE);

            // A nonzero userPosition means saved progress, so the label reads continue (继续做题);
            // zero reads start (开始做题).
            if (baseNode.userPosition != 0){
                tvBegin.setText("继续做题");
            }else {
                tvBegin.setText("开始做题");
            }

            // Overwriting the tag on every bind keeps a recycled row from opening a previous row's
            // exercise.
            tvBegin.setTag(baseNode);
            tvBegin.setOnClickListener(this);
        }
        helper.setVisible(R.id.v_line_resource,baseNode.showLeftLine);
    }

    @Override
    public void onClick(View v) {
        // Both clickable buttons carry the same bean type as their tag, so one cast serves either
        // id.
        CourseQuestionResponseEntity.ExerciseListBean exercise = (CourseQuestionResponseEntity.ExerciseListBean)
                v.getTag();

        if (v.getId() == R.id.tv_begin) {
            CoursePracticeActivity.toThis(getContext(), exercise.resourceAttributeType, exercise.courseId, exercise
                    .resourceId, fullScreen);
            // Posted after the practice screen is requested, so subscribers can refresh the answer
            // list.
            EventBus.getDefault().post(new AnswerUpdateEvent());
            return;
        }
        if (v.getId() == R.id.tv_see_result) {
            // The result screen gets the same identifiers plus null as its last argument.
            ExercisesResultActivity.toThis(getContext(),exercise.resourceAttributeType,exercise.courseId,exercise
            .resourceId,fullScreen, null);
        }
    }
}
