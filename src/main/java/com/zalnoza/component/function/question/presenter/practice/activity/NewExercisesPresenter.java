/*
 * Runs chapter or question-bank practice. getData posts belongType and dataId through its own
 * ExercisesModel, parses the raw JSON with GsonHelper, and passes the question list to configData.
 * Each answer goes through submitExamRecord to recordAnswer, tagged only with dataId. Unlike the
 * course presenter, submit makes no network call; it opens the result page keyed by dataId and
 * belongType and finishes this activity.
 */
package com.zalnoza.component.function.question.presenter.practice.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.databinding.ActivityPracticeQuestionsBinding;
import com.zalnoza.app.study.entity.request.SubmitPracticeResultRequestEntity;
import com.zalnoza.app.study.entity.response.ExamResponseEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.function.question.activity.ExercisesResultActivity;
import com.zalnoza.component.function.question.model.ExercisesModel;
import com.zalnoza.component.function.question.view.PracticeQuestionsView;
import com.zalnoza.component.function.question.view.PracticeQuestionsViewImp;

/**
 * 章节/题库等练习：按 belongType + dataId 取题，逐题作答并记录，做完进入练习结果页
 */
public class NewExercisesPresenter extends BasePracticeQuestionsPresenter<ActivityPracticeQuestionsBinding> {

    /**
     * A separate model used only for the fetch; submission of answers goes through the base class.
     */
    private final ExercisesModel exercisesModel = new ExercisesModel();

    public NewExercisesPresenter(PracticeQuestionsViewImp view, Intent intent) {
        super(view, intent);
    }

    @Override
    public void getData() {
        context.showLoadingDialog(true);
        // The submission request type is reused as the fetch body, with only belongType and dataId
        // set.
        SubmitPracticeResultRequestEntity body = new SubmitPracticeResultRequestEntity();
        body.belongType = data.getBelongType();
        body.dataId = data.getDataId();
        exercisesModel.getExercisesData(body, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // Dismissed before any parsing, so every success path, including the early returns
                // below, closes the dialog.
                context.dismissLoadingDialog();
                // An empty body or one Gson cannot map ends the load silently: no questions are
                // configured and no message is shown.
                if (TextUtils.isEmpty(result)) return;
                ExamResponseEntity entity = GsonHelper.toBean(result, ExamResponseEntity.class);
                if (entity == null) return;
                // code 1 with non-null data is success; 14004 sends the user to login; any other
                // code shows the server's msg as a toast, for example code 1 with null data also
                // lands in the toast branch.
                if (entity.code == 1 && entity.data != null) {
                    configData(entity.data.questionVOList);
                } else if (entity.code == 14004) {
                    context.goToLogin();
                } else {
                    ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                context.dismissLoadingDialog();
            }
        });
    }

    @Override
    public void submitExamRecord(PracticeQuestionsView.SubmitBean submitBean) {
        SubmitPracticeResultRequestEntity requestEntity = new SubmitPracticeResultRequestEntity();
        // Only dataId is set on answer records here; belongType is not.
        requestEntity.dataId = data.getDataId();
        recordAnswer(submitBean, requestEntity);
    }

    @Override
    protected void submit() {
        // Nothing is posted from here; the result page receives dataId and belongType, and this
        // page is finished.
        ExercisesResultActivity.toThis(context, data.getDataId(), data.getBelongType());
        context.finish();
    }

    @Override
    public void setNextButtonText(boolean submit, TextView nextButton) {
        // On the last question the button reads 查看结果 (view result), since pressing it only
        // navigates.
        nextButton.setText(submit ? "查看结果" : "下一题");
    }

    @Override
    public void backActivity() {
        context.finish();
    }

    @Override
    public String getTitle() {
        return "答题练习";
    }

    @Override
    public boolean ifHaveAnswerShowResult() {
        return true;
    }
}
