/*
 * Wraps an Android CountDownTimer that counts down the given span in one-second ticks and holds it
 * in the timer field; the TextView argument is accepted but not stored.
 */
package com.zalnoza.component.widget.exercises;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownViewHelper
{
    CountDownTimer timer;

    /**
     * Takes seconds and converts them to milliseconds for the constructor, so 90 becomes 90000.
     */
    public static CountDownViewHelper getNewInstance(TextView tv, long seconds){
        return new CountDownViewHelper(tv, seconds * 1000);
    }

    public CountDownViewHelper(TextView tv, long duration) {
        timer =  new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

            }
        };
    }
}
