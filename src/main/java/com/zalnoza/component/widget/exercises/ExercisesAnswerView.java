/*
 * Builds the answer-and-explanation panel shown under an exercise question from one item bean
 * supplied at construction. The constructor stores the bean, the owning category and a
 * show-user-answer flag, then init inflates the layout, compares the user's answer with the right
 * list, fills the answer rows and the text explanation, and reveals the optional tiered, audio and
 * video explanation sections. Each audio or video player that sets up successfully is wrapped in a
 * player bean and handed to the subclass through addMediaPlay, and its start events arrive through
 * beginPlayMedia. A correction button opens a dialog for the question.
 */
package com.zalnoza.component.widget.exercises;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.databinding.LayoutExercisesAnswerNewBinding;
import com.zalnoza.app.study.entity.response.ExercisesMediaResponseEntity;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.app.study.function.exam.helper.ExamHelper;
import com.zalnoza.app.study.helper.ConvertUtils;
import com.zalnoza.app.study.helper.ExercisesMediaPlayerHelper;
import com.zalnoza.app.study.helper.SpanStringHelper;
import com.zalnoza.app.study.widget.AliAnswerVoiceView;
import com.zalnoza.app.study.widget.AliVideoView;
import com.zalnoza.component.dialog.RedressQuestionsDialog;
import com.zalnoza.component.function.question.presenter.practice.data.ExercisesRootBean;
import com.zalnoza.component.function.question.presenter.practice.data.player.AliAnswerVoiceViewPlayer;
import com.zalnoza.component.function.question.presenter.practice.data.player.AliVideoViewPlayer;
import com.zalnoza.component.function.question.presenter.practice.data.player.BasePlayerBean;
import com.zalnoza.component.widget.html.text.ClickableTableSpanImpl;

import java.util.ArrayList;

public abstract class ExercisesAnswerView extends LinearLayout {
    /**
     * Passed to the correction dialog together with the question id.
     */
    private int belongType;
    private ExercisesRootBean.ExercisesItemBean mDataBean;
    /**
     * When false, the verdict and the user's own answer rows are hidden, and only the right answer
     * and the explanations show.
     */
    private boolean showUserAnswer;
    private AliVideoView mAnswerVideoView;
    private AliAnswerVoiceView mAnswerAudioView;

    /**
     * Inflation-only constructors: they skip init, so nothing is inflated and the bean stays null.
     */
    @Deprecated
    public ExercisesAnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Deprecated
    public ExercisesAnswerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * All three fields must be set before init runs, because init reads mDataBean and
     * showUserAnswer; dataBean must be non-null.
     */
    public ExercisesAnswerView(Context context, int belongType,
                               ExercisesRootBean.ExercisesItemBean dataBean, boolean showUserAnswer) {
        super(context);
        this.belongType = belongType;
        this.mDataBean = dataBean;
        this.showUserAnswer = showUserAnswer;
        init(context);
    }

    /**
     * Called from a player's start listener with that player's bean.
     */
    abstract public void beginPlayMedia(BasePlayerBean playerBean);
    /**
     * Called during construction, once for each audio or video player whose setup succeeded.
     */
    abstract public void addMediaPlay(BasePlayerBean playerBean);

