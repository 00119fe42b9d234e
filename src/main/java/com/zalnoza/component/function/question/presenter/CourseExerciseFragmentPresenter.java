/*
 * Starts two wrong-question catalog requests for the same major, segment 50 for courses and
 * segment 7 for questions. Each response tags its items with an adapter row type and line flags,
 * then stores its list into one shared bean. Each callback calls configData on the view with that
 * bean, so the view is refreshed twice. The first refresh carries only the list that arrived
 * first.
 */
package com.zalnoza.component.function.question.presenter;

import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.EntityConsumer;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.component.function.question.adapter.CourseExerciseAdapter;
import com.zalnoza.component.function.question.fragment.CourseExerciseFragment;

import java.util.List;

public class CourseExerciseFragmentPresenter extends BasePresenter<CourseExerciseFragment> {

    public void getData() {
        // Shared by both callbacks, so the second response adds its list to the bean the first one
        // already filled.
        CourseExerciseAdapter.CourseExerciseBean bean = new CourseExerciseAdapter.CourseExerciseBean();
        int majorId = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", SPHelper.getInt("pref_select_major_id",0));

        RxHttpConfig.get(new EntityConsumer<List<CourseExerciseAdapter.ItemBean>>() {
            @Override
            public void success(List<CourseExerciseAdapter.ItemBean> result) {
                // Top-level items become course-name rows, and their children become resource-name
                // rows.
                for (CourseExerciseAdapter.ItemBean itemBean : result) {
                    itemBean.setItemType(CourseExerciseAdapter.ItemBean.ItemType.CourseName);
                    // Within each child list, the first child hides its top line and the last
                    // hides its bottom line. For example, with three children, index 0 loses its
                    // top line and index 2 its bottom line. A single child loses both.
                    if (itemBean.getChildList() != null && itemBean.getChildList().size() != 0) {
                        for (int i = 0; i < itemBean.getChildList().size(); i++) {
                            CourseExerciseAdapter.ItemBean childBean = itemBean.getChildList().get(i);
                            if (i == 0) {
                                childBean.setShowTopLine(false);
                            }
                            if (i == itemBean.getChildList().size() - 1) {
                                childBean.setShowBottomLine(false);
                            }
                            childBean.setItemType(CourseExerciseAdapter.ItemBean.ItemType.ResourcesName);
                        }
                    }
                }

                bean.setCourseList(result);
                mView.configData(bean);
            }
        }, "/app/question/user/wrong/catalog/" + majorId + "/50");

        RxHttpConfig.get(new EntityConsumer<List<CourseExerciseAdapter.ItemBean>>() {
            @Override
            public void success(List<CourseExerciseAdapter.ItemBean> result) {
                // Same line rule across the flat question list. An empty result skips the loop but
                // still stores an empty list and refreshes the view.
                for (int i = 0; i < result.size(); i++) {
                    CourseExerciseAdapter.ItemBean itemBean = result.get(i);
                    if (i == 0) {
                        itemBean.setShowTopLine(false);
                    }
                    if (i == result.size() - 1) {
                        itemBean.setShowBottomLine(false);
                    }
                    itemBean.setItemType(CourseExerciseAdapter.ItemBean.ItemType.QuestionName);
                }
                bean.setQuestionList(result);
                mView.configData(bean);
            }
        }, "/app/question/user/wrong/catalog/" + majorId + "/7");
    }
}
