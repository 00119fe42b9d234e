/*
 * View contract for a practice question page that can be told to reveal its answer.
 */
package com.zalnoza.component.function.question.view;

import com.zalnoza.app.study.base.view.IBaseView;

public interface PracticeQuestionsFragmentView extends IBaseView {

    void showAnswer();
}
