/*
 * Fetches the user's question practice records for the selected major. The major id is chosen
 * before the request entity is posted.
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

public class QuestionRecordModel extends BaseModel {

    public Disposable getDataList(RxHttpListener listener) {
        QuestionRecordRequestEntity requestEntity = new QuestionRecordRequestEntity();
        int majorId = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", 0);
        // Any 0 from the first read, stored or defaulted, falls back to the selected major, which
        // itself defaults to 0. For example, a stored 0 and a selected major of 7 send 7.
        requestEntity.majorId = majorId == 0 ? SPHelper.getInt("pref_select_major_id", 0) : majorId;
        return RxHttpConfig.post(requestEntity, "/app/user/learn/question/record/query", listener);
    }
}
