/*
 * Presenter for the live-course activity: it sends study-time logs, checks whether the account is
 * watching elsewhere, posts notes and questions, loads live resource details, shows pushed course
 * recommendations and sends analytics events. Each network method posts or gets through
 * RxHttpConfig or RecommendModel with an RxHttpListener, parses the JSON string with GsonHelper
 * and calls back into the activity held in mView. A question with images is a two-step flow:
 * uploadImage sends the files one by one, gathers their keys in pictureKeyList, and only on
 * completion calls publishQuestion. Most request handles are kept in fields so that
 * cancelDisposable can stop them when the view goes away.
 */
package com.zalnoza.component.function.live.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.easefun.polyv.foundationsdk.rx.PolyvRxBus;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.entity.request.AddNoteReqEntity;
import com.zalnoza.app.study.entity.request.AddQuestionRequestEntity;
import com.zalnoza.app.study.entity.request.LiveReqEntity;
import com.zalnoza.app.study.entity.request.StudySecondsReqEntity;
import com.zalnoza.app.study.entity.response.LiveResourceRespEntity;
import com.zalnoza.app.study.entity.response.ResponseEntity;
import com.zalnoza.app.study.entity.response.UploadFileRespEntity;
import com.zalnoza.app.study.function.live.model.LivePopStatusVo;
import com.zalnoza.app.study.function.live.model.PushBean;
import com.zalnoza.app.study.function.live.model.PushCourseClassBean;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.NetUtil;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.dialog.RecommendLandscapeDialog;
import com.zalnoza.component.dialog.RecommendPortraitDialog;
import com.zalnoza.component.entity.response.SearchLivePushResponseEntity;
import com.zalnoza.component.function.live.activity.LiveCourseActivity;
import com.zalnoza.component.function.live.model.RecommendModel;
import com.zalnoza.component.function.study.model.VideoCourseInfoModel;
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
import rxhttp.RxHttpFormParam;

/**
 * The view type is the live-course activity, so mView callbacks such as goToLogin, getLiveData and
 * dismissQuestionDialog run on that activity.
 */
public class LiveCoursePresenter extends BasePresenter<LiveCourseActivity> {
    private final VideoCourseInfoModel courseInfoModel = new VideoCourseInfoModel();
    /**
     * Handles of running requests, each replaced by the latest call of its method and cancelled
     * together in cancelDisposable.
     */
    private Disposable checkCourseWatchStatusDisposable;
    private Disposable publishNote;
    private Disposable publishQuestion;
    /*
     * 发布问题上传图片后的返回集合
     *
     * */
    private List<String> pictureKeyList;
    //上传图片请求
    private Disposable mUpdateImageDisposable;
    /**
     * Builders of the recommendation dialogs now on screen; the response handlers dismiss a
     * showing one before building its replacement, so repeated pushes do not stack dialogs.
     */
    Disposable queryRecommend;
    RecommendPortraitDialog.Builder recommendPortDialog;
    RecommendLandscapeDialog.Builder recommendLandDialog;
    //上传学习秒数请求
    private Disposable studyRecord;
    /**
     * One RecommendModel per presenter, used for searchPush; its recommendPushClick is called
     * statically from the portrait dialog.
     */
    RecommendModel recommendModel = new RecommendModel();
    Disposable recommendDisposable;
    //请求直播资源
    Disposable requestLiveResource;

