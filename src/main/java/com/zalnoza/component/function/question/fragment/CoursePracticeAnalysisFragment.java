/*
 * Shows one question in review form and lets the learner answer it, then shows the correct answer
 * and the explanation. getInstance packs an ExercisesResponseEntity into the arguments; initData
 * reads it back, fills the header, title and option list, and then shows the answer panel. Taps on
 * options go through the adapter's click listener (single choice) or the submit button (multiple
 * choice). Both paths write userHistoryAnswer and then either ask the host activity to move to the
 * next page or rebuild the answer panel. Question, child-question and answer media players are
 * created lazily in onResume, and onPause, onStop and onDestroy pause, stop and release them in
 * that order.
 */
package com.zalnoza.component.function.question.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.zalnoza.app.study.common.BelongTypeConst;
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
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.dialog.RedressQuestionsDialog;
import com.zalnoza.component.function.question.activity.CoursePracticeAnalysisActivity;
import com.zalnoza.app.study.function.exam.adapter.PracticeAdapter;
import com.zalnoza.component.function.question.presenter.CoursePracticeAnalysisFragmentPresenter;
import com.zalnoza.component.widget.html.text.ClickableTableSpanImpl;
import com.zalnoza.component.widget.html.text.HtmlTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Works with CoursePracticeAnalysisActivity as its host and
 * CoursePracticeAnalysisFragmentPresenter as its presenter. The presenter is consulted only to
 * decide whether a mode or a kind of media applies.
 */
public class CoursePracticeAnalysisFragment extends MyLazyFragment<CoursePracticeAnalysisActivity, CoursePracticeAnalysisFragmentPresenter> {


    @BindView(R.id.tv_question_position)
    TextView tvQuestionPosition;

    @BindView(R.id.tv_question_type)
    RTextView tvQuestionType;

    @BindView(R.id.tv_title)
    HtmlTextView tvTitle;

    @BindView(R.id.rv_option)
    RecyclerView rvOption;


    //媒体
    @BindView(R.id.fl_media)
    LinearLayout flMedia;


    @BindView(R.id.tv_submit_option)
    RTextView tvSubmitOption;

    @BindView(R.id.fl_answer_container)
    FrameLayout flAnswerContainer;

    @BindView(R.id.group_child)
    Group groupChild;

    @BindView(R.id.tv_child_position)
    TextView tvChildPosition;

    @BindView(R.id.tv_child_title)
    HtmlTextView tvChildTitle;

    //媒体
    @BindView(R.id.fl_child_media)
    LinearLayout flChildMedia;

    /**
     * Option list adapter. It is created in initRecyclerView, which runs from initView, so it must
     * exist before initData calls setList on it.
     */
    private PracticeAdapter mAdapter;

    /**
     * Question entity from the arguments. Option selection state lives on its optionList beans and
     * is shared with mAdapter, which is given the same entity.
     */
    private ExercisesResponseEntity mDataBean;

    /**
     * Answer explanation players, created only when showAnswerKey finds answer audio or video.
     * They stay null otherwise, and the lifecycle methods check for that.
     */
    private AliAnswerVoiceView mAnswerAudioView;
    private AliVideoView mAnswerVideoView;

    /**
     * True after a single-choice tap, and in multiple-choice mode while at least one option is
     * selected.
     */
    private boolean isSelectedOption;

    /**
     * Number of options selected in multiple-choice mode. It is kept in step with the beans'
     * isSelected by the toggle in the click listener, and the single-choice path never changes it.
     */
    private int selectedAnswerCount = 0;


    /**
     * Creation guards for the four title media areas. onResume clears each one before building its
     * area, so each area is attempted once per fragment instance.
     */
    private boolean isCreateQuestionVideo = true;

    private boolean isCreateQuestionAudio = true;

    private boolean isCreateChildQuestionVideo = true;

    private boolean isCreateChildQuestionAudio = true;

    /**
     * Each area adapter holds the players for one media area. getCurrentPlayer on it is what
     * pauseOtherPlayer inspects.
     */
    private AreaVideoAdapter mQuestionAreaVideoAdapter;

    private AreaAudioAdapter mQuestionAreaAudioAdapter;

    private AreaAudioAdapter mChildQuestionAreaAudioAdapter;

