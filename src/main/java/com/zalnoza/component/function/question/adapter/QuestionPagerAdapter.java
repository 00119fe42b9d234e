/*
 * Maps each tab title in the supplied list to its practice fragment for ViewPager2, using the
 * title's hash code as the item id. getItemId and containsItem together let the pager keep or drop
 * fragments by title when the list changes. So the list, the ids and the lookups all depend on the
 * same strings.
 */
package com.zalnoza.component.function.question.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalnoza.component.function.question.fragment.QuestionChapterFragment;
import com.zalnoza.component.function.question.fragment.QuestionExamFragment;
import com.zalnoza.component.function.question.fragment.QuestionLibraryFragment;

import java.util.List;

public class QuestionPagerAdapter extends FragmentStateAdapter {
    /**
     * Held by reference from the caller; titles need distinct hash codes, since equal hashes give
     * equal ids.
     */
    private List<String> list;

    public QuestionPagerAdapter(Fragment fragment, List<String> list) {
        super(fragment);
        this.list = list;
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = null;
        // A String switch compares with equals, so titles must match the case labels exactly.
        switch (list.get(position)) {
            case "章节练习":
                fragment = new QuestionChapterFragment();
                break;
            case "精品题库":
                fragment = new QuestionLibraryFragment();
                break;
            case "试卷模拟":
                fragment = new QuestionExamFragment();
                break;

        }
        return fragment;
    }

    @Override
    public long getItemId(int position) {
        // The id follows the title, not the position, so a tab keeps its id when it moves in the
        // list.
        return list.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        // item ids are the titles' hash codes, see getItemId
        for (String title : list) {
            // A linear scan over the titles; the pager uses it to decide whether a kept fragment's
            // id still exists.
            if (title.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
