// Stand-in for angcyo's ViewPager1Delegate: keeps an androidx ViewPager and a DslTabLayout on the same index.
package com.angcyo.tablayout.delegate;

import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.ViewPagerDelegate;

public class ViewPager1Delegate extends ViewPager.SimpleOnPageChangeListener implements ViewPagerDelegate {
    public static final Companion Companion = new Companion();
    private final ViewPager mViewPager;
    private final DslTabLayout mTabLayout;

    public ViewPager1Delegate(ViewPager viewPager, DslTabLayout tabLayout) {
        mViewPager = viewPager;
        mTabLayout = tabLayout;
        viewPager.addOnPageChangeListener(this);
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

        public ViewPager1Delegate install(ViewPager viewPager, DslTabLayout tabLayout) {
            return new ViewPager1Delegate(viewPager, tabLayout);
        }
    }
}
