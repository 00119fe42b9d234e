/*
 * Shared by the live and playback players: it places the video view and an optional PPT view into
 * two host containers, a main one and a small one, and swaps them on request. addVideoPlayer and
 * addPPT register the containers and changeView chooses which view goes where. Each of these calls
 * reruns layoutViews, so the containers can be registered in any order, and a view appears as soon
 * as its container is known. The inner VideoController tracks the control bar, shows it when the
 * video is tapped, hides it after three seconds, and reports both changes to the
 * MoreClickListener.
 */
package com.zalnoza.app.study.function.live.polyv.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;
import com.zalnoza.app.study.function.live.polyv.ppt.PolyvPPTItem;
import com.zalnoza.app.study.function.live.polyv.utils.LiveVideoController;

/**
 * 直播、回放播放器的公共部分：播放器与 PPT 两个容器的摆放和互换、控制器、倍速。
 * 主容器显示主画面（PPT 或视频），小容器显示另一个。
 */
public class PolyvCommonVideoHelper {

    protected final Context context;
    protected final View videoItem;
    protected final PolyvCommonVideoView videoView;
    protected final PolyvPPTItem<?> pptItem;
    private final ImageView loadingImage;
    /**
     * Created together with the helper and used by the tap listener set in the constructor. As an
     * inner class, it reads videoItem and moreClickListener from this helper.
     */
    private final VideoController controller = new VideoController();
    protected MoreClickListener moreClickListener;
    protected String nickName;
    private ViewGroup mainContainer;
    private ViewGroup subContainer;
    /**
     * False by default, so video starts in the main container.
     */
    private boolean pptMain;

    public PolyvCommonVideoHelper(View videoItem, PolyvCommonVideoView videoView, ImageView loadingImage, PolyvPPTItem<?> pptItem) {
        this.context = videoItem.getContext();
        this.videoItem = videoItem;
        this.videoView = videoView;
        this.loadingImage = loadingImage;
        this.pptItem = pptItem;
        // 点击画面显示控制栏
        videoItem.setOnClickListener(v -> controller.show());
    }

    public void addVideoPlayer(ViewGroup container) {
        // The container given here becomes the main container, which holds video unless pptMain is
        // set with a PPT present.
        mainContainer = container;
        layoutViews();
    }

    public void addPPT(ViewGroup container) {
        // Registers the small container, which receives whichever view is not main.
        subContainer = container;
        layoutViews();
    }

    public void removeVideoPlayer(ViewGroup container) {
        // Detaches both views from the container, and forgets the container only if it is the
        // registered main one, so later layouts stop putting views into it.
        removeViews(container);
        if (mainContainer == container) mainContainer = null;
    }

    public void removePptContainers(ViewGroup container) {
        removeViews(container);
        if (subContainer == container) subContainer = null;
    }

    /**
     * @param pptMain true：PPT 在主容器、视频在小容器；没有 PPT 时视频始终在主容器
     */
    public void changeView(boolean pptMain) {
        // For example, with a PPT present, changeView(true) moves the PPT into the main container
        // and video into the small one.
        this.pptMain = pptMain;
        layoutViews();
    }

    public void changeView() {
        // Flips the stored flag. Without a PPT the flag still flips, but video stays in the main
        // container.
        changeView(!pptMain);
    }

    private void layoutViews() {
        // When pptItem is null, main is always video and sub is null; attach skips a null view, so
        // the small container gets nothing.
        View main = pptMain && pptItem != null ? pptItem : videoItem;
        View sub = main == videoItem ? pptItem : videoItem;
        // Each call detaches the view from its current parent first, so a swap moves both views
        // without the containers being cleared.
        attach(main, mainContainer);
        attach(sub, subContainer);
    }

    private void removeViews(ViewGroup container) {
        // A container that was never registered is passed as null and ignored.
        if (container == null) return;
        container.removeView(videoItem);
        if (pptItem != null) container.removeView(pptItem);
    }

