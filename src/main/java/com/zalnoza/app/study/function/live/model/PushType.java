/*
 * Integer codes for the product kinds video, live, class, examination and library, numbered 1 to
 * 5.
 */
package com.zalnoza.app.study.function.live.model;

public class PushType {
    public static final int VIDEO = 1;
    public static final int LIVE = 2;
    public static final int CLASS = 3;
    public static final int EXAMINATION = 4;
    public static final int LIBRARY = 5;
}
