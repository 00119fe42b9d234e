/*
 * Runs a full-screen course practice session in which each question is a ViewPager page, with a
 * button to go to the next question or submit, and an answer-card sheet for jumping to any
 * question. In normal mode initData fetches the questions and a paging setting. convertData then
 * flattens shared questions into one page per child and marks previous answers as selected on a
 * background thread, and configData installs the pager adapter on the main thread. In
 * answer-review mode the list comes instead from sticky EventBus events, and the last button exits
 * rather than submits. A successful submit opens the result screen and closes this one.
 */
package com.zalnoza.app.study.function.exam.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseActivity;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.QuestionTypeConst;
import com.zalnoza.app.study.dialog.AnswerCardResultBottomDialogBuilder;
import com.zalnoza.app.study.dialog.LoadingDialogBuilder;
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.entity.request.CoursePracticeRequestEntity;
import com.zalnoza.app.study.entity.request.SubmitExamResultRequestEntity;
import com.zalnoza.app.study.entity.response.CommonResponseEntity;
import com.zalnoza.app.study.entity.response.CoursePracticeResponseEntity;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.app.study.entity.response.ExercisesSettingResponseEntity;
import com.zalnoza.app.study.event.CheckAllCourseQuestionEvent;
import com.zalnoza.app.study.event.CheckWrongCourseQuestionEvent;
import com.zalnoza.app.study.function.exam.fragment.CourseFullScreenPracticeFragment;
import com.zalnoza.app.study.helper.DoubleClickHelper;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpDialogListener;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 全屏练习答题
 */
public class CoursePracticeFullScreenActivity extends MyActivity {
    /**
     * Holds one page per flattened question; page indexes match positions in mList.
     */
    @BindView(R.id.vp_exam)
    ViewPager vpExam;

    @BindView(R.id.fl_answer_card)
    FrameLayout flAnswerCard;

    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Placeholder shown until configData has installed the adapter, then hidden in favour of the
     * pager.
     */
    @BindView(R.id.fl_lottie)
    FrameLayout flLottie;

    /**
     * Read from the launching intent, -1 when an extra is missing; any -1 stops the network fetch
     * in initData.
     */
    private int mCourseAttributeType, mCourseId, mResourceId;

    private BaseDialog mLoadingDialog;

    /**
     * Kept so onStop and onDestroy can cancel these requests when the screen goes away.
     */
    private Disposable mGetDataDisposable, mSubmitDisposable, mConfigDataDisposable;

    /**
     * Flattened question list backing the adapter; stays null until configData runs, so the
     * members that read it must not be called before data arrives.
     */
    private List<ExercisesResponseEntity> mList;

    /**
     * Review mode: no fetch, no submit, and the last button and the back action simply finish.
     */
    private boolean isShowAnswer;

