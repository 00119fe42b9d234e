/*
 * Reads and clears the user's question practice records for one major through the newer record
 * endpoints. Both calls choose the major the same way: the exercises-selected major, unless that
 * yields 0, and then the general selected major.
 */
package com.zalnoza.component.function.question.model;

import com.zalnoza.app.study.base.model.BaseModel;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.request.QuestionRecordRequestEntity;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 练习记录
 */

public class QuestionRecordNewModel extends BaseModel {

    public Disposable getDataList(RxHttpListener listener) {
        QuestionRecordRequestEntity requestEntity = new QuestionRecordRequestEntity();
        int majorId = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", 0);
        // A first read of 0 falls back to the selected major. For example, 0 then 7 sends majorId
        // 7 in the body.
        requestEntity.majorId = majorId == 0 ? SPHelper.getInt("pref_select_major_id", 0) : majorId;
        return RxHttpConfig.post(requestEntity, "/app/user/learn/question/record/new/query", listener);
    }

    public Disposable clearAllData(RxHttpListener listener) {
        int majorId = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", 0);
        // Same major choice as getDataList, but the major id goes in the clear path instead of a
        // body, so every record for that major is cleared in one request.
        majorId = majorId == 0 ? SPHelper.getInt("pref_select_major_id", 0) : majorId;
        return RxHttpConfig.get("/app/user/learn/question/record/clear/" + majorId, listener);
    }
}
