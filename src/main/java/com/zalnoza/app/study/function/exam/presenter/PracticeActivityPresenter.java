/*
 * Loads a practice question set for the hosting activity, flattens it into one page per answerable
 * question, and also handles the auto-next-page setting, result submission and favorites. Each
 * request goes through the model with a listener that parses the JSON body: code 1 is success,
 * 14004 sends the user to login, any other code toasts the server message, and an empty or
 * unparsable body is ignored. A question fetch stores the resume position in mUserExamPosition,
 * and configData's subscriber hands it to the view once the built list is shown. Each request
 * keeps its Disposable in a field, so cancelNetwork can stop them all together.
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
import com.zalnoza.app.study.entity.response.ExercisesSettingResponseEntity;
import com.zalnoza.app.study.function.exam.activity.PracticeActivity;
import com.zalnoza.app.study.function.exam.activity.PracticeResultActivity;
import com.zalnoza.app.study.function.exam.model.PracticeActivityModel;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.app.study.http.RxLoadingDialogListener;
import com.zalnoza.component.helper.UmengEventHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PracticeActivityPresenter extends BasePresenter<PracticeActivity> {

    /**
     * Resume position from the latest question fetch. Only configData's subscriber reads it, so it
     * must be set before configData is called, as both fetch paths do.
     */
    private int mUserExamPosition;

    /**
     * Each field holds the newest subscription of one request kind. Starting the same request
     * again overwrites the field, so cancelNetwork only reaches the latest one.
     */
    private Disposable mGetDataDisposable;
    private Disposable mConfigDataDisposable;
    private Disposable mGetPageNextDisposable;
    private Disposable mSetPageNextDisposable;
    private Disposable mSubmitResultDisposable;
    private Disposable mFavoriteDisposable;
    private Disposable mFavoriteCancelDisposable;

    private final PracticeActivityModel model = new PracticeActivityModel();

    /**
     * belongType and unitId come from the launching intent and default to 0 when absent. Daily
     * practice uses its own endpoint without unitId; every other type fetches by belongType and
     * unitId.
     */
    public void getExamData() {
        int belongType = mView.getIntent().getIntExtra("belongType", 0);
        int unitId = mView.getIntent().getIntExtra("unitId", 0);
        // 9 为每日练习
        if (belongType == BelongTypeConst.DAILY) {
            getDailyExamData();
            return;
        }
        // On code 1 the resume position is stored before configData starts the list build. Errors
        // from the request are not shown to the user.
        mGetDataDisposable = model.getExamData(belongType, unitId, new RxHttpListener() {
            @Override
            public void onSuccess(String success) {
                if (TextUtils.isEmpty(success)) {
                    return;
                }
                ExamResponseEntity response = GsonHelper.toBean(success, ExamResponseEntity.class);
                if (response == null) {
                    return;
                }
                if (response.code == 1) {
                    mUserExamPosition = response.data.userExamPosition;
                    configData(response.data.questionVOList);
                } else if (response.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(response.msg);
                }
            }

            @Override
            public void onError(Throwable error) {
            }
        });
    }

    /**
     * Follows the same flow as getExamData, but also copies the response's dataId onto the view.
     * submitExamResult later sends whatever mView.dataId holds at that time.
     */
    public void getDailyExamData() {
        mGetDataDisposable = model.getDailyExamData(new RxHttpListener() {
            @Override
            public void onSuccess(String success) {
                if (TextUtils.isEmpty(success)) {
                    return;
                }
                ExamResponseEntity response = GsonHelper.toBean(success, ExamResponseEntity.class);
                if (response == null) {
                    return;
                }
                if (response.code == 1) {
                    mUserExamPosition = response.data.userExamPosition;
                    mView.dataId = response.data.dataId;
                    configData(response.data.questionVOList);
                } else if (response.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(response.msg);
                }
            }

            @Override
            public void onError(Throwable error) {
            }
        });
    }

    /**
     * Builds the page list on an io thread and delivers it on the main thread. A null or empty
     * list returns early, so the view gets no data and no jump. SINGLE and MULTIPLE questions
     * become one entry each. Shared types expand into one entry per child, and any other type is
     * dropped. currentQuestionPosition is the 1-based index in the source list, so children share
     * their parent's number. For example, [single, shared with 3 children] yields four entries
     * with positions 1, 2, 2, 2, and child positions 1, 2 and 3 of 3.
     */
    private void configData(List<ExercisesResponseEntity> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        mConfigDataDisposable = Observable.create(new ObservableOnSubscribe<List<ExercisesResponseEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ExercisesResponseEntity>> emitter) throws Throwable {
                List<ExercisesResponseEntity> resultList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    ExercisesResponseEntity topic = list.get(i);
                    // This is the source list size, not the expanded size. In the example above it
                    // is 2, not 4.
                    topic.currentQuestionCount = list.size();
                    switch (topic.questionType) {
                        // 单选
                        case QuestionTypeConst.SINGLE:
                            configSingleSelected(topic);
                            topic.currentQuestionPosition = i + 1;
                            resultList.add(topic);
                            break;
                        // 多选
                        case QuestionTypeConst.MULTIPLE:
                            configMultiSelected(topic);
                            topic.currentQuestionPosition = i + 1;
                            resultList.add(topic);
                            break;
                        // 含子题的题型, 子题展开后逐个加入
                        case QuestionTypeConst.SHARE_QUESTION:
                        case QuestionTypeConst.SHARE_OPTION:
                            for (int k = 0; k < topic.questionList.size(); k++) {
                                ExercisesResponseEntity childTopic = topic.questionList.get(k);
                                // Children inherit the stem's type, media and collect flag, so
                                // setCollectFlag can later keep every child of one stem in step.
                                childTopic.questionType = topic.questionType;
                                childTopic.titleAudioList = topic.titleAudioList;
                                childTopic.titleVideoList = topic.titleVideoList;
                                childTopic.collectFlag = topic.collectFlag;
                                childTopic.currentQuestionCount = list.size();
                                // Children are single-choice unless the parent is SHARE_QUESTION
                                // with singleFlag false. SHARE_OPTION children always use single
                                // choice.
                                if (topic.singleFlag || topic.questionType != QuestionTypeConst.SHARE_QUESTION) {
                                    configSingleSelected(childTopic);
                                } else {
                                    configMultiSelected(childTopic);
                                }
                                childTopic.currentQuestionPosition = i + 1;
                                childTopic.currentChildQuestionCount = topic.questionList.size();
                                childTopic.currentChildQuestionPosition = k + 1;
                                // Order matters here: the child's own title is saved before it is
                                // overwritten with the parent's stem title.
                                childTopic.childQuestionHtmlTitle = childTopic.questionHtmlTitle;
                                childTopic.questionHtmlTitle = topic.questionHtmlTitle;
                                resultList.add(childTopic);
                            }
                            break;
                    }
                }
                emitter.onNext(resultList);
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(resultList -> {
                    // The list is set before the jump, so the resume position is applied to a
                    // populated list.
                    mView.configData(resultList);
                    mView.goToUserHistoryPosition(mUserExamPosition);
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        // Any exception while building ends here, such as a history answer that is
                        // not a number or points past the options, and no list is shown.
                        ToastUtils.show("初始化试题出错, 请返回重试");
                    }
                });
    }

    /**
     * userHistoryAnswer is a comma-separated list of zero-based option indices. For example, "0,2"
     * selects the first and third options. If any history exists, every option is flagged to
     * reveal the answer.
     */
    private void configMultiSelected(ExercisesResponseEntity topic) {
        if (!TextUtils.isEmpty(topic.userHistoryAnswer)) {
            String[] historyArray = topic.userHistoryAnswer.split(",");
            for (String index : historyArray) {
                topic.optionList.get(Integer.parseInt(index)).isSelected = true;
            }
            for (ExercisesResponseEntity.OptionListBean option : topic.optionList) {
                option.isShowAnswer = true;
            }
        }
    }

    /**
     * Single-choice version of configMultiSelected: the history is one zero-based index, so "1"
     * selects the second option and then all options reveal the answer.
     */
    private void configSingleSelected(ExercisesResponseEntity topic) {
        if (!TextUtils.isEmpty(topic.userHistoryAnswer)) {
            topic.optionList.get(Integer.parseInt(topic.userHistoryAnswer)).isSelected = true;
            for (ExercisesResponseEntity.OptionListBean option : topic.optionList) {
                option.isShowAnswer = true;
            }
        }
    }

    /**
     * Fetches the auto-next-page switch from the server and passes it to the view through
     * setSwitchFlag.
     */
    public void getPageNextSetting() {
        mGetPageNextDisposable = model.getPageNextSetting(new RxHttpListener() {
            @Override
            public void onSuccess(String success) {
                if (TextUtils.isEmpty(success)) {
                    return;
                }
                ExercisesSettingResponseEntity response = GsonHelper.toBean(success, ExercisesSettingResponseEntity.class);
                if (response == null) {
                    return;
                }
                if (response.code == 1) {
                    mView.setSwitchFlag(response.data.switchFlag);
                } else if (response.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(response.msg);
                }
            }

            @Override
            public void onError(Throwable error) {
            }
        });
    }

    /**
     * Saves the switch on the server. On success the view is not updated here.
     */
    public void setPageNextSetting(boolean switchFlag) {
        mSetPageNextDisposable = model.setPageNextSetting(switchFlag, new RxHttpListener() {
            @Override
            public void onSuccess(String success) {
                if (TextUtils.isEmpty(success)) {
                    return;
                }
                CommonResponseEntity response = GsonHelper.toBean(success, CommonResponseEntity.class);
                if (response == null) {
                    return;
                }
                if (response.code == 1) {
                    // 不需要操作
                } else if (response.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(response.msg);
                }
            }

            @Override
            public void onError(Throwable error) {
            }
        });
    }

    /**
     * Sends belongType from the intent and the view's current dataId, and shows a loading dialog.
     * On success it opens the result screen and finishes this one. That intent carries dataId
     * under the "unitId" key, copies isLibrary with a default of false, and copies title only if
     * the launching intent had one.
     */
    public void submitExamResult() {
        int belongType = mView.getIntent().getIntExtra("belongType", 0);
        int dataId = mView.dataId;
        mSubmitResultDisposable = model.submitExamResult(belongType, dataId, new RxHttpListener() {
            @Override
            public void onSuccess(String success) {
                if (TextUtils.isEmpty(success)) {
                    return;
                }
                CommonResponseEntity response = GsonHelper.toBean(success, CommonResponseEntity.class);
                if (response == null) {
                    return;
                }
                if (response.code == 1) {
                    Intent i = new Intent(mView, PracticeResultActivity.class);
                    i.putExtra("belongType", mView.getIntent().getIntExtra("belongType", 0));
                    i.putExtra("unitId", mView.dataId);
                    i.putExtra("isLibrary", mView.getIntent().getBooleanExtra("isLibrary", false));
                    if (mView.getIntent().hasExtra("title")) {
                        i.putExtra("title", mView.getIntent().getStringExtra("title"));
                    }
                    mView.startActivityFinish(i);
                } else if (response.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(response.msg);
                }
            }

            @Override
            public void onError(Throwable error) {
            }
        }, new RxLoadingDialogListener(mView));
    }

    /**
     * Marks the question as a favorite with a loading dialog, then sets the view's favorite state
     * to true and confirms with a toast.
     */
    public void favorite(int questionId) {
        mFavoriteDisposable = model.favorite(questionId, new RxHttpListener() {
            @Override
            public void onSuccess(String success) {
                if (TextUtils.isEmpty(success)) {
                    return;
                }
                CommonResponseEntity response = GsonHelper.toBean(success, CommonResponseEntity.class);
                if (response == null) {
                    return;
                }
                if (response.code == 1) {
                    mView.setFavorite(true);
                    ToastUtils.show("已收藏");
                } else if (response.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(response.msg);
                }
            }

            @Override
            public void onError(Throwable error) {
            }
        }, new RxLoadingDialogListener(mView));
    }

    /**
     * Mirror of favorite: on success the view's favorite state is set to false.
     */
    public void favoriteCancel(int questionId) {
        mFavoriteCancelDisposable = model.favoriteCancel(questionId, new RxHttpListener() {
            @Override
            public void onSuccess(String success) {
                if (TextUtils.isEmpty(success)) {
                    return;
                }
                CommonResponseEntity response = GsonHelper.toBean(success, CommonResponseEntity.class);
                if (response == null) {
                    return;
                }
                if (response.code == 1) {
                    mView.setFavorite(false);
                    ToastUtils.show("取消收藏");
                } else if (response.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(response.msg);
                }
            }

            @Override
            public void onError(Throwable error) {
            }
        }, new RxLoadingDialogListener(mView));
    }

    /**
     * Copies topic's collect flag onto every entry in list that has the same
     * currentQuestionPosition. This way all children expanded from one shared stem stay in step,
     * and a plain question only updates itself.
     */
    public void setCollectFlag(ExercisesResponseEntity topic, List<ExercisesResponseEntity> list) {
        for (ExercisesResponseEntity originTopic : list) {
            if (originTopic.currentQuestionPosition == topic.currentQuestionPosition) {
                originTopic.collectFlag = topic.collectFlag;
            }
        }
    }

    /**
     * Cancels all seven subscriptions, including the local list build in configData, not only
     * network calls.
     */
    public void cancelNetwork() {
        RxHttpConfig.cancel(mGetDataDisposable);
        RxHttpConfig.cancel(mConfigDataDisposable);
        RxHttpConfig.cancel(mGetPageNextDisposable);
        RxHttpConfig.cancel(mSetPageNextDisposable);
        RxHttpConfig.cancel(mSubmitResultDisposable);
        RxHttpConfig.cancel(mFavoriteDisposable);
        RxHttpConfig.cancel(mFavoriteCancelDisposable);
    }

    /**
     * Sends an analytics event for moving to the next question, with the topic id as a string.
     */
    public void umengEventAutoNext(int topicId) {
        UmengEventHelper.Builder(mView, "ExaminationLibrary_ChapterPractice_NextQuestion")
                .flowPutData("topicId", String.valueOf(topicId))
                .sendEvent(true, false);
    }
}
