/*
 * Gives four playback speeds consecutive int codes 1 to 4, so code order matches speed order.
 */
package com.zalnoza.app.study.common;

public class VideoSpeedConst {

    //100(1.0)  125(1.25) 150(1.5) 200(2.0)
    public static final int SPEED_100 = 1;
    public static final int SPEED_125 = 2;
    public static final int SPEED_150 = 3;
    public static final int SPEED_200 = 4;

}
