/*
 * Shows one practice question taken from the fragment's arguments, lets the user answer it, and
 * then shows the answer panel. It also runs the question's and the resolution's audio and video
 * players. getInstance packs the question entity and flags into a Bundle. initView builds the
 * option list and its adapter, and initData must run after it, because it fills the views and
 * hands the same entity to that adapter. Taps change the isSelected flags on the options of the
 * shared mDataBean and store the answer in userHistoryAnswer. Then either the activity moves on to
 * the next question or showAnswerKey reveals the result, and in both cases the presenter records
 * the attempt. pauseOtherPlayer makes sure that starting any one player pauses the others, and the
 * lifecycle callbacks pause, stop and release every player that was created.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.common.PauseOtherPlayerConst;
import com.zalnoza.app.study.common.QuestionTypeConst;
import com.zalnoza.app.study.entity.response.ExercisesMediaResponseEntity;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.app.study.function.exam.activity.PracticeActivity;
import com.zalnoza.app.study.function.exam.adapter.AreaAudioAdapter;
import com.zalnoza.app.study.function.exam.adapter.AreaVideoAdapter;
import com.zalnoza.app.study.function.exam.adapter.PracticeAdapter;
import com.zalnoza.app.study.function.exam.helper.ExamHelper;
import com.zalnoza.app.study.function.exam.presenter.PracticeFragmentPresenter;
import com.zalnoza.app.study.helper.ConvertUtils;
import com.zalnoza.app.study.helper.ExercisesMediaPlayerHelper;
import com.zalnoza.app.study.widget.AliAnswerVoiceView;
import com.zalnoza.app.study.widget.AliVideoView;
import com.zalnoza.component.widget.html.text.ClickableTableSpanImpl;
import com.zalnoza.component.widget.html.text.HtmlTextView;

import java.util.ArrayList;
import java.util.List;

public class PracticeFragment extends MyLazyFragment<PracticeActivity, PracticeFragmentPresenter> {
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
    @BindView(R.id.rv_option)
    RecyclerView rvOption;
    @BindView(R.id.tv_submit_option)
    RTextView tvSubmitOption;
    @BindView(R.id.fl_answer_container)
    FrameLayout flAnswerContainer;
    @BindView(R.id.group_child)
    Group groupChild;
    @BindView(R.id.tv_child_position)
    RTextView tvChildPosition;
    @BindView(R.id.tv_child_title)
    HtmlTextView tvChildTitle;
    /**
     * Made in initRecyclerView. It shows the option list of mDataBean, so changes to option flags
     * appear only after a notifyDataSetChanged.
     */
    private PracticeAdapter mAdapter;
    /**
     * Stays null if the arguments are missing. Option selection, the stored answer and
     * isShowAnswer are all written into this object.
     */
    private ExercisesResponseEntity mDataBean;

    /**
     * Set in initData and read in onResume, which builds the question media only when these are
     * true.
     */
    private boolean isHasQuestionVideo;
    private boolean isHasQuestionVoice;

    private boolean isCreateQuestionVideo = true;
    private boolean isCreateQuestionAudio = true;

    /**
     * Remain null until the question media are built, and they are set back to null in onDestroy.
     * Every use checks for null first.
     */
    private AreaVideoAdapter mQuestionAreaVideoAdapter;
    private AreaAudioAdapter mQuestionAreaAudioAdapter;

    /**
     * Set only when the resolution has voice or video, which happens inside showAnswerKey.
     */
    private AliVideoView mAnswerVideoView = null;
    private AliAnswerVoiceView mAnswerVoiceView = null;

    /**
     * Becomes true once the answer panel has been added, which stops onResume from adding it
     * again.
     */
    private boolean mShowAnswerFlag;

    /**
     * Counts the selected options in multi-choice mode, and only the multi-choice tap branch
     * changes it. Submit does nothing while it is 0.
     */
    private int selectedAnswerCount = 0;

    @Override
    protected PracticeFragmentPresenter bindPresenter() {
        return new PracticeFragmentPresenter();
    }


    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // If there are no arguments, mDataBean stays null, and the later handlers return early
        // because of their own null checks.
        if (getArguments() == null) {
            toast("初始化试题失败");
            return;
        }
        // The keys read here must match the ones getInstance writes.
        mDataBean = getArguments().getParcelable("bean");
        //默认不显示正确答案,在设置界面开启后强制刷新界面,显示正确答案
        mShowAnswerFlag = getArguments().getBoolean("isShowAnswer");
        if (mDataBean == null || mDataBean.optionList == null) {
            toast("初始化试题失败");
            return;
        }
        //初始化数据
        {
            isHasQuestionVideo = mDataBean.titleVideoList != null && mDataBean.titleVideoList.size() > 0;
            isHasQuestionVoice = mDataBean.titleAudioList != null && mDataBean.titleAudioList.size() > 0;
            if (!mShowAnswerFlag) {
                // A single-choice question is answered as soon as an option is tapped, so its
                // submit button is hidden. In answer mode, showAnswerKey hides the button anyway.
                tvSubmitOption.setVisibility(mDataBean.singleFlag ? View.GONE : View.VISIBLE);
            }

            // For example, question 3 of 10 shows "3" next to "/10".
            tvCurrentNum.setText(String.valueOf(mDataBean.currentPosition));
            tvTotalNum.setText("/" + mDataBean.questionCount);
            ExamHelper.configHtmlTextView(getAttachActivity(), tvTitle, mDataBean.questionHtmlTitle, new ClickableTableSpanImpl());
            // mAdapter must already exist, which means initView has run.
            mAdapter.setList(mDataBean);
            tvQuestionType.setText(ExamHelper.convertQuestionType(mDataBean.questionType, mDataBean.singleFlag));

            // Both shared question types show the child header, for example "2/5" for the second
            // of five child questions.
            if (mDataBean.questionType == QuestionTypeConst.SHARE_OPTION || mDataBean.questionType == QuestionTypeConst.SHARE_QUESTION) {
                groupChild.setVisibility(View.VISIBLE);
                tvChildPosition.setText(mDataBean.currentChildQuestionPosition + "/" + mDataBean.currentChildQuestionCount);
                ExamHelper.configHtmlTextView(getAttachActivity(), tvChildTitle, mDataBean.childQuestionHtmlTitle, new ClickableTableSpanImpl());
            }
            // A question that already has a stored answer opens straight in answer mode, even if
            // the isShowAnswer argument was false.
            if (!TextUtils.isEmpty(mDataBean.userHistoryAnswer)) {
                mShowAnswerFlag = true;
            }
            if (mShowAnswerFlag) {
                showAnswerKey();
            }

        }
    }

    /**
     * The "bean" and "isShowAnswer" keys are the ones initData reads back.
     */
    public static PracticeFragment getInstance(ExercisesResponseEntity bean, int positionInt, int belongType, int dataId, boolean isShowAnswer) {
        PracticeFragment fragment = new PracticeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", bean);
        bundle.putInt("position", positionInt);
        bundle.putInt("belongType", belongType);
        bundle.putInt("dataId", dataId);
        bundle.putBoolean("isShowAnswer", isShowAnswer);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Submit handler for multi-choice questions.
     */
    @OnClick(R.id.tv_submit_option)
    public void onViewClicked() {
        if (mDataBean == null || mDataBean.optionList == null) {
            return;
        }
        // With nothing selected this does nothing, so no empty answer is recorded.
        if (selectedAnswerCount > 0) {
            StringBuilder sb = new StringBuilder();
            List<Integer> rightAnswer = new ArrayList<>();
            List<Integer> selectAnswer = new ArrayList<>();

            // Both lists are filled in ascending index order, so comparing them with equals tests
            // for exactly the same set. For example, right {0,2} and selected {0,2} is correct,
            // while selected {0} is wrong.
            for (int i = 0; i < mDataBean.optionList.size(); i++) {
                ExercisesResponseEntity.OptionListBean optionListInfo = mDataBean.optionList.get(i);
                if (optionListInfo.isSelected) {
                    sb.append(i).append(",");
                    selectAnswer.add(i);
                }
                if (optionListInfo.rightFlag) {
                    rightAnswer.add(i);
                }
            }
            boolean isOptionRight = rightAnswer.equals(selectAnswer);
            // Drops the trailing comma left by the loop above, so selected indices 0 and 2 give
            // "0,2," and then "0,2". This needs at least one selected option, which is why the
            // selectedAnswerCount > 0 check comes first.
            String tempSelectedAnswer = sb.toString().substring(0, sb.length() - 1);
            // Stored on the shared entity so that onResume and a later initData can tell the
            // question was answered.
            mDataBean.userHistoryAnswer = tempSelectedAnswer;
            // The quiz moves on automatically only when the setting flag is on, the answer is
            // right, and the activity reports more than one question and that this is not the last
            // one. In every other case the answer key is shown, and the refresh is needed because
            // showAnswerKey only sets the isShowAnswer flags.
            if (getAttachActivity().getSettingFlag() && isOptionRight && !getAttachActivity().hasOnlyOneQuestion() && !getAttachActivity().lastQuestionFlag()) {
                getAttachActivity().switchNextPosition();
            } else {
                showAnswerKey();
                mAdapter.notifyDataSetChanged();
            }
            // The attempt is recorded in both branches, whether the quiz moves on or shows the
            // key.
            mPresenter.submitExamRecord(isOptionRight, tempSelectedAnswer, mDataBean.questionId);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_practice;
    }

    private void initRecyclerView() {
        // Turns off scrolling in both directions on the option list's layout manager.
        rvOption.setLayoutManager(new LinearLayoutManager(getAttachActivity()) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAdapter = new PracticeAdapter(R.layout.item_single_select);
        rvOption.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: the tapped option becomes the only one selected, and its
                // rightFlag decides whether the answer is correct. positionIndex always ends up
                // equal to position.
                if (mDataBean != null && mDataBean.singleFlag) {
                    List<ExercisesResponseEntity.OptionListBean> data = adapter.getData();
                    boolean isRightAnswer = false;
                    int positionIndex = 0;
                    for (int i = 0; i < data.size(); i++) {
                        ExercisesResponseEntity.OptionListBean optionListBean = data.get(i);
                        if (position == i) {
                            optionListBean.isSelected = true;
                            isRightAnswer = optionListBean.rightFlag;
                            positionIndex = i;
                        } else {
                            optionListBean.isSelected = false;
                        }
                    }
                    mDataBean.userHistoryAnswer = String.valueOf(positionIndex);
                    if (getAttachActivity().getSettingFlag() && isRightAnswer && !getAttachActivity().hasOnlyOneQuestion() && !getAttachActivity().lastQuestionFlag()) {
                        getAttachActivity().switchNextPosition();
                    } else {
                        showAnswerKey();
                    }
                    mPresenter.submitExamRecord(isRightAnswer, String.valueOf(positionIndex), mDataBean.questionId);
                } else {
                    // Multi-choice only toggles the option and keeps selectedAnswerCount in step.
                    // For example, tapping A, then B, then A again leaves a count of 1. Nothing is
                    // judged until submit.
                    ExercisesResponseEntity.OptionListBean listBean = (ExercisesResponseEntity.OptionListBean) adapter.getData().get(position);
                    if (listBean.isSelected) {
                        listBean.isSelected = false;
                        selectedAnswerCount--;
                    } else {
                        listBean.isSelected = true;
                        selectedAnswerCount++;
                    }
                }
                // Redraws the list so that the new selection or answer-mode flags become visible.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 展示选中答案
     */
    private void showAnswerKey() {
        // Expects mDataBean and its optionList to be non-null, and every caller checks for that
        // first. Each call inflates a new panel and adds it to flAnswerContainer.
        mShowAnswerFlag = true;
        String htmlResolution = mDataBean.questionHtmlResolution;
        boolean isHasResolutionVideo = mDataBean.resolutionVideoList != null && mDataBean.resolutionVideoList.size() > 0;
        boolean isHasResolutionVoice = mDataBean.resolutionAudioList != null && mDataBean.resolutionAudioList.size() > 0;
        List<Integer> rightAnswer = new ArrayList<>();
        List<Integer> selectAnswer = new ArrayList<>();
        for (int i = 0; i < mDataBean.optionList.size(); i++) {
            ExercisesResponseEntity.OptionListBean optionListBean = mDataBean.optionList.get(i);
            if (optionListBean.rightFlag) {
                rightAnswer.add(i);
            }
            if (optionListBean.isSelected) {
                selectAnswer.add(i);
            }
            // The adapter uses this flag to draw options in answer mode, and the caller is
            // responsible for the refresh.
            optionListBean.isShowAnswer = true;
        }

        View answerView = View.inflate(getAttachActivity(), R.layout.layout_exam_answer, null);
        TextView tvWrong = answerView.findViewById(R.id.tv_wrong);
        TextView tvRight = answerView.findViewById(R.id.tv_right);
        TextView tvThought = answerView.findViewById(R.id.tv_thought);
        HtmlTextView tvAnswer = answerView.findViewById(R.id.tv_answer_text);
        FrameLayout flAnswerVoice = answerView.findViewById(R.id.fl_answer_voice);
        FrameLayout flAnswerVideo = answerView.findViewById(R.id.fl_answer_video);
        // The right answer is always shown. The wrong row also appears when nothing was selected,
        // because an empty selection never equals a non-empty list of right options.
        if (rightAnswer.equals(selectAnswer)) {
            tvRight.setText("正确答案     " + ConvertUtils.numToLetter(rightAnswer));
        } else {
            tvRight.setText("正确答案     " + ConvertUtils.numToLetter(rightAnswer));
            tvWrong.setVisibility(View.VISIBLE);
            tvWrong.setText("错误答案     " + ConvertUtils.numToLetter(selectAnswer));
        }
        // Once the result is shown the question cannot be submitted again.
        if (tvSubmitOption.getVisibility() == View.VISIBLE) {
            tvSubmitOption.setVisibility(View.GONE);
        }

        // The heading appears if there is any resolution content at all: text, voice or video.
        if (!TextUtils.isEmpty(htmlResolution) || isHasResolutionVideo || isHasResolutionVoice) {
            tvThought.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(htmlResolution)) {
            tvAnswer.setVisibility(View.VISIBLE);
            ExamHelper.configHtmlTextView(getAttachActivity(), tvAnswer, htmlResolution, new ClickableTableSpanImpl());
        }
        // Only the first item of each resolution media list is used.
        if (isHasResolutionVoice) {
            initAnswerVoice(flAnswerVoice);
        }

        if (isHasResolutionVideo) {
            initAnswerVideo(flAnswerVideo);
        }
        // The panel fills flAnswerContainer, which was hidden until now.
        answerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        flAnswerContainer.addView(answerView);
        flAnswerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This covers coming back to a question whose answer is stored but whose key was never
        // shown. For example, a correct answer with the setting on moves to the next question
        // without showing the key, so returning to it shows the key now.
        if (getAttachActivity().getSettingFlag() && mDataBean != null && mDataBean.optionList != null && !TextUtils.isEmpty(mDataBean.userHistoryAnswer) && !mShowAnswerFlag) {
            showAnswerKey();
            mAdapter.notifyDataSetChanged();
            mShowAnswerFlag = true;
        }
        // A question with both video and audio gets both built, stacked in flMedia. The create
        // flags make sure each is built only once per fragment, even though onResume runs many
        // times.
        if (isHasQuestionVideo && isCreateQuestionVideo) {
            isCreateQuestionVideo = false;
            initQuestionVideo();
        }
        if (isHasQuestionVoice && isCreateQuestionAudio) {
            isCreateQuestionAudio = false;
            initQuestionVoice();
        }
        //选项列表不获取焦点
        rvOption.setFocusable(false);
        rvOption.setFocusableInTouchMode(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mQuestionAreaVideoAdapter != null) {
            mQuestionAreaVideoAdapter.pauseAllVideo();
        }
        if (mQuestionAreaAudioAdapter != null) {
            mQuestionAreaAudioAdapter.pauseAllAudio();
        }
        if (mAnswerVideoView != null && mAnswerVideoView.isPlaying()) {
            mAnswerVideoView.pause();
        }
        if (mAnswerVoiceView != null && mAnswerVoiceView.isPlaying()) {
            mAnswerVoiceView.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mQuestionAreaVideoAdapter != null) {
            mQuestionAreaVideoAdapter.stopAllVideo();
        }
        if (mQuestionAreaAudioAdapter != null) {
            mQuestionAreaAudioAdapter.stopAllAudio();
        }
        if (mAnswerVideoView != null) {
            mAnswerVideoView.stop();
        }
        if (mAnswerVoiceView != null) {
            mAnswerVoiceView.stop();
        }
        if (getAttachActivity().isFinishing()) {
            mPresenter.cancelNetwork();
        }
    }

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
        if (mAnswerVideoView != null) {
            mAnswerVideoView.release();
            mAnswerVideoView = null;
        }
        if (mAnswerVoiceView != null) {
            mAnswerVoiceView.release();
            mAnswerVoiceView = null;
        }
        super.onDestroy();
    }

    /**
     * 初始化题干视频
     */
    private void initQuestionVideo() {
        List<ExercisesMediaResponseEntity> titleVideoList = mDataBean.titleVideoList;
        if (titleVideoList == null || titleVideoList.size() == 0) {
            toast("初始化题干视频出错");
            return;
        }
        if (flMedia == null) {
            toast("初始化题干视频出错");
            return;
        }

        mQuestionAreaVideoAdapter = new AreaVideoAdapter(R.layout.item_area_video, titleVideoList);
        mQuestionAreaVideoAdapter.setOnStartListener(() -> pauseOtherPlayer(PauseOtherPlayerConst.QUESTION_VIDEO));
        View rv = ExercisesMediaPlayerHelper.addAreaVideo(getAttachActivity(), mQuestionAreaVideoAdapter);
        flMedia.addView(rv);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) flMedia.getLayoutParams();
        params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        flMedia.setLayoutParams(params);
        flMedia.setVisibility(View.VISIBLE);
    }

    /**
     * Works like initQuestionVideo for audio. onResume calls it after the video, so when a
     * question has both, the audio is added below the video in flMedia.
     */
    private void initQuestionVoice() {
        List<ExercisesMediaResponseEntity> titleAudioList = mDataBean.titleAudioList;
        if (titleAudioList == null || titleAudioList.size() == 0) {
            toast("初始化题干音频出错");
            return;
        }
        if (flMedia == null) {
            toast("初始化题干音频出错");
            return;
        }

        mQuestionAreaAudioAdapter = new AreaAudioAdapter(R.layout.item_area_audio, titleAudioList);
        mQuestionAreaAudioAdapter.setOnStartListener(() -> pauseOtherPlayer(PauseOtherPlayerConst.QUESTION_VOICE));
        View rv = ExercisesMediaPlayerHelper.addAreaAudio(getAttachActivity(), mQuestionAreaAudioAdapter);
        flMedia.addView(rv);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) flMedia.getLayoutParams();
        params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        flMedia.setLayoutParams(params);
        flMedia.setVisibility(View.VISIBLE);
    }

    /**
     * The flMedia parameter is the answer panel's voice frame and hides the question media field
     * of the same name. Only the first resolution audio is used. If configuration fails,
     * mAnswerVoiceView stays set but is never added to the screen, and the lifecycle methods still
     * pause, stop and release it.
     */
    private void initAnswerVoice(FrameLayout flMedia) {
        ExercisesMediaResponseEntity media = mDataBean.resolutionAudioList.get(0);
        if (media == null) {
            toast("初始化解析音频出错");
            return;
        }
        mAnswerVoiceView = ExercisesMediaPlayerHelper.initAnswerVoiceView(getAttachActivity());
        boolean isConfigSuccess = ExercisesMediaPlayerHelper.configAudioPlayer(media, mAnswerVoiceView);
        if (!isConfigSuccess || flMedia == null) {
            toast("初始化解析音频出错");
            return;
        }
        mAnswerVoiceView.setOnStartListener(() -> pauseOtherPlayer(PauseOtherPlayerConst.ANSWER_VOICE));
        flMedia.addView(mAnswerVoiceView);
        flMedia.setVisibility(View.VISIBLE);
    }

    /**
     * Works like initAnswerVoice for the first resolution video, placed in the answer panel's
     * video frame.
     */
    private void initAnswerVideo(FrameLayout flVideo) {
        ExercisesMediaResponseEntity media = mDataBean.resolutionVideoList.get(0);
        if (media == null) {
            toast("初始化解析视频出错");
            return;
        }
        mAnswerVideoView = ExercisesMediaPlayerHelper.initVideoView(getAttachActivity());
        boolean isConfigSuccess = ExercisesMediaPlayerHelper.configVideoPlayer(media, mAnswerVideoView);
        if (!isConfigSuccess || flVideo == null) {
            toast("初始化解析视频出错");
            return;
        }
        mAnswerVideoView.setOnStartListener(() -> pauseOtherPlayer(PauseOtherPlayerConst.ANSWER_VIDEO));
        flVideo.addView(mAnswerVideoView);
        flVideo.setVisibility(View.VISIBLE);
    }

    /**
     * The flag names the player that is starting, and every other player that is playing gets
     * paused. For example, when the answer video starts, the flag is ANSWER_VIDEO, so the current
     * question video, the current question audio and the answer voice are paused if they are
     * playing.
     */
    private void pauseOtherPlayer(int flag) {
        if (mQuestionAreaVideoAdapter != null && mQuestionAreaVideoAdapter.getCurrentPlayer() != null
                && mQuestionAreaVideoAdapter.getCurrentPlayer().isPlaying() && (flag != PauseOtherPlayerConst.QUESTION_VIDEO)) {
            mQuestionAreaVideoAdapter.getCurrentPlayer().pause();
        }
        if (mQuestionAreaAudioAdapter != null && mQuestionAreaAudioAdapter.getCurrentPlayer() != null
                && mQuestionAreaAudioAdapter.getCurrentPlayer().isPlaying() && (flag != PauseOtherPlayerConst.QUESTION_VOICE)) {
            mQuestionAreaAudioAdapter.getCurrentPlayer().pause();
        }
        if (mAnswerVideoView != null && mAnswerVideoView.isPlaying() && (flag != PauseOtherPlayerConst.ANSWER_VIDEO)) {
            mAnswerVideoView.pause();
        }
        if (mAnswerVoiceView != null && mAnswerVoiceView.isPlaying() && (flag != PauseOtherPlayerConst.ANSWER_VOICE)) {
            mAnswerVoiceView.pause();
        }
    }
}
