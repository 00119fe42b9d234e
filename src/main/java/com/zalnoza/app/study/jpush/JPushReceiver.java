/*
 * Handles callbacks from the JPush SDK. Most of them only log what they receive. Opening a
 * notification is the exception: its extras JSON is parsed into a JPushMessageEntity and used for
 * navigation. If the app is alive, the main screen (the Jzt variant or the standard one) is
 * started first, and jumpActivity then opens the screen chosen by moduleType. Otherwise the
 * package's launcher intent is started with moduleType and moduleParams in a bundle, and the
 * launched activity handles the routing. Taps on notification action buttons are only logged,
 * according to their extra value.
 */
package com.zalnoza.app.study.jpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.orhanobut.logger.Logger;
import com.zalnoza.app.study.common.NotificationMessageTypeConst;
import com.zalnoza.app.study.entity.third.JPushMessageEntity;
import com.zalnoza.app.study.function.mine.activity.CourseOrderActivity;
import com.zalnoza.app.study.helper.AppHelper;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.function.home.activity.CategoryCourseActivity;
import com.zalnoza.component.function.home.activity.CoursePlanDetailActivity;
import com.zalnoza.component.function.main.HtmlActivity;
import com.zalnoza.component.function.main.MainActivity;
import com.zalnoza.component.function.mine.activity.MineQuestionActivity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.jzt.JztMainActivity;
import com.zalnoza.jzt.helper.JztMajorHelper;

public class JPushReceiver extends JPushMessageReceiver {


    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Logger.e("[onMessage] " + customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Logger.e("[onNotifyMessageOpened] " + message);

        // The same parsed entity feeds both branches below. It may be null, and jumpActivity
        // checks for that.
        JPushMessageEntity jPushMessageEntity = GsonHelper.toBean(message.notificationExtras, JPushMessageEntity.class);
        if (AppHelper.isAppAlive(context)) {
            // The choice between the two main screens depends only on JztMajorHelper.isJztMajor()
            // at the moment the notification is opened.
            Intent intent = JztMajorHelper.isJztMajor() ? new Intent(context, JztMainActivity.class) : new Intent(context, MainActivity.class);
            // The context here is a receiver context, not an Activity, so Android requires
            // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            // Called after the main screen is started, so the target screen is started second and
            // stacks above it. A null entity gives just the main screen.
            jumpActivity(context, jPushMessageEntity);
        } else if (jPushMessageEntity != null) {
            // If the app is not alive and the entity is null, the method does nothing. If the
            // package has no launcher activity, this returns null and the method stops without
            // navigating.
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.zalnoza.app.study");
            if (launchIntent == null)
                return;
            // RESET_TASK_IF_NEEDED brings an existing task to its root state instead of resuming
            // whatever screen was last on top.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                          | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            Bundle bundle = new Bundle();
            // Whatever reads this bundle from the launch intent must use the keys
            // "EXTRA_NOTIFICATION_BUNDLE", "notificationParam" and "notificationType". The values
            // pass through as raw strings.
            bundle.putString("notificationParam", jPushMessageEntity.moduleParams);
            bundle.putString("notificationType", jPushMessageEntity.moduleType);
            launchIntent.putExtra("EXTRA_NOTIFICATION_BUNDLE", bundle);
            context.startActivity(launchIntent);
        }

    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Logger.e("[onMultiActionClicked] 用户点击了通知栏按钮");

        Bundle bundle = intent.getExtras();
        // Each action button carries its own extra under this key, and the branches below compare
        // it against fixed strings.
        String nActionExtra = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            Logger.d("ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // "my_extra1" to "my_extra3" map to buttons one to three. Any other value is logged as
        // undefined. Every case only logs and starts nothing.
        if (nActionExtra.equals("my_extra1")) {
            Logger.e("[onMultiActionClicked] 用户点击通知栏按钮一");
        }else if (nActionExtra.equals("my_extra2")) {
            Logger.e("[onMultiActionClicked] 用户点击通知栏按钮二");
        }else if (nActionExtra.equals("my_extra3")) {
            Logger.e("[onMultiActionClicked] 用户点击通知栏按钮三");
        }else {
            Logger.e("[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Logger.e("[onNotifyMessageArrived] " + notificationMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        Logger.e("[onNotifyMessageDismiss] " + notificationMessage);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        Logger.e("[onRegister] " + registrationId);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        Logger.e("[onConnected] " + b);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Logger.e("[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        // The base implementation runs first, then the on/off state and its source code are
        // logged.
        super.onNotificationSettingsCheck(context, isOn, source);
        Logger.e("[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }


    /**
     * Routes by moduleType, which must parse as an integer matching a NotificationMessageTypeConst
     * value; a type with no matching case does nothing. For the course cases and COURSE_PLAN,
     * moduleParams must parse as an integer too. For example, a COURSE_VIDEO type with
     * moduleParams "42" calls VideoCourseInfoActivity.toThis(context, 42, VIDEO).
     */
    private void jumpActivity(Context context, JPushMessageEntity jpush) {
        if (jpush != null) {
            try {
                // A non-numeric moduleType such as "abc" makes parseInt throw. The catch below
                // absorbs it, so no screen opens.
                switch (Integer.parseInt(jpush.moduleType)) {
                    case NotificationMessageTypeConst.ORDER: {
                        Intent intent = new Intent(context, CourseOrderActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                    break;
                    case NotificationMessageTypeConst.FREE_COURSE: {
                        Intent intent = new Intent(context, CategoryCourseActivity.class);
                        // Opens the category screen with position 2 and the free-course flag set.
                        intent.putExtra("position", 2);
                        intent.putExtra("freeFlag", true);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                    break;
                    case NotificationMessageTypeConst.COURSE_VIDEO: {
                        // The four course cases share one screen and differ only in the
                        // CourseAttributeTypeConst passed with the parsed moduleParams.
                        VideoCourseInfoActivity.toThis(context, Integer.parseInt(jpush.moduleParams), CourseAttributeTypeConst.VIDEO);
                    }
                    break;
                    case NotificationMessageTypeConst.COURSE_LIVE: {
                        VideoCourseInfoActivity.toThis(context, Integer.parseInt(jpush.moduleParams), CourseAttributeTypeConst.LIVE);
                    }
                    break;
                    case NotificationMessageTypeConst.COURSE_CLASS: {
                        VideoCourseInfoActivity.toThis(context, Integer.parseInt(jpush.moduleParams), CourseAttributeTypeConst.CLAZZ);
                    }
                    break;
                    case NotificationMessageTypeConst.COURSE_OFFLINE: {
                        VideoCourseInfoActivity.toThis(context, Integer.parseInt(jpush.moduleParams), CourseAttributeTypeConst.FACE);
                    }
                    break;
                    case NotificationMessageTypeConst.ANSWER: {
                        // The question screen is opened with the fixed value 2, and moduleParams
                        // is ignored.
                        MineQuestionActivity.toThis(context, 2);
                    }
                    break;
                    case NotificationMessageTypeConst.COURSE_PLAN: {
                        Intent intent = new Intent(context, CoursePlanDetailActivity.class);
                        intent.putExtra("course_plan_id", Integer.parseInt(jpush.moduleParams));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                    break;
                    case NotificationMessageTypeConst.ACTIVE: {
                        // moduleParams is passed unparsed as a string, with the fixed title "活动".
                        HtmlActivity.toThis(context, jpush.moduleParams, "活动");
                    }
                    break;
                }
            } catch (Exception e) {
                // Any parse or start failure is only printed, so the user stays on whatever screen
                // is showing.
                e.printStackTrace();

            }

        }

    }
}
