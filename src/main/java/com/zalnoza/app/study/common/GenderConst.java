/*
 * Converts between the stored gender codes and their Chinese labels in both directions.
 */
package com.zalnoza.app.study.common;

/**
 * 性别：1 男，2 女，其他为保密
 */
public class GenderConst {

    public static final int MALE = 1;
    public static final int FEMALE = 2;

    public static String getGenderDesc(int gender) {
        switch (gender) {
            case MALE:
                return "男";
            case FEMALE:
                return "女";
            default:
                return "保密";
        }
    }

    /**
     * Only the exact strings 男 or 女 map back; 保密, null or any other text yields 0, which
     * getGenderDesc turns back into 保密.
     */
    public static int getGenderValue(String desc) {
        if ("男".equals(desc)) return MALE;
        if ("女".equals(desc)) return FEMALE;
        return 0;
    }
}
