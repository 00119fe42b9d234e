/*
 * Runs a timed skill exam that is split into ordered question groups, showing one group at a time
 * in a ViewPager2. The exam data arrives as a sticky event. configSkillExamData flattens every
 * group into resultEntityList, which feeds the answer sheet and the result page. resetQuestionList
 * then loads the group at groupNum into mList and restarts the countdown with that group's time.
 * groupNum moves forward when a group is fully answered, when the user swipes or taps past its
 * last question, after a confirmed dialog, or when the timer runs out; earlier groups cannot be
 * reopened. submit only goes ahead once a share has succeeded, and submitSkillExam passes the
 * capped elapsed time on.
 */
package com.zalnoza.component.function.question.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.hjq.toast.ToastUtils;
import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseActivity;
import com.zalnoza.app.study.common.BelongTypeConst;
import com.zalnoza.app.study.dialog.ShareDialogBuilder;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.app.study.helper.DoubleClickHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.component.dialog.CustomDefaultMessageDialog;
import com.zalnoza.component.entity.response.SkillExamResponseEntity;
import com.zalnoza.component.event.SkillExamDataEvent;
import com.zalnoza.component.helper.ExercisesEntityHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * [描述]：技能题库 考试
 */
public class ExercisesSkillActivity extends BaseExerciseActivity {

    //================================
    //            跳转
    //================================

    public static void skillExamToThis(BaseActivity activity) {
        // The questions are not put in the intent; they arrive later through the sticky
        // SkillExamDataEvent handled by getSkillExamList.
        Intent intent = new Intent(activity, ExercisesSkillActivity.class);
        intent.putExtra("BELONG_TYPE", BelongTypeConst.SKILL);
        activity.startActivity(intent);
    }

    //================================
    //            ViewPager2配置
    //================================

    @Override
    public int getLayoutResource() {
        return R.layout.activity_exercises;
    }

    @Override
    protected void initView() {
        super.initView();
        initViewPager2();
        // Start of the exam clock; submitSkillExam measures elapsed time from this value.
        comeInTime = new Date().getTime();
    }

    @Override
    protected void initData() {
        super.initData();
        initExamBottomBar();
        configExamTitleView();
        tvSetting.setVisibility(View.GONE);
    }

    /**
     * 设置题目
     */
    public void initViewPager2() {
        super.initViewPager();
        // A callback is registered here and replaced on every resetQuestionList call, so one
        // callback stays attached at a time.
        mPageChangeCallback = new OnPageChangeCallback();
        vpContent.registerOnPageChangeCallback(mPageChangeCallback);
        // The transformer also detects a swipe past the end of a group: it is called for each page
        // on every scroll frame and stores the last position it saw in oldPosition.
        vpContent.setPageTransformer((view, position) -> {
            // isToLeft becomes true only when two consecutive calls both report exactly 0.
            // resetQuestionList sets oldPosition to -1, so the first call after a rebuild never
            // counts.
            if (position == 0f && oldPosition == 0) {
                isToLeft = true;
            } else {
                isToLeft = false;
            }
            oldPosition = position;
            if (position != 0f) {
                return;
            }
            if (!isToLeft) {
                return;
            }
            // On the last question of a group, a fully answered group moves straight to the next
            // one; otherwise the user is asked first. Nothing happens in the final group.
            if (isTheLast && checkThisGroupFinish()) {
                if (groupNum < skillExamDataList.size() - 1) {
                    groupNum++;
                    resetQuestionList();
                }
            } else if (isTheLast && !checkThisGroupFinish()) {
                if (groupNum < skillExamDataList.size() - 1) {
                    showDialogChangeToNextGroup(groupNum + 1);
                }
            }
        });
    }

    boolean isTheLast = false;//是否题组里的最后一道题；
    boolean isNoAnswer = false;//是否题组里有未答的题；
    int groupNum = 0;//第几套合集--第一套；
    int questionTotalNum = 0;//总共的套题的数量；
    int totalTime = 0;//技能题库的考试总时间；
    boolean isToLeft = false;//是否是当前页向左移动；

