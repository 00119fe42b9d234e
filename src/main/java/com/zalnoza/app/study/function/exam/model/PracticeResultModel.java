package com.zalnoza.app.study.function.exam.model;

import com.zalnoza.app.study.base.model.BaseModel;
import com.zalnoza.app.study.entity.request.ExamRequestEntity;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Serves the result screen: it reloads a set's questions or the daily test, or clears the saved
 * records so the practice can start again.
 */
public class PracticeResultModel extends BaseModel {

    public Disposable getExamData(int belongType, int dataId, RxHttpListener rxHttpListener) {
        ExamRequestEntity requestEntity = new ExamRequestEntity();
        requestEntity.belongType = belongType;
        requestEntity.dataId = dataId;
        return RxHttpConfig.post(requestEntity, "/app/question/study/query/question", rxHttpListener);
    }

    public Disposable getDailyExamData(RxHttpListener rxHttpListener) {
        // Uses the same nested major-id fallback as PracticeActivityModel.getDailyExamData.
        return RxHttpConfig.get("/app/daily/test/fetch/question/" + SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", SPHelper.getInt("pref_select_major_id", 0)), rxHttpListener);
    }

    public Disposable restartPractice(int belongType, int dataId, RxHttpListener rxHttpListener) {
        // Path order is belongType, then dataId. For example, belongType 2 and dataId 15 give
        // "/app/question/record/clear/2/15".
        return RxHttpConfig.get("/app/question/record/clear/" + belongType + "/" + dataId, rxHttpListener);
    }
}
