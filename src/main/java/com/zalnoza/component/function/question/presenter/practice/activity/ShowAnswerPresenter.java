/*
 * Shows a read-only review of questions and their answers. The constructor stores the JSON passed
 * in the "source" extra. getData parses that JSON with Gson when present and otherwise fetches the
 * exam through model.getExamData, and both routes end in configData. configData builds the root
 * bean through ExercisesEntityHelper, records the belong type, and hands the view either only the
 * wrong answers or every item, depending on the from-type; answering simply advances, and the
 * final button closes the screen.
 */
package com.zalnoza.component.function.question.presenter.practice.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnoza.app.study.databinding.ActivityPracticeQuestionsBinding;
import com.zalnoza.app.study.entity.response.CoursePracticeResponseEntity;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.app.study.http.EntityConsumer;
import com.zalnoza.component.common.PracticeQuestionsConst;
import com.zalnoza.component.function.question.view.PracticeQuestionsView;
import com.zalnoza.component.helper.ExercisesEntityHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ShowAnswerPresenter extends BasePracticeQuestionsPresenter<ActivityPracticeQuestionsBinding> {

    public ShowAnswerPresenter(PracticeQuestionsView view, Intent intent) {
        super(view, intent);
        // Stored before getData runs so it can prefer local JSON over a network fetch; a missing
        // extra leaves null, which getData treats as empty.
        data.setExercisesJson(intent.getStringExtra("source"));
    }

    @Override
    public String getTitle() {
        // Only the two review from-types have titles; any other value falls to the default label.
        switch (data.getFromType()) {
            case TYPE_LOOK_ANSWER_ERR:
                return "错题解析";
            case TYPE_LOOK_ANSWER_ALL:
                return "全部解析";
            default:
                return "!!!!!!!!!!你写错了!!!!!!!!!!";
        }
    }

    @Override
    public void backActivity() {
        context.finish();
    }

    @Override
    public void setNextButtonText(boolean submit, TextView nextButton) {
        if (submit) {
            nextButton.setText("关闭");
        } else {
            nextButton.setText("下一题");
        }
    }

    @Override
    protected void submit() {
        context.finish();
    }

    @Override
    public void submitExamRecord(PracticeQuestionsView.SubmitBean submitBean) {
        // Nothing is recorded in review mode; each answer only moves to the next question.
        toNext();
    }

    @Override
    public void initView() {
        super.initView();
        // The settings entry is hidden for review.
        context.binding.tvSetting.setVisibility(View.GONE);
    }

    @Override
    public void getData() {
        context.showLoadingDialog(true);
        // TextUtils.isEmpty is true for both null and "", so either sends the flow to the network
        // request.
        if (!TextUtils.isEmpty(data.getExercisesJson())) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // ExercisesResponseEntity items rather than plain maps.
            Type type = new TypeToken<ArrayList<ExercisesResponseEntity>>() {
            }.getType();
            ArrayList<ExercisesResponseEntity> list = new Gson().fromJson(data.getExercisesJson(), type);
            configData(list);
            context.dismissLoadingDialog();
            // Returning here skips the network request once local data is shown.
            return;
        }

        EntityConsumer<CoursePracticeResponseEntity.DataBean> consumer = new EntityConsumer<CoursePracticeResponseEntity.DataBean>() {
            @Override
            public void success(CoursePracticeResponseEntity.DataBean dataBean) {
                // Only questionVOList of the fetched exam is used.
                configData(dataBean.questionVOList);
                context.dismissLoadingDialog();
            }

            @Override
            public void fail(int code, String error) {
                super.fail(code, error);
                context.dismissLoadingDialog();
            }
        };
        model.getExamData(consumer);
    }

    @Override
    public void configData(List<ExercisesResponseEntity> list) {
        mExercisesListBean = ExercisesEntityHelper.getExercisesRootBean(list);
        mExercisesListBean.setBelongType(data.getBelongType());
        // The wrong-answers review pages through the wrong list alone; the all-answers review keeps
        // every item.
        if (data.getFromType() == PracticeQuestionsConst.FromType.TYPE_LOOK_ANSWER_ERR) {
            mExercisesListBean.setItemList(mExercisesListBean.getWrongList());
        }
        // For the wrong-answer review, itemList and wrongList are one list after the reassignment
        // above, so the view and later lookups through itemList see the same items; from-types
        // other than these two leave the view unconfigured.
        switch (data.getFromType()) {
            case TYPE_LOOK_ANSWER_ERR:
                parentView.configData(mExercisesListBean.getWrongList());
                break;
            case TYPE_LOOK_ANSWER_ALL:
                parentView.configData(mExercisesListBean.getItemList());
                break;
        }
    }

    @Override
    public boolean ifHaveAnswerShowResult() {
        return true;
    }
}
