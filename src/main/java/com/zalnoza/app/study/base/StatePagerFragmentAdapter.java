/*
 * Supplies a FragmentStatePagerAdapter with a fragment list and optional titles through getItem,
 * getCount and getPageTitle. The list is final and only grows through addFragment, which does not
 * notify the pager, and page position handling is left to the base class.
 */
package com.zalnoza.app.study.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的 Fragment 适配器，离开屏幕的 Fragment 只保存状态
 */
public class StatePagerFragmentAdapter<F extends Fragment> extends FragmentStatePagerAdapter {

    private final List<F> mFragmentSet = new ArrayList<>();
    private String[] mTitleSet;

    public StatePagerFragmentAdapter(FragmentManager manager) {
        super(manager);
    }

    @NonNull
    @Override
    public F getItem(int position) {
        return mFragmentSet.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentSet.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A null array, or one shorter than the list, gives null titles for the pages it does not
        // cover.
        return mTitleSet != null && position < mTitleSet.length ? mTitleSet[position] : null;
    }

    public void addFragment(F fragment) {
        mFragmentSet.add(fragment);
    }

    public void setTitleSet(String[] titleSet) {
        mTitleSet = titleSet;
    }
}
