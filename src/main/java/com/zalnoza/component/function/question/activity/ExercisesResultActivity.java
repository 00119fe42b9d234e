/*
 * Shows the answer report after a quiz, exam, practice or skill exam: a five-column grid of
 * per-question results under a header with counts, accuracy, score, time used and ranking avatars.
 * bindPresenter picks one of four presenters from the intent extras and sets belongType and
 * dataId, which steer every later branch. initData then either asks the presenter to load results
 * by id, or registers for a sticky AnswerResultEvent that toThisForExamination and
 * toThisFromSkillExam post just before starting the activity. The public methods configData,
 * getRankingData, initExamination and initTime fill the header through headerBinding.
 */
package com.zalnoza.component.function.question.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.orhanobut.logger.Logger;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseActivity;
import com.zalnoza.app.study.base.BaseDataBindingActivity;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.BelongTypeConst;
import com.zalnoza.app.study.databinding.ActivityExercisesResultBinding;
import com.zalnoza.app.study.databinding.HeaderStudyResultBinding;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.app.study.entity.response.RankingResponseEntity;
import com.zalnoza.app.study.event.AnswerResultEvent;
import com.zalnoza.app.study.helper.DateUtil;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.component.function.question.adapter.exercises_result.ExercisesResultAdapter;
import com.zalnoza.component.function.question.model.ExercisesResultModel;
import com.zalnoza.component.function.question.presenter.result.BaseResultPresenter;
import com.zalnoza.component.function.question.presenter.result.CourseResultPresenter;
import com.zalnoza.component.function.question.presenter.result.ExercisesResultPresenter;
import com.zalnoza.component.function.question.presenter.result.PracticeResultPresenter;
import com.zalnoza.component.function.question.presenter.result.SkillExamPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 答题，考试，练习等相关页面—答题报告页面
 */
public class ExercisesResultActivity extends BaseDataBindingActivity<ActivityExercisesResultBinding, BaseResultPresenter> {
    /**
     * The header view bound to headerBinding is added to this adapter, so header text is set
     * through headerBinding, not through the adapter.
     */
    ExercisesResultAdapter adapter;
    /**
     * Stays null until initAdapter runs, so the header-filling methods must not be called before
     * then.
     */
    HeaderStudyResultBinding headerBinding;

    /**
     * Read from the intent only when BELONG_TYPE is present; otherwise dataId and belongType stay
     * 0.
     */
    public int dataId;
    public int belongType;
    /**
     * Null when initAdapter builds the adapter; later replaced by configData or by the list in the
     * sticky event.
     */
    List<ExercisesResponseEntity> list;

    /**
     * initAdapter and initListener both read mPresenter, so bindPresenter must already have run.
     * The loading dialog stays up until configData dismisses it.
     */
    @Override
    protected void initView() {
        initAdapter();
        initListener();
        showLoadingDialog(true);
    }


    /**
     * 根据intent中是否含有BELONG_TYPE及其取值选择presenter
     */
    @Override
    protected BaseResultPresenter bindPresenter() {
        // A single model instance is handed to whichever presenter is chosen.
        ExercisesResultModel resultModel = new ExercisesResultModel();
        // The toThis overloads that take a Context add no BELONG_TYPE themselves, though they
        // reuse the caller's intent, which may already carry one.
        if (getIntent().hasExtra("BELONG_TYPE")) {
            belongType = getIntent().getIntExtra("BELONG_TYPE", 0);
            dataId = getIntent().getIntExtra("DATA_ID", 0);
            // EXAM and RANDOM share one presenter; any other value, 0 included, falls through to
            // the practice presenter unless it is SKILL.
            if (belongType == BelongTypeConst.EXAM || belongType == BelongTypeConst.RANDOM) {
                return new ExercisesResultPresenter(resultModel);
            } else if (belongType == BelongTypeConst.SKILL) {
                return new SkillExamPresenter(resultModel);
            } else {
                return new PracticeResultPresenter(resultModel);
            }
        } else {
            return new CourseResultPresenter(resultModel);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exercises_result;
    }

    /**
     * Only acts for skill exams. It swaps the ranking group for the time row. spentTime is in
     * seconds and is multiplied by 1000 before transformTimeToHms, so 95 becomes 95000.
     */
    public void initTime(int spentTime) {
        if (belongType != BelongTypeConst.SKILL) {
            return;
        }
        headerBinding.group.setVisibility(View.GONE);
        headerBinding.llRanking.setVisibility(View.VISIBLE);
        Logger.e("本次考试用时：" + spentTime);
        headerBinding.tvUseTimeValue.setText(DateUtil.transformTimeToHms(spentTime * 1000));
    }

    private void initAdapter() {
        // list is still null at this point; the rows arrive later through adapter.setList in
        // configData.
        adapter = new ExercisesResultAdapter((List) list);
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_study_result, null);
        headerBinding = HeaderStudyResultBinding.bind(headerView);
        adapter.addHeaderView(headerView);
        // Five result cells per row.
        binding.rvExercisesResult.setLayoutManager(new GridLayoutManager(this, 5));
        binding.rvExercisesResult.setAdapter(adapter);
        // The presenter attaches item click handling to the adapter, so this call has to come
        // after the adapter is created.
        mPresenter.setAdapterOnclickListener(adapter);
    }

