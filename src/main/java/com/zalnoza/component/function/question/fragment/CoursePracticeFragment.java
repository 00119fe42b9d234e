/*
 * Shows one practice question, built from an ExercisesResponseEntity passed in the arguments, with
 * its type label, position, HTML title, a tappable option list, a child-question block for types 3
 * and 4, and any stem, child and resolution audio or video players. initData copies the arguments
 * into mDataBean and the presenter. Answers are handled in two ways. A single-choice question is
 * answered by tapping an option. A multi-choice question is answered with the submit button. Both
 * paths write userHistoryAnswer and then either ask the host activity to go to the next page or
 * call showAnswerKey, which adds the explanation panel. The presenter records the result in both
 * cases. onResume creates each media player once, starting a player pauses the others, and the
 * later lifecycle callbacks pause, stop and release them.
 */
package com.zalnoza.component.function.question.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.zalnoza.app.study.common.QuestionTypeConst;
import com.zalnoza.app.study.entity.response.ExercisesMediaResponseEntity;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.app.study.function.exam.adapter.AreaAudioAdapter;
import com.zalnoza.app.study.function.exam.adapter.AreaVideoAdapter;
import com.zalnoza.app.study.function.exam.helper.ExamHelper;
import com.zalnoza.app.study.helper.ConvertUtils;
import com.zalnoza.app.study.helper.ExercisesMediaPlayerHelper;
import com.zalnoza.app.study.helper.SpanStringHelper;
import com.zalnoza.app.study.widget.AliAnswerVoiceView;
import com.zalnoza.app.study.widget.AliVideoView;
import com.zalnoza.component.dialog.RedressQuestionsDialog;
import com.zalnoza.component.function.question.activity.CoursePracticeActivity;
import com.zalnoza.app.study.function.exam.adapter.PracticeAdapter;
import com.zalnoza.component.function.question.presenter.CoursePracticeFragmentPresenter;
import com.zalnoza.component.widget.html.text.ClickableTableSpanImpl;
import com.zalnoza.component.widget.html.text.HtmlTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The host activity, reached through getAttachActivity, supplies the auto-advance setting,
 * question-count checks and page navigation. The presenter holds the question ids and submits
 * answer records.
 */
public class CoursePracticeFragment extends MyLazyFragment<CoursePracticeActivity, CoursePracticeFragmentPresenter> {
    @BindView(R.id.tv_question_type)
    RTextView tvQuestionType;
    @BindView(R.id.tv_question_position)
    TextView tvQuestionPosition;
    @BindView(R.id.rv_option)
    RecyclerView rvOption;
    @BindView(R.id.tv_child_position)
    TextView tvChildPosition;
    @BindView(R.id.tv_title)
    HtmlTextView tvTitle;
    @BindView(R.id.fl_media)
    LinearLayout flMedia;
    @BindView(R.id.fl_answer_container)
    FrameLayout flAnswerContainer;
    @BindView(R.id.fl_child_media)
    LinearLayout flChildMedia;
    @BindView(R.id.group_child)
    Group groupChild;
    @BindView(R.id.tv_child_title)
    HtmlTextView tvChildTitle;
    @BindView(R.id.tv_submit_option)
    RTextView tvSubmitOption;
    /**
     * Created in initRecyclerView and filled in initData, so it must exist before initData runs.
     * It draws the options straight from mDataBean's option beans.
     */
    private PracticeAdapter mAdapter;
    /**
     * The question shown here, read from the "bean" argument. Its options' isSelected and
     * isShowAnswer flags and its userHistoryAnswer are changed in place by the click handlers and
     * showAnswerKey. The adapter shows those changes after a notifyDataSetChanged.
     */
    private ExercisesResponseEntity mDataBean;
    //题干视频列表
    private AreaVideoAdapter mQuestionAreaVideoAdapter;
    //题干音频列表
    private AreaAudioAdapter mQuestionAreaAudioAdapter;
    //子题音频列表
    private AreaAudioAdapter mChildQuestionAreaAudioAdapter;
    //子题视频列表
    private AreaVideoAdapter mChildQuestionAreaVideoAdapter;
    //解析视频
    private AliVideoView mAnswerVideoView;
    //解析音频
    private AliAnswerVoiceView mAnswerAudioView;
    //是否选中答案(多选)
    private int selectedAnswerCount = 0;
    //是否选中
    private boolean isSelectedOption;
    //是否需要创建题干、子题的音视频播放器
    private boolean isCreateQuestionVideo = true;
    private boolean isCreateQuestionAudio = true;
    private boolean isCreateChildQuestionVideo = true;
    private boolean isCreateChildQuestionAudio = true;

