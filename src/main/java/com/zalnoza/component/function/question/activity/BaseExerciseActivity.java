/*
 * Runs a paged set of exercise questions in a ViewPager2, with an ExercisesPresenter loading
 * questions and sending favorites, answers and results. initData reads the data id, belong type,
 * title, source type and result-view flag from the launching Intent and posts a user-action
 * record. A subclass then calls initViewPager and one bottom-bar setup, and hands the loaded
 * questions to configData. The belong type picks the branch in many places: which favorite
 * parameters are sent, which submit call runs on confirm or timeout, the answer-card mode, and
 * whether pausing is allowed. The timed modes share one CountDownTimer through mCountDownTimer,
 * mCurrentPauseTime and examTimeRemaining: pauseExam cancels it and onContinue rebuilds it from
 * the last tick.
 */
package com.zalnoza.component.function.question.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.BelongTypeConst;
import com.zalnoza.app.study.dialog.ExercisesSettingDialogBuilder;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.app.study.helper.DateUtil;
import com.zalnoza.app.study.helper.DoubleClickHelper;
import com.zalnoza.component.dialog.ExercisesAnswerCardDialog;
import com.zalnoza.component.dialog.ExercisesMessageDialog;
import com.zalnoza.component.dialog.ExercisesPauseDialog;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.SkillExamResponseEntity;
import com.zalnoza.component.function.question.adapter.ExercisesPageAdapter;
import com.zalnoza.component.function.question.presenter.ExercisesPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Subclasses supply the layout through getLayoutResource and the exam bar through
 * initExamBottomBar. The layout must contain the bound views and both ViewStubs that initViewStub
 * looks up.
 */
public abstract class BaseExerciseActivity extends MyActivity<ExercisesPresenter> {

    @BindView(R.id.tv_title)
    public RTextView tvTitle;

    @BindView(R.id.tv_setting)
    public TextView tvSetting;

    @BindView(R.id.vp_content)
    public ViewPager2 vpContent;

    @BindView(R.id.fl_lottie)
    public FrameLayout flLottie;

    @BindView(R.id.iv_delete)
    public ImageView ivDelete;

    /**
     * These are not bound: initChapterBottomBar finds them in the inflated bar, so they stay null
     * until a bar is inflated.
     */
    public TextView tvNext;
    public RTextView tvFavorite;
    /**
     * The favorite button whose icon the next setFavorite call updates. collectAction sets it, and
     * setFavorite clears it after use and falls back to tvFavorite when it is null.
     */
    public RTextView tvFavoriteTarget;

    /**
     * 练习数据
     */
    protected List<ExercisesResponseEntity> mList;

    /**
     * Taken from the DATA_ID extra, default 0. It is sent as dataId in most favorite requests and
     * used to reload questions and favorites.
     */
    protected int mDataId;

    /**
     * 业务类型
     */
    protected int mBelongType;

    /**
     * From the WRONG_QUESTION_FROM_TYPE extra. When it is non-empty, confirming submit does
     * nothing, the favorite button is not made visible, settings are hidden and the last
     * question's next button just finishes.
     */
    protected String mFromType;

    public ExercisesPageAdapter mPageAdapter;

    /**
     * 是否切换到下一页
     */
    protected boolean mSwitchQuestionFlag;

    /**
     * 是否显示答案解析（查看报告）
     */
    protected boolean mShowQuestionResultFlag;

    /**
     * Set to true only in the pause dialog's restart branch for types other than skill and random;
     * nothing here sets it back.
     */
    public boolean mRestartExamFlag;

    protected CountDownTimer mCountDownTimer;

    /**
     * millisUntilFinished of the latest tick. It stays 0 until the first tick, and onContinue then
     * does not restart the timer.
     */
    protected long mCurrentPauseTime;

    private OnPauseExamListener mPauseExamListener;

    /**
     * Only unregistered here, in onDestroy, when both it and the pager are non-null.
     */
    public ViewPager2.OnPageChangeCallback mPageChangeCallback;

