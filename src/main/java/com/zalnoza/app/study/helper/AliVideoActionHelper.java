/*
 * Sends three kinds of player-monitoring requests through the shared HTTP helper and reports
 * results through small listener callbacks. Callers first ask whether event reporting is on, then
 * post batches of events, carrying the series code from an earlier reply into later batches. Play
 * logs are posted with no callback.
 */
package com.zalnoza.app.study.helper;

import android.text.TextUtils;

import com.zalnoza.app.study.common.Urls;
import com.zalnoza.app.study.entity.request.AliActionFlagRequestEntity;
import com.zalnoza.app.study.entity.request.AliActionRequestEntity;
import com.zalnoza.app.study.entity.request.AliVideoPlayLogRequestEntity;
import com.zalnoza.app.study.http.EntityConsumer;
import com.zalnoza.app.study.http.RxHttpConfig;

/**
 * 阿里云播放器监控：开关查询、播放事件批量上报、播放日志保存。
 * 失败都静默处理，不影响播放
 */
public final class AliVideoActionHelper {

    public interface OnActionFlagListener {
        void onActionFlag(boolean actionFlag);
    }

    public interface OnSeriesCodeListener {
        void onSeriesCode(String seriesCode);
    }

    /**
     * 查询是否开启播放事件上报（data 为 true/false）
     */
    public static void getActionFlag(OnActionFlagListener listener) {
        RxHttpConfig.post(Urls.GET_ALI_ACTION_FLAG, new EntityConsumer<Boolean>(true) {
            @Override
            public void success(Boolean flag) {
                // A null data value counts as off, and with a null listener the result is dropped.
                if (listener != null) listener.onActionFlag(flag != null && flag);
            }
        }, new AliActionFlagRequestEntity());
    }

    /**
     * 上报一批播放事件，返回的 data 为本次播放的序列号，后续批次带上它
     */
    public static void putVideoAction(AliActionRequestEntity entity, OnSeriesCodeListener listener) {
        // Fills os only when the caller left it empty, so a value already set is kept; the passed
        // entity is changed in place.
        if (TextUtils.isEmpty(entity.os)) entity.os = "android";
        RxHttpConfig.post(Urls.SEND_ALI_ACTION, new EntityConsumer<String>(true) {
            @Override
            public void success(String seriesCode) {
                // A null or empty series code is not passed on, so the caller keeps whatever code
                // it already had.
                if (listener != null && !TextUtils.isEmpty(seriesCode)) listener.onSeriesCode(seriesCode);
            }
        }, entity);
    }

    /**
     * 保存播放日志
     */
    public static void saveVideoPlayLog(AliVideoPlayLogRequestEntity entity) {
        RxHttpConfig.post(entity, Urls.URL_VIDEO_PLAY_LOG_SAVE, null);
    }
}
