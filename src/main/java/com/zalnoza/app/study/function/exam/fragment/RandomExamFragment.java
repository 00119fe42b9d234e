/*
 * Renders one question of a random exam from a parcelled ExercisesResponseEntity and records the
 * learner's option choices on that entity. initView builds the option list. initData then fills
 * the header, titles and options and, when answers are to be shown, inflates an answer panel with
 * any resolution text and media. Question video and audio are created on first resume, and each
 * player's start callback goes to pauseOtherPlayer so that only one plays at a time. The lifecycle
 * methods pause, stop and finally release each player, and the answer-card tap only posts an
 * event.
 */
package com.zalnoza.app.study.function.exam.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.common.PauseOtherPlayerConst;
import com.zalnoza.app.study.common.QuestionTypeConst;
import com.zalnoza.app.study.entity.response.ExercisesMediaResponseEntity;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.app.study.event.AnswerCardEvent;
import com.zalnoza.app.study.function.exam.activity.RandomExamActivity;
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

import org.greenrobot.eventbus.EventBus;

public class RandomExamFragment extends MyLazyFragment<RandomExamActivity, BasePresenter> {
    /**
     * These fields are filled by RandomExamFragment_ViewBinding and set to null on unbind, so they
     * are usable only while the view exists.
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
    @BindView(R.id.fl_answer_container)
    FrameLayout flAnswerContainer;

    private PracticeAdapter mAdapter;
    private ExercisesResponseEntity mDataBean;
    /**
     * Set from the isShowAnswer argument; when true, initData builds the answer panel.
     */
    private boolean mShowAnswerFlag;
    /**
     * The isCreate flags start true and onResume clears them, so question media is built at most
     * once per fragment instance. The isHas flags are computed in initData from whether the title
     * media lists are non-empty.
     */
    private boolean isCreateQuestionVideo = true;
    private boolean isCreateQuestionAudio = true;
    private boolean isHasQuestionVideo;
    private boolean isHasQuestionVoice;
    /**
     * Each player stays null until its init method runs, and the lifecycle methods null-check
     * every one because a given question may lack any of them.
     */
    private AliVideoView mQuestionVideoView = null;
    private AreaAudioAdapter mQuestionAreaAudioAdapter;
    private AliVideoView mAnswerVideoView = null;
    private AliAnswerVoiceView mAnswerVoiceView = null;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exam;
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    /**
     * Needs mAdapter, which initView creates. Missing arguments, a missing bean or a missing
     * option list each end setup after a toast. That leaves the views at their layout defaults and
     * the isHas flags false, so onResume builds no question media.
     */
    @Override
    protected void initData() {
        if (getArguments() == null) {
            toast("初始化试题失败");
            return;
        }
        mDataBean = getArguments().getParcelable("bean");
        mShowAnswerFlag = getArguments().getBoolean("isShowAnswer");
        if (mDataBean == null || mDataBean.optionList == null) {
            toast("初始化试题失败");
            return;
        }
        isHasQuestionVideo = mDataBean.titleVideoList != null && mDataBean.titleVideoList.size() > 0;
        isHasQuestionVoice = mDataBean.titleAudioList != null && mDataBean.titleAudioList.size() > 0;

        // showAnswerKey marks isShowAnswer on the option objects of mDataBean before mDataBean is
        // passed to the adapter below.
        if (mShowAnswerFlag) {
            showAnswerKey();
        }
        final int currentPosition = mDataBean.currentQuestionPosition;
        final int totalPosition = mDataBean.currentQuestionCount;
        tvCurrentNum.setText(String.valueOf(currentPosition));
        // For example, question 3 of 20 shows 3 in tvCurrentNum and /20 in tvTotalNum.
        tvTotalNum.setText("/" + totalPosition);

        ExamHelper.configHtmlTextView(getAttachActivity(), tvTitle, mDataBean.questionHtmlTitle, new ClickableTableSpanImpl());
        mAdapter.setList(mDataBean);
        tvQuestionType.setText(ExamHelper.convertQuestionType(mDataBean.questionType, mDataBean.singleFlag));

        final int questionType = mDataBean.questionType;
        // Only the two shared-stem types show the child block. For example, the second of four
        // child questions shows 2/4. Other types leave groupChild at its layout visibility.
        if (questionType == QuestionTypeConst.SHARE_OPTION || questionType == QuestionTypeConst.SHARE_QUESTION) {
            groupChild.setVisibility(View.VISIBLE);
            tvChildPosition.setText(mDataBean.currentChildQuestionPosition + "/" + mDataBean.currentChildQuestionCount);

            ExamHelper.configHtmlTextView(getAttachActivity(), tvChildTitle, mDataBean.childQuestionHtmlTitle, new ClickableTableSpanImpl());
        }

    }

