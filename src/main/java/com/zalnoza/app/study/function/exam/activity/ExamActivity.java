/*
 * Runs a timed exam or reviews answers, showing one question per page in a ViewPager built from
 * mList. In exam mode, initData asks the presenter for questions. In review mode (isShowAnswer),
 * questions arrive through sticky EventBus events, and each handler calls configData. While the
 * exam runs, a CountDownTimer writes the remaining time into the title plus mCurrentPauseTime and
 * examTime. Pausing cancels the timer, continuing starts a new one from mCurrentPauseTime, and
 * both manual and automatic submission pass examTime and mList to the presenter. configData must
 * set mList before the adapter, the page listener or the answer-card dialogs read it.
 */
package com.zalnoza.app.study.function.exam.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.dialog.AnswerCardBottomDialogBuilder;
import com.zalnoza.app.study.dialog.AnswerCardResultBottomDialogBuilder;
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.dialog.SubmitExamPaperDialog;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.app.study.event.AnswerCardEvent;
import com.zalnoza.app.study.event.CheckAllQuestionEvent;
import com.zalnoza.app.study.event.CheckWrongQuestionEvent;
import com.zalnoza.app.study.function.exam.fragment.ExamFragment;
import com.zalnoza.app.study.function.exam.presenter.ExamPresenter;
import com.zalnoza.app.study.helper.DateUtil;
import com.zalnoza.app.study.helper.DoubleClickHelper;
import com.zalnoza.app.study.helper.SPHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamActivity extends MyActivity<ExamPresenter> {

    @BindView(R.id.tv_title)
    RTextView tvTitle;
    @BindView(R.id.iv_pause)
    ImageView ivPause;
    @BindView(R.id.vp_exam)
    ViewPager vpExam;
    @BindView(R.id.fl_lottie)
    FrameLayout flLottie;
    @BindView(R.id.pb_exam)
    ProgressBar pbExam;
    @BindView(R.id.tv_prev)
    TextView tvPrev;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.fl_bottom)
    FrameLayout flBottom;
    @BindView(R.id.tv_continue_exam)
    TextView tvContinueExam;
    @BindView(R.id.tv_restart_exam)
    TextView tvRestartExam;
    @BindView(R.id.tv_exit_exam)
    TextView tvExitExam;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.fl_pause_image)
    FrameLayout flPauseImage;
    @BindView(R.id.fl_empty)
    FrameLayout flEmpty;

    /**
     * Null before the exam starts and while paused. It is cancelled in onDestroy.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Question list. It stays null until configData runs, so code reached before data arrives
     * checks for null or empty.
     */
    private List<ExercisesResponseEntity> mList;
    private OnPauseExamListener pauseExamListener;

    /**
     * Remaining milliseconds at the last tick, sent with every submission. It stays 0 if no tick
     * has run.
     */
    private long examTime;
    private BaseDialog submitExamResultDialog;
    /**
     * Also remaining milliseconds at the last tick, used to resume after a pause. A value of 0
     * means no tick has happened, and in that case continuing starts no timer.
     */
    private long mCurrentPauseTime;
    /**
     * Set once the red low-time styling has been applied, so the styling is not reapplied on every
     * later tick.
     */
    private boolean isExamEnd;
    private boolean isShowAnswer;
    /**
     * Title colour captured in initView before any red styling, so restarting can restore it.
     */
    private int mTitleColor;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam;
    }

    @Override
    protected ExamPresenter bindPresenter() {
        return new ExamPresenter();
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        // Read first, while the title still has its layout colour.
        mTitleColor = tvTitle.getCurrentTextColor();

        Intent intent = getIntent();
        // With no intent, the pager, the review-mode setup and EventBus registration are all
        // skipped.
        if (intent == null) {
            toast("初始化试卷出错, 请退出重试");
            return;
        }

        // Only pages selected later reach onPageSelected, so the state for the first page is set
        // here by hand: prev greyed and progress at 1.
        tvPrev.setTextColor(Color.parseColor("#CDCDCD"));
        pbExam.setProgress(1);
        initViewPager();

        isShowAnswer = intent.getBooleanExtra("isShowAnswer", false);
        // Review mode hides the pause and submit controls and uses the passed title, or a default
        // title if it is empty.
        if (isShowAnswer) {
            ivPause.setVisibility(View.GONE);
            String title = intent.getStringExtra("title");
            tvTitle.setText(TextUtils.isEmpty(title) ? "试卷解析" : title);
            tvConfirm.setVisibility(View.GONE);
        }

        // Sticky events are delivered during registration, so checkAllQuestion or
        // checkWrongQuestion can run right here. This is why registration comes after
        // initViewPager.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // Review data comes only from sticky events, so only exam mode fetches.
        if (!isShowAnswer) {
            mPresenter.getExamData();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // isFinishing separates leaving the screen from going to the background. Only leaving
        // cancels requests and resets the mobile-network toast flag.
        if (isFinishing()) {
            mPresenter.cancelNetwork();
            SPHelper.putBoolean(UserInfoEnum.TOAST_NETWORK_MOBILE_DISABLE.name(), false);
        }
    }

    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy so no tick or onFinish runs against a destroyed
        // activity.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
        mPresenter.cancelNetwork();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Back always goes through the exit dialog. That dialog either finishes directly or calls
        // super.onBackPressed.
        showConfirmExitDialog();
    }

    @OnClick({R.id.iv_back, R.id.tv_exit_exam, R.id.iv_pause, R.id.tv_continue_exam, R.id.tv_restart_exam,
            R.id.tv_prev, R.id.tv_next, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_exit_exam:
                showConfirmExitDialog();
                break;
            case R.id.iv_pause:
                // Pause is ignored until questions have loaded.
                if (mList == null || mList.size() == 0) {
                    return;
                }
                // When DoubleClickHelper.isOnDoubleClick(500) returns true, the tap is dropped.
                // The same check guards the other buttons.
                if (DoubleClickHelper.isOnDoubleClick(500)) {
                    return;
                }
                // The remaining time is already in mCurrentPauseTime from the last tick, so
                // cancelling loses nothing. The pause overlay is shown only if a timer was
                // running.
                if (mCountDownTimer != null) {
                    setViewVisibility(true);
                    mCountDownTimer.cancel();
                    mCountDownTimer = null;
                }
                if (pauseExamListener != null) {
                    pauseExamListener.onPause();
                }

                break;
            case R.id.tv_continue_exam:
                if (DoubleClickHelper.isOnDoubleClick(500)) {
                    return;
                }
                setViewVisibility(false);
                // Resumes from the saved remaining time. For example, pausing with 125000 ms left
                // starts a new 125000 ms timer.
                if (mCurrentPauseTime != 0) {
                    setupCountDownTimer(mCurrentPauseTime);
                }
                break;
            case R.id.tv_restart_exam:
                if (DoubleClickHelper.isOnDoubleClick(500)) {
                    return;
                }
                setViewVisibility(false);
                // Clears the low-time state and title styling before the exam is fetched again, so
                // the warning can fire once more.
                isExamEnd = false;
                tvTitle.setIconNormal(null);
                tvTitle.setCompoundDrawables(null, null, null, null);
                tvTitle.setTextColorNormal(mTitleColor);
                mPresenter.getExamData();
                break;
            case R.id.tv_prev:
                if (DoubleClickHelper.isOnDoubleClick(500)) {
                    return;
                }
                // Both buttons check bounds. At the first or last page they toast instead of
                // moving. With 10 pages, next on item 9 toasts.
                if (vpExam.getAdapter() != null && vpExam.getAdapter().getCount() != 0) {
                    if (vpExam.getCurrentItem() == 0) {
                        toast("没有上一道题");
                    } else {
                        vpExam.setCurrentItem(vpExam.getCurrentItem() - 1);
                    }
                }
                break;
            case R.id.tv_next:
                if (DoubleClickHelper.isOnDoubleClick(500)) {
                    return;
                }
                if (vpExam.getAdapter() != null && vpExam.getAdapter().getCount() != 0) {
                    if (vpExam.getCurrentItem() == vpExam.getAdapter().getCount() - 1) {
                        toast("没有下一道题");
                    } else {
                        vpExam.setCurrentItem(vpExam.getCurrentItem() + 1);
                    }
                }
                break;
            case R.id.tv_confirm:
                // Submitting needs loaded questions.
                if (mList == null || mList.size() == 0) {
                    return;
                }
                showSubmitExamDialog();
                break;
        }
    }

    /**
     * Ticks once per second. Each tick that sees tvTitle updates the title text, mCurrentPauseTime
     * and examTime.
     */
    public void setupCountDownTimer(long time) {
        mCountDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A tick with no title view is ignored entirely, so the saved remaining times are
                // not updated by it.
                if (tvTitle == null) {
                    return;
                }
                tvTitle.setText("倒计时" + DateUtil.transformTimeToHms(millisUntilFinished));
                mCurrentPauseTime = millisUntilFinished;
                // Once 11000 ms or less remain, the title switches to red with an icon. isExamEnd
                // stops this from being reapplied on later ticks, and restarting the exam resets it.
                if (millisUntilFinished <= 11000 && !isExamEnd) {

                    tvTitle.setIconNormal(getResources().getDrawable(R.drawable.ic_52));
                    tvTitle.setIconDirection(3);

                    tvTitle.setTextColorNormal(Color.RED);
                    tvTitle.setIconWidth((int) getResources().getDimension(R.dimen.dp_16));
                    tvTitle.setIconHeight((int) getResources().getDimension(R.dimen.dp_15));
                    tvTitle.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.dp_8));

                    isExamEnd = true;
                }
                // This is remaining time, not elapsed time. onFinish submits the value from the
                // last tick.
                examTime = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // Automatic submission happens only while the title view still exists.
                if (tvTitle != null) {
                    tvTitle.setText("倒计时00：00：00");
                    //自动交卷
                    mPresenter.submitExamResult(examTime, mList);
                }
            }
        }.start();
    }

    private void initViewPager() {
        // ViewPager treats a limit below 1 as its default of 1, so neighbouring pages are still
        // created.
        vpExam.setOffscreenPageLimit(0);
        vpExam.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // #CDCDCD greys out a button at the end it cannot move past, and #6A6A6A marks it
                // active. This reads mList, so it assumes configData has run.
                if (position == 0) {
                    tvPrev.setTextColor(Color.parseColor("#CDCDCD"));
                    // With a single question, position 0 is also the last page, so next keeps its
                    // previous colour.
                    if (mList.size() > 1) {
                        tvNext.setTextColor(Color.parseColor("#6A6A6A"));
                    }
                } else if (position == mList.size() - 1) {
                    tvNext.setTextColor(Color.parseColor("#CDCDCD"));
                    tvPrev.setTextColor(Color.parseColor("#6A6A6A"));
                } else {
                    tvPrev.setTextColor(Color.parseColor("#6A6A6A"));
                    tvNext.setTextColor(Color.parseColor("#6A6A6A"));
                }
                // Progress is one-based against a max of mList.size(). For example, page 4 gives
                // progress 5.
                pbExam.setProgress(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void showLoadingDialog() {
        // Replaces the base loading UI with a submit dialog. It is created once and reused, and it
        // is not shown while the activity is finishing.
        if (submitExamResultDialog == null) {
            submitExamResultDialog = new SubmitExamPaperDialog.Builder(this)
                    .create();
        }
        if (!isFinishing()) {
            submitExamResultDialog.show();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (submitExamResultDialog != null) {
            submitExamResultDialog.dismiss();
        }
    }

    private void showConfirmExitDialog() {
        // Review mode and the empty-question state leave without asking.
        if (isShowAnswer || flEmpty.getVisibility() == View.VISIBLE) {
            finish();
            return;
        }
        BaseDialog dialog = new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage("考试未结束确定要退出吗？")
                .setCancel("确定退出")
                .setConfirm("继续做题")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // Calls the superclass method directly because calling onBackPressed would
                        // reopen this dialog. The confirm button does nothing and keeps the exam
                        // open.
                        ExamActivity.super.onBackPressed();
                    }
                })
                .create();
        if (isFinishing()) {
            return;
        }
        dialog.show();
    }

    private void showSubmitExamDialog() {
        BaseDialog dialog = new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否确认交卷？")
                .setCancel("取消")
                .setConfirm("确定")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Submits the remaining time from the last tick together with the current
                        // answers.
                        mPresenter.submitExamResult(examTime, mList);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .create();
        if (isFinishing()) {
            return;
        }
        dialog.show();
    }

    /**
     * Switches between the question views and the pause overlay with its continue, restart and
     * exit buttons.
     */
    private void setViewVisibility(boolean isPause) {
        if (isPause) {
            ivPause.setVisibility(View.GONE);
            flBottom.setVisibility(View.GONE);
            vpExam.setVisibility(View.GONE);
            flPauseImage.setVisibility(View.VISIBLE);
            tvContinueExam.setVisibility(View.VISIBLE);
            tvRestartExam.setVisibility(View.VISIBLE);
            tvExitExam.setVisibility(View.VISIBLE);
        } else {
            ivPause.setVisibility(View.VISIBLE);
            flBottom.setVisibility(View.VISIBLE);
            vpExam.setVisibility(View.VISIBLE);
            flPauseImage.setVisibility(View.GONE);
            tvContinueExam.setVisibility(View.GONE);
            tvRestartExam.setVisibility(View.GONE);
            tvExitExam.setVisibility(View.GONE);
        }
    }


    /**
     * Builds one ExamFragment per question, and getCount follows mList. Because saveState returns
     * null and restoreState does nothing, fragment state is neither saved nor restored across
     * recreation, and pages are rebuilt through getItem.
     */
    private class ExamPagerAdapter extends FragmentStatePagerAdapter {

        public ExamPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            return ExamFragment.getInstance(mList.get(position), position, isShowAnswer);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public int getCount() {
            return mList.size();
        }
    }


    /**
     * Delivered on the main thread. Review mode shows the result answer card and exam mode shows
     * the plain one. In both, tapping an item jumps the pager to that question.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAnswerCardDialog(AnswerCardEvent event) {
        if (mList == null || mList.size() == 0) {
            return;
        }
        if (isFinishing()) {
            return;
        }

        if (isShowAnswer) {
            //显示结果的答题卡弹窗
            AnswerCardResultBottomDialogBuilder builder = new AnswerCardResultBottomDialogBuilder(this, mList);
            builder.setOnItemClickListener(position -> {
                if (vpExam != null && vpExam.getAdapter() != null && vpExam.getAdapter().getCount() > 0) {
                    vpExam.setCurrentItem(position);
                }
            });
            builder.build().show();
        } else {
            AnswerCardBottomDialogBuilder builder = new AnswerCardBottomDialogBuilder(this, mList);
            builder.setOnItemClickListener(position -> {
                if (vpExam != null && vpExam.getAdapter() != null && vpExam.getAdapter().getCount() > 0) {
                    vpExam.setCurrentItem(position);
                }
            });
            builder.build().show();
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void checkAllQuestion(CheckAllQuestionEvent event) {
        // An empty or null list returns before removeStickyEvent, so that event stays sticky.
        if (event.getList() == null || event.getList().size() <= 0) {
            return;
        }
        // Removed after use so a later registration does not replay it.
        EventBus.getDefault().removeStickyEvent(event.getClass());
        configData(event.getList());

        //滚动到点击的某道题
        if (vpExam != null && vpExam.getAdapter() != null && vpExam.getAdapter().getCount() > 0 && event.getPosition() > 0) {
            vpExam.setCurrentItem(event.getPosition());
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void checkWrongQuestion(CheckWrongQuestionEvent event) {
        // Same flow as checkAllQuestion, but without jumping to a position.
        if (event.getList() == null || event.getList().size() <= 0) {
            return;
        }
        EventBus.getDefault().removeStickyEvent(event.getClass());
        configData(event.getList());
    }


    /**
     * Lets another component react to a pause. It is notified whether or not a timer was running.
     */
    public interface OnPauseExamListener {
        void onPause();
    }

    public void setOnPauseExamListener(OnPauseExamListener listener) {
        pauseExamListener = listener;
    }

    public void setExamListEmpty() {
        // Returns if any of these views is null, in which case nothing is changed.
        if (ivPause == null || flLottie == null || vpExam == null || pbExam == null || flBottom == null || flEmpty == null) {
            return;
        }
        ivPause.setVisibility(View.GONE);
        flLottie.setVisibility(View.GONE);
        vpExam.setVisibility(View.GONE);
        pbExam.setVisibility(View.GONE);
        flBottom.setVisibility(View.GONE);
        // Once this empty view is visible, back and exit finish without the confirmation dialog.
        flEmpty.setVisibility(View.VISIBLE);
    }

    public void configData(List<ExercisesResponseEntity> list) {
        mList = list;
        // Each call installs a new adapter, which resets the pager to its first page. Only the
        // current fragment is resumed.
        vpExam.setAdapter(new ExamPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        // Posted so the loading animation is swapped for the pager in a later main-thread message
        // rather than during this call.
        vpExam.post(() -> {
            try {
                flLottie.setVisibility(View.GONE);
                vpExam.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Progress max becomes the question count. For example, 20 questions on page 1 shows 1/20.
        pbExam.setMax(mList.size());
    }

    public void switchNextPosition() {
        // Advances one page without a toast, and does nothing on the last page or when there is no
        // adapter.
        if (vpExam != null && vpExam.getAdapter() != null && vpExam.getCurrentItem() < vpExam.getAdapter().getCount() - 1) {
            vpExam.setCurrentItem(vpExam.getCurrentItem() + 1);
        }
    }


}
