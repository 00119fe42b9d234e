// Stand-in for angcyo's DslTabBadge: the fill of the badges a DslTabLayout draws.
package com.angcyo.tablayout;

public class DslTabBadge {
    int gradientType;
    int[] gradientColors;

    public void setGradientType(int type) {
        gradientType = type;
    }

    public void setGradientColors(int[] colors) {
        gradientColors = colors;
    }
}
