/*
 * Names keys for user and app-state values; each constant's ordinal and compareTo result follow
 * its declared position.
 */
package com.zalnoza.app.study.common;

/**
 * 用户信息key枚举 切勿更改顺序
 */
public enum UserInfoEnum {
    DEVICE_TOKEN,
    USER_HEADER_KEY,
    USER_HEADER,
    FULL_NAME,
    GENDER,
    LEVEL_NAME,
    NICK_NAME,
    PHONE,
    TOKEN,
    USER_ID,
    IS_FIRST,
    TOAST_NETWORK_MOBILE_DISABLE,
    USER_INFO_NEED_TO_BE_COMPLETE,
    LIVE_GUIDE_CORVER_TIME,
}
