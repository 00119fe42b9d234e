/*
 * Runs a timed exam: it fetches the questions for a record id, flattens grouped questions into one
 * list on a background thread, and shows one question per ViewPager page with a countdown in the
 * title. When the timer runs out or the user confirms, it scores the selected options locally,
 * posts the score, then posts per-question answers, and hands the list to the result screen
 * through a sticky EventBus event. In review mode (the isShowAnswer extra) there is no fetch and
 * no timer; the list arrives through sticky check-all or check-wrong events instead. mList is read
 * by the pager adapter, the scoring code and the answer-card dialogs, and configData replaces it
 * whole.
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

import com.hjq.toast.ToastUtils;
import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.BelongTypeConst;
import com.zalnoza.app.study.common.QuestionTypeConst;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.dialog.AnswerCardBottomDialogBuilder;
import com.zalnoza.app.study.dialog.AnswerCardResultBottomDialogBuilder;
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.dialog.SubmitExamPaperDialog;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.entity.request.RandomExamResultRequestEntity;
import com.zalnoza.app.study.entity.request.SubmitPracticeResultRequestEntity;
import com.zalnoza.app.study.entity.request.SubmitRandomExamResultRequestEntity;
import com.zalnoza.app.study.entity.response.CommonResponseEntity;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.app.study.entity.response.RandomExamResponseEntity;
import com.zalnoza.app.study.event.AnswerCardEvent;
import com.zalnoza.app.study.event.AnswerResultRandomEvent;
import com.zalnoza.app.study.event.CheckAllQuestionRandomEvent;
import com.zalnoza.app.study.event.CheckWrongQuestionRandomEvent;
import com.zalnoza.app.study.event.RefreshMockExamListEvent;
import com.zalnoza.app.study.function.exam.fragment.RandomExamFragment;
import com.zalnoza.app.study.helper.DoubleClickHelper;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.SPHelper;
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
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RandomExamActivity extends MyActivity {

    @BindView(R.id.tv_exit_exam)
    TextView tvExitExam;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.pb_exam)
    ProgressBar pbExam;
    @BindView(R.id.vp_exam)
    ViewPager vpExam;
    @BindView(R.id.tv_prev)
    TextView tvPrev;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.fl_bottom)
    FrameLayout flBottom;
    @BindView(R.id.iv_pause)
    ImageView ivPause;
    @BindView(R.id.fl_pause_image)
    FrameLayout flPauseImage;
    @BindView(R.id.tv_continue_exam)
    TextView tvContinueExam;
    @BindView(R.id.tv_restart_exam)
    TextView tvRestartExam;
    @BindView(R.id.fl_lottie)
    FrameLayout flLottie;
    @BindView(R.id.tv_title)
    RTextView tvTitle;
    /**
     * Null before data loads and while paused, because pause cancels and clears it;
     * setupCountDownTimer cancels any running timer before it replaces it.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Remaining milliseconds from the latest tick, which continue resumes from; it stays zero
     * until the first tick, and then continue only restores the views.
     */
    private long mCurrentPauseTime;
    /**
     * Flattened question list with one entry per pager page; the isSelected flags on each option
     * are the user's answers, read at submission.
     */
    private List<ExercisesResponseEntity> mList;
    private BaseDialog submitExamResultDialog;
    /**
     * Full exam length in milliseconds, taken from the examTime extra in minutes: for example 45
     * becomes 45 * 60 * 1000 = 2,700,000.
     */
    private int examTotalTime;
    /**
     * Remaining milliseconds at the last tick; submitExamResult subtracts it from examTotalTime to
     * get the time used.
     */
    private long examTime;
    /**
     * Set once the final-ten-seconds warning style is applied so it is not applied on every tick;
     * restart clears it.
     */
    private boolean isExamEnd;
    /**
     * Captured before any warning styling turns the title red, so restart can bring back the
     * original color.
     */
    private int mTitleTextColor;
    /**
     * Copied from the intent only after a successful fetch, so before that, and in review mode,
     * submitExamResult refuses to submit because the value is still 0.
     */
    private int mRecordId;
    private int examScore; //考试分数
    private boolean isShowAnswer;
    /**
     * The four request handles are cancelled in onStop once the activity is finishing, and again
     * in onDestroy.
     */
    private Disposable mGetExamDataDisposable;
    private Disposable mSubmitResultDisposable;
    private Disposable mSubmitRecordDisposable;
    private Disposable mConfigDataDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();

        tvPrev.setTextColor(Color.parseColor("#CDCDCD"));

        // Must run before the timer can recolor the title, otherwise restart would restore red.
        mTitleTextColor = tvTitle.getCurrentTextColor();
        // Page one is shown at start; the maximum is set to the page count later in configData.
        pbExam.setProgress(1);
        initViewPager();

        isShowAnswer = getIntent().getBooleanExtra("isShowAnswer", false);
        // Review mode hides the pause and submit controls and uses the title extra, with a default
        // when it is empty.
        if (isShowAnswer) {
            ivPause.setVisibility(View.GONE);
            String title = getIntent().getStringExtra("title");
            tvTitle.setText(TextUtils.isEmpty(title) ? "试卷解析" : title);
            tvConfirm.setVisibility(View.GONE);
        }
        // Sticky events posted before this point are delivered during registration, which is how
        // review mode receives its list.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // Review mode only waits for the sticky list events; it starts no fetch and no timer.
        if (!isShowAnswer) {
            getExamData();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only when the activity is really leaving, not on a plain background stop, so a paused
        // exam keeps its requests; it also resets the preference stored under
        // TOAST_NETWORK_MOBILE_DISABLE to false.
        if (isFinishing()) {
            RxHttpConfig.cancel(mGetExamDataDisposable);
            RxHttpConfig.cancel(mSubmitResultDisposable);
            RxHttpConfig.cancel(mSubmitRecordDisposable);
            RxHttpConfig.cancel(mConfigDataDisposable);
            SPHelper.putBoolean(UserInfoEnum.TOAST_NETWORK_MOBILE_DISABLE.name(), false);
        }
    }

    @Override
    public void onDestroy() {
        // Cancelled before teardown so a late onFinish cannot start a submission from a destroyed
        // activity.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
        RxHttpConfig.cancel(mGetExamDataDisposable);
        RxHttpConfig.cancel(mSubmitResultDisposable);
        RxHttpConfig.cancel(mSubmitRecordDisposable);
        RxHttpConfig.cancel(mConfigDataDisposable);
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; leaving happens only through the dialog's exit button, which
        // calls super.onBackPressed.
        showConfirmExitDialog();
    }

    @OnClick({R.id.tv_exit_exam, R.id.tv_confirm, R.id.tv_next, R.id.tv_prev, R.id.iv_pause, R.id.tv_continue_exam, R.id.tv_restart_exam, R.id.iv_back})
    public void onViewClicked(View view) {
        // Every action except exit/back is debounced with a 500 ms double-click window.
        switch (view.getId()) {
            case R.id.tv_exit_exam:
            case R.id.iv_back:
                showConfirmExitDialog();
                break;
            case R.id.tv_next:
                if (DoubleClickHelper.isOnDoubleClick(500)) {
                    return;
                }
                // No adapter exists until questions load, so early taps do nothing.
                if (vpExam.getAdapter() == null || vpExam.getAdapter().getCount() == 0) {
                    return;
                }
                // On the last page it shows a toast instead of moving.
                if (vpExam.getCurrentItem() == vpExam.getAdapter().getCount() - 1) {
                    toast("没有下一道题");
                    return;
                }
                vpExam.setCurrentItem(vpExam.getCurrentItem() + 1);
                break;
            case R.id.tv_prev:
                if (DoubleClickHelper.isOnDoubleClick(500)) {
                    return;
                }
                if (vpExam.getAdapter() == null || vpExam.getAdapter().getCount() == 0) {
                    return;
                }
                if (vpExam.getCurrentItem() == 0) {
                    toast("没有上一道题");
                    return;
                }
                vpExam.setCurrentItem(vpExam.getCurrentItem() - 1);
                break;
            case R.id.tv_confirm:
                if (DoubleClickHelper.isOnDoubleClick(500)) {
                    return;
                }
                showSubmitExamDialog();
                break;
            case R.id.iv_pause:
                if (DoubleClickHelper.isOnDoubleClick(500)) {
                    return;
                }
                // Pausing only works while a timer runs; the remaining time is already held in
                // mCurrentPauseTime from the last tick.
                if (mCountDownTimer != null) {
                    setViewVisibility(true);
                    mCountDownTimer.cancel();
                    mCountDownTimer = null;
                }
                break;
            case R.id.tv_continue_exam:
                if (DoubleClickHelper.isOnDoubleClick(500)) {
                    return;
                }
                setViewVisibility(false);
                // If no tick has happened yet, there is no time to resume, so only the views are
                // restored.
                if (mCurrentPauseTime == 0) {
                    return;
                }
                setupCountDownTimer(mCurrentPauseTime);
                break;
            case R.id.tv_restart_exam:
                if (DoubleClickHelper.isOnDoubleClick(500)) {
                    return;
                }
                // Restart clears the warning icon and color, starts a full-length timer and
                // refetches; the successful fetch calls setupCountDownTimer again, which cancels
                // the timer started here, and convertData replaces mList with fresh data, so
                // earlier selections are dropped.
                setViewVisibility(false);
                isExamEnd = false;
                tvTitle.setIconNormal(null);
                tvTitle.setCompoundDrawables(null, null, null, null);
                tvTitle.setTextColorNormal(mTitleTextColor);
                setupCountDownTimer(examTotalTime);
                getExamData();
                break;
        }
    }

    /**
     * Counts down countdown milliseconds with one tick per second; each tick writes the title and
     * both remaining-time fields.
     */
    private void setupCountDownTimer(long countdown) {
        // only one countdown may run at a time
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(countdown, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Guards against the title view being gone while the timer still runs.
                if (tvTitle == null) {
                    return;
                }
                tvTitle.setText("倒计时" + parseTime(millisUntilFinished));
                mCurrentPauseTime = millisUntilFinished;
                // At 10,000 ms or less it switches to the red warning style with an icon, once per
                // run because of isExamEnd.
                if (millisUntilFinished <= 10000 && !isExamEnd) {
                    tvTitle.setIconNormal(getResources().getDrawable(R.drawable.ic_52));
                    tvTitle.setIconDirection(3);
                    tvTitle.setTextColorNormal(Color.RED);
                    tvTitle.setIconWidth((int) getResources().getDimension(R.dimen.dp_16));
                    tvTitle.setIconHeight((int) getResources().getDimension(R.dimen.dp_15));
                    tvTitle.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.dp_8));
                    isExamEnd = true;
                }
                examTime = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                if (tvTitle != null) {
                    tvTitle.setText("倒计时00：00：00");
                    submitExamResult();
                }
            }
        }.start();
    }

    /**
     * Formats milliseconds as zero-padded HH:MM:SS, dropping the partial second: 3,725,400 ms
     * gives 3725 s, which is 62 min 5 s, then 1 h 2 min, so "01:02:05"; 9,500 ms gives "00:00:09".
     */
    private String parseTime(long remainTime) {
        int time = (int) (remainTime / 1000);
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (60 <= time) {
            minute = time / 60;
            second = time - minute * 60;
            if (60 <= minute) {
                hour = minute / 60;
                minute = minute - hour * 60;
            }
        } else {
            second = time;
        }
        if (second < 0) {
            second = 0;
        }

        StringBuilder sb = new StringBuilder();
        if (hour < 10) {
            sb.append("0").append(hour).append(":");
        } else {
            sb.append(hour).append(":");
        }

        if (minute < 10) {
            sb.append("0").append(minute).append(":");
        } else {
            sb.append(minute).append(":");
        }

        if (second < 10) {
            sb.append("0").append(second);
        } else {
            sb.append(second);
        }
        return sb.toString();
    }

    private void initViewPager() {
        // ViewPager raises limits below 1 to its default of 1, so neighbouring pages are still
        // created.
        vpExam.setOffscreenPageLimit(0);
        vpExam.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The first page dims prev and the last page dims next, using the color initView
                // gives prev at start.
                if (position == 0) {
                    tvPrev.setTextColor(Color.parseColor("#CDCDCD"));
                    tvNext.setTextColor(Color.parseColor("#6A6A6A"));
                } else if (position == mList.size() - 1) {
                    tvNext.setTextColor(Color.parseColor("#CDCDCD"));
                    tvPrev.setTextColor(Color.parseColor("#6A6A6A"));
                } else {
                    tvPrev.setTextColor(Color.parseColor("#6A6A6A"));
                    tvNext.setTextColor(Color.parseColor("#6A6A6A"));
                }
                // Progress is one-based: the third page (position 2) shows 3 out of the page
                // count.
                pbExam.setProgress(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void getExamData() {
        RandomExamResultRequestEntity requestEntity = new RandomExamResultRequestEntity();
        // The record id comes from the intent and defaults to 0 when the extra is missing.
        requestEntity.recordId = getIntent().getIntExtra("recordId", 0);
        mGetExamDataDisposable = RxHttpConfig.post(requestEntity, "/app/examination/query/question", new RxHttpListener() {
            // Network errors, empty bodies and unparsable bodies are all ignored here, so the
            // loading view stays up.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                RandomExamResponseEntity responseEntity = GsonHelper.toBean(result, RandomExamResponseEntity.class);
                if (responseEntity == null) {
                    return;
                }
                switch (responseEntity.code) {
                    case 1:
                        // convertData works asynchronously, so the timer below starts before the
                        // pages appear.
                        convertData(responseEntity.data);
                        examTotalTime = getIntent().getIntExtra("examTime", 0) * 60 * 1000;
                        setupCountDownTimer(examTotalTime);

                        mRecordId = getIntent().getIntExtra("recordId", 0);
                        break;
                    // Code 14004 calls goToLogin and code 16001 shows a toast and closes the
                    // screen; any other code shows the server message.
                    case 14004:
                        goToLogin();
                        break;
                    case 16001:
                        toast("试题不存在！");
                        finish();
                        break;
                    default:
                        toast(responseEntity.msg);
                        break;
                }
            }
        });
    }

    private void submitExamResult() {
        // Refuses to submit before a successful fetch has set the record id.
        if (mRecordId <= 0) {
            toast("提交考试结果失败");
            return;
        }
        SubmitRandomExamResultRequestEntity requestEntity = new SubmitRandomExamResultRequestEntity();
        requestEntity.recordId = mRecordId;
        // The long difference is cast before the division: 2,700,000 total minus 2,100,000
        // remaining gives 600,000, which becomes 600 seconds.
        requestEntity.examUseTime = (int) (examTotalTime - examTime) / 1000;
        // A single-choice question scores its points if any selected option is right; any other
        // question scores only when the selected flags match the right flags option by option, so
        // right [T,F,T] against selected [T,F,F] scores nothing.
        int score = 0;
        for (ExercisesResponseEntity entity : mList) {
            if (entity.singleFlag) {
                for (ExercisesResponseEntity.OptionListBean optionListBean : entity.optionList) {
                    if (optionListBean.isSelected) {
                        if (optionListBean.rightFlag) {
                            score += entity.point;
                            break;
                        }
                    }
                }
            } else {
                boolean[] userSelectOption = new boolean[entity.optionList.size()];
                boolean[] rightOption = new boolean[entity.optionList.size()];
                for (int i = 0; i < entity.optionList.size(); i++) {
                    ExercisesResponseEntity.OptionListBean optionListBean = entity.optionList.get(i);
                    userSelectOption[i] = optionListBean.isSelected;
                    rightOption[i] = optionListBean.rightFlag;
                }
                if (Arrays.equals(userSelectOption, rightOption)) {
                    score += entity.point;
                }
            }
        }
        // Kept in a field so goToResultPage can pass it on even when submitExamRecord skips its
        // request.
        examScore = score;
        requestEntity.userScore = score;
        // On code 1 it goes on to submitExamRecord; the progress dialog shown here is dismissed by
        // this request's onError or by the second request's onEnd.
        mSubmitResultDisposable = RxHttpConfig.post(requestEntity, "/app/examination/add/record", new RxHttpListener() {
            @Override
            public void onError(Throwable e) {
                if (submitExamResultDialog != null) {
                    submitExamResultDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                CommonResponseEntity responseEntity = GsonHelper.toBean(result, CommonResponseEntity.class);
                if (responseEntity == null) {
                    return;
                }
                switch (responseEntity.code) {
                    case 1:
                        submitExamRecord();
                        break;
                    case 14004:
                        goToLogin();
                        break;
                    default:
                        toast(responseEntity.msg);
                        break;
                }
            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {
                // The dialog is created once and reused on later submissions, and is not shown
                // while the activity is finishing.
                if (submitExamResultDialog == null) {
                    submitExamResultDialog = new SubmitExamPaperDialog.Builder(RandomExamActivity.this).create();
                }
                if (!isFinishing()) {
                    submitExamResultDialog.show();
                }
            }

            @Override
            public void onEnd() {
            }
        });
    }

    private void submitExamRecord() {
        // Sends one record for each answered question and skips unanswered ones, filed as a random
        // exam under the record id with userExamPosition 0.
        SubmitPracticeResultRequestEntity requestEntity = new SubmitPracticeResultRequestEntity();
        requestEntity.belongType = BelongTypeConst.RANDOM;
        requestEntity.dataId = mRecordId;
        requestEntity.userExamPosition = 0;
        List<SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean> recordSubAddDTOList = new ArrayList<>();
        for (ExercisesResponseEntity entity : mList) {
            boolean isAnswer = false;
            for (ExercisesResponseEntity.OptionListBean optionListBean : entity.optionList) {
                if (optionListBean.isSelected) {
                    isAnswer = true;
                    break;
                }
            }
            if (!isAnswer) {
                continue;
            }
            // For a single-choice question, answerFlag is set when a selected option is right, and
            // userAnswer is the index of the last selected option as a string.
            if (entity.singleFlag) {
                SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean bean = new SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean();
                bean.questionId = entity.questionId;
                for (int i = 0; i < entity.optionList.size(); i++) {
                    ExercisesResponseEntity.OptionListBean optionListBean = entity.optionList.get(i);
                    if (optionListBean.isSelected && optionListBean.rightFlag) {
                        bean.answerFlag = true;
                    }
                    if (optionListBean.isSelected) {
                        bean.userAnswer = String.valueOf(i);
                    }
                }
                recordSubAddDTOList.add(bean);
            } else {
                SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean bean = new SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean();
                bean.questionId = entity.questionId;
                // For other questions, selected indices are joined with commas, and answerFlag
                // needs the selected index list to equal the right index list; both lists are
                // built in ascending order, so equal lists mean the same set.
                StringBuilder sb = new StringBuilder();
                List<Integer> rightList = new ArrayList<>();
                List<Integer> chooseList = new ArrayList<>();
                for (int i = 0; i < entity.optionList.size(); i++) {
                    ExercisesResponseEntity.OptionListBean optionListBean = entity.optionList.get(i);
                    if (optionListBean.rightFlag) {
                        rightList.add(i);
                    }
                    if (optionListBean.isSelected) {
                        sb.append(i).append(",");
                        chooseList.add(i);
                    }
                }
                if (rightList.equals(chooseList)) {
                    bean.answerFlag = true;
                }
                // Removes the trailing comma, for example "0,2," becomes "0,2"; isAnswer
                // guarantees at least one selected index, so the builder is never empty here.
                bean.userAnswer = sb.toString().substring(0, sb.length() - 1);
                recordSubAddDTOList.add(bean);
            }
        }
        // When nothing was answered, no request is sent and the result page opens directly.
        if (recordSubAddDTOList.size() == 0) {
            //直接进入结果页面
            goToResultPage();
            return;
        }
        requestEntity.recordSubAddDTOList = recordSubAddDTOList;
        mSubmitRecordDisposable = RxHttpConfig.post(requestEntity, "/app/question/record/add", new RxHttpListener() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                CommonResponseEntity responseEntity = GsonHelper.toBean(result, CommonResponseEntity.class);
                if (responseEntity == null) {
                    return;
                }
                // Codes 1 and 101 are both treated as success and open the result page.
                switch (responseEntity.code) {
                    case 1:
                    case 101:
                        toast("提交考试结果成功");
                        goToResultPage();
                        break;
                    case 14004:
                        goToLogin();
                        break;
                    default:
                        toast(responseEntity.msg);
                        break;
                }
            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
                // Closes the progress dialog opened by submitExamResult once this request ends.
                if (submitExamResultDialog != null) {
                    submitExamResultDialog.dismiss();
                }
            }
        });
    }

    private void goToResultPage() {
        // The list goes through a sticky event so the result screen can pick it up after it
        // registers; the refresh event is not sticky and only reaches current subscribers.
        AnswerResultRandomEvent event = new AnswerResultRandomEvent();
        event.setList(mList);
        EventBus.getDefault().postSticky(event);
        EventBus.getDefault().post(new RefreshMockExamListEvent());
        Intent resultIntent = new Intent(RandomExamActivity.this, RandomExamResultActivity.class);
        resultIntent.putExtra("examScore", examScore);
        resultIntent.putExtra("examTime", examTime);
        resultIntent.putExtra("examTotalTime", examTotalTime);
        resultIntent.putExtra("recordId", mRecordId);
        startActivityFinish(resultIntent);
    }

    private void showConfirmExitDialog() {
        // Review mode has nothing to lose, so it exits with no prompt.
        if (isShowAnswer) {
            finish();
        } else {
            // The dialog's cancel button is the one labelled as exit, and its handler calls
            // super.onBackPressed so it skips this activity's own override.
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
                            RandomExamActivity.super.onBackPressed();
                        }
                    })
                    .create();
            // Avoids showing a dialog on a window that is already finishing.
            if (isFinishing()) {
                return;
            }
            dialog.show();
        }
    }

    private void showSubmitExamDialog() {
        // Confirming submits at once; cancelling leaves the exam and its timer running.
        BaseDialog dialog = new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否确认交卷？")
                .setCancel("取消")
                .setConfirm("确定")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        submitExamResult();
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
     * True shows the paused state: the questions and bottom bar are hidden and the pause image
     * with continue, restart and exit appears; false reverses every one of these. The exit button
     * is visible only while paused.
     */
    private void setViewVisibility(boolean isHide) {
        if (isHide) {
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
     * Handles a posted AnswerCardEvent; review mode uses the result-style card, the exam uses the
     * plain card, and tapping an item in either jumps the pager to that question. Nothing is shown
     * before questions exist.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAnswerCardDialog(AnswerCardEvent event) {
        if (isShowAnswer) {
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
        } else {
            if (mList != null && mList.size() != 0) {
                AnswerCardBottomDialogBuilder builder = new AnswerCardBottomDialogBuilder(this, mList);
                builder.setOnItemClickListener(new AnswerCardBottomDialogBuilder.ItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (vpExam != null && vpExam.getAdapter() != null && vpExam.getAdapter().getCount() > 0) {
                            vpExam.setCurrentItem(position);
                        }
                    }
                });
                builder.build().show();
            }
        }
    }

    /**
     * Sticky, so a list posted before this screen registered still arrives; removing it stops the
     * same list from being applied again on a later registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void checkAllQuestion(CheckAllQuestionRandomEvent event) {
        if (event.getList() == null) {
            return;
        }
        EventBus.getDefault().removeStickyEvent(event.getClass());
        configData(event.getList());
        // Position 0 is already the default page after configData, so only later positions need a
        // jump.
        if (vpExam != null && vpExam.getAdapter() != null && vpExam.getAdapter().getCount() > 0 && event.getPosition() > 0) {
            vpExam.setCurrentItem(event.getPosition());
        }
    }

    /**
     * Same as checkAllQuestion, but it always starts on the first page.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void checkWrongQuestion(CheckWrongQuestionRandomEvent event) {
        if (event.getList() == null) {
            return;
        }
        EventBus.getDefault().removeStickyEvent(event.getClass());
        configData(event.getList());
    }

    /**
     * Replaces the list and builds a new adapter each time, in which only the current fragment
     * reaches the resumed state; posting the view swap defers hiding the loading animation and
     * showing the pager until the pager's queued work runs.
     */
    private void configData(List<ExercisesResponseEntity> list) {
        mList = list;
        vpExam.setAdapter(new ExamPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));

        vpExam.post(() -> {
            try {
                flLottie.setVisibility(View.GONE);
                vpExam.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        pbExam.setMax(mList.size());
    }

    private void convertData(List<ExercisesResponseEntity> originalList) {
        // Empty input returns early, so no pages appear and the loading view stays.
        if ((originalList == null || originalList.size() == 0)) {
            return;
        }
        // Flattens on an io thread and delivers to configData on the main thread. Single and
        // multiple questions become one page each; shared-question and shared-option groups expand
        // into one page per child, and each child takes the parent's type, media, collect flag and
        // title, while the child's own title moves to childQuestionHtmlTitle. For example [single,
        // group of 3] gives 4 pages, and the children carry position 2, child positions 1 to 3 of
        // 3, and a count of 2. Any other type is dropped, and the original beans are changed in
        // place.
        mConfigDataDisposable = Observable.create(new ObservableOnSubscribe<List<ExercisesResponseEntity>>() {
                    @Override
                    public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<List<ExercisesResponseEntity>> emitter) throws Throwable {
                        List<ExercisesResponseEntity> list = new ArrayList<>();
                        for (int i = 0; i < originalList.size(); i++) {
                            ExercisesResponseEntity bean = originalList.get(i);
                            bean.currentQuestionCount = originalList.size();
                            switch (bean.questionType) {
                                case QuestionTypeConst.SINGLE:
                                case QuestionTypeConst.MULTIPLE:
                                    bean.currentQuestionPosition = i + 1;
                                    list.add(bean);
                                    break;
                                case QuestionTypeConst.SHARE_QUESTION:
                                case QuestionTypeConst.SHARE_OPTION:
                                    for (int j = 0; j < bean.questionList.size(); j++) {
                                        ExercisesResponseEntity childBean = bean.questionList.get(j);
                                        childBean.questionType = bean.questionType;
                                        childBean.titleAudioList = bean.titleAudioList;
                                        childBean.titleVideoList = bean.titleVideoList;
                                        childBean.collectFlag = bean.collectFlag;
                                        childBean.currentQuestionCount = originalList.size();
                                        childBean.currentQuestionPosition = i + 1;
                                        childBean.currentChildQuestionCount = bean.questionList.size();
                                        childBean.currentChildQuestionPosition = j + 1;
                                        childBean.childQuestionHtmlTitle = childBean.questionHtmlTitle;
                                        childBean.questionHtmlTitle = bean.questionHtmlTitle;
                                        list.add(childBean);
                                    }
                                    break;
                            }
                        }
                        emitter.onNext(list);
                        emitter.onComplete();
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(list -> {
                    configData(list);
                }, e -> {
                    // Any error while flattening only shows a toast; the screen stays on the
                    // loading view.
                    ToastUtils.show("初始化试题出错, 请返回重试");
                });
    }

    /**
     * Moves to the next page when there is one and does nothing on the last page, with no toast,
     * unlike the next button.
     */
    public void switchNextPosition() {
        if (vpExam != null && vpExam.getAdapter() != null) {
            if (vpExam.getCurrentItem() < vpExam.getAdapter().getCount() - 1) {
                vpExam.setCurrentItem(vpExam.getCurrentItem() + 1);
            }
        }
    }

    /**
     * Pages are built from mList on demand, and the count always follows the current list.
     */
    private class ExamPagerAdapter extends FragmentStatePagerAdapter {

        public ExamPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            return RandomExamFragment.getInstance(mList.get(position), position, isShowAnswer);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        @Override
        public Parcelable saveState() {
            return null;
        }
    }
}
