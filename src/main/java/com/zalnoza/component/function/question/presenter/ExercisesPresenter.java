/*
 * Presenter for the exercise screen (the BaseExerciseActivity passed in as mView). It loads
 * question sets from several endpoints, turns each JSON reply into an entity, and on code 1 hands
 * the question list to configData. configData flattens parent questions into their children on an
 * IO thread, restores earlier answers where the mode allows, and passes the list to the view on
 * the main thread. Submission runs in order: submitExercisesRecord sends each answered question,
 * then for EXAM or RANDOM it calls a scoring method that posts the total and opens the result
 * screen. mExamTotalTime is set by the loaders and read by the submit methods to work out time
 * used.
 */
package com.zalnoza.component.function.question.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.BaseActivity;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.common.BelongTypeConst;
import com.zalnoza.app.study.entity.request.SubmitPracticeResultRequestEntity;
import com.zalnoza.app.study.entity.response.CollectionAndWrongResponseEntity;
import com.zalnoza.app.study.entity.response.CommonResponseEntity;
import com.zalnoza.app.study.entity.response.ExamResponseEntity;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.app.study.entity.response.ExercisesSettingResponseEntity;
import com.zalnoza.app.study.entity.response.RandomExamResponseEntity;
import com.zalnoza.app.study.helper.ConvertUtils;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.BaseResultData;
import com.zalnoza.app.study.http.EntityConsumer;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpDialogListener;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.app.study.http.RxLoadingDialogListener;
import com.zalnoza.component.entity.response.SkillExamResponseEntity;
import com.zalnoza.component.event.SkillExamDataEvent;
import com.zalnoza.component.function.question.activity.BaseExerciseActivity;
import com.zalnoza.component.function.question.activity.ExercisesResultActivity;
import com.zalnoza.component.function.question.activity.ExercisesSkillActivity;
import com.zalnoza.component.function.question.model.ExercisesModel;
import com.zalnoza.component.function.question.model.SkillExamModel;
import com.zalnoza.component.helper.UmengEventHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 练习presenter
 */
public class ExercisesPresenter extends BasePresenter<BaseExerciseActivity> {
    /**
     * Handles every HTTP call in this presenter except the skill-test fetch, which goes through
     * skillExamModel.
     */
    private final ExercisesModel model = new ExercisesModel();
    SkillExamModel skillExamModel = new SkillExamModel();
    /**
     * Total exam time in milliseconds. It stays 0 until getExercisesData (EXAM or RANDOM) or
     * getRandomExercisesData sets it, and the submit methods subtract the remaining time from it.
     */
    private long mExamTotalTime;
    /**
     * Each request's Disposable is kept so cancelNetwork can cancel it. A new call overwrites the
     * field, so only the latest request of each kind can be cancelled.
     */
    private Disposable mConfigDataDisposable, mExercisesDataDisposable;
    private Disposable mSetDoNextDisposable, mGetDoNextDisposable, mFavoriteDisposable, mFavoriteCancelDisposable;
    private Disposable mExercisesResultDisposable, mExercisesRecordDisposable;

