/*
 * Builds GET requests for the selected major's upcoming live sessions and for switching a
 * live-session reminder.
 */
package com.zalnoza.component.function.home.model;

import com.zalnoza.app.study.base.model.BaseModel;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class CourseLiveModel extends BaseModel {

    public Disposable getLiveList(RxHttpListener listener) {
        return RxHttpConfig.get("/app/course/live/resource/prepare/" + SPHelper.getInt("pref_select_major_id", 0), listener);
    }

    public Disposable courseLiveRemind(int resourceId, boolean isRemind, RxHttpListener listener) {
        // Both values go into the path: resource 42 with isRemind false gives
        // /app/course/live/resource/remind/42/false.
        return RxHttpConfig.get("/app/course/live/resource/remind/" + resourceId + "/" + isRemind, listener);
    }
}