    /**
     * Packs the question, its position and the answer flag into the arguments Bundle, which the
     * platform restores when the fragment is recreated, so initData reads them back by the same
     * keys.
     */
    public static RandomExamFragment getInstance(ExercisesResponseEntity dataBean, int position, boolean mShowAnswerFlag) {
        RandomExamFragment fragment = new RandomExamFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", dataBean);
        bundle.putInt("position", position);
        bundle.putBoolean("isShowAnswer", mShowAnswerFlag);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only posts an AnswerCardEvent on the default EventBus, so the tap has an effect only through
     * whatever subscribes to that event.
     */
    @OnClick(R.id.tv_answer_card)
    public void onViewClicked() {
        EventBus.getDefault().post(new AnswerCardEvent());
    }

    private void initRecyclerView() {
        // Both scroll checks return false, so the option list never scrolls by itself.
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
                // Single choice: exactly the clicked option ends up selected. For example,
                // clicking index 2 of four clears 0, 1 and 3 and sets 2. The activity is then told
                // to advance before the list is redrawn.
                if (mDataBean.singleFlag) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        ExercisesResponseEntity.OptionListBean item = (ExercisesResponseEntity.OptionListBean) adapter.getData().get(i);
                        if (position == i) {
                            item.isSelected = true;
                        } else {
                            item.isSelected = false;
                        }
                    }
                    getAttachActivity().switchNextPosition();
                } else {
                    ExercisesResponseEntity.OptionListBean item = (ExercisesResponseEntity.OptionListBean) adapter.getData().get(position);
                    if (item.isSelected) {
                        item.isSelected = false;
                    } else {
                        item.isSelected = true;
                    }
                }
                // Every row is rebound because a single-choice click can change several items at
                // once.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Both index lists are filled in ascending order in one pass, so they are equal exactly when
     * the selected options match the right options. wrongIndexList holds every selected index, not
     * only the incorrect ones.
     */
    private void showAnswerKey() {
        List<Integer> rightIndexList = new ArrayList<>();
        List<Integer> wrongIndexList = new ArrayList<>();
        for (int index = 0; index < mDataBean.optionList.size(); index++) {
            ExercisesResponseEntity.OptionListBean item = mDataBean.optionList.get(index);
            if (item.rightFlag) {
                rightIndexList.add(index);
            }
            if (item.isSelected) {
                wrongIndexList.add(index);
            }
            item.isShowAnswer = true;
        }
        View view = View.inflate(getAttachActivity(), R.layout.layout_exam_answer, null);
        TextView tvWrong = view.findViewById(R.id.tv_wrong);
        TextView tvRight = view.findViewById(R.id.tv_right);
        TextView tvThought = view.findViewById(R.id.tv_thought);
        HtmlTextView tvAnswerText = view.findViewById(R.id.tv_answer_text);
        FrameLayout flAnswerVoice = view.findViewById(R.id.fl_answer_voice);
        FrameLayout flAnswerVideo = view.findViewById(R.id.fl_answer_video);
        // With right options [0, 2] and selection [0, 2], only the right-answer line shows. With
        // selection [1], or with no selection and so an empty list, the wrong line is shown as
        // well.
        if (rightIndexList.equals(wrongIndexList)) {
            tvRight.setText("正确答案     " + ConvertUtils.numToLetter(rightIndexList));
        } else {
            tvRight.setText("正确答案     " + ConvertUtils.numToLetter(rightIndexList));
            tvWrong.setVisibility(View.VISIBLE);
            tvWrong.setText("错误答案     " + ConvertUtils.numToLetter(wrongIndexList));
        }
        final String resolution = mDataBean.questionHtmlResolution;
        final boolean hasAnswerVideo = mDataBean.resolutionVideoList != null && mDataBean.resolutionVideoList.size() > 0;
        final boolean hasAnswerVoice = mDataBean.resolutionAudioList != null && mDataBean.resolutionAudioList.size() > 0;
        // The heading shows when resolution text, resolution video or resolution audio exists,
        // even if only media is present.
        if (!TextUtils.isEmpty(resolution) || hasAnswerVideo || hasAnswerVoice) {
            tvThought.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(resolution)) {
            tvAnswerText.setVisibility(View.VISIBLE);
            ExamHelper.configHtmlTextView(getAttachActivity(), tvAnswerText, resolution, new ClickableTableSpanImpl());
        }
        if (hasAnswerVoice) {
            initAnswerVoice(flAnswerVoice);
        }
        if (hasAnswerVideo) {
            initAnswerVideo(flAnswerVideo);
        }
        // The inflated panel is sized to fill flAnswerContainer, and this method is where that
        // container is made visible.
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        flAnswerContainer.addView(view);
        flAnswerContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Question media is built here rather than in initData. When a question has both video and
     * audio, both are created.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isHasQuestionVideo && isCreateQuestionVideo) {
            // Each flag is cleared before its init runs, so an init that fails is not retried on
            // later resumes.
            isCreateQuestionVideo = false;
            initQuestionVideo();
        }
        if (isHasQuestionVoice && isCreateQuestionAudio) {
            isCreateQuestionAudio = false;
            initQuestionVoice();
        }

