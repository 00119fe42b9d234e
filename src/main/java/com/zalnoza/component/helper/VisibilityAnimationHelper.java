/*
 * Rotates a view 90 degrees counter-clockwise and back over 300 ms, pivoting on its top-right
 * corner, and keeps the end angle afterward; the listener observes each animation.
 */
package com.zalnoza.component.helper;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

public class VisibilityAnimationHelper {
    public static void moveTo(View v, Animation.AnimationListener listener){
        v.clearAnimation();
        RotateAnimation rotateAnimation = new RotateAnimation(0, -90,
                Animation.RELATIVE_TO_SELF, 1.0f,Animation.RELATIVE_TO_SELF,0);
        rotateAnimation.setDuration(300);
        // Fill-after keeps the view drawn at its end angle, though its layout bounds and touch
        // area do not rotate.
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setAnimationListener(listener);
        v.startAnimation(rotateAnimation);
    }

    public static void moveBack(View v, Animation.AnimationListener listener){
        v.clearAnimation();
        RotateAnimation rotateAnimation = new RotateAnimation(-90, 0,
                Animation.RELATIVE_TO_SELF, 1.0f,Animation.RELATIVE_TO_SELF,0);
        rotateAnimation.setDuration(300);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setAnimationListener(listener);
        v.startAnimation(rotateAnimation);
    }
}
