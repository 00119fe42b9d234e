/*
 * A live-room toolbar that inflates like, share, sign and fold buttons, batches like taps into one
 * send, and polls the channel's like total. Each tap raises a pending count, and a send is
 * scheduled one second after the last tap, or at once at 30. A send starts a one-second countdown
 * that moves pending taps into the total and blocks further sends until it ends. init starts a
 * poll that, while setResume(true) holds, fetches the server total and only ever raises the shown
 * number. open, close and changeState animate the action buttons in and out, sharing the opened
 * and animatorPlaying flags; destroy stops both timers and any pending send.
 */
package com.zalnoza.component.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;

import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.databinding.ViewLiveToolsBinding;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.PolyvBaseBean;
import com.zalnoza.component.helper.LiveTools;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LiveToolsView extends LinearLayout implements View.OnClickListener {

    private final ViewLiveToolsBinding bind;

    /**
     * Set true when open's animation starts and false when it ends; open and close return early
     * while it is set.
     */
    boolean animatorPlaying;

    /**
     * 展开或折叠
     */
    boolean opened = true;

    /**
     * 动画项
     */
    List<View> items;

    /**
     * Used only by open's animation; its start handler makes the three action buttons visible
     * again, undoing the GONE that close's end handler applies.
     */
    private Animator.AnimatorListener listener;

    /**
     * push等待时间计数
     */
    int count = 0;

    /**
     * 是否允许发送点赞
     */
    boolean enabledSend = true;

    /**
     * Posted on the like button's queue, so it runs on the main thread; it reports the batched
     * taps and then starts the countdown that drains them.
     */
    Runnable send = new Runnable() {
        @Override
        public void run() {
            // The batch goes out as a decimal string, e.g. seven quick taps send "7".
            LiveTools.sendLike(channelId, "" + count);
            countDown();
        }
    };

    private String channelId;
    private boolean resume = false;
    private Disposable refreshSubscribe;

    private View.OnClickListener shareListener;

    /**
     * Best known total, raised one per countdown tick and lifted to the server value when that is
     * larger; while taps are pending the label shows likes + count.
     */
    private int likes;

    private Disposable subscribe;

    public LiveToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with a null parent drops the root's layout_ attributes, so addView gives the
        // view this LinearLayout's default params.
        View view = LayoutInflater.from(context).inflate(R.layout.view_live_tools, null);
        addView(view);
        bind = ViewLiveToolsBinding.bind(view);
        // Order matters: open and close treat the last entry, the fold button, as the toggle and
        // animate only indexes 0 to size-2.
        items = new ArrayList<>();
        items.add(bind.vPraise);
        items.add(bind.vShare);
        items.add(bind.vSign);
        items.add(bind.vFold);
        bind.vPraise.setOnClickListener(this);
        bind.vShare.setOnClickListener(this);
        bind.vSign.setOnClickListener(this);
        bind.vFold.setOnClickListener(this);
        bind.liveView.addLikeImages(R.drawable.heart0, R.drawable.heart1, R.drawable.heart2, R.drawable.heart3, R.drawable.heart4, R.drawable.heart5, R.drawable.heart6, R.drawable.heart7, R.drawable.heart8);
        listener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                animatorPlaying = true;
                controlViewShow(true);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animatorPlaying = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        };
        // Starts expanded with the fold button hidden, so the action buttons are shown at rest
        // without animation.
        toChatFragment();
    }

    public void setResume(boolean resume) {
        this.resume = resume;
    }

    public void destroy() {
        if (refreshSubscribe != null) {
            refreshSubscribe.dispose();
        }
        if (subscribe != null) {
            subscribe.dispose();
        }
        if (bind != null) {
            bind.vPraise.removeCallbacks(send);
        }
    }

    /**
     * 点赞发送后按秒倒计时，倒计时结束前不再发送
     */
    public void countDown() {
        // Blocks onClick from posting another send until the ticks below bring count to zero; taps
        // are still counted and shown meanwhile.
        enabledSend = false;
        // The first tick fires at once (delay 0). With count 5, ticks run at 0–4 s and add 5 to
        // likes; sending reopens on the fifth tick. Ticks arrive on RxJava's computation
        // scheduler and are handled on the main thread.
        subscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        // Each tick moves one tap from count to likes, so likes + count, the shown
                        // figure, stays the same; e.g. likes 100 and count 3 step to 101/2, 102/1
                        // and 103/0.
                        count--;
                        likes++;
                        Logger.e("还剩：" + count + "秒");
                        // Using <= 0 still ends the countdown if count is already zero when it
                        // starts; the first tick then takes it to -1.
                        if (count <= 0) {
                            enabledSend = true;
                            subscribe.dispose();
                        }
                    }
                });
    }

    public void startRefreshLikeCount() {
        // There is no observeOn here, so ticks run on RxJava's computation scheduler, and a
        // request is made only while resume is true.
        refreshSubscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        if (resume) {
                            getLikeCount();
                        }
                    }
                });
    }

    public void getLikeCount() {
        LiveTools.getLiveLikes(channelId, new Consumer<String>() {
            @Override
            public void accept(String response) throws Throwable {
                // The response is a wrapper whose data is a list of like entries; only the first
                // entry is read.
                PolyvBaseBean<ArrayList<PolyvBaseBean.LikeBean>> bean = GsonHelper.toBean(response, new TypeToken<PolyvBaseBean<ArrayList<PolyvBaseBean.LikeBean>>>() {
                }.getType());
                if (LiveTools.resultIsSuccess(bean)) {
                    // Keeps the larger of the local and server totals, so a lagging server value
                    // never lowers it; local 120 and server 115 keep 120.
                    if (likes < bean.getData().get(0).getLikes()) {
                        likes = bean.getData().get(0).getLikes();
                    }
                    // Compared with the displayed number rather than likes, because the label may
                    // include pending taps; with shown 103 and server 101 the label stays at 103.
                    Integer shownLikes = Integer.valueOf(bind.tvLikeCount.getText().toString());
                    if (likes > shownLikes) {
                        bind.tvLikeCount.setText(likes + "");
                    }
                }
            }
        });
    }

    /**
     * Only the first call starts the poll; later calls just switch the channel used by later sends
     * and polls.
     */
    public void init(String channelId) {
        this.channelId = channelId;
        if (refreshSubscribe == null) {
            startRefreshLikeCount();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.v_praise: {
                // Removing the pending send restarts the one-second wait on each tap, so a burst
                // of taps produces a single send after the last one.
                view.removeCallbacks(send);
                count++;
                bind.tvLikeCount.setText(likes + count + "");
                AnimatorSet set = new AnimatorSet();
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(bind.ivPraise, "scaleX", 1.0f, 1.5f, 1.0f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(bind.ivPraise, "scaleY", 1.0f, 1.5f, 1.0f);
                set.setDuration(500);
                set.playTogether(scaleX, scaleY);
                set.start();
                bind.liveView.addFavor();
                // During a countdown a tap only raises count, which the ticks then drain into
                // likes, so it lengthens the countdown by a second instead of being sent.
                if (!enabledSend) {
                    return;
                }
                // Batches are capped at 30: the thirtieth tap clamps count and sends at once
                // rather than waiting one second.
                if (count < 30) {
                    view.postDelayed(send, 1000);
                } else {
                    count = 30;
                    view.post(send);
                }
                break;
            }
            case R.id.v_share: {
                if (shareListener != null) {
                    shareListener.onClick(view);
                }
                break;
            }
            case R.id.v_fold: {
                changeState();
                break;
            }
        }
    }

    /**
     * 控制view的显示隐藏状态
     */
    private void controlViewShow(boolean show) {
        // The fold button is not touched here, so it stays reachable for reopening.
        bind.vPraise.setVisibility(show ? View.VISIBLE : View.GONE);
        bind.vShare.setVisibility(show ? View.VISIBLE : View.GONE);
        bind.vSign.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void changeState() {
        if (opened) {
            close();
        } else {
            open();
        }
    }

    public void open() {
        bind.group.setVisibility(View.VISIBLE);
        // The group is made visible before the guards, even when already open or while an
        // animation is playing.
        if (opened) return;
        if (animatorPlaying) return;
        // Each action button is placed 90 px below its rest position before the set starts, so the
        // slide-up begins from there.
        for (int i = 0; i < items.size() - 1; i++) {
            View view = items.get(i);
            view.setPivotY(0);
            view.setTranslationY(90);
        }
        AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        animators.add(ObjectAnimator.ofFloat(bind.vFold, "rotation", 0, 90));
        // Reverse order, so after the fold button turns to 90 degrees the buttons rise one after
        // another: sign, then share, then praise.
        for (int i = items.size() - 2; i >= 0; i--) {
            View view = items.get(i);
            AnimatorSet temp = new AnimatorSet();
            ObjectAnimator translation = rotationOpenVertical(view);
            ObjectAnimator alpha = rotationOpenAlpha(view);
            temp.playTogether(translation, alpha);
            animators.add(temp);
        }
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.playSequentially(animators);
        // An AnimatorSet's duration applies to each child, so each of the four steps takes 200 ms
        // and opening takes about 800 ms.
        animatorSet.setDuration(200);
        animatorSet.addListener(listener);
        animatorSet.start();
        // Flipped at once rather than at the end, so a changeState during the animation calls
        // close, which returns because animatorPlaying is set.
        opened = true;
    }

    public void toChatFragment() {
        bind.group.setVisibility(View.VISIBLE);
        bind.vFold.setVisibility(INVISIBLE);
        for (int i = 0; i < items.size() - 1; i++) {
            View view = items.get(i);
            view.setPivotY(0);
            view.setTranslationY(0);
            view.setAlpha(1);
        }
        opened = true;
    }

    /**
     * Shows the fold button first, so the collapsed bar still has its toggle.
     */
    public void toOtherFragment() {
        bind.vFold.setVisibility(VISIBLE);
        close();
    }

    public void close() {
        // Close's own animation never sets animatorPlaying, so only a running open animation
        // blocks this.
        if (animatorPlaying) return;
        for (int i = 0; i < items.size() - 1; i++) {
            View view = items.get(i);
            view.setPivotY(0);
            view.setTranslationY(0);
        }
        // The translation reset above runs even when the bar is already closed.
        if (!opened) return;
        AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        // Forward order: praise, then share, then sign each slide 90 px down and fade out, and
        // then the fold button turns back to 0.
        for (int i = 0; i < items.size() - 1; i++) {
            View view = items.get(i);
            AnimatorSet temp = new AnimatorSet();
            ObjectAnimator translation = rotationCloseVertical(view);
            ObjectAnimator alpha = rotationCloseAlpha(view);
            temp.playTogether(translation, alpha);
            animators.add(temp);
        }
        animators.add(ObjectAnimator.ofFloat(bind.vFold, "rotation", 90, 0));
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.playSequentially(animators);
        animatorSet.setDuration(200);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // If open ran before this finished, opened is true again and the group is left
                // visible.
                if (opened) return;
                bind.group.setVisibility(View.GONE);
                controlViewShow(false);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.start();
        opened = false;
    }


/**
 * 垂直方向的opened动画
 *
 */
    public ObjectAnimator rotationOpenVertical(View view) {
        // 90 0
        return ObjectAnimator.ofFloat(view, "translationY", 90, 0);
    }

    /**
     * 从0到1的透明动画
     *
     */
    public ObjectAnimator rotationOpenAlpha(View view) {
        // Uses the ALPHA property object instead of a name string; each button fades in over its
        // 200 ms step.
        return ObjectAnimator.ofFloat(view, View.ALPHA, 0, 1);
    }

    /**
     * 垂直方向的动画
     *
     */

    public ObjectAnimator rotationCloseVertical(View view) {
        //0 90
        return ObjectAnimator.ofFloat(view, "translationY", 0, 90);
    }

    /**
     * The counterpart of rotationOpenAlpha, used by close to fade each action button out during
     * its step.
     */
    public ObjectAnimator rotationCloseAlpha(View view) {
        // 1 0
        return ObjectAnimator.ofFloat(view, View.ALPHA, 1, 0);
    }

    /**
     * Share taps are forwarded here; when nothing is set they do nothing.
     */
    public void setShareListener(OnClickListener shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * Hides everything without animation and leaves opened unchanged, unlike close.
     */
    public void hide() {
        bind.group.setVisibility(View.GONE);
        bind.vFold.setVisibility(View.GONE);
    }

    public void showFoldView() {
        if (bind.vFold.getVisibility() != View.VISIBLE) {
            bind.vFold.setVisibility(View.VISIBLE);
        }
    }

}
