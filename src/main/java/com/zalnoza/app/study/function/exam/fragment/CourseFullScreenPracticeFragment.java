/*
 * Shows one practice question in the full-screen practice screen. It takes the exercise entity and
 * flags from its arguments, fills the header, the option list and, for shared-option or
 * shared-question types, the sub-question header. A single-choice question is answered by tapping
 * one option; a multi-choice question is answered by ticking options and pressing submit. Each
 * answer is either followed by the host activity moving to the next question or by the answer
 * panel, and is then posted to the server. Clicks and showAnswerKey change the option beans of
 * mDataBean in place, and the adapter draws from those flags; initData relies on mAdapter, which
 * initRecyclerView creates.
 */
package com.zalnoza.app.study.function.exam.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.common.QuestionTypeConst;
import com.zalnoza.app.study.entity.request.SubmitPracticeResultRequestEntity;
import com.zalnoza.app.study.entity.response.CommonResponseEntity;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.app.study.function.exam.activity.CoursePracticeFullScreenActivity;
import com.zalnoza.app.study.function.exam.adapter.PracticeAdapter;
import com.zalnoza.app.study.function.exam.helper.ExamHelper;
import com.zalnoza.app.study.helper.ConvertUtils;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.widget.html.text.ClickableTableSpanImpl;
import com.zalnoza.component.widget.html.text.HtmlTextView;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏课程练习的单题页面
 */
public class CourseFullScreenPracticeFragment extends MyLazyFragment<CoursePracticeFullScreenActivity, BasePresenter> {


