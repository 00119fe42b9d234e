/*
 * Turns a playback status code into the label shown for a live session's replay.
 */
package com.zalnoza.app.study.common;

/**
 * 直播回放的生成状态（playbackStatus）：3 已生成，4 无回放文件，其余为生成中
 */
public class LiveSaveStatusConst {

    public static final int PLAYBACK_CREATED = 3;
    public static final int PLAYBACK_NONE = 4;

    /**
     * Example: 3 gives 回放已生成 and 4 gives 无回放文件, while 0, 1, 2 or 5 all read as still generating.
     */
    public static String getPlaybackStatusText(int playbackStatus) {
        switch (playbackStatus) {
            case PLAYBACK_CREATED:
                return "回放已生成";
            case PLAYBACK_NONE:
                return "无回放文件";
            default:
                return "回放生成中";
        }
    }
}
