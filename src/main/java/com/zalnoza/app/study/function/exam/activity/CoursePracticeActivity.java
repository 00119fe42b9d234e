/*
 * Runs a course practice session. It reads the course ids from the launching Intent, fetches the
 * question list and a paging setting from the server, and expands shared-stem questions so that
 * each child question gets its own page. It then shows one CoursePracticeFragment per entry in a
 * ViewPager. mList is the shared state read by the pager adapter, the answer-card dialog and the
 * public helpers. Sticky EventBus events can replace the list, finishing posts the current
 * position as a CoursePracticePositionEvent, and submitting from the last page posts a result and
 * opens CoursePracticeResultActivity.
 */
package com.zalnoza.app.study.function.exam.activity;

import android.content.Context;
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
import com.zalnoza.app.study.base.BaseLazyFragment;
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
import com.zalnoza.app.study.event.CoursePracticePositionEvent;
import com.zalnoza.app.study.function.exam.fragment.CoursePracticeFragment;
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
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoursePracticeActivity extends MyActivity {
    @BindView(R.id.vp_exam)
    ViewPager vpExam;
    @BindView(R.id.fl_answer_card)
    FrameLayout flAnswerCard;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.fl_lottie)
    FrameLayout flLottie;

    /**
     * These three ids come from the Intent extras, with -1 meaning the extra was absent; if any of
     * them is -1, initData loads nothing from the server.
     */
    private int mCourseAttributeType;
    private int mCourseId;
    private int mResourceId;
    /**
     * When true the screen is review-only: nothing is fetched, exiting needs no confirmation, and
     * the last page finishes instead of submitting. None of the toThis launchers sets this extra,
     * so through them it stays false.
     */
    private boolean isShowAnswer;
    private BaseDialog mLoadingDialog;
    /**
     * Holds the expanded page list. It is null until configData runs, and the adapter, the answer
     * card, hasOnlyOneQuestion and lastQuestionFlag all read it.
     */
    private List<ExercisesResponseEntity> mList;
    /**
     * Zero-based page to open. It stays -1 until the server's one-based userExamPosition arrives
     * (for example 3 becomes 2), and it is the value finish() broadcasts.
     */
    private int mCurrentPosition = -1;
    /**
     * These handles are kept so onStop and onDestroy can cancel the submit, list and conversion
     * work.
     */
    private Disposable mSubmitDisposable;
    private Disposable mGetDataDisposable;
    private Disposable mConfigDataDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_practice;
    }

    @Override
    protected void initView() {
        initViewPager();
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            mCourseAttributeType = getIntent().getIntExtra("courseAttributeType", -1);
            mCourseId = getIntent().getIntExtra("courseId", -1);
            mResourceId = getIntent().getIntExtra("resourceId", -1);
            isShowAnswer = getIntent().getBooleanExtra("isShowAnswer", false);
            // The data is only requested when all three ids are present and review mode is off.
            // Otherwise, pages appear only when a sticky Check...QuestionEvent delivers a list.
            if (mCourseAttributeType != -1 &&
                    mCourseId != -1 &&
                    mResourceId != -1 && !isShowAnswer) {
                getExamData();
                getPageNextSetting();
            }
        }
        // Registration comes after the extras are read because EventBus delivers pending sticky
        // events during register, and those handlers call configData, which uses isShowAnswer and
        // the ids.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // When the activity is finishing, the requests are cancelled at onStop so their callbacks
        // do not reach a closing screen. onDestroy cancels again for every other path.
        if (isFinishing()) {
            RxHttpConfig.cancel(mSubmitDisposable);
            RxHttpConfig.cancel(mGetDataDisposable);
            RxHttpConfig.cancel(mConfigDataDisposable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxHttpConfig.cancel(mSubmitDisposable);
        RxHttpConfig.cancel(mGetDataDisposable);
        RxHttpConfig.cancel(mConfigDataDisposable);
        // This unregister pairs with the register in initData, so this instance gets no more
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finish() {
        this.overridePendingTransition(R.anim.activity_top_in, R.anim.activity_top_out);
        // The position is posted before super.finish(). This activity is still registered, so
        // setCurrentDoExercisesPosition receives it too, as does any other subscriber.
        EventBus.getDefault().post(new CoursePracticePositionEvent(mCurrentPosition));
        super.finish();
    }

    /**
     * These launchers differ only in what starts the activity. All of them pass the same three
     * ids.
     */
    public static void toThis(BaseActivity activity, int courseAttributeType,
                              int courseId, int resourceId) {
        Intent intent = new Intent(activity, CoursePracticeActivity.class);
        intent.putExtra("courseAttributeType", courseAttributeType);
        intent.putExtra("courseId", courseId);
        intent.putExtra("resourceId", resourceId);
        activity.startActivity(intent);
    }

    public static void toThis(Context context, int courseAttributeType,
                              int courseId, int resourceId) {
        Intent intent = new Intent(context, CoursePracticeActivity.class);
        intent.putExtra("courseAttributeType", courseAttributeType);
        intent.putExtra("courseId", courseId);
        intent.putExtra("resourceId", resourceId);
        context.startActivity(intent);
    }

    /**
     * The result comes back through activityCallback via the fragment's startActivityForResult
     * helper.
     */
    public static void toThis(BaseLazyFragment fragment, int courseAttributeType,
                              int courseId, int resourceId, BaseActivity.ActivityCallback activityCallback) {
        Intent intent = new Intent(fragment.getAttachActivity(), CoursePracticeActivity.class);
        intent.putExtra("courseAttributeType", courseAttributeType);
        intent.putExtra("courseId", courseId);
        intent.putExtra("resourceId", resourceId);
        fragment.startActivityForResult(intent, activityCallback);
    }

    /**
     * Server switch taken from the setting request. It is false until that request succeeds, and
     * fragments read it through getSettingFlag.
     */
    private boolean settingSwitchFlag;

    @Override
    public void onBackPressed() {
        // The back key goes through the same exit confirmation as the cancel icon.
        showConfirmExitDialog();
    }

    @OnClick({R.id.fl_answer_card, R.id.tv_next, R.id.iv_cancel})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_cancel) {
            showConfirmExitDialog();
        } else if (view.getId() == R.id.fl_answer_card) {
            // With no pages there is nothing to show in the answer card. Picking an item jumps the
            // pager to that page.
            if (mList == null || mList.size() == 0) {
                return;
            }
            AnswerCardResultBottomDialogBuilder builder = new AnswerCardResultBottomDialogBuilder(this, mList);
            builder.setOnItemClickListener(new AnswerCardResultBottomDialogBuilder.ItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (vpExam != null && vpExam.getAdapter() != null && vpExam.getAdapter().getCount() > 0) {
                        vpExam.setCurrentItem(position);
                    }
                }
            });
            builder.build().show();
        } else if (view.getId() == R.id.tv_next) {
            // The tap is dropped when DoubleClickHelper.isOnDoubleClick(500) reports a repeat, so
            // a double tap cannot skip a page or open the submit dialog twice.
            if (DoubleClickHelper.isOnDoubleClick(500)) {
                return;
            }
            if (vpExam.getAdapter() == null || vpExam.getAdapter().getCount() == 0) {
                return;
            }
            // On the last page, review mode simply exits, while practice mode asks for
            // confirmation before submitting. On any other page the button advances by one.
            if (vpExam.getCurrentItem() == vpExam.getAdapter().getCount() - 1) {
                //最后一题
                if (isShowAnswer) {
                    finish();
                } else {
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
                }
            } else {
                vpExam.setCurrentItem(vpExam.getCurrentItem() + 1);
            }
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
                // The last page gets the exit label in review mode and the submit label otherwise,
                // and every other page gets the next-question label. configData applies the same
                // last-page check right after it sets the adapter.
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
        // A response code of 1 expands the questions and stores userExamPosition minus one as the
        // page, 14004 sends the user to login, and any other code toasts msg. An empty body, a
        // null parse result and transport errors change nothing. convertData only starts
        // background work here, and configData later reads the mCurrentPosition assigned just
        // after it.
        mGetDataDisposable = RxHttpConfig.post(entity, "/app/question/study/course/exercise", new RxHttpListener() {
            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    CoursePracticeResponseEntity coursePracticeResponseEntity = GsonHelper.toBean(data, CoursePracticeResponseEntity.class);
                    if (coursePracticeResponseEntity != null) {
                        switch (coursePracticeResponseEntity.code) {
                            case 1:
                                convertData(coursePracticeResponseEntity.data.questionVOList);
                                mCurrentPosition = coursePracticeResponseEntity.data.userExamPosition - 1;
                                break;
                            case 14004:
                                goToLogin();
                                break;
                            default:
                                toast(coursePracticeResponseEntity.msg);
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

    private void getPageNextSetting() {
        // Fetches the setting for type 20. A response code of 1 stores switchFlag, while 14004 and
        // other codes are handled as in getExamData.
        RxHttpConfig.get("/app/appSetting/getByType/" + 20, new RxHttpListener() {
            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    ExercisesSettingResponseEntity entity = GsonHelper.toBean(data, ExercisesSettingResponseEntity.class);
                    if (entity != null) {
                        switch (entity.code) {
                            case 1:
                                settingSwitchFlag = entity.data.switchFlag;
                                break;
                            case 14004:
                                goToLogin();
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

    private void submitExamResult() {
        final SubmitExamResultRequestEntity entity = new SubmitExamResultRequestEntity();
        // belongType is 5 when mCourseAttributeType is 1 and 6 for any other value, and
        // ExamPagerAdapter passes the same mapping to each fragment. Time and score are sent as 0.
        entity.belongType = mCourseAttributeType == 1 ? 5 : 6;
        entity.dataId = mResourceId;
        entity.examUseTime = 0;
        entity.userScore = 0;
        mSubmitDisposable = RxHttpConfig.post(entity, "/app/question/add/result", new RxHttpListener() {
            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    CommonResponseEntity commonResponseEntity = GsonHelper.toBean(data, CommonResponseEntity.class);
                    if (commonResponseEntity != null) {
                        switch (commonResponseEntity.code) {
                            case 1:
                                // On success the result screen opens. Then mCurrentPosition is set
                                // to the last index, so finish() broadcasts 9 for a 10-page list.
                                overridePendingTransition(R.anim.activity_bottom_in,
                                        R.anim.activity_bottom_out);
                                CoursePracticeResultActivity.toThis(getActivity(), mCourseAttributeType, mCourseId, mResourceId, false);
                                mCurrentPosition = mList.size() - 1;
                                finish();
                                break;
                            case 14004:
                                goToLogin();
                                break;
                            default:
                                toast(commonResponseEntity.msg);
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
                // A single loading dialog is created lazily and reused on later submits. It is not
                // shown once the activity is finishing.
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
                }
                if (!isFinishing()) {
                    mLoadingDialog.show();
                }
            }

            @Override
            public void onEnd() {
                // The dismiss is guarded because onStart may have skipped showing the dialog.
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Builds the pages on an io thread and passes them to configData on the main thread. Any
     * exception in the loop, such as a saved answer that is not a valid option index, ends in the
     * error toast instead. An empty or null list leaves the screen as it is.
     */
    private void convertData(final List<ExercisesResponseEntity> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        mConfigDataDisposable = Observable.create(new ObservableOnSubscribe<List<ExercisesResponseEntity>>() {
            @Override
            public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<List<ExercisesResponseEntity>> emitter) throws Throwable {
                List<ExercisesResponseEntity> entityList = new ArrayList<>();
                // For a list of [single, shared with 3 children, multiple] this builds 5 pages
                // with currentQuestionPosition 1, 2, 2, 2, 3. The three children get child
                // positions 1 to 3 of 3, and every page has currentQuestionCount 3, the top-level
                // count.
                for (int i = 0; i < list.size(); i++) {
                    ExercisesResponseEntity entity = list.get(i);
                    entity.currentQuestionCount = list.size();
                    // Question types other than these four add no page.
                    switch (entity.questionType) {
                        case QuestionTypeConst.SINGLE: {
                            configSingleSelected(entity);
                            entity.currentQuestionPosition = i + 1;
                            entityList.add(entity);
                            break;
                        }
                        case QuestionTypeConst.MULTIPLE: {
                            configMultiSelected(entity);
                            entity.currentQuestionPosition = i + 1;
                            entityList.add(entity);
                            break;
                        }
                        case QuestionTypeConst.SHARE_QUESTION:
                        case QuestionTypeConst.SHARE_OPTION: {
                            //展开子题，每道子题单独成页
                            for (int j = 0; j < entity.questionList.size(); j++) {
                                ExercisesResponseEntity responseEntity = entity.questionList.get(j);
                                // Each child inherits the parent's type and collect flag, so its
                                // page behaves like the parent type.
                                responseEntity.questionType = entity.questionType;
                                responseEntity.collectFlag = entity.collectFlag;
                                responseEntity.currentQuestionCount = list.size();
                                // Children of a SHARE_QUESTION parent whose singleFlag is false
                                // restore several answers. All other children restore a single
                                // answer.
                                if (!entity.singleFlag && entity.questionType == QuestionTypeConst.SHARE_QUESTION) {
                                    configMultiSelected(responseEntity);
                                } else {
                                    configSingleSelected(responseEntity);
                                }
                                responseEntity.currentQuestionPosition = i + 1;
                                responseEntity.currentChildQuestionCount = entity.questionList.size();
                                responseEntity.currentChildQuestionPosition = j + 1;
                                // The titles are swapped: the child's own title moves to
                                // childQuestionHtmlTitle, and the shared stem becomes
                                // questionHtmlTitle on every child page.
                                responseEntity.childQuestionHtmlTitle = responseEntity.questionHtmlTitle;
                                responseEntity.questionHtmlTitle = entity.questionHtmlTitle;
                                entityList.add(responseEntity);
                            }
                            break;
                        }
                    }
                }
                emitter.onNext(entityList);
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<List<ExercisesResponseEntity>>() {
                    @Override
                    public void accept(List<ExercisesResponseEntity> responseEntities) throws Throwable {
                        configData(responseEntities);
                    }
                }, e -> ToastUtils.show("初始化试题出错, 请返回重试"));
    }

    /**
     * userHistoryAnswer is a comma-separated list of indexes into optionList, so "0,2" selects
     * options 0 and 2. Any saved answer also sets isShowAnswer on every option.
     */
    private void configMultiSelected(ExercisesResponseEntity responseEntity) {
        if (!TextUtils.isEmpty(responseEntity.userHistoryAnswer)) {
            //处理用户答题选中
            String[] answerArrays = responseEntity.userHistoryAnswer.split(",");
            for (String integer : answerArrays) {
                responseEntity.optionList.get(Integer.parseInt(integer)).isSelected = true;
            }
            for (ExercisesResponseEntity.OptionListBean optionListBean : responseEntity.optionList) {
                optionListBean.isShowAnswer = true;
            }
        }
    }

    /**
     * Here userHistoryAnswer is a single index into optionList, so "1" selects the second option.
     * As with multiple choice, every option is then marked isShowAnswer.
     */
    private void configSingleSelected(ExercisesResponseEntity responseEntity) {
        if (!TextUtils.isEmpty(responseEntity.userHistoryAnswer)) {
            //处理用户答题选中
            responseEntity.optionList.get(Integer.parseInt(responseEntity.userHistoryAnswer)).isSelected = true;
            for (ExercisesResponseEntity.OptionListBean optionListBean : responseEntity.optionList) {
                optionListBean.isShowAnswer = true;
            }
        }
    }

    /**
     * This can run more than once, since the sticky events call it too. Each call replaces mList
     * and installs a fresh adapter, in which only the current fragment reaches the resumed state.
     */
    private void configData(List<ExercisesResponseEntity> list) {
        mList = list;
        vpExam.setAdapter(new ExamPagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        if (vpExam.getAdapter() != null &&
                vpExam.getCurrentItem() == vpExam.getAdapter().getCount() - 1) {
            if (isShowAnswer) {
                tvNext.setText("退出");
            } else {
                tvNext.setText("提交");
            }
        }
        // The pager is shown and the placeholder frame hidden in a posted runnable, which runs
        // after the adapter change has been queued.
        vpExam.post(() -> {
            try {
                flLottie.setVisibility(View.GONE);
                vpExam.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        if (vpExam.getAdapter() != null && vpExam.getAdapter().getCount() > 0) {
            // ViewPager clamps out-of-range values, so an mCurrentPosition of -1 opens the first
            // page and one past the end opens the last.
            vpExam.setCurrentItem(mCurrentPosition);
        }
    }

    private void showConfirmExitDialog() {
        if (isShowAnswer) {
            finish();
        } else {
            // The exit label is set as the cancel button, so onCancel finishes the activity and
            // onConfirm keeps the user answering.
            BaseDialog baseDialog = new MessageDialog.Builder(this)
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
            // No dialog is shown on an activity that is already finishing.
            if (isFinishing()) {
                return;
            }
            baseDialog.show();
        }
    }

    /**
     * Removing the sticky event stops it from being delivered again on a later registration. A
     * position of 0 or less keeps the page that configData chose.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void checkAllQuestion(CheckAllCourseQuestionEvent event) {
        if (event.getList() != null) {
            EventBus.getDefault().removeStickyEvent(event.getClass());
            configData(event.getList());
            if (vpExam != null && vpExam.getAdapter() != null && vpExam.getAdapter().getCount() > 0) {
                if (event.getPosition() > 0) {
                    vpExam.setCurrentItem(event.getPosition());
                }
            }
        }
    }

    /**
     * A wrong-question list replaces the pages the same way, but with no jump to a given position.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void checkWrongQuestion(CheckWrongCourseQuestionEvent event) {
        if (event.getList() != null) {
            EventBus.getDefault().removeStickyEvent(event.getClass());
            configData(event.getList());
        }
    }

    /**
     * This handler also receives the event this activity posts in finish().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCurrentDoExercisesPosition(CoursePracticePositionEvent event) {
        this.mCurrentPosition = event.position;
    }

    /**
     * Fragments read this flag. It stays false until the setting request succeeds.
     */
    public boolean getSettingFlag() {
        return settingSwitchFlag;
    }

    /**
     * Moves forward one page unless the pager is already on the last page.
     */
    public void switchNextPosition() {
        if (vpExam != null && vpExam.getAdapter() != null && vpExam.getCurrentItem() < vpExam.getAdapter().getCount() - 1) {
            vpExam.setCurrentItem(vpExam.getCurrentItem() + 1);
        }
    }

    /**
     * This and lastQuestionFlag need configData to have set mList.
     */
    public boolean hasOnlyOneQuestion() {
        return mList.size() == 1;
    }

    public boolean lastQuestionFlag() {
        return vpExam.getCurrentItem() == mList.size() - 1;
    }

    /**
     * Each page is built from mList at its index. saveState returns null and restoreState ignores
     * its input, so this adapter keeps no saved fragment state.
     */
    private class ExamPagerAdapter extends FragmentStatePagerAdapter {

        public ExamPagerAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return CoursePracticeFragment.getInstance(mList.get(position), position,
                    mCourseAttributeType == 1 ? 5 : 6, mResourceId, isShowAnswer);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {

        }
    }
}