    @BindView(R.id.tv_current_num)
    TextView tvCurrentNum;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_question_type)
    TextView tvQuestionType;
    @BindView(R.id.tv_title)
    HtmlTextView tvTitle;
    @BindView(R.id.fl_media)
    LinearLayout flMedia;
    @BindView(R.id.tv_child_position)
    RTextView tvChildPosition;
    @BindView(R.id.tv_child_title)
    HtmlTextView tvChildTitle;
    @BindView(R.id.group_child)
    Group groupChild;
    @BindView(R.id.rv_option)
    RecyclerView rvOption;
    @BindView(R.id.tv_submit_option)
    RTextView tvSubmitOption;
    @BindView(R.id.fl_answer_container)
    FrameLayout flAnswerContainer;

    /**
     * Question being shown; its options' isSelected and isShowAnswer are changed in place, and
     * userHistoryAnswer receives the latest answer as comma-separated option indices.
     */
    private ExercisesResponseEntity mDataBean;
    private PracticeAdapter mAdapter;
    /**
     * Handle of the most recent submit request only; an earlier request's handle is overwritten
     * when another answer is posted.
     */
    private Disposable mDisposable;
    /**
     * Only multi-choice taps change it, by plus or minus one per toggle, so it equals the number
     * of ticked options; submit does nothing while it is zero.
     */
    private int selectedAnswerCount = 0;//判断是否选择答案
    /**
     * Set from the argument, from an existing history answer, or by showAnswerKey; onResume checks
     * it so the panel is not built again for an already revealed question.
     */
    private boolean mShowAnswerFlag;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_practice;
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void initData() {

        if (getArguments() == null) {
            toast("初始化试题失败");
            return;
        }
        // Keys must match those written by getInstance.
        mDataBean = getArguments().getParcelable("bean");
        /*
          是否默认显示答案
         */
        mShowAnswerFlag = getArguments().getBoolean("isShowAnswer");
        if (mDataBean == null || mDataBean.optionList == null) {
            toast("初始化试题失败");
            return;
        }
        // Single-choice questions are judged on tap, so only multi-choice questions need the
        // submit button.
        tvSubmitOption.setVisibility(mDataBean.singleFlag ? View.GONE : View.VISIBLE);
        tvCurrentNum.setText(String.valueOf(mDataBean.currentQuestionPosition));
        tvTotalNum.setText("/" + mDataBean.currentQuestionCount);
        ExamHelper.configHtmlTextView(getAttachActivity(), tvTitle, mDataBean.questionHtmlTitle, new ClickableTableSpanImpl());
        mAdapter.setList(mDataBean);
        tvQuestionType.setText(ExamHelper.convertQuestionType(mDataBean.questionType, mDataBean.singleFlag));
        // Only the two shared types have a sub-question; its header reads as position over count,
        // e.g. "2/5" for the second of five.
        if (mDataBean.questionType == QuestionTypeConst.SHARE_OPTION || mDataBean.questionType == QuestionTypeConst.SHARE_QUESTION) {
            groupChild.setVisibility(View.VISIBLE);
            tvChildPosition.setText(mDataBean.currentChildQuestionPosition + "/" + mDataBean.currentChildQuestionCount);
            ExamHelper.configHtmlTextView(getAttachActivity(), tvChildTitle, mDataBean.childQuestionHtmlTitle, new ClickableTableSpanImpl());
        }

        // A stored answer means the question was already answered, so the result is shown rather
        // than letting it be answered again.
        if (!TextUtils.isEmpty(mDataBean.userHistoryAnswer)) {
            mShowAnswerFlag = true;
        }

        if (mShowAnswerFlag) {
            showAnswerKey();
        }
    }

    /**
     * Packs the question and its context into arguments; position, belongType and dataId are read
     * back only when an answer is submitted.
     */
    public static CourseFullScreenPracticeFragment getInstance(ExercisesResponseEntity bean,
                                                               int position,
                                                               int belongType,
                                                               int dataId,
                                                               boolean isShowAnswer) {
        CourseFullScreenPracticeFragment practiceFragment = new CourseFullScreenPracticeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", bean);
        bundle.putInt("position", position);
        bundle.putInt("belongType", belongType);
        bundle.putInt("dataId", dataId);
        bundle.putBoolean("isShowAnswer", isShowAnswer);
        practiceFragment.setArguments(bundle);
        return practiceFragment;
    }


    /**
     * Submit handler for multi-choice questions; judges the ticked set against the right set.
     */
    @OnClick(R.id.tv_submit_option)
    public void onViewClicked() {
        //多选
        if (mDataBean == null || mDataBean.optionList == null) {
            return;
        }
        if (selectedAnswerCount > 0) {
            List<Integer> rightIndexList = new ArrayList<>();//存储对的集合 用于对比
            List<Integer> selectedIndexList = new ArrayList<>();//存储选的集合
            StringBuilder stringBuilder = new StringBuilder();
            // Both lists are filled in ascending index order, so equals is true only for an exact
            // match: right [0,2] with ticked [0] or [0,1,2] is wrong.
            for (int i = 0; i < mDataBean.optionList.size(); i++) {
                ExercisesResponseEntity.OptionListBean optionListBean = mDataBean.optionList.get(i);
                if (optionListBean.isSelected) {
                    stringBuilder.append(i).append(",");
                    selectedIndexList.add(i);
                }
                if (optionListBean.rightFlag) {
                    rightIndexList.add(i);
                }
            }

            boolean answerFlag = rightIndexList.equals(selectedIndexList);
            // Drops the trailing comma. For options 0 and 2 selected the builder holds "0,2," and
            // the stored answer is "0,2". selectedAnswerCount > 0 guarantees at least one index.
            String userAnswer = stringBuilder.toString().substring(0, stringBuilder.length() - 1);
            mDataBean.userHistoryAnswer = userAnswer;
            // Auto-advance needs the setting on, a correct answer, more than one question and not
            // the last one; otherwise the panel is shown and the list redrawn with answer marks.
            if (getAttachActivity().getSettingFlag() && answerFlag && !getAttachActivity().hasOnlyOneQuestion() && !getAttachActivity().lastQuestionFlag()) {
                //自动切换下一题
                getAttachActivity().switchNextPosition();
            } else {
                showAnswerKey();
                //刷新选项以显示答案
                mAdapter.notifyDataSetChanged();
            }
            // The record is posted in both branches, including when the activity has already moved
            // on.
            submitExamRecord(answerFlag, userAnswer);
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // Both scroll checks return false, so the option list never scrolls on its own.
        rvOption.setLayoutManager(new LinearLayoutManager(getAttachActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        mAdapter = new PracticeAdapter(R.layout.item_single_select);
        rvOption.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: one pass marks the tapped option, clears every other one and
                // takes correctness from the tapped option's rightFlag.
                if (mDataBean.singleFlag) {
                    boolean answerFlag = false;//标识答案正确或者错误
                    int selectedIndex = 0;//选中项的下标
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        ExercisesResponseEntity.OptionListBean optionListBean =
                                (ExercisesResponseEntity.OptionListBean) adapter.getData().get(i);
                        if (position == i) {
                            optionListBean.isSelected = true;
                            answerFlag = optionListBean.rightFlag;
                            selectedIndex = i;
                        } else {
                            optionListBean.isSelected = false;
                        }
                    }
                    // The answer is the tapped index alone, e.g. "1" for the second option.
                    mDataBean.userHistoryAnswer = String.valueOf(selectedIndex);
                    // Same auto-advance rule as multi-choice submit.
                    if (getAttachActivity().getSettingFlag() && answerFlag && !getAttachActivity().hasOnlyOneQuestion() && !getAttachActivity().lastQuestionFlag()) {
                        //自动切换下一题
                        getAttachActivity().switchNextPosition();
                    } else {
                        showAnswerKey();
                    }
                    submitExamRecord(answerFlag, String.valueOf(selectedIndex));
                } else {
                    // Multi-choice: a tap only toggles the option and keeps selectedAnswerCount in
                    // step; judging waits for submit.
                    ExercisesResponseEntity.OptionListBean optionListBean =
                            (ExercisesResponseEntity.OptionListBean) adapter.getData().get(position);
                    if (optionListBean.isSelected) {
                        optionListBean.isSelected = false;
                        selectedAnswerCount--;
                    } else {
                        optionListBean.isSelected = true;
                        selectedAnswerCount++;
                    }
                }
                // Redraws the whole list so that, in single choice, the previously selected option
                // is shown as cleared.
                adapter.notifyDataSetChanged();
            }
        });


    }

    /**
     * 解析方法
     */
    private void showAnswerKey() {
        List<Integer> rightIndexList = new ArrayList<>();//存储对的集合 用于对比
        List<Integer> selectedIndexList = new ArrayList<>();//存储选的集合
        // Marks every option with isShowAnswer so the adapter draws right and wrong marks on its
        // next refresh.
        for (int i = 0; i < mDataBean.optionList.size(); i++) {
            ExercisesResponseEntity.OptionListBean optionListBean = mDataBean.optionList.get(i);
            if (optionListBean.rightFlag) {
                rightIndexList.add(i);
            }
            if (optionListBean.isSelected) {
                selectedIndexList.add(i);
            }
            optionListBean.isShowAnswer = true;
        }

        View answerView = View.inflate(getAttachActivity(), R.layout.layout_exam_answer, null);
        TextView tvWrong = answerView.findViewById(R.id.tv_wrong); //错误答案
        TextView tvRight = answerView.findViewById(R.id.tv_right); //正确答案
        TextView tvThought = answerView.findViewById(R.id.tv_thought); //解题思路
        HtmlTextView tvAnswerText = answerView.findViewById(R.id.tv_answer_text); //解析文本
        // A matching selection shows only the correct letters; otherwise the wrong line also lists
        // the selected indices, both converted with ConvertUtils.numToLetter.
        if (rightIndexList.equals(selectedIndexList)) {
            tvRight.setText("正确答案     " + ConvertUtils.numToLetter(rightIndexList));
        } else {
            tvRight.setText("正确答案     " + ConvertUtils.numToLetter(rightIndexList));
            tvWrong.setVisibility(View.VISIBLE);
            tvWrong.setText("错误答案     " + ConvertUtils.numToLetter(selectedIndexList));
        }

        //如果是多选的情况 需要隐藏提交按钮
        if (this.tvSubmitOption.getVisibility() == View.VISIBLE) {
            // Hiding submit after the answer is shown stops a second submission of the same
            // question.
            this.tvSubmitOption.setVisibility(View.GONE);
        }

        String questionHtmlResolution = mDataBean.questionHtmlResolution;
        // The explanation heading appears if any of text, video or audio exists, but only the HTML
        // text is rendered into this panel.
        boolean isVideoEnabled = mDataBean.resolutionVideoList != null && mDataBean.resolutionVideoList.size() > 0;
        boolean isAudioEnable = mDataBean.resolutionAudioList != null && mDataBean.resolutionAudioList.size() > 0;
        if (!TextUtils.isEmpty(questionHtmlResolution)
                || isVideoEnabled
                || isAudioEnable) {
            //解析不为空显示
            tvThought.setVisibility(View.VISIBLE);
        }
        //文本非空
        if (!TextUtils.isEmpty(questionHtmlResolution)) {
            tvAnswerText.setVisibility(View.VISIBLE);
            ExamHelper.configHtmlTextView(getAttachActivity(), tvAnswerText, questionHtmlResolution, new ClickableTableSpanImpl());
        }


        answerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Every call inflates and adds a new panel to the container; callers avoid repeats by
        // checking mShowAnswerFlag first.
        flAnswerContainer.addView(answerView);
        flAnswerContainer.setVisibility(View.VISIBLE);
        mShowAnswerFlag = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // With auto-advance on, a correctly answered question moves on without showing its panel;
        // on return its stored answer and the unset flag make the panel appear here.
        if (getAttachActivity().getSettingFlag()) {
            //自动设置
            if (mDataBean != null && mDataBean.optionList != null && !TextUtils.isEmpty(mDataBean.userHistoryAnswer) && !mShowAnswerFlag) {
                showAnswerKey();
                //刷新选项以显示答案
                mAdapter.notifyDataSetChanged();

                mShowAnswerFlag = true;
            }
        }

        rvOption.setFocusable(false);
        rvOption.setFocusableInTouchMode(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The pending submit is cancelled only when the activity is finishing, so a stop for going
        // to the background lets the request complete.
        if (getAttachActivity().isFinishing()) {
            RxHttpConfig.cancel(mDisposable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 提交练习记录 包含多选和单选
     * @param answerFlag 答案是否正确
     * @param userAnswer 用户所选项的下标
     */
    private void submitExamRecord(boolean answerFlag, String userAnswer){
        // Builds one record per call; the context fields stay at their defaults if there are no
        // arguments.
        SubmitPracticeResultRequestEntity requestEntity = new SubmitPracticeResultRequestEntity();
        if (getArguments() != null){
            requestEntity.belongType = getArguments().getInt("belongType");
            requestEntity.dataId = getArguments().getInt("dataId");
            // The server position is the argument position plus one, e.g. position 0 is sent as 1.
            requestEntity.userExamPosition = getArguments().getInt("position")+1;
        }

        List<SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean> recordSubAddDTOListBeans = new ArrayList<>();
        SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean recordSubAddDTOListBean = new SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean();
        recordSubAddDTOListBean.answerFlag = answerFlag;
        recordSubAddDTOListBean.userAnswer = String.valueOf(userAnswer);
        recordSubAddDTOListBean.questionId = mDataBean.questionId;

        recordSubAddDTOListBeans.add(recordSubAddDTOListBean);
        requestEntity.recordSubAddDTOList = recordSubAddDTOListBeans;
        // Failures are ignored, so a lost submit leaves no trace in the UI.
        mDisposable = RxHttpConfig.post(requestEntity, "/app/question/record/add", new RxHttpListener() {
            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onSuccess(String value) {
                if (!TextUtils.isEmpty(value)){
                    CommonResponseEntity commonResponseEntity = GsonHelper.toBean(value, CommonResponseEntity.class);
                    if (commonResponseEntity != null){
                        // Code 1 needs no action, 14004 sends the user to login through the
                        // activity, and any other code shows the server message.
                        switch (commonResponseEntity.code){
                            case 1:
                                break;
                            case 14004:
                                getAttachActivity().goToLogin();
                                break;
                            default:
                                toast(commonResponseEntity.msg);
                                break;
                        }
                    }
                }
            }
        });
    }
}
