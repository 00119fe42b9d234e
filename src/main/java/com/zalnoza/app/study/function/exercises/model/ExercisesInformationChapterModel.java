/*
 * Builds a request holding the selected major id from preferences and posts it to the chapter
 * query endpoint. The caller's listeners are handed to RxHttpConfig, and the returned Disposable
 * lets the presenter cancel the call.
 */
package com.zalnoza.app.study.function.exercises.model;

import com.zalnoza.app.study.base.model.BaseModel;
import com.zalnoza.app.study.entity.request.StudyReportRequestEntity;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpDialogListener;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class ExercisesInformationChapterModel extends BaseModel {

    public Disposable getData(RxHttpListener listener, RxHttpDialogListener dialogListener) {
        StudyReportRequestEntity entity = new StudyReportRequestEntity();
        //专业 Id
        entity.majorId = SPHelper.getInt("pref_select_major_id", -1);
        return RxHttpConfig.post(entity, "/app/question/query/chapter/notBuy", listener, dialogListener);
    }

}