    /**
     * 数据
     */
    public void configSkillExamData() {
        // Missing or empty exam data closes the screen, so the code below can rely on at least one
        // group.
        if (skillExamDataList == null || skillExamDataList.size() == 0) {
            ToastUtils.show("暂无数据");
            finish();
            return;
        }
        // A fresh list is handed to the adapter, and resetQuestionList later refills this same
        // instance in place.
        mList = new ArrayList<>();
        initParamData();
        mPageAdapter.setShowAnswer(false);
        mPageAdapter.setList(mList);
        flLottie.setVisibility(View.GONE);
        vpContent.setVisibility(View.VISIBLE);
        //遍历
        for (int i = 0; i < skillExamDataList.size(); i++) {
            //处理数据
            SkillExamResponseEntity examResponseEntity = skillExamDataList.get(i);
            // Question counts and minutes are summed over all groups before parsing, because
            // parseData needs the exam-wide question total.
            questionTotalNum += examResponseEntity.getQuestionNum();
            totalTime += examResponseEntity.getTotalTime();
        }
        // Flattens all groups into resultEntityList, the whole-exam list used by clickPosition,
        // setDownByPosition and the result page. The first group starts numbering at 1, and each
        // later group starts from the currentQuestionPosition of the last entry already added.
        // Here groupNum serves as a running group index.
        for (int i = 0; i < skillExamDataList.size(); i++) {
            //处理数据
            int oldCountNum = i == 0 ? 1 : resultEntityList.get(resultEntityList.size() - 1).currentQuestionPosition;//得到前一个实体里面的当前题号；
            SkillExamResponseEntity examResponseEntity = skillExamDataList.get(i);
            List<ExercisesResponseEntity> parseData = ExercisesEntityHelper.parseData(examResponseEntity.getQuestionVOList(), groupNum, oldCountNum, examResponseEntity.getGroupName(), questionTotalNum);
            resultEntityList.addAll(parseData);
            groupNum++;
        }
        //配置适配器
        mPageAdapter.removeAllFragment();
        // groupNum was used as a loop counter above; resetting it makes the exam start on the
        // first group.
        groupNum = 0;
        resetQuestionList();
    }

    /**
     * 重新设置item
     */
    private void resetQuestionList() {
        // -1 clears the transformer's memory, so the first frames after the rebuild are not read
        // as a leftward swipe.
        oldPosition = -1;
        int countNum;
        // This is the start value passed to parseData: 1 for the first group, otherwise the sum of
        // the question counts of all earlier groups. With groups of 5 and 3 questions, groupNum 1
        // gives 5.
        if (groupNum == 0) {
            countNum = 1;
        } else {
            countNum = 0;
            for (int i = 0; i < groupNum; i++) {
                SkillExamResponseEntity examResponseEntity = skillExamDataList.get(i);
                countNum += examResponseEntity.getQuestionNum();
            }
        }

        // Stays cleared until onPageSelected checks a page of the new group.
        isTheLast = false;
        vpContent.setAdapter(mPageAdapter);
        // The old callback is removed before a new one is added, so onPageSelected does not fire
        // twice per page.
        if (mPageChangeCallback != null) {
            vpContent.unregisterOnPageChangeCallback(mPageChangeCallback);
        }
        mPageChangeCallback = new OnPageChangeCallback();
        vpContent.registerOnPageChangeCallback(mPageChangeCallback);
        // An out-of-range group index leaves the pager empty and the timer untouched.
        if (groupNum >= skillExamDataList.size())
            return;
        SkillExamResponseEntity examResponseEntity = skillExamDataList.get(groupNum);
        List<ExercisesResponseEntity> questionVOList = examResponseEntity.getQuestionVOList();
        mPageAdapter.removeAllFragment();
        int startNum = countNum;
        // The refill is posted so that it runs after the pager has taken the adapter change.
        // groupNum is read when the runnable runs, and the null check covers an adapter dropped by
        // onDestroy in the meantime.
        vpContent.post(() -> {
            if (mPageAdapter != null && mList != null) {
                mList.clear();
                mList.addAll(ExercisesEntityHelper.parseData(questionVOList, groupNum, startNum, examResponseEntity.getGroupName(), questionTotalNum));
                mPageAdapter.notifyDataSetChanged();
                // Each group gets its own countdown, converted from minutes to milliseconds: 30
                // gives 1,800,000 ms.
                SkillExamResponseEntity entity = skillExamDataList.get(groupNum);
                //重新设置倒计时；
                setupCountDownTimer(entity.getTotalTime() * 60 * 1000);
            }
        });
    }

    /*========================页面状态判断开始========================*/

