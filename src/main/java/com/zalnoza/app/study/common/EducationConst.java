/*
 * Turns an education code from 1 to 7 into its Chinese label; the codes have no named constants.
 */
package com.zalnoza.app.study.common;

/**
 * 学历
 */
public class EducationConst {

    /**
     * 未设置（0）或未知返回空字符串
     */
    public static String getEduDesc(int type) {
        // Example: getEduDesc(5) returns 本科, and 0, 8 and negative codes all reach default.
        switch (type) {
            case 1:
                return "初中";
            case 2:
                return "高中";
            case 3:
                return "中专";
            case 4:
                return "大专";
            case 5:
                return "本科";
            case 6:
                return "硕士";
            case 7:
                return "博士";
            default:
                return "";
        }
    }
}
