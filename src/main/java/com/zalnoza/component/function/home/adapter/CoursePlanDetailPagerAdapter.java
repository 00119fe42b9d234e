/*
 * Feeds a ViewPager2 from a mutable list of fragments, where the page count is the list size.
 * Callers fill the list with setFragments, addFragment or addFragments; of these, only
 * removeAllFragment(true) calls notifyDataSetChanged, so other changes need the caller to notify.
 */
package com.zalnoza.component.function.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class CoursePlanDetailPagerAdapter extends FragmentStateAdapter {

    private List<Fragment> pageFragments = new ArrayList<>();

    public CoursePlanDetailPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int position) {
        if (pageFragments.size() > 0) {
            // Because getItemCount equals the list size, the position is already below the size
            // and the modulo returns it unchanged; the blank Fragment covers a call made while the
            // list is empty.
            return pageFragments.get(position % pageFragments.size());
        } else {
            return new Fragment();
        }
    }

    @Override
    public int getItemCount() {
        return pageFragments.size();
    }

    public void setFragments(List<Fragment> fragments) {
        // Clears without notifying, so the caller must call notifyDataSetChanged after replacing
        // the fragments.
        removeAllFragment(false);
        addFragments(fragments);
    }

    public void removeAllFragment(boolean notifyDataChange) {
        pageFragments.clear();
        if (notifyDataChange) {
            notifyDataSetChanged();
        }
    }

    public void addFragment(Fragment fragment) {
        pageFragments.add(fragment);
    }

    public void addFragments(List<Fragment> fragments) {
        if (fragments == null) {
            return;
        }
        pageFragments.addAll(fragments);
    }

    /**
     * Returns the live backing list, so changes made through it change the pages without any
     * notification.
     */
    public List<Fragment> getPageFragments() {
        return pageFragments;
    }
}
