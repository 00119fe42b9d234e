/*
 * Treats a user as logged in when the USER_ID stored in SPHelper is non-zero. Sending someone to
 * login or password reset first clears the stored profile and token, which makes isLogin false and
 * posts EventBus events for logout and the current major.
 */
package com.zalnoza.component.helper;

import android.content.Context;
import android.content.Intent;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.event.LoginSuccessEvent;
import com.zalnoza.app.study.event.MajorChooseEvent;
import com.zalnoza.app.study.function.forget_password.ForgetPasswordActivity;
import com.zalnoza.app.study.function.login.LoginActivity;
import com.zalnoza.app.study.helper.SPHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户相关
 */
public class UserUtils {

    /**
     * @return 如果登录了返回 false，没登录返回 true
     */
    public static boolean toLogin(Context context) {
        // Returns true when it redirected to LoginActivity, so callers can stop; a logged-in user
        // gets false and nothing happens.
        if (!isLogin()) {
            login(context);
            return true;
        }
        return false;
    }

    /**
     * 登录
     */
    public static void login(Context context) {
        login(context, true);
    }

    /**
     * 修改密码
     */
    public static void toChangePwd(Context context, boolean isExpired) {
        // Clearing comes before opening ForgetPasswordActivity, so the user is already logged out
        // while resetting.
        clearLoginInfo();
        ForgetPasswordActivity.toThis(context,isExpired);
    }

    /**
     * 登录
     */
    public static void login(Context context, boolean hint) {
        if (hint) {
            ToastUtils.show("请先登录~");
        }
        clearLoginInfo();
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void clearLoginInfo() {
        SPHelper.putString(UserInfoEnum.USER_HEADER.name(), "");
        SPHelper.putString(UserInfoEnum.FULL_NAME.name(), "");
        SPHelper.putInt(UserInfoEnum.GENDER.name(), 0);
        SPHelper.putString(UserInfoEnum.LEVEL_NAME.name(), "");
        SPHelper.putString(UserInfoEnum.NICK_NAME.name(), "");
        SPHelper.putString(UserInfoEnum.PHONE.name(), "");
        // TOKEN is stored as null while the other text fields get empty strings; USER_ID 0 is the
        // value isLogin checks.
        SPHelper.putString(UserInfoEnum.TOKEN.name(), null);
        SPHelper.putInt(UserInfoEnum.USER_ID.name(), 0);

        EventBus.getDefault().post(new LoginSuccessEvent(false));//退出登录事件线程通知
        MajorChooseEvent event = new MajorChooseEvent();
        // The major preferences are not reset here, so the event carries whatever major is still
        // stored, or "选择专业" and 0 when none is.
        event.courseName = SPHelper.getString("pref_selectmajor_coursename", "选择专业");
        event.majorId = SPHelper.getInt("pref_select_major_id", 0);
        EventBus.getDefault().post(event);//清空 主页 专业ID与名称
    }

    public static boolean isLogin() {
        return SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) != 0;
    }

    public static int getUserId() {
        return SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
    }
}
