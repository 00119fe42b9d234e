/*
 * Result presenter for course practice: instead of sticky events, it hands the question lists
 * straight to CoursePracticeAnalysisActivity together with the course attribute type. It can
 * reload the result from the model and, once the user confirms, ask the model to restart the
 * practice, then reopen CoursePracticeActivity and close this screen. The course identifiers come
 * from the launching intent's extras, each 0 when missing.
 */
package com.zalnoza.component.function.question.presenter.result;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.orhanobut.logger.Logger;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.response.CoursePracticeResponseEntity;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.app.study.http.BaseResultData;
import com.zalnoza.app.study.http.EntityConsumer;
import com.zalnoza.component.dialog.ExercisesMessageDialog;
import com.zalnoza.component.event.LiveStartEvent;
import com.zalnoza.component.function.question.activity.CoursePracticeActivity;
import com.zalnoza.component.function.question.activity.CoursePracticeAnalysisActivity;
import com.zalnoza.component.function.question.activity.ExercisesResultActivity;
import com.zalnoza.component.function.question.adapter.exercises_result.ExercisesResultAdapter;
import com.zalnoza.component.function.question.model.ExercisesResultModel;

import org.greenrobot.eventbus.EventBus;

public class CourseResultPresenter extends BaseResultPresenter {
    /**
     * Set from the intent in setAdapterOnclickListener; lookErr and lookAll read it at click time,
     * so they pass 0 unless that method has run first.
     */
    private int mCourseAttributeType;

    public CourseResultPresenter(ExercisesResultModel model) {
        super(model);
        this.model = model;
    }


    @Override
    public void setAdapterOnclickListener(ExercisesResultAdapter adapter) {
        mCourseAttributeType = mView.getIntent().getIntExtra("COURSE_ATTRIBUTE_TYPE", 0);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ExercisesResponseEntity obj = (ExercisesResponseEntity) view.getTag();
                // Same tag-to-index lookup as the base class, but the list goes straight into the
                // launch call instead of an EventBus event.
                CoursePracticeAnalysisActivity.toThis((Activity) mView, CoursePracticeAnalysisActivity.TYPE_ALL, list, list.indexOf(obj), mCourseAttributeType);
            }
        });
    }


    @Override
    public View.OnClickListener lookErr() {
        // Opens the analysis in its wrong-only mode with the wrong list and index 0.
        return view -> CoursePracticeAnalysisActivity.toThis((Activity) mView, CoursePracticeAnalysisActivity.TYPE_ERR, mWrongList, 0, mCourseAttributeType);
    }

    /**
     * 查看全部页面
     *
     * @return
     */
    @Override
    public View.OnClickListener lookAll() {
        return view -> CoursePracticeAnalysisActivity.toThis((Activity) mView, CoursePracticeAnalysisActivity.TYPE_ALL, list, 0, mCourseAttributeType);
    }

    /**
     * 获取考试详情
     */
    public void getExamData(int courseAttributeType, int courseId, int resourceId) {
        model.getExamData(courseAttributeType, courseId, resourceId, new EntityConsumer<CoursePracticeResponseEntity.DataBean>() {
            @Override
            public void success(CoursePracticeResponseEntity.DataBean dataBean) {
                Logger.e(dataBean.majorName + "--" + dataBean.majorId);
                // The time taken goes to the view first, then configData processes the question
                // list and fills the counts.
                mView.initTime(dataBean.examUseTime);
                configData(dataBean.questionVOList);
            }
        });
    }

    /**
     * 显示重新练习的提示框
     */
    public void showRestartDialog() {
        new ExercisesMessageDialog.Builder(mView).setMessage("再次练习将不保留当前练习记录，是否重新练习？")
                .setRightButtonText("重新练习").setOnClickListener(new ExercisesMessageDialog.OnClickListener() {
            @Override
            public void onClick(boolean confirm) {
                if (confirm) {
                    // The extras are passed as resource id, attribute type, course id, the same
                    // order as restartPractice's parameters.
                    restartPractice(mView.getIntent().getIntExtra("RESOURCE_ID", 0), mView.getIntent().getIntExtra("COURSE_ATTRIBUTE_TYPE", 0), mView.getIntent().getIntExtra("COURSE_ID", 0));
                }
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

    /**
     * 重新练习
     */
    public void restartPractice(int mResourceId, int mCourseAttributeType, int mCourseId) {
        EntityConsumer entityConsumer = new EntityConsumer<BaseResultData.Null>() {
            @Override
            public void success(BaseResultData.Null aNull) {
                // LiveStartEvent(true) is posted to current subscribers before the new practice
                // opens; it is not sticky.
                EventBus.getDefault().post(new LiveStartEvent(true));
                // The fullScreen flag is carried over from this screen's intent, false when
                // absent.
                boolean mFullScreen = mView.getIntent().getBooleanExtra("fullScreen", false);
                CoursePracticeActivity.toThis(mView, mCourseAttributeType, mCourseId, mResourceId, mFullScreen);
                // Applied right after the launch so the new screen slides in from the bottom;
                // finishing then removes this result screen from the back stack.
                mView.overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_out);
                mView.finish();
            }
        };

        // The model call gets the resource id and attribute type; the course id is used only for
        // the relaunch above.
        model.restartCoursePractice(mResourceId, mCourseAttributeType, entityConsumer);
    }
}
