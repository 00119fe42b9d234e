/*
 * Builds the question-list path for a live or video resource from its type and id, then starts a
 * GET through RxHttpConfig that reports to the given listener and returns a Disposable for
 * cancelling it.
 */
package com.zalnoza.component.function.live.model;

import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 直播问答
 * **/
public class CourseLiveAnswerModel {

    /**
     * 直播互动-问答列表
     *
     * @param page
     * @param resourceType 【必传】视频/直播资源类型：1直播 2视频
     * @param resourceId 【必传】视频/直播资源Id
     */
    public Disposable getCourseLiveQuestions(int page, int resourceType, int resourceId, RxHttpListener mListener) {

        String url = "/app/study/course/resource/new/question/" + resourceType + "/" + resourceId;

        return RxHttpConfig.get(url, mListener);
    }
}
