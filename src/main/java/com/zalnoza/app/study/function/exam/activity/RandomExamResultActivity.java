/*
 * Shows the results of a finished random exam. The answered question list arrives through a sticky
 * EventBus event and is tallied into right, wrong and unanswered counts. Those counts, together
 * with the score and time values in the launching Intent, fill the score ring, the accuracy
 * percentage and the elapsed time. Two HTTP requests run as well: one for the top ranking list,
 * started in initData, and one for the beat-percentage line, started only after the question list
 * has been processed. The click handlers reopen RandomExamActivity in answer-showing mode and pass
 * it questions through sticky events. Both requests are cancelled when the activity finishes or is
 * destroyed.
 */
package com.zalnoza.app.study.function.exam.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.BelongTypeConst;
import com.zalnoza.app.study.dialog.AnswerCardResultBottomDialogBuilder;
import com.zalnoza.app.study.dialog.ShareDialogBuilder;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.zalnoza.app.study.entity.request.RandomExamResultRequestEntity;
import com.zalnoza.app.study.entity.request.RankingRandomRequestEntity;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.app.study.entity.response.RandomExamResultResponseEntity;
import com.zalnoza.app.study.entity.response.RankingResponseEntity;
import com.zalnoza.app.study.event.AnswerResultRandomEvent;
import com.zalnoza.app.study.event.CheckAllQuestionRandomEvent;
import com.zalnoza.app.study.event.CheckWrongQuestionRandomEvent;
import com.zalnoza.app.study.function.exam.adapter.RankingAdapter;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.helper.SpanStringHelper;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.app.study.widget.ProgressOvalView;

