/*
 * Shows one exercise with its answer already revealed. initData reads the entity passed through
 * getInstance and fills in the question number, type, title, option list and, for shared-stem
 * types, the child-question header, then calls showAnswerKey to add the answer panel below. The
 * panel lists the correct options and any resolution text, audio and video. Question video and
 * audio are built on the first onResume only. Every media player is paused in onPause, stopped in
 * onStop and released in onDestroy. Each player's start listener calls pauseOtherPlayer, so
 * starting one pauses whichever other player was playing.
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

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.common.PauseOtherPlayerConst;
import com.zalnoza.app.study.common.QuestionTypeConst;
import com.zalnoza.app.study.entity.response.ExercisesMediaResponseEntity;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.app.study.function.exam.activity.CollectionPracticeActivity;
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

public class CollectionFragment extends MyLazyFragment<CollectionPracticeActivity, BasePresenter> {

    /**
     * The bound views are package-private so CollectionFragment_ViewBinding can assign them
     * directly; they are null again after unbind.
     */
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

    private PracticeAdapter mAdapter;

    private ExercisesResponseEntity mDataBean;

    /**
     * Set in initData and read in onResume. They stay false when initData returns early, so no
     * question media is built for a missing entity.
     */
    private boolean isHasQuestionVideo;

    private boolean isHasQuestionVoice;

    /**
     * Starts true and is cleared on the first resume that builds the question video, so later
     * resumes do not add a second player to flMedia.
     */
    private boolean isCreateQuestionVideo = true;

    private boolean isCreateQuestionAudio = true;

    /**
     * Assigned in initQuestionVideo before configuration is checked, so it can be non-null even
     * when setup failed; the lifecycle methods handle it either way.
     */
    private AliVideoView mQuestionVideoView = null;

    private AliVideoView mAnswerVideoView = null;

    private AliAnswerVoiceView mAnswerVoiceView = null;

    /**
     * Created only after initQuestionVoice passes its checks; null means there is no question
     * audio to pause, stop or release.
     */
    private AreaAudioAdapter mQuestionAreaAudioAdapter;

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
        // Without arguments there is no entity, so a toast is shown and nothing is filled in,
        // including the answer panel.
        if (getArguments() == null) {
            toast("初始化试题失败");
            return;
        }
        mDataBean = getArguments().getParcelable("bean");
        // optionList is required because showAnswerKey iterates it without a null check.
        if (mDataBean == null || mDataBean.optionList == null) {
            toast("初始化试题失败");
            return;
        }
        isHasQuestionVideo =
            mDataBean.titleVideoList != null && mDataBean.titleVideoList.size() > 0;
        isHasQuestionVoice =
            mDataBean.titleAudioList != null && mDataBean.titleAudioList.size() > 0;
        // showAnswerKey hides this button whenever it is visible, so it ends up gone in both cases
        // once initData completes.
        tvSubmitOption.setVisibility(
            mDataBean.singleFlag ? View.GONE : View.VISIBLE
        );
        tvCurrentNum.setText(String.valueOf(mDataBean.currentQuestionPosition));
        // For example, position 3 of 20 shows "3" in one view and "/20" in the other.
        tvTotalNum.setText("/" + mDataBean.currentQuestionCount);
        ExamHelper.configHtmlTextView(getAttachActivity(), tvTitle, mDataBean.questionHtmlTitle,
            new ClickableTableSpanImpl());
        // mAdapter is created in initRecyclerView, called from initView, so the view setup must
        // have run before this line.
        mAdapter.setList(mDataBean);
        tvQuestionType.setText(ExamHelper.convertQuestionType(
            mDataBean.questionType, mDataBean.singleFlag)
        );
        // Only the two shared types show the child header. For example, child 2 of 5 shows "2/5"
        // next to the child title.
        if (mDataBean.questionType == QuestionTypeConst.SHARE_OPTION || mDataBean.questionType == QuestionTypeConst.SHARE_QUESTION) {
            groupChild.setVisibility(View.VISIBLE);
            tvChildPosition.setText(mDataBean.currentChildQuestionPosition + "/" + mDataBean.currentChildQuestionCount);
            ExamHelper.configHtmlTextView(getAttachActivity(), tvChildTitle, mDataBean.childQuestionHtmlTitle,
                new ClickableTableSpanImpl());
        }
        showAnswerKey();
    }


    /**
     * The entity goes under "bean", which is the key initData reads back.
     */
    public static CollectionFragment getInstance(ExercisesResponseEntity entity, int position) {
        CollectionFragment fragment = new CollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", entity);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initRecyclerView() {
        // Overriding both directions to return false stops the option list from scrolling by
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
        mAdapter = new PracticeAdapter(R.layout.item_single_select);
        rvOption.setAdapter(mAdapter);
    }

    /**
     * Builds the answer panel. Each option is flagged to show its answer, and the indices of the
     * options marked right are collected. For example, right flags at indices 0 and 2 give [0, 2],
     * which ConvertUtils.numToLetter turns into the text after the "correct answer" label. The
     * resolution text, voice and video are then added, each only if present, and the inflated
     * layout goes into flAnswerContainer.
     */
    private void showAnswerKey() {
        List<Integer> rightOptionPosition = new ArrayList<>();
        for (int index = 0; index < mDataBean.optionList.size(); index++) {
            ExercisesResponseEntity.OptionListBean bean = mDataBean.optionList.get(index);
            if (bean.rightFlag)
                rightOptionPosition.add(index);
            bean.isShowAnswer = true;
        }
        View inflate = View.inflate(getAttachActivity(), R.layout.layout_exam_answer, null);
        TextView tvRight = inflate.findViewById(R.id.tv_right);
        TextView tvThought = inflate.findViewById(R.id.tv_thought);
        HtmlTextView tvAnswerText = inflate.findViewById(R.id.tv_answer_text);
        FrameLayout flAnswerVoice = inflate.findViewById(R.id.fl_answer_voice);
        FrameLayout flAnswerVideo = inflate.findViewById(R.id.fl_answer_video);
        tvRight.setText("正确答案     " + ConvertUtils.numToLetter(rightOptionPosition));
        if (tvSubmitOption.getVisibility() == View.VISIBLE)
            tvSubmitOption.setVisibility(View.GONE);
        String answerText = mDataBean.questionHtmlResolution;
        boolean isHasVideo = mDataBean.resolutionVideoList != null && mDataBean.resolutionVideoList.size() > 0;
        boolean isHasVoice = mDataBean.resolutionAudioList != null && mDataBean.resolutionAudioList.size() > 0;
        // The heading is shown when any part of the resolution exists, even if only audio or video
        // is present.
        if (!TextUtils.isEmpty(answerText) || isHasVideo || isHasVoice)
            tvThought.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(answerText)) {
            tvAnswerText.setVisibility(View.VISIBLE);
            ExamHelper.configHtmlTextView(getAttachActivity(), tvAnswerText, answerText,
                new ClickableTableSpanImpl());
        }
        // Voice and video go into separate frames of the panel, so both can appear together.
        if (isHasVoice) {
            initAnswerVoice(flAnswerVoice);
        }
        if (isHasVideo) {
            initAnswerVideo(flAnswerVideo);
        }
        // The panel fills the container in both dimensions.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        inflate.setLayoutParams(layoutParams);
        flAnswerContainer.addView(inflate);
        flAnswerContainer.setVisibility(View.VISIBLE);
    }


    @Override
    public void onResume() {
        super.onResume();
        // If both video and audio exist, both are built, video first.
        // Each flag is cleared before its init runs, so a failed init is not retried on later
        // resumes.
        if (isHasQuestionVideo && isCreateQuestionVideo) {
            isCreateQuestionVideo = false;
            initQuestionVideo();
        }
        if (isHasQuestionVoice && isCreateQuestionAudio) {
            isCreateQuestionAudio = false;
            initQuestionVoice();
        }
        // Applied on every resume, so the option list cannot take focus.
        rvOption.setFocusable(false);
        rvOption.setFocusableInTouchMode(false);
    }

    /**
     * Only players that are currently playing are paused. Area audio is paused through its adapter
     * as a whole.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mQuestionVideoView != null && mQuestionVideoView.isPlaying()) {
            mQuestionVideoView.pause();
        }
        if (mAnswerVoiceView != null && mAnswerVoiceView.isPlaying()) {
            mAnswerVoiceView.pause();
        }
        if (mAnswerVideoView != null && mAnswerVideoView.isPlaying()) {
            mAnswerVideoView.pause();
        }
        if (mQuestionAreaAudioAdapter != null)
            mQuestionAreaAudioAdapter.pauseAllAudio();
    }

    /**
     * Unlike onPause, every existing player is stopped whether or not it is playing.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mQuestionVideoView != null) {
            mQuestionVideoView.stop();
        }
        if (mAnswerVoiceView != null) {
            mAnswerVoiceView.stop();
        }
        if (mAnswerVideoView != null) {
            mAnswerVideoView.stop();
        }
        if (mQuestionAreaAudioAdapter != null)
            mQuestionAreaAudioAdapter.stopAllAudio();
    }

    /**
     * Each player is released and its field nulled before super.onDestroy. The null checks in the
     * other lifecycle methods and in pauseOtherPlayer then skip it.
     */
    @Override
    public void onDestroy() {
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
        // Only the first question video is used. A null first entry shows an error toast, and
        // nothing is added to flMedia.
        ExercisesMediaResponseEntity exercisesMediaResponseEntity = mDataBean.titleVideoList.get(0);
        if (exercisesMediaResponseEntity == null) {
            toast("初始化题干视频出错");
            return;
        }
        mQuestionVideoView = ExercisesMediaPlayerHelper.initVideoView(getAttachActivity());
        boolean isInitializeSuccess = ExercisesMediaPlayerHelper
            .configVideoPlayer(exercisesMediaResponseEntity, mQuestionVideoView);
        // flMedia is checked after configuration, so a failure here leaves a configured player
        // that is never attached, but it is still paused, stopped and released through the
        // lifecycle methods.
        if (!isInitializeSuccess || flMedia == null) {
            toast("初始化题干视频出错");
            return;
        }
        mQuestionVideoView.setOnStartListener(() -> pauseOtherPlayer(PauseOtherPlayerConst.QUESTION_VIDEO));
        flMedia.addView(mQuestionVideoView);
        flMedia.setVisibility(View.VISIBLE);
    }

    private void initQuestionVoice() {
        // All question audio entries go into one adapter, unlike video, where only the first entry
        // is used.
        List<ExercisesMediaResponseEntity> titleAudioList = mDataBean.titleAudioList;
        if (titleAudioList == null || titleAudioList.size() == 0 || flMedia == null) {
            toast("初始化题干音频出错");
            return;
        }
        mQuestionAreaAudioAdapter = new AreaAudioAdapter(R.layout.item_area_audio, titleAudioList);
        mQuestionAreaAudioAdapter.setOnStartListener(() -> pauseOtherPlayer(PauseOtherPlayerConst.QUESTION_VOICE));
        flMedia.addView(ExercisesMediaPlayerHelper.addAreaAudio(getAttachActivity(),
            mQuestionAreaAudioAdapter));
        // The cast requires flMedia's parent to be a ConstraintLayout. The height becomes
        // WRAP_CONTENT so the layout fits the audio list.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) flMedia.getLayoutParams();
        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        flMedia.setLayoutParams(layoutParams);
        flMedia.setVisibility(View.VISIBLE);
    }

    private void initAnswerVoice(FrameLayout flAnswer) {
        // Only the first resolution audio is used, and a null entry stops setup with an error
        // toast.
        ExercisesMediaResponseEntity exercisesMediaResponseEntity = mDataBean.resolutionAudioList.get(0);
        if (exercisesMediaResponseEntity == null) {
            toast("初始化解析音频出错");
            return;
        }
        mAnswerVoiceView = ExercisesMediaPlayerHelper.initAnswerVoiceView(getAttachActivity());
        boolean isInitializeSuccess =
            ExercisesMediaPlayerHelper.configAudioPlayer(exercisesMediaResponseEntity, mAnswerVoiceView);
        if (!isInitializeSuccess || flAnswer == null) {
            toast("初始化解析音频出错");
            return;
        }
        mAnswerVoiceView.setOnStartListener(() -> pauseOtherPlayer(PauseOtherPlayerConst.ANSWER_VOICE));
        flAnswer.addView(mAnswerVoiceView);
        flAnswer.setVisibility(View.VISIBLE);
    }

    private void initAnswerVideo(FrameLayout flAnswer) {
        // Only the first resolution video is used, and it goes into the answer panel's own frame
        // rather than flMedia.
        ExercisesMediaResponseEntity exercisesMediaResponseEntity = mDataBean.resolutionVideoList.get(0);
        if (exercisesMediaResponseEntity == null) {
            toast("初始化解析视频出错");
            return;
        }
        mAnswerVideoView = ExercisesMediaPlayerHelper.initVideoView(getAttachActivity());
        boolean isInitializeSuccess = ExercisesMediaPlayerHelper
            .configVideoPlayer(exercisesMediaResponseEntity, mAnswerVideoView);
        if (!isInitializeSuccess || flAnswer == null) {
            toast("初始化解析视频出错");
            return;
        }
        mAnswerVideoView.setOnStartListener(() -> pauseOtherPlayer(PauseOtherPlayerConst.ANSWER_VIDEO));
        flAnswer.addView(mAnswerVideoView);
        flAnswer.setVisibility(View.VISIBLE);
    }

    /**
     * Pauses every player except the one that just started:
     * 1 question video, 2 question audio, 3 answer video, 4 answer voice.
     */
    private void pauseOtherPlayer(int playerType) {
        // A player is paused only if it exists, is playing and is not the one that started. For
        // example, when the answer video starts, a playing question video is paused and the answer
        // video keeps playing. For question audio, only the adapter's current player is checked.
        if (mQuestionVideoView != null && mQuestionVideoView.isPlaying()) {
            if (playerType != PauseOtherPlayerConst.QUESTION_VIDEO)
                mQuestionVideoView.pause();
        }
        if (mQuestionAreaAudioAdapter != null && mQuestionAreaAudioAdapter.getCurrentPlayer() != null) {
            if (mQuestionAreaAudioAdapter.getCurrentPlayer().isPlaying()) {
                if (playerType != PauseOtherPlayerConst.QUESTION_VOICE)
                    mQuestionAreaAudioAdapter.getCurrentPlayer().pause();
            }
        }
        if (mAnswerVideoView != null && mAnswerVideoView.isPlaying()) {
            if (playerType != PauseOtherPlayerConst.ANSWER_VIDEO)
                mAnswerVideoView.pause();
        }
        if (mAnswerVoiceView != null && mAnswerVoiceView.isPlaying()) {
            if (playerType != PauseOtherPlayerConst.ANSWER_VOICE)
                mAnswerVoiceView.pause();
        }
    }

}
