// Stand-in for angcyo's ViewPager2Delegate: keeps a ViewPager2 and a DslTabLayout on the same index.
package com.angcyo.tablayout.delegate2;

import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.ViewPagerDelegate;

public class ViewPager2Delegate extends ViewPager2.OnPageChangeCallback implements ViewPagerDelegate {
    public static final Companion Companion = new Companion();
    private final ViewPager2 mViewPager;
    private final DslTabLayout mTabLayout;

    public ViewPager2Delegate(ViewPager2 viewPager, DslTabLayout tabLayout) {
        mViewPager = viewPager;
        mTabLayout = tabLayout;
        viewPager.registerOnPageChangeCallback(this);
        tabLayout.setupViewPager(this);
        tabLayout.setCurrentItem(viewPager.getCurrentItem(), true, false);
    }

    @Override
    public void onPageSelected(int position) {
        if (position != mTabLayout.getCurrentItemIndex()) mTabLayout.setCurrentItem(position, true, false);
    }

    @Override
    public void onSetCurrentItem(int fromIndex, int toIndex, boolean reselect, boolean fromUser) {
        if (fromUser) mViewPager.setCurrentItem(toIndex, Math.abs(toIndex - fromIndex) <= 1);
    }

    public static final class Companion {
        private Companion() {}

        public ViewPager2Delegate install(ViewPager2 viewPager, DslTabLayout tabLayout) {
            return new ViewPager2Delegate(viewPager, tabLayout);
        }
    }
}