    private static void attach(View view, ViewGroup container) {
        // Skips null views, unregistered containers and views already in place, so repeated
        // layouts do not re-add anything. A view can have only one parent, so it is detached
        // before it is added.
        if (view == null || container == null || view.getParent() == container) return;
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        // Every placed view fills its container.
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 普通直播（normal 为 true）没有 PPT
     */
    public void initConfig(boolean normal) {
        if (pptItem != null) {
            // Only visibility changes here; the PPT view stays attached to whichever container
            // holds it.
            pptItem.setVisibility(normal ? View.GONE : View.VISIBLE);
        }
    }

    public void changeToPortrait() {
        // Orientation can only be requested through an Activity, so with any other context this
        // does nothing.
        if (context instanceof Activity) {
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public ImageView getShowLoadingImage(boolean show) {
        // Sets the visibility and returns the same image, so the caller can load a picture into
        // it.
        loadingImage.setVisibility(show ? View.VISIBLE : View.GONE);
        return loadingImage;
    }

    public PolyvCommonVideoView getVideoView() {
        return videoView;
    }

    public VideoController getController() {
        return controller;
    }

    public void setSpeedText(String speedText) {
        // Writes the controller's private field directly, which Java allows because an outer class
        // can access its inner class's private members.
        controller.speedText = speedText;
    }

    public void setMoreClickListener(MoreClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void pause() {
        videoView.pause();
    }

    public void resume() {
        // Resuming just calls start again; this helper stores no position.
        videoView.start();
    }

    /**
     * 停止播放并从容器中移除
     */
    public void destroy() {
        // Pauses the player without releasing it, then detaches both views from whatever parents
        // they have. The container fields keep their values, so a later addVideoPlayer or addPPT
        // would attach the views again.
        videoView.pause();
        if (videoItem.getParent() != null) ((ViewGroup) videoItem.getParent()).removeView(videoItem);
        if (pptItem != null && pptItem.getParent() != null) ((ViewGroup) pptItem.getParent()).removeView(pptItem);
    }

    /**
     * 播放器控制栏的状态：横竖屏切换图标、标题、倍速文字；显示 3 秒后自动隐藏
     */
    public class VideoController extends LiveVideoController<PolyvCommonVideoView> {
        /**
         * Mirrors the visibility last reported through show or hide.
         */
        private boolean showing;
        private boolean switchHidden;
        private int screenSwitchImage;
        private String liveTitle;
        private String speedText;

        public void changeScreenSwitchImage(int resId) {
            screenSwitchImage = resId;
        }

        public void hiddenSwitch(boolean hidden) {
            switchHidden = hidden;
        }

        public void setLiveTitle(String liveTitle) {
            this.liveTitle = liveTitle;
        }

        /**
         * A single runnable instance is required so that removeCallbacks in show can cancel the
         * hide that is still pending.
         */
        private final Runnable hideRunnable = this::hide;

        @Override
        public void show() {
            showing = true;
            if (moreClickListener != null) moreClickListener.onControllerIsShow(true);
            // Cancelling first restarts the countdown on every tap. For example, taps at 0 s and 2
            // s hide the bar at 5 s, not at 3 s.
            videoItem.removeCallbacks(hideRunnable);
            // The hide is posted on videoItem with a delay of 3000 ms.
            videoItem.postDelayed(hideRunnable, 3000);
        }

        @Override
        public void hide() {
            // hide notifies the listener even when the bar is already hidden, so the listener can
            // receive false twice in a row.
            showing = false;
            if (moreClickListener != null) moreClickListener.onControllerIsShow(false);
        }

        @Override
        public boolean isShowing() {
            return showing;
        }
    }

    /**
     * 控制栏上各按钮的回调
     */
    public interface MoreClickListener {
        /**
         * The host implements all five callbacks; the shared helper itself only calls
         * onControllerIsShow.
         */
        void onLectureNotesClickListener();

        void onSpeedClickListener();

        void onMoreClickListener();

        void onControllerIsShow(boolean show);

        void isClickLand(boolean isClickLand);
    }
}
