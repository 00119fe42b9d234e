/*
 * Stacks a live player and four overlays in one frame: a lecturer picture for when there is no
 * stream, a centred loading image, a centred countdown to the scheduled start, and a danmu line at
 * the top that hides itself after three seconds. Child order sets drawing order, so each later
 * overlay is drawn above the player. The countdown keeps its start time and pattern so it can be
 * rebuilt when the view is attached again. Detaching cancels both the timer and any pending danmu
 * hide.
 */
package com.zalnoza.app.study.function.live.polyv.player;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.easefun.polyv.commonui.widget.MyPolyvCloudClassVideoView;
import com.zalnoza.app.study.function.live.LiveVideoStartListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 直播播放器子 View：播放器、加载图、无直播时的讲师图、开播倒计时、弹幕
 */
public class PolyvCloudClassVideoItem extends FrameLayout {

    private final MyPolyvCloudClassVideoView videoView;
    /**
     * Package-visible so the helper in this package can pass it to the parent video helper as the
     * loading indicator.
     */
    final ImageView loadingImage;
    private final ImageView noStreamImage;
    private final TextView tvCountDown;
    private TextView tvDanmu;
    LiveVideoStartListener liveVideoStartListener;
    private CountDownTimer countDownTimer;
    /**
     * Kept so onAttachedToWindow can rebuild the countdown; liveIsStop clears it so a finished
     * live is not counted down again on the next attach.
     */
    private String liveStartTime;
    private String liveStartPattern;

    public PolyvCloudClassVideoItem(Context context) {
        super(context);
        videoView = new MyPolyvCloudClassVideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        noStreamImage = new ImageView(context);
        noStreamImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        noStreamImage.setVisibility(GONE);
        addView(noStreamImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadingImage = new ImageView(context);
        loadingImage.setVisibility(GONE);
        addView(loadingImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        tvCountDown = new TextView(context);
        tvCountDown.setTextColor(Color.WHITE);
        tvCountDown.setVisibility(GONE);
        addView(tvCountDown, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        tvDanmu = new TextView(context);
        tvDanmu.setTextColor(Color.WHITE);
        tvDanmu.setVisibility(GONE);
        addView(tvDanmu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    public MyPolyvCloudClassVideoView getVideoView() {
        return videoView;
    }

    public void setLiveVideoStartListener(LiveVideoStartListener liveVideoStartListener) {
        this.liveVideoStartListener = liveVideoStartListener;
    }

    public void startLiveTimeCountDown(String startTime) {
        startLiveTimeCountDown(startTime, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 距开播时间倒计时，时间无法解析或已过开播时间时不显示
     */
    public void startLiveTimeCountDown(String startTime, String pattern) {
        // Any earlier timer is cancelled first, so two timers never write to the same text view.
        cancelCountDown();
        // Saved before parsing, so a time that fails to parse is tried again on each attach.
        liveStartTime = startTime;
        liveStartPattern = pattern;
        Date start;
        try {
            start = new SimpleDateFormat(pattern, Locale.CHINA).parse(startTime);
        } catch (ParseException e) {
            return;
        }
        long remain = start.getTime() - System.currentTimeMillis();
        // A start time at or before now shows nothing and leaves no timer running.
        if (remain <= 0) return;
        tvCountDown.setVisibility(VISIBLE);
        countDownTimer = new CountDownTimer(remain, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 93,784,000 ms left is 93,784 s; 93,784 / 86,400 = 1 day, the 7,384 s
                // left give 2 h, 184 s give 3 min and 4 s remain, shown as 1天 02:03:04.
                long seconds = millisUntilFinished / 1000;
                tvCountDown.setText(String.format(Locale.CHINA, "距离开播 %d天 %02d:%02d:%02d",
                        seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                // Hides the countdown once the start time is reached; the timer reference stays
                // set until the next cancelCountDown.
                tvCountDown.setVisibility(GONE);
            }
        }.start();
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Hidden even when no timer existed, so a cancelled or stopped countdown leaves no stale
        // text on screen.
        tvCountDown.setVisibility(GONE);
    }

    /**
     * 直播结束：停止倒计时
     */
    public void liveIsStop() {
        liveStartTime = null;
        cancelCountDown();
    }

    public void setNoStreamImage(String lecturerHeadPic, String lecturerPhotoUrl) {
        // Prefers the photo URL and falls back to the head picture; if both are empty, the view
        // keeps its current image and visibility.
        String url = TextUtils.isEmpty(lecturerPhotoUrl) ? lecturerHeadPic : lecturerPhotoUrl;
        if (TextUtils.isEmpty(url)) return;
        Glide.with(getContext()).load(url).into(noStreamImage);
        noStreamImage.setVisibility(VISIBLE);
    }

    public void hideNoStreamImage() {
        noStreamImage.setVisibility(GONE);
    }

    /**
     * 在画面顶部显示一条弹幕，3 秒后消失
     */
    void showDanmu(CharSequence message) {
        tvDanmu.setText(message);
        tvDanmu.setVisibility(VISIBLE);
        // Removing the pending hide restarts the three-second window, so a burst of messages stays
        // visible until three seconds after the last one.
        removeCallbacks(hideDanmu);
        postDelayed(hideDanmu, 3000);
    }

    private final Runnable hideDanmu = () -> tvDanmu.setVisibility(View.GONE);

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebuilding from the saved time recomputes the remaining time from the clock instead of
        // resuming the timer cancelled on detach.
        if (liveStartTime != null) {
            startLiveTimeCountDown(liveStartTime, liveStartPattern);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending hide so it cannot run after detach; the danmu view keeps whatever
        // visibility it had.
        removeCallbacks(hideDanmu);
        cancelCountDown();
    }
}
