/*
 * Text size multipliers: a font of 16 becomes 18.24 at big and 20.48 at large.
 */
package com.zalnoza.app.study.common;

/**
 * 修改字体大小
 */

public class ResizeConst {

    public static final float TEXT_SIZE_PERCENT_NORMAL = 1.0f;//正常为100%
    public static final float TEXT_SIZE_PERCENT_BIG = 1.14f;//大为114%
    public static final float TEXT_SIZE_PERCENT_LARGE=1.28f;//特大为128%








}
