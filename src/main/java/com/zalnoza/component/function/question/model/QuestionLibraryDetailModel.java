/*
 * Loads the units of one question library by posting its library id. It returns the Disposable and
 * reports through a result listener and a dialog listener.
 */
package com.zalnoza.component.function.question.model;

import com.zalnoza.app.study.base.model.BaseModel;
import com.zalnoza.app.study.entity.request.StudyDoExercisesListRequestEntity;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpDialogListener;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 做中心课程列表
 *
 */
public class QuestionLibraryDetailModel extends BaseModel {

    public Disposable getData(int libraryId, RxHttpListener listener, RxHttpDialogListener dialogListener) {
        StudyDoExercisesListRequestEntity requestEntity = new StudyDoExercisesListRequestEntity();
        // Only the library id is set before the entity is posted to the unit query path.
        requestEntity.libraryId = libraryId;
        return RxHttpConfig.post(requestEntity, "/app/question/study/library/unit/query", listener, dialogListener);
    }

}
