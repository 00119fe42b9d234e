/*
 * Loads course questions for a CourseAnswerFragment, or the wrong-question catalog when no course
 * id is given, and pushes the result to the view. getData keeps at most one course query in flight
 * by disposing the previous one first. Both success handlers drop the result if mView is null by
 * the time it arrives.
 */
package com.zalnoza.component.function.study.presenter;

import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.EntityConsumer;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.component.entity.response.CourseQuestionResponseEntity;
import com.zalnoza.component.entity.response.WrongQuestionListResponseEntity;
import com.zalnoza.component.function.study.fragment.CourseAnswerFragment;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class CourseAnswerPresenter extends BasePresenter<CourseAnswerFragment> {

    private Disposable disposable;

    /**
     * A courseId of 0 means no course query is made; then only an ERR-type fragment loads
     * anything, the wrong-question catalog.
     */
    public void getData(int courseAttributeTypeId, int courseId) {
        if (courseId == 0) {
            if (mView.fragmentType == CourseAnswerFragment.FragmentType.ERR) {
                getErrData();
            }
            return;
        }
        HashMap<String, Object> queryMap = new HashMap<>();
        queryMap.put("courseAttributeType", courseAttributeTypeId);
        queryMap.put("courseId", courseId);

        // Disposing the earlier request first keeps a slower, older response from overwriting the
        // newer one in the view.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = RxHttpConfig.post("/app/study/course/new/question/query", new EntityConsumer<CourseQuestionResponseEntity>() {
            @Override
            public void success(CourseQuestionResponseEntity entity) {
                if (mView == null) {
                    return;
                }
                mView.getData(entity);
            }
        }, queryMap);
    }

    /**
     * The major id prefers the exercise-specific preference, then the general selected major, then
     * 0. With major 5 the request path ends in /catalog/5/7.
     */
    private void getErrData() {
        int majorId = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID",
                SPHelper.getInt("pref_select_major_id", 0));
        RxHttpConfig.get(new EntityConsumer<List<WrongQuestionListResponseEntity.DataBean>>() {
            @Override
            public void success(List<WrongQuestionListResponseEntity.DataBean> entity) {
                if (mView == null) {
                    return;
                }
                mView.configQuestionData(entity);
            }
        }, "/app/question/user/wrong/catalog/" + majorId + "/7");
    }
}
