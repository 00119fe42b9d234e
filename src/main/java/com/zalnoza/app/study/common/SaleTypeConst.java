/*
 * Codes sale types 1 to 3 and gives labels to the free ones.
 */
package com.zalnoza.app.study.common;

/**
 * 付费类型
 */

public class SaleTypeConst {

    public static final int COURSE_FRANCO = 1;
    public static final int COURSE_CHARGE = 2;

    public static final int COURSE_RECEIVE = 3;

    public static String getTypeString(int typeInt){
        String result = null;
        switch (typeInt){
            case COURSE_FRANCO:
                result = "免费";
                break;
            case COURSE_RECEIVE:
                result = "免费领取";
                break;
        }
        // Returns null for COURSE_CHARGE (2) and for any unmatched code, so callers must check the
        // result before showing it.
        return result;

    }


}
