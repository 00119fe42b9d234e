/*
 * Pages live schedules with one fragment per entry of the response's data list. Page 0 shows all
 * days from the whole response, and each later page shows the day entry at its own index.
 */
package com.zalnoza.component.function.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalnoza.component.entity.response.CourseLiveResponseEntity;
import com.zalnoza.component.function.home.fragment.CourseLiveAllDayFragment;
import com.zalnoza.component.function.home.fragment.CourseLiveSingleDayFragment;

public class CourseLivePagerAdapter extends FragmentStateAdapter {

    private CourseLiveResponseEntity mData;

    public CourseLivePagerAdapter(@NonNull FragmentActivity fragmentActivity, CourseLiveResponseEntity data) {
        super(fragmentActivity);
        this.mData = data;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        // Entry 0 of data gets no single-day page of its own, because position 0 is taken by the
        // all-days fragment.
        if (position == 0) {
            return CourseLiveAllDayFragment.getInstance(mData);
        }
        return CourseLiveSingleDayFragment.getInstance(mData.data.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.data.size();
    }
}