    private class OnPageChangeCallback extends ViewPager2.OnPageChangeCallback {
        /**
         * Empty lists are ignored, for example before the posted refill in resetQuestionList has
         * run. Otherwise the method records the page and re-evaluates isTheLast.
         */
        @Override
        public void onPageSelected(int position) {

            if (mList == null || mList.size() == 0)
                return;

            Log.d("yxm", "onPageSelected: position = " + position);
            ExercisesSkillActivity.this.currentPosition = position;
            checkThisGroupLastNum(position);
        }
    }

    /**
     * Last position seen by the page transformer; it is a double because transformer positions are
     * fractional.
     */
    double oldPosition = -1;
    int currentPosition = 0;//当前item的position；

    /**
     * @description 判断position是否是最后一个；
     */
    public void checkThisGroupLastNum(int position) {
        // position is 0-based within the current group: with 10 questions, position 9 gives 9 + 1
        // == 10 and marks the last one.
        isTheLast = false;
        if (groupNum > skillExamDataList.size() - 1) {
            return;
        }
        int i = position + 1;
        if (i == skillExamDataList.get(groupNum).getQuestionNum()) {
            isTheLast = true;
        }
    }

    /**
     * @description 查询当前组里是否已经做完；
     */
    public boolean checkThisGroupFinish() {
        // Reads isDown from the group's source entities, which setDownByPosition updates. An empty
        // group counts as finished.
        List<ExercisesResponseEntity> questionVOList = skillExamDataList.get(groupNum).getQuestionVOList();
        for (int i = 0; i < questionVOList.size(); i++) {
            ExercisesResponseEntity entity = questionVOList.get(i);
            if (!entity.isDown) {
                return false;
            }
        }
        return true;
    }

    /*========================页面状态判断结束========================*/

    /**
     * @param data 自选题型的参数试题
     */
    @Override
    public void setDownByPosition(ExercisesResponseEntity data) {
        // groupPosition indexes the current group, while currentQuestionPosition is the 1-based
        // exam-wide number, so question 7 is stored at resultEntityList index 6.
        int position = data.groupPosition;
        Log.d("yxm", "setDownByPosition: position==" + position);
        if (groupNum >= skillExamDataList.size())
            return;
        SkillExamResponseEntity examResponseEntity = skillExamDataList.get(groupNum);
        List<ExercisesResponseEntity> questionVOList = examResponseEntity.getQuestionVOList();
        ExercisesResponseEntity entity = questionVOList.get(position);
        // The flag is set on the source entity because checkThisGroupFinish reads it there. The
        // answered data replaces the entries in both display lists.
        entity.isDown = true;
        resultEntityList.set(data.currentQuestionPosition - 1, data);
        mList.set(position, data);
        // Once the last unanswered question is done, the exam moves to the next group on its own,
        // except for questionType 5 answers; the final group stays put.
        if (checkThisGroupFinish() && data.questionType != 5) {
            if (groupNum < skillExamDataList.size() - 1) {
                groupNum++;
                resetQuestionList();
            }
        }
    }

    /*========================点击监听及询问页开始========================*/

    @Override
    public void clickPosition(int position) {
        super.clickPosition(position);
        // position indexes the whole-exam list, so the entry's groupNum tells which group the
        // tapped question belongs to. This local variable shadows the field.
        ExercisesResponseEntity data = resultEntityList.get(position);
        int groupNum = data.groupNum;
        // Earlier groups are closed. A later group is entered directly only when the current one
        // is finished and is not the last; otherwise it is entered after confirmation. Within the
        // current group, the pager jumps without animation.
        if (groupNum < this.groupNum) {
            showDialogChangeToLastGroup();
        } else if (groupNum > this.groupNum) {
            //点击的下一个是答题卡；
            if (checkThisGroupFinish() && this.groupNum < skillExamDataList.size() - 1) {
                this.groupNum++;
                resetQuestionList();
            } else {
                showDialogChangeToNextGroup(groupNum);
            }
        } else {
            vpContent.setCurrentItem(data.groupPosition, false);
        }
    }

