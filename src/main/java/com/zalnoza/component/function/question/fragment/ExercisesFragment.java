/*
 * Shows a single exercise question inside a BaseExerciseActivity and records the user's answer on
 * the question entity it shares with that host. initData reads the entity and a show-answer flag
 * from the fragment arguments, then renders the HTML stem, the option list, the child-question
 * block and the mode-dependent buttons. Option taps and the submit button set isSelected, isDown
 * and userHistoryAnswer on the entity, then either tell the host to move to the next page or call
 * showAnswerKey, which inflates an answer panel. Up to six media players are built lazily in
 * onResume, once each, and each one pauses the others when it starts. The lifecycle callbacks
 * pause, stop and release them in turn.
 */
package com.zalnoza.component.function.question.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.common.BelongTypeConst;
import com.zalnoza.app.study.common.QuestionTypeConst;
import com.zalnoza.app.study.entity.response.ExercisesMediaResponseEntity;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.app.study.function.exam.adapter.AreaAudioAdapter;
import com.zalnoza.app.study.function.exam.adapter.AreaVideoAdapter;
import com.zalnoza.app.study.function.exam.helper.ExamHelper;
import com.zalnoza.app.study.helper.ConvertUtils;
import com.zalnoza.app.study.helper.DoubleClickHelper;
import com.zalnoza.app.study.helper.ExercisesMediaPlayerHelper;
import com.zalnoza.app.study.helper.SpanStringHelper;
import com.zalnoza.app.study.widget.AliAnswerVoiceView;
import com.zalnoza.app.study.widget.AliVideoView;
import com.zalnoza.component.dialog.RedressQuestionsDialog;
import com.zalnoza.component.function.question.activity.BaseExerciseActivity;
import com.zalnoza.app.study.function.exam.adapter.PracticeAdapter;
import com.zalnoza.component.function.question.presenter.ExercisesFragmentPresenter;
import com.zalnoza.component.widget.html.text.ClickableTableSpanImpl;
import com.zalnoza.component.widget.html.text.HtmlTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The host activity, reached through getAttachActivity(), supplies the belong type, the settings,
 * paging and record submission. The presenter answers the mode questions (practice, skill exam)
 * and says which media this question has.
 */
public class ExercisesFragment extends MyLazyFragment<BaseExerciseActivity, ExercisesFragmentPresenter> {

