// Stand-in for angcyo's DslTabLayoutConfig: the selection callbacks and the scale of the selected tab.
package com.angcyo.tablayout;

import android.view.View;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public class DslTabLayoutConfig {
    boolean tabEnableGradientScale;
    float tabMinScale = 0.8f;
    float tabMaxScale = 1.2f;
    /** (itemView, index, select, fromUser) -> true to refuse the selection */
    Function4<View, Integer, Boolean, Boolean, Boolean> onSelectItemView;
    /** (fromView, selectViewList, reselect, fromUser) */
    Function4<View, List<? extends View>, Boolean, Boolean, Unit> onSelectViewChange;
    /** (fromIndex, selectIndexList, reselect, fromUser) */
    Function4<Integer, List<Integer>, Boolean, Boolean, Unit> onSelectIndexChange;

    public void setTabEnableGradientScale(boolean enable) {
        tabEnableGradientScale = enable;
    }

    public void setTabMinScale(float scale) {
        tabMinScale = scale;
    }

    public void setTabMaxScale(float scale) {
        tabMaxScale = scale;
    }

    public void setOnSelectItemView(Function4<View, Integer, Boolean, Boolean, Boolean> listener) {
        onSelectItemView = listener;
    }

    public void setOnSelectViewChange(Function4<View, List<? extends View>, Boolean, Boolean, Unit> listener) {
        onSelectViewChange = listener;
    }

    public void setOnSelectIndexChange(Function4<Integer, List<Integer>, Boolean, Boolean, Unit> listener) {
        onSelectIndexChange = listener;
    }
}
