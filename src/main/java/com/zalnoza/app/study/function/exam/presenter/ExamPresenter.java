/*
 * Drives an exam screen. It loads the exam for the belongType and unitId extras of the host
 * activity's intent, flattens the questions into one list for the view, and starts a countdown
 * from the exam's total time. When the user finishes, submitExamResult grades the answers locally
 * and posts the score. It then posts a record of each answered question and opens the result
 * screen with the score and timing. The fields examTotalTime, examTime and examScore carry state
 * between these steps, so a successful getExamData must come before grading, and grading must come
 * before the result page is built.
 */
package com.zalnoza.app.study.function.exam.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.common.QuestionTypeConst;
import com.zalnoza.app.study.entity.request.SubmitPracticeResultRequestEntity;
import com.zalnoza.app.study.entity.response.CommonResponseEntity;
import com.zalnoza.app.study.entity.response.ExamResponseEntity;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.app.study.function.exam.activity.ExamActivity;
import com.zalnoza.app.study.function.exam.model.ExamModel;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpDialogListener;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.function.question.activity.ExercisesResultActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExamPresenter extends BasePresenter<ExamActivity> {

    private Disposable mGetExamDataDisposable;
    private Disposable mConfigDataDisposable;
    private Disposable mExamResultDisposable;
    private Disposable mSubmitRecordDisposable;
    private final ExamModel model = new ExamModel();
    /**
     * The value handed to submitExamResult, kept so goToResultPage can forward it; it is
     * subtracted from examTotalTime to get the cost time.
     */
    private long examTime;
    /**
     * Exam length in milliseconds, set by a successful getExamData and zero before that.
     */
    private int examTotalTime;
    /**
     * The locally computed score from submitExamResult, read later by goToResultPage.
     */
    private int examScore;


    public void getExamData() {
        // Both ids fall back to 0 when the extra is absent; every request method and the result
        // page repeat this same lookup.
        int belongType = mView.getIntent().getIntExtra("belongType", 0);
        int unitId = mView.getIntent().getIntExtra("unitId", 0);
        mGetExamDataDisposable = model.getExamData(belongType, unitId, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // An empty body, or one Gson cannot map, ends the callback with no feedback to the
                // user.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                ExamResponseEntity examResponseEntity = GsonHelper.toBean(result, ExamResponseEntity.class);
                if (examResponseEntity == null) {
                    return;
                }
                // Only code 1 loads questions and starts the timer; 16030 shows the empty state,
                // 14004 sends the user to login, and any other code toasts the server message.
                if (examResponseEntity.code == 1) {
                    configData(examResponseEntity.data.questionVOList);
                    // The activity result is set as soon as questions arrive, before any answer is
                    // given.
                    mView.setResult(10002);
                    //初始化考试总时间
                    examTotalTime = examResponseEntity.data.totalTime * 1000 * 60;
                    // The timer takes milliseconds: a totalTime of 45 minutes becomes 45 * 1000 *
                    // 60 = 2,700,000, and the int product stays in range up to 35,791 minutes.
                    mView.setupCountDownTimer(examTotalTime);
                } else if (examResponseEntity.code == 16030) {
                    //空考试
                    mView.setExamListEmpty();
                } else if (examResponseEntity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(examResponseEntity.msg);
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * Turns the server list into the rows the view pages through, one row per answerable question;
     * a null or empty list leaves the view unconfigured.
     */
    private void configData(List<ExercisesResponseEntity> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        // subscribeOn(io) runs this block on a background thread, and observeOn(mainThread) hands
        // the finished list to the view on the UI thread; any exception inside becomes the error
        // toast.
        mConfigDataDisposable = Observable.create((ObservableOnSubscribe<List<ExercisesResponseEntity>>) emitter -> {
                    List<ExercisesResponseEntity> dataSource = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        ExercisesResponseEntity exercisesEntity = list.get(i);
                        // Entries are mutated in place, and the count is the number of top-level
                        // entries, not of flattened rows.
                        exercisesEntity.currentQuestionCount = list.size();
                        // types 1 and 2 are plain questions, 3 and 4 carry child questions
                        switch (exercisesEntity.questionType) {
                            case QuestionTypeConst.SINGLE:
                            case QuestionTypeConst.MULTIPLE:
                                // A plain question's position is its top-level index plus one; a
                                // questionType outside the four cases adds no row at all.
                                exercisesEntity.currentQuestionPosition = i + 1;
                                dataSource.add(exercisesEntity);
                                break;
                            case QuestionTypeConst.SHARE_QUESTION:
                            case QuestionTypeConst.SHARE_OPTION:
                                // Each child becomes its own row. For three entries where the
                                // second holds two children, the rows get positions 1, 2, 2, 3 and
                                // the two children get child positions 1 and 2 of 2.
                                for (int i1 = 0; i1 < exercisesEntity.questionList.size(); i1++) {
                                    ExercisesResponseEntity childEntity = exercisesEntity.questionList.get(i1);
                                    // Children inherit the parent's type, audio and video lists
                                    // and collect flag, so the view can render them like the
                                    // parent.
                                    childEntity.questionType = exercisesEntity.questionType;
                                    childEntity.titleAudioList = exercisesEntity.titleAudioList;
                                    childEntity.titleVideoList = exercisesEntity.titleVideoList;
                                    childEntity.collectFlag = exercisesEntity.collectFlag;
                                    childEntity.currentQuestionCount = list.size();
                                    childEntity.currentQuestionPosition = i + 1;
                                    childEntity.currentChildQuestionCount = exercisesEntity.questionList.size();
                                    childEntity.currentChildQuestionPosition = i1 + 1;
                                    // The child's own title must be saved into
                                    // childQuestionHtmlTitle before the next line overwrites
                                    // questionHtmlTitle with the shared parent title.
                                    childEntity.childQuestionHtmlTitle = childEntity.questionHtmlTitle;
                                    childEntity.questionHtmlTitle = exercisesEntity.questionHtmlTitle;
                                    dataSource.add(childEntity);
                                }
                                break;
                        }
                    }
                    emitter.onNext(dataSource);
                    emitter.onComplete();
                }
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(dataSource -> {
                    mView.configData(dataSource);
                }, throwable -> ToastUtils.show("初始化试题出错, 请返回重试"));
    }

    /**
     * Grades every row of dataSource, stores the score and timing, and posts the score. Only a
     * successful reply goes on to submitExamRecord.
     */
    public void submitExamResult(long examTime, List<ExercisesResponseEntity> dataSource) {
        this.examTime = examTime;
        int belongType = mView.getIntent().getIntExtra("belongType", 0);
        int unitId = mView.getIntent().getIntExtra("unitId", 0);
        // The cast applies to the difference before the division. For a total of 1,800,000 ms and
        // an examTime of 600,000, this gives 1,200,000 / 1000 = 1200 seconds. That is elapsed time
        // only if examTime is the countdown's remaining milliseconds.
        int costTime = (int) (examTotalTime - examTime) / 1000;
        int score = 0;
        for (ExercisesResponseEntity entity : dataSource) {
            // For a single-choice row, the first option that is both selected and right adds the
            // row's points, and the break keeps it to one award per row.
            if (entity.singleFlag) {
                for (ExercisesResponseEntity.OptionListBean optionListBean : entity.optionList) {
                    if (optionListBean.isSelected && optionListBean.rightFlag) {
                        score += entity.point;
                        break;
                    }
                }
            } else {
                // Multiple choice is all or nothing: the flags must match position by position.
                // Right [T, F, T] against selected [T, F, F] earns nothing.
                boolean[] selectedAnswer = new boolean[entity.optionList.size()];
                boolean[] rightAnswer = new boolean[entity.optionList.size()];
                for (int i = 0; i < entity.optionList.size(); i++) {
                    ExercisesResponseEntity.OptionListBean optionListBean = entity.optionList.get(i);
                    selectedAnswer[i] = optionListBean.isSelected;
                    rightAnswer[i] = optionListBean.rightFlag;
                }
                if (Arrays.equals(selectedAnswer, rightAnswer)) {
                    score += entity.point;
                }
            }
        }
        // The score is kept here because goToResultPage reads it after the second request
        // completes.
        this.examScore = score;
        mExamResultDisposable = model.submitExamResult(belongType, unitId, costTime, score, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                CommonResponseEntity entity = GsonHelper.toBean(result, CommonResponseEntity.class);
                if (entity == null) {
                    return;
                }
                // Success chains straight into submitExamRecord and leaves the loading dialog
                // open; the error branches close it here instead.
                if (entity.code == 1) {
                    submitExamRecord(dataSource);
                } else if (entity.code == 14004) {
                    mView.dismissLoadingDialog();
                    mView.goToLogin();
                } else {
                    mView.dismissLoadingDialog();
                    ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.dismissLoadingDialog();
            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {
                // This request's onEnd does nothing, so the dialog stays up across both requests
                // until submitExamRecord closes it.
                mView.showLoadingDialog();
            }

            @Override
            public void onEnd() {

            }
        });
    }

    public void configResultData(List<ExercisesResponseEntity> dataSource) {
        List<ExercisesResponseEntity> wrongList = new ArrayList<>();
        for (int i = 0; i < dataSource.size(); i++) {
            ExercisesResponseEntity entity = dataSource.get(i);
            if (entity.singleFlag) {
                List<Boolean> isSelectedList = new ArrayList<>();
                for (int i1 = 0; i1 < entity.optionList.size(); i1++) {
                    ExercisesResponseEntity.OptionListBean optionListBean = entity.optionList.get(i1);
                    if (optionListBean.isSelected && optionListBean.rightFlag) {
                    } else if (optionListBean.isSelected) {
                        wrongList.add(entity);
                    }
                    isSelectedList.add(optionListBean.isSelected);
                }
                if (isSelectedList.contains(true)) {

                }
                int score = entity.point;
            } else {
                List<Boolean> isSelectedList = new ArrayList<>();
                List<Integer> rightAnswerList = new ArrayList<>();
                List<Integer> userAnswerList = new ArrayList<>();
                for (int i1 = 0; i1 < entity.optionList.size(); i1++) {
                    ExercisesResponseEntity.OptionListBean optionListBean = entity.optionList.get(i1);
                    if (optionListBean.rightFlag) {
                        rightAnswerList.add(i1);
                    }
                    if (optionListBean.isSelected) {
                        userAnswerList.add(i1);
                    }
                    isSelectedList.add(optionListBean.isSelected);
                }
                if (isSelectedList.contains(true)) {
                    if (rightAnswerList.equals(userAnswerList)) {
                    } else {
                        wrongList.add(entity);
                    }
                }
                int score = entity.point;
            }
        }
    }

    /**
     * Builds one record per answered row, with the chosen option indices and a correctness flag,
     * and posts them. On success, or when nothing was answered, it moves to the result page.
     */
    private void submitExamRecord(List<ExercisesResponseEntity> dataSource) {
        int belongType = mView.getIntent().getIntExtra("belongType", 0);
        int unitId = mView.getIntent().getIntExtra("unitId", 0);
        List<SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean> recordSubAddDTOList = new ArrayList<>();
        for (ExercisesResponseEntity entity : dataSource) {
            //判断是否答题
            boolean isSelected = false;
            // Rows with no selected option are skipped, so every record below has at least one
            // selected index.
            for (ExercisesResponseEntity.OptionListBean optionListBean : entity.optionList) {
                if (optionListBean.isSelected) {
                    isSelected = true;
                    break;
                }
            }
            if (!isSelected) {
                continue;
            }
            if (entity.singleFlag) {
                SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean recordSubAddDTOListBean = new SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean();
                recordSubAddDTOListBean.questionId = entity.questionId;
                for (int i = 0; i < entity.optionList.size(); i++) {
                    ExercisesResponseEntity.OptionListBean optionListBean = entity.optionList.get(i);
                    if (optionListBean.isSelected && optionListBean.rightFlag) {
                        recordSubAddDTOListBean.answerFlag = true;
                    }
                    // The loop keeps overwriting userAnswer, so a single-choice record holds the
                    // index of the last selected option. answerFlag turns true if any selected
                    // option is right.
                    if (optionListBean.isSelected) {
                        recordSubAddDTOListBean.userAnswer = String.valueOf(i);
                    }
                }
                recordSubAddDTOList.add(recordSubAddDTOListBean);
            } else {
                SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean recordSubAddDTOListBean = new SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean();
                recordSubAddDTOListBean.questionId = entity.questionId;
                StringBuilder userAnswerBuilder = new StringBuilder();
                List<Integer> rightAnswerList = new ArrayList<>();
                List<Integer> userAnswerList = new ArrayList<>();
                // Both index lists are filled in ascending order, so List.equals compares them as
                // sets of indices.
                for (int i = 0; i < entity.optionList.size(); i++) {
                    ExercisesResponseEntity.OptionListBean optionListBean = entity.optionList.get(i);
                    if (optionListBean.rightFlag) {
                        rightAnswerList.add(i);
                    }
                    if (optionListBean.isSelected) {
                        userAnswerBuilder.append(i);
                        userAnswerBuilder.append(",");
                        userAnswerList.add(i);
                    }
                }
                if (rightAnswerList.equals(userAnswerList)) {
                    recordSubAddDTOListBean.answerFlag = true;
                }
                // Selecting options 0 and 2 builds "0,2," and the trim gives "0,2"; the builder is
                // never empty here because unanswered rows were skipped above.
                recordSubAddDTOListBean.userAnswer = userAnswerBuilder.toString().substring(0, userAnswerBuilder.length() - 1);
                recordSubAddDTOList.add(recordSubAddDTOListBean);
            }
        }
        // With nothing answered, no record request is sent, so the dialog is closed here and the
        // result page opens directly.
        if (recordSubAddDTOList.size() == 0) {
            mView.dismissLoadingDialog();
            goToResultPage(dataSource);
            return;
        }
        mSubmitRecordDisposable = model.submitExamRecord(belongType, unitId, recordSubAddDTOList, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                CommonResponseEntity entity = GsonHelper.toBean(result, CommonResponseEntity.class);
                if (entity == null) {
                    return;
                }
                // Only code 1 opens the result page; any other code leaves the user on the exam
                // screen.
                if (entity.code == 1) {
                    ToastUtils.show("提交考试结果成功");
                    goToResultPage(dataSource);
                } else if (entity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        }, new RxHttpDialogListener() {
            @Override
            public void onEnd() {
                // This closes the loading dialog opened by submitExamResult's request once this
                // request ends.
                mView.dismissLoadingDialog();
            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * Passes examScore, examTime and examTotalTime as set earlier, so it depends on
     * submitExamResult having run. The intent goes to the view's startActivityFinish.
     */
    private void goToResultPage(List<ExercisesResponseEntity> dataSource) {
        Intent intent = new Intent(mView, ExercisesResultActivity.class);
        intent.putExtra("examScore", examScore);
        intent.putExtra("examTime", examTime);
        intent.putExtra("examTotalTime", examTotalTime);
        intent.putExtra("belongType", mView.getIntent().getIntExtra("belongType", 0));
        intent.putExtra("unitId", mView.getIntent().getIntExtra("unitId", 0));
        // The same two ids are added again under a second pair of keys, BELONG_TYPE and DATA_ID.
        intent.putExtra("BELONG_TYPE", mView.getIntent().getIntExtra("belongType", 0));
        intent.putExtra("DATA_ID", mView.getIntent().getIntExtra("unitId", 0));
        mView.startActivityFinish(intent);
    }

    /**
     * Hands each of the four stored subscriptions to RxHttpConfig.cancel, including any that were
     * never started.
     */
    public void cancelNetwork() {
        RxHttpConfig.cancel(mGetExamDataDisposable);
        RxHttpConfig.cancel(mConfigDataDisposable);
        RxHttpConfig.cancel(mExamResultDisposable);
        RxHttpConfig.cancel(mSubmitRecordDisposable);
    }
}