    @BindView(R.id.tv_favorite_inner)
    RTextView tvFavoriteInner;
    @BindView(R.id.tv_question_type)
    RTextView tvQuestionType;
    @BindView(R.id.tv_title)
    HtmlTextView tvTitle;
    @BindView(R.id.rv_option)
    RecyclerView rvOption;
    @BindView(R.id.tv_answer_card)
    RTextView tvAnswerCard;
    @BindView(R.id.tv_submit_option)
    RTextView tvSubmitOption;
    @BindView(R.id.fl_answer_container)
    FrameLayout flAnswerContainer;
    @BindView(R.id.cv_media)
    LinearLayout cvMedia;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_question_position)
    TextView tvQuestionPosition;
    @BindView(R.id.tv_child_position)
    TextView tvChildPosition;
    @BindView(R.id.tv_child_title)
    HtmlTextView tvChildTitle;
    @BindView(R.id.cv_child_media)
    LinearLayout cvChildMedia;
    @BindView(R.id.group_child)
    Group groupChild;

    /**
     * Created in initView before initData hands it the entity, so initView has to run first. Taps
     * change the option beans in its getData().
     */
    private PracticeAdapter mAdapter;
    /**
     * The question entity that getInstance passes in under the key "bean". It stays null until
     * initData reads it. Taps and submits change its fields so the host sees the answer state
     * through setDownByPosition.
     */
    private ExercisesResponseEntity mDataBean;
    /**
     * Resolution players, created only when the answer panel finds resolution video or audio. They
     * stay null otherwise, which the pause, stop and release code checks for.
     */
    private AliVideoView mAnswerVideoView;
    private AliAnswerVoiceView mAnswerAudioView;
    /**
     * 是否选择了答案
     */
    private boolean isSelectedOption;
    /**
     * True when the answer panel should show without a fresh answer. It comes from the
     * "isShowAnswer" argument, is forced true in initData or onResume when practice history
     * exists, and controls the scroll at the end of showAnswerKey.
     */
    private boolean mShowAnswerFlag;

    /**
     * 多选选中的答案
     */
    private int selectedAnswerCount = 0;
    /**
     * 是否创建了视频播放器
     */
    private boolean isCreateQuestionVideo = true;
    /**
     * These flags and isCreateQuestionVideo mean "not created yet". onResume clears each one
     * before building that media area, so each area is tried at most once per fragment instance,
     * even if the build fails and shows a toast.
     */
    private boolean isCreateQuestionAudio = true;
    private boolean isCreateChildQuestionVideo = true;
    private boolean isCreateChildQuestionAudio = true;
    /**
     * Question-stem and child-question media adapters. Their start listeners call pauseOtherPlayer
     * with ids 1, 2, 5 and 6.
     */
    private AreaVideoAdapter mQuestionAreaVideoAdapter;
    private AreaAudioAdapter mQuestionAreaAudioAdapter;
    private AreaVideoAdapter mChildQuestionAreaVideoAdapter;
    private AreaAudioAdapter mChildQuestionAreaAudioAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exercises;
    }

    @Override
    protected ExercisesFragmentPresenter bindPresenter() {
        return new ExercisesFragmentPresenter();
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // Arguments are missing when the fragment was not built through getInstance. The fragment
        // then stays empty, with mDataBean left null.
        if (getArguments() == null) {
            toast("初始化试题失败");
            return;
        }
        // These keys must match the ones getInstance writes.
        mDataBean = getArguments().getParcelable("bean");
        mShowAnswerFlag = getArguments().getBoolean("isShowAnswer", false);
        if (mDataBean == null) {
            toast("初始化试题失败");
            return;
        }
        // In practice mode a single-choice question is answered by tapping, so only multi-choice
        // questions get the submit button. It is not shown when the answer is already being shown.
        if (!mShowAnswerFlag) {
            if (mPresenter.isPracticeMode()) {
                tvSubmitOption.setVisibility(mDataBean.singleFlag ? View.GONE : View.VISIBLE);
            }
        }
        // The label depends on both questionType and singleFlag, so the same type can read
        // differently for single and multi choice.
        tvQuestionType.setText(QuestionTypeConst.convertQuestionType(mDataBean.questionType, mDataBean.singleFlag));
        // For currentPosition 12 and questionCount 40 the text is 第12/40题. The span runs from
        // index 1 to length("12")+1 = 3, so only the digits 12 get the larger size and main
        // colour.
        String s = "第" + mDataBean.currentPosition + "/" + mDataBean.questionCount + "题";
        tvQuestionPosition.setText(SpanStringHelper.setTextSizeAndColor(s, 1, String.valueOf(mDataBean.currentPosition).length() + 1, getResources().getDimensionPixelOffset(R.dimen.sp_px_18), getResources().getColor(R.color.main_color)));
        // Outside practice mode the answer-card button is shown. The favourite button is shown for
        // every belong type except RANDOM. setFavorite returns early while the button is GONE, so
        // for RANDOM the icon is left alone.
        if (!mPresenter.isPracticeMode()) {
            tvAnswerCard.setVisibility(View.VISIBLE);
            //该类型下不显示收藏按钮
            if(getAttachActivity().getBelongType() != BelongTypeConst.RANDOM) {
                tvFavoriteInner.setVisibility(View.VISIBLE);
            }
            setFavorite(mDataBean.collectFlag);
        }
        // In skill exam mode, type 5 questions have no options to check. Their submit button
        // becomes 查看答案, and onViewClicked sends it straight to showAnswerKey.
        if (mPresenter.isSkillExamMode()) {
            tvAnswerCard.setVisibility(View.VISIBLE);
            if (mDataBean.questionType == 5) {
                tvSubmitOption.setVisibility(View.VISIBLE);
                tvSubmitOption.setText("查看答案");
            }
        }
        //题干图片未包含在富文本中时追加到末尾
        if (getAttachActivity().getBelongType() == BelongTypeConst.SKILL && mDataBean.titleImageList != null &&
                mDataBean.titleImageList.size() > 0) {
            // Only for the SKILL belong type: each image URL not already present as a substring of
            // the HTML title is appended as an img tag. Because the result is written back to the
            // entity, running this again on the same entity adds nothing new.
            StringBuffer buffer = new StringBuffer(mDataBean.questionHtmlTitle);
            for (int i = 0; i < mDataBean.titleImageList.size(); i++) {
                String fileUrl = mDataBean.titleImageList.get(i).getFileUrl();
                if (!mDataBean.questionHtmlTitle.contains(fileUrl)) {
                    buffer.append("<img src=\"" + fileUrl + "\"/>");
                }
            }
            mDataBean.questionHtmlTitle = buffer.toString();
        }
        ExamHelper.configHtmlTextView(getAttachActivity(), tvTitle, mDataBean.questionHtmlTitle, new ClickableTableSpanImpl());
        // The adapter gets the whole entity. The click handler changes option beans through
        // adapter.getData(), while submit and showAnswerKey read mDataBean.optionList, so both
        // must hold the same option objects.
        mAdapter.setList(mDataBean);

        // Types 3 and 4 show the child block: the position as
        // currentChildQuestionPosition/currentChildQuestionCount, for example 2/5, plus the
        // child's own HTML stem. Their stem media come from the parent lists.
        if (mDataBean.questionType == 4 || mDataBean.questionType == 3) {
            groupChild.setVisibility(View.VISIBLE);
            tvChildPosition.setText(mDataBean.currentChildQuestionPosition + "/" + mDataBean.currentChildQuestionCount);
            ExamHelper.configHtmlTextView(getAttachActivity(), tvChildTitle, mDataBean.childQuestionHtmlTitle, new ClickableTableSpanImpl());
        }
        // In practice mode, a saved answer forces the answer view, but only when the host's
        // fromType is empty.
        if (!TextUtils.isEmpty(mDataBean.userHistoryAnswer) && mPresenter.isPracticeMode() &&
                TextUtils.isEmpty(getAttachActivity().getFromType())) {
            mShowAnswerFlag = true;
        }
        if (mShowAnswerFlag) {
            showAnswerKey();
        }

        //如果是多选题,已有选中的选项则记录为已选
        if (!mShowAnswerFlag && !mDataBean.singleFlag && mDataBean.questionType != 5) {
            // Rebuilds the multi-choice count from options that already carry isSelected. Without
            // it, a revisited question would reject submit until the user re-tapped. Single-choice
            // and type 5 questions never use the count.
            for (ExercisesResponseEntity.OptionListBean optionListBean : mDataBean.optionList) {
                if (optionListBean.isSelected) {
                    selectedAnswerCount++;
                }
            }
        }
    }

    /**
     * 获取实例
     */
    public static ExercisesFragment getInstance(ExercisesResponseEntity bean, boolean isShowAnswer) {
        // The bean is stored with putParcelable, so the fragment's arguments hold it between
        // creation and initData.
        ExercisesFragment fragment = new ExercisesFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", bean);
        bundle.putBoolean("isShowAnswer", isShowAnswer);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.tv_favorite_inner, R.id.tv_answer_card, R.id.tv_submit_option})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_favorite_inner:
                //过滤快速收藏
                if (DoubleClickHelper.isOnDoubleClick(200)) {
                    return;
                }
                getAttachActivity().collectAction(tvFavoriteInner);
                break;
            case R.id.tv_answer_card:
                // The host owns the answer-card dialog. This fragment only forwards the tap.
                getAttachActivity().showAnswerCardDialog();
                break;
            case R.id.tv_submit_option:
                // Type 5: reveal the answer and mark the question done. isDown is set before the
                // host is notified, so setDownByPosition sees the finished state.
                if (mDataBean != null && mDataBean.questionType == 5) {
                    showAnswerKey();
                    mDataBean.isDown = true;
                    getAttachActivity().runOnUiThread(() -> getAttachActivity().setDownByPosition(mDataBean));
                } else {
                    // Nothing to check without options, and the click is ignored.
                    if (mDataBean == null || mDataBean.optionList == null || mDataBean.optionList.size() == 0) {
                        return;
                    }
                    //防止未选答案直接提交
                    if (selectedAnswerCount <= 0) {
                        return;
                    }
                    //校验选项
                    StringBuilder builder = new StringBuilder();
                    List<Integer> rightAnswers = new ArrayList<>();
                    List<Integer> selectedAnswers = new ArrayList<>();
                    // Both lists are filled in ascending index order, so equals holds only for
                    // exactly the right set. Example: right options 1 and 3, user picks 1 and 3:
                    // builder becomes "1,3,", both lists are [1,3], and the answer is right. If
                    // the user picks only 1, [1] does not equal [1,3], so it is wrong.
                    for (int i = 0; i < mDataBean.optionList.size(); i++) {
                        ExercisesResponseEntity.OptionListBean bean = mDataBean.optionList.get(i);
                        if (bean.isSelected) {
                            builder.append(i);
                            builder.append(",");
                            selectedAnswers.add(i);
                        }
                        if (bean.rightFlag) {
                            rightAnswers.add(i); //正确答案的列表
                        }
                    }
                    boolean isRight = rightAnswers.equals(selectedAnswers);
                    // Removes the trailing comma, so "1,3," becomes "1,3".
                    String answer = builder.toString().substring(0, builder.length() - 1);
                    // Stored on the entity so that onResume, initData and the host see this
                    // question as answered.
                    mDataBean.userHistoryAnswer = answer;
                    //是否有下一页功能
                    if (getAttachActivity().getSettingFlag() && isRight &&
                            TextUtils.isEmpty(getAttachActivity().getFromType()) &&
                            !getAttachActivity().hasOnlyOneQuestion() &&
                            !getAttachActivity().lastQuestionFlag()) {
                        // Moves on automatically only when the host setting is on, the answer is
                        // right, fromType is empty, there is more than one question and this is
                        // not the last. Otherwise the answer panel is shown and the options are
                        // redrawn with their isShowAnswer marks. The record is submitted after
                        // either branch.
                        getAttachActivity().goToNextPage();
                    } else {
                        showAnswerKey();
                        mAdapter.notifyDataSetChanged();
                    }
                    //提交做题记录
                    getAttachActivity().submitExercisesRecord(isRight, answer, mDataBean.questionId);
                }
                break;
        }
    }

    /**
     * Does nothing while the button is unbound or GONE. initData therefore sets its visibility
     * before calling this.
     */
    public void setFavorite(boolean isFavorite) {
        if (tvFavoriteInner == null || tvFavoriteInner.getVisibility() == View.GONE) {
            return;
        }
        if (isFavorite) {
            tvFavoriteInner.setIconNormal(getResources().getDrawable(R.drawable.ic_favorite));
        } else {
            tvFavoriteInner.setIconNormal(getResources().getDrawable(R.drawable.ic_favorite_cancel));
        }
    }

    private void initRecyclerView() {
        // Both scroll directions are disabled, so the option list never scrolls by itself.
        // Scrolling is left to the enclosing NestedScrollView.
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
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Taps are ignored while there is no entity or while the host's isStopAnswer is
                // set.
                if (mDataBean == null) {
                    return;
                }
                if (getAttachActivity().isStopAnswer) {
                    return;
                }
                // Any tap marks the question as touched, including a tap that clears the last
                // multi-choice selection.
                mDataBean.isDown = true;

                // Single choice: the tapped option is the only one selected, and its rightFlag
                // decides whether the answer is right. Tapping index 2 of 4 sets isSelected only
                // on index 2, and selectPosition becomes 2.
                if (mDataBean.singleFlag) {
                    boolean isRight = false;
                    int selectPosition = 0;
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        ExercisesResponseEntity.OptionListBean bean = (ExercisesResponseEntity.OptionListBean) adapter.getData().get(i);
                        if (position == i) {
                            bean.isSelected = true;
                            isRight = bean.rightFlag;//正确的题目
                            selectPosition = i;
                        } else {
                            bean.isSelected = false;
                        }
                    }
                    //处理数据上报
                    if (mPresenter.isPracticeMode()) {
                        //处理下一页
                        if (mPresenter.isSkillExamMode()) {
                            // When the presenter also reports skill exam mode, the tap only
                            // advances. No history is stored and no record is submitted here.
                            getAttachActivity().goToNextPage();
                        } else {
                            //满足条件且答对则跳到下一页,否则显示答案
                            mDataBean.userHistoryAnswer = String.valueOf(selectPosition);
                            // The same auto-advance rule as the submit button. The record carries
                            // the single index as text, for example "2".
                            if (getAttachActivity().getSettingFlag() && isRight &&
                                    TextUtils.isEmpty(getAttachActivity().getFromType()) &&
                                    !getAttachActivity().hasOnlyOneQuestion() &&
                                    !getAttachActivity().lastQuestionFlag()) {
                                getAttachActivity().goToNextPage();
                            } else {
                                showAnswerKey();
                            }
                            getAttachActivity().submitExercisesRecord(isRight, String.valueOf(selectPosition), mDataBean.questionId);
                        }
                    } else {
                        // Outside practice mode a tap selects the option and advances right away,
                        // without showing the answer or submitting a record.
                        getAttachActivity().goToNextPage();
                    }

                    // Read by onResume to decide whether a restarted exam must clear this
                    // question's selections.
                    isSelectedOption = true;
                } else {
                    // Multi choice toggles the tapped option and keeps selectedAnswerCount in step
                    // with the isSelected flags. Submitting is a separate step.
                    ExercisesResponseEntity.OptionListBean bean = (ExercisesResponseEntity.OptionListBean) adapter.getData().get(position);
                    if (bean.isSelected) {
                        bean.isSelected = false;
                        selectedAnswerCount--;
                    } else {
                        bean.isSelected = true;
                        selectedAnswerCount++;
                    }
                    isSelectedOption = selectedAnswerCount > 0;
                }

                mAdapter.notifyDataSetChanged();
                // Runs after the adapter refresh, so the host is told about the final selection
                // state of the entity.
                getAttachActivity().runOnUiThread(() -> getAttachActivity().setDownByPosition(mDataBean));
            }
        });
    }

    /**
     * 显示答案视图
     */
    private void showAnswerKey() {
        // Collects the right and selected indexes in ascending order and sets isShowAnswer on
        // every option so the adapter can draw the marks after its next refresh. Each call
        // inflates a new panel and adds it to flAnswerContainer. Nothing removes earlier panels
        // here.
        List<Integer> rightAnswers = new ArrayList<>();
        List<Integer> selectedAnswers = new ArrayList<>();
        if (mDataBean.optionList != null) {
            for (int i = 0; i < mDataBean.optionList.size(); i++) {
                ExercisesResponseEntity.OptionListBean bean = mDataBean.optionList.get(i);
                if (bean.rightFlag) {
                    rightAnswers.add(i); //正确答案的列表
                }
                if (bean.isSelected) {
                    selectedAnswers.add(i);
                }
                bean.isShowAnswer = true;
            }
        }
        View view = View.inflate(getAttachActivity(), R.layout.layout_exercises_answer, null);
        RTextView tvPutRight = view.findViewById(R.id.tv_put_right);
        // The correction button is hidden for the SKILL belong type.
        if (getAttachActivity().getBelongType() == BelongTypeConst.SKILL) {
            tvPutRight.setVisibility(View.GONE);
        } else {
            tvPutRight.setVisibility(View.VISIBLE);
        }
        // Types 3 and 4 report corrections against parentQuestionId. All other types use their own
        // questionId.
        tvPutRight.setOnClickListener(v -> {
            int questionId;
            if (mDataBean.questionType == 3 || mDataBean.questionType == 4) {
                questionId = mDataBean.parentQuestionId;
            } else {
                questionId = mDataBean.questionId;
            }
            new RedressQuestionsDialog(getActivity(), getAttachActivity().getBelongType(), questionId).build().show();
        });
        TextView tvAnswerCorrect = view.findViewById(R.id.tv_answer_correct);
        TextView tvRightAnswer = view.findViewById(R.id.tv_right_answer);
        TextView tvMyAnswer = view.findViewById(R.id.tv_my_answer);
        // For belong type 102 the background is set to the dp_px_44 height and the correctness and
        // "my answer" rows are hidden, leaving only the right answer.
        if (getAttachActivity().getBelongType() == 102) {
            View viewBg = view.findViewById(R.id.view_bg);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewBg.getLayoutParams();
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp_px_44);//修改高度
            viewBg.setLayoutParams(layoutParams);
            tvAnswerCorrect.setVisibility(View.GONE);
            tvMyAnswer.setVisibility(View.GONE);
        } else {
            // Right means the ascending index lists are equal, as in the submit check. Text,
            // colour and icon all follow from that one comparison.
            tvAnswerCorrect.setText(rightAnswers.equals(selectedAnswers) ? "回答正确" : "回答错误");
            tvAnswerCorrect.setTextColor(rightAnswers.equals(selectedAnswers)
                    ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.sub_color));
            tvAnswerCorrect.setCompoundDrawablesWithIntrinsicBounds(rightAnswers.equals(selectedAnswers)
                    ? R.drawable.ic_answer_right : R.drawable.ic_answer_wrong, 0, 0, 0);
            // The prefix is five characters plus three tabs. The colour span starts at index 7,
            // the last tab, so everything from there to the end, the letter form of the answer,
            // takes the colour.
            String myAnswer = "我的答案:\t\t\t" + ConvertUtils.numToLetter(selectedAnswers);
            tvMyAnswer.setText(SpanStringHelper.setTextColor(
                    myAnswer,
                    7, myAnswer.length(), rightAnswers.equals(selectedAnswers)
                            ? getResources().getColor(R.color.main_color)
                            : getResources().getColor(R.color.sub_color)));

        }
        // The right answer is always shown, whatever the mode, in the main colour from index 7 on.
        String rightAnswer = "正确答案:\t\t\t" + ConvertUtils.numToLetter(rightAnswers);
        tvRightAnswer.setText(SpanStringHelper.setTextColor(
                rightAnswer,
                7, rightAnswer.length(), getResources().getColor(R.color.main_color)));

        //回答题目后隐藏提交按钮,让其无法再点击
        if (tvSubmitOption != null && tvSubmitOption.getVisibility() == View.VISIBLE) {
            tvSubmitOption.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mDataBean.questionHtmlResolution)) { //富文本解析
            HtmlTextView tvAnswerText = view.findViewById(R.id.tv_answer_text);
            tvAnswerText.setVisibility(View.VISIBLE);
            ExamHelper.configHtmlTextView(getAttachActivity(), tvAnswerText, mDataBean.questionHtmlResolution, new ClickableTableSpanImpl());
        }

        // All third-level resolution texts are joined in list order, each followed by "\n", and
        // rendered as one HTML block.
        if (mDataBean.thirdLevelResolutionList != null && mDataBean.thirdLevelResolutionList.size() > 0) { //富文本解析
            HtmlTextView tvThirdAnswerText = view.findViewById(R.id.tv_third_answer_text);
            Group groupThirdAnswerKey = view.findViewById(R.id.group_third_answer_key);
            groupThirdAnswerKey.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            for (ExercisesResponseEntity.QuestionResolutionBean bean : mDataBean.thirdLevelResolutionList) {
                builder.append(bean.resolutionContent);
                builder.append("\n");
            }
            ExamHelper.configHtmlTextView(getAttachActivity(), tvThirdAnswerText, builder.toString(), new ClickableTableSpanImpl());
        }
        //音频解析
        if (mPresenter.isHasAnswerAudio(mDataBean)) {
            // initAnswerVoice reads the first entry of resolutionAudioList, so it relies on this
            // presenter check meaning the list has an entry.
            FrameLayout flAnswerAudio = view.findViewById(R.id.fl_answer_audio);
            Group groupAudioAnswerKey = view.findViewById(R.id.group_audio_answer_key);
            groupAudioAnswerKey.setVisibility(View.VISIBLE);
            initAnswerVoice(flAnswerAudio);
        }
        //解析视频
        if (mPresenter.isHasAnswerVideo(mDataBean)) {
            // The same holds for resolutionVideoList, whose first entry initAnswerVideo reads.
            CardView cvAnswerVideo = view.findViewById(R.id.cv_answer_video);
            Group groupVideoAnswerKey = view.findViewById(R.id.group_video_answer_key);
            groupVideoAnswerKey.setVisibility(View.VISIBLE);
            initAnswerVideo(cvAnswerVideo);
        }

        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The panel fills the container, which was hidden until now.
        flAnswerContainer.addView(view);
        flAnswerContainer.setVisibility(View.VISIBLE);

        //技能考试模式下,该类试题回答完后滚动到标题下方
        if (mPresenter.isSkillExamMode() && mDataBean.questionType == 5 && !mShowAnswerFlag) {
            // Only for a fresh type 5 reveal in skill exam mode. post waits until layout so that
            // tvTitle has a measured height, then scrolls by that height to bring the answer into
            // view. The null checks cover views unbound before the post runs.
            nestedScrollView.post(() -> {
                if (tvTitle != null && nestedScrollView != null) {
                    int height = tvTitle.getHeight();
                    Log.d("ExercisesFragment", "showAnswerKey: height==" + height);
                    nestedScrollView.scrollTo(0, height);
                }
            });
        }
    }

    /**
     * 题干视频
     */
    private void initQuestionVideo() {
        List videoList;
        // Types 3 and 4 take stem video from the parent's list. Their own titleVideoList goes to
        // initChildQuestionVideo instead.
        if (mDataBean.questionType == 4 || mDataBean.questionType == 3) {//该类型的视频文件取父题的
            videoList = mDataBean.parentTitleVideoList;
        } else {
            videoList = mDataBean.titleVideoList;
        }
        if (videoList == null || videoList.size() == 0 || cvMedia == null) {
            toast("初始化题干视频出错");
            return;
        }
        // Starting any video in this area pauses the other players (id 1).
        mQuestionAreaVideoAdapter = new AreaVideoAdapter(R.layout.item_area_video, videoList);
        mQuestionAreaVideoAdapter.setOnStartListener(() -> pauseOtherPlayer(1));
        cvMedia.addView(ExercisesMediaPlayerHelper.addAreaVideo(getAttachActivity(), mQuestionAreaVideoAdapter));
        // Casting to ConstraintLayout.LayoutParams requires cvMedia's parent to be a
        // ConstraintLayout. The height is set to WRAP_CONTENT so the container grows around the
        // added player.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cvMedia.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        cvMedia.setLayoutParams(layoutParams);
        cvMedia.setVisibility(View.VISIBLE);
    }

    /**
     * 题干音频
     */
    private void initQuestionAudio() {
        List audioList;
        // Same parent-list rule as the stem video. Audio is added to the same cvMedia container,
        // below any video.
        if (mDataBean.questionType == 4 || mDataBean.questionType == 3) {//该类型的文件取父题的
            audioList = mDataBean.parentTitleAudioList;
        } else {
            audioList = mDataBean.titleAudioList;
        }
        if (audioList == null || audioList.size() == 0 || cvMedia == null) {
            toast("初始化题干音频出错");
            return;
        }
        mQuestionAreaAudioAdapter = new AreaAudioAdapter(R.layout.item_area_audio, audioList);
        // The stem-audio area reports as id 2 when it starts.
        mQuestionAreaAudioAdapter.setOnStartListener(() -> pauseOtherPlayer(2));
        cvMedia.addView(ExercisesMediaPlayerHelper.addAreaAudio(getAttachActivity(), mQuestionAreaAudioAdapter));
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cvMedia.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        cvMedia.setLayoutParams(layoutParams);
        cvMedia.setVisibility(View.VISIBLE);
    }

    /**
     * 子题目视频
     */
    private void initChildQuestionVideo() {
        // Always the entity's own titleVideoList. For types 3 and 4 that list belongs to the child
        // question.
        List videoList = mDataBean.titleVideoList;
        if (videoList == null || videoList.size() == 0 || cvChildMedia == null) {
            toast("初始化题干视频出错");
            return;
        }
        mChildQuestionAreaVideoAdapter = new AreaVideoAdapter(R.layout.item_area_video, videoList);
        // The child video area reports as id 5 and the child audio area as id 6.
        mChildQuestionAreaVideoAdapter.setOnStartListener(() -> pauseOtherPlayer(5));
        cvChildMedia.addView(ExercisesMediaPlayerHelper.addAreaVideo(getAttachActivity(), mChildQuestionAreaVideoAdapter));
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cvChildMedia.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        cvChildMedia.setLayoutParams(layoutParams);
        cvChildMedia.setVisibility(View.VISIBLE);
    }

    /**
     * 子题目音频
     */
    private void initChildQuestionAudio() {
        // Like the child video: the entity's own titleAudioList, shown in cvChildMedia.
        List audioList = mDataBean.titleAudioList;
        if (audioList == null || audioList.size() == 0 || cvChildMedia == null) {
            toast("初始化题干音频出错");
            return;
        }
        mChildQuestionAreaAudioAdapter = new AreaAudioAdapter(R.layout.item_area_audio, audioList);
        mChildQuestionAreaAudioAdapter.setOnStartListener(() -> pauseOtherPlayer(6));
        cvChildMedia.addView(ExercisesMediaPlayerHelper.addAreaAudio(getAttachActivity(), mChildQuestionAreaAudioAdapter));
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cvChildMedia.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        cvChildMedia.setLayoutParams(layoutParams);
        cvChildMedia.setVisibility(View.VISIBLE);
    }

    /**
     * 解析音频
     */
    private void initAnswerVoice(FrameLayout frameLayout) {
        // Only the first resolution audio is used. A null first entry stops here with a toast.
        ExercisesMediaResponseEntity bean = mDataBean.resolutionAudioList.get(0);
        if (bean == null) {
            toast("初始化解析音频出错");
            return;
        }
        mAnswerAudioView = ExercisesMediaPlayerHelper.initAnswerVoiceView(getAttachActivity());
        // The view is attached only when configAudioPlayer reports success and a container exists.
        // It reports as id 4 when it starts.
        if (ExercisesMediaPlayerHelper.configAudioPlayer(bean, mAnswerAudioView) && frameLayout != null) {
            mAnswerAudioView.setOnStartListener(() -> pauseOtherPlayer(4));
            frameLayout.addView(mAnswerAudioView);
            frameLayout.setVisibility(View.VISIBLE);
        } else {
            toast("初始化解析音频出错");
        }
    }

    /**
     * 解析视频
     */
    private void initAnswerVideo(CardView cardView) {
        // Only the first resolution video is used. A null first entry stops here with a toast.
        ExercisesMediaResponseEntity bean = mDataBean.resolutionVideoList.get(0);
        if (bean == null) {
            toast("初始化解析视频出错");
            return;
        }
        mAnswerVideoView = ExercisesMediaPlayerHelper.initVideoView(getAttachActivity());
        // Attached only when configVideoPlayer succeeds and a container exists. It reports as id
        // 3.
        if (ExercisesMediaPlayerHelper.configVideoPlayer(bean, mAnswerVideoView) && cardView != null) {
            mAnswerVideoView.setOnStartListener(() -> pauseOtherPlayer(3));
            cardView.addView(mAnswerVideoView);
            cardView.setVisibility(View.VISIBLE);
        } else {
            toast("初始化解析视频出错");
        }
    }

    /**
     * 暂停其他的播放器
     */
    private void pauseOtherPlayer(int type) {
        //如果已经初始化了播放器,当点击一个后,则暂停另一个
        if (mQuestionAreaVideoAdapter != null &&
                mQuestionAreaVideoAdapter.getCurrentPlayer() != null &&
                mQuestionAreaVideoAdapter.getCurrentPlayer().isPlaying() &&
                type != 1) {
            // Player ids: 1 stem video, 2 stem audio, 3 answer video, 4 answer audio, 5 child
            // video, 6 child audio. Each playing player whose id differs from the one starting is
            // paused. For example, when child audio (6) starts while stem video plays, the stem
            // video is paused. For the area adapters only the current player is checked.
            mQuestionAreaVideoAdapter.getCurrentPlayer().pause();
        }
        if (mQuestionAreaAudioAdapter != null &&
                mQuestionAreaAudioAdapter.getCurrentPlayer() != null &&
                mQuestionAreaAudioAdapter.getCurrentPlayer().isPlaying() &&
                type != 2) {
            mQuestionAreaAudioAdapter.getCurrentPlayer().pause();
        }
        if (mChildQuestionAreaVideoAdapter != null &&
                mChildQuestionAreaVideoAdapter.getCurrentPlayer() != null &&
                mChildQuestionAreaVideoAdapter.getCurrentPlayer().isPlaying() &&
                type != 5) {
            mChildQuestionAreaVideoAdapter.getCurrentPlayer().pause();
        }
        if (mChildQuestionAreaAudioAdapter != null &&
                mChildQuestionAreaAudioAdapter.getCurrentPlayer() != null &&
                mChildQuestionAreaAudioAdapter.getCurrentPlayer().isPlaying()
                && type != 6) {
            mChildQuestionAreaAudioAdapter.getCurrentPlayer().pause();
        }
        if (mAnswerVideoView != null &&
                mAnswerVideoView.isPlaying() &&
                type != 3) {
            mAnswerVideoView.pause();
        }
        if (mAnswerAudioView != null &&
                mAnswerAudioView.isPlaying() &&
                type != 4) {
            mAnswerAudioView.pause();
        }
    }

    /**
     * 暂停所有播放器
     */
    private void pauseAllPlayer() {
        if (mQuestionAreaVideoAdapter != null &&
                mQuestionAreaVideoAdapter.getCurrentPlayer() != null &&
                mQuestionAreaVideoAdapter.getCurrentPlayer().isPlaying()) {
            // The same checks as pauseOtherPlayer, with no exception. In non-practice mode
            // onResume registers this as the host's pause-exam callback.
            mQuestionAreaVideoAdapter.getCurrentPlayer().pause();
        }
        if (mQuestionAreaAudioAdapter != null &&
                mQuestionAreaAudioAdapter.getCurrentPlayer() != null &&
                mQuestionAreaAudioAdapter.getCurrentPlayer().isPlaying()) {
            mQuestionAreaAudioAdapter.getCurrentPlayer().pause();
        }
        if (mChildQuestionAreaVideoAdapter != null &&
                mChildQuestionAreaVideoAdapter.getCurrentPlayer() != null &&
                mChildQuestionAreaVideoAdapter.getCurrentPlayer().isPlaying()) {
            mChildQuestionAreaVideoAdapter.getCurrentPlayer().pause();
        }
        if (mChildQuestionAreaAudioAdapter != null &&
                mChildQuestionAreaAudioAdapter.getCurrentPlayer() != null &&
                mChildQuestionAreaAudioAdapter.getCurrentPlayer().isPlaying()) {
            mChildQuestionAreaAudioAdapter.getCurrentPlayer().pause();
        }
        if (mAnswerVideoView != null &&
                mAnswerVideoView.isPlaying()) {
            mAnswerVideoView.pause();
        }
        if (mAnswerAudioView != null &&
                mAnswerAudioView.isPlaying()) {
            mAnswerAudioView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //重新答题页面
        if (getAttachActivity().isRestartExam()) {
            if (isSelectedOption) {
                for (ExercisesResponseEntity.OptionListBean optionListBean : mAdapter.getData()) {
                    optionListBean.isSelected = false;
                }
                mAdapter.notifyDataSetChanged();
            }
        }
        //练习模式下已有作答记录则显示答案
        if (mPresenter.isPracticeMode() && getAttachActivity().getSettingFlag() &&
                TextUtils.isEmpty(getAttachActivity().getFromType()) &&
                !TextUtils.isEmpty(mDataBean.userHistoryAnswer) &&
                !mShowAnswerFlag) {
            // Shows the answer for saved practice history once. The flag set afterwards keeps
            // later resumes from adding another panel. Unlike the rule in initData, this one also
            // needs the host setting flag.
            showAnswerKey();
            mAdapter.notifyDataSetChanged();
            mShowAnswerFlag = true;
        }
        //第一次进去,则判断是否这个试题什么模式下是否有视频和音频
        if (mPresenter.isHasQuestionVideo(mDataBean) && isCreateQuestionVideo) {
            // Media are built on the first resume rather than in initData. Each flag is cleared
            // first, so a failed build is not retried.
            isCreateQuestionVideo = false;
            initQuestionVideo();
        }
        if (mPresenter.isHasQuestionAudio(mDataBean) && isCreateQuestionAudio) {
            isCreateQuestionAudio = false;
            initQuestionAudio();
        }
        if (mPresenter.isHasChildrenQuestionVideo(mDataBean) && isCreateChildQuestionVideo) {
            isCreateChildQuestionVideo = false;
            initChildQuestionVideo();
        }
        if (mPresenter.isHasChildrenQuestionAudio(mDataBean) && isCreateChildQuestionAudio) {
            isCreateChildQuestionAudio = false;
            initChildQuestionAudio();
        }

        // The option list is made unable to take focus.
        rvOption.setFocusable(false);
        rvOption.setFocusableInTouchMode(false);
        // In exam modes the callback is registered again on every resume, so the host always
        // points at this fragment's players.
        if (!mPresenter.isPracticeMode()) {
            //设置暂停回调
            getAttachActivity().setOnPauseExamListener(() -> pauseAllPlayer());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Area adapters pause all their players. The resolution views are paused only if they are
        // playing.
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
        // On stop every player is stopped, not just paused.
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
        // Each player is released and then set to null, so any later pause or stop check skips it.
        // All this happens before super.onDestroy().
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
