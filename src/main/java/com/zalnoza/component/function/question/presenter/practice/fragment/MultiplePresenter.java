/*
 * Multiple-choice variant of the practice presenter: an option click toggles that option in the
 * user's answer instead of replacing it, and the click neither shows the answer nor submits.
 */
package com.zalnoza.component.function.question.presenter.practice.fragment;

import android.view.View;

import com.zalnoza.component.function.question.adapter.NewExercisesOptionAdapter;
import com.zalnoza.component.function.question.view.PracticeQuestionsFragmentView;

public class MultiplePresenter extends PracticeQuestionsFragmentBasePresenter {
    View submitButton;

    public MultiplePresenter(PracticeQuestionsFragmentView mView) {
        super(mView);
    }

    public void setSubmitButton(View submitButton) {
        this.submitButton = submitButton;
    }


    @Override
    public void clickOptionItem(NewExercisesOptionAdapter adapter, int position) {

        // Boxed to Integer so that, on a List, remove(Object) is chosen and the value is dropped,
        // not the element at that index; e.g. answer [0, 2] clicked at 2 becomes [0], clicked at 1
        // becomes [0, 2, 1].
        Integer pos = position;
        if (mDataBean.getUserAnswer().contains(pos))
            mDataBean.getUserAnswer().remove(pos);
        else
            mDataBean.getUserAnswer().add(pos);

        adapter.notifyDataSetChanged(false);
    }
}
