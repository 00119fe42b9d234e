/*
 * Pages practice questions in a ViewPager2, building a PracticeQuestionsFragment for each item.
 * Each fragment gets the item, the root bean's belong type and index list, the parent view and a
 * show-answer decision. The setters must be called before the pager asks for fragments, because
 * createFragment reads rootBean, mList and fromType directly. Item ids are question ids, so they
 * must be unique within the list.
 */
package com.zalnoza.component.function.question.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalnoza.component.common.PracticeQuestionsConst;
import com.zalnoza.component.function.question.fragment.PracticeQuestionsFragment;
import com.zalnoza.component.function.question.presenter.practice.data.ExercisesRootBean;
import com.zalnoza.component.function.question.view.PracticeQuestionsViewImp;

import java.util.List;

public class PracticeQuestionsPageAdapter extends FragmentStateAdapter {
    ExercisesRootBean rootBean;
    private List<ExercisesRootBean.ExercisesItemBean> mList;
    private boolean showAnswer;
    private PracticeQuestionsViewImp parentView;
    private PracticeQuestionsConst.FromType fromType;

    public void setRootBean(ExercisesRootBean rootBean) {
        this.rootBean = rootBean;
    }

    public void setFromType(PracticeQuestionsConst.FromType fromType) {
        this.fromType = fromType;
    }

    public void setShowAnswer(boolean showAnswer) {
        this.showAnswer = showAnswer;
    }

    /**
     * Collected questions and the look-all-answers mode always show answers. Otherwise an item
     * shows them only when it was submitted and showAnswer is on, since && binds tighter than ||.
     */
    public boolean needShowAnswer(ExercisesRootBean.ExercisesItemBean bean) {
        return fromType == PracticeQuestionsConst.FromType.TYPE_COLLECT ||
                fromType == PracticeQuestionsConst.FromType.TYPE_LOOK_ANSWER_ALL ||
                bean.isSubmitOptionList() && showAnswer;
    }

    public void setParentView(PracticeQuestionsViewImp parentView) {
        this.parentView = parentView;
    }

    public PracticeQuestionsPageAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        ExercisesRootBean.ExercisesItemBean exercisesItemBean = mList.get(position);
        PracticeQuestionsConst.PracticeQuestionsFragmentDataBean fragmentDataBean;
        // The last flag is false only when the screen is opened from collected questions.
        fragmentDataBean = new PracticeQuestionsConst.PracticeQuestionsFragmentDataBean(exercisesItemBean,
                parentView, rootBean.getBelongType(),
                needShowAnswer(exercisesItemBean),
                true,
                fromType != PracticeQuestionsConst.FromType.TYPE_COLLECT);
        PracticeQuestionsFragment fragment = PracticeQuestionsFragment.getInstance(fragmentDataBean, rootBean.getIndexList());
        // The position is 1-based, so the first page shows question 1 of mList.size().
        fragment.setCurrentPosition(position + 1);
        fragment.setQuestionCount(mList.size());

        return fragment;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setList(List<ExercisesRootBean.ExercisesItemBean> list) {
        mList = list;
    }

    @Override
    public long getItemId(int position) {
        return mList.get(position).getId();
    }

    /**
     * The pager keeps a fragment while its question id is still found here. A fragment created
     * before a showAnswer change therefore keeps its old decision; only fragments created
     * afterwards see the new value.
     */
    @Override
    public boolean containsItem(long itemId) {
        for (ExercisesRootBean.ExercisesItemBean bean : mList) {
            if (itemId == bean.getId()) {
                return true;
            }
        }
        return false;
    }
}
