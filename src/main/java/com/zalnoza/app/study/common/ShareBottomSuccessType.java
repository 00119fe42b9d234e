/*
 * Codes the share destinations and the extra copy, refresh and feedback actions as 1 to 7, and
 * getType maps each code to a Chinese label.
 */
package com.zalnoza.app.study.common;

/**
 * 分享到哪的类型
 */

public class ShareBottomSuccessType {

    public static final int WEIXIN = 1;
    public static final int WEIXIN_CIRCLE = 2;
    public static final int QZONE = 3;
    public static final int QQ =4;


    //课程班
    public static final int COPY_URL =5;

    public static final int REFRESH =6;

    public static final int FEED_BACK = 7;

    /**
     * Static and without state; the switch works because each case is a static final int constant
     * known at compile time.
     */
    public static String getType(int type){
        // Starts empty, so an unmatched code such as 0 or 8 returns an empty string instead of
        // null.
        String typeString = "";
        switch (type){
            case WEIXIN:
                typeString = "微信";
                break;
            case WEIXIN_CIRCLE:
                typeString = "朋友圈";
                break;
            case QZONE:
                typeString = "QQ空间";
                break;
            case QQ:
                typeString = "QQ";
                break;
            case COPY_URL:
                typeString = "课程班";
                break;
            case REFRESH:
                typeString = "刷新";
                break;
            case FEED_BACK:
                typeString = "投诉";
                break;
        }
        return typeString;
    }
}