    private AreaVideoAdapter mChildQuestionAreaVideoAdapter;


    @Override
    protected CoursePracticeAnalysisFragmentPresenter bindPresenter() {
        return new CoursePracticeAnalysisFragmentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_practice;
    }


    @Override
    protected void initView() {
        initRecyclerView();
    }

    /**
     * Fills the static part of the page. It stops with a failure toast if the arguments or the
     * entity are missing, and in that case nothing below runs.
     */
    @Override
    protected void initData() {
        if (getArguments() == null) {
            toast("\u521d\u59cb\u5316\u8bd5\u9898\u5931\u8d25");
            return;
        }
        mDataBean = getArguments().getParcelable("bean");
        if (mDataBean == null) {
            toast("\u521d\u59cb\u5316\u8bd5\u9898\u5931\u8d25");
            return;
        }
        // Single-choice questions are answered by tapping, so the submit button is only shown for
        // multiple choice.
        tvSubmitOption.setVisibility(mDataBean.singleFlag ? View.GONE : View.VISIBLE);
        tvQuestionType.setText(QuestionTypeConst.convertQuestionType(mDataBean.questionType, mDataBean.singleFlag));
        // The escaped prefix is one character, so the span from index 1 to digits+1 covers exactly
        // the current position number. For example, position 12 of 40 colours indices 1 to 3, the
        // "12".
        String content = "\u7b2c" + mDataBean.currentPosition + "/" + mDataBean.questionCount + "\u9898";
        tvQuestionPosition.setText(SpanStringHelper.setTextSizeAndColor(content, 1, String.valueOf(mDataBean.currentPosition).length() + 1, getResources().getDimensionPixelOffset(R.dimen.sp_px_18), getResources().getColor(R.color.main_color)));

        ExamHelper.configHtmlTextView(getAttachActivity(), tvTitle, mDataBean.questionHtmlTitle, new ClickableTableSpanImpl());

        // Binds the option beans. Later selection changes mutate these same beans and call
        // notifyDataSetChanged.
        mAdapter.setList(mDataBean);

        // Types 3 and 4 are the ones the code treats as a child of a parent question. They show
        // the child position and title, use parentQuestionId for corrections, and use the parent
        // media lists for the main title.
        if (mDataBean.questionType == 4 || mDataBean.questionType == 3) {
            groupChild.setVisibility(View.VISIBLE);
            tvChildPosition.setText(mDataBean.currentChildQuestionPosition + "/" + mDataBean.currentChildQuestionCount);

            ExamHelper.configHtmlTextView(getAttachActivity(), tvChildTitle, mDataBean.childQuestionHtmlTitle, new ClickableTableSpanImpl());

        }

        // The answer panel is shown as soon as the data is bound, not only after an answer is
        // given.
        showAnswerKey();
    }

    /**
     * Builds the fragment with its arguments. "bean" is the key initData reads; "POSITION" is only
     * stored here.
     */
    public static CoursePracticeAnalysisFragment getInstance(ExercisesResponseEntity dataBean, int position) {
        CoursePracticeAnalysisFragment fragment = new CoursePracticeAnalysisFragment();
        Bundle b = new Bundle();
        b.putParcelable("bean", dataBean);
        b.putInt("POSITION", position);
        fragment.setArguments(b);
        return fragment;
    }


