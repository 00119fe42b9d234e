/*
 * Requests the wrong-question catalog with trailing segment 1 for the current major and passes the
 * raw response to the listener; the returned Disposable allows cancelling.
 */
package com.zalnoza.component.function.question.model;

import com.zalnoza.app.study.base.model.BaseModel;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class WrongQuestionChapterModel extends BaseModel {

    /**
     * 获取错题章节目录
     */
    public Disposable getData(RxHttpListener listener) {
        // The exercises major id is read with the general selected major id as its default, so a
        // path looks like .../catalog/12/1.
        return RxHttpConfig.get("/app/question/user/wrong/catalog/" + SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", SPHelper.getInt("pref_select_major_id",0)) + "/1", listener);
    }
}
