/*
 * Shows one practice question from a parcelled ExercisesResponseEntity and reveals its answer key,
 * with statistics, explanation text and explanation media. getInstance packs the entity and a
 * source-type string into arguments, initView reads the type and builds the option list, and
 * initData fills the views from the entity. showAnswerKey runs right away for INTENT_FROM_TYPE1
 * and INTENT_FROM_TYPE3, after a single-choice tap, or when the submit button is pressed on a
 * multi-choice question. Question media is built in onResume, and pauseOtherPlayer keeps only one
 * player running at a time; the lifecycle callbacks pause, stop and then release every player.
 */
package com.zalnoza.app.study.function.exam.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.common.PauseOtherPlayerConst;
import com.zalnoza.app.study.common.QuestionTypeConst;
import com.zalnoza.app.study.entity.response.ExercisesMediaResponseEntity;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.app.study.function.exam.activity.WrongPracticeActivity;
import com.zalnoza.app.study.function.exam.adapter.AreaAudioAdapter;
import com.zalnoza.app.study.function.exam.adapter.PracticeAdapter;
import com.zalnoza.app.study.function.exam.helper.ExamHelper;
import com.zalnoza.app.study.helper.ConvertUtils;
import com.zalnoza.app.study.helper.ExercisesMediaPlayerHelper;
import com.zalnoza.app.study.widget.AliAnswerVoiceView;
import com.zalnoza.app.study.widget.AliVideoView;
import com.zalnoza.component.widget.html.text.ClickableTableSpanImpl;
import com.zalnoza.component.widget.html.text.HtmlTextView;

import java.util.ArrayList;
import java.util.List;

public class WrongFragment extends MyLazyFragment<WrongPracticeActivity, BasePresenter> {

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
     * Created in initRecyclerView and filled in initData from mDataBean, so initView must run
     * before initData.
     */
    private PracticeAdapter mAdapter;
    private ExercisesResponseEntity mDataBean;
    /**
     * Null when no arguments exist; initData checks it before use, but showAnswerKey calls equals
     * on it directly.
     */
    private String mFromType;

    /**
     * Each create flag starts true and flips to false the first time onResume builds that media,
     * so later resumes do not add another player to flMedia.
     */
    private boolean isCreateQuestionVideo = true;
    /**
     * Set in initData; the default false means onResume builds nothing until a question with media
     * has been loaded.
     */
    private boolean isHasQuestionVideo;

    private boolean isCreateQuestionAudio = true;
    private boolean isHasQuestionVoice;

    private AliVideoView mQuestionVideoView = null;
    private AliVideoView mAnswerVideoView = null;
    private AliAnswerVoiceView mAnswerVoiceView = null;
    private AreaAudioAdapter mQuestionAreaAudioAdapter;

