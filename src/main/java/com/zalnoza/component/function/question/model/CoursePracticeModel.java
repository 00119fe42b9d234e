/*
 * Wraps the course practice endpoints: loading a course resource's exercise set, reading the
 * auto-advance setting, posting a result for a resource, and adding or removing a question
 * favorite. Each method fills a request object or map and hands it to RxHttpConfig, then returns
 * the Disposable so the caller can cancel the pending call. The class holds no state, so its
 * methods can be called in any order.
 */
package com.zalnoza.component.function.question.model;

import com.zalnoza.app.study.common.BelongTypeConst;
import com.zalnoza.app.study.entity.request.CoursePracticeRequestEntity;
import com.zalnoza.app.study.entity.request.SubmitExamResultRequestEntity;
import com.zalnoza.app.study.entity.response.CoursePracticeResponseEntity;
import com.zalnoza.app.study.http.EntityConsumer;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpDialogListener;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.common.CourseAttributeTypeConst;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

public class CoursePracticeModel {

    /**
     * The three ids are copied unchanged into the request body, and the response reaches the
     * consumer typed as CoursePracticeResponseEntity.DataBean.
     */
    public Disposable getExamData(int courseAttributeType, int courseId, int resourceId, EntityConsumer<CoursePracticeResponseEntity.DataBean> consumer) {
        CoursePracticeRequestEntity requestEntity = new CoursePracticeRequestEntity();
        requestEntity.courseAttributeType = courseAttributeType;
        requestEntity.courseId = courseId;
        requestEntity.resourceId = resourceId;
        return RxHttpConfig.post("/app/question/study/course/exercise", consumer, requestEntity);
    }

    public Disposable getPageNextSetting(EntityConsumer consumer) {
        return RxHttpConfig.get(consumer, "/app/appSetting/getByType/20");
    }

    public Disposable submitExamResult(int courseAttributeType, int  resourceId, EntityConsumer consumer) {
        SubmitExamResultRequestEntity submitExamResultRequestEntity = new SubmitExamResultRequestEntity();
        // Only a VIDEO attribute type maps to COURSE_VIDEO; any other value falls to COURSE_OTHER,
        // so callers pass the course attribute type rather than a belong type.
        submitExamResultRequestEntity.belongType = courseAttributeType == CourseAttributeTypeConst.VIDEO ? BelongTypeConst.COURSE_VIDEO : BelongTypeConst.COURSE_OTHER;
        submitExamResultRequestEntity.dataId = resourceId;
        // Use time and score are fixed at 1 and 0; no argument from the caller reaches them.
        submitExamResultRequestEntity.examUseTime = 1;
        submitExamResultRequestEntity.userScore = 0;
        return RxHttpConfig.post("/app/question/add/result", consumer, submitExamResultRequestEntity);
    }

    /**
     * The map is posted as the body as given, so its keys must be the ones the collect endpoint
     * reads; favoriteCancel posts the same kind of map to the matching delete path.
     */
    public Disposable favorite(HashMap<String, Object> goodRequestEntity, RxHttpListener listener, RxHttpDialogListener dialogListener) {
        return RxHttpConfig.post(goodRequestEntity, "/app/question/new/collect/add", listener, dialogListener);
    }

    public Disposable favoriteCancel(HashMap<String, Object> goodRequestEntity, RxHttpListener listener, RxHttpDialogListener dialogListener) {
        return RxHttpConfig.post(goodRequestEntity, "/app/question/new/collect/delete", listener, dialogListener);
    }
}
