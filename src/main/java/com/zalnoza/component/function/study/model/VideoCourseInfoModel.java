/*
 * Groups GET calls for a video course page with static helpers that send course-detail analytics
 * events through UmengEventHelper. The GET calls fetch free courses, companies for a major and the
 * face-to-face teaching list. Each network method builds its URL by string concatenation and
 * returns the Disposable. The event helpers need only a Context and the ids to attach, and they
 * return nothing.
 */
package com.zalnoza.component.function.study.model;

import android.content.Context;

import com.zalnoza.app.study.base.model.BaseModel;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.helper.UmengEventHelper;

import io.reactivex.rxjava3.disposables.Disposable;

public class VideoCourseInfoModel extends BaseModel {

    /**
     * courseId goes in as a query parameter here, while the two methods below put their id in the
     * path.
     */
    public Disposable getFreeCourses(int courseId, RxHttpListener listener) {
        return RxHttpConfig.get("/app/course/user/fetch/free?courseId=" + courseId, listener);
    }

    public Disposable getCompanyByMajor(int majorId, RxHttpListener listener) {
        return RxHttpConfig.get("/app/external/company/byMajor/" + majorId, listener);
    }

    /**
     * Requests the same path as FaceToFaceCatalogPresenter.getData, but here the caller keeps the
     * Disposable.
     */
    public Disposable getFaceToFaceList(int courseId, RxHttpListener listener) {
        return RxHttpConfig.get("/app/course/offline/teach/" + courseId, listener);
    }

    /**
     * Sends the event with no extra data. The helpers below attach ids as strings, so courseId 12
     * is recorded as "12".
     */
    public static void umengEventCourseStartAndContinue(Context context) {
        UmengEventHelper.Builder(context, "Learn_CourseDetail_StartAndContinue").sendEvent(true, false);
    }

    public static void umengEventCourseDownload(Context context, int courseId) {
        UmengEventHelper.Builder(context, "Learn_CourseDetail_Download")
                .flowPutData("courseId", String.valueOf(courseId))
                .sendEvent(true, false);
    }

    public static void umengEventCourseAskQuestions(Context context, int courseId) {
        UmengEventHelper.Builder(context, "Learn_CourseDetail_AskQuestions")
                .flowPutData("courseId", String.valueOf(courseId))
                .sendEvent(true, false);
    }

    /**
     * The question id is stored under the key resourceId rather than questionId.
     */
    public static void umengEventCourseSubmitAskQuestions(Context context, int courseId, int questionId) {
        UmengEventHelper.Builder(context, "Learn_CourseDetail_SubmitAskQuestions")
                .flowPutData("courseId", String.valueOf(courseId))
                .flowPutData("resourceId", String.valueOf(questionId))
                .sendEvent(true, false);
    }

    public static void umengEventCourseNote(Context context, int courseId) {
        UmengEventHelper.Builder(context, "Learn_CourseDetail_Note")
                .flowPutData("courseId", String.valueOf(courseId))
                .sendEvent(true, false);
    }

    public static void umengEventCourseSubmitNote(Context context, int courseId, int noteId) {
        UmengEventHelper.Builder(context, "Learn_CourseDetail_SubmitNote")
                .flowPutData("courseId", String.valueOf(courseId))
                .flowPutData("noteId", String.valueOf(noteId))
                .sendEvent(true, false);
    }

}
