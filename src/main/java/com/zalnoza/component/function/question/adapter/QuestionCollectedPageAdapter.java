/*
 * Supplies the four fixed pages of the collected-questions pager to ViewPager2, creating a new
 * fragment each time the pager asks for a position.
 */
package com.zalnoza.component.function.question.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalnoza.component.function.question.fragment.QuestionCollectedChapterFragment;
import com.zalnoza.component.function.question.fragment.QuestionCollectedCourseFragment;
import com.zalnoza.component.function.question.fragment.QuestionCollectedExamFragment;
import com.zalnoza.component.function.question.fragment.QuestionCollectedLibraryFragment;

public class QuestionCollectedPageAdapter extends FragmentStateAdapter {
    public QuestionCollectedPageAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        // 章节（0）、题库（1）、试卷（2）、课程（3）
        switch (position) {
            case 0: {
                return new QuestionCollectedChapterFragment();
            }
            case 1: {
                return new QuestionCollectedLibraryFragment();
            }
            case 2: {
                return new QuestionCollectedExamFragment();
            }
            case 3: {
                return new QuestionCollectedCourseFragment();
            }
            // Any position outside 0 to 3 yields an empty Fragment.
            default:
                return new Fragment();
        }
    }

    @Override
    public int getItemCount() {
        // Must equal the number of cases above; a larger count would show blank pages from the
        // default branch.
        return 4;
    }
}
