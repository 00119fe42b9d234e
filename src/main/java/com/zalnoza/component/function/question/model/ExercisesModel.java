/*
 * Wraps the exercise screen's server calls: fetching question sets for normal, random, daily,
 * favorite and wrong-question practice, reading and writing the auto-advance setting, clearing
 * progress, and posting answer records and final results. Listener-style calls pass the body
 * before the path, while EntityConsumer calls pass the path first. Several calls read the chosen
 * major from SPHelper instead of taking it as an argument. Each method returns the Disposable from
 * RxHttpConfig so a caller can cancel the request.
 */
package com.zalnoza.component.function.question.model;

import com.zalnoza.app.study.base.model.BaseModel;
import com.zalnoza.app.study.entity.request.ExercisesSettingRequestEntity;
import com.zalnoza.app.study.entity.request.RandomExamResultRequestEntity;
import com.zalnoza.app.study.entity.request.SubmitExamResultRequestEntity;
import com.zalnoza.app.study.entity.request.SubmitPracticeResultRequestEntity;
import com.zalnoza.app.study.entity.request.SubmitRandomExamResultRequestEntity;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.EntityConsumer;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpDialogListener;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

/**
 * 做练习
 */

public class ExercisesModel extends BaseModel {

    /**
     * The caller's practice request entity is posted as the query body, so the same entity type
     * serves both loading questions and saving records.
     */
    public Disposable getExercisesData(SubmitPracticeResultRequestEntity requestEntity, RxHttpListener listener) {
        return RxHttpConfig.post(requestEntity, "/app/question/study/query/question", listener);
    }

    /**
     * Random exams are addressed only by the record id; no belong type or major is sent.
     */
    public Disposable getRandomExercisesData(int recordId, RxHttpListener listener) {
        RandomExamResultRequestEntity requestEntity = new RandomExamResultRequestEntity();
        requestEntity.recordId = recordId;
        return RxHttpConfig.post(requestEntity, "/app/examination/query/question", listener);
    }

    public Disposable getDailyExercisesData(RxHttpListener listener) {
        // The inner read is the default for the outer one: the exercises-selected major wins when
        // stored, otherwise the general selected major, otherwise 0. The result is appended to the
        // path, e.g. major 12 gives the path ending in fetch/question/12.
        int majorId = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", SPHelper.getInt("pref_select_major_id", 0));
        return RxHttpConfig.get("/app/daily/test/fetch/question/" + majorId, listener);
    }

    public Disposable getFavoriteExercisesData(int id, RxHttpListener listener) {

        // The id goes straight into the path with no body.
        return RxHttpConfig.get("/app/question/study/collect/question/" + id, listener);
    }

    /**
     * type must not be null, because a Java switch on a null String throws NullPointerException.
     */
    public Disposable getWrongExercisesData(int id, String type, RxHttpListener listener) {
        String url;
        // TYPE1 selects the removed-question path, while TYPE2 and TYPE3 share the same
        // wrong-question path. Any other string leaves the prefix empty, so the request path is
        // just the id.
        switch (type) {
            case "INTENT_FROM_TYPE1":
                url = "/app/question/study/wrong/question/removed/";
                break;
            case "INTENT_FROM_TYPE2":
                url = "/app/question/study/wrong/question/";
                break;
            case "INTENT_FROM_TYPE3":
                url = "/app/question/study/wrong/question/";
                break;
            default:
                url = "";
                break;
        }
        return RxHttpConfig.get(url + id, listener);
    }

    public Disposable getDoNextSetting(RxHttpListener listener) {
        return RxHttpConfig.get("/app/appSetting/getByType/20", listener);
    }

    /**
     * Writes the same setting type 20 that getDoNextSetting reads, with switchFlag carrying the on
     * or off state.
     */
    public Disposable setDoNextSetting(boolean open, RxHttpListener listener) {
        ExercisesSettingRequestEntity requestEntity = new ExercisesSettingRequestEntity();
        requestEntity.switchFlag = open;
        requestEntity.type = 20;
        return RxHttpConfig.post(requestEntity, "/app/appSetting/setting", listener);
    }

