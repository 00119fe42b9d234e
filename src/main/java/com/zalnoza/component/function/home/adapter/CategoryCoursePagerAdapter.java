/*
 * Supplies a ViewPager2 with four fixed category pages: plan, class courses, courses and
 * face-to-face. Each page comes from its fragment's static getInstance. FragmentStateAdapter calls
 * createFragment on demand and may call it again for a position after the page was removed.
 */
package com.zalnoza.component.function.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalnoza.component.function.home.fragment.CategoryCourseClassFragment;
import com.zalnoza.component.function.home.fragment.CategoryCourseFragment;
import com.zalnoza.component.function.home.fragment.CategoryCoursePlanNewFragment;
import com.zalnoza.component.function.home.fragment.NewCategoryFaceToFaceFragment;

public class CategoryCoursePagerAdapter extends FragmentStateAdapter {

    /**
     * Page positions. They must cover exactly 0 to getItemCount() - 1 so every position maps to a
     * case.
     */
    private final static int PLAN = 0;
    private final static int CLASS_COURSE = 1;
    private final static int COURSE = 2;
    private final static int FACE_TO_FACE = 3;

    public CategoryCoursePagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Each position maps to one fragment factory; changing the page order means reordering
        // these constants.
        switch (position) {
            case PLAN:
                return CategoryCoursePlanNewFragment.getInstance();
            case CLASS_COURSE:
                return CategoryCourseClassFragment.getInstance();
            case COURSE:
                return CategoryCourseFragment.getInstance();
            case FACE_TO_FACE:
                return NewCategoryFaceToFaceFragment.getInstance();
        }
        // Reached only for a position outside the four constants.
        return null;
    }

    @Override
    public int getItemCount() {
        // Must equal the number of cases above.
        return 4;
    }
}