    public void initListener() {
        // The presenter supplies all three listeners, so what these buttons do depends on which
        // presenter bindPresenter chose.
        binding.tvAll.setOnClickListener(mPresenter.lookAll());
        binding.tvErr.setOnClickListener(mPresenter.lookErr());
        binding.tvRefresh.setOnClickListener(mPresenter.reform());
    }

    @Override
    protected void initData() {

        // Dispatches on the presenter type. The course branch reads its ids from the course
        // extras, each defaulting to 0.
        if (mPresenter instanceof CourseResultPresenter) {
            ((CourseResultPresenter) mPresenter).getExamData(getIntent().getIntExtra("COURSE_ATTRIBUTE_TYPE", 0), getIntent().getIntExtra("COURSE_ID", 0), getIntent().getIntExtra("RESOURCE_ID", 0));
        } else if (mPresenter instanceof ExercisesResultPresenter) {
            // For random exams the results come only from the sticky event, not from a request,
            // and the refresh button is hidden.
            if (belongType == BelongTypeConst.RANDOM) {
                binding.tvRefresh.setVisibility(View.GONE);
                // A sticky subscriber receives the event that toThisForExamination has already
                // posted as soon as it registers.
                EventBus.getDefault().register(this);
            } else {
                ((ExercisesResultPresenter) mPresenter).getExamData(belongType, dataId);
                ((ExercisesResultPresenter) mPresenter).getRankingData(belongType, dataId);
            }
        } else if (mPresenter instanceof PracticeResultPresenter) {
            ((PracticeResultPresenter) mPresenter).getExamData(belongType, dataId);
        } else if (mPresenter instanceof SkillExamPresenter) {
            // Skill exam results come only from the sticky event posted by toThisFromSkillExam.
            EventBus.getDefault().register(this);
        }
        // Set for every presenter type before any data loads, so the caller receives 10002 when
        // this page closes unless the result is changed later.
        setResult(10002);
    }

