/*
 * Wraps the calls behind the practice result screen: reloading questions for a normal, daily or
 * course practice, clearing recorded progress, and fetching a ranking. Requests are built per call
 * and sent through RxHttpConfig with an EntityConsumer, and the class keeps no fields. The three
 * getExamData overloads are told apart only by their parameters, so the argument list chooses
 * which endpoint is hit.
 */
package com.zalnoza.component.function.question.model;

import com.zalnoza.app.study.base.model.BaseModel;
import com.zalnoza.app.study.common.BelongTypeConst;
import com.zalnoza.app.study.entity.request.CoursePracticeRequestEntity;
import com.zalnoza.app.study.entity.request.ExamRequestEntity;
import com.zalnoza.app.study.entity.request.RankingRandomRequestEntity;
import com.zalnoza.app.study.entity.request.RankingRequestEntity;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.EntityConsumer;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.component.common.CourseAttributeTypeConst;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 练习结果
 */

public class ExercisesResultModel extends BaseModel {

    /**
     * Sends belong type and data id in the body to the same query path that
     * ExercisesModel.getExercisesData uses.
     */
    public Disposable getExamData(int belongType, int dataId, EntityConsumer consumer) {
        ExamRequestEntity examRequestEntity = new ExamRequestEntity();
        examRequestEntity.belongType = belongType;
        examRequestEntity.dataId = dataId;
        return RxHttpConfig.post("/app/question/study/query/question", consumer, examRequestEntity);
    }

    public Disposable getExamData(EntityConsumer consumer) {
        // Major id resolves as exercises-selected major, else selected major, else 0, and becomes
        // the last path segment.
        int majorId = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", SPHelper.getInt("pref_select_major_id", 0));
        return RxHttpConfig.get(consumer, "/app/daily/test/fetch/question/" + majorId);
    }

    /**
     * 获取课程练习数据
     */
    public Disposable getExamData(int courseAttributeType, int courseId, int resourceId, EntityConsumer consumer) {
        CoursePracticeRequestEntity requestEntity = new CoursePracticeRequestEntity();
        requestEntity.courseAttributeType = courseAttributeType;
        requestEntity.courseId = courseId;
        requestEntity.resourceId = resourceId;
        return RxHttpConfig.post("/app/question/study/course/exercise", consumer, requestEntity);
    }

    /**
     * Clears progress by belong type and data id placed in the path, e.g. clear/3/45.
     */
    public Disposable restartPractice(int belongType, int dataId, EntityConsumer consumer) {
        String url = "/app/question/record/clear/" + belongType + "/" + dataId;
        return RxHttpConfig.get(consumer, url);
    }

    public void restartCoursePractice(int resourceId, int courseAttributeType, EntityConsumer consumer) {
        // The course attribute type is turned into a belong type first: VIDEO gives COURSE_VIDEO,
        // anything else COURSE_OTHER. The resource id then serves as the data id.
        int belongType = courseAttributeType == CourseAttributeTypeConst.VIDEO ? BelongTypeConst.COURSE_VIDEO : BelongTypeConst.COURSE_OTHER;
        String url = "/app/question/record/clear/" + belongType + "/" + resourceId;
        RxHttpConfig.get(consumer, url);

    }

    public Disposable getRankingData(int belongType, int dataId, EntityConsumer consumer) {
        Object requestEntity;
        // The RANDOM belong type takes a separate branch that ignores dataId and ranks by the
        // selected major, read with -1 when none is stored.
        if (belongType == BelongTypeConst.RANDOM) {
            // Both branches ask for 10 ranking entries through showNum.
            requestEntity = new RankingRandomRequestEntity();
            ((RankingRandomRequestEntity) requestEntity).majorId = SPHelper.getInt("pref_select_major_id", -1);
            ((RankingRandomRequestEntity) requestEntity).showNum = 10;
            return RxHttpConfig.post("/app/examination/random/query/rank", consumer, requestEntity);
        } else {
            // Every other belong type is ranked per belong type and data id on the examination
            // rank path.
            requestEntity = new RankingRequestEntity();
            ((RankingRequestEntity) requestEntity).belongType = belongType;
            ((RankingRequestEntity) requestEntity).dataId = dataId;
            ((RankingRequestEntity) requestEntity).showNum = 10;
            return RxHttpConfig.post("/app/examination/query/rank", consumer, requestEntity);
        }
    }
}