    public Disposable restartPractice(int belongType, int dataId, EntityConsumer consumer) {
        // Both ids are path segments in belong-type then data-id order; for example, belong type 3
        // and data 45 give record/clear/3/45.
        String url = "/app/question/record/clear/" + belongType + "/" + dataId;
        return RxHttpConfig.get(consumer, url);
    }

    /**
     * All four values come from the caller, unlike the course variants that hard-code use time and
     * score.
     */
    public Disposable submitExercisesResult(int belongType, int dataId, int examUseTime, int userScore, RxHttpListener listener,
                                            RxHttpDialogListener dialogListener) {
        SubmitExamResultRequestEntity requestEntity = new SubmitExamResultRequestEntity();
        requestEntity.belongType = belongType;
        requestEntity.dataId = dataId;
        requestEntity.examUseTime = examUseTime;
        requestEntity.userScore = userScore;
        return RxHttpConfig.post(requestEntity, "/app/question/add/result", listener, dialogListener);
    }

    public Disposable submitRandomExercisesResult(int recordId, int examUseTime, int userScore, RxHttpListener listener,
                                                  RxHttpDialogListener dialogListener) {
        // The random-exam result is keyed by record id and goes to the examination record endpoint
        // instead of the question result endpoint.
        SubmitRandomExamResultRequestEntity requestEntity = new SubmitRandomExamResultRequestEntity();
        requestEntity.recordId = recordId;
        requestEntity.examUseTime = examUseTime;
        requestEntity.userScore = userScore;
        return RxHttpConfig.post(requestEntity, "/app/examination/add/record", listener, dialogListener);
    }

    /**
     * This overload assembles the entity from its parts; the other overload posts a prepared
     * entity to the same path.
     */
    public Disposable submitExercisesRecord(int belongType, int dataId, int userExamPosition,
                                            List<SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean> recordSubAddDTOList,
                                            RxHttpListener listener,
                                            RxHttpDialogListener dialogListener) {
        SubmitPracticeResultRequestEntity requestEntity = new SubmitPracticeResultRequestEntity();
        requestEntity.belongType = belongType;
        requestEntity.dataId = dataId;
        requestEntity.userExamPosition = userExamPosition;
        requestEntity.recordSubAddDTOList = recordSubAddDTOList;
        return RxHttpConfig.post(requestEntity, "/app/question/record/add", listener, dialogListener);
    }

    public Disposable submitExercisesRecord(SubmitPracticeResultRequestEntity requestEntity,
                                            RxHttpListener listener,
                                            RxHttpDialogListener dialogListener) {
        return RxHttpConfig.post(requestEntity, "/app/question/record/add", listener, dialogListener);
    }

    /**
     * The id-based favorite calls use GET with the id in the path, while the map-based overloads
     * below POST a body to the new collect paths.
     */
    public Disposable favorite(int id, RxHttpListener listener, RxHttpDialogListener dialogListener) {
        return RxHttpConfig.get("/app/question/collect/add/" + id, listener, dialogListener);
    }

    public Disposable favoriteCancel(int id, RxHttpListener listener, RxHttpDialogListener dialogListener) {
        return RxHttpConfig.get("/app/question/collect/delete/" + id, listener, dialogListener);
    }

    public Disposable favorite(HashMap<String, Object> goodRequestEntity, RxHttpListener listener, RxHttpDialogListener dialogListener) {
        return RxHttpConfig.post(goodRequestEntity, "/app/question/new/collect/add", listener, dialogListener);
    }

    public Disposable favoriteCancel(HashMap<String, Object> goodRequestEntity, RxHttpListener listener, RxHttpDialogListener dialogListener) {
        return RxHttpConfig.post(goodRequestEntity, "/app/question/new/collect/delete", listener, dialogListener);
    }
}
