/*
 * Binds the detail activity's annotated view fields by finding each id in a root view and casting
 * it to the field's type. It also routes back-button clicks to onViewClicked through a debouncing
 * listener. unbind reverses this once: it drops the target, nulls every bound field and detaches
 * the click listener, and a second call throws.
 */
package com.zalnoza.app.study.function.exercises.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.widget.AliVideoView;
import com.zalnoza.app.study.widget.AliVoiceView;
import com.zalnoza.component.widget.html.text.HtmlTextView;
import com.zhpan.bannerview.BannerViewPager;

/**
 * 易错详情页面的视图绑定
 */
public class ErrorProneDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bindings are live. unbind uses null here as its sign that the bindings
     * are already cleared.
     */
    private ErrorProneDetailActivity target;

    /**
     * The back button is kept so that unbind can detach its click listener.
     */
    private View ivBackView;

    public ErrorProneDetailActivity_ViewBinding(ErrorProneDetailActivity activity) {
        // The window's decor view is the search root, so any id in the activity's content can be
        // found.
        this(activity, activity.getWindow().getDecorView());
    }

    public ErrorProneDetailActivity_ViewBinding(ErrorProneDetailActivity target, View source) {
        this.target = target;
        
        // Each lookup names its field in the message, so a missing or mistyped view fails with
        // that name.
        target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tvQuestionType'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", HtmlTextView.class);
        target.avvQuestionPlayer = Utils.findRequiredViewAsType(source, R.id.avv_question_player, "field 'avvQuestionPlayer'", AliVideoView.class);
        target.flMedia = Utils.findRequiredViewAsType(source, R.id.fl_media, "field 'flMedia'", FrameLayout.class);
        target.rvOption = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'rvOption'", RecyclerView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerViewPager.class);
        target.flBannerContainer = Utils.findRequiredViewAsType(source, R.id.fl_banner_container, "field 'flBannerContainer'", FrameLayout.class);
        target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tvText1'", TextView.class);
        target.tvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_right_answer, "field 'tvRightAnswer'", TextView.class);
        target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tvText2'", TextView.class);
        target.tvTotalQuestions = Utils.findRequiredViewAsType(source, R.id.tv_total_questions, "field 'tvTotalQuestions'", TextView.class);
        target.tvTotalOption = Utils.findRequiredViewAsType(source, R.id.tv_total_option, "field 'tvTotalOption'", TextView.class);
        target.tvText3 = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'tvText3'", TextView.class);
        target.tvAnswerContent = Utils.findRequiredViewAsType(source, R.id.tv_answer_content, "field 'tvAnswerContent'", HtmlTextView.class);
        target.aliVoicePlayer = Utils.findRequiredViewAsType(source, R.id.ali_voice_player, "field 'aliVoicePlayer'", AliVoiceView.class);
        target.avvAnswerPlayer = Utils.findRequiredViewAsType(source, R.id.avv_answer_player, "field 'avvAnswerPlayer'", AliVideoView.class);
        target.flAnswerVideo = Utils.findRequiredViewAsType(source, R.id.fl_answer_video, "field 'flAnswerVideo'", FrameLayout.class);
        target.clContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'clContainer'", ConstraintLayout.class);
        
        // The description names the handler method, so a missing back button is reported against
        // onViewClicked.
        ivBackView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // The debouncing listener drops clicks that arrive in quick succession, which keeps a fast
        // double tap from calling onViewClicked twice.
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the field be cleared first while the fields below are still reachable
        // through it.
        ErrorProneDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before nulling the fields makes any later unbind call take the
        // exception path above.
        this.target = null;

        target.tvQuestionType = null;
        target.tvTitle = null;
        target.avvQuestionPlayer = null;
        target.flMedia = null;
        target.rvOption = null;
        target.bannerView = null;
        target.flBannerContainer = null;
        target.tvText1 = null;
        target.tvRightAnswer = null;
        target.tvText2 = null;
        target.tvTotalQuestions = null;
        target.tvTotalOption = null;
        target.tvText3 = null;
        target.tvAnswerContent = null;
        target.aliVoicePlayer = null;
        target.avvAnswerPlayer = null;
        target.flAnswerVideo = null;
        target.clContainer = null;

        // Removing the listener stops the view's click handler from keeping this binding and the
        // activity reachable.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