    /**
     * spentTime is in seconds, converted to milliseconds as in initTime. Tapping the ranking row
     * opens the rank list for the same belongType and dataId.
     */
    public void initExamination(int spentTime) {
        binding.tvRefresh.setVisibility(belongType == BelongTypeConst.RANDOM ? View.GONE : View.VISIBLE);
        headerBinding.llRanking.setVisibility(View.VISIBLE);
        headerBinding.tvUseTimeValue.setText(DateUtil.transformTimeToHms(spentTime * 1000));
        headerBinding.llRanking.setOnClickListener(v -> ExerciseRankListActivity.toThis(this, belongType, dataId));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The counts are passed in by the caller rather than computed from dataList here.
     */
    public void configData(List<ExercisesResponseEntity> dataList, List<ExercisesResponseEntity> errList, int rightCount, int errCount, int blankCount) {
        dismissLoadingDialog();
        list = dataList;
        dismissLoadingDialog();
        // The wrong-answers filter is hidden when there are no wrong answers.
        binding.tvErr.setVisibility(errCount == 0 ? View.GONE : View.VISIBLE);
        // The second argument tells the adapter whether this is a skill exam.
        adapter.setList(dataList, belongType == BelongTypeConst.SKILL);
        SpannableString rightCountText = new SpannableString("答对" + rightCount + "道");
        // The span runs from index 2 to length-1, so only the number is coloured: "答对12道" has
        // length 5, and span 2..4 covers "12".
        rightCountText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimaryDark)), 2, rightCountText.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        headerBinding.tvRightCount.setText(rightCountText);
        SpannableString errCountText = new SpannableString("答错" + errCount + "道");
        errCountText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.sub_color)), 2, errCountText.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        headerBinding.tvErrCount.setText(errCountText);
        // The unanswered count is left uncoloured.
        headerBinding.tvMissCount.setText("未答" + blankCount + "道");

        SpannableString accuracyText = new SpannableString("正确率" + mPresenter.getScore() + "%");
        // The span runs from index 3 to the end, covering the number and the percent sign: in
        // "正确率80%", span 3..6 covers "80%".
        accuracyText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.sub_color)), 3, accuracyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        headerBinding.tvAccuracy.setText(accuracyText);

        // getPoints and totalPoints are read only after statisticsPoints has processed dataList.
        mPresenter.statisticsPoints(dataList);
        // The same score drives both the accuracy text and the progress of the record view.
        headerBinding.recordView.setProgress(Float.valueOf(mPresenter.getScore()));
        headerBinding.tvScore.setText(String.valueOf(mPresenter.getPoints));
        headerBinding.tvGross.setText("总分" + mPresenter.totalPoints + "分");
    }

    /**
     * 显示排行榜前三名头像
     */
    public void getRankingData(List<RankingResponseEntity.DataBean> rankingList) {
        // The ranking group is shown before the empty check, so it appears even when there are no
        // entries.
        headerBinding.group.setVisibility(View.VISIBLE);
        if (rankingList == null || rankingList.size() == 0) {
            return;
        }
        // Only the first three entries get an avatar; later indexes match no case. The icons are
        // only ever set to VISIBLE here, never hidden.
        for (int i = 0; i < rankingList.size(); i++) {
            RankingResponseEntity.DataBean dataBean = rankingList.get(i);
            switch (i) {
                case 0:
                    headerBinding.iconOne.setVisibility(View.VISIBLE);
                    GlideHelper.loadCircleImage(this, headerBinding.iconOne, dataBean.avatarKey);
                    break;
                case 1:
                    headerBinding.iconTwo.setVisibility(View.VISIBLE);
                    GlideHelper.loadCircleImage(this, headerBinding.iconTwo, dataBean.avatarKey);
                    break;
                case 2:
                    headerBinding.iconThree.setVisibility(View.VISIBLE);
                    GlideHelper.loadCircleImage(this, headerBinding.iconThree, dataBean.avatarKey);
                    break;
            }
        }
    }

    /**
     * Without a callback, the overload below starts the activity normally.
     */
    public static void toThis(BaseActivity activity, int dataId, int belongType) {
        toThis(activity, dataId, belongType, null);
    }

    /**
     * Puts DATA_ID and BELONG_TYPE in the intent. A non-null callback routes the start through
     * BaseActivity's callback form of startActivityForResult.
     */
    public static void toThis(BaseActivity activity, int dataId, int belongType, BaseActivity.ActivityCallback callback) {
        Intent intent = new Intent(activity, ExercisesResultActivity.class);
        intent.putExtra("DATA_ID", dataId);
        intent.putExtra("BELONG_TYPE", belongType);
        if (callback == null) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, callback);
        }
    }

    /**
     * Also sets BELONG_TYPE, so bindPresenter never picks the course presenter for this launch.
     * REFORM_NEED_RESOURCE_ID is always true here.
     */
    public static void toThis(MyActivity activity, int dataId, int belongType, int courseId, int attributeType, int resourceId, int resourceAttributeType, BaseActivity.ActivityCallback callback) {
        Intent intent = new Intent(activity, ExercisesResultActivity.class);
        intent.putExtra("DATA_ID", dataId);
        intent.putExtra("BELONG_TYPE", belongType);
        intent.putExtra("COURSE_ID", courseId);
        intent.putExtra("COURSE_ATTRIBUTE_TYPE", attributeType);
        intent.putExtra("RESOURCE_ID", resourceId);
        intent.putExtra("RESOURCE_ATTRIBUTE_TYPE", resourceAttributeType);
        intent.putExtra("REFORM_NEED_RESOURCE_ID", true);
        if (callback == null) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, callback);
        }
    }

    /**
     * Same as the overload above, but without the course id and course attribute type.
     */
    public static void toThis(MyActivity activity, int dataId, int belongType, int resourceId, int resourceAttributeType, BaseActivity.ActivityCallback callback) {
        Intent intent = new Intent(activity, ExercisesResultActivity.class);
        intent.putExtra("DATA_ID", dataId);
        intent.putExtra("BELONG_TYPE", belongType);
        intent.putExtra("RESOURCE_ID", resourceId);
        intent.putExtra("RESOURCE_ATTRIBUTE_TYPE", resourceAttributeType);
        intent.putExtra("REFORM_NEED_RESOURCE_ID", true);
        if (callback == null) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, callback);
        }
    }

    /**
     * When the context is an Activity, its own intent is retargeted and reused, so all of its
     * extras carry over and that intent object is itself changed.
     */
    public static void toThis(Context context, int attributeType, int courseId, int resourceId) {
        Intent intent;
        if (context instanceof Activity) {
            intent = ((Activity) context).getIntent();
            intent.setClass(context, ExercisesResultActivity.class);
        } else {
            intent = new Intent(context, ExercisesResultActivity.class);
        }
        intent.putExtra("COURSE_ATTRIBUTE_TYPE", attributeType);
        intent.putExtra("COURSE_ID", courseId);
        intent.putExtra("RESOURCE_ID", resourceId);
        context.startActivity(intent);
    }

    public static void toThis(Context context, int attributeType, int courseId, int resourceId, boolean fullScreen, BaseActivity.ActivityCallback callback) {
        Intent intent;
        if (context instanceof Activity) {
            intent = ((Activity) context).getIntent();
            intent.setClass(context, ExercisesResultActivity.class);
        } else {
            intent = new Intent(context, ExercisesResultActivity.class);
        }
        intent.setClass(context, ExercisesResultActivity.class);
        intent.putExtra("COURSE_ATTRIBUTE_TYPE", attributeType);
        intent.putExtra("COURSE_ID", courseId);
        intent.putExtra("RESOURCE_ID", resourceId);
        intent.putExtra("fullScreen", fullScreen);
        // The callback is honoured only when the context is a MyActivity; otherwise the activity
        // starts normally and the callback is not used.
        if (context instanceof MyActivity && callback != null) {
            ((MyActivity) context).startActivityForResult(intent, callback);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Same as the fullScreen overload, but without the fullScreen extra.
     */
    public static void toThis(Context context, int attributeType, int courseId, int resourceId, BaseActivity.ActivityCallback callback) {
        Intent intent;
        if (context instanceof Activity) {
            intent = ((Activity) context).getIntent();
            intent.setClass(context, ExercisesResultActivity.class);
        } else {
            intent = new Intent(context, ExercisesResultActivity.class);
        }
        intent.putExtra("COURSE_ATTRIBUTE_TYPE", attributeType);
        intent.putExtra("COURSE_ID", courseId);
        intent.putExtra("RESOURCE_ID", resourceId);
        if (context instanceof MyActivity && callback != null) {
            ((MyActivity) context).startActivityForResult(intent, callback);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * The answer list travels in a sticky event instead of the intent. EXAM_TIME is stored in
     * milliseconds, so 90 seconds becomes 90000, and getResultData divides it back by 1000.
     */
    public static void toThisForExamination(MyActivity activity, int dataId, int belongType, long examTimeSecond, List<ExercisesResponseEntity> list) {
        AnswerResultEvent event = new AnswerResultEvent();
        event.setList(list);
        EventBus.getDefault().postSticky(event);
        Logger.e("发送event:" + belongType);
        Intent intent = new Intent(activity, ExercisesResultActivity.class);
        intent.putExtra("DATA_ID", dataId);
        intent.putExtra("BELONG_TYPE", belongType);
        intent.putExtra("EXAM_TIME", examTimeSecond * 1000L);
        activity.startActivity(intent);
    }

    /**
     * No DATA_ID is put here, so dataId stays 0. totalTime travels in the event and reaches
     * initTime.
     */
    public static void toThisFromSkillExam(Activity activity, List<ExercisesResponseEntity> list, int totalTime) {
        Intent intent = new Intent(activity, ExercisesResultActivity.class);
        AnswerResultEvent event = new AnswerResultEvent();
        event.setList(list);
        event.setTotalTime(totalTime);
        intent.putExtra("BELONG_TYPE", BelongTypeConst.SKILL);
        EventBus.getDefault().postSticky(event);
        activity.startActivity(intent);
    }


    /**
     * ASYNC delivery runs on a background thread, which is why the view work below is posted with
     * runOnUiThread. getRankingData is called directly on that thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC, sticky = true)
    public void getResultData(final AnswerResultEvent event) {
        // An event with a null list is ignored and stays sticky.
        if (event.getList() != null) {
            // Removing the sticky event keeps a later instance of this page from receiving the
            // same results again.
            EventBus.getDefault().removeStickyEvent(event.getClass());
            list = event.getList();
            if (mPresenter instanceof ExercisesResultPresenter) {
                runOnUiThread(() -> ((ExercisesResultPresenter) mPresenter).configExamData(list));
                ((ExercisesResultPresenter) mPresenter).getRankingData(belongType, dataId);
                // The long milliseconds value is turned back into seconds; a missing extra gives
                // 0.
                runOnUiThread(() -> initExamination((int) (getIntent().getLongExtra("EXAM_TIME", 0) / 1000)));
            } else if (mPresenter instanceof SkillExamPresenter) {
                runOnUiThread(() -> ((SkillExamPresenter) mPresenter).configExamData(list));
                runOnUiThread(() -> initTime(event.getTotalTime()));
            }
        }
    }

    @Override
    public String getTitleString() {
        return "答题报告";
    }
}
