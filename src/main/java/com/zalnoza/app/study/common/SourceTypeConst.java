/*
 * Source type codes: ALL is 0, content kinds run from 1 through 7, and QUESTION_HOME stands apart
 * at 11, leaving 8 to 10 unused.
 */
package com.zalnoza.app.study.common;

/**
 * sourcetype
 */

public class SourceTypeConst {

    public static final int ALL = 0;
    public static final int VIDEO = 1;

    public static final int LIVE = 2;

    public static final int CLAZZ = 3;

    public static final int FACE = 4;
    public static final int PLAN= 5;
    public static final int ONLY_SHOW = 6;

    public static final int URL = 7;


    public static final int QUESTION_HOME  = 11;


}