    public List<SkillExamResponseEntity> skillExamDataList;
    public boolean isStopAnswer = false;
    /**
     * Starts empty; for a skill exam that is not in result view, the answer card shows this list
     * instead of mList.
     */
    List<ExercisesResponseEntity> resultEntityList = new ArrayList<>();
    /**
     * Updated on every tick and passed to every submit call; stays 0 if no timer has ticked.
     */
    protected long examTimeRemaining;
    private boolean endWarningPending = true;

    @Override
    protected int getLayoutId() {
        // Delegates to the abstract getLayoutResource so each subclass picks its own layout.
        return getLayoutResource();
    }

    @Override
    protected ExercisesPresenter bindPresenter() {
        return new ExercisesPresenter();
    }

    @Override
    protected void initView() {
        // 注入顶部偏移高度
        initStatusBarConfig();
    }

    @Override
    protected void initData() {
        if (getIntent() == null) {
            toast("初始化页面失败, 请关闭重试");
            return;
        }

        // Registration is paired with the unregister call at the end of onDestroy.
        EventBus.getDefault().register(this);

        // Missing extras fall back to 0, null or false, so a bare Intent gives belong type 0 and
        // data id 0.
        mDataId = getIntent().getIntExtra("DATA_ID", 0);
        mBelongType = getIntent().getIntExtra("BELONG_TYPE", 0);
        String title = getIntent().getStringExtra("TITLE");
        mFromType = getIntent().getStringExtra("WRONG_QUESTION_FROM_TYPE");
        mShowQuestionResultFlag = getIntent().getBooleanExtra("QUESTION_RESULT_FLAG", false);

        // A missing or empty TITLE falls back to the title BelongTypeConst gives for the belong
        // type.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setText(BelongTypeConst.getTitle(mBelongType));
        } else {
            tvTitle.setText(title);
        }
        //保存用户的行为记录
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("belongType", mBelongType);
        hashMap.put("dataId", mDataId);
        // The record's label is the fixed prefix plus the belong-type string, and its map carries
        // belongType and dataId.
        mPresenter.postUserAction(new UserActionRequestEntity("做题页：" + BelongTypeConst.getBelongString(mBelongType), null, hashMap));
    }

    public void initViewPager() {
        // configData uses mPageAdapter without a null check, so this must run before questions are
        // delivered.
        mPageAdapter = new ExercisesPageAdapter(this);
        // 设置水平方向
        vpContent.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        vpContent.setAdapter(mPageAdapter);
    }

    @OnClick({R.id.iv_back, R.id.tv_setting, R.id.tv_title, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                showCommitOrExitDialog(false);
                break;
            case R.id.iv_delete:
                // Taps the helper reports as a repeat within the 200 window are dropped, so one
                // burst of taps sends at most one request.
                if (DoubleClickHelper.isOnDoubleClick(200)) return;
                // The delete icon always cancels the favorite, whatever collectFlag says. Passing
                // null makes setFavorite update tvFavorite.
                collectAction(null, true);
                break;
            case R.id.tv_setting:
                if (DoubleClickHelper.isOnDoubleClick(200)) return;
                showSettingDialog();
                break;
            case R.id.tv_title:
                // pauseExam itself ignores belong types other than exam, random and skill, so the
                // title tap does nothing for them.
                pauseExam();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The back key goes through the same exit confirmation as the back icon instead of
        // finishing at once.
        showCommitOrExitDialog(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests are cancelled only when the activity is finishing, so sending the app to the
        // background keeps them running.
        if (isFinishing()) {
            mPresenter.cancelNetwork();
        }
    }


    @Override
    protected void onDestroy() {
        if (vpContent != null && mPageChangeCallback != null)
            vpContent.unregisterOnPageChangeCallback(mPageChangeCallback);
        // Cancelling the timer here keeps onTick and onFinish from firing, and submitting, once
        // the activity is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }

        super.onDestroy();
        //EventBus 注销注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置页面配置信息
     */
    public void configData(List<ExercisesResponseEntity> list) {
        this.mList = list;
        // On failure the toast shows and the loading animation stays visible, because the lines
        // that hide it are skipped.
        if (mList.size() == 0 || vpContent == null || flLottie == null) {
            toast("加载试题失败, 请退出重试");
            return;
        }

        // Only for belong type 102 is the adapter set on the pager again before the list is
        // replaced.
        if (mBelongType == 102) vpContent.setAdapter(mPageAdapter);
        mPageAdapter.setShowAnswer(mShowQuestionResultFlag);
        mPageAdapter.setList(mList);
        mPageAdapter.notifyDataSetChanged();
        // Jumps back to the first page without animation, so a reload such as a restart starts at
        // question one.
        if (vpContent.getCurrentItem() != 0) vpContent.setCurrentItem(0, false);
        // Right after the reset the current item is 0, so this holds only for a one-question list;
        // for example size 1 gives 0 == 0, and the next button shows the report or submit text at
        // once.
        if (vpContent.getCurrentItem() == (mList.size() - 1) && tvNext != null) {
            tvNext.setText(mShowQuestionResultFlag ? "查看报告" : "提交");
        }
        // 隐藏loading动画
        flLottie.setVisibility(View.GONE);
        vpContent.setVisibility(View.VISIBLE);
        // The favorite icon starts from the first question's collectFlag.
        setFavorite(mList.get(0).collectFlag, mList.get(0));

    }

    /**
     * 回到上一次做题的位置
     */
    public void goToUserHistoryPosition(int historyPosition) {
        // historyPosition is 1-based: 0 or less is ignored, and 3 opens page index 2.
        if (historyPosition <= 0 || mList == null || mList.size() == 0 || vpContent == null)
            return;

        // Posting with zero delay runs the jump after the current message, once the pager has
        // handled the adapter's new data.
        vpContent.postDelayed(() -> vpContent.setCurrentItem(historyPosition - 1), 0);
    }

    /**
     * 获取当前做题的位置
     */
    public int getCurrentExercisesPosition() {
        // Returns the 0-based page index, or 0 when there is nothing loaded.
        if (vpContent == null || mList == null || mList.size() == 0) return 0;
        return vpContent.getCurrentItem();
    }

    /**
     * 跳转到下一页
     */
    public void goToNextPage() {
        if (vpContent == null || mList == null || mList.size() == 0) return;

        // On the last page nothing happens; there is no wrap-around.
        if (vpContent.getCurrentItem() < mList.size() - 1) {
            vpContent.setCurrentItem(vpContent.getCurrentItem() + 1);
        }
    }

    /**
     * 是否切换到下一页
     *
     * @param flag true: 切换到下一页
     */
    public void setSwitchFlag(boolean flag) {
        // The settings dialog changes this value too, and getSettingFlag reads it back.
        this.mSwitchQuestionFlag = flag;
    }

    /**
     * 是否切换到下一页
     */
    public boolean getSettingFlag() {
        return this.mSwitchQuestionFlag;
    }

    public void collectAction(RTextView target) {
        // Normal favorite-button path: with delete false, the current collectFlag decides whether
        // to add or cancel.
        collectAction(target, false);

    }

    public void collectAction(RTextView tvFavoriteTarget, boolean delete) {
        // The target is stored before the guard, so it remains set even when the method returns
        // early.
        this.tvFavoriteTarget = tvFavoriteTarget;
        if (mList == null || mList.size() == 0 || vpContent == null) return;
        // Always acts on the question on screen.
        ExercisesResponseEntity entity = mList.get(vpContent.getCurrentItem());
        HashMap<String, Object> params = new HashMap<>();
        //收藏记录的业务类型
        params.put("belongType", mBelongType);
        params.put("questionId", entity.questionId);
        // Every request carries belongType and questionId. Course video and other send the
        // resource id as dataId plus goodsType; course paper sends mDataId as dataId with
        // goodsType and resourceId; every other type sends only dataId.
        if (mBelongType == BelongTypeConst.COURSE_VIDEO || mBelongType == BelongTypeConst.COURSE_OTHER) {
            params.put("dataId", getResourceId());
            params.put("goodsType", getResourceAttributeType());
        } else if (mBelongType == BelongTypeConst.COURSE_PAPER) {
            params.put("dataId", mDataId);
            params.put("goodsType", getResourceAttributeType());
            params.put("resourceId", getResourceId());
        } else {
            //通用
            params.put("dataId", mDataId);
        }

        // Example: delete false and collectFlag true cancels; delete false and collectFlag false
        // adds. The presenter gets the entity along with the parameters.
        if (delete || entity.collectFlag) {
            // 取消收藏
            mPresenter.favoriteCancel(params, entity);
        } else {
            // 收藏
            mPresenter.favorite(params, entity);
        }
    }

    public void setFavorite(boolean collectFlag, ExercisesResponseEntity entity) {
        // For question types 3 and 4 the presenter also gets the whole list along with the entity.
        if (entity != null && (entity.questionType == 3 || entity.questionType == 4)) {
            mPresenter.setCollectFlag(entity, mList);
        }

        if (tvFavoriteTarget == null) tvFavoriteTarget = tvFavorite;
        // A hidden button is left alone; returning here also leaves any target stored by
        // collectAction in place.
        if (tvFavoriteTarget == null || tvFavoriteTarget.getVisibility() == View.GONE) return;
        if (collectFlag) {
            tvFavoriteTarget.setIconNormal(getResources().getDrawable(R.drawable.ic_favorite));
        } else {
            tvFavoriteTarget.setIconNormal(getResources().getDrawable(R.drawable.ic_favorite_cancel));
        }
        // Cleared so the next call defaults to tvFavorite again.
        tvFavoriteTarget = null;
    }

    public void deleteFavorite() {
        if (vpContent == null || mPageAdapter == null || mList == null || mList.size() == 0)
            return;
        // Reloads favorite questions for mDataId through the presenter instead of removing the
        // item from the list here.
        mPresenter.getFavoriteExercisesData(mDataId);
    }

    /**
     * 判断是否为最后一题
     *
     * @return true: 最后一题
     */
    public boolean lastQuestionFlag() {
        // Expects vpContent and mList to be non-null.
        if (vpContent.getCurrentItem() == mList.size() - 1) {
            return true;
        }
        return false;
    }

    public boolean hasOnlyOneQuestion() {
        // True only for a one-item list.
        if (mList.size() == 1) {
            return true;
        } else {
            return false;
        }
    }

    public int getBelongType() {
        return mBelongType;
    }

    public int getDataId() {
        return mDataId;
    }

    public void setDataId(int mDataId) {
        this.mDataId = mDataId;
    }

    public String getFromType() {
        return this.mFromType;
    }

    /**
     * Empty here; does nothing unless a subclass overrides it.
     */
    public void setDownByPosition(ExercisesResponseEntity entity) {

    }

    /**
     * 时间结束的操作
     */
    public void timeFinish() {
    }

    /**
     * 关闭页面确认
     */
    public void showCommitOrExitDialog(boolean commitDialog) {
        // In result view both the exit and the commit request close the page without a dialog.
        if (mShowQuestionResultFlag) {
            finish();
            return;
        }
        BaseDialog build = new ExercisesMessageDialog.Builder(this)
                .setMessage(commitDialog ? "是否确认提交？" : "是否确认退出？")
                .setOnClickListener(confirm -> {
                    // Choosing cancel just closes the dialog.
                    if (!confirm) return;
                    if (!commitDialog) {
                        // 如果是退出的确认提示直接退出当前页面
                        finish();
                        return;
                    }
                    // With a source type set, confirming submit sends nothing.
                    if (!TextUtils.isEmpty(mFromType)) return;

                    // Confirmed submit per type: random sends submitExercisesRecord with the list
                    // and remaining time, exam calls restartPractice, skill calls the
                    // submitSkillExam hook, and all others call submitExercisesResult.
                    if (mBelongType == BelongTypeConst.RANDOM) {
                        // 随机刷题直接提交结果
                        mPresenter.submitExercisesRecord(mList, examTimeRemaining);
                    } else if (mBelongType == BelongTypeConst.EXAM) {
                        Logger.e("清空答题记录了");
                        mPresenter.restartPractice(examTimeRemaining, mList);
                    } else if (mBelongType == BelongTypeConst.SKILL) {
                        submitSkillExam();
                    } else {
                        // 查看当前做题结果
                        mPresenter.submitExercisesResult(examTimeRemaining, mList);
                    }
                })
                .create();

        // The dialog is built but not shown once the activity is finishing.
        if (isFinishing()) return;
        build.show();
    }

    /**
     * Empty here; it is the skill-type submit step from the confirm dialog.
     */
    public void submitSkillExam() {
    }

    /**
     * 显示设置弹窗
     */
    public void showSettingDialog() {
        if (mList == null || mList.size() == 0) return;
        BaseBottomSheetDialog build = new ExercisesSettingDialogBuilder(this, mSwitchQuestionFlag)
                .setOnDismissListener(flag -> {
                    // Only a real change is stored, counted and saved; closing with the same value
                    // does nothing.
                    if (flag != mSwitchQuestionFlag) {
                        mSwitchQuestionFlag = flag;
                        // 友盟统计(自动切下一页)
                        mPresenter.umengEventAutoNext(mList.get(vpContent.getCurrentItem()).questionId);
                        mPresenter.setPageNextSetting(flag);
                    }
                })
                .build();
        if (isFinishing()) return;
        build.show();
    }

    /**
     * 显示答题卡弹窗
     */
    public void showAnswerCardDialog() {
        if (mList == null || mList.size() == 0) return;
        // 设置 dialog 类型
        int dialogType = 2;
        if (mBelongType == 102 || (!TextUtils.isEmpty(mFromType) && mFromType.equals("INTENT_FROM_TYPE3")))
            dialogType = 1;
        else if (!mShowQuestionResultFlag && (mBelongType == BelongTypeConst.RANDOM || mBelongType == BelongTypeConst.EXAM))
            dialogType = 3;

        List<ExercisesResponseEntity> list = mList;
        // An unsubmitted skill exam shows resultEntityList; every other case shows the pager's own
        // list.
        if (!mShowQuestionResultFlag && mBelongType == BelongTypeConst.SKILL) {
            list = resultEntityList;
        }
        // The last argument is true only for the skill type.
        ExercisesAnswerCardDialog build = new ExercisesAnswerCardDialog(this, list, dialogType, mBelongType == BelongTypeConst.SKILL);
        build.setOnItemClickListener(position -> {
            if (vpContent == null || mList == null || mList.size() == 0) return;
            if (!mShowQuestionResultFlag && mBelongType == BelongTypeConst.SKILL) {
                // For an unsubmitted skill exam the tapped position goes to clickPosition, empty
                // here, and the pager does not move.
                clickPosition(position);
                return;
            }
            // Jumps straight to the tapped question without animation.
            vpContent.setCurrentItem(position, false);
        });
        if (isFinishing()) return;
        build.build().show();
    }

    /**
     * Empty here; answer-card taps for unsubmitted skill exams end here.
     */
    public void clickPosition(int position) {

    }


    /**
     * 配置练习标题
     */
    public void configExamTitleView() {
        // Result view keeps the default title style.
        if (mShowQuestionResultFlag) return;
        tvSetting.setVisibility(View.GONE);
        tvTitle.setIconNormal(ContextCompat.getDrawable(this, R.drawable.ic_exam_pause));
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.text_color_6a6f6e));
        tvTitle.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.dp_px_6));
        // Uses pixel units because the dimension is already in pixels, so the size is not scaled a
        // second time as sp.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.sp_px_17));
    }

    public void submitExercisesRecord(boolean rightFlag, String userAnswer, int questionId) {
        // Sends one question's answer, unlike the list-based submitExercisesRecord the random
        // confirm path uses.
        mPresenter.submitExercisesRecord(rightFlag, userAnswer, questionId);
    }

    /**
     * 暂停练习
     */
    public void pauseExam() {
        // Only exam, random and skill can pause; result view, empty data and repeat taps are also
        // ignored.
        if (mBelongType != BelongTypeConst.EXAM && mBelongType != BelongTypeConst.RANDOM && mBelongType != BelongTypeConst.SKILL)
            return;
        if (mShowQuestionResultFlag) return;
        if (mList == null || mList.size() == 0) return;
        if (DoubleClickHelper.isOnDoubleClick(200)) return;
        // Stopping the timer freezes the time during the pause, while mCurrentPauseTime keeps the
        // last tick for continuing.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        BaseDialog build = new ExercisesPauseDialog.Builder(this, mBelongType)
                .setMessage(mList.get(vpContent.getCurrentItem()).currentQuestionPosition, mList.get(vpContent.getCurrentItem()).currentQuestionCount)
                .setOnClickListener(new ExercisesPauseDialog.OnClickListener() {
                    @Override
                    public void onExit() {
                        // Exit finishes without submitting anything.
                        finish();
                    }

                    @Override
                    public void onRestart() {
                        // 重新开始
                        if (mBelongType == BelongTypeConst.SKILL) {
                            // Restart: skill calls reStartSkillExam, random reloads random
                            // questions, and every other type reloads by type and id and sets
                            // mRestartExamFlag. None of them starts a timer here.
                            mPresenter.reStartSkillExam();
                            return;
                        }
                        if (mBelongType == BelongTypeConst.RANDOM) {
                            mPresenter.getRandomExercisesData(mDataId);
                        } else {
                            mPresenter.getExercisesData(mBelongType, mDataId);
                            mRestartExamFlag = true;
                        }

                    }

                    @Override
                    public void onContinue() {
                        // 继续计时
                        if (mCurrentPauseTime == 0) return;
                        // Example: paused with 125000 ms left, continuing starts a new 125000 ms
                        // timer.
                        setupCountDownTimer(mCurrentPauseTime);
                    }
                }).create();

        if (isFinishing()) return;
        build.show();
        // The listener runs after the dialog is shown, and not at all if the activity was
        // finishing.
        if (mPauseExamListener != null) mPauseExamListener.onPause();
    }

    /**
     * 设置倒计时
     */
    public void setupCountDownTimer(long time) {
        // Cancelling the old timer first keeps only one countdown running.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }

        // Ticks every 1000 ms over the given total.
        mCountDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tvTitle == null) return;
                mCurrentPauseTime = millisUntilFinished;
                // The countdown text replaces the title on every tick.
                tvTitle.setText("倒计时" + DateUtil.transformTimeToHms(millisUntilFinished));
                // 5000 * 2 + 1000 = 11000 ms, so this fires within the last 11 seconds.
                // endWarningPending is never set back to true, so this branch runs at most once per
                // activity instance.
                if (millisUntilFinished <= 5000 * 2 + 1000 && endWarningPending) {
                    tvTitle.setTextColorNormal(Color.RED);
                    endWarningPending = false;
                } else if (millisUntilFinished > 5000 * 2 + 1000) {
                    tvTitle.setTextColor(ContextCompat.getColor(BaseExerciseActivity.this, R.color.text_color_363a37));
                }
                // onFinish submits this last tick's value, not zero.
                examTimeRemaining = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                if (tvTitle == null) return;
                // Shows all zeros, since the last tick's text could be above zero.
                tvTitle.setText("倒计时00：00：00");
                // On timeout, skill calls the timeFinish hook, random sends
                // submitRandomExercisesResult, and every other type, including exam, sends
                // submitExercisesResult rather than the exam's confirm-dialog call.
                if (mBelongType == BelongTypeConst.SKILL) {
                    timeFinish();
                } else if (mBelongType == BelongTypeConst.RANDOM) {
                    // 随机练习直接提交做题结果
                    mPresenter.submitRandomExercisesResult(examTimeRemaining, mList);
                } else {
                    mPresenter.submitExercisesResult(examTimeRemaining, mList);
                }

            }
        };
        mCountDownTimer.start();
    }

    public boolean isRestartExam() {
        return mRestartExamFlag;
    }

    public void setOnPauseExamListener(OnPauseExamListener listener) {
        // Holds one listener; each call replaces it, and null clears it.
        this.mPauseExamListener = listener;
    }

    /**
     * 初始化布局资源Id
     */
    public abstract int getLayoutResource();

    /**
     * 初始化练习bottom bar
     */
    public abstract void initExamBottomBar();

    /**
     * 初始化章节bottom bar
     */
    public void initChapterBottomBar() {
        // A ViewStub leaves the hierarchy once it is inflated, so this setup can run only once per
        // activity.
        View view = initViewStub(true);
        tvNext = view.findViewById(R.id.tv_next);
        RTextView tvAnswerCard = view.findViewById(R.id.tv_answer_card);
        tvFavorite = view.findViewById(R.id.tv_favorite);
        // The favorite button is shown only for these types when there is no source type;
        // otherwise it keeps the layout's visibility.
        if ((mBelongType == BelongTypeConst.CHAPTER
                || mBelongType == BelongTypeConst.EXAM
                || mBelongType == BelongTypeConst.LIBRARY
                || mBelongType == BelongTypeConst.COURSE_VIDEO
                || mBelongType == BelongTypeConst.COURSE_OTHER
                || mBelongType == BelongTypeConst.COURSE_PAPER)) {
            if (TextUtils.isEmpty(mFromType))
                tvFavorite.setVisibility(View.VISIBLE);
        }
        tvNext.setOnClickListener(v -> {
            if (DoubleClickHelper.isOnDoubleClick(200)) return;
            if (mList == null || mList.size() == 0 || vpContent == null) return;
            // On the last question, submit asks for confirmation unless in result view or with a
            // source type set, and then it just finishes.
            if (vpContent.getCurrentItem() == mList.size() - 1) {
                // 最后一题
                if (!mShowQuestionResultFlag && TextUtils.isEmpty(mFromType)) {
                    showCommitOrExitDialog(true);
                } else {
                    finish();
                }
            } else {
                vpContent.setCurrentItem(vpContent.getCurrentItem() + 1);
            }
        });
        tvAnswerCard.setOnClickListener(v -> showAnswerCardDialog());
        tvFavorite.setOnClickListener(v -> {
            if (DoubleClickHelper.isOnDoubleClick(200)) return;
            collectAction(tvFavorite);
        });
        // With a source type set, the settings entry is hidden.
        if (!TextUtils.isEmpty(mFromType))
            tvSetting.setVisibility(View.GONE);
    }

    public View initViewStub(boolean chapter) {
        // Picks the chapter or exam stub; each stub can be inflated once.
        ViewStub stub = chapter ? findViewById(R.id.view_stub_chapter_bottom_bar) : findViewById(R.id.view_stub_exam_bottom_bar);
        View view = stub.inflate();
        // The cast expects the inflated bar to sit in a ConstraintLayout. The bar is set to full
        // width between the parent edges, given the dp_px_60 height and pinned to the bottom.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        lp.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;
        lp.height = getResources().getDimensionPixelSize(R.dimen.dp_px_60);
        lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * pauseExam calls onPause after it shows the pause dialog.
     */
    public interface OnPauseExamListener {

        void onPause();

    }

    public int getCourseId() {
        // These Intent getters return 0 when the Intent or the extra is missing.
        return getIntent() == null ? 0 : getIntent().getIntExtra("COURSE_ID", 0);
    }

    public int getCourseAttributeType() {
        return getIntent() == null ? 0 : getIntent().getIntExtra("COURSE_ATTRIBUTE_TYPE", 0);
    }

    /**
     * The course video, other and paper favorite requests send this value.
     */
    public int getResourceId() {
        return getIntent() == null ? 0 : getIntent().getIntExtra("RESOURCE_ID", 0);
    }

    //资源类型
    public int getResourceAttributeType() {
        return getIntent() == null ? 0 : getIntent().getIntExtra("RESOURCE_ATTRIBUTE_TYPE", 0);
    }

}
