/*
 * Holds the single Sentry client for the app: init creates it with the Android factory and sets
 * the environment, configSentryInfo attaches the stored user and, when permitted, the device line
 * number to Sentry's context, and the send overloads forward to the client. Until init runs, every
 * send does nothing.
 */
package com.zalnoza.app.study.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.hjq.permissions.XXPermissions;
import com.zalnoza.app.study.common.UserInfoEnum;

import io.sentry.Sentry;
import io.sentry.SentryClient;
import io.sentry.android.AndroidSentryClientFactory;
import io.sentry.event.Event;
import io.sentry.event.EventBuilder;
import io.sentry.event.User;

public class SentryHelper {

    private static SentryClient mSentryClient;

    public static void init(Context context) {
        String dsn = "https://SENTRY_PUBLIC_KEY@sentry.example/3";
        mSentryClient = Sentry.init(dsn, new AndroidSentryClientFactory(context));
        //设置sentry环境，区分prod和test
        mSentryClient.setEnvironment("Prod");
    }

    /**
     * 设置用户信息
     */
    public static void configSentryInfo(Context context) {
        int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), -1);
        String phone = SPHelper.getString(UserInfoEnum.PHONE.name(), "");
        // A missing user id (-1) becomes an empty id string; the stored phone goes in as the
        // username, with IP and email left empty.
        User user = new User(userId == -1 ? "" : String.valueOf(userId), phone, "", "");
        Sentry.getContext().setUser(user);

        // The line number is read only when XXPermissions reports these permissions granted;
        // otherwise just the user is set.
        if (XXPermissions.isGranted(context, new String[]{"android.permission.READ_SMS", "android.permission.READ_PHONE_NUMBERS", "android.permission.READ_PHONE_STATE"})) {
            //获取电话信息
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager == null) return;
            @SuppressLint("MissingPermission")
            String phoneNumber = telephonyManager.getLine1Number();
            // getLine1Number may return null, which is stored as an empty string.
            Sentry.getContext().addExtra("phone", phoneNumber != null ? phoneNumber : "");
        }
    }


    public static void sendSentryException(Throwable throwable) {
        if (mSentryClient != null) {
            mSentryClient.sendException(throwable);
        }
    }

    public static void sendSentryException(Event event) {
        if (mSentryClient != null) {
            mSentryClient.sendEvent(event);
        }
    }

    public static void sendSentryException(EventBuilder eventBuilder) {
        if (mSentryClient != null) {
            mSentryClient.sendEvent(eventBuilder);
        }
    }
}