    /**
     * 切换到下一个阶段
     */
    private void showDialogChangeToNextGroup(int groupNum) {
        // On confirm, groupNum jumps straight to the given group, so groups in between can be
        // skipped; cancel changes nothing.
        new CustomDefaultMessageDialog.Builder(this)
                .setMessage("您还有未作答的试题，切换至下一阶段后无法返回，是否继续？")
                .setLeftButtonText("取消")
                .setRightButtonText("确定")
                .setLeftBtnGone(View.VISIBLE)
                .setOnClickListener(status -> {
                    if (status) {
                        isNoAnswer = true;
                        this.groupNum = groupNum;
                        resetQuestionList();
                    }
                })
                .show();
    }

    /**
     * 确认交卷
     */
    private void showDialogConfirmSubmit() {
        new CustomDefaultMessageDialog.Builder(this)
                .setMessage("您还有未作答的试题，是否确认交卷？")
                .setLeftButtonText("取消")
                .setRightButtonText("确定")
                .setLeftBtnGone(View.VISIBLE)
                .setOnClickListener(status -> {
                    // Confirmation leads to submit, which still requires a successful share.
                    if (status) {
                        submit();
                    }
                })
                .show();
    }

    /**
     * 分享弹窗
     */
    private void showShareDialogBeforeSubmit() {
        new CustomDefaultMessageDialog.Builder(this)
                .setMessage("分享完成才能交卷哦~")
                .setLeftButtonText("取消")
                .setRightButtonText("去分享")
                .setLeftBtnGone(View.VISIBLE)
                .setOnClickListener(status -> {
                    // The countdown is stopped while sharing and restarted from mCurrentPauseTime
                    // when the share sheet closes, whether or not the share succeeded.
                    if (status) {
                        //停止计时
                        if (mCountDownTimer != null) {
                            mCountDownTimer.cancel();
                        }
                        // The share title uses the exercises major selection first, then the
                        // course selection if that is empty.
                        String selected = SPHelper.getString("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_NAME", "");
                        if (TextUtils.isEmpty(selected)) {
                            selected = SPHelper.getString("pref_selectmajor_coursename", "");
                        }
                        // isShare is set only by the success listener, which is what lets the next
                        // submit go through.
                        BaseBottomSheetDialog build = new ShareDialogBuilder(this, "https://h5.study-portal.example/pages/question/index",
                                selected + "-技能题库", "示例教育平台技能题库海量题库免费做，高度还原真实考试场景", null)
                                .setCopyLinkBtnShow(false)
                                .setDisMissBySuccessListener(success -> isShare = true)
                                .build();
                        build.setOnDismissListener(dialog -> setupCountDownTimer(mCurrentPauseTime));
                        if (isFinishing()) {
                            return;
                        }
                        build.show();
                    }
                })
                .show();
    }

    /**
     * 切换到上一阶段
     */
    private void showDialogChangeToLastGroup() {
        new CustomDefaultMessageDialog.Builder(this)
                .setMessage("本阶段考试结束，不能在进行答题！")
                .setRightButtonText("确定")
                .setLeftBtnGone(View.GONE)
                .setOnClickListener(status -> {

                })
                .show();
    }

