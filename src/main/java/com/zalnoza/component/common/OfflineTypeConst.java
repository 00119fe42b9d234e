/*
 * Face-to-face class codes 1 to 3 with a name lookup.
 */
package com.zalnoza.component.common;

public class OfflineTypeConst {

    /**
     * 高端班
     */
    public static final int HIGH_END = 1;

    /**
     * 双师班
     */
    public static final int TWO_LECTURER = 2;

    /**
     * 普通面授
     */
    public static final int COMMON = 3;

    /**
     * @Describe 通过type获取面授类型名称
     * @Param [type]
     * @return java.lang.String
     */
    public static String getType(int type) {
        // An unknown code gets the same label as COMMON, so this lookup never returns an empty
        // name.
        switch (type) {
            case HIGH_END:
                return "高端班";
            case TWO_LECTURER:
                return "双师班";
            case COMMON:
                return "普通面授";
            default:
                return "普通面授";
        }
    }

}
