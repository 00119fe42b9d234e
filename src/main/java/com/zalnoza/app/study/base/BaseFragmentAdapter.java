/*
 * Keeps an ordered list of fragments and an optional title array that FragmentPagerAdapter reads
 * through getItem, getCount and getPageTitle. Pages are identified by the fragment instance, not
 * the position: getItemId uses its identity hash and getItemPosition looks the object up in the
 * list. After notifyDataSetChanged an inserted page therefore gets a fresh id, shifted pages keep
 * theirs and removed ones report POSITION_NONE. Only the insert-at-position overload triggers that
 * refresh itself.
 */
package com.zalnoza.app.study.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的 Fragment 适配器
 */
public class BaseFragmentAdapter<F extends Fragment> extends FragmentPagerAdapter {

    private List<F> mFragmentSet = new ArrayList<>();
    private String[] mTitleSet;

    public BaseFragmentAdapter(FragmentActivity activity) {
        this(activity.getSupportFragmentManager());
    }

    public BaseFragmentAdapter(Fragment fragment) {
        this(fragment.getChildFragmentManager());
    }

    public BaseFragmentAdapter(FragmentManager manager) {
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
        // A null array, or one shorter than the list, gives null titles; with two titles and three
        // pages the third page has none.
        return mTitleSet != null && position < mTitleSet.length ? mTitleSet[position] : null;
    }

    /**
     * 以 Fragment 本身作为页面标识，插入页面后已有的页面不会错位
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(mFragmentSet.get(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = mFragmentSet.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }

    /**
     * Does not notify the pager; pages added after it is shown need a notifyDataSetChanged from
     * the caller.
     */
    public void addFragment(F fragment) {
        mFragmentSet.add(fragment);
    }

    /**
     * 在指定位置插入页面并刷新
     */
    public void addFragment(F fragment, int position) {
        mFragmentSet.add(position, fragment);
        notifyDataSetChanged();
    }

    public void setFragment(List<F> fragments) {
        // The list is kept by reference without a refresh, so later changes to it, or to the list
        // getAllFragment returns, alter the pages directly.
        mFragmentSet = fragments;
    }

    public List<F> getAllFragment() {
        return mFragmentSet;
    }

    public void setTitleSet(String[] titleSet) {
        mTitleSet = titleSet;
    }
}
