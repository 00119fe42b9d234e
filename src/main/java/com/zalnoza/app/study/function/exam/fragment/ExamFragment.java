/*
 * Shows one exam question inside the exam activity: its number, its type, its HTML stem, an
 * optional child title for shared questions, and a list of options the user can tick. getInstance
 * puts the question entity and a show-answer flag into the arguments. initData reads them and
 * fills the views, and in answer mode it inflates a panel with the right and chosen options plus
 * text, audio and video explanations. Stem video and audio players are built on the first resume,
 * then paused, stopped and released in onPause, onStop and onDestroy. Starting any player pauses
 * whichever of the other player kinds is playing, through pauseOtherPlayer.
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
import com.zalnoza.app.study.function.exam.activity.ExamActivity;
import com.zalnoza.app.study.function.exam.adapter.AreaAudioAdapter;
import com.zalnoza.app.study.function.exam.adapter.AreaVideoAdapter;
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

/**
 * 试卷题目查看Fragment
 */
public class ExamFragment extends MyLazyFragment<ExamActivity, BasePresenter> {

    /**
     * Set by ExamFragment_ViewBinding and cleared again by its unbind.
     */
    @BindView(R.id.tv_current_num)
    TextView tvCurrentNum;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_question_type)
    TextView tvQuestionType;
    @BindView(R.id.tv_title)
    HtmlTextView tvTitle;
    /**
     * Holds the stem media. initQuestionVideo and initQuestionVoice each append a list here, video
     * first when both exist, because onResume calls them in that order.
     */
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
    /**
     * Receives the panel inflated by showAnswerKey and stays empty when answers are not shown.
     */
    @BindView(R.id.fl_answer_container)
    FrameLayout flAnswerContainer;


    //音视频播放相关变量
    private boolean isCreateQuestionVideo = true;    //是否需要创建试题视频播放器
    /**
     * With the flag above, this lets onResume build each stem player only once; it is cleared just
     * before the build.
     */
    private boolean isCreateQuestionAudio = true;//是否需要创建试题音频播放器
    /**
     * Assigned only in initAnswerVideo, so it stays null unless answers are shown and the
     * explanation has a video; every lifecycle method checks it for null.
     */
    private AliVideoView mAnswerVideoView = null;//解析视频播放器
    /**
     * Assigned only in initAnswerVoice, under the same conditions as the video view for
     * explanation audio.
     */
    private AliAnswerVoiceView mAnswerVoiceView = null;//解析音频播放器

    //音视频播放相关Adapter
    private AreaVideoAdapter mQuestionAreaVideoAdapter;//题干区域视频列表Adapter
    /**
     * Both adapters stay null until a resume finds stem media of their kind, and they become null
     * again in onDestroy.
     */
    private AreaAudioAdapter mQuestionAreaAudioAdapter;//题干区域音频列表Adapter


    /**
     * Created in initRecyclerView and filled in initData, so the view setup has to run before the
     * data setup.
     */
    private PracticeAdapter mAdapter;
    /**
     * The selection state lives on this entity's option beans, which the click handler changes in
     * place.
     */
    private ExercisesResponseEntity mDataBean;
    /**
     * Read once from the arguments. When true, every option is marked to show its answer before
     * the entity reaches the adapter.
     */
    private boolean mShowAnswerFlag;//是否显示答案

    /**
     * Set in initData and read in onResume to decide whether the stem video list is built.
     */
    private boolean isHasQuestionVideo; //是否存在题干视频

    private boolean isHasQuestionVoice; //是否存在题干音频

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exam;
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void initData() {

        // Without arguments nothing is filled and both has-media flags stay false, so onResume
        // builds no players.
        if (getArguments() == null) {
            toast("初始化试题失败");
            return;
        }
        mDataBean = getArguments().getParcelable("bean");
        mShowAnswerFlag = getArguments().getBoolean("isShowAnswer");
        // An entity without an option list is rejected, because showAnswerKey and the adapter both
        // walk optionList.
        if (mDataBean == null || mDataBean.optionList == null) {
            toast("初始化试题失败");
            return;
        }

        isHasQuestionVideo = mDataBean.titleVideoList != null && mDataBean.titleVideoList.size() > 0;

        isHasQuestionVoice = mDataBean.titleAudioList != null && mDataBean.titleAudioList.size() > 0;

        // showAnswerKey runs before setList, so each option already carries isShowAnswer when the
        // adapter receives the entity.
        if (mShowAnswerFlag) {
            showAnswerKey();
        }

        tvCurrentNum.setText(String.valueOf(mDataBean.currentQuestionPosition));
        // Example: question 3 of 20 shows "3" and "/20".
        tvTotalNum.setText("/" + mDataBean.currentQuestionCount);
        ExamHelper.configHtmlTextView(getAttachActivity(), tvTitle, mDataBean.questionHtmlTitle, new ClickableTableSpanImpl());
        mAdapter.setList(mDataBean);
        tvQuestionType.setText(ExamHelper.convertQuestionType(mDataBean.questionType, mDataBean.singleFlag));
        // Both shared kinds carry a child question, so the child counter and its own HTML title
        // are shown; for example, child 2 of 4 reads "2/4". Other kinds leave the group as the
        // layout set it.
        if (mDataBean.questionType == QuestionTypeConst.SHARE_OPTION || mDataBean.questionType == QuestionTypeConst.SHARE_QUESTION) {
            groupChild.setVisibility(View.VISIBLE);
            tvChildPosition.setText(mDataBean.currentChildQuestionPosition + "/" + mDataBean.currentChildQuestionCount);
            ExamHelper.configHtmlTextView(getAttachActivity(), tvChildTitle, mDataBean.childQuestionHtmlTitle, new ClickableTableSpanImpl());
        }
    }

    /**
     * Builds the fragment with its argument bundle. The keys "bean" and "isShowAnswer" must match
     * the ones initData reads.
     */
    public static ExamFragment getInstance(ExercisesResponseEntity bean, int position, boolean isShowAnswer) {
        ExamFragment fragment = new ExamFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", bean);
        bundle.putInt("position", position);
        bundle.putBoolean("isShowAnswer", isShowAnswer);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Posts an AnswerCardEvent on the default EventBus; the fragment keeps no state for this
     * click.
     */
    @OnClick(R.id.tv_answer_card)
    public void onViewClicked() {
        EventBus.getDefault().post(new AnswerCardEvent());
    }

    private void initRecyclerView() {
        // Both scroll directions are turned off, so the list lays out every option and never
        // scrolls by itself.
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
                //单选处理，当选择一个按钮，其余按钮取消状态
                if (mDataBean.singleFlag) {
                    // Example: with four options and position 1 clicked, index 1 turns true and
                    // indexes 0, 2 and 3 turn false. Clicking index 1 again leaves it true and
                    // still moves to the next question.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        ExercisesResponseEntity.OptionListBean entity = (ExercisesResponseEntity.OptionListBean) adapter.getData().get(i);
                        if (position == i) {
                            entity.isSelected = true;
                        } else {
                            entity.isSelected = false;
                        }
                    }
                    //自动下一题
                    getAttachActivity().switchNextPosition();
                } else {
                    // Multiple choice toggles only the clicked option and does not advance; the
                    // other options keep their state.
                    ExercisesResponseEntity.OptionListBean entity = (ExercisesResponseEntity.OptionListBean) adapter.getData().get(position);
                    if (entity.isSelected) {
                        entity.isSelected = false;
                    } else {
                        entity.isSelected = true;
                    }
                }
                // Redraws every row, because a single-choice click can change the state of all of
                // them.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 显示答案
     */
    private void showAnswerKey() {
        // Both lists hold option indexes in ascending order, since the loop walks optionList from
        // 0. So equals is true only when the chosen set matches the correct set exactly.
        List<Integer> rightList = new ArrayList<>();
        List<Integer> answerList = new ArrayList<>();
        for (int i = 0; i < mDataBean.optionList.size(); i++) {
            ExercisesResponseEntity.OptionListBean bean = mDataBean.optionList.get(i);
            if (bean.rightFlag) {
                rightList.add(i);
            }
            if (bean.isSelected) {
                answerList.add(i);
            }
            // Marked here, before initData hands the entity to the adapter.
            bean.isShowAnswer = true;
        }
        // Inflated without a parent, so its layout params are set by hand before it is added to
        // flAnswerContainer.
        View view = View.inflate(getAttachActivity(), R.layout.layout_exam_answer, null);
        TextView tvWrong = view.findViewById(R.id.tv_wrong);
        TextView tvRight = view.findViewById(R.id.tv_right);
        TextView tvThought = view.findViewById(R.id.tv_thought);
        HtmlTextView tvAnswer = view.findViewById(R.id.tv_answer_text);
        FrameLayout flAnswerVoice = view.findViewById(R.id.fl_answer_voice);
        FrameLayout flAnswerVideo = view.findViewById(R.id.fl_answer_video);
        //显示用户答案、正确答案
        if (rightList.equals(answerList)) {
            //对
            tvRight.setText("正确答案     " + ConvertUtils.numToLetter(rightList));
        } else {
            //错
            tvRight.setText("正确答案     " + ConvertUtils.numToLetter(rightList));
            // Example: correct options 0 and 2 with only 0 chosen give rightList [0, 2] and
            // answerList [0]. The lists differ, so this line shows the letters for [0]. With
            // nothing chosen, answerList is empty and the answer counts as wrong unless rightList
            // is empty too.
            tvWrong.setVisibility(View.VISIBLE);
            tvWrong.setText("错误答案     " + ConvertUtils.numToLetter(answerList));
        }


        //显示试题解析
        String questionHtmlResolution = mDataBean.questionHtmlResolution;
        boolean isHasAnswerVideo = mDataBean.resolutionVideoList != null && mDataBean.resolutionVideoList.size() > 0;
        boolean isHasAnswerAudio = mDataBean.resolutionAudioList != null && mDataBean.resolutionAudioList.size() > 0;
        // The explanation heading appears when any of text, video or audio exists; the text view
        // itself is shown only for non-empty HTML.
        if (!TextUtils.isEmpty(questionHtmlResolution) || isHasAnswerVideo || isHasAnswerAudio) {
            tvThought.setVisibility(View.VISIBLE);
            //显示解析文字
            if (!TextUtils.isEmpty(questionHtmlResolution)) {
                tvAnswer.setVisibility(View.VISIBLE);
                ExamHelper.configHtmlTextView(getAttachActivity(), tvAnswer, questionHtmlResolution, new ClickableTableSpanImpl());
            }
        }
        //加载视频、音频解析(与题干配置不同)
        if (isHasAnswerAudio) {
            // Only the first item of each explanation list is used. The size checks above make
            // get(0) inside these init methods safe.
            initAnswerVoice(flAnswerVoice);
        }
        if (isHasAnswerVideo) {
            initAnswerVideo(flAnswerVideo);
        }


        // MATCH_PARENT in both directions makes the panel fill flAnswerContainer.
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        flAnswerContainer.addView(view);
        flAnswerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        //当fragment创建完成并且onResume后实例化音视频播放器
        if (isHasQuestionVideo && isCreateQuestionVideo) {// 题干视频可以创建的情况下执行
            // The flag is cleared first, so a later resume does not add a second list to flMedia.
            isCreateQuestionVideo = false;
            initQuestionVideo();
        }
        if (isHasQuestionVoice && isCreateQuestionAudio) {
            isCreateQuestionAudio = false;
            initQuestionVoice();
        }
        rvOption.setFocusable(false);
        rvOption.setFocusableInTouchMode(false);

        //监听activity中暂停回调
        // The listener is set again on every resume. It routes the activity's pause callback to
        // this fragment's players.
        getAttachActivity().setOnPauseExamListener(() -> pauseAllPlayer());
    }

    @Override
    public void onPause() {
        // Each player may be absent, hence the null checks. The stem lists are paused as whole
        // adapters here, not just their current player as in pauseAllPlayer.
        super.onPause();
        //停播答案语音
        if(mAnswerVoiceView !=null && mAnswerVoiceView.isPlaying()){
            mAnswerVoiceView.pause();
        }

        //停播答案视频
        if(mAnswerVideoView !=null && mAnswerVideoView.isPlaying()){
            mAnswerVideoView.pause();
        }

        //停播题干视频
        if(mQuestionAreaVideoAdapter !=null){
            mQuestionAreaVideoAdapter.pauseAllVideo();
        }

        //停播题干音频
        if(mQuestionAreaAudioAdapter !=null){
            mQuestionAreaAudioAdapter.pauseAllAudio();
        }

    }

    @Override
    public void onStop() {
        // Stops instead of pausing; the player objects stay assigned until onDestroy releases
        // them.
        super.onStop();

        if(mAnswerVoiceView!=null){
            mAnswerVoiceView.stop();
        }

        if(mAnswerVideoView!=null){
            mAnswerVideoView.stop();
        }

        if(mQuestionAreaVideoAdapter !=null){
            mQuestionAreaVideoAdapter.stopAllVideo();
        }

        if(mQuestionAreaAudioAdapter !=null){
            mQuestionAreaAudioAdapter.stopAllAudio();
        }
    }

    @Override
    public void onDestroy() {

        // Each player is released and its field nulled before super.onDestroy. After that, the
        // null checks in onPause, onStop and the pause methods skip it.
        if (mAnswerVoiceView != null) {
            mAnswerVoiceView.release();
            mAnswerVoiceView = null;
        }

        if (mAnswerVideoView != null) {
            mAnswerVideoView.release();
            mAnswerVideoView = null;
        }

        if (mQuestionAreaVideoAdapter != null) {
            mQuestionAreaVideoAdapter.releaseAllVideo();
            mQuestionAreaVideoAdapter = null;
        }

        if (mQuestionAreaAudioAdapter != null) {
            mQuestionAreaAudioAdapter.releaseAllAudio();
            mQuestionAreaAudioAdapter = null;
        }

        super.onDestroy();

    }

    /**
     * 加载试题视频
     */
    private void initQuestionVideo() {
        List<ExercisesMediaResponseEntity> data = mDataBean.titleVideoList;
        // A null or empty list, or a missing flMedia, shows a toast and leaves the adapter null,
        // so every lifecycle method skips it.
        if (data == null || data.size() == 0 || flMedia == null) {
            toast("初始化题干视频出错");
            return;
        }

        // Its start listener passes QUESTION_VIDEO, so pauseOtherPlayer pauses the other players
        // and leaves this list running.
        mQuestionAreaVideoAdapter = new AreaVideoAdapter(R.layout.item_area_video, data);

        //开始播放时暂停其他播放器(1: 题干视频)
        mQuestionAreaVideoAdapter.setOnStartListener(() -> pauseOtherPlayer(PauseOtherPlayerConst.QUESTION_VIDEO));

        //将视频列表加入到布局中
        flMedia.addView(ExercisesMediaPlayerHelper.addAreaVideo(getAttachActivity(), mQuestionAreaVideoAdapter));

        //根据标题视频修改音视频线性布局高度
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) flMedia.getLayoutParams();
        // The height becomes WRAP_CONTENT so flMedia grows to fit the list added above;
        // initQuestionVoice does the same for audio.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        flMedia.setLayoutParams(layoutParams);
        flMedia.setVisibility(View.VISIBLE);
    }

    /**
     * 加载试题音频
     */
    private void initQuestionVoice() {
        List<ExercisesMediaResponseEntity> data = mDataBean.titleAudioList;
        if (data == null || data.size() == 0 || flMedia == null) {
            toast("初始化题干音频出错");
            return;
        }

        // Its start listener passes QUESTION_VOICE, which pauseOtherPlayer uses to skip this list
        // while pausing the rest.
        mQuestionAreaAudioAdapter = new AreaAudioAdapter(R.layout.item_area_audio, data);

        //开始播放时暂停其他播放器(2: 题干音频)
        mQuestionAreaAudioAdapter.setOnStartListener(() -> pauseOtherPlayer(PauseOtherPlayerConst.QUESTION_VOICE));

        //将音频列表加入到布局中
        flMedia.addView(ExercisesMediaPlayerHelper.addAreaAudio(getAttachActivity(), mQuestionAreaAudioAdapter));

        //根据标题音频修改音视频线性布局高度
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) flMedia.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        flMedia.setLayoutParams(layoutParams);

        flMedia.setVisibility(View.VISIBLE);
    }

    /**
     * 加载解析音频
     */
    private void initAnswerVoice(FrameLayout flAnswerVoice) {
        // The caller has checked that the list is non-empty, so get(0) does not throw; a null
        // first item is still caught below.
        ExercisesMediaResponseEntity data = mDataBean.resolutionAudioList.get(0);//只显示第一个音频
        if (data == null) {
            toast("初始化解析音频出错");
            return;
        }

        mAnswerVoiceView = ExercisesMediaPlayerHelper.initAnswerVoiceView(getAttachActivity());
        boolean configPlayer = ExercisesMediaPlayerHelper.configAudioPlayer(data, mAnswerVoiceView);

        // When configuration fails, the view is not added and gets no start listener, but
        // mAnswerVoiceView stays assigned, so the lifecycle methods still pause, stop and release
        // it.
        if (!configPlayer || flAnswerVoice == null) {
            toast("初始化解析音频出错");
            return;
        }

        //开始播放时暂停其他播放器(4: 解析音频)
        mAnswerVoiceView.setOnStartListener(() -> pauseOtherPlayer(PauseOtherPlayerConst.ANSWER_VOICE));

        flAnswerVoice.addView(mAnswerVoiceView);
        flAnswerVoice.setVisibility(View.VISIBLE);
    }

    /**
     * 加载解析视频
     */
    private void initAnswerVideo(FrameLayout flAnswerVideo) {
        ExercisesMediaResponseEntity data = mDataBean.resolutionVideoList.get(0);//只显示第一个视频
        if (data == null) {
            toast("初始化解析视频出错");
            return;
        }

        mAnswerVideoView = ExercisesMediaPlayerHelper.initVideoView(getAttachActivity());
        boolean configPlayer = ExercisesMediaPlayerHelper.configVideoPlayer(data, mAnswerVideoView);

        // As with audio, a failed configuration leaves mAnswerVideoView assigned but not added to
        // the layout.
        if (!configPlayer || flAnswerVideo == null) {
            toast("初始化解析视频出错");
            return;
        }

        //开始播放时暂停其他播放器(3: 解析视频)
        mAnswerVideoView.setOnStartListener(() -> pauseOtherPlayer(PauseOtherPlayerConst.ANSWER_VIDEO));

        flAnswerVideo.addView(mAnswerVideoView);
        flAnswerVideo.setVisibility(View.VISIBLE);

    }

    /**
     * 停止其他播放器, 除自己
     */
    private void pauseOtherPlayer(int playerType) {

        // Each block pauses one player kind when it exists and is playing, unless playerType names
        // that kind as the caller. Example: the explanation video starts with ANSWER_VIDEO, so the
        // stem video, the stem audio and the explanation audio are paused if playing, and the
        // explanation video keeps going.
        if (mQuestionAreaVideoAdapter != null &&
                mQuestionAreaVideoAdapter.getCurrentPlayer() != null &&
                mQuestionAreaVideoAdapter.getCurrentPlayer().isPlaying() &&
                playerType != PauseOtherPlayerConst.QUESTION_VIDEO) {
            mQuestionAreaVideoAdapter.getCurrentPlayer().pause();
        }

        if (mQuestionAreaAudioAdapter != null &&
                mQuestionAreaAudioAdapter.getCurrentPlayer() != null &&
                mQuestionAreaAudioAdapter.getCurrentPlayer().isPlaying() &&
                playerType != PauseOtherPlayerConst.QUESTION_VOICE) {
            mQuestionAreaAudioAdapter.getCurrentPlayer().pause();
        }

        if (mAnswerVideoView != null &&
                mAnswerVideoView.isPlaying() &&
                playerType != PauseOtherPlayerConst.ANSWER_VIDEO) {
            mAnswerVideoView.pause();
        }

        if (mAnswerVoiceView != null &&
                mAnswerVoiceView.isPlaying() &&
                playerType != PauseOtherPlayerConst.ANSWER_VOICE) {
            mAnswerVoiceView.pause();
        }
    }

    /**
     * 停止所有播放器
     */
    private void pauseAllPlayer() {
        // Makes the same checks as pauseOtherPlayer with no exclusion, and pauses only each stem
        // adapter's current player. It is reached through the activity's pause listener, which
        // onResume sets.
        if (mQuestionAreaVideoAdapter != null &&
                mQuestionAreaVideoAdapter.getCurrentPlayer() != null &&
                mQuestionAreaVideoAdapter.getCurrentPlayer().isPlaying()) {
            mQuestionAreaVideoAdapter.getCurrentPlayer().pause();
        }

        if (mQuestionAreaAudioAdapter != null &&
                mQuestionAreaAudioAdapter.getCurrentPlayer() != null &&
                mQuestionAreaAudioAdapter.getCurrentPlayer().isPlaying()) {
            mQuestionAreaAudioAdapter.getCurrentPlayer().pause();
        }

        if (mAnswerVideoView != null &&
                mAnswerVideoView.isPlaying()) {
            mAnswerVideoView.pause();
        }

        if (mAnswerVoiceView != null &&
                mAnswerVoiceView.isPlaying()) {
            mAnswerVoiceView.pause();
        }
    }


}