    /**
     * Changed only by multi-choice taps, which raise it on select and lower it on deselect;
     * onViewClicked needs it above zero.
     */
    private int selectedAnswerCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_practice;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            mFromType = getArguments().getString("fromType");
        }
        // Must come before initData, which calls mAdapter.setList.
        initRecyclerView();
    }

    @Override
    protected void initData() {

        if (getArguments() == null) {
            toast("初始化试题失败");
            return;
        }

        // A null bean or a null optionList falls through to the else branch and shows a toast,
        // leaving the views empty.
        mDataBean = getArguments().getParcelable("bean");
        if (mDataBean != null && mDataBean.optionList != null) {
            isHasQuestionVideo = mDataBean.titleVideoList != null && mDataBean.titleVideoList.size() > 0;

            isHasQuestionVoice = mDataBean.titleAudioList != null && mDataBean.titleAudioList.size() > 0;

            // Single-choice questions need no submit button because a tap reveals the key at once.
            tvSubmitOption.setVisibility(mDataBean.singleFlag ? View.GONE : View.VISIBLE);

            tvCurrentNum.setText(String.valueOf(mDataBean.currentQuestionPosition));
            // Produces a counter such as "3" and "/20" for the third of twenty questions.
            tvTotalNum.setText("/" + mDataBean.currentQuestionCount);

            ExamHelper.configHtmlTextView(getAttachActivity(), tvTitle, mDataBean.questionHtmlTitle, new ClickableTableSpanImpl());

            mAdapter.setList(mDataBean);

            tvQuestionType.setText(ExamHelper.convertQuestionType(mDataBean.questionType, mDataBean.singleFlag));

            // Only the two shared question types show the child group, with a position such as
            // "2/5" and the child title; other types keep the group's layout default.
            if (mDataBean.questionType == QuestionTypeConst.SHARE_OPTION || mDataBean.questionType == QuestionTypeConst.SHARE_QUESTION) {
                groupChild.setVisibility(View.VISIBLE);
                tvChildPosition.setText(mDataBean.currentChildQuestionPosition + "/" + mDataBean.currentChildQuestionCount);
                ExamHelper.configHtmlTextView(getAttachActivity(), tvChildTitle, mDataBean.childQuestionHtmlTitle, new ClickableTableSpanImpl());
            }

            // Types 1 and 3 open with the key already shown, so the options appear marked before
            // any tap.
            if (!TextUtils.isEmpty(mFromType) && (mFromType.equals("INTENT_FROM_TYPE1") || mFromType.equals("INTENT_FROM_TYPE3"))) {
                showAnswerKey();
            }
        } else {
            toast("初始化试题失败");
        }

    }

    /**
     * The "position" argument is stored but not read back by the code here.
     */
    public static WrongFragment getInstance(ExercisesResponseEntity bean, int i, String fromType) {
        WrongFragment fragment = new WrongFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", bean);
        bundle.putInt("position", i);
        bundle.putString("fromType", fromType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.tv_submit_option)
    public void onViewClicked() {
        if (mDataBean != null && mDataBean.optionList != null) {
            // With nothing ticked a press does nothing; after ticking options 0 and 2 the count is
            // 2 and the key is shown.
            if (selectedAnswerCount > 0) {
                showAnswerKey();
                // showAnswerKey set isShowAnswer on every option, so redrawing lets the adapter
                // mark right and wrong options.
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initRecyclerView() {
        // Turns off the list's own scrolling in both directions, so it never scrolls on its own.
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
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Single choice keeps exactly one option selected: the tapped index becomes true and
            // every other becomes false, then the key is revealed.
            if (mDataBean.singleFlag) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    ExercisesResponseEntity.OptionListBean bean = (ExercisesResponseEntity.OptionListBean) adapter.getData().get(i);
                    if (position == i) {
                        bean.isSelected = true;
                    } else {
                        bean.isSelected = false;
                    }
                }
                showAnswerKey();
            } else {
                // Multi-select toggles the tapped option and keeps selectedAnswerCount in step with
                // the change.
                ExercisesResponseEntity.OptionListBean bean = (ExercisesResponseEntity.OptionListBean) adapter.getData().get(position);
                if (bean.isSelected) {
                    bean.isSelected = false;
                    selectedAnswerCount--;
                } else {
                    bean.isSelected = true;
                    selectedAnswerCount++;
                }
            }
            // Redraws in both modes so the new isSelected values show up.
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * Collects correct and selected option indexes, marks every option to show its answer, then
     * builds a panel with the answer lines, statistics and explanation and appends it to
     * flAnswerContainer. Each call inflates and adds a new panel.
     */
    private void showAnswerKey() {
        List<Integer> realAnswer = new ArrayList<>();
        List<Integer> selectAnswer = new ArrayList<>();
        // Both lists fill in ascending index order, so options 0 to 3 with rightFlag on 1 and 3
        // give realAnswer [1, 3].
        for (int i = 0; i < mDataBean.optionList.size(); i++) {
            ExercisesResponseEntity.OptionListBean bean = mDataBean.optionList.get(i);
            if (bean.rightFlag) realAnswer.add(i);
            if (bean.isSelected) selectAnswer.add(i);
            bean.isShowAnswer = true;
        }

        View view = View.inflate(getAttachActivity(), R.layout.layout_wrong_answer, null);
        TextView tv_wrong = view.findViewById(R.id.tv_wrong);
        TextView tv_right = view.findViewById(R.id.tv_right);
        TextView tv_text = view.findViewById(R.id.tv_text);
        TextView tv_statistics = view.findViewById(R.id.tv_statistics);
        TextView tv_thought = view.findViewById(R.id.tv_thought);
        HtmlTextView tv_answer_text = view.findViewById(R.id.tv_answer_text);
        FrameLayout flAnswerVoice = view.findViewById(R.id.fl_answer_voice);
        FrameLayout flAnswerVideo = view.findViewById(R.id.fl_answer_video);

        // Type 1 shows only the correct line, type 3 always shows both correct and chosen lines,
        // and type 2 adds the chosen line only when it differs from the correct one.
        if (mFromType.equals("INTENT_FROM_TYPE1")) {
            tv_right.setText("正确答案     " + ConvertUtils.numToLetter(realAnswer));
        } else if (mFromType.equals("INTENT_FROM_TYPE2")) {
            // List equality compares elements in order, which here acts as a set comparison
            // because both lists are ascending; selecting only option 1 against [1, 3] is unequal
            // and shows the wrong line.
            if (realAnswer.equals(selectAnswer)) {
                tv_right.setText("正确答案     " + ConvertUtils.numToLetter(realAnswer));
            } else {
                tv_right.setText("正确答案     " + ConvertUtils.numToLetter(realAnswer));
                tv_wrong.setVisibility(View.VISIBLE);
                tv_wrong.setText("错误答案     " + ConvertUtils.numToLetter(selectAnswer));
            }
        } else if (mFromType.equals("INTENT_FROM_TYPE3")) {
            tv_wrong.setVisibility(View.VISIBLE);
            tv_right.setText("正确答案     " + ConvertUtils.numToLetter(realAnswer));
            tv_wrong.setText("错误答案     " + ConvertUtils.numToLetter(selectAnswer));
        }
        tv_right.setVisibility(View.VISIBLE);
        tv_text.setVisibility(View.VISIBLE);
        tv_statistics.setVisibility(View.VISIBLE);
        // For answerWrongNum 3 and answerRightNum 7 the total reads 10 attempts with 3 wrong.
        tv_statistics.setText("共被作答" + (mDataBean.answerWrongNum + mDataBean.answerRightNum) + "次，答错" + mDataBean.answerWrongNum + "次");

        // The key is now visible, so submitting again is not offered.
        if (tvSubmitOption.getVisibility() == View.VISIBLE) {
            tvSubmitOption.setVisibility(View.GONE);
        }

        String questionHtmlResolution = mDataBean.questionHtmlResolution;
        boolean isHasResolutionVideo = mDataBean.resolutionVideoList != null && mDataBean.resolutionVideoList.size() > 0;
        boolean isHasResolutionAudio = mDataBean.resolutionAudioList != null && mDataBean.resolutionAudioList.size() > 0;
        // The explanation heading shows if any of text, video or audio exists, even when only
        // media is present.
        if (!TextUtils.isEmpty(questionHtmlResolution) || isHasResolutionVideo || isHasResolutionAudio) {
            tv_thought.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(questionHtmlResolution)) {
            tv_answer_text.setVisibility(View.VISIBLE);
            ExamHelper.configHtmlTextView(getAttachActivity(), tv_answer_text, questionHtmlResolution, new ClickableTableSpanImpl());
        }

        // Only the first audio and the first video of the explanation lists are used.
        if (isHasResolutionAudio) {
            initAnswerVoice(flAnswerVoice);
        }

        if (isHasResolutionVideo) {
            initAnswerVideo(flAnswerVideo);
        }

        // The panel fills the container in both dimensions.
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        flAnswerContainer.addView(view);
        flAnswerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each kind of question media is built once, video first; a question with both gets both.
        if (isHasQuestionVideo && isCreateQuestionVideo) {
            isCreateQuestionVideo = false;
            initQuestionVideo();
        }
        if (isHasQuestionVoice && isCreateQuestionAudio) {
            isCreateQuestionAudio = false;
            initQuestionVoice();
        }
        // Keeps the option list from taking focus.
        rvOption.setFocusable(false);
        rvOption.setFocusableInTouchMode(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing only players that are running keeps their position so playback can resume later.
        if (mQuestionVideoView != null && mQuestionVideoView.isPlaying()) {
            mQuestionVideoView.pause();
        }
        if (mAnswerVoiceView != null && mAnswerVoiceView.isPlaying()) {
            mAnswerVoiceView.pause();
        }
        if (mAnswerVideoView != null && mAnswerVideoView.isPlaying()) {
            mAnswerVideoView.pause();
        }
        if (mQuestionAreaAudioAdapter != null) {
            mQuestionAreaAudioAdapter.pauseAllAudio();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops every player that exists, whether or not it is playing.
        if (mQuestionVideoView != null) {
            mQuestionVideoView.stop();
        }
        if (mAnswerVoiceView != null) {
            mAnswerVoiceView.stop();
        }
        if (mAnswerVideoView != null) {
            mAnswerVideoView.stop();
        }
        if (mQuestionAreaAudioAdapter != null) {
            mQuestionAreaAudioAdapter.stopAllAudio();
        }
    }

    @Override
    public void onDestroy() {
        // Players are released and cleared before super.onDestroy, so a later callback sees null
        // and skips them.
        if (mQuestionVideoView != null) {
            mQuestionVideoView.release();
            mQuestionVideoView = null;
        }
        if (mAnswerVoiceView != null) {
            mAnswerVoiceView.release();
            mAnswerVoiceView = null;
        }
        if (mAnswerVideoView != null) {
            mAnswerVideoView.release();
            mAnswerVideoView = null;
        }
        if (mQuestionAreaAudioAdapter != null) {
            mQuestionAreaAudioAdapter.releaseAllAudio();
            mQuestionAreaAudioAdapter = null;
        }
        super.onDestroy();
    }

    private void initQuestionVideo() {
        // get(0) does not fail here because onResume calls this only when isHasQuestionVideo found
        // a non-empty list; a null first entry still aborts.
        ExercisesMediaResponseEntity bean = mDataBean.titleVideoList.get(0);
        if (bean == null) {
            toast("初始化题干视频出错");
            return;
        }

        // The view is kept in the field even when configuration fails, so the lifecycle methods
        // still stop and release it.
        mQuestionVideoView = ExercisesMediaPlayerHelper.initVideoView(getAttachActivity());
        if (ExercisesMediaPlayerHelper.configVideoPlayer(bean, mQuestionVideoView) && flMedia != null) {
            // Starting this video pauses every other running player.
            mQuestionVideoView.setOnStartListener(() -> pauseOtherPlayer(PauseOtherPlayerConst.QUESTION_VIDEO));
            flMedia.addView(mQuestionVideoView);
            flMedia.setVisibility(View.VISIBLE);
        } else {
            toast("初始化题干视频出错");
        }
    }

    private void initQuestionVoice() {
        List<ExercisesMediaResponseEntity> titleAudioList = mDataBean.titleAudioList;
        // Plays the whole title audio list through one adapter rather than only the first entry.
        if (titleAudioList != null && titleAudioList.size() != 0 && flMedia != null) {
            mQuestionAreaAudioAdapter = new AreaAudioAdapter(R.layout.item_area_audio, titleAudioList);
            mQuestionAreaAudioAdapter.setOnStartListener(() -> pauseOtherPlayer(PauseOtherPlayerConst.QUESTION_VOICE));
            flMedia.addView(ExercisesMediaPlayerHelper.addAreaAudio(getAttachActivity(), mQuestionAreaAudioAdapter));
            // The cast requires flMedia's parent to be a ConstraintLayout; the height then wraps
            // the added audio list.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) flMedia.getLayoutParams();
            layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            flMedia.setLayoutParams(layoutParams);
            flMedia.setVisibility(View.VISIBLE);
        } else {
            toast("初始化题干音频出错");
        }
    }

    private void initAnswerVoice(FrameLayout flAnswerVoice) {
        // A null first entry aborts with a toast; an empty list cannot reach here because
        // showAnswerKey checks the size first.
        ExercisesMediaResponseEntity bean = mDataBean.resolutionAudioList.get(0);
        if (bean == null) {
            toast("初始化解析音频出错");
            return;
        }


        // Like the question video, the view is kept even if configuration fails or the container
        // is null.
        mAnswerVoiceView = ExercisesMediaPlayerHelper.initAnswerVoiceView(getAttachActivity());
        if (ExercisesMediaPlayerHelper.configAudioPlayer(bean, mAnswerVoiceView) && flAnswerVoice != null) {
            mAnswerVoiceView.setOnStartListener(() -> pauseOtherPlayer(PauseOtherPlayerConst.ANSWER_VOICE));
            flAnswerVoice.addView(mAnswerVoiceView);
            flAnswerVoice.setVisibility(View.VISIBLE);
        } else {
            toast("初始化解析音频出错");
        }
    }

    private void initAnswerVideo(FrameLayout flAnswerVideo) {
        ExercisesMediaResponseEntity bean = mDataBean.resolutionVideoList.get(0);
        if (bean == null) {
            toast("初始化解析视频出错");
            return;
        }


        // Uses the same video setup as the question video, with its own start listener type.
        mAnswerVideoView = ExercisesMediaPlayerHelper.initVideoView(getAttachActivity());
        if (ExercisesMediaPlayerHelper.configVideoPlayer(bean, mAnswerVideoView) && flAnswerVideo != null) {
            mAnswerVideoView.setOnStartListener(() -> pauseOtherPlayer(PauseOtherPlayerConst.ANSWER_VIDEO));
            flAnswerVideo.addView(mAnswerVideoView);
            flAnswerVideo.setVisibility(View.VISIBLE);
        } else {
            toast("初始化解析视频出错");
        }

    }

    /**
     * Each player's start listener passes its own type, so that player is skipped and each of the
     * other three is paused if playing; starting the answer video while the question video plays
     * pauses the question video.
     */
    private void pauseOtherPlayer(int playerType) {
        if (mQuestionVideoView != null && mQuestionVideoView.isPlaying() && playerType != PauseOtherPlayerConst.QUESTION_VIDEO) {
            mQuestionVideoView.pause();
        }


        // Only the adapter's current player is checked, so other title audio entries are not
        // touched here.
        if (mQuestionAreaAudioAdapter != null && mQuestionAreaAudioAdapter.getCurrentPlayer() != null && mQuestionAreaAudioAdapter.getCurrentPlayer().isPlaying() && playerType != PauseOtherPlayerConst.QUESTION_VOICE) {
            mQuestionAreaAudioAdapter.getCurrentPlayer().pause();
        }

        if (mAnswerVideoView != null && mAnswerVideoView.isPlaying() && playerType != PauseOtherPlayerConst.ANSWER_VIDEO) {
            mAnswerVideoView.pause();
        }

        if (mAnswerVoiceView != null && mAnswerVoiceView.isPlaying() && playerType != PauseOtherPlayerConst.ANSWER_VOICE) {
            mAnswerVoiceView.pause();
        }
    }
}