        rvOption.setFocusable(false);
        rvOption.setFocusableInTouchMode(false);
    }

    @Override
    public void onPause() {
        // Only players that are playing are paused, while the area audio adapter is asked to pause
        // all of its audio.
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
        if (mQuestionAreaAudioAdapter != null) {
            mQuestionAreaAudioAdapter.pauseAllAudio();
        }
    }

    @Override
    public void onStop() {
        // Stop runs on each existing player whether or not it is playing, unlike onPause.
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
        if (mQuestionAreaAudioAdapter != null) {
            mQuestionAreaAudioAdapter.stopAllAudio();
        }


    }

    @Override
    public void onDestroy() {
        // Players are released and set to null before super.onDestroy, so pauseOtherPlayer and the
        // other lifecycle methods skip them afterwards.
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
        // Only the first title video is used. The player is created before the flMedia check. If
        // configuration fails, it stays in mQuestionVideoView without being added, and the
        // lifecycle methods still pause, stop and release it.
        ExercisesMediaResponseEntity bean = mDataBean.titleVideoList.get(0);
        if (bean == null) {
            toast("初始化题干视频出错");
            return;
        }
        mQuestionVideoView = ExercisesMediaPlayerHelper.initVideoView(getAttachActivity());
        boolean isConfigSuccess = ExercisesMediaPlayerHelper.configVideoPlayer(bean, mQuestionVideoView);

        if (!isConfigSuccess || flMedia == null) {
            toast("初始化题干视频出错");
            return;
        }
        // Starting this video pauses any other player that is playing.
        mQuestionVideoView.setOnStartListener(() -> pauseOtherPlayer(PauseOtherPlayerConst.QUESTION_VIDEO));

        flMedia.addView(mQuestionVideoView);
        flMedia.setVisibility(View.VISIBLE);
    }

    private void initQuestionVoice() {
        List<ExercisesMediaResponseEntity> list = mDataBean.titleAudioList;
        if (list == null || list.size() == 0 || flMedia == null) {
            toast("初始化题干音频出错");
            return;
        }

        // Unlike video, every title audio item goes into one AreaAudioAdapter.
        mQuestionAreaAudioAdapter = new AreaAudioAdapter(R.layout.item_area_audio, list);
        mQuestionAreaAudioAdapter.setOnStartListener(() -> pauseOtherPlayer(PauseOtherPlayerConst.QUESTION_VOICE));
        View view = ExercisesMediaPlayerHelper.addAreaAudio(getAttachActivity(), mQuestionAreaAudioAdapter);
        flMedia.addView(view);

        // The cast requires flMedia's layout params to be ConstraintLayout.LayoutParams. Setting
        // the height to wrap content lets flMedia size itself to the added audio view.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) flMedia.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        flMedia.setLayoutParams(layoutParams);
        flMedia.setVisibility(View.VISIBLE);
    }

    private void initAnswerVoice(FrameLayout flAnswerVoice) {
        // Uses only the first resolution audio. flAnswerVoice comes from the inflated answer
        // panel.
        ExercisesMediaResponseEntity bean = mDataBean.resolutionAudioList.get(0);

        if (bean == null) {
            toast("初始化解析音频出错");
            return;
        }
        mAnswerVoiceView = ExercisesMediaPlayerHelper.initAnswerVoiceView(getAttachActivity());
        boolean isConfigSuccess = ExercisesMediaPlayerHelper.configAudioPlayer(bean, mAnswerVoiceView);
        if (!isConfigSuccess || flAnswerVoice == null) {
            toast("初始化解析音频出错");
            return;
        }
        mAnswerVoiceView.setOnStartListener(() -> pauseOtherPlayer(PauseOtherPlayerConst.ANSWER_VOICE));

        flAnswerVoice.addView(mAnswerVoiceView);
        flAnswerVoice.setVisibility(View.VISIBLE);
    }

    /**
     * Follows the same steps as initQuestionVideo for the first resolution video, placed inside
     * the answer panel.
     */
    private void initAnswerVideo(FrameLayout flAnswerVideo) {
        ExercisesMediaResponseEntity bean = mDataBean.resolutionVideoList.get(0);
        if (bean == null) {
            toast("初始化解析视频出错");
            return;
        }
        mAnswerVideoView = ExercisesMediaPlayerHelper.initVideoView(getAttachActivity());
        boolean isConfigSuccess = ExercisesMediaPlayerHelper.configVideoPlayer(bean, mAnswerVideoView);
        if (!isConfigSuccess || flAnswerVideo == null) {
            toast("初始化解析视频出错");
            return;
        }
        mAnswerVideoView.setOnStartListener(() -> pauseOtherPlayer(PauseOtherPlayerConst.ANSWER_VIDEO));
        flAnswerVideo.addView(mAnswerVideoView);
        flAnswerVideo.setVisibility(View.VISIBLE);
    }


    // controlType: 1 question video, 2 question audio, 3 answer video, 4 answer voice; all other players are paused
    private void pauseOtherPlayer(int controlType) {
        if (mQuestionVideoView != null && mQuestionVideoView.isPlaying() && controlType != PauseOtherPlayerConst.QUESTION_VIDEO) {
            mQuestionVideoView.pause();
        }
        // For question audio, only the adapter's current player is checked and paused.
        if (mQuestionAreaAudioAdapter != null && mQuestionAreaAudioAdapter.getCurrentPlayer() != null
                && mQuestionAreaAudioAdapter.getCurrentPlayer().isPlaying() && controlType != PauseOtherPlayerConst.QUESTION_VOICE) {
            mQuestionAreaAudioAdapter.getCurrentPlayer().pause();
        }
        if (mAnswerVideoView != null && mAnswerVideoView.isPlaying() && controlType != PauseOtherPlayerConst.ANSWER_VIDEO) {
            mAnswerVideoView.pause();
        }
        if (mAnswerVoiceView != null && mAnswerVoiceView.isPlaying() && controlType != PauseOtherPlayerConst.ANSWER_VOICE) {
            mAnswerVoiceView.pause();
        }
    }
}