    @Override
    protected CoursePracticeFragmentPresenter bindPresenter() {
        // Each fragment gets its own presenter. Its questionId, dataId, belongType and position
        // fields are filled later in initData.
        return new CoursePracticeFragmentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_practice;
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // Arguments are null only when the fragment was built without getInstance. In that case a
        // toast is shown and the view stays unfilled.
        if (getArguments() != null) {
            mDataBean = getArguments().getParcelable("bean");
        } else {
            toast("初始化试题失败");
            return;
        }
        if (mDataBean != null) {
            // The int keys fall back to 0 if absent. The key names must match the ones written in
            // getInstance.
            mPresenter.questionId = mDataBean.questionId;
            mPresenter.dataId = getArguments().getInt("DATA_ID",0);
            mPresenter.belongType = getArguments().getInt("BELONG_TYPE",0);
            mPresenter.position = getArguments().getInt("POSITION",0);
        }else {
            toast("初始化试题失败");
            return;
        }
        //是否显示提交按钮
        if (mPresenter.isPracticeMode()) {
            // In practice mode the submit button appears only for multi-choice questions, because
            // a single-choice question submits on the tap itself. Outside practice mode the button
            // keeps its layout visibility.
            tvSubmitOption.setVisibility(mDataBean.singleFlag ? View.GONE : View.VISIBLE);
        }
        tvQuestionType.setText(QuestionTypeConst.convertQuestionType(mDataBean.questionType,mDataBean.singleFlag));
        // Example: currentPosition 3 and questionCount 20 give "第3/20题". The span runs from index
        // 1 to 1 plus the digit count of currentPosition, so it picks out the "3" (or "12" for
        // position 12). That number is enlarged to sp_px_18 and coloured main_color.
        String s = "第" + mDataBean.currentPosition + "/" + mDataBean.questionCount + "题";
        tvQuestionPosition.setText(SpanStringHelper.setTextSizeAndColor(s, 1,
                String.valueOf(mDataBean.currentPosition).length() + 1,
                getResources().getDimensionPixelOffset(R.dimen.sp_px_18),
                getResources().getColor(R.color.main_color)));
        ExamHelper.configHtmlTextView(getAttachActivity(),tvTitle,mDataBean.questionHtmlTitle,new ClickableTableSpanImpl());
        // The adapter is handed the whole bean rather than just its option list.
        mAdapter.setList(mDataBean);
        // Question types 3 and 4 have a child question. The same two types also take the parent's
        // media lists and parentQuestionId elsewhere in this class.
        if (mDataBean.questionType == 4 ||
                mDataBean.questionType == 3) {
            groupChild.setVisibility(View.VISIBLE);
            tvChildPosition.setText(mDataBean.currentChildQuestionPosition + "/" + mDataBean.currentChildQuestionCount);
            ExamHelper.configHtmlTextView(getAttachActivity(),tvChildTitle,mDataBean.childQuestionHtmlTitle,new ClickableTableSpanImpl());
        }
        // A stored answer means the question was answered before, so the explanation panel is
        // shown straight away instead of waiting for a new answer.
        if (!TextUtils.isEmpty(mDataBean.userHistoryAnswer)) {
            showAnswerKey();
        }
    }

    /**
     * 获取实例
     *
     * @param bean ExercisesResponseEntity
     * @return CoursePracticeFragment
     */
    public static CoursePracticeFragment getInstance(ExercisesResponseEntity bean,int belongType,int dataId,int position) {
        // The argument keys written here are the ones initData reads back. Any rename must change
        // both places.
        CoursePracticeFragment fragment = new CoursePracticeFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("bean", bean);
        arguments.putInt("BELONG_TYPE",belongType);
        arguments.putInt("DATA_ID",dataId);
        arguments.putInt("POSITION",position);
        fragment.setArguments(arguments);
        return fragment;
    }

