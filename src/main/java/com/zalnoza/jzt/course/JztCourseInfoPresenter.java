/*
 * Runs the network calls of the course detail screen and hands their results to the
 * JztHomeFragment view. Each request method builds a request, posts it through RxHttpConfig or
 * VideoCourseInfoModel, keeps the returned Disposable in a field, and parses the JSON reply with
 * GsonHelper. Most replies follow one pattern: code 1 is handled as success, 14004 leads to the
 * login flow, and any other code shows the server message as a toast. Asking a question is a
 * chain: uploadImage uploads the pictures one after another and then passes the collected file
 * keys to the view's publishQuestion. cancelDisposable cancels the stored requests.
 */
package com.zalnoza.jzt.course;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.entity.request.AddNoteReqEntity;
import com.zalnoza.app.study.entity.request.AddQuestionRequestEntity;
import com.zalnoza.app.study.entity.request.CourseInfoRequestEntity;
import com.zalnoza.app.study.entity.request.LiveReqEntity;
import com.zalnoza.app.study.entity.request.StudySecondsReqEntity;
import com.zalnoza.app.study.entity.response.CommonResponseEntity;
import com.zalnoza.app.study.entity.response.FaceCourseListRespEntity;
import com.zalnoza.app.study.entity.response.ResponseEntity;
import com.zalnoza.app.study.entity.response.UploadFileRespEntity;
import com.zalnoza.app.study.entity.response.VideoResourceInfoRespEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.NetUtil;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.CourseInfoResponseEntity;
import com.zalnoza.component.function.study.model.VideoCourseInfoModel;
import com.zalnoza.component.helper.NetDialogHelper;
import com.zalnoza.component.helper.UmengEventHelper;
import com.zalnoza.component.helper.UserUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.RxHttp;

public class JztCourseInfoPresenter extends BasePresenter<JztHomeFragment> {

    /**
     * Handles for in-flight requests, kept so cancelDisposable can stop them.
     */
    private Disposable mGetFreeCourseDisposable;
    private Disposable mUpdateImageDisposable;
    private Disposable mFaceToFaceDisposable;

