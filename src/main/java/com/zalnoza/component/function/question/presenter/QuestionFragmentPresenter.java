/*
 * Drives the question home fragment: it opens the daily test, loads the bottom list of chapters,
 * libraries and examinations, decides which shortcut icons the top menu shows, and sends analytics
 * events. Three independent requests (exam remember, skill exam, high point chapters) each move a
 * flag from -1 to 0 or 1. refreshTopMenu tells the view to rebuild the menu only once none of them
 * is still -1, and getTopListData builds the icons from those flags. getMajorList, when called,
 * sets isShowMachineExam and then starts the three requests whether it succeeded or failed. Each
 * request keeps its own Disposable so cancelNetwork can cancel all six.
 */
package com.zalnoza.component.function.question.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.common.BelongTypeConst;
import com.zalnoza.app.study.entity.response.ExamSimpleResponseEntity;
import com.zalnoza.app.study.entity.response.HighExamPointResponseEntity;
import com.zalnoza.app.study.entity.response.MajorListRespEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.EntityConsumer;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.app.study.http.RxHttpSimpleDialogListener;
import com.zalnoza.component.entity.response.ExamRememberResponseEntity;
import com.zalnoza.component.entity.response.QuestionResponseEntity;
import com.zalnoza.component.entity.response.SkillExamResponseEntity;
import com.zalnoza.component.entity.third.ExercisesTopIconEntity;
import com.zalnoza.component.function.question.activity.ExercisesActivity;
import com.zalnoza.component.function.question.activity.ExercisesResultActivity;
import com.zalnoza.component.function.question.fragment.QuestionFragment;
import com.zalnoza.component.function.question.model.QuestionFragmentModel;
import com.zalnoza.component.helper.UmengEventHelper;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class QuestionFragmentPresenter extends BasePresenter<QuestionFragment> {

    private final QuestionFragmentModel model = new QuestionFragmentModel();
    private Disposable mGetDataDisposable;
    private Disposable mBottomListDisposable;
    private Disposable mDisposable;
    private Disposable mDisposableExamRemember;
    private Disposable mDisposableSkillExam;
    private Disposable mDisposableHighPointExamRemember;


    /**
     * Written only by presentData; while false the machine exam icon is left out of the top menu.
     */
    boolean isShowMachineExam = false;

    /**
     * The three flags are never set back to -1 here, so once all have loaded, any later reply
     * calls setTopAdapterData at once.
     */
    int isShowExamRemember = -1;//-1为未加载完接口 0：不显示 1：显示
    int isShowSkillExam = -1;//-1为未加载完接口 0：不显示 1：显示
    int isShowHighPointExam = -1;//-1为未加载完接口 0：不显示 1：显示


    /**
     * Opens the daily test for the returned dataId with the DAILY belong type: the result screen
     * when the server reports it already submitted, otherwise the exercise screen.
     */
    public void getDailyExamData() {
        mGetDataDisposable = model.getDailyExamData(new RxHttpListener() {
            @Override
            public void onSuccess(String data) {
                if (TextUtils.isEmpty(data)) return;
                ExamSimpleResponseEntity entity = GsonHelper.toBean(data, ExamSimpleResponseEntity.class);
                if (entity == null) return;
                if (entity.code == 1) {
                    // Missing data or a questionNum of 0 counts as no test, and only a toast is
                    // shown.
                    if (entity.data != null && entity.data.questionNum != 0) {
                        int dataId = entity.data.dataId;
                        if (entity.data.submitFlag) {
                            ExercisesResultActivity.toThis(mView.getAttachActivity(), dataId, BelongTypeConst.DAILY);
                        } else {
                            ExercisesActivity.toThis(mView.getAttachActivity(), dataId, BelongTypeConst.DAILY);
                        }
                    } else {
                        ToastUtils.show("暂无试题");
                    }
                } else if (entity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }

    @Deprecated
    public void getMajorList() {
        mDisposable = model.getMajorList(new RxHttpListener() {
            @Override
            public void onSuccess(String data) {
                MajorListRespEntity entity = GsonHelper.toBean(data, MajorListRespEntity.class);
                // The code is checked in two separate ifs; a 14004 reply here only shows the
                // server message and does not send the view to login.
                if (entity != null && entity.getCode() == 1) {
                    presentData(entity);
                }
                if (entity != null && entity.getCode() == 14004) {
                    ToastUtils.show(entity.getMsg());
                }
                // The three flag requests start after the major list answers, on success and on
                // error alike, so the top menu still fills in when this call fails.
                getSkillExam();
                getExamRemember();
                getHighPointChapterList();
            }

            @Override
            public void onError(Throwable t) {
                getSkillExam();
                getExamRemember();
                getHighPointChapterList();
            }
        });
    }


    /**
     * Any reply that parses to a non-empty list shows the icon, without checking the reply code;
     * null, empty or unparsable data and network errors hide it.
     */
    public void getExamRemember() {
        mDisposableExamRemember = model.getExamRememberData(new RxHttpListener() {

            @Override
            public void onSuccess(String data) {
                ExamRememberResponseEntity entity = GsonHelper.toBean(data, ExamRememberResponseEntity.class);
                if (entity != null && entity.getData() != null && entity.getData().size() > 0) {
                    isShowExamRemember = 1;
                } else {
                    isShowExamRemember = 0;
                }
                refreshTopMenu();
            }

            @Override
            public void onError(Throwable t) {
                isShowExamRemember = 0;
                refreshTopMenu();
            }
        });
    }

    /**
     * Same three-state handling as getExamRemember: a non-empty list gives 1, while an empty list
     * or a failure gives 0.
     */
    public void getSkillExam() {
        mDisposableSkillExam = model.getExamData(new EntityConsumer<List<SkillExamResponseEntity>>() {

            @Override
            public void success(List<SkillExamResponseEntity> data) {
                if (data != null && data.size() > 0) {
                    isShowSkillExam = 1;
                } else {
                    isShowSkillExam = 0;
                }
                refreshTopMenu();
            }

            @Override
            public void fail(int code, String msg) {
                isShowSkillExam = 0;
                refreshTopMenu();
            }

        });
    }

    /**
     * Same three-state handling for the high point chapters icon.
     */
    public void getHighPointChapterList() {
        mDisposableHighPointExamRemember = model.getHighPointChapterList(new EntityConsumer<List<HighExamPointResponseEntity>>() {

            @Override
            public void success(List<HighExamPointResponseEntity> data) {
                if (data != null && data.size() > 0) {
                    isShowHighPointExam = 1;
                } else {
                    isShowHighPointExam = 0;
                }
                refreshTopMenu();
            }

            @Override
            public void fail(int code, String msg) {
                isShowHighPointExam = 0;
                refreshTopMenu();
            }
        });
    }

    /**
     * For example, skill 1, remember 0 and high point -1 returns here; when the high point reply
     * sets it to 0, the view is refreshed.
     */
    private void refreshTopMenu() {
        if (isShowSkillExam == -1
                || isShowExamRemember == -1
                || isShowHighPointExam == -1) {
            return;
        }
        mView.setTopAdapterData();
    }

    /**
     * Searches the children of every major for the major id saved in SPHelper, and the outer break
     * stops at the first match. A null or empty list returns early and leaves isShowMachineExam
     * unchanged.
     */
    private void presentData(MajorListRespEntity entity) {
        List<MajorListRespEntity.DataEntity> list = entity.getData();
        if (list == null || list.size() == 0) return;
        boolean show = false;
        int majorId = SPHelper.getQuestionMajorId();
        for (MajorListRespEntity.DataEntity bean : list) {
            if (bean.getChildren() == null || bean.getChildren().size() == 0) continue;
            for (MajorListRespEntity.DataEntity.ChildrenEntity childrenEntity : bean.getChildren()) {
                if (majorId == childrenEntity.getMajorId()) {
                    show = true;
                    break;
                }
            }
            if (show) {
                break;
            }
        }
        isShowMachineExam = show;
    }

    /**
     * The five fixed icons always appear, in this order, between the conditional ones, so the list
     * holds five to nine entries. Only the daily test entry passes true as the third argument.
     */
    public List<ExercisesTopIconEntity> getTopListData() {
        List<ExercisesTopIconEntity> list = new ArrayList<>();
        if (isShowMachineExam) {
            list.add(new ExercisesTopIconEntity("机考模拟", R.drawable.ic_exercises_top1, false));
        }
        if (isShowHighPointExam == 1) {
            list.add(new ExercisesTopIconEntity("高频考点", R.drawable.ic_exercises_top5, false));
        }


        list.add(new ExercisesTopIconEntity("我的错题", R.drawable.ic_exercises_top3, false));


        list.add(new ExercisesTopIconEntity("我的收藏", R.drawable.ic_exercises_top4, false));

        list.add(new ExercisesTopIconEntity("做题记录", R.drawable.ic_exercises_top7, false));

        list.add(new ExercisesTopIconEntity("每日一测", R.drawable.ic_exercises_top6, true));


        list.add(new ExercisesTopIconEntity("课后练习", R.drawable.ic_exercises_top8, false));


        if (isShowExamRemember == 1) {
            list.add(new ExercisesTopIconEntity("考点速记", R.drawable.ic_exercises_top9, false));
        }

        if (isShowSkillExam == 1) {
            list.add(new ExercisesTopIconEntity("技能题库", R.drawable.ic_exercises_top10, false));
        }
        return list;
    }


    /**
     * The bottom list is shown when at least one of the chapter, library or examination lists has
     * entries; when all three are empty or data is null, the empty page is shown.
     */
    public void getBottomList() {
        mBottomListDisposable = model.getDataList(new RxHttpListener() {
            @Override
            public void onSuccess(String data) {
                if (TextUtils.isEmpty(data)) return;
                QuestionResponseEntity entity = GsonHelper.toBean(data, QuestionResponseEntity.class);
                if (entity == null) return;
                if (entity.code == 1) {
                    if (entity.data != null && (
                            (entity.data.chapterList != null && entity.data.chapterList.size() != 0) ||
                                    (entity.data.libraryList != null && entity.data.libraryList.size() != 0) ||
                                    (entity.data.examinationList != null && entity.data.examinationList.size() != 0)
                    )) {
                        mView.setBottomListData(entity.data);
                    } else {
                        mView.setBottomListEmpty();
                    }
                } else if (entity.code == 14004) {
                    // not logged in: no toast here
                } else {
                    ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        }, new RxHttpSimpleDialogListener() {

            // finishRefresh is called only from this onEnd; none of the branches in onSuccess or
            // onError call it.
            @Override
            public void onEnd() {
                mView.finishRefresh();
            }
        });
    }

    /**
     * The major id is sent as a string under the key majorId.
     */
    public void umengEventExaminationLibraryMajor(int majorId) {
        UmengEventHelper.Builder(mView.getContext(), "ExaminationLibrary_ExaminationLibrary_Major")
                .flowPutData("majorId", String.valueOf(majorId))
                .sendEvent(true, false);
    }

    public void umengEventExaminationLibraryType(String examinationLibraryType, int majorId) {
        UmengEventHelper.Builder(mView.getContext(), "ExaminationLibrary_ExaminationLibrary_Type")
                .flowPutData("examinationLibraryType", examinationLibraryType)
                .flowPutData("majorId", String.valueOf(majorId))
                .sendEvent(true, false);
    }

    /**
     * Cancels every stored handle, including those of requests that were never started, which are
     * still null here.
     */
    public void cancelNetwork() {
        RxHttpConfig.cancel(mGetDataDisposable);
        RxHttpConfig.cancel(mDisposable);
        RxHttpConfig.cancel(mBottomListDisposable);
        RxHttpConfig.cancel(mDisposableExamRemember);
        RxHttpConfig.cancel(mDisposableSkillExam);
        RxHttpConfig.cancel(mDisposableHighPointExamRemember);
    }
}
