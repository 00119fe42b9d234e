/*
 * Prepares one random mock exam for a subject and lets the user start it. initData reads subjectId
 * and examinationType from the intent and, only when both are non-zero, posts them to fetch a
 * random exam. A successful response stores the record id and exam time and fills the avatar,
 * name, type, time, subject and pass-score views. The start button does nothing until a record id
 * has arrived; it then opens the exercise screen with that record and time and closes this screen.
 */
package com.zalnoza.app.study.function.exercises.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.entity.request.RandomExamRequestEntity;
import com.zalnoza.app.study.entity.response.MachineMockExamDetailResponseEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.function.question.activity.ExercisesActivity;
import com.zalnoza.component.helper.UmengEventHelper;

import io.reactivex.rxjava3.disposables.Disposable;

public class MachineMockExamDetailActivity extends MyActivity {

    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_exam_type)
    TextView tvExamType;
    @BindView(R.id.tv_exam_time)
    TextView tvExamTime;
    @BindView(R.id.tv_exam_subject)
    TextView tvExamSubject;
    @BindView(R.id.tv_exam_standard)
    TextView tvExamStandard;
    @BindView(R.id.tv_exam_question)
    TextView tvExamQuestion;

    private int mExaminationType;
    private int mSubjectId;
    private Disposable mDisposable;
    /**
     * Stays zero until a successful response arrives; the start button checks it to know an exam
     * is ready.
     */
    private int mRecordId;
    /**
     * Taken from the response in configViewData and passed to the exercise screen together with
     * the record id.
     */
    private int examTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_machine_mock_exam_detail;
    }

    @Override
    protected void initView() {
        ImmersionBar
                .with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            mSubjectId = getIntent().getIntExtra("subjectId", 0);
            mExaminationType = getIntent().getIntExtra("examinationType", 0);
        }
        // Missing extras read as 0, so a launch without either extra never sends a request and the
        // screen stays empty.
        if (mSubjectId != 0 && mExaminationType != 0) {
            getRandomExamDetail();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels the request only when the screen is leaving for good.
        if (this.isFinishing()) {
            RxHttpConfig.cancel(mDisposable);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_start:
                if (mRecordId != 0) {
                    UmengEventHelper
                            .Builder(getBaseContext(), "ExaminationLibrary_SimulationTest_StartTest")
                            .flowPutData("majorId", String.valueOf(SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", 0)))
                            .flowPutData("subjectId", String.valueOf(mSubjectId))
                            .sendEvent(true, false);

                    ExercisesActivity.toThis(this, mRecordId, 4, examTime);
                    // This screen finishes after launching the exam, so going back from the exam
                    // does not return here.
                    finish();
                }
                break;
        }
    }

    private void getRandomExamDetail() {
        RandomExamRequestEntity entity = new RandomExamRequestEntity();
        entity.subjectId = mSubjectId;
        entity.examinationType = mExaminationType;

        mDisposable = RxHttpConfig.post(entity, "/app/examination/query/examination/random", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    MachineMockExamDetailResponseEntity entity = GsonHelper.toBean(response, MachineMockExamDetailResponseEntity.class);
                    if (entity != null) {
                        switch (entity.code) {
                            case 1:
                                // recordId is stored before the views are filled, so the start
                                // button works as soon as data is shown.
                                mRecordId = entity.data.recordId;
                                configViewData(entity.data);
                                break;

                            case 14004:
                                goToLogin();
                                break;

                            // Code 16001 shows a message and closes the screen, while 14004 sends
                            // the user to login.
                            case 16001:
                                toast("试题不存在！");
                                finish();
                                break;

                            default:
                                toast(entity.msg);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    private void configViewData(MachineMockExamDetailResponseEntity.DataBean data) {
        // Nickname and avatar come from stored user info and default to empty strings.
        tvName.setText(SPHelper.getString(UserInfoEnum.NICK_NAME.name(), ""));
        GlideHelper.loadCircleImage(this, ivHeader, SPHelper.getString(UserInfoEnum.USER_HEADER.name(), ""));
        tvExamType.setText(data.majorName);

        examTime = data.examTime;
        // For example, examTime 90 and questionNumber 50 produce "90分钟  50题".
        tvExamTime.setText(examTime + "分钟  " + data.questionNumber + "题");

        tvExamSubject.setText(data.subjectName);
        // For example, passStandardScore 60 and examScore 100 produce "60分及格（满分100分）".
        tvExamStandard.setText(data.passStandardScore + "分及格（满分" + data.examScore + "分）");
    }
}
