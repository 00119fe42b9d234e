/*
 * Builds an ExercisesFragment for each entity on the activity's support fragment manager, for use
 * with a classic ViewPager. Before building each fragment it stamps the entity with its 1-based
 * position and the list size. setList only swaps the list reference, so callers must call
 * notifyDataSetChanged afterwards, as PagerAdapter requires whenever the count changes.
 */
package com.zalnoza.component.function.question.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.component.function.question.fragment.ExercisesFragment;

import java.util.List;

public class ExercisesSkillPageAdapter extends FragmentStatePagerAdapter {
    private List<ExercisesResponseEntity> mList;

    private boolean isShowAnswer;

    public ExercisesSkillPageAdapter(MyActivity activity) {
        super(activity.getSupportFragmentManager());
    }

    public void setList(List<ExercisesResponseEntity> list) {
        mList = list;
    }

    public void setShowAnswer(boolean showAnswer) {
        isShowAnswer = showAnswer;
    }

    @Override
    public Fragment getItem(int position) {
        ExercisesResponseEntity entity = mList.get(position);
        entity.currentPosition = position+1;
        entity.questionCount = mList.size();
        return ExercisesFragment.getInstance(entity, isShowAnswer);
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }
}