    /**
     *  初始化界面
     */
    private void init(Context context){
        setOrientation(VERTICAL);
        View view = View.inflate(context, R.layout.layout_exercises_answer_new, null);
        LayoutExercisesAnswerNewBinding binding = LayoutExercisesAnswerNewBinding.bind(view);
        // The handler reads the question id when the button is clicked, not when the view is
        // built.
        binding.tvPutRight.setOnClickListener(view1 -> {
            int questionId = mDataBean.getQuestionId();
            new RedressQuestionsDialog(context, belongType, questionId).build().show();
        });

        int colorMain = ContextCompat.getColor(context, R.color.main_color);
        int colorSub = ContextCompat.getColor(context, R.color.sub_color);

        //用户答案
        ArrayList<Integer> userAnswerIndexList = mDataBean.getUserAnswer();
        // This is list equality, so an answer counts as right only when the same indices appear in
        // the same order: a user answer of [0,2] against a right list of [2,0] counts as wrong,
        // and a null user list also counts as wrong.
        boolean isRight = mDataBean.getRightList().equals(userAnswerIndexList);
        binding.tvAnswerCorrect.setTextColor( isRight ? colorMain : colorSub);

        if (showUserAnswer) {
            binding.tvAnswerCorrect.setCompoundDrawablesWithIntrinsicBounds(
                    isRight ? R.drawable.ic_answer_right : R.drawable.ic_answer_wrong, 0, 0, 0);

            String str = "我的答案:\t\t\t" + ConvertUtils.numToLetter(userAnswerIndexList);
            // The range from 7 to the end begins on the last of the three tabs after the
            // five-character label, so only the answer letters take the verdict color.
            binding.tvMyAnswer.setText(SpanStringHelper.setTextColor(str, 7,
                    str.length(),isRight ? colorMain : colorSub));
            binding.tvAnswerCorrect.setText(isRight ? "回答正确" : "回答错误");
        }else{
            binding.tvAnswerCorrect.setVisibility(View.GONE);
            binding.tvMyAnswer.setVisibility(View.GONE);
        }

        //正确答案
        String str = "正确答案:\t\t\t" + ConvertUtils.numToLetter(mDataBean.getRightList());
        // Uses the same offset as above, but the right answer is always drawn in the main color.
        binding.tvRightAnswer.setText(SpanStringHelper.setTextColor(str, 7, str.length(),colorMain));

        //解析
        if (!TextUtils.isEmpty(mDataBean.getQuestionHtmlResolution())) {
            // Shown only for non-empty HTML; otherwise the view keeps the visibility set in the
            // layout.
            binding.tvAnswerText.setVisibility(View.VISIBLE);
            ExamHelper.configHtmlTextView(context, binding.tvAnswerText,
                    mDataBean.getQuestionHtmlResolution(), new ClickableTableSpanImpl());
        }

        //三级解析
        if (mDataBean.getThirdLevelResolutionList() != null &&
                mDataBean.getThirdLevelResolutionList().size() > 0) {
            binding.groupThirdAnswerKey.setVisibility(View.VISIBLE);
            // Each tiered entry's content is joined with a trailing newline into one HTML string;
            // a null or empty list leaves the whole section as the layout defines it.
            StringBuilder answerKeyThirdBuilder = new StringBuilder();
            for (ExercisesResponseEntity.QuestionResolutionBean entity : mDataBean.getThirdLevelResolutionList()) {
                answerKeyThirdBuilder.append(entity.resolutionContent);
                answerKeyThirdBuilder.append("\n");
            }
            ExamHelper.configHtmlTextView(context, binding.tvThirdAnswerText,
                    answerKeyThirdBuilder.toString(), new ClickableTableSpanImpl());
        }

        //解析音频
        if(ExercisesRootBean.isHasAnswerAudio(mDataBean)){
            binding.groupAudioAnswerKey.setVisibility(View.VISIBLE);
            initAnswerVoice(binding.flAnswerAudio);
        }

        //解析视频
        if(ExercisesRootBean.isHasAnswerVideo(mDataBean)){
            binding.groupVideoAnswerKey.setVisibility(View.VISIBLE);
            initAnswerVideo(binding.cvAnswerVideo);
        }
        // These are FrameLayout parameters, so the panel expects to fill a FrameLayout parent.
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(view);
    }

    /**
     *  解析音频初始化
     */
    private void initAnswerVoice(FrameLayout flAudioViewer) {
        // Only the first audio entry is shown.
        ExercisesMediaResponseEntity mediaEntity = mDataBean.getResolutionAudioList().get(0);
        // The view is created before it is configured; if configuration fails or the container is
        // null, the view is added nowhere, no bean is registered, and only a toast appears.
        mAnswerAudioView = ExercisesMediaPlayerHelper.initAnswerVoiceView(getContext());
        if(ExercisesMediaPlayerHelper.configAudioPlayer(mediaEntity, mAnswerAudioView)
                && flAudioViewer != null){
            AliAnswerVoiceViewPlayer bean = new AliAnswerVoiceViewPlayer(mAnswerAudioView);
            // Starting playback reports this bean to the subclass, which has also received it
            // through addMediaPlay just below.
            mAnswerAudioView.setOnStartListener(() -> beginPlayMedia(bean));
            flAudioViewer.addView(mAnswerAudioView);
            flAudioViewer.setVisibility(View.VISIBLE);
            addMediaPlay(bean);
        }else{
            toast("初始化解析音频出错");
        }
    }

    /**
     *  解析视频初始化
     */
    private void initAnswerVideo(CardView cv_video_viewer) {
        // Index 0 is read without a size check, so the video list must be non-empty when init
        // calls this.
        ExercisesMediaResponseEntity mediaEntity = mDataBean.getResolutionVideoList().get(0);
        mAnswerVideoView = ExercisesMediaPlayerHelper.initVideoView(getContext());
        if(ExercisesMediaPlayerHelper.configVideoPlayer(mediaEntity, mAnswerVideoView)
                && cv_video_viewer != null){
            AliVideoViewPlayer bean = new AliVideoViewPlayer(mAnswerVideoView);
            mAnswerVideoView.setOnStartListener(() -> beginPlayMedia(bean));
            cv_video_viewer.addView(mAnswerVideoView);
            cv_video_viewer.setVisibility(View.VISIBLE);
            addMediaPlay(bean);
        }else{
            toast("初始化解析视频出错");
        }
    }

    /**
     * Shows the message through the ToastUtils library; it is used here when media setup fails.
     */
    public void toast(String msg){
        ToastUtils.show(msg);
    }
}
