// Stand-in for angcyo's ViewPagerDelegate: how a DslTabLayout moves the pager it is installed on.
package com.angcyo.tablayout;

public interface ViewPagerDelegate {
    void onSetCurrentItem(int fromIndex, int toIndex, boolean reselect, boolean fromUser);
}