    /**
     * Server-side 1-based resume position; it is turned into a page index by subtracting 1 after
     * conversion.
     */
    private int mUserExamPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_practice_full_screen;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initViewPager();
    }

    /**
     * Fetches only when all three ids are present and review mode is off. Registration comes last,
     * and any pending sticky event is delivered to the subscribers below when it happens.
     */
    @Override
    protected void initData() {
        if (getIntent() != null) {
            mCourseAttributeType = getIntent().getIntExtra("courseAttributeType", -1);
            mCourseId = getIntent().getIntExtra("courseId", -1);
            mResourceId = getIntent().getIntExtra("resourceId", -1);
            isShowAnswer = getIntent().getBooleanExtra("isShowAnswer", false);
            if (mCourseAttributeType != -1 && mCourseId != -1 && mResourceId != -1 && !isShowAnswer) {
                getExamData();
                getPageNextSetting();
            }
        }
        EventBus.getDefault().register(this);
    }

    /**
     * Cancels the pending requests as soon as the activity is finishing, without waiting for
     * onDestroy, so that no callback touches views after the user has left.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (isFinishing()) {
            RxHttpConfig.cancel(mGetDataDisposable);
            RxHttpConfig.cancel(mSubmitDisposable);
            RxHttpConfig.cancel(mConfigDataDisposable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxHttpConfig.cancel(mGetDataDisposable);
        RxHttpConfig.cancel(mSubmitDisposable);
        RxHttpConfig.cancel(mConfigDataDisposable);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Applies the top exit animation on every finish, including after submit and after the exit
     * dialog.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_top_in, R.anim.activity_top_out);
    }

    /**
     * Starts normal practice mode only: isShowAnswer is not put in the intent, so it defaults to
     * false and the questions are fetched.
     */
    public static void toThis(BaseActivity activity, int courseAttributeType, int courseId, int resourceId) {
        Intent intent = new Intent(activity, CoursePracticeFullScreenActivity.class);
        intent.putExtra("courseAttributeType", courseAttributeType);
        intent.putExtra("courseId", courseId);
        intent.putExtra("resourceId", resourceId);
        activity.startActivity(intent);
    }

    /**
     * Back goes through the same exit confirmation as the back icon.
     */
    @Override
    public void onBackPressed() {
        showConfirmExitDialog();
    }

    @OnClick({R.id.iv_back, R.id.fl_answer_card, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                showConfirmExitDialog();
                break;
            case R.id.tv_next:
                // Presses less than 500 ms apart are dropped, on top of the debouncing of the
                // click binding.
                if (DoubleClickHelper.isOnDoubleClick(500)) {
                    return;
                }
                if (vpExam.getAdapter() == null || vpExam.getAdapter().getCount() == 0) {
                    return;
                }
                // On the last page the button submits after confirmation, or exits in review mode;
                // on any other page it advances one page.
                if (vpExam.getCurrentItem() == vpExam.getAdapter().getCount() - 1) {
                    if (isShowAnswer) {
                        finish();
                        return;
                    }
                    new MessageDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("确认提交吗？")
                            .setConfirm("确定")
                            .setCancel("取消")
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    submitExamResult();
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {

                                }
                            })
                            .show();
                } else {
                    vpExam.setCurrentItem(vpExam.getCurrentItem() + 1);
                }
                break;
            case R.id.fl_answer_card:
                if (mList == null || mList.size() == 0) {
                    return;
                }
                // The sheet receives the flattened list, so a tapped position maps directly to a
                // page index.
                AnswerCardResultBottomDialogBuilder builder = new AnswerCardResultBottomDialogBuilder(this, mList);
                builder.setOnItemClickListener(new AnswerCardResultBottomDialogBuilder.ItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (vpExam != null) {
                            if (vpExam.getAdapter() != null && vpExam.getAdapter().getCount() > 0) {
                                vpExam.setCurrentItem(position);
                            }
                        }
                    }
                });
                builder.build().show();
                break;
        }
    }

    private void initViewPager() {
        vpExam.setOffscreenPageLimit(0);
        vpExam.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the button label in step with the page: "Exit" or "Submit" on the last
                // page, "Next question" elsewhere. This listener does not fire for the page shown
                // when the adapter is first set, which configData handles itself.
                if (vpExam.getAdapter() != null && position == vpExam.getAdapter().getCount() - 1) {
                    if (isShowAnswer) {
                        tvNext.setText("退出");
                    } else {
                        tvNext.setText("提交");
                    }
                } else {
                    tvNext.setText("下一题");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void getExamData() {
        CoursePracticeRequestEntity entity = new CoursePracticeRequestEntity();
        entity.courseAttributeType = mCourseAttributeType;
        entity.courseId = mCourseId;
        entity.resourceId = mResourceId;
        mGetDataDisposable = RxHttpConfig.post(entity, "/app/question/study/course/exercise", new RxHttpListener() {
            @Override
            public void onSuccess(String body) {
                if (!TextUtils.isEmpty(body)) {
                    CoursePracticeResponseEntity responseEntity = GsonHelper.toBean(body, CoursePracticeResponseEntity.class);
                    if (responseEntity != null) {
                        // Code 1 is success and 14004 sends the user to login; any other code only
                        // shows the server message. A body that is empty or fails to parse is
                        // ignored.
                        switch (responseEntity.code) {
                            default:
                                toast(responseEntity.msg);
                                break;
                            case 14004:
                                goToLogin();
                                break;
                            case 1:
                                // Stored before conversion starts so the subscriber in convertData
                                // can jump to it once the pages exist.
                                mUserExamPosition = responseEntity.data.userExamPosition;
                                convertData(responseEntity.data.questionVOList);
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

    /**
     * Stays false until the setting request succeeds; other code reads it through getSettingFlag.
     */
    private boolean settingSwitchFlag;

    /**
     * Fetched in parallel with the questions; its result only updates settingSwitchFlag.
     */
    private void getPageNextSetting() {
        RxHttpConfig.get("/app/appSetting/getByType/20", new RxHttpListener() {
            @Override
            public void onSuccess(String body) {
                if (!TextUtils.isEmpty(body)) {
                    ExercisesSettingResponseEntity responseEntity = GsonHelper.toBean(body, ExercisesSettingResponseEntity.class);
                    if (responseEntity != null) {
                        switch (responseEntity.code) {
                            default:
                                toast(responseEntity.msg);
                                break;
                            case 14004:
                                goToLogin();
                                break;
                            case 1:
                                settingSwitchFlag = responseEntity.data.switchFlag;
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

    private void submitExamResult() {
        SubmitExamResultRequestEntity requestEntity = new SubmitExamResultRequestEntity();
        // Course attribute type 1 maps to belongType 5 and any other type maps to 6, the same
        // mapping getItem passes to each page.
        requestEntity.belongType = mCourseAttributeType == 1 ? 5 : 6;
        requestEntity.dataId = mResourceId;
        requestEntity.examUseTime = 0;
        requestEntity.userScore = 0;
        mSubmitDisposable = RxHttpConfig.post(requestEntity, "/app/question/add/result", new RxHttpListener() {
            @Override
            public void onSuccess(String body) {
                if (!TextUtils.isEmpty(body)) {
                    CommonResponseEntity responseEntity = GsonHelper.toBean(body, CommonResponseEntity.class);
                    if (responseEntity != null) {
                        switch (responseEntity.code) {
                            default:
                                toast(responseEntity.msg);
                                break;
                            case 14004:
                                goToLogin();
                                break;
                            case 1:
                                // On success the result screen is opened in non-review mode and
                                // this screen is closed.
                                overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_out);
                                CoursePracticeResultActivity.toThis(getActivity(), mCourseAttributeType, mCourseId, mResourceId, false);
                                finish();
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {
                // The loading dialog is created once and reused, and it is shown only while the
                // activity is not finishing, so no dialog is attached to a closing window.
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
                }
                if (!isFinishing()) {
                    mLoadingDialog.show();
                }
            }

            @Override
            public void onEnd() {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 转换数据源
     *
     * @param list 原始数据集合
     */
    private void convertData(List<ExercisesResponseEntity> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        // The input list is modified in place and then copied into a new flattened list. Example:
        // three entries where the second is SHARE_QUESTION with 4 children give 6 pages, with
        // question positions 1,2,2,2,2,3 and child positions 1 to 4 on the middle pages. Entries
        // of any other question type produce no page.
        mConfigDataDisposable = Observable.create(new ObservableOnSubscribe<List<ExercisesResponseEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ExercisesResponseEntity>> emitter) throws Throwable {
                List<ExercisesResponseEntity> returnList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    ExercisesResponseEntity entity = list.get(i);
                    // The total shown to the user counts top-level entries, not flattened pages,
                    // so children of a shared question do not raise it.
                    entity.currentQuestionCount = list.size();
                    switch (entity.questionType) {
                        case QuestionTypeConst.SINGLE: {
                            configSingleSelected(entity);
                            entity.currentQuestionPosition = i + 1;
                            returnList.add(entity);
                            break;
                        }

                        case QuestionTypeConst.MULTIPLE: {
                            configMultiSelected(entity);
                            entity.currentQuestionPosition = i + 1;
                            returnList.add(entity);
                            break;
                        }

                        case QuestionTypeConst.SHARE_QUESTION:
                        case QuestionTypeConst.SHARE_OPTION: {
                            for (int j = 0; j < entity.questionList.size(); j++) {
                                ExercisesResponseEntity childEntity = entity.questionList.get(j);
                                childEntity.questionType = entity.questionType;
                                childEntity.collectFlag = entity.collectFlag;
                                childEntity.currentQuestionCount = list.size();
                                // SHARE_OPTION children always take a single answer;
                                // SHARE_QUESTION children take a single answer only when the
                                // parent's singleFlag is set, and several answers otherwise.
                                if (entity.singleFlag || entity.questionType != QuestionTypeConst.SHARE_QUESTION) {
                                    // 单选
                                    configSingleSelected(childEntity);
                                } else {
                                    // 多选
                                    configMultiSelected(childEntity);
                                }
                                childEntity.currentQuestionPosition = i + 1;
                                childEntity.currentChildQuestionCount = entity.questionList.size();
                                childEntity.currentChildQuestionPosition = j + 1;
                                // Swaps the titles so each child page shows the shared stem as its
                                // main title and its own text as the child title.
                                childEntity.childQuestionHtmlTitle = childEntity.questionHtmlTitle;
                                childEntity.questionHtmlTitle = entity.questionHtmlTitle;
                                returnList.add(childEntity);
                            }
                            break;
                        }
                    }
                }
                emitter.onNext(returnList);
                emitter.onComplete();
            }
        })
                // 指定观察者线程
                .observeOn(AndroidSchedulers.mainThread())
                // 指定被观察者线程
                .subscribeOn(Schedulers.io())
                .subscribe(list1 -> {
                    // Runs on the main thread. mUserExamPosition 3 selects page index 2; the
                    // conversion must finish before the jump so that the page exists.
                    configData(list1);
                    if (vpExam.getAdapter() != null && vpExam.getAdapter().getCount() > 0) {
                        vpExam.setCurrentItem(mUserExamPosition - 1);
                    }
                }, throwable -> {
                    // Reached when conversion throws, for example on a history answer that is not
                    // a valid option index.
                    ToastUtils.show("初始化试题出错, 请返回重试");
                });
    }

    /**
     * The history answer is a comma-separated list of 0-based option indexes: "0,2" selects
     * options 0 and 2. A token that is not a number throws NumberFormatException, and an index
     * outside optionList throws an out-of-bounds exception.
     */
    private void configMultiSelected(ExercisesResponseEntity entity) {
        if (!TextUtils.isEmpty(entity.userHistoryAnswer)) {
            String[] split = entity.userHistoryAnswer.split(",");
            for (String str : split) {
                entity.optionList.get(Integer.parseInt(str)).isSelected = true;
            }
        }
    }

    /**
     * The history answer is a single 0-based option index, so "1" marks the second option as
     * selected.
     */
    private void configSingleSelected(ExercisesResponseEntity entity) {
        if (!TextUtils.isEmpty(entity.userHistoryAnswer)) {
            entity.optionList.get(Integer.parseInt(entity.userHistoryAnswer)).isSelected = true;
        }
    }

    /**
     * Shared by the fetch path and both event paths; mList is assigned before the adapter is
     * created, because getCount reads it.
     */
    private void configData(List<ExercisesResponseEntity> list) {
        mList = list;
        // Only the visible fragment is resumed, and each page is built from mList by getItem.
        vpExam.setAdapter(new ExamPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        if (vpExam.getAdapter() != null) {
            // The page-change listener does not run for the initial page, so when the first page
            // is also the last (one question only) the label is set here.
            if (vpExam.getCurrentItem() == vpExam.getAdapter().getCount() - 1) {
                tvNext.setText(isShowAnswer ? "退出" : "提交");
            }
        }
        // Posted so the swap from placeholder to pager happens after the new adapter has been laid
        // out.
        vpExam.post(() -> {
            try {
                flLottie.setVisibility(View.GONE);
                vpExam.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * The dialog's cancel button, labelled "Confirm exit", is the one that finishes; the confirm
     * button, "Continue answering", just closes the dialog.
     */
    private void showConfirmExitDialog() {
        if (isShowAnswer) {
            finish();
            return;
        }
        BaseDialog dialog = new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage("答题未结束，是否确认退出？")
                .setCancel("确定退出")
                .setConfirm("继续答题")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        finish();
                    }

                    @Override
                    public void onConfirm(BaseDialog dialog) {

                    }
                }).create();
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Review entry with the full list and a starting page. The sticky event is removed once
     * handled so it is not delivered again to a later registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void checkAllQuestion(CheckAllCourseQuestionEvent event) {
        if (event.getList() != null) {
            EventBus.getDefault().removeStickyEvent(event.getClass());
            configData(event.getList());
            if (vpExam != null) {
                if (vpExam.getAdapter() != null && vpExam.getAdapter().getCount() > 0) {
                    // Position 0 is skipped because the pager already starts there.
                    if (event.getPosition() > 0) {
                        vpExam.setCurrentItem(event.getPosition());
                    }
                }
            }
        }
    }

    /**
     * Review entry with only the wrong questions; it always starts on the first page.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void checkWrongQuestion(CheckWrongCourseQuestionEvent event) {
        if (event.getList() != null) {
            EventBus.getDefault().removeStickyEvent(event.getClass());
            configData(event.getList());
        }
    }

    public boolean getSettingFlag() {
        return settingSwitchFlag;
    }

    /**
     * Advances one page unless the pager is already on the last one, so repeated calls stop there.
     */
    public void switchNextPosition() {
        if (vpExam != null) {
            if (vpExam.getAdapter() != null && (vpExam.getCurrentItem() < vpExam.getAdapter().getCount() - 1)) {
                vpExam.setCurrentItem(vpExam.getCurrentItem() + 1);
            }
        }
    }

    /**
     * Counts flattened pages, so one shared question with two children counts as two.
     */
    public boolean hasOnlyOneQuestion() {
        return mList.size() == 1;
    }

    /**
     * Compares the current page with the last index of the flattened list.
     */
    public boolean lastQuestionFlag() {
        return vpExam.getCurrentItem() == mList.size() - 1;
    }

    /**
     * Saves and restores no fragment state: saveState returns null and restoreState ignores its
     * input, so pages are always rebuilt from mList by getItem.
     */
    private class ExamPagerAdapter extends FragmentStatePagerAdapter {

        public ExamPagerAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return CourseFullScreenPracticeFragment.getInstance(mList.get(position), position, mCourseAttributeType == 1 ? 5 : 6, mResourceId, isShowAnswer);
        }

        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {

        }

        @Nullable
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public int getCount() {
            return mList.size();
        }
    }
}
