/*
 * Posts the selected major id, read from preferences under pref_select_major_id with 0 when
 * absent, to the class more-query endpoint. It returns the Disposable so the caller can cancel the
 * request.
 */
package com.zalnoza.jzt.course;

import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.request.QuestionRecordRequestEntity;

import io.reactivex.rxjava3.disposables.Disposable;

public class JztCourseModel {

    public Disposable getCourseData(RxHttpListener listener) {
        QuestionRecordRequestEntity entity = new QuestionRecordRequestEntity();
        entity.majorId = SPHelper.getInt("pref_select_major_id", 0);
        return RxHttpConfig.post(entity, "/app/course/class/more/query", listener);
    }

}
