/*
 * Result presenter for ordinary exercises and exams. It loads ranking and exam data through the
 * model and fills the base class's lists and counts either through configData or, for exam
 * results, through the helper's configExamData. Its retry listener asks for confirmation, asks the
 * model to reset the practice for this activity's belongType and dataId, then reopens
 * ExercisesActivity and closes the result screen.
 */
package com.zalnoza.component.function.question.presenter.result;

import android.view.View;

import com.zalnoza.app.study.entity.response.ExamResponseEntity;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.app.study.entity.response.RankingResponseEntity;
import com.zalnoza.app.study.http.BaseResultData;
import com.zalnoza.app.study.http.EntityConsumer;
import com.zalnoza.component.dialog.ExercisesMessageDialog;
import com.zalnoza.component.function.question.activity.ExercisesActivity;
import com.zalnoza.component.function.question.activity.ExercisesResultActivity;
import com.zalnoza.component.function.question.model.ExercisesResultModel;
import com.zalnoza.component.helper.ExercisesResponseEntityHelper;

import java.util.ArrayList;
import java.util.List;

public class ExercisesResultPresenter extends BaseResultPresenter {

    public ExercisesResultPresenter(ExercisesResultModel model) {
        super(model);
    }

    /**
     * 获取排行数据
     */
    public void getRankingData(int belongType, int dataId) {
        model.getRankingData(belongType, dataId, new EntityConsumer<ArrayList<RankingResponseEntity.DataBean>>() {
            @Override
            public void success(ArrayList<RankingResponseEntity.DataBean> list) {
                // The ranking list is passed to the activity unchanged.
                mView.getRankingData(list);
            }
        });
    }

    /**
     * 获取考试详情
     */
    public void getExamData(int belongType, int dataId) {
        model.getExamData(belongType, dataId, new EntityConsumer<ExamResponseEntity.DataBean>() {
            @Override
            public void success(ExamResponseEntity.DataBean dataBean) {
                // The question list goes through configData, then the exam's time taken goes to
                // the view.
                configData(dataBean.questionVOList);
                mView.initExamination(dataBean.examUseTime);
            }
        });
    }

    /**
     * 处理考试的逻辑
     *
     * @param list
     */
    public void configExamData(List<ExercisesResponseEntity> list) {
        // Same field updates and view call as configData, but the grouping and counts come from
        // the helper's configExamData.
        ExercisesResponseEntityHelper.configExamData(list, bean -> {
            ExercisesResultPresenter.this.list = bean.dataList;
            ExercisesResultPresenter.this.mWrongList = bean.mWrongList;
            rightCount = bean.rightCount;
            wrongCount = bean.wrongCount;
            doNotCount = bean.doNotCount;
            mView.configData(ExercisesResultPresenter.this.list, ExercisesResultPresenter.this.mWrongList,
                    rightCount, wrongCount, doNotCount);
        });
    }


    /**
     * 显示重新练习的提示框
     */
    private void showRestartDialog() {

        new ExercisesMessageDialog.Builder(mView).setMessage("再次练习将不保留当前练习记录，是否重新练习？")
                .setRightButtonText("重新练习").setOnClickListener(new ExercisesMessageDialog.OnClickListener() {
            @Override
            public void onClick(boolean confirm) {
                // Only a confirmed dialog restarts; otherwise the results stay as they are.
                if (confirm) {
                    restartPractice();
                }
            }
        }).create().show();


    }


    /**
     * 重新练习
     */
    public void restartPractice() {
        EntityConsumer entityConsumer = new EntityConsumer<BaseResultData.Null>() {
            @Override
            public void success(BaseResultData.Null aNull) {
                // Reopens the exercises for the same dataId and belongType, then finishes so the
                // old result screen is not left behind.
                ExercisesActivity.toThis(mView, mView.dataId, mView.belongType);
                mView.finish();
            }
        };

        // The argument order here is belongType then dataId.
        model.restartPractice(mView.belongType, mView.dataId, entityConsumer);
    }

    @Override
    public View.OnClickListener reform() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh listener is returned on each call; the restart itself waits for the
                // dialog's confirmation.
                showRestartDialog();
            }
        };
    }

}
