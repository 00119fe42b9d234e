/*
 * View contract for the practice question screen. It receives the question list through configData
 * and is handed a SubmitBean on each submission, pairing one question item with the time spent
 * answering it.
 */
package com.zalnoza.component.function.question.view;

import com.zalnoza.app.study.base.view.IBaseView;
import com.zalnoza.component.function.question.presenter.practice.data.ExercisesRootBean;

import java.util.ArrayList;

public interface PracticeQuestionsView extends IBaseView {

    /**
     * Plain mutable holder. answerCostTime starts at 0 and itemBean at null until their setters
     * are called.
     */
    class SubmitBean {

        public void setAnswerCostTime(int answerCostTime) {
            this.answerCostTime = answerCostTime;
        }


        public int getAnswerCostTime() {
            return answerCostTime;
        }

        int answerCostTime;

        public ExercisesRootBean.ExercisesItemBean getItemBean() {
            return itemBean;
        }

        public void setItemBean(ExercisesRootBean.ExercisesItemBean itemBean) {
            this.itemBean = itemBean;
        }

        ExercisesRootBean.ExercisesItemBean itemBean;
    }

    void submit(SubmitBean bean);


    void configData(ArrayList<ExercisesRootBean.ExercisesItemBean> data);


}