    /**
     * 刷新技能题库的考试
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getSkillExamList(SkillExamDataEvent result) {
        // Sticky delivery means data posted before subscription still arrives; removing the event
        // stops a later subscriber from receiving the same exam again.
        if (result.data != null) {
            EventBus.getDefault().removeStickyEvent(result.getClass());
            // Each delivery replaces the exam and restarts it from the first group via
            // configSkillExamData.
            skillExamDataList = result.data;
            configSkillExamData();
        }
    }

    @Override
    public void initExamBottomBar() {
        View bottomView = initViewStub(false);
        TextView tvSubmit = bottomView.findViewById(R.id.tv_submit);
        RTextView tvPreview = bottomView.findViewById(R.id.tv_preview);
        RTextView tvNext = bottomView.findViewById(R.id.tv_next);
        // mShowQuestionResultFlag only changes the button label here.
        if (mShowQuestionResultFlag) {
            tvSubmit.setText("查看报告");
        }
        tvSubmit.setOnClickListener(v -> {
            if (mList == null || mList.size() == 0)
                return;
            // Submits directly only when the final group is reached and fully answered; every
            // other case asks for confirmation first.
            if (checkThisGroupFinish() && groupNum >= skillExamDataList.size() - 1) {
                submit();
                return;
            }
            showDialogConfirmSubmit();
        });
        tvPreview.setOnClickListener(v -> {
            if (DoubleClickHelper.isOnDoubleClick(200))
                return;
            if (vpContent == null || vpContent.getAdapter() == null || vpContent.getAdapter().getItemCount() == 0)
                return;
            // Going back from the first question of a later group would reopen an earlier group,
            // so only the stage-ended dialog is shown.
            if (groupNum > 0 && currentPosition == 0) {
                showDialogChangeToLastGroup();
                return;
            }
            if (vpContent.getCurrentItem() == 0) {
                toast("没有上一道题");
                return;
            }
            vpContent.setCurrentItem(vpContent.getCurrentItem() - 1);
        });
        tvNext.setOnClickListener(v -> {
            if (DoubleClickHelper.isOnDoubleClick(200))
                return;
            if (vpContent == null || vpContent.getAdapter() == null || vpContent.getAdapter().getItemCount() == 0)
                return;
            // On the last question, Next behaves like the swipe in initViewPager2. In the final
            // group it falls through to the no-next-question toast.
            if (isTheLast && !checkThisGroupFinish()) {
                //若题组里最后一道题没有回答且还有下一阶段的题组；
                if (groupNum < skillExamDataList.size() - 1) {
                    showDialogChangeToNextGroup(groupNum + 1);
                    return;
                }
            } else if (isTheLast && checkThisGroupFinish()) {
                //若题组已全部作答且还有下一阶段的题组；
                if (groupNum < skillExamDataList.size() - 1) {
                    groupNum++;
                    resetQuestionList();
                    return;
                }
            }
            if (vpContent.getCurrentItem() == vpContent.getAdapter().getItemCount() - 1) {
                toast("没有下一道题");
                return;
            }
            vpContent.setCurrentItem(vpContent.getCurrentItem() + 1);
        });
    }

    @Override
    public void timeFinish() {
        // On time-out, the stage-ended dialog is shown and the exam moves to the next group, which
        // restarts the countdown; in the final group only isStopAnswer is set.
        showDialogChangeToLastGroup();
        if (groupNum < skillExamDataList.size() - 1) {
            groupNum++;
            resetQuestionList();
        } else {
            isStopAnswer = true;
        }
    }

    /**
     * Set by the share sheet's success listener and cleared by initParamData; it gates submit.
     */
    boolean isShare = false;

    private void submit() {
        if (isShare) {
            showCommitOrExitDialog(true);
        } else {
            showShareDialogBeforeSubmit();
        }
    }

    /**
     * [描述] 技能题库的考试提交结果
     */
    @Override
    public void submitSkillExam() {
        super.submitSkillExam();
        //得到时间（秒），不超过考试总时间
        int currentRealUseTime;
        // Elapsed seconds since initView, capped at the exam total. With 90 minutes the cap is
        // 5400, so 6000 elapsed seconds are reported as 5400.
        leaveTime = new Date().getTime();
        int time = (int) TimeUnit.MILLISECONDS.toSeconds(leaveTime - comeInTime);
        if (totalTime * 60 < time) {
            currentRealUseTime = totalTime * 60;
        } else {
            currentRealUseTime = time;
        }
        // The whole-exam answer list goes to the result page, and this screen closes.
        ExercisesResultActivity.toThisFromSkillExam(this, resultEntityList, currentRealUseTime);
        finish();
    }

    private long comeInTime;
    private long leaveTime;

    //================================
    //            技能题库生命周期
    //================================
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("yxm", "onDestroy: ----------------");
        // After the base teardown, clears the shared lists and drops the pager and adapter; posted
        // work checks mPageAdapter for null.
        initParamData();
        if (skillExamDataList != null) {
            skillExamDataList.clear();
        }
        if (vpContent != null) {
            vpContent.removeAllViews();
            vpContent = null;
        }
        if (mPageAdapter != null) {
            mPageAdapter.removeAllFragment();
            mPageAdapter = null;
        }
    }

    /**
     * Called before each exam load and on destroy; it resets the per-exam flags and empties both
     * question lists.
     */
    public void initParamData() {
        isTheLast = false;//是否题组里的最后一道题；
        isNoAnswer = false;//是否题组里有未答的题；
        groupNum = 0;//第几套合集--第一套；
        questionTotalNum = 0;//总共的套题的数量；
        isToLeft = false;//是否是当前页向左移动；
        isShare = false;//是否已分享；
        resultEntityList.clear();
        if (mList != null) {
            mList.clear();
        }
    }
}
