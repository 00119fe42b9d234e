/*
 * Result-screen presenter for practice sessions. It loads the answered questions and passes them
 * to configData, and its reform listener asks for confirmation before clearing the server record
 * and reopening the exercise screen. Daily practice loads through the model's no-argument request,
 * while other kinds send their belong type and id. model and mView are inherited from
 * BaseResultPresenter, and restartPractice reads dataId, belongType and intent extras from mView,
 * so a view must be bound first.
 */
package com.zalnoza.component.function.question.presenter.result;

import android.content.Context;
import android.view.View;

import com.zalnoza.app.study.base.BaseActivity;
import com.zalnoza.app.study.common.BelongTypeConst;
import com.zalnoza.app.study.entity.response.ExamResponseEntity;
import com.zalnoza.app.study.http.BaseResultData;
import com.zalnoza.app.study.http.EntityConsumer;
import com.zalnoza.component.dialog.ExercisesMessageDialog;
import com.zalnoza.component.event.LiveStartEvent;
import com.zalnoza.component.function.question.activity.ExercisesActivity;
import com.zalnoza.component.function.question.model.ExercisesResultModel;

import org.greenrobot.eventbus.EventBus;

public   class PracticeResultPresenter extends BaseResultPresenter {

    public PracticeResultPresenter(ExercisesResultModel model) {
        super(model);
    }

    /**
     * The request is chosen by belongType: for BelongTypeConst.DAILY the id is ignored and the
     * no-argument load runs; any other type sends both values.
     */
    public void getExamData(int belongType, int contestOrExerciseId) {
        if (belongType == BelongTypeConst.DAILY){
            getExamData();
        }else {
            model.getExamData(belongType,contestOrExerciseId, new EntityConsumer<ExamResponseEntity.DataBean>() {
                @Override
                public void success(ExamResponseEntity.DataBean dataBean) {
                    configData(dataBean.questionVOList);
                }
            });
        }
    }

    public void getExamData() {
        model.getExamData(new EntityConsumer<ExamResponseEntity.DataBean>() {
            @Override
            public void success(ExamResponseEntity.DataBean dataBean) {
                configData(dataBean.questionVOList);
            }
        });
    }


    /**
     * The server record is cleared first. Navigation, the LiveStartEvent and finish run only in
     * the success callback, so the user stays here if the request does not succeed.
     */
    public void restartPractice() {
        EntityConsumer consumer = new EntityConsumer<BaseResultData.Null>() {
            @Override
            public void success(BaseResultData.Null aNull) {

                //如果是改造的试卷，跳转到新的试卷，否则跳转到练习页
                if (mView.getIntent().getBooleanExtra("REFORM_NEED_RESOURCE_ID",false)){
                    // A reformed paper (extra REFORM_NEED_RESOURCE_ID set to true) reopens through
                    // questionPaperToThis, using course and resource ids from the launching
                    // intent; any missing extra reads as 0.
                    ExercisesActivity.questionPaperToThis((BaseActivity) mView, mView.dataId
                    , mView.belongType
                            , mView.getIntent().getIntExtra("COURSE_ID",0)
                            , mView.getIntent().getIntExtra("COURSE_ATTRIBUTE_TYPE",0)
                            , mView.getIntent().getIntExtra("RESOURCE_ID",0)
                            , mView.getIntent().getIntExtra("RESOURCE_ATTRIBUTE_TYPE",0),null);
                }else {
                    // Otherwise the plain exercise screen opens with the same id and belong type.
                    ExercisesActivity.toThis((Context) mView, mView.dataId
                            , mView.belongType);
                }
                // The event is posted before this screen finishes.
                EventBus.getDefault().post(new LiveStartEvent(true));
                mView.finish();
            }
        };
        // The server record to clear is keyed by the view's belongType and dataId.
        model.restartPractice(mView.belongType,mView.dataId,consumer);
    }



    /**
     * The message warns that the current record will not be kept; the restart runs only when the
     * dialog reports confirmed, and a cancel does nothing.
     */
    private void showRestartDialog() {
        new ExercisesMessageDialog.Builder(mView)
                .setMessage("再次练习将不保留当前练习记录，是否重新练习？")
                .setRightButtonText("重新练习")
                .setOnClickListener(confirmed -> {
                    if (confirmed){
                        restartPractice();
                    }
                }).create().show();
    }

    @Override
    public View.OnClickListener reform() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRestartDialog();
            }
        };
    }

}
