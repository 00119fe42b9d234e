/*
 * Loads a finished practice's questions from the server, either for a given belong type and unit
 * or as the daily set, and rebuilds the user's saved answers on each option. It then flattens
 * group questions into one entry per child and tallies right, wrong and unanswered counts along
 * with a wrong-question list. The list and tallies go to the view. The parsing and tallying run on
 * an io thread and the results are delivered on the Android main thread; the counters and
 * mWrongList are fields written in that background work and read in the main-thread consumer.
 * restartPractice clears the server record and reopens PracticeActivity, and cancelNetwork cancels
 * the three stored subscriptions.
 */
package com.zalnoza.app.study.function.exam.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.common.BelongTypeConst;
import com.zalnoza.app.study.common.QuestionTypeConst;
import com.zalnoza.app.study.entity.response.CommonResponseEntity;
import com.zalnoza.app.study.entity.response.ExamResponseEntity;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.app.study.function.exam.activity.PracticeActivity;
import com.zalnoza.app.study.function.exam.activity.PracticeResultActivity;
import com.zalnoza.app.study.function.exam.model.PracticeResultModel;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PracticeResultPresenter extends BasePresenter<PracticeResultActivity> {

    private final PracticeResultModel model = new PracticeResultModel();

    /**
     * Tallies written by the background job in configData and reset to zero at the start of every
     * run, so a second load does not add to the first.
     */
    private int rightCount;
    private int wrongCount;
    private int doNotCount;

    /**
     * Set when any child of the current group question is answered wrongly; it is cleared right
     * after the whole group is added to mWrongList, so it never carries over to the next group.
     */
    private boolean isAddWrongBean = false;
    /**
     * Rebuilt as a new list on each configData run and passed to the view together with the
     * flattened question list.
     */
    private List<ExercisesResponseEntity> mWrongList;

    /**
     * Each request stores its subscription here so cancelNetwork can cancel it; a new call to
     * either fetch method replaces the previous handle.
     */
    private Disposable mGetExamDisposable;
    private Disposable mConfigDataDisposable;
    private Disposable mRestartDisposable;
    
    public void getExamData() {
        // Both the belong type and the view's dataId come from the launching screen; a missing
        // belongType extra becomes 0.
        int belongType = mView.getIntent().getIntExtra("belongType", 0);
        int unitId = mView.dataId;

        // The daily set takes a separate request with no unit id, because the server supplies the
        // dataId in its response.
        if (belongType == BelongTypeConst.DAILY) {
            getDailyExamData();
            return;
        }

        mGetExamDisposable = model.getExamData(belongType, unitId, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) return;

                ExamResponseEntity entity = GsonHelper.toBean(response, ExamResponseEntity.class);
                if (entity == null) return;

                // Code 1 means success; code 14004 sends the user to login and still shows the
                // server message, while any other code only shows the message.
                if (entity.code == 1) {
                    configData(entity.data.questionVOList);
                }else{
                    if (entity.code == 14004) {
                        mView.goToLogin();
                    }
                    ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable error) {

            }
        });
    }

    public void getDailyExamData() {

        mGetExamDisposable = model.getDailyExamData(new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) return;

                ExamResponseEntity entity = GsonHelper.toBean(response, ExamResponseEntity.class);
                if (entity == null) return;

                if (entity.code == 1) {
                    // Overwrites the view's dataId with the id the server chose, so a later
                    // restartPractice clears the record for this daily set.
                    mView.dataId = entity.data.dataId;

                    configData(entity.data.questionVOList);
                }else{
                    if (entity.code == 14004) {
                        mView.goToLogin();
                    }
                    ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable error) {

            }
        });
    }

    /**
     * 处理题型数据
     *
     * 单选题  判断对错, 添加到错题列表
     * 多选题  判断对错, 添加到错题列表
     * 题组题  判断对错, 添加到错题列表， 拆分数据
     */
    private void configData(List<ExercisesResponseEntity> list) {
        // A null or empty list starts no background job, so the view is never updated.
        if (list == null || list.size() == 0) return;

        mConfigDataDisposable = Observable.create(new ObservableOnSubscribe<List<ExercisesResponseEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ExercisesResponseEntity>> emitter) throws Throwable {
                List<ExercisesResponseEntity> resultList = new ArrayList<>();

                rightCount = 0;
                wrongCount = 0;
                doNotCount = 0;
                mWrongList = new ArrayList<>();

                for (int i = 0; i < list.size(); i++) {
                    ExercisesResponseEntity bean = list.get(i);

                    // The count is the number of top-level items, not flattened entries, so every
                    // child of a group shares its parent's position within that total.
                    bean.currentQuestionCount = list.size();

                    switch (bean.questionType) {
                        case QuestionTypeConst.SINGLE:
                            configSingleSelected(bean);

                            bean.currentQuestionPosition = i + 1;

                            resultList.add(bean);

                            List<Boolean> singleSelectedList = new ArrayList<>();

                            // Each selected option is checked on its own: selected and right adds
                            // one right, selected but not right adds one wrong and adds the bean
                            // to mWrongList. The bean is therefore added once for every wrong
                            // selected option.
                            for (ExercisesResponseEntity.OptionListBean option : bean.optionList) {
                                if (option.isSelected && option.rightFlag) {
                                    rightCount++;
                                }else{
                                    if (option.isSelected) {
                                        wrongCount++;

                                        mWrongList.add(bean);
                                    }
                                }

                                singleSelectedList.add(option.isSelected);
                            }

                            // An unanswered question has no selected option at all, and it is
                            // counted only here.
                            if (!singleSelectedList.contains(true)) {
                                doNotCount++;
                            }
                            break;
                        case QuestionTypeConst.MULTIPLE:
                            configMultiSelected(bean);

                            bean.currentQuestionPosition = i+1;

                            resultList.add(bean);

                            List<Boolean> multiSelectedList = new ArrayList<>();
                            List<Integer> rightOptionPositionList = new ArrayList<>();
                            List<Integer> selectedOptionPositionList = new ArrayList<>();

                            // Option indexes are collected in ascending order, so the equals check
                            // below passes only when the selected set matches the right set
                            // exactly. For example, right [0,2] and selected [0] counts as wrong.
                            for (int j = 0; j < bean.optionList.size(); j++) {
                                ExercisesResponseEntity.OptionListBean option = bean.optionList.get(j);
                                if (option.rightFlag) {
                                    rightOptionPositionList.add(j);
                                }
                                if (option.isSelected) {
                                    selectedOptionPositionList.add(j);
                                }
                                multiSelectedList.add(option.isSelected);
                            }

                            if (!multiSelectedList.contains(true)) {
                                doNotCount++;
                            }else{
                                if (rightOptionPositionList.equals(selectedOptionPositionList)) {
                                    rightCount++;
                                }else{
                                    wrongCount++;

                                    mWrongList.add(bean);
                                }
                            }
                            break;
                        case QuestionTypeConst.SHARE_QUESTION:
                        case QuestionTypeConst.SHARE_OPTION:
                            // A group item is replaced by its children. Each child inherits the
                            // parent's type, audio, video and collect flag, and keeps the parent's
                            // position plus its own 1-based index among siblings. Example: items
                            // [single, group of 4, single] yield 6 entries, and the four children
                            // all have position 2 of 3.
                            for (int j = 0; j < bean.questionList.size(); j++) {
                                ExercisesResponseEntity childBean = bean.questionList.get(j);

                                childBean.questionType = bean.questionType;
                                childBean.titleAudioList = bean.titleAudioList;
                                childBean.titleVideoList = bean.titleVideoList;
                                childBean.collectFlag = bean.collectFlag;

                                childBean.currentQuestionCount = list.size();

                                // The single-answer parse is used when the group is flagged single
                                // or the type is SHARE_OPTION; only SHARE_QUESTION groups without
                                // the flag use the comma-separated multi-answer parse.
                                if (bean.singleFlag || bean.questionType != QuestionTypeConst.SHARE_QUESTION) {
                                    configSingleSelected(childBean);
                                }else{
                                    configMultiSelected(childBean);
                                }

                                childBean.currentQuestionPosition = i+1;

                                childBean.currentChildQuestionCount = bean.questionList.size();
                                childBean.currentChildQuestionPosition = j+1;

                                // The child's own title moves to childQuestionHtmlTitle and the
                                // parent's shared title takes its place, so each entry carries
                                // both.
                                childBean.childQuestionHtmlTitle = childBean.questionHtmlTitle;
                                childBean.questionHtmlTitle = bean.questionHtmlTitle;

                                resultList.add(childBean);

                                List<Boolean> optionSelectedList = new ArrayList<>();
                                List<Integer> rightPositionList = new ArrayList<>();
                                List<Integer> selectedPositionList = new ArrayList<>();

                                for (int k = 0; k < childBean.optionList.size(); k++) {
                                    ExercisesResponseEntity.OptionListBean option = childBean.optionList.get(k);

                                    if (option.rightFlag) {
                                        rightPositionList.add(k);
                                    }

                                    if (option.isSelected) {
                                        selectedPositionList.add(k);
                                    }

                                    optionSelectedList.add(option.isSelected);
                                }

                                // Each child is tallied like a multi-choice question on its own,
                                // so a group of 4 can add up to 4 to the counts.
                                if (!optionSelectedList.contains(true)) {
                                    doNotCount++;
                                }else{
                                    if (rightPositionList.equals(selectedPositionList)) {
                                        rightCount++;
                                    }else{
                                        wrongCount++;

                                        isAddWrongBean = true;
                                    }
                                }
                            }

                            // 如果存在错题则添加整个对象到最终的错题集合中
                            if (isAddWrongBean) {
                                isAddWrongBean = false;

                                // All children are added, including those answered correctly, and
                                // only once per group however many children were wrong.
                                mWrongList.addAll(bean.questionList);
                            }
                            break;
                    }
                }

                emitter.onNext(resultList);
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<List<ExercisesResponseEntity>>() {
                    @Override
                    public void accept(List<ExercisesResponseEntity> list) throws Throwable {
                        mView.configData(list, mWrongList, rightCount, wrongCount, doNotCount);
                    }
                }, e -> ToastUtils.show("初始化试题出错, 请返回重试"));
    }

    /**
     * userHistoryAnswer holds comma-separated zero-based option indexes; for example, "0,2"
     * selects options 0 and 2. If any answer exists, every option is marked to show its answer; an
     * empty answer leaves all options untouched.
     */
    private void configMultiSelected(ExercisesResponseEntity bean) {
        if (!TextUtils.isEmpty(bean.userHistoryAnswer)) {
            String[] allSelectedPosition = bean.userHistoryAnswer.split(",");

            for (String position : allSelectedPosition) {
                bean.optionList.get(Integer.parseInt(position)).isSelected = true;
            }

            for (ExercisesResponseEntity.OptionListBean option : bean.optionList) {
                option.isShowAnswer = true;
            }
        }
    }

    private void configSingleSelected(ExercisesResponseEntity bean) {
        // The saved answer is a single zero-based option index, such as "1" for the second option.
        // parseInt throws on any other format, which ends the whole configData job with its error
        // toast.
        if (!TextUtils.isEmpty(bean.userHistoryAnswer)) {
            bean.optionList.get(Integer.parseInt(bean.userHistoryAnswer)).isSelected = true;
            for (ExercisesResponseEntity.OptionListBean option : bean.optionList) {
                option.isShowAnswer = true;
            }
        }
    }

    public void restartPractice() {
        // The clear path is built from the belong type extra and the view's current dataId. For
        // example, belongType 2 and dataId 15 give /app/question/record/clear/2/15.
        mRestartDisposable = RxHttpConfig.get("/app/question/record/clear/" + mView.getIntent().getIntExtra("belongType", 0) + "/" + mView.dataId, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) return;

                CommonResponseEntity entity = GsonHelper.toBean(response, CommonResponseEntity.class);
                if (entity == null) return;

                if (entity.code == 1) {
                    // On success a fresh PracticeActivity gets the same belong type, unit, library
                    // flag and optional title, and startActivityFinish replaces this screen.
                    Intent intent = new Intent(mView, PracticeActivity.class);
                    intent.putExtra("belongType", mView.getIntent().getIntExtra("belongType", 0));
                    intent.putExtra("unitId", mView.dataId);
                    intent.putExtra("isLibrary", mView.getIntent().getBooleanExtra("isLibrary", false));
                    if (mView.getIntent().hasExtra("title")) {
                        intent.putExtra("title", mView.getIntent().getStringExtra("title"));
                    }
                    mView.startActivityFinish(intent);
                }else{
                    if (entity.code == 14004) {
                        // Unlike the fetch methods, code 14004 returns before the toast, so only
                        // the login screen is shown.
                        mView.goToLogin();
                        return;
                    }
                    ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable error) {

            }
        });
    }

    public void cancelNetwork() {
        // Cancels whichever of the three subscriptions have been started. Cancelling the config
        // job also stops its result from reaching the view.
        RxHttpConfig.cancel(mGetExamDisposable);
        RxHttpConfig.cancel(mConfigDataDisposable);
        RxHttpConfig.cancel(mRestartDisposable);
    }
}