    @OnClick({R.id.tv_submit_option})
    public void onViewClicked(View view) {
        // Only the submit button is bound to this handler, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.tv_submit_option:
                //判断多选题是否选择
                if (mDataBean != null && mDataBean.optionList != null && mDataBean.optionList.size() != 0) {
                    // selectedAnswerCount counts the options currently ticked in a multi-choice
                    // question. It is raised and lowered by the item click listener. At zero, the
                    // submit button does nothing.
                    if (selectedAnswerCount <= 0) {
                        return;
                    } else {
                        // The loop collects selected and correct indices in ascending order and
                        // builds a comma-separated answer. Example: options 1 and 3 ticked gives
                        // "1,3,", which is trimmed to "1,3".
                        StringBuilder stringBuilder = new StringBuilder();
                        List<Integer> rightIndexList = new ArrayList<>();
                        List<Integer> selectedIndexList = new ArrayList<>();
                        for (int i = 0; i < mDataBean.optionList.size(); i++) {
                            ExercisesResponseEntity.OptionListBean bean = mDataBean.optionList.get(i);
                            if (bean.isSelected) {
                                stringBuilder.append(i).append(",");
                                selectedIndexList.add(i);
                            }
                            if (bean.rightFlag)
                                rightIndexList.add(i);
                        }
                        // Both lists are built in index order, so they are equal only when the
                        // ticked set matches the correct set exactly. For example, correct [1,3]
                        // with ticked [1] or [1,2,3] counts as wrong.
                        boolean isSelectedRight = rightIndexList.equals(selectedIndexList);
                        String stringAnswer = stringBuilder.toString().substring(0, stringBuilder.length() - 1);
                        mDataBean.userHistoryAnswer = stringAnswer;
                        // Auto-advance happens only when the activity's setting flag is on, the
                        // answer is right, and there is more than one question with this not being
                        // the last. Otherwise the explanation is shown and the list is redrawn so
                        // the options pick up isShowAnswer.
                        if (getAttachActivity().getSettingFlag() && isSelectedRight && !getAttachActivity().hasOnlyOneQuestion() &&
                                !getAttachActivity().lastQuestionFlag()) {
                            getAttachActivity().goToNextPage();
                        } else {
                            showAnswerKey();
                            mAdapter.notifyDataSetChanged();
                        }
                        // The record is submitted whether the page advanced or the explanation was
                        // shown.
                        mPresenter.submitExamRecord(isSelectedRight, stringAnswer);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置选项列表
     */
    private void initRecyclerView() {
        // Both scroll directions are turned off, so the option list never scrolls on its own.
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
        mAdapter = new PracticeAdapter(R.layout.item_exercises_option);
        rvOption.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The listener can fire before initData has set the bean, or after it failed to.
                if (mDataBean == null) return;
                //存储客户选择的答案
                String stringAnswer = "";
                if (mDataBean.singleFlag) {
                    boolean isSelectedRight = false;
                    int selectedIndex = 0;
                    // Every option except the tapped one is cleared, so exactly one option stays
                    // selected and selectedIndex equals position. Example: tapping the third
                    // option stores the answer "2".
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        ExercisesResponseEntity.OptionListBean bean = (ExercisesResponseEntity.OptionListBean) adapter.getData().get(i);
                        if (position == i) {
                            bean.isSelected = true;
                            selectedIndex = i;
                            isSelectedRight = bean.rightFlag;
                        } else {
                            bean.isSelected = false;
                        }
                    }
                    stringAnswer = String.valueOf(selectedIndex);
                    mDataBean.userHistoryAnswer = stringAnswer;
                    // This is the same auto-advance rule as the submit button. Here no
                    // notifyDataSetChanged is needed in the branch, because the list is redrawn at
                    // the end of the listener.
                    if (getAttachActivity().getSettingFlag() && isSelectedRight && !getAttachActivity().hasOnlyOneQuestion() &&
                            !getAttachActivity().lastQuestionFlag()) {
                        getAttachActivity().goToNextPage();
                    } else {
                        showAnswerKey();
                    }
                    mPresenter.submitExamRecord(isSelectedRight, stringAnswer);
                    isSelectedOption = true;
                } else {
                    // Toggling an option moves the counter by one in the same direction, so
                    // selectedAnswerCount stays equal to the number of ticked options.
                    ExercisesResponseEntity.OptionListBean bean = (ExercisesResponseEntity.OptionListBean) adapter.getData().get(position);
                    // A multi-choice tap only toggles the option. Nothing is submitted until the
                    // submit button is pressed.
                    if (bean.isSelected) {
                        bean.isSelected = false;
                        selectedAnswerCount--;
                    } else {
                        bean.isSelected = true;
                        selectedAnswerCount++;
                    }
                    isSelectedOption = selectedAnswerCount > 0;
                }
                // The whole list is redrawn because a single-choice tap can change the selection
                // state of every row.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 显示答案
     */
    private void showAnswerKey() {
        //正确答案序号
        List<Integer> rightIndexList = new ArrayList<>();
        //已选择答案序号
        List<Integer> selectedIndexList = new ArrayList<>();
        // Correctness is recomputed from the option flags using the same list-equality rule as the
        // submit handler. Every option gets isShowAnswer, and callers redraw the adapter
        // afterwards.
        for (int i = 0; i < mDataBean.optionList.size(); i++) {
            ExercisesResponseEntity.OptionListBean bean = mDataBean.optionList.get(i);
            if (bean.rightFlag)
                rightIndexList.add(i);
            if (bean.isSelected)
                selectedIndexList.add(i);
            bean.isShowAnswer = true;
        }
        //解析布局
        View view = View.inflate(getAttachActivity(), R.layout.layout_exercises_answer, null);
        RTextView rtvPutRight = view.findViewById(R.id.tv_put_right);
        // The correction dialog needs the id of the question as a whole. For types 3 and 4 that is
        // parentQuestionId; for other types it is the question's own id.
        rtvPutRight.setOnClickListener(view1 -> {
            //根据题型进行判断，复合题和材料题使用parentQuestionId
            int questionId = (mDataBean.questionType == 3 ||
                    mDataBean.questionType == 4) ?
                    mDataBean.parentQuestionId : mDataBean.questionId;
            //校正试题选项弹窗
            new RedressQuestionsDialog(getActivity(),mPresenter.belongType,questionId).build().show();
        });
        //回答结果
        TextView tvAnswerCorrect = view.findViewById(R.id.tv_answer_correct);
        //正确答案
        TextView tvRightAnswer = view.findViewById(R.id.tv_right_answer);
        //我的答案
        TextView tvMyAnswer = view.findViewById(R.id.tv_my_answer);
        // The same equality result drives the verdict text, its colour and its icon.
        tvAnswerCorrect.setText(rightIndexList.equals(selectedIndexList) ? "回答正确" : "回答错误");
        tvAnswerCorrect.setTextColor(rightIndexList.equals(selectedIndexList) ?
                getResources().getColor(R.color.main_color) : getResources().getColor(R.color.sub_color));
        tvAnswerCorrect.setCompoundDrawablesWithIntrinsicBounds(rightIndexList.equals(selectedIndexList) ?
                R.drawable.ic_answer_right : R.drawable.ic_answer_wrong, 0, 0, 0);
        // The index lists are turned into display strings by ConvertUtils.numToLetter. The answer
        // is printed after a five-character label and three tabs.
        String rightAnswer = "正确答案:\t\t\t" + ConvertUtils.numToLetter(rightIndexList);
        String myAnswer = "我的答案:\t\t\t" + ConvertUtils.numToLetter(selectedIndexList);
        // Index 7 is the last of the three tabs after the label, so the colour covers only the
        // answer letters. In the next line "my answer" is coloured main_color when right and
        // sub_color when wrong.
        CharSequence charSequenceRight = SpanStringHelper.setTextColor(rightAnswer, 7,
                rightAnswer.length(), getResources().getColor(R.color.main_color));
        tvRightAnswer.setText(charSequenceRight);
        CharSequence charSequenceMy = SpanStringHelper.setTextColor(myAnswer, 7,
                myAnswer.length(), rightIndexList.equals(selectedIndexList) ?
                        getResources().getColor(R.color.main_color) : getResources().getColor(R.color.sub_color));
        tvMyAnswer.setText(charSequenceMy);
        //显示答案后隐藏提交按钮
        if (tvSubmitOption != null && tvSubmitOption.getVisibility() == View.VISIBLE) {
            tvSubmitOption.setVisibility(View.GONE);
        }
        //解析文本
        if (!TextUtils.isEmpty(mDataBean.questionHtmlResolution)) {
            HtmlTextView tvAnswerText = view.findViewById(R.id.tv_answer_text);
            tvAnswerText.setVisibility(View.VISIBLE);
            ExamHelper.configHtmlTextView(getAttachActivity(),tvAnswerText,mDataBean.questionHtmlResolution,
                    new ClickableTableSpanImpl());
        }
        // All third-level resolution texts are joined with newlines and shown in a single HTML
        // view.
        if (mDataBean.thirdLevelResolutionList != null && mDataBean.thirdLevelResolutionList.size() > 0) {
            HtmlTextView tvThirdAnswerText = view.findViewById(R.id.tv_third_answer_text);
            Group groupThirdAnswerKey = view.findViewById(R.id.group_third_answer_key);
            groupThirdAnswerKey.setVisibility(View.VISIBLE);
            StringBuilder stringBuilder = new StringBuilder();
            for (ExercisesResponseEntity.QuestionResolutionBean bean:mDataBean.thirdLevelResolutionList) {
                stringBuilder.append(bean.resolutionContent).append("\n");
            }
            ExamHelper.configHtmlTextView(getAttachActivity(),tvThirdAnswerText,stringBuilder.toString(),
                    new ClickableTableSpanImpl());
        }
        //解析音频
        if (mPresenter.isHasAnswerAudio(mDataBean)) {
            FrameLayout flAnswerAudio = view.findViewById(R.id.fl_answer_audio);
            Group groupAudioAnswerKey = view.findViewById(R.id.group_audio_answer_key);
            groupAudioAnswerKey.setVisibility(View.VISIBLE);
            initAnswerVoice(flAnswerAudio);
        }
        //解析视频
        if (mPresenter.isHasAnswerVideo(mDataBean)) {
            CardView cvAnswerVideo = view.findViewById(R.id.cv_answer_video);
            Group groupVideoAnswerKey = view.findViewById(R.id.group_video_answer_key);
            groupVideoAnswerKey.setVisibility(View.VISIBLE);
            initAnswerVideo(cvAnswerVideo);
        }
        // The panel fills flAnswerContainer before being added and made visible.
        view.setLayoutParams(new FrameLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
        flAnswerContainer.addView(view);
        flAnswerContainer.setVisibility(View.VISIBLE);
    }

    /**
     * 题干视频初始化
     */
    private void initQuestionVideo() {
        List<ExercisesMediaResponseEntity> questionVideoList;
        // For types 3 and 4 the stem area shows the parent question's videos. The child area
        // instead uses the question's own titleVideoList.
        if (mDataBean.questionType == 4 ||
                mDataBean.questionType == 3) {
            questionVideoList = mDataBean.parentTitleVideoList;
        } else {
            questionVideoList = mDataBean.titleVideoList;
        }
        // The null check on flMedia covers a call made when the bound view is absent. The error
        // toast also appears when the chosen list is empty.
        if (questionVideoList != null && questionVideoList.size() != 0 && flMedia != null) {
            mQuestionAreaVideoAdapter = new AreaVideoAdapter(R.layout.item_area_video, questionVideoList);
            // Flags passed to pauseOtherPlayer: 1 stem video, 2 stem audio, 3 resolution video, 4
            // resolution audio, 5 child video, 6 child audio. Each player passes its own flag so
            // it is left running.
            mQuestionAreaVideoAdapter.setOnStartListener(() -> {
                //其他播放器需要暂停
                pauseOtherPlayer(1);
            });
            flMedia.addView(ExercisesMediaPlayerHelper.addAreaVideo(getAttachActivity(), mQuestionAreaVideoAdapter));
            // The container height is switched to WRAP_CONTENT so it takes the size of the player
            // view just added.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) flMedia.getLayoutParams();
            layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            flMedia.setLayoutParams(layoutParams);
            flMedia.setVisibility(View.VISIBLE);
        } else {
            toast("初始化题干视频出错");
        }
    }

    /**
     * 子题视频初始化
     */
    private void initChildQuestionVideo() {
        // The child area always reads titleVideoList. Its counterpart for types 3 and 4 in the
        // stem area is parentTitleVideoList.
        List<ExercisesMediaResponseEntity> childQuestionVideoList = mDataBean.titleVideoList;
        if (childQuestionVideoList != null && childQuestionVideoList.size() != 0 && flChildMedia != null) {
            mChildQuestionAreaVideoAdapter = new AreaVideoAdapter(R.layout.item_area_video, childQuestionVideoList);
            mChildQuestionAreaVideoAdapter.setOnStartListener(() -> {
                //其他播放器需要暂停
                pauseOtherPlayer(5);
            });
            flChildMedia.addView(ExercisesMediaPlayerHelper.addAreaVideo(getAttachActivity(), mChildQuestionAreaVideoAdapter));
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) flChildMedia.getLayoutParams();
            layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            flChildMedia.setLayoutParams(layoutParams);
            flChildMedia.setVisibility(View.VISIBLE);
        } else {
            toast("初始化题干视频出错");
        }
    }

    /**
     * 题干音频初始化
     */
    private void initQuestionAudio() {
        List<ExercisesMediaResponseEntity> questionAudioList;
        if (mDataBean.questionType == 4 ||
                mDataBean.questionType == 3) {
            questionAudioList = mDataBean.parentTitleAudioList;
        } else {
            questionAudioList = mDataBean.titleAudioList;
        }
        if (questionAudioList != null && questionAudioList.size() != 0 && flMedia != null) {
            mQuestionAreaAudioAdapter = new AreaAudioAdapter(R.layout.item_area_audio, questionAudioList);
            mQuestionAreaAudioAdapter.setOnStartListener(() -> {
                //先暂停其他播放器
                pauseOtherPlayer(2);
            });
            flMedia.addView(ExercisesMediaPlayerHelper.addAreaAudio(getAttachActivity(), mQuestionAreaAudioAdapter));
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) flMedia.getLayoutParams();
            layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            flMedia.setLayoutParams(layoutParams);
            flMedia.setVisibility(View.VISIBLE);
        } else {
            toast("初始化题干音频出错");
        }
    }

    /**
     * 子题音频初始化
     */
    private void initChildQuestionAudio() {
        // This mirrors initChildQuestionVideo, using titleAudioList and flag 6.
        List<ExercisesMediaResponseEntity> childQuestionAudioList = mDataBean.titleAudioList;
        if (childQuestionAudioList != null && childQuestionAudioList.size() != 0 && flChildMedia != null) {
            mChildQuestionAreaAudioAdapter = new AreaAudioAdapter(R.layout.item_area_audio, childQuestionAudioList);
            mChildQuestionAreaAudioAdapter.setOnStartListener(() -> {
                //先暂停其他播放器
                pauseOtherPlayer(6);
            });
            flChildMedia.addView(ExercisesMediaPlayerHelper.addAreaAudio(getAttachActivity(), mChildQuestionAreaAudioAdapter));
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) flChildMedia.getLayoutParams();
            layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            flChildMedia.setLayoutParams(layoutParams);
            flChildMedia.setVisibility(View.VISIBLE);
        } else {
            toast("初始化题干音频出错");
        }
    }

    /**
     * 解析音频初始化
     *
     * @param frameLayout 音频容器
     */
    private void initAnswerVoice(FrameLayout frameLayout) {
        // Only the first resolution audio is used. A null first entry ends the method with a toast
        // before any view is created.
        ExercisesMediaResponseEntity bean = mDataBean.resolutionAudioList.get(0);
        if (bean == null) {
            toast("初始化解析音频出错");
            return;
        }
        mAnswerAudioView = ExercisesMediaPlayerHelper.initAnswerVoiceView(getAttachActivity());
        // If configuration fails, the view is still kept in mAnswerAudioView but is not attached.
        // The lifecycle methods still pause, stop and release it.
        boolean result = ExercisesMediaPlayerHelper.configAudioPlayer(bean,mAnswerAudioView);
        if (result && frameLayout != null) {
            mAnswerAudioView.setOnStartListener(() -> {
                //先暂停其他播放器
                pauseOtherPlayer(4);
            });
            frameLayout.addView(mAnswerAudioView);
            frameLayout.setVisibility(View.VISIBLE);
        } else {
            toast("初始化解析音频出错");
        }
    }

    /**
     * 解析视频初始化
     *
     * @param cardView 视频容器
     */
    private void initAnswerVideo(CardView cardView) {
        // This mirrors initAnswerVoice for the first resolution video. Its start listener passes
        // flag 3.
        ExercisesMediaResponseEntity bean = mDataBean.resolutionVideoList.get(0);
        if (bean == null) {
            toast("初始化解析视频出错");
            return;
        }
        mAnswerVideoView = ExercisesMediaPlayerHelper.initVideoView(getAttachActivity());
        boolean result = ExercisesMediaPlayerHelper.configVideoPlayer(bean,mAnswerVideoView);
        if (result && cardView != null) {
            mAnswerVideoView.setOnStartListener(() -> {
                //先暂停其他播放器
                pauseOtherPlayer(3);
            });
            cardView.addView(mAnswerVideoView);
            cardView.setVisibility(View.VISIBLE);
        } else {
            toast("初始化解析视频出错");
        }
    }

    /**
     * 暂停播放器
     *
     * @param flag 正在开始播放的播放器，不暂停它
     */
    private void pauseOtherPlayer(int flag) {
        //题干视频播放器
        if (mQuestionAreaVideoAdapter != null && mQuestionAreaVideoAdapter.getCurrentPlayer() != null
                && mQuestionAreaVideoAdapter.getCurrentPlayer().isPlaying()) {
            if (flag != 1) {
                mQuestionAreaVideoAdapter.getCurrentPlayer().pause();
            }
        }
        //题干音频播放器
        if (mQuestionAreaAudioAdapter != null && mQuestionAreaAudioAdapter.getCurrentPlayer() != null
                && mQuestionAreaAudioAdapter.getCurrentPlayer().isPlaying()) {
            if (flag != 2)
                mQuestionAreaAudioAdapter.getCurrentPlayer().pause();
        }
        //子题视频播放器
        if (mChildQuestionAreaVideoAdapter != null && mChildQuestionAreaVideoAdapter.getCurrentPlayer() != null
                && mChildQuestionAreaVideoAdapter.getCurrentPlayer().isPlaying()) {
            if (flag != 5)
                mChildQuestionAreaVideoAdapter.getCurrentPlayer().pause();
        }
        //子题音频播放器
        if (mChildQuestionAreaAudioAdapter != null && mChildQuestionAreaAudioAdapter.getCurrentPlayer() != null
                && mChildQuestionAreaAudioAdapter.getCurrentPlayer().isPlaying()) {
            if (flag != 6)
                mChildQuestionAreaAudioAdapter.getCurrentPlayer().pause();
        }
        //解析视频播放器
        if (mAnswerVideoView != null && mAnswerVideoView.isPlaying()) {
            if (flag != 3)
                mAnswerVideoView.pause();
        }
        //解析音频播放器
        if (mAnswerAudioView != null && mAnswerAudioView.isPlaying()) {
            if (flag != 4)
                mAnswerAudioView.pause();
        }
    }

    /**
     * 暂停播放器
     */
    private void pauseAllPlayer() {
        //题干视频播放器
        if (mQuestionAreaVideoAdapter != null && mQuestionAreaVideoAdapter.getCurrentPlayer() != null
                && mQuestionAreaVideoAdapter.getCurrentPlayer().isPlaying()) {
                // This works like pauseOtherPlayer but exempts no player.
                mQuestionAreaVideoAdapter.getCurrentPlayer().pause();
        }
        //题干音频播放器
        if (mQuestionAreaAudioAdapter != null && mQuestionAreaAudioAdapter.getCurrentPlayer() != null
                && mQuestionAreaAudioAdapter.getCurrentPlayer().isPlaying()) {
                mQuestionAreaAudioAdapter.getCurrentPlayer().pause();
        }
        //子题视频播放器
        if (mChildQuestionAreaVideoAdapter != null && mChildQuestionAreaVideoAdapter.getCurrentPlayer() != null
                && mChildQuestionAreaVideoAdapter.getCurrentPlayer().isPlaying()) {
                mChildQuestionAreaVideoAdapter.getCurrentPlayer().pause();
        }
        //子题音频播放器
        if (mChildQuestionAreaAudioAdapter != null && mChildQuestionAreaAudioAdapter.getCurrentPlayer() != null
                && mChildQuestionAreaAudioAdapter.getCurrentPlayer().isPlaying()) {
                mChildQuestionAreaAudioAdapter.getCurrentPlayer().pause();
        }
        //解析视频播放器
        if (mAnswerVideoView != null && mAnswerVideoView.isPlaying()) {
            mAnswerVideoView.pause();
        }
        //解析音频播放器
        if (mAnswerAudioView != null && mAnswerAudioView.isPlaying()) {
            mAnswerAudioView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //显示答案
        if (mPresenter.isPracticeMode() && getAttachActivity().getSettingFlag()
                && !TextUtils.isEmpty(mDataBean.userHistoryAnswer) && flAnswerContainer.getChildCount() == 0) {
            showAnswerKey();
            mAdapter.notifyDataSetChanged();
        }
        //题干视频、音频
        if (mPresenter.isHasQuestionVideo(mDataBean) && isCreateQuestionVideo) {
            isCreateQuestionVideo = false;
            initQuestionVideo();
        }
        if (mPresenter.isHasQuestionAudio(mDataBean) && isCreateQuestionAudio) {
            isCreateQuestionAudio = false;
            initQuestionAudio();
        }
        //子题视频、音频
        if (mPresenter.isHasChildrenQuestionVideo(mDataBean) && isCreateChildQuestionVideo) {
            isCreateChildQuestionVideo = false;
            initChildQuestionVideo();
        }
        if (mPresenter.isHasChildrenQuestionAudio(mDataBean) && isCreateChildQuestionAudio) {
            isCreateChildQuestionAudio = false;
            initChildQuestionAudio();
        }
        // The option list is made non-focusable on every resume.
        rvOption.setFocusable(false);
        rvOption.setFocusableInTouchMode(false);
    }

    @Override
    public void onPause() {
        // The adapters pause all their items, while the single resolution players are paused only
        // if playing.
        super.onPause();
        if (mQuestionAreaVideoAdapter != null) {
            mQuestionAreaVideoAdapter.pauseAllVideo();
        }
        if (mQuestionAreaAudioAdapter != null) {
            mQuestionAreaAudioAdapter.pauseAllAudio();
        }
        if (mChildQuestionAreaVideoAdapter != null) {
            mChildQuestionAreaVideoAdapter.pauseAllVideo();
        }
        if (mChildQuestionAreaAudioAdapter != null) {
            mChildQuestionAreaAudioAdapter.pauseAllAudio();
        }
        if (mAnswerAudioView != null && mAnswerAudioView.isPlaying()) {
            mAnswerAudioView.pause();
        }
        if (mAnswerVideoView != null && mAnswerVideoView.isPlaying()) {
            mAnswerVideoView.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping keeps the adapters and views in their fields. The isCreate flags are already
        // false, so a later resume does not create them again.
        if (mQuestionAreaVideoAdapter != null) {
            mQuestionAreaVideoAdapter.stopAllVideo();
        }
        if (mQuestionAreaAudioAdapter != null) {
            mQuestionAreaAudioAdapter.stopAllAudio();
        }
        if (mChildQuestionAreaVideoAdapter != null) {
            mChildQuestionAreaVideoAdapter.stopAllVideo();
        }
        if (mChildQuestionAreaAudioAdapter != null) {
            mChildQuestionAreaAudioAdapter.stopAllAudio();
        }
        if (mAnswerAudioView != null) {
            mAnswerAudioView.stop();
        }
        if (mAnswerVideoView != null) {
            mAnswerVideoView.stop();
        }
    }

    @Override
    public void onDestroy() {
        // Each player is released and its field nulled before super.onDestroy. Every release runs
        // before the base class tears down.
        if (mQuestionAreaVideoAdapter != null) {
            mQuestionAreaVideoAdapter.releaseAllVideo();
            mQuestionAreaVideoAdapter = null;
        }
        if (mQuestionAreaAudioAdapter != null) {
            mQuestionAreaAudioAdapter.releaseAllAudio();
            mQuestionAreaAudioAdapter = null;
        }
        if (mChildQuestionAreaVideoAdapter != null) {
            mChildQuestionAreaVideoAdapter.releaseAllVideo();
            mChildQuestionAreaVideoAdapter = null;
        }
        if (mChildQuestionAreaAudioAdapter != null) {
            mChildQuestionAreaAudioAdapter.releaseAllAudio();
            mChildQuestionAreaAudioAdapter = null;
        }
        if (mAnswerAudioView != null) {
            mAnswerAudioView.release();
            mAnswerAudioView = null;
        }
        if (mAnswerVideoView != null) {
            mAnswerVideoView.release();
            mAnswerVideoView = null;
        }
        super.onDestroy();
    }
}