    /**
     * Submit handler for multiple choice. It compares the selected index list with the correct
     * index list.
     */
    @OnClick({R.id.tv_submit_option})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_submit_option:
                // Does nothing when there are no options.
                if (null != mDataBean && null != mDataBean.optionList && mDataBean.optionList.size() != 0) {
                    // No selection means no submit; this also guarantees the answer string below
                    // is non-empty.
                    if (selectedAnswerCount <= 0) {
                        return;
                    }
                    // Both index lists are filled in ascending order in one pass, so equals
                    // compares them as ordered sets. For example, correct [0,2] with user [0,2] is
                    // right, while user [0] or [0,1,2] is wrong.
                    StringBuilder answerBuilder = new StringBuilder();
                    List<Integer> correctAnswer = new ArrayList<>();
                    List<Integer> userAnswer = new ArrayList<>();
                    for (int i = 0; i < mDataBean.optionList.size(); i++) {
                        ExercisesResponseEntity.OptionListBean bean = mDataBean.optionList.get(i);
                        if (bean.isSelected) {
                            answerBuilder.append(i);
                            answerBuilder.append(",");
                            userAnswer.add(i);
                        }
                        if (bean.rightFlag) {
                            correctAnswer.add(i);
                        }
                    }
                    boolean isCorrect = correctAnswer.equals(userAnswer);

                    String answerString = answerBuilder.toString();

                    // Drops the trailing comma. For example, selecting options 0 and 2 builds
                    // "0,2," and stores "0,2".
                    String answer = answerString.substring(0, answerString.length() - 1);
                    mDataBean.userHistoryAnswer = answer;

                    // Auto-advance only happens when the activity's setting flag is on, the answer
                    // is correct, and there is a next question. Otherwise the answer panel is
                    // rebuilt and the options are redrawn.
                    if (getAttachActivity().getSettingFlag() && isCorrect && !getAttachActivity().hasOnlyOneQuestion() && !getAttachActivity().lastQuestionFlag()) {
                        getAttachActivity().goToNextPage();
                    } else {
                        showAnswerKey();
                        mAdapter.notifyDataSetChanged();
                    }

                }
                break;
        }
    }

    /**
     * Sets up the option list and its tap handling.
     */
    private void initRecyclerView() {
        // The layout manager refuses both scroll directions, so the option list never scrolls by
        // itself.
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
                if (mDataBean == null) {
                    return;
                }
                // Single choice: the tapped option becomes the only selected one, and every other
                // bean is cleared in the same loop.
                if (mDataBean.singleFlag) {
                    boolean isRightAnswer = false;
                    int selectPosition = 0;
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        ExercisesResponseEntity.OptionListBean bean = (ExercisesResponseEntity.OptionListBean) adapter.getData().get(i);
                        if (position == i) {
                            isRightAnswer = bean.rightFlag;
                            bean.isSelected = true;
                            selectPosition = i;
                        } else {
                            bean.isSelected = false;
                        }
                    }
                    // Stores the tapped index as text. For example, tapping the third option
                    // stores "2".
                    mDataBean.userHistoryAnswer = String.valueOf(selectPosition);

                    // Same auto-advance rule as the submit button. If it doesn't advance, the
                    // answer panel is shown right away.
                    if (getAttachActivity().getSettingFlag() && isRightAnswer && !getAttachActivity().hasOnlyOneQuestion() && !getAttachActivity().lastQuestionFlag()) {
                        getAttachActivity().goToNextPage();
                    } else {
                        showAnswerKey();
                    }

                    isSelectedOption = true;
                } else {
                    // Multiple choice: toggles the tapped option and adjusts the counter by one.
                    // Nothing is graded until submit.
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
                // Redraws every row so cleared and newly selected options both update.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds the answer panel. It compares the correct and selected index lists, fills the result
     * labels, adds the explanation text and media, and appends the panel to flAnswerContainer. A
     * fresh panel is inflated and added on every call.
     */
    private void showAnswerKey() {
        List<Integer> correctAnswer = new ArrayList<>();
        List<Integer> userAllAnswer = new ArrayList<>();
        // Both lists come out in ascending index order. Every option is flagged isShowAnswer, and
        // the callers refresh the adapter after this.
        for (int i = 0; i < mDataBean.optionList.size(); i++) {
            ExercisesResponseEntity.OptionListBean bean = mDataBean.optionList.get(i);
            if (bean.rightFlag) {
                correctAnswer.add(i);
            }
            if (bean.isSelected) {
                userAllAnswer.add(i);
            }
            bean.isShowAnswer = true;
        }
        // Inflated without a parent; layout params are set just before it is added.
        View view = View.inflate(getAttachActivity(), R.layout.layout_exercises_answer, null);
        view.findViewById(R.id.tv_put_right).setOnClickListener(v -> {
            // Questions of type 3 or 4 report against their parent question id, and all others
            // against their own. The belong type depends on whether the host activity's course
            // attribute type is VIDEO.
            int questionId = mDataBean.questionType == 3 || mDataBean.questionType == 4 ? mDataBean.parentQuestionId : mDataBean.questionId;
            new RedressQuestionsDialog(getActivity(),
                    getAttachActivity().mCourseAttributeType == CourseAttributeTypeConst.VIDEO ? BelongTypeConst.COURSE_VIDEO : BelongTypeConst.COURSE_OTHER, questionId).build().show();
        });
        TextView tvAnswerFlag = view.findViewById(R.id.tv_answer_correct);
        TextView tvRightAnswer = view.findViewById(R.id.tv_right_answer);
        TextView tvMyAnswer = view.findViewById(R.id.tv_my_answer);
        // An empty selection compared with a non-empty correct list shows the wrong state. If both
        // lists are empty they are equal, and the right state is shown.
        tvAnswerFlag.setText(correctAnswer.equals(userAllAnswer) ? "\u56de\u7b54\u6b63\u786e" : "\u56de\u7b54\u9519\u8bef");
        tvAnswerFlag.setTextColor(correctAnswer.equals(userAllAnswer) ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.sub_color));
        tvAnswerFlag.setCompoundDrawablesWithIntrinsicBounds(correctAnswer.equals(userAllAnswer) ? R.drawable.ic_answer_right : R.drawable.ic_answer_wrong, 0, 0, 0);
        // The label and the index list formatted by ConvertUtils.numToLetter are joined. The label
        // is four characters, a colon and three tabs, so colouring from index 7 starts at the last
        // tab and covers the answer text.
        String answer = "\u6b63\u786e\u7b54\u6848:\t\t\t" + ConvertUtils.numToLetter(correctAnswer);

        String myAnswer = "\u6211\u7684\u7b54\u6848:\t\t\t" + ConvertUtils.numToLetter(userAllAnswer);
        tvRightAnswer.setText(SpanStringHelper.setTextColor(answer, 7, answer.length(), getResources().getColor(R.color.main_color)));
        tvMyAnswer.setText(SpanStringHelper.setTextColor(myAnswer, 7, myAnswer.length(), correctAnswer.equals(userAllAnswer) ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.sub_color)));

        // Once the key is shown the submit button is hidden, so a multiple-choice answer can't be
        // submitted again from this view.
        if (tvSubmitOption != null && tvSubmitOption.getVisibility() == View.VISIBLE) {
            tvSubmitOption.setVisibility(View.GONE);
        }

        // The explanation text view stays in its layout default state unless the entity has HTML
        // explanation text.
        if (!TextUtils.isEmpty(mDataBean.questionHtmlResolution)) {
            HtmlTextView tvAnswerText = view.findViewById(R.id.tv_answer_text);
            tvAnswerText.setVisibility(View.VISIBLE);
            ExamHelper.configHtmlTextView(getAttachActivity(), tvAnswerText, mDataBean.questionHtmlResolution, new ClickableTableSpanImpl());
        }

        // Joins every third-level explanation's content with a newline after each entry, including
        // the last, and renders the result as one HTML text.
        if (mDataBean.thirdLevelResolutionList != null && mDataBean.thirdLevelResolutionList.size() > 0) {
            HtmlTextView tvThirdAnswerText = view.findViewById(R.id.tv_third_answer_text);

            Group groupThirdAnswer = view.findViewById(R.id.group_third_answer_key);
            groupThirdAnswer.setVisibility(View.VISIBLE);

            StringBuilder sbText = new StringBuilder();
            for (int i = 0; i < mDataBean.thirdLevelResolutionList.size(); i++) {
                ExercisesResponseEntity.QuestionResolutionBean answerBean = mDataBean.thirdLevelResolutionList.get(i);
                sbText.append(answerBean.resolutionContent).append("\n");
            }
            ExamHelper.configHtmlTextView(getAttachActivity(), tvThirdAnswerText, sbText.toString(), new ClickableTableSpanImpl());
        }

        // The presenter decides whether answer audio exists. Only the first entry of
        // resolutionAudioList is used.
        if (mPresenter.isHasAnswerAudio(mDataBean)) {
            FrameLayout flAudioAnswer = view.findViewById(R.id.fl_answer_audio);

            Group audioAnswerGroup = view.findViewById(R.id.group_audio_answer_key);
            audioAnswerGroup.setVisibility(View.VISIBLE);

            initAnswerVoice(flAudioAnswer);
        }

        if (mPresenter.isHasAnswerVideo(mDataBean)) {

            CardView cvVideoAnswer = view.findViewById(R.id.cv_answer_video);

            Group videoAnswerGroup = view.findViewById(R.id.group_video_answer_key);
            videoAnswerGroup.setVisibility(View.VISIBLE);

            initAnswerVideo(cvVideoAnswer);

        }


        // Fills the container in both directions before it is appended.
        view.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));

        flAnswerContainer.addView(view);

        flAnswerContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the main title video area. For child types it uses the parent's video list, so the
     * child's own titleVideoList goes to the child area instead.
     */
    private void initQuestionVideo() {
        List<ExercisesMediaResponseEntity> dataList;
        if (mDataBean.questionType == 4 || mDataBean.questionType == 3) {
            dataList = mDataBean.parentTitleVideoList;
        } else {
            dataList = mDataBean.titleVideoList;
        }

        // Missing videos or a missing container give an error toast. The creation flag is already
        // cleared, so onResume won't try again.
        if (dataList == null || dataList.size() == 0 || flMedia == null) {
            toast("\u521d\u59cb\u5316\u9898\u5e72\u89c6\u9891\u51fa\u9519");
            return;
        }


        // Starting any video here pauses every other player (code 1), so only one source plays at
        // a time.
        mQuestionAreaVideoAdapter = new AreaVideoAdapter(R.layout.item_area_video, dataList);
        mQuestionAreaVideoAdapter.setOnStartListener(() -> {
            pauseOtherPlayer(1);
        });
        View view = ExercisesMediaPlayerHelper.addAreaVideo(getAttachActivity(), mQuestionAreaVideoAdapter);
        flMedia.addView(view);

        // The cast needs flMedia's parent to be a ConstraintLayout. The height switches to
        // WRAP_CONTENT so the area grows to fit the added view. Video and audio both go into
        // flMedia, video first because of the call order in onResume.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) flMedia.getLayoutParams();
        params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        flMedia.setLayoutParams(params);
        flMedia.setVisibility(View.VISIBLE);
    }


    /**
     * Child title video area. It reads titleVideoList directly, which for child types holds the
     * child question's own videos.
     */
    private void initChildQuestionVideo() {

        List<ExercisesMediaResponseEntity> dataList = mDataBean.titleVideoList;

        if (dataList == null || dataList.size() == 0 || flChildMedia == null) {
            toast("\u521d\u59cb\u5316\u9898\u5e72\u89c6\u9891\u51fa\u9519");
            return;
        }


        mChildQuestionAreaVideoAdapter = new AreaVideoAdapter(R.layout.item_area_video, dataList);
        mChildQuestionAreaVideoAdapter.setOnStartListener(() -> {
            pauseOtherPlayer(5);
        });
        View view = ExercisesMediaPlayerHelper.addAreaVideo(getAttachActivity(), mChildQuestionAreaVideoAdapter);
        flChildMedia.addView(view);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) flChildMedia.getLayoutParams();
        params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        flChildMedia.setLayoutParams(params);
        flChildMedia.setVisibility(View.VISIBLE);
    }


    /**
     * Main title audio area. The list is chosen the same way as for video, the start code is 2,
     * and the view is appended to the same flMedia after any video.
     */
    private void initQuestionAudio() {
        List<ExercisesMediaResponseEntity> dataList;
        if (mDataBean.questionType == 4 || mDataBean.questionType == 3) {
            dataList = mDataBean.parentTitleAudioList;
        } else {
            dataList = mDataBean.titleAudioList;
        }

        if (dataList == null || dataList.size() == 0 || flMedia == null) {
            toast("\u521d\u59cb\u5316\u9898\u5e72\u97f3\u9891\u51fa\u9519");
            return;
        }

        mQuestionAreaAudioAdapter = new AreaAudioAdapter(R.layout.item_area_audio, dataList);
        mQuestionAreaAudioAdapter.setOnStartListener(() -> {
            pauseOtherPlayer(2);
        });
        View view = ExercisesMediaPlayerHelper.addAreaAudio(getAttachActivity(), mQuestionAreaAudioAdapter);
        flMedia.addView(view);


        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) flMedia.getLayoutParams();
        params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        flMedia.setLayoutParams(params);
        flMedia.setVisibility(View.VISIBLE);
    }

    /**
     * Child title audio area. It uses titleAudioList, start code 6, and is appended to
     * flChildMedia.
     */
    private void initChildQuestionAudio() {
        List<ExercisesMediaResponseEntity> dataList = mDataBean.titleAudioList;

        if (dataList == null || dataList.size() == 0 || flChildMedia == null) {
            toast("\u521d\u59cb\u5316\u9898\u5e72\u97f3\u9891\u51fa\u9519");
            return;
        }

        mChildQuestionAreaAudioAdapter = new AreaAudioAdapter(R.layout.item_area_audio, dataList);
        mChildQuestionAreaAudioAdapter.setOnStartListener(() -> {
            pauseOtherPlayer(6);
        });
        View view = ExercisesMediaPlayerHelper.addAreaAudio(getAttachActivity(), mChildQuestionAreaAudioAdapter);
        flChildMedia.addView(view);


        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) flChildMedia.getLayoutParams();
        params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        flChildMedia.setLayoutParams(params);
        flChildMedia.setVisibility(View.VISIBLE);
    }


    /**
     * Creates the answer explanation audio player from the first resolution audio entry and puts
     * it into the panel's audio frame.
     */
    private void initAnswerVoice(FrameLayout flAudioAnswer) {
        ExercisesMediaResponseEntity bean = mDataBean.resolutionAudioList.get(0);
        if (bean == null) {
            toast("\u521d\u59cb\u5316\u89e3\u6790\u97f3\u9891\u51fa\u9519");
            return;
        }
        mAnswerAudioView = ExercisesMediaPlayerHelper.initAnswerVoiceView(getAttachActivity());

        // If configuring the player fails, the view is created but never attached, and an error
        // toast is shown.
        boolean configPlayer = ExercisesMediaPlayerHelper.configAudioPlayer(bean, mAnswerAudioView);
        if (!configPlayer || flAudioAnswer == null) {
            toast("\u521d\u59cb\u5316\u89e3\u6790\u97f3\u9891\u51fa\u9519");
            return;
        }

        // Starting the answer audio pauses every other player (code 4).
        mAnswerAudioView.setOnStartListener(() -> pauseOtherPlayer(4));
        flAudioAnswer.addView(mAnswerAudioView);
        flAudioAnswer.setVisibility(View.VISIBLE);

    }

    /**
     * Answer explanation video. It follows the same steps as initAnswerVoice, using the first
     * resolution video entry and start code 3.
     */
    private void initAnswerVideo(CardView cvVideoAnswer) {
        ExercisesMediaResponseEntity bean = mDataBean.resolutionVideoList.get(0);
        if (bean == null) {
            toast("\u521d\u59cb\u5316\u89e3\u6790\u89c6\u9891\u51fa\u9519");
            return;
        }
        mAnswerVideoView = ExercisesMediaPlayerHelper.initVideoView(getAttachActivity());
        boolean configPlayer = ExercisesMediaPlayerHelper.configVideoPlayer(bean, mAnswerVideoView);
        if (!configPlayer || cvVideoAnswer == null) {
            toast("\u521d\u59cb\u5316\u89e3\u6790\u89c6\u9891\u51fa\u9519");
            return;
        }

        mAnswerVideoView.setOnStartListener(() -> pauseOtherPlayer(3));
        cvVideoAnswer.addView(mAnswerVideoView);
        cvVideoAnswer.setVisibility(View.VISIBLE);
    }


    // type: 1 question video, 2 question audio, 3 answer video, 4 answer audio, 5 child video, 6 child audio
    private void pauseOtherPlayer(int type) {
        // Each player is paused only if it exists, is playing, and isn't the one identified by
        // type. The player that just started keeps running while all the others stop.
        if (mQuestionAreaVideoAdapter != null && mQuestionAreaVideoAdapter.getCurrentPlayer() != null
                && mQuestionAreaVideoAdapter.getCurrentPlayer().isPlaying() && type != 1) {
            mQuestionAreaVideoAdapter.getCurrentPlayer().pause();
        }

        if (mQuestionAreaAudioAdapter != null && mQuestionAreaAudioAdapter.getCurrentPlayer() != null
                && mQuestionAreaAudioAdapter.getCurrentPlayer().isPlaying() && type != 2) {
            mQuestionAreaAudioAdapter.getCurrentPlayer().pause();
        }

        if (mChildQuestionAreaVideoAdapter != null && mChildQuestionAreaVideoAdapter.getCurrentPlayer() != null
                && mChildQuestionAreaVideoAdapter.getCurrentPlayer().isPlaying() && type != 5) {
            mChildQuestionAreaVideoAdapter.getCurrentPlayer().pause();
        }

        if (mChildQuestionAreaAudioAdapter != null && mChildQuestionAreaAudioAdapter.getCurrentPlayer() != null
                && mChildQuestionAreaAudioAdapter.getCurrentPlayer().isPlaying() && type != 6) {
            mChildQuestionAreaAudioAdapter.getCurrentPlayer().pause();
        }

        if (mAnswerVideoView != null && mAnswerVideoView.isPlaying() && type != 3) {
            mAnswerVideoView.pause();
        }
        if (mAnswerAudioView != null && mAnswerAudioView.isPlaying() && type != 4) {
            mAnswerAudioView.pause();
        }

    }

    /**
     * Pauses every player that is playing, with no exception. Its checks match pauseOtherPlayer.
     */
    private void pauseAllPlayer() {
        if (mQuestionAreaVideoAdapter != null && mQuestionAreaVideoAdapter.getCurrentPlayer() != null
                && mQuestionAreaVideoAdapter.getCurrentPlayer().isPlaying()) {
            mQuestionAreaVideoAdapter.getCurrentPlayer().pause();
        }

        if (mQuestionAreaAudioAdapter != null && mQuestionAreaAudioAdapter.getCurrentPlayer() != null
                && mQuestionAreaAudioAdapter.getCurrentPlayer().isPlaying()) {
            mQuestionAreaAudioAdapter.getCurrentPlayer().pause();
        }

        if (mChildQuestionAreaVideoAdapter != null && mChildQuestionAreaVideoAdapter.getCurrentPlayer() != null
                && mChildQuestionAreaVideoAdapter.getCurrentPlayer().isPlaying()) {
            mChildQuestionAreaVideoAdapter.getCurrentPlayer().pause();
        }

        if (mChildQuestionAreaAudioAdapter != null && mChildQuestionAreaAudioAdapter.getCurrentPlayer() != null
                && mChildQuestionAreaAudioAdapter.getCurrentPlayer().isPlaying()) {
            mChildQuestionAreaAudioAdapter.getCurrentPlayer().pause();
        }

        if (mAnswerVideoView != null && mAnswerVideoView.isPlaying()) {
            mAnswerVideoView.pause();
        }
        if (mAnswerAudioView != null && mAnswerAudioView.isPlaying()) {
            mAnswerAudioView.pause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();


        // In practice mode with the setting flag on, a stored answer rebuilds the answer panel and
        // redraws the options when the page comes back.
        if (mPresenter.isPracticeMode() && getAttachActivity().getSettingFlag()) {
            if (!TextUtils.isEmpty(mDataBean.userHistoryAnswer)) {
                showAnswerKey();
                mAdapter.notifyDataSetChanged();
            }
        }


        // The question video and audio are each built once, on the first resume. The same holds
        // for the child area below.
        if (mPresenter.isHasQuestionVideo(mDataBean) && isCreateQuestionVideo) {
            // Clearing the flag before building means a build that fails with a toast is not
            // retried on later resumes.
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

        // Stops the option list from taking focus when the page resumes.
        rvOption.setFocusable(false);
        rvOption.setFocusableInTouchMode(false);

    }

    /**
     * Pauses, but does not stop, every area's players and the answer players, so playback can be
     * resumed later.
     */
    @Override
    public void onPause() {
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

    /**
     * Stops all players when the fragment is no longer visible. onDestroy releases them after
     * this.
     */
    @Override
    public void onStop() {
        super.onStop();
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


    /**
     * Releases every player and nulls each reference before the superclass teardown. After this,
     * pauseOtherPlayer's null checks skip them.
     */
    @Override
    public void onDestroy() {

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
