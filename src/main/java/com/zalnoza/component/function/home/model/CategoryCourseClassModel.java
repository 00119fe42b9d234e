/*
 * Posts a query for the course class list of the selected major and returns the request's
 * Disposable.
 */
package com.zalnoza.component.function.home.model;

import com.zalnoza.app.study.base.model.BaseModel;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpDialogListener;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.request.QuestionRecordRequestEntity;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 课程散分
 */

public class CategoryCourseClassModel extends BaseModel {

    public Disposable getData(RxHttpListener listener, RxHttpDialogListener dialogListener) {
        QuestionRecordRequestEntity entity = new QuestionRecordRequestEntity();
        // Reads the major chosen in preferences; if none was ever stored, the request carries
        // major id 0.
        entity.majorId = SPHelper.getInt("pref_select_major_id", 0);
        return RxHttpConfig.post(entity, "/app/course/class/more/query", listener, dialogListener);
    }
}
