/*
 * Drives a course practice session on top of BasePracticeQuestionsPresenter. getData loads the
 * question list through the inherited model and hands it to configData. Each answered question
 * goes through submitExamRecord into recordAnswer, tagged with the course identifiers read from
 * data. submit posts the result and, on success, opens the result page and closes this one.
 */
package com.zalnoza.component.function.question.presenter.practice.activity;

import android.content.Intent;
import android.widget.TextView;

import com.zalnoza.app.study.databinding.ActivityPracticeQuestionsBinding;
import com.zalnoza.app.study.entity.request.SubmitPracticeResultRequestEntity;
import com.zalnoza.app.study.entity.response.CoursePracticeResponseEntity;
import com.zalnoza.app.study.http.BaseResultData;
import com.zalnoza.app.study.http.EntityConsumer;
import com.zalnoza.component.function.question.activity.ExercisesResultActivity;
import com.zalnoza.component.function.question.view.PracticeQuestionsView;
import com.zalnoza.component.function.question.view.PracticeQuestionsViewImp;

/**
 * 课程练习：逐题作答并记录，最后一题交卷后进入练习结果页
 */
public class NewCoursePracticePresenter extends BasePracticeQuestionsPresenter<ActivityPracticeQuestionsBinding> {

    public NewCoursePracticePresenter(PracticeQuestionsViewImp view, Intent intent) {
        super(view, intent);
    }

    @Override
    public void getData() {
        context.showLoadingDialog(true);
        // The loading dialog shown just before this request is dismissed in both callbacks, so
        // neither outcome leaves it on screen.
        model.getExamData(new EntityConsumer<CoursePracticeResponseEntity.DataBean>() {
            @Override
            public void success(CoursePracticeResponseEntity.DataBean dataBean) {
                configData(dataBean.questionVOList);
                context.dismissLoadingDialog();
            }

            @Override
            public void fail(int code, String error) {
                // Calling super.fail keeps EntityConsumer's default failure handling; the dialog
                // is dismissed after it.
                super.fail(code, error);
                context.dismissLoadingDialog();
            }
        });
    }

    @Override
    public void submitExamRecord(PracticeQuestionsView.SubmitBean submitBean) {
        SubmitPracticeResultRequestEntity requestEntity = new SubmitPracticeResultRequestEntity();
        // 课程练习以资源 id 作为 dataId
        requestEntity.dataId = data.getResourceId();
        // courseId, courseAttributeType and resourceId all come from data, the same values later
        // passed to the result page.
        requestEntity.courseId = data.getCourseId();
        requestEntity.courseAttributeType = data.getCourseAttributeType();
        requestEntity.resourceId = data.getResourceId();
        // The base class's recordAnswer receives both the answer and this filled request entity.
        recordAnswer(submitBean, requestEntity);
    }

    @Override
    protected void submit() {
        // Only success is overridden, so a failed submission falls back to EntityConsumer's
        // default fail handling and this page stays open.
        model.submitExamResult(new EntityConsumer<BaseResultData.Null>() {
            @Override
            public void success(BaseResultData.Null aNull) {
                // The result page gets the type, course id and resource id used when recording
                // answers, and finish removes the practice page from the back stack.
                ExercisesResultActivity.toThis(context, data.getCourseAttributeType(), data.getCourseId(), data.getResourceId());
                context.finish();
            }
        });
    }

    @Override
    public void setNextButtonText(boolean submit, TextView nextButton) {
        // submit is true for the last question, where the button reads 交卷 (hand in) instead of 下一题
        // (next question).
        nextButton.setText(submit ? "交卷" : "下一题");
    }

    @Override
    public void backActivity() {
        context.finish();
    }

    @Override
    public String getTitle() {
        return "课程练习";
    }

    @Override
    public boolean ifHaveAnswerShowResult() {
        // Always true here; what the flag changes is decided by the base presenter.
        return true;
    }
}
