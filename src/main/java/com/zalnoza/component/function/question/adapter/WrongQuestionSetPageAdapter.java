/*
 * Supplies the four fixed pages of the wrong-question pager to ViewPager2: chapter, library and
 * exam fragments. The fourth is a CourseExerciseFragment from getInstance with FragmentType.ERR.
 */
package com.zalnoza.component.function.question.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalnoza.app.study.common.CourseExerciseConst;
import com.zalnoza.component.function.question.fragment.CourseExerciseFragment;
import com.zalnoza.component.function.question.fragment.WrongQuestionChapterFragment;
import com.zalnoza.component.function.question.fragment.WrongQuestionExamFragment;
import com.zalnoza.component.function.question.fragment.WrongQuestionLibraryFragment;

public class WrongQuestionSetPageAdapter extends FragmentStateAdapter {
    public WrongQuestionSetPageAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return new WrongQuestionChapterFragment();
        } else if (position == 1) {
            return new WrongQuestionLibraryFragment();
        } else if (position == 2) {
            return new WrongQuestionExamFragment();
        } else if (position == 3) {
            // The only page built through a factory method with an argument; the others use
            // no-argument constructors.
            return CourseExerciseFragment.getInstance(CourseExerciseConst.FragmentType.ERR);
        } else {
            return new Fragment();
        }
    }

    @Override
    public int getItemCount() {
        // Must match the number of positions handled above, or the pager shows empty pages.
        return 4;
    }
}
