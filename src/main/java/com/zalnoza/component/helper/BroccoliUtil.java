/*
 * Shows and clears skeleton placeholders over views using the Broccoli library. The most recent
 * Broccoli instance is kept in one static field. Each setter replaces that field, so
 * clearAllPlaceholders reaches only the placeholders from the latest call. The instance returned
 * by setPerBackground lets a caller keep its own handle.
 */
package com.zalnoza.component.helper;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import me.samlss.broccoli.Broccoli;
import me.samlss.broccoli.PlaceholderParameter;

public class BroccoliUtil {
    /**
     * All methods share this field. It is null until the first setter call, which is why
     * clearAllPlaceholders checks it.
     */
    static Broccoli mBroccoli;

    public static void setBackground(View... view) {
        mBroccoli = new Broccoli();
        PlaceholderParameter[] parameters = new PlaceholderParameter[view.length];
        for (int i = 0; i < view.length; i++) {
            Log.d("BroccoliUtil", "------------" + i + "--------------");
            // Each view's placeholder styling comes from PlaceholderHelper, and the result keeps
            // the order of the arguments.
            parameters[i] = PlaceholderHelper.getParameter(view[i]);
        }
        mBroccoli.addPlaceholders(parameters);
        mBroccoli.show();;
    }
    /**
     * Same steps as setBackground, but the instance is returned so the caller can still clear
     * these placeholders after a later call replaces the static field.
     */
    public static Broccoli setPerBackground(View... view) {
        mBroccoli = new Broccoli();
        PlaceholderParameter[] parameters = new PlaceholderParameter[view.length];
        for (int i = 0; i < view.length; i++) {
            Log.d("BroccoliUtil", "------------" + i + "--------------");
            parameters[i] = PlaceholderHelper.getParameter(view[i]);
        }
        mBroccoli.addPlaceholders(parameters);
        mBroccoli.show();
        return mBroccoli;
    }
    public static void setBackgroundSimple(Activity activity,  int... view) {
        mBroccoli = new Broccoli();

        // Passes view ids and the activity so Broccoli finds the views itself, with no
        // PlaceholderHelper parameters.
        mBroccoli.addPlaceholders(activity, view);
        mBroccoli.show();;
    }


    public static void clearAllPlaceholders(){
        if (mBroccoli != null) {
            mBroccoli.clearAllPlaceholders();
        }

    }
}
