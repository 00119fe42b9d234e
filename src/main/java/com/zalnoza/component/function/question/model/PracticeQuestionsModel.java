/*
 * Serves the newer practice screen, drawing its ids from a PracticeBean passed in at construction
 * instead of from method arguments. It covers course and general wrong-question lists, deleting a
 * wrong question, posting practice records and course results, loading course exercises, and
 * reading or writing the auto-advance setting. Some methods return the Disposable and others
 * return nothing, so only the former can be cancelled by the caller. The bean is read on every
 * call, so changes made to it after construction show up in later requests.
 */
package com.zalnoza.component.function.question.model;

import com.zalnoza.app.study.common.BelongTypeConst;
import com.zalnoza.app.study.entity.request.CoursePracticeRequestEntity;
import com.zalnoza.app.study.entity.request.ExercisesSettingRequestEntity;
import com.zalnoza.app.study.entity.request.SubmitExamResultRequestEntity;
import com.zalnoza.app.study.entity.request.SubmitPracticeResultRequestEntity;
import com.zalnoza.app.study.entity.response.CoursePracticeResponseEntity;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.EntityConsumer;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.function.question.presenter.practice.data.PracticeBean;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

public class PracticeQuestionsModel {
    /**
     * Shared source of course, resource, belong type and data ids for every request; it must be
     * non-null before any method runs.
     */
    PracticeBean data;

    public PracticeQuestionsModel(PracticeBean data) {
        this.data = data;
    }

    /**
     * 课程错题列表
     */
    public void getCourseErrList(EntityConsumer consumer) {
        // Sends the course id, resource id and attribute type as map keys in the POST body.
        HashMap hashMap = new HashMap(3);
        hashMap.put("courseId", data.getCourseId());
        hashMap.put("resourceId", data.getResourceId());
        hashMap.put("courseAttributeType", data.getCourseAttributeType());

        RxHttpConfig.post("/app/question/study/course/wrong/exercise", consumer, hashMap);
    }

    /**
     * 删除错题
     */
    public void deleteErr(int questionId, EntityConsumer consumer) {
        HashMap hashMap = new HashMap(3);
        hashMap.put("belongType", data.getBelongType());
        hashMap.put("questionId", questionId);
        hashMap.put("dataId", data.getDataId());
        RxHttpConfig.get(consumer, "/app/question/user/wrong/del/" + questionId);
    }

    /**
     * 错题列表
     */
    public void getErrList(EntityConsumer consumer) {
        HashMap hashMap = new HashMap();
        hashMap.put("dataId", data.getDataId());
        // The major id is added for every belong type except COURSE_PAPER, resolved as
        // exercises-selected major, else selected major, else 0.
        if (data.getBelongType() != BelongTypeConst.COURSE_PAPER) {
            hashMap.put("majorId", SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", SPHelper.getInt("pref_select_major_id", 0)));
        }
        // The belong type is wrapped in a one-element array under belongTypeList.
        hashMap.put("belongTypeList", new int[]{data.getBelongType()});

        RxHttpConfig.post("/app/question/user/wrong/query", consumer, hashMap);
    }

    /**
     * 提交练习记录
     */
    public void submitExamRecord(SubmitPracticeResultRequestEntity requestEntity, EntityConsumer consumer) {
        // The caller builds the full record entity; nothing from the bean is added here.
        RxHttpConfig.post("/app/question/record/add", consumer, requestEntity);
    }

    /**
     * 获取课程练习数据
     */
    public Disposable getExamData(EntityConsumer<CoursePracticeResponseEntity.DataBean> consumer) {
        // Same course exercise request as CoursePracticeModel.getExamData, but the three ids are
        // taken from the bean.
        CoursePracticeRequestEntity requestEntity = new CoursePracticeRequestEntity();
        requestEntity.courseAttributeType = data.getCourseAttributeType();
        requestEntity.courseId = data.getCourseId();
        requestEntity.resourceId = data.getResourceId();
        return RxHttpConfig.post("/app/question/study/course/exercise", consumer, requestEntity);
    }

    /**
     * 是否自动跳转下一题
     */
    public Disposable getPageNextSetting(EntityConsumer consumer) {
        return RxHttpConfig.get(consumer, "/app/appSetting/getByType/20");
    }

    /**
     * 自动跳转下一题
     */
    public Disposable setDoNextSetting(boolean open, EntityConsumer consumer) {
        ExercisesSettingRequestEntity requestEntity = new ExercisesSettingRequestEntity();
        requestEntity.switchFlag = open;
        // Type 20 is the setting that getPageNextSetting reads back.
        requestEntity.type = 20;
        return RxHttpConfig.post("/app/appSetting/setting", consumer, requestEntity);
    }

    public Disposable submitExamResult(EntityConsumer consumer) {
        SubmitExamResultRequestEntity submitExamResultRequestEntity = new SubmitExamResultRequestEntity();
        // A VIDEO attribute type yields COURSE_VIDEO and any other yields COURSE_OTHER, and the
        // resource id becomes the data id.
        submitExamResultRequestEntity.belongType = data.getCourseAttributeType() == CourseAttributeTypeConst.VIDEO ? BelongTypeConst.COURSE_VIDEO : BelongTypeConst.COURSE_OTHER;
        submitExamResultRequestEntity.dataId = data.getResourceId();
        // Use time is fixed at 100 and score at 0; neither comes from the bean or the caller.
        submitExamResultRequestEntity.examUseTime = 100;
        submitExamResultRequestEntity.userScore = 0;
        return RxHttpConfig.post("/app/question/add/result", consumer, submitExamResultRequestEntity);
    }
}