import io.reactivex.rxjava3.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RandomExamResultActivity extends MyActivity {
    @BindView(R.id.progress_oval)
    ProgressOvalView progressOval;
    @BindView(R.id.tv_exam_time)
    TextView tvExamTime;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.iv_rank_header1)
    ImageView ivRankHeader1;
    @BindView(R.id.tv_rank_name1)
    TextView tvRankName1;
    @BindView(R.id.tv_rank_score1)
    TextView tvRankScore1;
    @BindView(R.id.tv_rank_time1)
    TextView tvRankTime1;
    @BindView(R.id.iv_rank_header2)
    ImageView ivRankHeader2;
    @BindView(R.id.tv_rank_name2)
    TextView tvRankName2;
    @BindView(R.id.tv_rank_score2)
    TextView tvRankScore2;
    @BindView(R.id.tv_rank_time2)
    TextView tvRankTime2;
    @BindView(R.id.iv_rank_header3)
    ImageView ivRankHeader3;
    @BindView(R.id.tv_rank_name3)
    TextView tvRankName3;
    @BindView(R.id.tv_rank_score3)
    TextView tvRankScore3;
    @BindView(R.id.tv_rank_time3)
    TextView tvRankTime3;

    @BindView(R.id.iv_bottom_bg)
    ImageView ivBottomBg;
    @BindView(R.id.tv_answer_all)
    TextView tvAnswerAll;
    @BindView(R.id.tv_answer_all_without_wrong)
    TextView tvAnswerAllWithoutWrong;
    @BindView(R.id.tv_answer_wrong)
    TextView tvAnswerWrong;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_beat_percent)
    TextView tvBeatPercent;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Handle for the beat-percentage request; cancelled in onStop when finishing and again in
     * onDestroy.
     */
    private Disposable mGetDataDisposable;
    /**
     * Handle for the ranking request, cancelled under the same rules as mGetDataDisposable.
     */
    private Disposable mGetRankingDataDisposable;
    /**
     * Lists the ranking entries after the top three, which have their own fixed views.
     */
    private RankingAdapter mAdapter;
    //是否增加错题本
    private boolean isAddWrongBean = false;
    //正确、错误与未答题数
    private int rightCount, wrongCount, doNotCount;
    /**
     * Sum of the point value of every question, answered or not; it is the denominator of the
     * score ring's ratio.
     */
    private float examTotalScore = 0.0f;
    /**
     * Question list taken from the sticky result event; it is shared with the review screen and
     * the answer card.
     */
    private List<ExercisesResponseEntity> mList;
    /**
     * Questions counted as wrong, rebuilt on each configResultData call and used by the
     * wrong-question review button.
     */
    private List<ExercisesResponseEntity> mWrongList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_result;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // The adapter has to exist before the ranking response calls mAdapter.setList.
        initRecyclerView();

    }

    @Override
    protected void initData() {
        // The ranking request needs nothing from the exam result, so it can start before the
        // result event is received.
        getRankingData();
        // Registering delivers any AnswerResultRandomEvent that was posted sticky before this
        // screen existed, which starts getResultData.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests are cancelled here when the activity is really closing, and otherwise at
        // destroy. A stop caused by leaving the screen keeps them alive.
        if (isFinishing()) {
            RxHttpConfig.cancel(mGetDataDisposable);
            RxHttpConfig.cancel(mGetRankingDataDisposable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxHttpConfig.cancel(mGetDataDisposable);
        RxHttpConfig.cancel(mGetRankingDataDisposable);
        // Pairs with the register call in initData so the bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_answer_all, R.id.tv_answer_all_without_wrong, R.id.tv_answer_wrong, R.id.tv_answer_card})
    public void onViewClicked(View view) {
        // One review Intent is prepared for all the cases that open RandomExamActivity; the back
        // and share cases simply ignore it.
        Intent intent = new Intent(this, RandomExamActivity.class);
        intent.putExtra("isShowAnswer", true);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                //分享
                BaseBottomSheetDialog dialog = new ShareDialogBuilder(this, false).build();
                if (isFinishing()) {
                    return;
                }
                dialog.show();
                break;
            case R.id.tv_answer_all:
            case R.id.tv_answer_all_without_wrong:
                //回顾全部
                if (mList == null || mList.size() == 0) {
                    return;
                }
                // Posted sticky so RandomExamActivity can receive the list when it registers, even
                // though it starts after the post; index 0 opens the first question.
                EventBus.getDefault().postSticky(new CheckAllQuestionRandomEvent(mList, 0));
                intent.putExtra("title", "回顾试卷");
                startActivity(intent);
                break;
            case R.id.tv_answer_wrong:
                //错题本查看
                if (mWrongList == null || mWrongList.size() == 0) {
                    return;
                }
                // Only the wrong questions are sent, so the review screen shows just those.
                EventBus.getDefault().postSticky(new CheckWrongQuestionRandomEvent(mWrongList));
                intent.putExtra("title", "本次错题");
                startActivity(intent);
                break;
            case R.id.tv_answer_card:
                // The answer card lets the user open any question; the tapped position becomes the
                // start index of the review.
                if (mList != null) {
                    AnswerCardResultBottomDialogBuilder builder = new AnswerCardResultBottomDialogBuilder(this, mList);
                    builder.setOnItemClickListener(new AnswerCardResultBottomDialogBuilder.ItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            EventBus.getDefault().postSticky(new CheckAllQuestionRandomEvent(RandomExamResultActivity.this.mList, position));
                            // This reuses the shared Intent, which in this path carries no title
                            // extra.
                            startActivity(intent);
                        }
                    });
                    builder.build().show();
                }
                break;
            default:
                break;
        }
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RankingAdapter(R.layout.item_ranking);
        rvList.setAdapter(mAdapter);
    }

    /**
     * 获取成绩详细
     */
    private void getData(int recordId) {
        RandomExamResultRequestEntity requestEntity = new RandomExamResultRequestEntity();
        requestEntity.recordId = recordId;
        requestEntity.belongType = BelongTypeConst.RANDOM;
        mGetDataDisposable = RxHttpConfig.post(requestEntity, "/app/examination/user/record/rank", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    RandomExamResultResponseEntity entity = GsonHelper.toBean(result, RandomExamResultResponseEntity.class);
                    if (entity != null) {
                        switch (entity.code) {
                            case 1:
                                // Example: userRankNum 30 gives the text with "70%" in it.
                                String tempText = "该考分击败了全网" + (100 - entity.data.userRankNum) + "%的考生";
                                // The color span runs from index 8, just after the fixed
                                // eight-character prefix, to length - 3, so it covers the number
                                // and the percent sign but not the last three characters.
                                tvBeatPercent.setText(SpanStringHelper.setTextColor(tempText, 8, tempText.length() - 3, Color.parseColor("#FF5611")));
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
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Asks for at most ten ranking entries for the major id stored in preferences, or -1 if none
     * is stored. The response codes are handled the same way as in getData.
     */
    private void getRankingData() {
        RankingRandomRequestEntity requestEntity = new RankingRandomRequestEntity();
        requestEntity.majorId = SPHelper.getInt("pref_select_major_id", -1);
        requestEntity.showNum = 10;
        mGetRankingDataDisposable = RxHttpConfig.post(requestEntity, "/app/examination/random/query/rank", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    RankingResponseEntity entity = GsonHelper.toBean(result, RankingResponseEntity.class);
                    if (entity != null) {
                        switch (entity.code) {
                            case 1:
                                // With one or two entries, the name, score and time texts of the
                                // empty podium places are hidden. They are made INVISIBLE rather
                                // than GONE, so the layout keeps its space. An empty or null list
                                // hides nothing.
                                if (entity.data != null && entity.data.size() != 0) {
                                    if (entity.data.size() == 1) {
                                        tvRankName2.setVisibility(View.INVISIBLE);
                                        tvRankScore2.setVisibility(View.INVISIBLE);
                                        tvRankTime2.setVisibility(View.INVISIBLE);

                                        tvRankName3.setVisibility(View.INVISIBLE);
                                        tvRankScore3.setVisibility(View.INVISIBLE);
                                        tvRankTime3.setVisibility(View.INVISIBLE);
                                    } else if (entity.data.size() == 2) {
                                        tvRankName3.setVisibility(View.INVISIBLE);
                                        tvRankScore3.setVisibility(View.INVISIBLE);
                                        tvRankTime3.setVisibility(View.INVISIBLE);
                                    }
                                }

                                // This local list collects ranks four and onward for the
                                // RecyclerView.
                                List<RankingResponseEntity.DataBean> rankingList = new ArrayList<>();

                                // The null check is part of the loop condition, so a null data
                                // list just skips the loop and an empty list reaches the adapter.
                                for (int i = 0; entity.data != null && i < entity.data.size(); i++) {
                                    RankingResponseEntity.DataBean bean = entity.data.get(i);
                                    switch (i) {
                                        case 0:
                                            GlideHelper.loadCircleImage(RandomExamResultActivity.this, ivRankHeader1, bean.avatarKey);
                                            tvRankName1.setText(bean.nickName);
                                            tvRankScore1.setText(bean.userScore + "分");
                                            // examUseTime holds seconds as text and is multiplied
                                            // by 1000 because transformTime takes milliseconds;
                                            // for example "125" becomes "00:02:05", and an empty
                                            // value shows "用时0".
                                            tvRankTime1.setText(TextUtils.isEmpty(bean.examUseTime) ? "用时0" : ("用时" + transformTime(Integer.parseInt(bean.examUseTime) * 1000)));
                                            break;
                                        case 1:
                                            GlideHelper.loadCircleImage(RandomExamResultActivity.this, ivRankHeader2, bean.avatarKey);
                                            tvRankName2.setText(bean.nickName);
                                            tvRankScore2.setText(bean.userScore + "分");
                                            tvRankTime2.setText(TextUtils.isEmpty(bean.examUseTime) ? "用时0" : ("用时" + transformTime(Integer.parseInt(bean.examUseTime) * 1000)));
                                            break;
                                        case 2:
                                            GlideHelper.loadCircleImage(RandomExamResultActivity.this, ivRankHeader3, bean.avatarKey);
                                            tvRankName3.setText(bean.nickName);
                                            tvRankScore3.setText(bean.userScore + "分");
                                            tvRankTime3.setText(TextUtils.isEmpty(bean.examUseTime) ? "用时0" : ("用时" + transformTime(Integer.parseInt(bean.examUseTime) * 1000)));
                                            break;
                                        default:
                                            // Entries from the fourth onward go to the
                                            // RecyclerView; the first three fill the fixed podium
                                            // views above.
                                            rankingList.add(bean);
                                            break;
                                    }
                                }
                                // Replaces the adapter's contents, so a reload shows only the
                                // latest ranks.
                                mAdapter.setList(rankingList);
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
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Sticky, so an event posted before registration is still delivered; ASYNC means this runs on
     * a background thread, not the main thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC, sticky = true)
    public void getResultData(AnswerResultRandomEvent event) {
        if (event.getList() == null) {
            return;
        }
        mList = event.getList();

        if (mList == null) {
            return;
        }
        // Removing the sticky event by class stops a later registration from receiving this same
        // result again.
        EventBus.getDefault().removeStickyEvent(event.getClass());
        configResultData();
    }

    /**
     * Tallies the answers in mList, then updates the views on the main thread. getResultData calls
     * it on a background thread, which is why every view change is inside runOnUiThread.
     */
    private void configResultData() {
        if (mList == null) {
            return;
        }
        rightCount = 0;
        wrongCount = 0;
        doNotCount = 0;
        mWrongList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            ExercisesResponseEntity entity = mList.get(i);
            // For a single-choice question, each option is checked on its own. A selected right
            // option counts as right. A selected wrong option counts as wrong and adds the
            // question to mWrongList. A question with no selected option counts as unanswered.
            if (entity.singleFlag) {
                //单选
                List<Boolean> isSelectList = new ArrayList<>();
                for (int j = 0; j < entity.optionList.size(); j++) {
                    ExercisesResponseEntity.OptionListBean optionListBean = entity.optionList.get(j);
                    if (optionListBean.isSelected && optionListBean.rightFlag) {
                        rightCount++;
                    } else if (optionListBean.isSelected) {
                        wrongCount++;
                        mWrongList.add(entity);
                    }
                    isSelectList.add(optionListBean.isSelected);
                }
                if (!isSelectList.contains(true)) {
                    doNotCount++;
                }
                examTotalScore += entity.point;
            } else {
                //多选
                List<Boolean> isSelectList = new ArrayList<>();
                List<Integer> realSelectedList = new ArrayList<>();
                List<Integer> selectedList = new ArrayList<>();
                // Both index lists are filled in ascending order, so equals is true only when the
                // selected set matches the right set exactly. For example, right {0,2} with
                // selected {0} is wrong, and so is selected {0,1,2}.
                for (int j = 0; j < entity.optionList.size(); j++) {
                    ExercisesResponseEntity.OptionListBean optionListBean = entity.optionList.get(j);
                    if (optionListBean.rightFlag) {
                        realSelectedList.add(j);
                    }
                    if (optionListBean.isSelected) {
                        selectedList.add(j);
                    }
                    isSelectList.add(optionListBean.isSelected);
                }
                if (!isSelectList.contains(true)) {
                    doNotCount++;
                } else if (realSelectedList.equals(selectedList)) {
                    rightCount++;
                } else {
                    wrongCount++;
                    mWrongList.add(entity);
                }
                examTotalScore += entity.point;
            }
        }
        // The tally runs on the bus's background thread, so the view updates are posted to the
        // main thread here.
        runOnUiThread(() -> {
            if (getIntent() != null) {
                // Missing extras fall back to 0.
                int examScore = getIntent().getIntExtra("examScore", 0);
                long examUseTime = getIntent().getLongExtra("examTime", 0L);
                int examTotalTime = getIntent().getIntExtra("examTotalTime", 0);

                // The beat-percentage request starts only here, once the result list has been
                // received.
                getData(getIntent().getIntExtra("recordId", 0));

                tvScore.setText(String.valueOf(examScore));
                // Ratio of earned to total points; for example 60 out of 100 gives 0.6.
                float totalProgress = examScore / examTotalScore;
                progressOval.setProgress(totalProgress);

                if (rightCount != 0) {
                    // Locale.US guarantees a dot as the decimal separator, which the split below
                    // relies on. For example, 2 right out of 3 gives "66.7%", and 1 out of 2 gives
                    // "50.0", which is trimmed to "50%".
                    String tempRightPercent = String.format(Locale.US, "%.1f", (float) rightCount / (wrongCount + rightCount + doNotCount) * 100);
                    String[] examRight = tempRightPercent.split("\\.");
                    if (examRight[1].equals("0")) {
                        tvRight.setText(examRight[0] + "%");
                    } else {
                        tvRight.setText(tempRightPercent + "%");
                    }
                } else {
                    tvRight.setText("0%");
                }

                // transformTime treats the difference of the two extras as milliseconds.
                tvExamTime.setText(transformTime(examTotalTime - examUseTime));

                // With no wrong answers, the bottom background is hidden and the
                // review-all-without-wrong button is shown in its place.
                if (wrongCount == 0) {
                    ivBottomBg.setVisibility(View.GONE);
                    tvAnswerAllWithoutWrong.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Puts the millisecond value into a Calendar in the default time zone and formats only its
     * minutes and seconds as mm:ss.
     */
    private String parseTime(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Converts milliseconds to a zero-padded hh:mm:ss string. For example, 3725000 gives 3725
     * seconds, which is 1 hour with 125 seconds left, then 2 minutes with 5 left, so "01:02:05".
     * Any fraction of a second is dropped.
     */
    private String transformTime(long time) {
        int seconds = (int) (time / 1000);
        int hh = 0, mm = 0, ss = 0;
        if (60 * 60 <= seconds) {
            hh = seconds / (60 * 60);
            seconds = seconds - hh * (60 * 60);
        }
        if (60 <= seconds) {
            mm = seconds / 60;
            seconds = seconds - mm * 60;
        }
        // seconds can be negative only when the input is negative, and then ss stays 0, so the
        // result is "00:00:00".
        if (seconds >= 0) {
            ss = seconds;
        }

        StringBuilder sb = new StringBuilder();

        // Values under 10 get a leading zero. Hours are not capped, so 100 hours prints as
        // "100:00:00".
        if (hh < 10) {
            sb.append("0");
            sb.append(hh);
            sb.append(":");
        } else {
            sb.append(hh);
            sb.append(":");
        }

        if (mm < 10) {
            sb.append("0");
            sb.append(mm);
            sb.append(":");
        } else {
            sb.append(mm);
            sb.append(":");
        }

        if (ss < 10) {
            sb.append("0");
            sb.append(ss);
        } else {
            sb.append(ss);
        }

        return sb.toString();
    }
}