    /**
     * 练习数据
     *
     * @param belongType 考试类型
     * @param dataId     数据ID
     */
    public void getExercisesData(int belongType, int dataId) {
        // The request body carries belongType and dataId, plus resourceId only for COURSE_PAPER,
        // where the set is tied to a course resource.
        SubmitPracticeResultRequestEntity body = new SubmitPracticeResultRequestEntity();
        body.belongType = belongType;
        body.dataId = dataId;
        if (mView.getBelongType() == BelongTypeConst.COURSE_PAPER) {
            body.resourceId = mView.getResourceId();
        }
        mExercisesDataDisposable = model.getExercisesData(body, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // An empty or unparseable reply returns silently, and onError is empty, so a
                // failed load leaves the screen as it is with no message.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                ExamResponseEntity data = GsonHelper.toBean(result, ExamResponseEntity.class);
                if (data == null) {
                    return;
                }
                // Code 1 is the success code, here and in every other callback of this presenter.
                if (data.code == 1) {
                    // A success reply with no data or no question list is shown as the "not ready
                    // yet" toast and closes the screen, the same as code 16030 below.
                    if (data.data == null || data.data.questionVOList == null) {
                        ToastUtils.show("试题筹备中，敬请期待");
                        mView.finish();
                        return;
                    }
                    // userExamPosition is passed on so configData can jump back to where the user
                    // left off, for the belong types it lists.
                    configData(data.data.questionVOList, data.data.userExamPosition);
                    // 考试类型初始化倒计时
                    if (mView.getBelongType() == BelongTypeConst.RANDOM
                            || mView.getBelongType() == BelongTypeConst.EXAM) {
                        // totalTime arrives in minutes and becomes milliseconds, e.g. 30 gives 30
                        // * 1000 * 60 = 1,800,000 ms, which starts the countdown.
                        mExamTotalTime = data.data.totalTime * 1000 * 60;
                        mView.setupCountDownTimer(mExamTotalTime);
                    }
                } else if (data.code == 16030) {
                    ToastUtils.show("试题筹备中，敬请期待");
                    mView.finish();
                } else if (data.code == 14004) {
                    // Code 14004 sends the user to login in every callback here. Any other code
                    // shows the server's msg as a toast.
                    mView.goToLogin();
                } else {
                    ToastUtils.show(data.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 每日一练数据
     */
    public void getDailyExercisesData() {
        // Loads the daily set. Unlike the other loaders, the caller passes no id, so the dataId
        // comes from the reply.
        mExercisesDataDisposable = model.getDailyExercisesData(new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                ExamResponseEntity data = GsonHelper.toBean(result, ExamResponseEntity.class);
                if (data == null) {
                    return;
                }
                if (data.code == 1) {
                    // The returned dataId is handed to the view before configData, so the later
                    // submissions that read mView.getDataId() refer to this daily set.
                    mView.setDataId(data.data.dataId);
                    configData(data.data.questionVOList, data.data.userExamPosition);
                } else if (data.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(data.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 随机练习数据
     */
    public void getRandomExercisesData(int recordId) {
        // Loads a random test by recordId. The reply's data is the question list itself, with no
        // saved position.
        mExercisesDataDisposable = model.getRandomExercisesData(recordId, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                RandomExamResponseEntity data = GsonHelper.toBean(result, RandomExamResponseEntity.class);
                if (data == null) {
                    return;
                }
                if (data.code == 1) {
                    // Position 0 is passed because a random set has no history, and RANDOM is not
                    // one of the types that configData jumps for.
                    configData(data.data, 0);
                    // Test length in minutes comes from the launching Intent's TOTAL_EXAM_TIME
                    // extra, with 5 as the default, which gives 5 * 60 * 1000 = 300,000 ms.
                    mExamTotalTime = mView.getIntent().getIntExtra("TOTAL_EXAM_TIME", 5) * 60 * 1000;
                    mView.setupCountDownTimer(mExamTotalTime);
                } else if (data.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(data.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 收藏练习数据
     */
    public void getFavoriteExercisesData(int id) {
        // Loads the questions the user has collected, filtered by id.
        mExercisesDataDisposable = model.getFavoriteExercisesData(id, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                CollectionAndWrongResponseEntity data = GsonHelper.toBean(result, CollectionAndWrongResponseEntity.class);
                if (data == null) {
                    return;
                }
                if (data.code == 1) {
                    // An empty collection closes the screen with no toast. The wrong-question
                    // loader below shows "暂无数据" and keeps the screen open instead.
                    if (data.data == null || data.data.size() == 0) {
                        mView.finish();
                        return;
                    }
                    configData(data.data, 0);
                } else if (data.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(data.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 错题练习数据
     */
    public void getWrongExercisesData(int id, String fromType) {
        // Loads wrong-answer questions. fromType is passed through to the model unchanged.
        mExercisesDataDisposable = model.getWrongExercisesData(id, fromType, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                CollectionAndWrongResponseEntity data = GsonHelper.toBean(result, CollectionAndWrongResponseEntity.class);
                if (data == null) {
                    return;
                }
                if (data.code == 1) {
                    if (data.data == null || data.data.size() == 0) {
                        ToastUtils.show("暂无数据");
                        return;
                    }
                    configData(data.data, 0);
                } else if (data.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(data.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 初始化数据
     */
    public void configData(List<ExercisesResponseEntity> list, int position) {
        // The flattening runs on an IO thread (subscribeOn) and the result is delivered on the
        // main thread (observeOn), because the subscriber touches views.
        mConfigDataDisposable = Observable.create(new ObservableOnSubscribe<List<ExercisesResponseEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ExercisesResponseEntity>> emitter) throws Throwable {
                List<ExercisesResponseEntity> exercisesResponseEntityList = new ArrayList<>();
                // Flattens top-level questions into one list for paging. Types 1 and 2 add one
                // entry each, types 3 and 4 add one entry per child, and any other type is
                // dropped.
                for (int i = 0; i < list.size(); i++) {
                    ExercisesResponseEntity bean = list.get(i);
                    // currentQuestionCount is the number of top-level questions, not flattened
                    // entries. For 3 questions where the second has 4 children, the output has 6
                    // entries with positions 1,2,2,2,2,3, and each has count 3.
                    bean.currentQuestionCount = list.size();
                    switch (bean.questionType) {
                        case 1: // 单选题
                            configSingleSelected(bean);
                            bean.currentQuestionPosition = i + 1;
                            exercisesResponseEntityList.add(bean);
                            break;
                        case 2: // 多选题
                            configMultiSelected(bean);
                            bean.currentQuestionPosition = i + 1;
                            exercisesResponseEntityList.add(bean);
                            break;
                        case 3:
                        case 4:
                            // 含子题的题型：把父题信息复制到每道子题
                            for (int j = 0; j < bean.questionList.size(); j++) {
                                ExercisesResponseEntity child = bean.questionList.get(j);
                                child.questionType = bean.questionType;
                                child.parentTitleAudioList = bean.titleAudioList;
                                child.parentTitleVideoList = bean.titleVideoList;
                                child.collectFlag = bean.collectFlag;
                                child.currentQuestionCount = list.size();
                                // Children of a type-4 parent, or of a parent with singleFlag,
                                // restore their history as single choice. Only type-3 parents
                                // without singleFlag use the multi-choice path.
                                if (bean.singleFlag || bean.questionType != 3) {
                                    configSingleSelected(child);
                                } else {
                                    configMultiSelected(child);
                                }
                                // 父类赋值
                                child.currentQuestionPosition = i + 1;
                                child.currentChildQuestionCount = bean.questionList.size();
                                child.currentChildQuestionPosition = j + 1;
                                // 重置子题题干
                                child.childQuestionHtmlTitle = child.questionHtmlTitle;
                                child.questionHtmlTitle = bean.questionHtmlTitle;
                                child.parentQuestionId = bean.questionId;
                                exercisesResponseEntityList.add(child);
                            }
                            break;
                    }
                }
                // The whole list is emitted at once, then the stream completes. An exception while
                // building it, e.g. a type-3 question whose questionList is null, ends in the
                // error toast below.
                emitter.onNext(exercisesResponseEntityList);
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(exercisesResponseEntityList -> {
                    // The view gets the flattened list first, so the history jump below has pages
                    // to move to.
                    mView.configData(exercisesResponseEntityList);
                    // 未指定来源类型时，跳转到用户历史位置
                    if ((mView.getBelongType() == BelongTypeConst.CHAPTER
                            || mView.getBelongType() == BelongTypeConst.LIBRARY
                            || mView.getBelongType() == BelongTypeConst.COURSE_VIDEO
                            || mView.getBelongType() == BelongTypeConst.COURSE_OTHER
                            || mView.getBelongType() == BelongTypeConst.COURSE_PAPER
                            || mView.getBelongType() == BelongTypeConst.DAILY)
                            && TextUtils.isEmpty(mView.getFromType())) {
                        // The saved position is used only for the listed practice types, and only
                        // when the screen was opened without a fromType.
                        mView.goToUserHistoryPosition(position);
                    }
                }, throwable -> ToastUtils.show("初始化试题出错, 请返回重试"));
    }

    /**
     * 配置多选数据
     */
    private void configMultiSelected(ExercisesResponseEntity bean) {
        // This runs on the IO thread during configData and reads the view's belong type and
        // fromType to decide whether to restore history.
        if (mView == null) return;
        // No saved answer is restored for EXAM, RANDOM, CHAPTER opened with fromType
        // INTENT_FROM_TYPE2, or belong type 102, so those questions start unanswered.
        if (mView.getBelongType() == BelongTypeConst.EXAM
                || mView.getBelongType() == BelongTypeConst.RANDOM
                || (mView.getBelongType() == BelongTypeConst.CHAPTER
                && !TextUtils.isEmpty(mView.getFromType())
                && mView.getFromType().equals("INTENT_FROM_TYPE2"))
                || mView.getBelongType() == 102) {
            return;
        }
        if (TextUtils.isEmpty(bean.userHistoryAnswer)) {
            return;
        }
        // A multi-choice history is a comma-separated list. Each part becomes an option index
        // through ConvertUtils.letterToNum, and indexes outside the option list are skipped.
        String[] strs = bean.userHistoryAnswer.split(",");
        for (String str : strs) {
            int num = ConvertUtils.letterToNum(str, 1);
            if (num >= 0 && num < bean.optionList.size()) {
                bean.optionList.get(num).isSelected = true;
            }
        }
        // Every option is marked to show the answer once a history exists, even if no part of it
        // matched a valid index. The single-choice path shows answers only after a valid match.
        for (ExercisesResponseEntity.OptionListBean optionListBean : bean.optionList) {
            optionListBean.isShowAnswer = true;
        }
    }

    /**
     * 配置单选数据
     */
    private void configSingleSelected(ExercisesResponseEntity bean) {
        if (mView == null) return;
        if (mView.getBelongType() == BelongTypeConst.EXAM
                || mView.getBelongType() == BelongTypeConst.RANDOM
                || (mView.getBelongType() == BelongTypeConst.CHAPTER
                && !TextUtils.isEmpty(mView.getFromType())
                && mView.getFromType().equals("INTENT_FROM_TYPE2"))
                || mView.getBelongType() == 102) {
            return;
        }
        if (TextUtils.isEmpty(bean.userHistoryAnswer) || bean.optionList == null) {
            return;
        }
        // A single-choice history is one value, turned into an option index by
        // ConvertUtils.letterToNum. An out-of-range index restores nothing and leaves answers
        // hidden.
        int num = ConvertUtils.letterToNum(bean.userHistoryAnswer, 1);
        if (num >= 0 && num < bean.optionList.size()) {
            bean.optionList.get(num).isSelected = true;
            for (ExercisesResponseEntity.OptionListBean optionListBean : bean.optionList) {
                optionListBean.isShowAnswer = true;
            }
        }
    }

    /**
     * 重新开始技能区测试
     */
    public void reStartSkillExam() {
        // Restarting only fetches the skill-test data again, and getSkillExamData opens the skill
        // screen anew.
        getSkillExamData();
    }

    /**
     * 获取自动下一题设置
     * true: 打开
     * false: 关闭
     */
    public void getPageNextSetting() {
        mGetDoNextDisposable = model.getDoNextSetting(new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                ExercisesSettingResponseEntity data = GsonHelper.toBean(result, ExercisesSettingResponseEntity.class);
                if (data == null) {
                    return;
                }
                if (data.code == 1) {
                    // The server's switchFlag for going to the next question on its own is passed
                    // straight to the view.
                    mView.setSwitchFlag(data.data.switchFlag);
                } else if (data.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(data.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 修改自动下一题设置
     */
    public void setPageNextSetting(boolean flag) {
        // Saves the auto-next switch on the server. Success has no follow-up, because the view
        // holds the local state.
        mSetDoNextDisposable = model.setDoNextSetting(flag, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                CommonResponseEntity data = GsonHelper.toBean(result, CommonResponseEntity.class);
                if (data == null) {
                    return;
                }
                if (data.code == 1) {

                } else if (data.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(data.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 收藏
     */
    public void favorite(HashMap<String, Object> body, ExercisesResponseEntity bean) {
        // The RxLoadingDialogListener shows the view's loading dialog for this request.
        mFavoriteDisposable = model.favorite(body, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                CommonResponseEntity data = GsonHelper.toBean(result, CommonResponseEntity.class);
                if (data == null) {
                    return;
                }
                if (data.code == 1) {
                    // The entity is marked as collected before the view is told, so the view can
                    // pass the same bean on to setCollectFlag.
                    bean.collectFlag = true;
                    mView.setFavorite(true, bean);
                    ToastUtils.show("已收藏");
                } else if (data.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(data.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, new RxLoadingDialogListener(mView));
    }

    /**
     * 取消收藏
     */
    public void favoriteCancel(HashMap<String, Object> body, ExercisesResponseEntity bean) {
        mFavoriteCancelDisposable = model.favoriteCancel(body, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                CommonResponseEntity data = GsonHelper.toBean(result, CommonResponseEntity.class);
                if (data == null) {
                    return;
                }
                if (data.code == 1) {
                    bean.collectFlag = false;
                    // For belong type 102 a successful un-collect calls deleteFavorite and returns
                    // with no toast. Every other type updates the star and shows "取消收藏".
                    if (mView.getBelongType() == 102) {
                        mView.deleteFavorite();
                        return;
                    }
                    mView.setFavorite(false, bean);
                    ToastUtils.show("取消收藏");
                } else if (data.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(data.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, new RxLoadingDialogListener(mView));
    }

    /**
     * 设置是否收藏状态
     */
    public void setCollectFlag(ExercisesResponseEntity bean, List<ExercisesResponseEntity> list) {
        // Matches by currentQuestionPosition, so all children of one parent get the same flag, in
        // line with configData copying the parent's collectFlag to each child.
        for (ExercisesResponseEntity entity : list) {
            if (entity.currentQuestionPosition == bean.currentQuestionPosition) {
                entity.collectFlag = bean.collectFlag;
            }
        }
    }

    /**
     * 重新练习
     */
    public void restartPractice(long examTime, List<ExercisesResponseEntity> list) {
        // On a successful restart the current answers are sent as records through
        // submitExercisesRecord. Only the success path is handled here.
        EntityConsumer<BaseResultData.Null> consumer = new EntityConsumer<BaseResultData.Null>() {
            @Override
            public void success(BaseResultData.Null data) {
                submitExercisesRecord(list, examTime);
            }
        };
        model.restartPractice(mView.getBelongType(), mView.getDataId(), consumer);
    }

    /**
     * 提交试题答案
     */
    public void submitExercisesResult(long examTime, List<ExercisesResponseEntity> list) {
        if (mView == null) return;
        int belongType = mView.getBelongType();
        int dataId = mView.getDataId();
        // The cast applies before the division, so the milliseconds are truncated to int first and
        // then divided. With 1,800,000 total and 600,000 left, time used is 1,200,000 / 1000 =
        // 1200 seconds.
        int examUseTime = (int) (mExamTotalTime - examTime) / 1000;
        int totalPoints = 0;
        // Scoring follows singleFlag, not questionType. A single-choice entry earns its point once
        // if any selected option is correct.
        for (ExercisesResponseEntity bean : list) {
            if (bean.singleFlag) { // 单选
                for (ExercisesResponseEntity.OptionListBean optionBean : bean.optionList) {
                    if (optionBean.isSelected && optionBean.rightFlag) {
                        // 选中该选项，并且选项正确
                        totalPoints += bean.point;
                        break;
                    }
                }
            } else { // 多选
                // 用户所选的选项与正确选项
                boolean[] userSelected = new boolean[bean.optionList.size()];
                boolean[] userRight = new boolean[bean.optionList.size()];
                for (int i = 0; i < bean.optionList.size(); i++) {
                    ExercisesResponseEntity.OptionListBean optionBean = bean.optionList.get(i);
                    userSelected[i] = optionBean.isSelected;
                    userRight[i] = optionBean.rightFlag;
                }
                if (Arrays.equals(userSelected, userRight)) {
                    // 多选条件成立
                    totalPoints += bean.point;
                }
            }
        }
        // Sends belongType, dataId, seconds used and the summed points in one request. The onStart
        // callback below shows the loading dialog.
        mExercisesResultDisposable = model.submitExercisesResult(belongType, dataId,
                examUseTime, totalPoints, new RxHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        if (TextUtils.isEmpty(result)) {
                            return;
                        }
                        CommonResponseEntity data = GsonHelper.toBean(result, CommonResponseEntity.class);
                        if (data == null) {
                            return;
                        }
                        // On success EXAM and RANDOM go to the result page with the full question
                        // list, COURSE_PAPER opens the result screen with its course and resource
                        // ids, and any other type opens it with only dataId and belongType. In
                        // each case this screen then closes.
                        if (data.code == 1) {
                            // 提交成功，直接跳转
                            if (mView.getBelongType() == BelongTypeConst.EXAM
                                    || mView.getBelongType() == BelongTypeConst.RANDOM) {
                                goToResultPage(list, examUseTime);
                            } else if (mView.getBelongType() == BelongTypeConst.COURSE_PAPER) {
                                // 跳转到答题结果页
                                ExercisesResultActivity.toThis((MyActivity) mView,
                                        mView.getDataId(),
                                        mView.getBelongType(),
                                        mView.getCourseId(),
                                        mView.getCourseAttributeType(),
                                        mView.getResourceId(),
                                        mView.getResourceAttributeType(), null);
                                mView.finish();
                            } else {
                                ExercisesResultActivity.toThis((BaseActivity) mView,
                                        mView.getDataId(), mView.getBelongType());
                                mView.finish();
                            }
                        } else if (data.code == 14004) {
                            // 没有登录
                            mView.goToLogin();
                        } else {
                            // 其他情况
                            ToastUtils.show(data.msg);
                            // The loading dialog is dismissed only on error paths, because onEnd
                            // is empty and a successful submit closes the screen.
                            mView.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoadingDialog();
                    }
                }, new RxHttpDialogListener() {
                    @Override
                    public void onStart() {
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onEnd() {

                    }
                });
    }

    /**
     * 提交答题记录
     */
    public void submitExercisesRecord(List<ExercisesResponseEntity> list, long examTime) {
        // Sends one record per answered question, then for EXAM or RANDOM goes on to scoring.
        // belongType and dataId are read once, before the request is sent.
        if (mView == null) return;
        int belongType = mView.getBelongType();
        int dataId = mView.getDataId();
        int examUseTime = (int) (mExamTotalTime - examTime) / 1000;
        List<SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean> requestBeanList = new ArrayList<>();
        for (ExercisesResponseEntity bean : list) {
            boolean isAnswer = false;
            // A question with no selected option is skipped entirely, so the server only receives
            // answered questions.
            for (ExercisesResponseEntity.OptionListBean optionBean : bean.optionList) {
                if (optionBean.isSelected) {
                    isAnswer = true;
                    break;
                }
            }
            if (!isAnswer) {
                // 没有作答就不提交作答记录
                continue;
            }
            // For single choice, answerFlag is true if any selected option is correct, and
            // userAnswer is the index of the last selected option as text, e.g. "2".
            if (bean.singleFlag) { // 单选
                SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean requestBean =
                        new SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean();
                requestBean.questionId = bean.questionId;
                for (int i = 0; i < bean.optionList.size(); i++) {
                    ExercisesResponseEntity.OptionListBean optionBean = bean.optionList.get(i);
                    if (optionBean.isSelected && optionBean.rightFlag) {
                        // 选中该选项，并且选项正确
                        requestBean.answerFlag = true;
                    }
                    if (optionBean.isSelected) {
                        requestBean.userAnswer = String.valueOf(i);
                    }
                }
                requestBeanList.add(requestBean);
            } else { // 多选
                SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean requestBean =
                        new SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean();
                requestBean.questionId = bean.questionId;
                // For multi-choice, userAnswer is the selected indexes joined by commas. Selecting
                // options 0 and 2 builds "0,2," and the substring drops the trailing comma, which
                // always exists because the earlier check ensures one option is selected.
                StringBuilder sb = new StringBuilder();
                List<Integer> rightAnswerList = new ArrayList<>();
                List<Integer> userSelectedList = new ArrayList<>();
                for (int i = 0; i < bean.optionList.size(); i++) {
                    ExercisesResponseEntity.OptionListBean optionBean = bean.optionList.get(i);
                    if (optionBean.rightFlag) {
                        rightAnswerList.add(i);
                    }
                    if (optionBean.isSelected) {
                        sb.append(i).append(",");
                        userSelectedList.add(i);
                    }
                }
                // Both lists are filled in the same ascending loop, so list equality means the
                // selection is exactly the set of correct options.
                if (rightAnswerList.equals(userSelectedList)) {
                    // 多选条件成立
                    requestBean.answerFlag = true;
                }
                requestBean.userAnswer = sb.toString().substring(0, sb.length() - 1);
                requestBeanList.add(requestBean);
            }
        }
        // 没有选择则直接跳过这一步
        if (requestBeanList.size() == 0) {
            if (mView.getBelongType() == BelongTypeConst.EXAM) {
                submitExercisesResult(examTime, list);
            } else if (mView.getBelongType() == BelongTypeConst.RANDOM) {
                submitRandomExercisesResult(examTime, list);
            }
            return;
        }
        // The loading dialog covers only this request. The scoring call that follows shows its own
        // dialog.
        mExercisesRecordDisposable = model.submitExercisesRecord(belongType, dataId, 0,
                requestBeanList, new RxHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        if (TextUtils.isEmpty(result)) {
                            return;
                        }
                        CommonResponseEntity data = GsonHelper.toBean(result, CommonResponseEntity.class);
                        if (data == null) {
                            return;
                        }
                        if (data.code == 1) {
                            // 提交成功，继续提交试题答案
                            ToastUtils.show("提交考试结果成功");
                            if (mView.getBelongType() == BelongTypeConst.EXAM) {
                                submitExercisesResult(examTime, list);
                            } else if (mView.getBelongType() == BelongTypeConst.RANDOM) {
                                submitRandomExercisesResult(examTime, list);
                            }
                        } else if (data.code == 14004) {
                            mView.goToLogin();
                        } else {
                            ToastUtils.show(data.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, new RxHttpDialogListener() {
                    @Override
                    public void onStart() {
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onEnd() {
                        mView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * 跳转考试结果界面
     */
    private void goToResultPage(List<ExercisesResponseEntity> list, int examUseTime) {
        // Hands the seconds used and the answered list to the result screen, then closes this one
        // so the finished test can't be reopened with Back.
        ExercisesResultActivity.toThisForExamination((MyActivity) mView,
                mView.getDataId(), mView.getBelongType(), examUseTime, list);
        mView.finish();
    }

    /**
     * 提交答题记录
     */
    public void submitExercisesRecord(boolean rightFlag, String userAnswer, int questionId) {
        // Records one answer as soon as it is given, together with the current position, so a
        // later load can resume from there.
        if (mView == null) return;
        List<SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean> requestBeanList = new ArrayList<>();
        SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean bean = new SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean();
        bean.answerFlag = rightFlag;
        bean.userAnswer = userAnswer;
        bean.questionId = questionId;
        requestBeanList.add(bean);

        SubmitPracticeResultRequestEntity body = new SubmitPracticeResultRequestEntity();
        body.belongType = mView.getBelongType();
        body.dataId = mView.getDataId();
        // The view's current position plus one is saved, so index 0 is stored as 1.
        body.userExamPosition = mView.getCurrentExercisesPosition() + 1;
        body.recordSubAddDTOList = requestBeanList;
        if (mView.getBelongType() == BelongTypeConst.COURSE_PAPER) {
            body.resourceId = mView.getResourceId();
        }
        // Sent without listeners and without keeping a Disposable, so no reply is handled and
        // cancelNetwork cannot stop this request.
        model.submitExercisesRecord(body, null, null);
    }

    /**
     * 提交随机答题结果
     */
    public void submitRandomExercisesResult(long examTime, List<ExercisesResponseEntity> list) {
        // Scores the same way as submitExercisesResult but posts to the random-test endpoint
        // without a belongType, and on success always opens the result page.
        if (mView == null) return;
        int dataId = mView.getDataId();
        int examUseTime = (int) (mExamTotalTime - examTime) / 1000;
        int totalPoints = 0;
        for (ExercisesResponseEntity bean : list) {
            if (bean.singleFlag) { // 单选
                for (ExercisesResponseEntity.OptionListBean optionBean : bean.optionList) {
                    if (optionBean.isSelected && optionBean.rightFlag) {
                        // 选中该选项，并且选项正确
                        totalPoints += bean.point;
                        break;
                    }
                }
            } else { // 多选
                // 用户所选的选项与正确选项
                boolean[] userSelected = new boolean[bean.optionList.size()];
                boolean[] userRight = new boolean[bean.optionList.size()];
                for (int i = 0; i < bean.optionList.size(); i++) {
                    ExercisesResponseEntity.OptionListBean optionBean = bean.optionList.get(i);
                    userSelected[i] = optionBean.isSelected;
                    userRight[i] = optionBean.rightFlag;
                }
                if (Arrays.equals(userSelected, userRight)) {
                    // 多选条件成立
                    totalPoints += bean.point;
                }
            }
        }
        // Only dataId, seconds used and points are sent. Error paths close the loading dialog that
        // onStart opened.
        mExercisesResultDisposable = model.submitRandomExercisesResult(dataId,
                examUseTime, totalPoints, new RxHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        if (TextUtils.isEmpty(result)) {
                            return;
                        }
                        CommonResponseEntity data = GsonHelper.toBean(result, CommonResponseEntity.class);
                        if (data == null) {
                            return;
                        }
                        if (data.code == 1) {
                            // 提交成功，直接跳转
                            goToResultPage(list, examUseTime);
                        } else if (data.code == 14004) {
                            // 没有登录
                            mView.goToLogin();
                        } else {
                            // 其他情况
                            ToastUtils.show(data.msg);
                            mView.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoadingDialog();
                    }
                }, new RxHttpDialogListener() {
                    @Override
                    public void onStart() {
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onEnd() {

                    }
                });
    }

    /**
     * 获取技能区练习的数据
     */
    public void getSkillExamData() {
        // On success the skill screen is started first and the data is then posted as a sticky
        // event. Because EventBus keeps the last sticky event of each type, the new screen can
        // still receive the list after it registers.
        skillExamModel.getExamData(new EntityConsumer<List<SkillExamResponseEntity>>() {
            @Override
            public void success(List<SkillExamResponseEntity> list) {
                ExercisesSkillActivity.skillExamToThis((BaseActivity) mView);
                SkillExamDataEvent event = new SkillExamDataEvent(list);
                EventBus.getDefault().postSticky(event);
            }
        });
    }

    /**
     * 取消网络请求
     */
    public void cancelNetwork() {
        // Cancels the stored requests, including the configData stream. Calls whose Disposable is
        // not kept, such as restartPractice, the per-answer record and the skill-test fetch, are
        // not stopped here.
        RxHttpConfig.cancel(mConfigDataDisposable);
        RxHttpConfig.cancel(mExercisesDataDisposable);
        RxHttpConfig.cancel(mSetDoNextDisposable);
        RxHttpConfig.cancel(mGetDoNextDisposable);
        RxHttpConfig.cancel(mFavoriteDisposable);
        RxHttpConfig.cancel(mFavoriteCancelDisposable);
        RxHttpConfig.cancel(mExercisesResultDisposable);
        RxHttpConfig.cancel(mExercisesRecordDisposable);
    }

    /**
     * 友盟自动下一题事件统计
     */
    public void umengEventAutoNext(int topicId) {
        // Sends an analytics event for the auto-next action, with the question id converted to
        // text as its topicId value.
        UmengEventHelper.Builder(mView, "ExaminationLibrary_ChapterPractice_NextQuestion")
                .flowPutData("topicId", String.valueOf(topicId))
                .sendEvent(true, false);
    }
}
