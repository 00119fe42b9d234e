/*
 * Extends the base player view so the video page can reach its control bar and the player's
 * config, and can register a smaller six-callback listener. setReTryOnListener wraps that listener
 * in the base view's own listener type: six callbacks are passed on to it, speed selection opens
 * the built-in speed view, and the rest do nothing here.
 */
package com.zalnoza.app.study.widget.aliyun;

import android.content.Context;
import android.util.AttributeSet;

import com.aliyun.player.nativeclass.PlayerConfig;

/**
 * 视频播放页使用的播放器界面。与 AliVideoPlayerView 相同，另外开放控制栏和播放器配置；
 * 它的 ReTryOnListener 只处理播放页关心的操作，其余操作（倍速列表、返回小屏等）由播放器自己完成，
 * 出错重试时由播放器自己重新加载
 */
public class AliyunVodPlayerView extends AliVideoPlayerView {

    /**
     * Six callbacks the page implements; setReTryOnListener maps each one onto the same-named
     * callback of the base listener.
     */
    public interface ReTryOnListener {
        void onReTry();

        void onRefreshSts();

        void onTryView();

        void onShareClick();

        void turnToSetting();

        void onPlayNextBtnClick();
    }

    public AliyunVodPlayerView(Context context) {
        super(context);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ControlView getmControlView() {
        return getControlView();
    }

    /**
     * Pair this with setPlayerConfig: read the config, change it, then write it back through
     * setPlayerConfig.
     */
    public PlayerConfig getPlayerConfig() {
        return getAliPlayer().getConfig();
    }

    public void setPlayerConfig(PlayerConfig playerConfig) {
        getAliPlayer().setConfig(playerConfig);
    }

    /**
     * Each call installs a new adapter that captures this listener, replacing the one set before.
     * The listener must not be null, because every forwarded callback calls it directly.
     */
    public void setReTryOnListener(ReTryOnListener listener) {
        setReTryOnListener(new AliVideoPlayerView.ReTryOnListener() {
            @Override
            public void onReTry() {
                // The page is told first and reTry() runs after, so the page's handler runs before
                // the player starts again.
                listener.onReTry();
                reTry();
            }

            @Override
            public void onRefreshSts() {
                listener.onRefreshSts();
            }

            @Override
            public void onTryView() {
                listener.onTryView();
            }

            @Override
            public void onShareClick() {
                listener.onShareClick();
            }

            @Override
            public void turnToSetting() {
                listener.turnToSetting();
            }

            @Override
            public void onPlayNextBtnClick() {
                listener.onPlayNextBtnClick();
            }

            @Override
            public void speedChecked() {
                // Speed selection is handled inside the player view and never reaches the page
                // listener.
                showSpeedView();
            }

            // Empty here: the page listener has no matching callback for this or the four
            // callbacks below, so these events go no further.
            @Override
            public void speedChange(AliSpeedView.SpeedValue speedValue) {
            }

            @Override
            public void onChangeMajor() {
            }

            @Override
            public void onCatalog() {
            }

            @Override
            public void onBack() {
            }

            @Override
            public void onNote() {
            }

            @Override
            public void onQuestion() {
            }
        });
    }
}
