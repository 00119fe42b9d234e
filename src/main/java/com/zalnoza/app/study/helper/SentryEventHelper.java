/*
 * Builds warning-level Sentry events for replay playback problems and hands them to SentryHelper,
 * each carrying the course, resource and watch position plus the stored user id and the current
 * time in milliseconds. A public static flag gates both senders, and since it starts false nothing
 * is sent until other code sets it.
 */
package com.zalnoza.app.study.helper;

import com.easefun.polyv.businesssdk.api.common.player.PolyvPlayError;
import com.zalnoza.app.study.common.UserInfoEnum;

import io.sentry.event.Event;
import io.sentry.event.EventBuilder;

import java.util.UUID;

public class SentryEventHelper {

    /**
     * Read at the start of each send method; while false, both return without building an event.
     */
    public static boolean IsSendSentryEvent = false;

    /**
     * 用户直播回放网络断开事件上传
     */
    public static void sendEventNetDisconnect(String courseName, int courseId, int resourceId, String resourceName, int watchPosition) {
        //判定是否开启发送事件开关，默认关闭
        if (!IsSendSentryEvent) return;

        // A fresh random UUID gives each upload its own id; the user id falls back to 0 when none
        // is stored, and EventName tells this event apart from the playback-error one, which
        // shares message and logger.
        SentryHelper.sendSentryException(new EventBuilder(UUID.randomUUID())
                .withLevel(Event.Level.WARNING)
                .withMessage("自定义报错统计：直播回放")
                .withLogger("自定义报错统计：用户直播回放事件上传")
                .withExtra("EventName", "NetDisconnect")
                .withExtra("EventUserId", SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0))
                .withExtra("EventTime", System.currentTimeMillis())
                .withExtra("COURSE_NAME", courseName)
                .withExtra("COURSE_ID", courseId)
                .withExtra("RESOURCE_ID", resourceId)
                .withExtra("RESOURCE_NAME", resourceName)
                .withExtra("WATCH_POSITION", watchPosition)
                .withExtra("DESC", "网络断开")
                .build());
    }

    /**
     * 用户直播回放报错事件上传
     * @param courseName
     * @param courseId
     * @param resourceId
     * @param resourceName
     * @param watchPosition
     */
    public static void sendEventPolyvError(String courseName, int courseId, int resourceId, String resourceName, int watchPosition, PolyvPlayError errorInfo) {

        //判定是否开启发送事件开关，默认关闭
        if (!IsSendSentryEvent) return;

        // The four POLYVPLAYERROR fields copy the player error's code, description, play path and
        // stage; a null errorInfo still sends the event, with 0 or empty strings in their place.
        SentryHelper.sendSentryException(new EventBuilder(UUID.randomUUID())
                .withLevel(Event.Level.WARNING)
                .withMessage("自定义报错统计：直播回放")
                .withLogger("自定义报错统计：用户直播回放事件上传")
                .withExtra("EventName", "PolyvPlayError")
                .withExtra("EventUserId", SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0))
                .withExtra("EventTime", System.currentTimeMillis())
                .withExtra("COURSE_NAME", courseName)
                .withExtra("COURSE_ID", courseId)
                .withExtra("RESOURCE_ID", resourceId)
                .withExtra("RESOURCE_NAME", resourceName)
                .withExtra("WATCH_POSITION", watchPosition)
                .withExtra("DESC", "播放报错")
                .withExtra("POLYVPLAYERROR_ERRORCODE", errorInfo == null ? 0 : errorInfo.errorCode)
                .withExtra("POLYVPLAYERROR_ERRORDESCRIBE", errorInfo == null ? "" : errorInfo.errorDescribe)
                .withExtra("POLYVPLAYERROR_PLAYPATH", errorInfo == null ? "" : errorInfo.playPath)
                .withExtra("POLYVPLAYERROR_PLAYSTAGE", errorInfo == null ? 0 : errorInfo.playStage)
                .build());
    }
}
