/*
 * Loads the sections under one chapter by posting the chapter id to the chapter section query. It
 * returns the Disposable and reports through both a result listener and a dialog listener.
 */
package com.zalnoza.component.function.question.model;

import com.zalnoza.app.study.base.model.BaseModel;
import com.zalnoza.app.study.entity.request.DoExercisesChildren1DetailRequestEntity;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpDialogListener;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 做题课程章节2级详情
 *
 */
public class QuestionChapterDetailModel extends BaseModel {

    public Disposable getData(int chapterId, RxHttpListener listener, RxHttpDialogListener dialogListener) {
        DoExercisesChildren1DetailRequestEntity requestEntity = new DoExercisesChildren1DetailRequestEntity();
        // Only the chapter id is set on the request entity before it is posted.
        requestEntity.chapterId = chapterId;
        return RxHttpConfig.post(requestEntity, "/app/question/study/chapter/section/query", listener, dialogListener);
    }

}