    /**
     * Fetches free courses for majorId through the model. On code 1 it only signals the view, and
     * passes nothing from the reply; network errors are ignored.
     */
    public void getFreeCourses(int majorId) {
        mGetFreeCourseDisposable = model.getFreeCourses(majorId, new RxHttpListener() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSuccess(String result) {
                // An empty body or a null parse result ends the callback with no feedback to the
                // user.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                CommonResponseEntity responseEntity = GsonHelper.toBean(result, CommonResponseEntity.class);
                if (responseEntity == null) {
                    return;
                }
                if (responseEntity.code == 1) {
                    mView.getFreeCourses();
                } else if (responseEntity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(responseEntity.msg);
                }
            }
        });
    }

    /**
     * Field initializers run at construction, so model is set before getFreeCourses or
     * getFaceToFaceList can use it, even though it is declared below them.
     */
    private final VideoCourseInfoModel model = new VideoCourseInfoModel();

    private Disposable queryCourseInfo;
    /**
     * 查询课程信息
     */
    public void queryCourseInfo(int id, int type) {
        // The course id and its attribute type together pick the course on the detail endpoint.
        CourseInfoRequestEntity requestEntity = new CourseInfoRequestEntity();
        requestEntity.setCourseAttributeType(type);
        requestEntity.setCourseId(id);
        queryCourseInfo = RxHttpConfig.post(requestEntity,
                "/app/study/course/new/detail/query", new RxHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        if (TextUtils.isEmpty(result)) {
                            return;
                        }

                        CourseInfoResponseEntity responseEntity = GsonHelper.toBean(result, CourseInfoResponseEntity.class);
                        if (responseEntity == null) {
                            return;
                        }
                        // The reply can arrive after the view has gone, so a null view skips all
                        // UI work.
                        if (mView == null) {
                            return;
                        }

                        switch (responseEntity.code) {
                            case 1:
                                // refreshUI gets data even when it is null, but only a non-null
                                // result is recorded as a 查看 action with the course name.
                                mView.refreshUI(responseEntity.data);
                                if (responseEntity.data != null)
                                    addUserAction("课程详情", responseEntity.data.courseName, "查看", id);
                                break;
                            case 14004:
                                mView.goToLogin();
                                break;
                            default:
                                ToastUtils.show(responseEntity.msg);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    private Disposable requestVideoPlayAuth;

    /**
     * When the activity's network status is 2, the request waits for the user's answer in the
     * network dialog: continueView(true) sends it, continueView(false) does nothing, and
     * closeVideo pauses playback. Any other status sends the request at once.
     */
    public void requestVideoPlayAuth(int courseType, int courseId, int sourceId) {
        // 2: mobile data connection, ask the user before playing
        if (mView.getAttachActivity().mNetStatus == 2) {
            mView.onNetChange(mView.getAttachActivity().mNetStatus, true,
                    new NetDialogHelper.OperateResultCustomer() {
                        @Override
                        public void continueView(boolean continuePlay) {
                            if (continuePlay) {
                                requestVideoPlayAuthConfirm(courseType, courseId, sourceId);
                            }
                        }

                        @Override
                        public void closeVideo() {
                            mView.pauseVideo();
                        }
                    });
        } else requestVideoPlayAuthConfirm(courseType, courseId, sourceId);
    }

    /**
     * Shows a loading dialog that every reply path dismisses: onError does so, and onSuccess does
     * so before it checks anything, so the later dismiss calls inside the switch repeat it.
     */
    public void requestVideoPlayAuthConfirm(int courseType, int courseId, int sourceId) {
        if (mView == null) {
            return;
        }
        mView.getAttachActivity().showLoadingDialog();
        String url;
        // isOldVideo picks the live watch endpoint, otherwise the regular watch endpoint is used;
        // both receive the same LiveReqEntity.
        if (mView.isOldVideo) {
            url = "/app/study/course/live/watch/";
        } else url = "/app/study/course/watch/";
        requestVideoPlayAuth =
                RxHttpConfig.post(new LiveReqEntity(courseType, courseId, sourceId),
                        url, new RxHttpListener() {
                            @Override
                            public void onError(Throwable e) {
                                mView.getAttachActivity().dismissLoadingDialog();
                                // prepareAuth runs after a network error and after any code other
                                // than 1 or 14004, so the view can reset its auth state.
                                mView.prepareAuth();
                            }

                            @Override
                            public void onSuccess(String result) {
                                mView.getAttachActivity().dismissLoadingDialog();
                                if (TextUtils.isEmpty(result)) {
                                    return;
                                }

                                VideoResourceInfoRespEntity responseEntity = GsonHelper.toBean(result, VideoResourceInfoRespEntity.class);
                                if (responseEntity == null) {
                                    return;
                                }
                                switch (responseEntity.getCode()) {
                                    case 1:
                                        // Code 1 with no data stops here without parsing, so the
                                        // player gets nothing.
                                        if (responseEntity.getData() == null) {
                                            mView.getAttachActivity().dismissLoadingDialog();
                                            return;
                                        }
                                        mView.parserVideoData(responseEntity.getData());
                                        break;
                                    case 14004:
                                        mView.getAttachActivity().dismissLoadingDialog();
                                        // For this request, 14004 clears the activity's cache
                                        // rather than opening the login screen.
                                        mView.getAttachActivity().clearCache();
                                        break;
                                    default:
                                        mView.getAttachActivity().dismissLoadingDialog();
                                        mView.prepareAuth();
                                        ToastUtils.show(responseEntity.getMsg());
                                        break;
                                }
                            }
                        });
    }

    private Disposable studyRecord;

    /**
     * 上传学习记录
     */
    public void studyRecord(StudySecondsReqEntity data) {

        // The upload is skipped when there is no network or no record, and the network check runs
        // first. The record is not queued, so a skipped upload is not sent later.
        if (!NetUtil.isNetworkConnected(mView.getAttachActivity())) {
            return;
        }
        if (data == null) {
            return;
        }

        studyRecord = RxHttpConfig.post(data, "/app/course/record/log/add", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // A finishing activity means the reply no longer has a screen to update.
                if (mView == null || mView.getAttachActivity().isFinishing()) {
                    return;
                }
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                ResponseEntity<Boolean> responseEntity = GsonHelper.toBean(result,
                        new TypeToken<ResponseEntity<Boolean>>() {
                        }.getType());
                if (responseEntity == null) {
                    return;
                }
                // The watch time is updated only when the call succeeds and data is null; a
                // success whose data is true or false does not trigger it.
                if (responseEntity.isSuccess() && responseEntity.getData() == null) {
                    mView.updateWatchTime();
                }
                // The code is still checked after the update above, so 14004 is handled whether or
                // not the watch time was updated.
                switch (responseEntity.getCode()) {
                    default:
                        break;
                    case 14004:
                        // A user who is already logged out gets no toast and no login prompt.
                        if (!UserUtils.isLogin()) {
                            return;
                        }
                        ToastUtils.show("您的账号已在其他设备登录");
                        // The view is flagged first, and then the login screen opens with false as
                        // its second argument.
                        mView.setCheckLogin(true);
                        UserUtils.login(mView.getAttachActivity(), false);
                        break;
                }

            }

            @Override
            public void onError(Throwable e) {
                // Failures are only logged, so nothing tells the user that a study record was
                // lost.
                Log.d("studyRecord:", e.getMessage());
            }
        });
    }

    private Disposable checkCourseWatchStatusDisposable;
    /**
     * Posts a null channelId and a false page flag to the watch verify endpoint; the map's initial
     * capacity of 2 matches its two entries. The same offline skip as studyRecord applies.
     */
    public void checkCourseWatchStatus() {
        if (!NetUtil.isNetworkConnected(mView.getAttachActivity())) {
            return;
        }
        Map<String, Object> params = new HashMap<>(2);
        params.put("channelId", null);
        params.put("polyvLivePageFlag", false);
        checkCourseWatchStatusDisposable = RxHttpConfig.post(params, "/app/user/watch/verify", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (mView == null || mView.getAttachActivity().isFinishing()) {
                    return;
                }
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                ResponseEntity<String> responseEntity = GsonHelper.toBean(result,
                        new TypeToken<ResponseEntity<String>>() {
                        }.getType());
                if (responseEntity == null) {
                    return;
                }
                if (responseEntity.isSuccess()) {
                    // A success with empty data means there is nothing to act on. Non-empty data
                    // is passed as a string to checkLoginReplace.
                    if (TextUtils.isEmpty(responseEntity.getData())) {
                        return;
                    }
                    mView.checkLoginReplace(responseEntity.getData());
                } else {
                    // A failure code other than 14004 is ignored without a toast.
                    switch (responseEntity.getCode()) {
                        default:
                            break;
                        case 14004:
                            if (!UserUtils.isLogin()) {
                                return;
                            }
                            ToastUtils.show("您的账号已在其他设备登录");
                            mView.setCheckLogin(true);
                            UserUtils.login(mView.getAttachActivity(), false);
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d("checkLogin:", e.getMessage());
            }
        });
    }

    private Disposable publishNote;

    /**
     * majorId is sent as the notes type and resourceId as the source id; the request's course id
     * is fixed at 0 and its major id at null. The courseId parameter is used only for the
     * analytics event on success, and nothing is shared, since the share flag is false.
     */
    public void publishNote(final int courseId, int majorId, int resourceId, String sourceName, String content, int playPosition) {

        AddNoteReqEntity reqEntity = new AddNoteReqEntity();
        reqEntity.setContent(content);
        reqEntity.setCourseId(0);
        reqEntity.setMajorId(null);
        reqEntity.setSourceId(resourceId);
        reqEntity.setSourceName(sourceName);
        reqEntity.setNotesType(majorId);
        reqEntity.setPlayedPosition(playPosition);
        reqEntity.setShareFlag(false);
        publishNote = RxHttpConfig.post(reqEntity,
                "/app/user/notes/add", new RxHttpListener() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSuccess(String result) {
                        if (TextUtils.isEmpty(result)) {
                            return;
                        }
                        ResponseEntity responseEntity = GsonHelper.toBean(result, ResponseEntity.class);
                        if (responseEntity == null) {
                            return;
                        }

                        switch (responseEntity.getCode()) {
                            case 1:
                                ToastUtils.show("添加成功");
                                // The analytics event fires only after the server accepts the
                                // note, never on a failure code.
                                umengEventCourseSubmitNote(courseId, resourceId);
                                break;
                            case 14004:
                                mView.goToLogin();
                                break;
                            default:
                                ToastUtils.show(responseEntity.getMsg());
                                break;
                        }
                    }
                });
    }

    private Disposable publishQuestion;

    /**
     * imageList is sent as questionPictureList as given; from uploadImage it holds the uploaded
     * file keys, or null when there were no pictures. As in publishNote, the request's course id
     * is 0, and courseId goes only to the analytics event.
     */
    public void publishQuestion(String content, final int courseId, int majorId, int resourceId, int playPosition, List<String> imageList) {

        AddQuestionRequestEntity reqEntity = new AddQuestionRequestEntity();
        reqEntity.content = content;
        reqEntity.courseId = 0;
        reqEntity.playedPosition = playPosition;
        reqEntity.sourceId = resourceId;
        reqEntity.userQuestionType = majorId;
        reqEntity.questionPictureList = imageList;

        publishQuestion = RxHttpConfig.post(reqEntity,
                "/app/user/question/add", new RxHttpListener() {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (TextUtils.isEmpty(result)) {
                            return;
                        }
                        ResponseEntity responseEntity = GsonHelper.toBean(result, ResponseEntity.class);
                        if (responseEntity == null) {
                            return;
                        }
                        switch (responseEntity.getCode()) {
                            case 1:
                                umengEventCourseSubmitAskQuestions(courseId, resourceId);
                                ToastUtils.show("添加成功");
                                // Only an accepted question closes the question dialog; failure
                                // codes leave it open so the text is kept.
                                mView.dismissQuestionDialog();
                                break;
                            case 14004:
                                mView.goToLogin();
                                break;
                            default:
                                ToastUtils.show(responseEntity.getMsg());
                                break;
                        }
                    }
                });
    }

    /**
     * File keys from the current upload batch, shared by the Observer callbacks below. It is reset
     * in onSubscribe and read in onComplete.
     */
    private List<String> pictureKeyList;

    /**
     * imageList must not be null, because size() is called on it. An empty list skips uploading
     * and publishes the question with a null picture list.
     */
    public void uploadImage(String content, int courseId, int majorId, int resourceId, int playPosition, List<String> imageList) {
        // 判断界面有没有被销毁
        if (mView == null) {
            return;
        }


        if (imageList.size() > 0) {
            // The saved token is sent as the x-access-token header on each upload, and an empty
            // string is used when no token is stored.
            String token = SPHelper.getString(UserInfoEnum.TOKEN.name(), "");
            List<Observable<String>> list = new ArrayList<>();
            for (String path : imageList) {
                // Each Observable is only built here, and no request runs until the concatenated
                // chain below is subscribed.
                Observable<String> execute = RxHttp.postForm("/common/file/upload/16")
                        .addFile("file", new File(path))
                        .addHeader("x-access-token", token)
                        .asString();
                list.add(execute);
            }
            // 依次上传多张图片，全部结束后提交问题
            Observable.concatArray(list.toArray(new Observable[list.size()]))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        // Upload requests run on the io scheduler, and every callback below runs
                        // on the main thread, so they can touch the view.
                        @Override
                        public void onSubscribe(Disposable d) {
                            mUpdateImageDisposable = d;
                            // Each batch starts with an empty list, so keys from an earlier batch
                            // never carry over into this question.
                            pictureKeyList = new ArrayList<>();
                        }

                        @Override
                        public void onNext(String result) {
                            Logger.e(result);
                            if (TextUtils.isEmpty(result)) {
                                return;
                            }
                            ResponseEntity<UploadFileRespEntity> responseEntity = GsonHelper.toBean(result,
                                    new TypeToken<ResponseEntity<UploadFileRespEntity>>() {
                                    }.getType());

                            if (responseEntity == null) {
                                return;
                            }
                            switch (responseEntity.getCode()) {
                                case 1:
                                    // Only code 1 adds a key. Any other code, 14004 included,
                                    // skips that image and the batch goes on. For example, with
                                    // three images where the second returns a failure code, the
                                    // question is published with two keys, in upload order.
                                    String fileKey = responseEntity.getData().getFileKey();
                                    pictureKeyList.add(fileKey);
                                    break;
                                case 14004:
                                    mView.goToLogin();
                                    break;
                                default:
                                    ToastUtils.show(responseEntity.getMsg());
                                    break;
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.e(e, e.toString());
                            // After onError, RxJava never calls onComplete, so the question is not
                            // published. concat also stops at the failed upload, so any later
                            // images are not sent.
                            pictureKeyList.clear();
                            ToastUtils.show("图片上传失败");
                        }

                        @Override
                        public void onComplete() {
                            // Runs only after every upload has emitted, and passes the keys in the
                            // same order as imageList.
                            mView.publishQuestion(content, courseId, majorId, resourceId, playPosition, pictureKeyList);
                        }
                    });
        } else {
            mView.publishQuestion(content, courseId, majorId, resourceId, playPosition, null);

        }

    }

    /**
     * 面授面授课程
     */
    public void getFaceToFaceList(int majorId) {

        // Fetches face-to-face courses for majorId through the model; network errors are ignored.
        mFaceToFaceDisposable = model.getFaceToFaceList(majorId, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                FaceCourseListRespEntity responseEntity = GsonHelper.toBean(result, FaceCourseListRespEntity.class);
                if (responseEntity == null) {
                    return;
                }

                if (responseEntity.getCode() == 1) {
                    // A null or empty course list shows 暂无课程~ instead of opening an empty dialog.
                    if (responseEntity.getData() == null || responseEntity.getData().size() == 0) {
                        ToastUtils.show("暂无课程~");
                        return;
                    }
                    mView.showFaceToFaceDialog(responseEntity.getData());
                } else if (responseEntity.getCode() == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(responseEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }


    /**
     * Each umengEvent method sends one analytics event with a fixed name and the same sendEvent
     * flags; most also attach the course id as a string.
     */
    public void umengEventCourseStartAndContinue() {
        UmengEventHelper.Builder(mView.getAttachActivity(), "Learn_CourseDetail_StartAndContinue")
                .sendEvent(true, false);
    }

    public void umengEventCourseDownload(int courseId) {
        UmengEventHelper.Builder(mView.getAttachActivity(), "Learn_CourseDetail_Download")
                .flowPutData("courseId", String.valueOf(courseId))
                .sendEvent(true, false);
    }

    public void umengEventCourseAskQuestions(int courseId) {
        UmengEventHelper.Builder(mView.getAttachActivity(), "Learn_CourseDetail_AskQuestions")
                .flowPutData("courseId", String.valueOf(courseId))
                .sendEvent(true, false);
    }

    public void umengEventCourseSubmitAskQuestions(int courseId, int resourceId) {
        UmengEventHelper.Builder(mView.getAttachActivity(), "Learn_CourseDetail_SubmitAskQuestions")
                .flowPutData("courseId", String.valueOf(courseId))
                .flowPutData("resourceId", String.valueOf(resourceId))
                .sendEvent(true, false);
    }

    public void umengEventCourseNote(int courseId) {
        UmengEventHelper.Builder(mView.getAttachActivity(), "Learn_CourseDetail_Note")
                .flowPutData("courseId", String.valueOf(courseId))
                .sendEvent(true, false);
    }

    public void umengEventCourseSubmitNote(int courseId, int resourceId) {
        UmengEventHelper.Builder(mView.getAttachActivity(), "Learn_CourseDetail_SubmitNote")
                .flowPutData("courseId", String.valueOf(courseId))
                .flowPutData("noteId", String.valueOf(resourceId))
                .sendEvent(true, false);
    }

    /**
     * Builds a user action whose description is type, a colon, then name; for example, type 查看 and
     * name Math give 查看:Math. The course id goes in the extra data map, and the base presenter
     * posts the entity.
     */
    public void addUserAction(String title, String name, String type, int courseId) {
        UserActionRequestEntity entity = new UserActionRequestEntity();
        entity.setTitle(title);
        entity.setDesc(type + ":" + name);
        Map<String, Object> map = new HashMap<>();
        map.put("courseId", courseId);
        entity.setExtData(map);
        super.postUserAction(entity);
    }

    /**
     * Passes each stored handle to RxHttpConfig.cancel. A request that was never started still has
     * a null field here. studyRecord's handle is not among those passed.
     */
    public void cancelDisposable() {
        RxHttpConfig.cancel(queryCourseInfo);
        RxHttpConfig.cancel(requestVideoPlayAuth);
        RxHttpConfig.cancel(publishNote);
        RxHttpConfig.cancel(publishQuestion);
        RxHttpConfig.cancel(mGetFreeCourseDisposable);
        RxHttpConfig.cancel(mFaceToFaceDisposable);
        RxHttpConfig.cancel(mUpdateImageDisposable);
        RxHttpConfig.cancel(checkCourseWatchStatusDisposable);
    }
}
