// Stand-in for angcyo's TabBadgeConfig: text, place and colour of one tab's badge.
package com.angcyo.tablayout;

import android.graphics.Color;
import android.view.Gravity;

public class TabBadgeConfig {
    String badgeText;
    int badgeGravity = Gravity.END | Gravity.TOP;
    float badgeTextSize;
    int badgeTextColor = Color.WHITE;
    int badgeOffsetX, badgeOffsetY;

    public void setBadgeText(String text) {
        badgeText = text;
    }

    public void setBadgeGravity(int gravity) {
        badgeGravity = gravity;
    }

    public void setBadgeTextSize(float size) {
        badgeTextSize = size;
    }

    public void setBadgeTextColor(int color) {
        badgeTextColor = color;
    }

    public void setBadgeOffsetX(int offset) {
        badgeOffsetX = offset;
    }

    public void setBadgeOffsetY(int offset) {
        badgeOffsetY = offset;
    }
}
