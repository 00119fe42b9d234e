/*
 * Collects string parameters for one custom analytics event and sends them with
 * MobclickAgent.onEventObject. Instances come from the static Builder factories, are filled
 * through chained setters and flowPutData, and end with sendEvent, which can first add userid and
 * majorid parameters read from SPHelper. The map lives on the instance, so sending the same helper
 * again reuses what was already put, with userid and majorid overwritten.
 */
package com.zalnoza.component.helper;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.helper.SPHelper;

import java.util.HashMap;

public class UmengEventHelper {

    private final String TAG = "UmengEventHelper";

    private Context mContext;
    private String mEventId;
    private HashMap<String, Object> mEventData;
    /**
     * Both flags default to false and can be changed by the setters or by sendEvent(boolean,
     * boolean).
     */
    private boolean mNeedUserId = false;
    private boolean mNeedMajorId = false;

    /**
     * 构造方法
     *
     * @param eventId 友盟的自定义事件ID
     */
    private UmengEventHelper(Context ctx, String eventId) {
        this(ctx, eventId, false, false);
    }

    /**
     * 构造方法
     *
     * @param eventId 友盟的自定义事件ID
     */
    private UmengEventHelper(Context ctx, String eventId, boolean needUserId, boolean needMajorId) {
        mContext = ctx;
        mEventId = eventId;
        mEventData = new HashMap<>();
        mNeedUserId = needUserId;
        mNeedMajorId = needMajorId;
    }

    /**
     * 一个存储参数记录的结构
     *
     * @param eventId 友盟的自定义事件ID
     */
    public static UmengEventHelper Builder(Context ctx, String eventId, boolean needUserId, boolean needMajorId) {
        return new UmengEventHelper(ctx, eventId, needUserId, needMajorId);
    }

    /**
     * 一个存储参数记录的结构
     *
     * @param eventId 友盟的自定义事件ID
     */
    public static UmengEventHelper Builder(Context ctx, String eventId) {
        return new UmengEventHelper(ctx, eventId);
    }

    public UmengEventHelper setEventId(String eventId) {
        mEventId = eventId;
        return this;
    }

    /**
     * 填入参数数据
     *
     * @param key   事件参数名称
     * @param value 事件参数值
     */
    public UmengEventHelper flowPutData(String key, String value) {
        if (mEventData == null) {
            mEventData = new HashMap<>();
        }
        // Null or empty keys and values are dropped silently, so the map never holds an empty
        // string.
        if (!TextUtils.isEmpty(key)) {
            if (!TextUtils.isEmpty(value)) {
                mEventData.put(key, value);
            }
        }
        return this;
    }

    /**
     * 判断当前是否需要用户id参数，如果需要则在发送事件时获取userid并填入
     */
    public boolean IsNeedUserId() {
        return mNeedUserId;
    }

    /**
     * 设置是否需要用户id参数，如果需要则在发送事件时获取userid并填入
     */
    public UmengEventHelper setNeedUserId(boolean needUserId) {
        mNeedUserId = needUserId;
        return this;
    }

    /**
     * 判断当前是否需要专业id参数，如果需要则在发送事件时获取majorid并填入
     */
    public boolean IsNeedMajorId() {
        return mNeedMajorId;
    }

    /**
     * 设置是否需要专业id参数，如果需要则在发送事件时获取majorid并填入
     */
    public UmengEventHelper setNeedMajorId(boolean needMajorId) {
        mNeedMajorId = needMajorId;
        return this;
    }

    /**
     * 完成参数填入，调用该方法发送数据统计
     */
    public void sendEvent(boolean needUserId, boolean needMajorId) {
        // These flags replace the stored ones instead of applying to this send only.
        mNeedUserId = needUserId;
        mNeedMajorId = needMajorId;
        sendEvent();
    }

    public void sendEvent() {
        if (mContext == null) {
            Log.d(TAG, "context is null");
            return;
        }
        if (TextUtils.isEmpty(mEventId)) {
            Log.d(TAG, "no event id");
            return;
        }
        if (mNeedUserId) {
            int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);//找到当前操作用户
            // A stored USER_ID of 0 means nobody is logged in: user 1234 sends "1234", a
            // logged-out user sends the id from DeviceIdUtil.
            flowPutData("userid", userId != 0 ? String.valueOf(userId) : DeviceIdUtil.getInstance(mContext).getDeviceId());
        }
        if (mNeedMajorId) {
            int majorId = SPHelper.getInt("pref_select_major_id", 0);
            String courseName = SPHelper.getString("pref_selectmajor_coursename", "");
            // Major 7 with course "Nursing" gives "7-Nursing"; major 0 gives an empty value, which
            // flowPutData drops, so no majorid key is sent.
            flowPutData("majorid", majorId != 0 ? majorId + "-" + courseName : "");
        }

        // An empty map is sent as null parameters instead of an empty map.
        if (mEventData == null || mEventData.size() == 0) {
            MobclickAgent.onEventObject(mContext, mEventId, null);
            return;
        } else {
            MobclickAgent.onEventObject(mContext, mEventId, mEventData);
        }
    }
}