    /*
     * description:上传学习秒数
     * @param reqEntity 请求实体类
     * */
    public void studyRecord(StudySecondsReqEntity reqEntity) {
        // With no network the study seconds are dropped, not queued for later.
        if (!NetUtil.isNetworkConnected(mView)) {
            return;
        }
        if (reqEntity == null) {
            return;
        }
        // The handle is stored in studyRecord, which cancelDisposable does not cancel.
        studyRecord = RxHttpConfig.post(reqEntity,
                "/app/course/record/log/add", new RxHttpListener() {
                    @Override
                    public void onSuccess(String response) {
                        // A finishing activity must not be touched, so late responses are ignored.
                        if (mView == null || mView.isFinishing()) {
                            return;
                        }
                        if (TextUtils.isEmpty(response)) {
                            return;
                        }
                        ResponseEntity<Boolean> responseEntity = GsonHelper.toBean(response, new TypeToken<ResponseEntity<Boolean>>() {
                        }.getType());
                        if (responseEntity == null) {
                            return;
                        }
                        // Watch time is updated only when the call succeeds with no data; a
                        // successful body whose data is true or false does not update it.
                        if (responseEntity.isSuccess() && responseEntity.getData() == null) {
                            //更新观看时长
                            mView.updateWatchTime();
                        }
                        // The 14004 check is separate from the success check above, so it is
                        // evaluated on every parsed response; a logged-out user gets no prompt,
                        // while a logged-in one is warned, flagged for a login check and sent to
                        // login.
                        if (responseEntity.getCode() == 14004) { // 提示重复登录
                            if (!UserUtils.isLogin()) {
                                return;
                            }
                            ToastUtils.show("您的账号已在其他设备登录");
                            mView.setCheckLogin(true);
                            UserUtils.login(mView, false);


                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("studyRecord:", e.getMessage());
                    }
                });
    }


    /*
     * description:视频课程监听验证自己是否课程账号在线
     * @param courseId 课程Id
     * */
    public void checkCourseWatchStatus(String courseId) {
        if (!NetUtil.isNetworkConnected(mView)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The verify call always sends a null channelId and a false page flag; the courseId
        // argument is not put into the request.
        params.put("channelId", null);
        params.put("polyvLivePageFlag", false);
        checkCourseWatchStatusDisposable = RxHttpConfig.post(params, "/app/user/watch/verify", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (mView == null || mView.isFinishing()) {
                    return;
                }
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                ResponseEntity<String> entity = GsonHelper.toBean(response, new TypeToken<ResponseEntity<String>>() {
                }.getType());
                if (entity == null) {
                    return;
                }
                // On success a non-empty data string is passed to checkLoginReplace; empty data
                // means nothing to act on.
                if (entity.isSuccess()) {
                    if (TextUtils.isEmpty(entity.getData())) {
                        return;
                    }
                    mView.checkLoginReplace(entity.getData());
                } else {
                    // Failure codes other than 14004 are ignored silently.
                    if (entity.getCode() == 14004) { // 提示重复登录
                        if (!UserUtils.isLogin()) {
                            return;
                        }
                        ToastUtils.show("您的账号已在其他设备登录");
                        mView.setCheckLogin(true);
                        UserUtils.login(mView, false);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d("checkLogin:", e.getMessage());

            }
        });
    }


    /*
     * description:提交笔记
     * @param notesType     笔记类型
     * @param sourceId      资源Id
     * @param sourceName    资源名称
     * @param content       内容
     * @param playedPosition 播放位置
     * */
    public void publishNote(int courseId, int notesType, int sourceId, String sourceName, String content, int playedPosition) {
        // The request always carries courseId 0 and a null majorId with sharing off; the courseId
        // argument is used only for the analytics event after a successful save.
        AddNoteReqEntity entity = new AddNoteReqEntity();
        entity.setContent(content);
        entity.setCourseId(0);
        entity.setMajorId(null);
        entity.setSourceId(sourceId);
        entity.setSourceName(sourceName);
        entity.setNotesType(notesType);
        entity.setPlayedPosition(playedPosition);
        entity.setShareFlag(false);
        publishNote = RxHttpConfig.post(entity, "/app/user/notes/add", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                ResponseEntity responseEntity = GsonHelper.toBean(response, ResponseEntity.class);
                if (responseEntity == null) {
                    return;
                }
                // Code 1 means saved, 14004 sends the user to login, and any other code shows the
                // server's message.
                switch (responseEntity.getCode()) {
                    case 1:
                        ToastUtils.show("添加成功");
                        // The resource id is sent to the event as its note id.
                        umengEventCourseSubmitNote(courseId, sourceId);
                        break;
                    case 14004:
                        mView.goToLogin();
                        break;
                    default:
                        ToastUtils.show(responseEntity.getMsg());
                        break;

                }
            }

            // Network errors are swallowed, so the user gets no feedback.
            @Override
            public void onError(Throwable e) {

            }
        });

    }


