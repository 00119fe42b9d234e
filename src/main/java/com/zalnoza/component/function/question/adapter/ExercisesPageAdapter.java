/*
 * Pages exam questions in a ViewPager2, with one ExercisesFragment per entry of the list passed to
 * setList. Each fragment is built from its entity and the current show-answer flag. Item ids come
 * from object identity, so after removals the pager can tell which fragments still match an entry.
 */
package com.zalnoza.component.function.question.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.component.function.question.fragment.ExercisesFragment;

import java.util.List;

public class ExercisesPageAdapter extends FragmentStateAdapter {


    /**
     * Holds the caller's list itself, not a copy, and setList sends no change notification.
     */
    private List<ExercisesResponseEntity> mList;

    private boolean isShowAnswer;

    public ExercisesPageAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }


    @Override
    public Fragment createFragment(int position) {
        ExercisesResponseEntity entity = mList.get(position);
        // Stamps a 1-based position and the total count onto the shared entity before the fragment
        // is built; position 0 of 10 becomes 1 of 10.
        entity.currentPosition = position + 1;
        entity.questionCount = mList.size();
        return ExercisesFragment.getInstance(entity, isShowAnswer);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id follows the entity object rather than its index, so the fragment of a removed
        // entity is not reused for the entity that takes its place.
        return System.identityHashCode(mList.get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        if (mList == null) {
            return false;
        }
        for (ExercisesResponseEntity entity : mList) {
            if (System.identityHashCode(entity) == itemId) {
                return true;
            }
        }
        return false;
    }

    public void setList(List<ExercisesResponseEntity> list) {
        mList = list;
    }

    public void setShowAnswer(boolean showAnswer) {
        isShowAnswer = showAnswer;
    }

    /**
     * Removes the entry, then notifies the removal, then the range from the index onward, and
     * finally the whole set.
     */
    public void removeFragment(int index) {
        mList.remove(index);
        this.notifyItemRemoved(index);
        this.notifyItemRangeChanged(index, mList.size());
        notifyDataSetChanged();
    }

    public void removeAllFragment() {
        if (mList != null && mList.size() != 0) {
            // The size is read before the clear, because the removal notice needs the old count.
            int count = mList.size();
            mList.clear();
            this.notifyItemRangeRemoved(0, count);
        }

    }
}
