/*
 * Holds the requests behind the practice screen: loading the questions of a set or of the daily
 * test, submitting completion, reading and changing one app setting, and adding or removing a
 * favorite. Entities are POSTed, while GET requests carry their ids in the URL path. Each call
 * returns the RxHttpConfig Disposable, and results go to the given listener.
 */
package com.zalnoza.app.study.function.exam.model;

import com.zalnoza.app.study.base.model.BaseModel;
import com.zalnoza.app.study.entity.request.ExamRequestEntity;
import com.zalnoza.app.study.entity.request.ExercisesSettingRequestEntity;
import com.zalnoza.app.study.entity.request.SubmitExamResultRequestEntity;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpDialogListener;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class PracticeActivityModel extends BaseModel {

    public Disposable getExamData(int belongType, int dataId, RxHttpListener rxHttpListener) {
        ExamRequestEntity requestEntity = new ExamRequestEntity();
        requestEntity.belongType = belongType;
        requestEntity.dataId = dataId;
        return RxHttpConfig.post(requestEntity, "/app/question/study/query/question", rxHttpListener);
    }

    public Disposable getDailyExamData(RxHttpListener rxHttpListener) {
        // The major id uses a nested fallback: the exercises-selected major first, then
        // pref_select_major_id, then 0. For example, if only pref_select_major_id = 7 is stored,
        // the URL ends in "/question/7".
        return RxHttpConfig.get("/app/daily/test/fetch/question/" + SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", SPHelper.getInt("pref_select_major_id", 0)), rxHttpListener);
    }

    public Disposable submitExamResult(int belongType, int dataId, RxHttpListener rxHttpListener, RxHttpDialogListener rxHttpDialogListener) {
        SubmitExamResultRequestEntity requestEntity = new SubmitExamResultRequestEntity();
        requestEntity.belongType = belongType;
        requestEntity.dataId = dataId;
        // Completion is submitted with time and score both 0, unlike ExamModel, which sends the
        // real values.
        requestEntity.examUseTime = 0;
        requestEntity.userScore = 0;
        return RxHttpConfig.post(requestEntity, "/app/question/add/result", rxHttpListener, rxHttpDialogListener);
    }

    public Disposable getPageNextSetting(RxHttpListener rxHttpListener) {
        // The setting type 20 in this path is the same one written by setPageNextSetting, so the
        // two must change together.
        return RxHttpConfig.get("/app/appSetting/getByType/20", rxHttpListener);
    }

    public Disposable setPageNextSetting(boolean isOpen, RxHttpListener rxHttpListener) {
        ExercisesSettingRequestEntity requestEntity = new ExercisesSettingRequestEntity();
        requestEntity.switchFlag = isOpen;
        requestEntity.type = 20;
        return RxHttpConfig.post(requestEntity, "/app/appSetting/setting", rxHttpListener);
    }

    /**
     * Adding a favorite is a GET with the question id in the path. favoriteCancel uses the same
     * form with "delete".
     */
    public Disposable favorite(int questionId, RxHttpListener rxHttpListener, RxHttpDialogListener rxHttpDialogListener) {
        String url = "/app/question/collect/add/" + questionId;
        return RxHttpConfig.get(url, rxHttpListener, rxHttpDialogListener);
    }

    public Disposable favoriteCancel(int questionId, RxHttpListener rxHttpListener, RxHttpDialogListener rxHttpDialogListener) {
        String url = "/app/question/collect/delete/" + questionId;
        return RxHttpConfig.get(url, rxHttpListener, rxHttpDialogListener);
    }
}