    /*
     * description:提交问题
     *@param  content 问题内容
     * @param  courseId 课程Id
     * @param  userQuestionType 问题类型
     * @param  sourceId: 发布问题时的资源Id
     * @param questionPictureList 问题图片集合
     * */

    public void publishQuestion(String content, int courseId, int userQuestionType, int sourceId, int playedPosition, List<String> questionPictureList) {

        // As with notes, courseId in the request is fixed to 0 and the argument only feeds the
        // analytics event; questionPictureList is null when there were no images.
        AddQuestionRequestEntity entity = new AddQuestionRequestEntity();
        entity.content = content;
        entity.courseId = 0;
        entity.playedPosition = playedPosition;
        entity.sourceId = sourceId;
        entity.userQuestionType = userQuestionType;
        entity.questionPictureList = questionPictureList;
        publishQuestion = RxHttpConfig.post(entity, "/app/user/question/add", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                ResponseEntity responseEntity = GsonHelper.toBean(response, ResponseEntity.class);
                if (responseEntity == null) {
                    return;
                }
                // On code 1 the event is sent, the toast shown and then the question dialog
                // closed; on any other code the dialog stays open so the user can retry.
                switch (responseEntity.getCode()) {
                    case 1:
                        umengEventCourseSubmitAskQuestions(courseId, sourceId);
                        ToastUtils.show("添加成功");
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

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /*
     * description:上传图片
     * @param content 问题内容
     * @param  courseId 课程Id
     * @param  userQuestionType 问题类型
     * @param  sourceId: 发布问题时的资源Id
     * @param imageFileList 问题图片集合 本地地址
     * */
    public void uploadImage(String content, int courseId, int userQuestionType, int sourceId, int playedPosition, List<String> imageFileList) {
        // Without a view there is nothing to report back to, so no upload starts.
        if (mView == null) {
            return;
        }
        // An empty list skips uploading and publishes the question at once with a null picture
        // list.
        if (imageFileList.size() > 0) {
            // The stored token, or an empty string when none is saved, goes into the
            // x-access-token header of every upload.
            String token = SPHelper.getString(UserInfoEnum.TOKEN.name(), "");
            List<Observable<String>> fileRequests = new ArrayList<>();
            for (String file : imageFileList) {
                // Each local path becomes its own multipart POST with the file under the form
                // field "file".
                RxHttpFormParam request = RxHttp.postForm("/common/file/upload/16")
                        .addFile("file", new File(file))
                        .addHeader("x-access-token", token);
                fileRequests.add(request.asString());
            }
            // concatArray subscribes to each upload only after the previous one completes, so
            // files upload one at a time and keys arrive in list order; the work runs on the io
            // scheduler and results come back on the main thread.
            Observable
                    .concatArray(fileRequests.toArray(new Observable[fileRequests.size()]))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The key list is reset on each run, so keys from an earlier attempt
                            // never leak into a new question.
                            mUpdateImageDisposable = d;
                            pictureKeyList = new ArrayList<>();
                        }

                        @Override
                        public void onNext(String response) {
                            Logger.e(response);
                            if (TextUtils.isEmpty(response)) {
                                return;
                            }
                            ResponseEntity<UploadFileRespEntity> entity = GsonHelper.toBean(response, new TypeToken<ResponseEntity<UploadFileRespEntity>>() {
                            }.getType());
                            if (entity == null) {
                                return;
                            }
                            // Only code 1 adds a key; other codes skip that file but the sequence
                            // goes on, so with three files where the second returns an error code
                            // the question is published with two keys.
                            if (entity.getCode() == 1) {
                                String key = entity.getData().getFileKey();
                                pictureKeyList.add(key);
                            } else if (entity.getCode() == 14004) {
                                //还没有登录
                                mView.goToLogin();
                            } else {
                                ToastUtils.show(entity.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.e(e, e.toString());
                            // An error ends the sequence without onComplete, so the keys are
                            // cleared and the question is not published.
                            pictureKeyList.clear();
                            ToastUtils.show("图片上传失败");
                        }

                        @Override
                        public void onComplete() {
                            // Runs after every upload has answered and publishes with whatever
                            // keys were gathered, which may be fewer than the files or none.
                            publishQuestion(content, courseId, userQuestionType, sourceId, playedPosition, pictureKeyList);
                        }
                    });
        } else {
            publishQuestion(content, courseId, userQuestionType, sourceId, playedPosition, null);
        }

    }


    /*
     * description:推荐课程
     * @param  msgId 消息Id
     * @param isHorizontalScreen 是否横屏
     * */
    public void queryRecommend(String msgId, boolean isHorizontalScreen) {

        // The message id is appended to the path, so an empty id requests the bare path.
        queryRecommend = RxHttpConfig.get("/common/liveMsg/" + msgId, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                ResponseEntity<PushBean> responseEntity = GsonHelper.toBean(response, new TypeToken<ResponseEntity<PushBean>>() {
                }.getType());
                if (responseEntity == null) {
                    return;
                }
                if (responseEntity.getData() == null) {
                    return;
                }
                PushBean data = responseEntity.getData();
                if (data == null) {
                    return;
                }
                // The payload is nested twice: the response data is a PushBean whose own data
                // holds the course class, and a null at any level ends the handler without showing
                // anything.
                PushCourseClassBean courseClassBean = data.getData();
                if (courseClassBean == null) {
                    return;
                }
                if (mView == null) {
                    return;
                }
                // A portrait dialog still on screen is closed first so only the newest push is
                // shown.
                if (recommendPortDialog != null && recommendPortDialog.isShowing()) {
                    recommendPortDialog.dismiss();
                    recommendPortDialog = null;
                }
                // The click callback forwards the push's message type and course class to
                // RecommendModel.recommendPushClick.
                recommendPortDialog = RecommendPortraitDialog.newBuilder(mView, courseClassBean, isHorizontalScreen, () -> {
                    RecommendModel.recommendPushClick(mView, data.getMsgType(), courseClassBean);
                });
                recommendPortDialog.show();

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /*
     * description:查询直播资源详情
     *
     * */
    public void requestLiveResource(boolean isListener, int courseAttributeType, int courseId, int resourceId) {
        LiveReqEntity entity = new LiveReqEntity(courseAttributeType, courseId, resourceId);
        requestLiveResource = RxHttpConfig.post(entity, "/app/live/course/resource/query/detail/", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (mView == null) {
                    return;
                }
                // The loading dialog is closed before parsing so it also closes on empty or
                // unparsable responses.
                mView.dismissLoadingDialog();
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                LiveResourceRespEntity entity = GsonHelper.toBean(response, LiveResourceRespEntity.class);
                if (entity == null) {
                    return;
                }
                switch (entity.getCode()) {
                    case 1:
                        // Success with no data leaves the screen unchanged.
                        if (entity.getData() == null) {
                            return;
                        }
                        // isListener is passed back unchanged so the activity can tell which
                        // caller asked for the data.
                        mView.getLiveData(isListener, entity.getData());
                        break;
                    case 14004:
                        mView.goToLogin();
                        break;
                    default:
                        ToastUtils.show(entity.getMsg());
                        break;

                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the loading dialog is closed; no message is shown.
                mView.dismissLoadingDialog();
            }
        });
    }


    /*
     * description:上报试听课
     *
     * */
    public void liveSaveAudition(int courseId) {
        // The returned handle is not kept, so this request cannot be cancelled by
        // cancelDisposable; the result is only logged.
        RxHttpConfig.get("/app/live/course/audition/save/" + courseId, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                Logger.d(response);
            }

            @Override
            public void onError(Throwable e) {
                Logger.d(e.getMessage());
            }
        });
    }

    /*
     * description:查询推荐课程
     * @param courseId 课程Id
     * @param isHorizontalScreen 横竖屏
     * */
    public void searchRecommendCourse(int courseId, boolean isHorizontalScreen) {
        // Shares the searchPush call with the recommendation fragment, but here a hit opens a
        // dialog instead of filling a list.
        recommendDisposable = recommendModel.searchPush(courseId, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                SearchLivePushResponseEntity entity = GsonHelper.toBean(response, SearchLivePushResponseEntity.class);
                if (entity == null) {
                    return;
                }
                switch (entity.getCode()) {
                    case 1:
                        if (mView == null) {
                            return;
                        }
                        // A landscape dialog still showing is closed before the new one replaces
                        // it.
                        if (recommendLandDialog != null && recommendLandDialog.isShowing()) {
                            recommendLandDialog.dismiss();
                            recommendLandDialog = null;
                        }
                        recommendLandDialog = RecommendLandscapeDialog.newBuilder(mView, entity.getData());
                        recommendLandDialog.show();
                        // After the dialog opens, a status object with linkStatus "pushed" is
                        // posted on the Polyv Rx bus for any subscriber listening for pop-ups.
                        LivePopStatusVo livePopStatusVo = new LivePopStatusVo();
                        livePopStatusVo.setLinkStatus("pushed");
                        PolyvRxBus.get().post(livePopStatusVo);
                        break;
                    case 14004:
                        mView.goToLogin();
                        break;
                    // Other codes are ignored without a message.
                    default:
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }


    /*
     * description:开始学习或者继续学习
     *
     * */
    public void umengEventCourseStartAndContinue() {
        // Analytics event with no extra data; the remaining event methods attach ids converted to
        // strings.
        UmengEventHelper.Builder(mView, "Learn_CourseDetail_StartAndContinue").sendEvent(true, false);
    }

    /*
     * description:下载
     * @param courseId 课程Id
     *
     * */
    public void umengEventCourseDownload(int courseId) {
        UmengEventHelper.Builder(mView, "Learn_CourseDetail_Download")
                .flowPutData("courseId", String.valueOf(courseId))
                .sendEvent(true, false);
    }

    /*
     * description:提问
     * @param courseId 课程Id
     * */
    public void umengEventCourseAskQuestions(int courseId) {
        UmengEventHelper.Builder(mView, "Learn_CourseDetail_AskQuestions")
                .flowPutData("courseId", String.valueOf(courseId))
                .sendEvent(true, false);
    }

    /*
     * description:提交问题
     * @param courseId 课程Id
     * @param resourceId 资源Id
     * */
    public void umengEventCourseSubmitAskQuestions(int courseId, int resourceId) {
        UmengEventHelper.Builder(mView, "Learn_CourseDetail_SubmitAskQuestions")
                .flowPutData("courseId", String.valueOf(courseId))
                .flowPutData("resourceId", String.valueOf(resourceId))
                .sendEvent(true, false);
    }

    /*
     * description:写笔记
     * @param courseId 课程Id
     * */
    public void umengEventCourseNote(int courseId) {
        UmengEventHelper.Builder(mView, "Learn_CourseDetail_Note")
                .flowPutData("courseId", String.valueOf(courseId))
                .sendEvent(true, false);
    }

    /*
     * description:提交笔记
     * @param courseId 课程Id
     * @param noteId 资源Id
     * */
    public void umengEventCourseSubmitNote(int courseId, int noteId) {
        // Callers pass a resource id as noteId, as publishNote does with sourceId.
        UmengEventHelper.Builder(mView, "Learn_CourseDetail_SubmitNote")
                .flowPutData("courseId", String.valueOf(courseId))
                .flowPutData("noteId", String.valueOf(noteId))
                .sendEvent(true, false);
    }


    /*
     * description:取消请求
     * */
    public void cancelDisposable() {
        // Cancels each stored request handle; RxHttpConfig.cancel is handed whichever handle the
        // fields hold, including ones never assigned.
        RxHttpConfig.cancel(checkCourseWatchStatusDisposable);
        RxHttpConfig.cancel(publishNote);
        RxHttpConfig.cancel(publishQuestion);
        RxHttpConfig.cancel(mUpdateImageDisposable);
        RxHttpConfig.cancel(queryRecommend);
        RxHttpConfig.cancel(recommendDisposable);
        RxHttpConfig.cancel(requestLiveResource);
    }

}
