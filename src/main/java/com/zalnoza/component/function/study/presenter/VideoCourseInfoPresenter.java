/*
 * Backs the video course detail screen: each public method builds a request, sends it through
 * RxHttpConfig, the shared model or an RxJava chain, parses the JSON reply with GsonHelper, and
 * then calls back into the held view (mView) to refresh the UI, show dialogs, start playback or
 * send the user to login. Across the replies, code 1 is the branch that goes ahead and code 14004
 * routes to login, while other codes usually show the server message as a toast. Each request's
 * Disposable is kept in a field so cancelDisposable can stop it. Image upload fills the shared
 * pictureKeyList and then hands the keys back to the view, which calls publishQuestion.
 */
package com.zalnoza.component.function.study.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.download.AliDownLoadConfig;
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
import com.zalnoza.app.study.helper.AsyncHandler;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.NetUtil;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.helper.Storage;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.MajorCompanyEntity;
import com.zalnoza.component.entity.UnitySkillPracticeEntity;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.CourseInfoResponseEntity;
import com.zalnoza.component.entity.response.VideoCatalogResponseEntity;
import com.zalnoza.component.event.CourseChooseEvent;
import com.zalnoza.component.function.main.HtmlActivity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.function.study.adapter.node.catalog.CatalogItemNode;
import com.zalnoza.component.function.study.adapter.node.catalog.CatalogRootNode;
import com.zalnoza.component.function.study.model.VideoCatalogModel;
import com.zalnoza.component.function.study.model.VideoCourseInfoModel;
import com.zalnoza.component.helper.NetDialogHelper;
import com.zalnoza.component.helper.UmengEventHelper;
import com.zalnoza.component.helper.UserUtils;
import com.zalnoza.jzt.helper.JztMajorHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rxhttp.RxHttp;
import rxhttp.RxHttpFormParam;

/**
 * Presenter bound to VideoCourseInfoActivity; mView comes from BasePresenter and is dereferenced
 * inside most callbacks.
 */
public class VideoCourseInfoPresenter extends BasePresenter<VideoCourseInfoActivity> {

    /**
     * Shared model for the free-trial, company-by-major and face-to-face list requests; the other
     * requests post directly through RxHttpConfig.
     */
    private final VideoCourseInfoModel model = new VideoCourseInfoModel();
    /**
     * Each Disposable field holds only the latest subscription for its request; calling the same
     * method again overwrites the reference, so only the newest one can be cancelled.
     */
    private Disposable queryCourseInfo;
    private Disposable requestVideoPlayAuth;
    private Disposable studyRecord;
    private Disposable checkCourseWatchStatusDisposable;
    private Disposable publishNote;
    private Disposable publishQuestion;
    private Disposable mGetFreeCourseDisposable;
    private Disposable mCompanyByMajorDisposable;
    private Disposable mFaceToFaceDisposable;
    private Disposable mUpdateImageDisposable;
    private Disposable getU3dCourseJson;
    private Disposable mCatalogDisposable;
    /**
     * Separate model used only by getCatalogData to fetch the chapter tree.
     */
    VideoCatalogModel catalogModel = new VideoCatalogModel();

    /**
     * File keys returned by the upload server, rebuilt on every upload chain and passed to the
     * view once all uploads finish.
     */
    private List<String> pictureKeyList;

    //领取免费试听
    public void getFreeCourses(int courseId) {
        // Claims free trial access for the course; on code 1 the view is told through
        // getFreeCourses so it can update itself.
        mGetFreeCourseDisposable = model.getFreeCourses(courseId, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                // An empty or unparseable reply is dropped silently, the same as a network error,
                // which onError also ignores.
                if (TextUtils.isEmpty(response)) return;
                CommonResponseEntity entity = GsonHelper.toBean(response, CommonResponseEntity.class);
                if (entity == null) return;
                if (entity.code == 1) {
                    mView.getFreeCourses();
                } else if (entity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }


    /**
     * Loads the course detail for the given id and attribute type and branches on the reply: an
     * exam-type course leaves for a web page, a normal course refreshes the screen and then checks
     * which company owns its major.
     */
    public void queryCourseInfo(int courseId, int courseAttributeType) {
        CourseInfoRequestEntity entity = new CourseInfoRequestEntity();

        entity.setCourseAttributeType(courseAttributeType);
        entity.setCourseId(courseId);

        // The request entity is sent as the POST body, and the reply is handled on the listener's
        // onSuccess.
        queryCourseInfo = RxHttpConfig.post(entity, "/app/study/course/new/detail/query", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) return;
                CourseInfoResponseEntity entity = GsonHelper.toBean(response, CourseInfoResponseEntity.class);
                if (entity == null) return;

                // Checked after parsing because the activity may already be gone when the reply
                // arrives.
                if (mView == null) return;
                switch (entity.code) {
                    case 1:
                        // When testPaperFlag is set, the course opens as an exam web page built
                        // from courseId and the detail screen finishes, so getU3d, refreshUI and
                        // the major lookup are all skipped.
                        if (entity.data != null && entity.data.testPaperFlag) {
                            String url = "https://h5.learning.example/pages-sub-question/course-stage-exam/index?courseId=" + entity.data.courseId;
                            HtmlActivity.toThis(mView, url, entity.data.courseName, false, true, true);
                            mView.finish();
                            return;
                        }

                        // Runs before the null-data check, so the 3D content is requested even
                        // when the reply carries no data.
                        mView.getU3d();

                        if (entity.data == null) return;
                        mView.refreshUI(entity.data);
                        // Starts a second request; its reply may send the user to another page or
                        // refresh the UI again with the same data.
                        getCompanyByMajor(entity.data);

                        if (entity.data != null) {
                            // Records a view action whose description becomes action + ":" +
                            // courseName, for example "查看:Algebra" for a course named Algebra.
                            addUserAction("课程详情", entity.data.courseName,
                                    "查看", courseId);
                        }

                        break;
                    case 14004:
                        mView.goToLogin();
                        break;
                    default:
                        ToastUtils.show(entity.msg);
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    //查询专业所属公司，jzt专业跳转到jzt页面
    public void getCompanyByMajor(CourseInfoResponseEntity.DataBean parentEntity) {
        // majorId is captured here so the async callback can still save it after the reply
        // arrives.
        if (parentEntity == null) return;
        int majorId = parentEntity.majorId;
        mCompanyByMajorDisposable = model.getCompanyByMajor(majorId, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) return;

                // A TypeToken is needed because the reply is a generic ResponseEntity wrapper,
                // which a plain Class cannot describe to Gson.
                ResponseEntity<MajorCompanyEntity> entity = GsonHelper.toBean(response, new TypeToken<ResponseEntity<MajorCompanyEntity>>() {
                }.getType());
                if (entity == null) return;

                if (entity.getCode() == 1) {
                    MajorCompanyEntity data = entity.getData();
                    if (data == null) return;
                    //判断companyId是不是jzt
                    //保存专业信息
                    if (JztMajorHelper.isJztMajor(data.getCompanyId())) {
                        // Saves the parent major, this major, its name and the company id before
                        // switching pages, so the target page can read them.
                        JztMajorHelper.saveMajor(data.getParentMajorId(), majorId, data.getMajorName(), data.getCompanyId());
                        JztMajorHelper.turnToJztPage(mView.getActivity());
                    } else {
                        // For other companies the detail screen is redrawn with the entity passed
                        // in, not with anything from this reply.
                        mView.refreshUI(parentEntity);
                    }
                } else if (entity.getCode() == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * Gets playback authorization; when the view's mNetStatus is 2 the user must confirm in a
     * warning dialog first, and declining does nothing.
     */
    public void requestVideoPlayAuth(int courseId, int liveRoomId, int liveConfigId) {
        //网络状态为2时先弹出网络提示，确认后再播放
        if (mView.mNetStatus == 2) {
            // The callback receives the user's choice, and only true goes on to the request.
            NetDialogHelper.showNetWaringDialog(mView, confirm -> {
                if (confirm) {
                    requestVideoPlayAuthConfirm(courseId, liveRoomId, liveConfigId);
                }
            });
        } else {
            requestVideoPlayAuthConfirm(courseId, liveRoomId, liveConfigId);
        }
    }


    /**
     * Shows a loading dialog, posts the course, live room and config ids, and passes the returned
     * resource data to parserVideoData.
     */
    public void requestVideoPlayAuthConfirm(int courseId, int liveRoomId, int liveConfigId) {
        if (mView == null) return;
        mView.showLoadingDialog();

        // isOldVideo picks between the live-watch and the regular watch endpoint; both take the
        // same LiveReqEntity.
        String url = mView.isOldVideo ?
                "/app/study/course/live/watch/" :
                "/app/study/course/watch/";

        LiveReqEntity reqEntity = new LiveReqEntity(courseId, liveRoomId, liveConfigId);

        requestVideoPlayAuth = RxHttpConfig.post(reqEntity, url, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                // Dismissed first so the dialog closes on every reply, including empty or
                // unparseable ones that return early.
                mView.dismissLoadingDialog();
                if (TextUtils.isEmpty(response)) return;
                VideoResourceInfoRespEntity respEntity = GsonHelper.toBean(response, VideoResourceInfoRespEntity.class);
                if (respEntity == null) return;

                switch (respEntity.getCode()) {
                    case 1:
                        // A success code with no data ends quietly with no retry or toast.
                        if (respEntity.getData() == null) {
                            mView.dismissLoadingDialog();
                            return;
                        }
                        mView.parserVideoData(respEntity.getData());
                        break;
                    case 14004:
                        mView.dismissLoadingDialog();
                        // On code 14004 the view clears its cache instead of being sent to login
                        // as in the other requests.
                        mView.clearCache();
                        break;
                    default:
                        mView.dismissLoadingDialog();
                        // Other failure codes and network errors both call prepareAuth on the
                        // view, with a toast only for server codes.
                        mView.prepareAuth();
                        ToastUtils.show(respEntity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.dismissLoadingDialog();
                mView.prepareAuth();
            }
        });
    }

    //学习记录
    public void studyRecord(StudySecondsReqEntity reqEntity) {
        // Study time is reported only while the device is connected; when offline the record is
        // dropped, not queued.
        if (!NetUtil.isNetworkConnected(mView)) {
            return;
        }

        if (reqEntity == null) return;

        studyRecord = RxHttpConfig.post(reqEntity, "/app/course/record/log/add", new RxHttpListener() {

            @Override
            public void onSuccess(String response) {
                // Guards against a finished or detached activity because the report may return
                // after the screen closes.
                if (mView == null || mView.isFinishing() || TextUtils.isEmpty(response)) return;
                ResponseEntity<Boolean> entity = GsonHelper.toBean(response, new TypeToken<ResponseEntity<Boolean>>() {
                }.getType());
                if (entity == null) return;

                // The view's watch time is updated only when the call succeeds and the data field
                // is null; a non-null Boolean in data skips the update.
                if (entity.isSuccess()) {
                    if (entity.getData() == null) {
                        mView.updateWatchTime();
                    }
                }

                //登录过期
                if (entity.getCode() == 14004) {
                    //当前APP不在登录，则不提示重新登录
                    if (!UserUtils.isLogin()) return;

                    ToastUtils.show("您的账号已在其他设备登录，如非本人操作，请尽快修改密码");
                    // Sets the view's check-login flag before starting login, so the view knows
                    // that login came from this check.
                    mView.setCheckLogin(true);
                    UserUtils.login(mView, false);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                Log.d("studyRecord:", throwable.getMessage());
            }
        });
    }

    //验证登录
    public void checkCourseWatchStatus() {
        if (!NetUtil.isNetworkConnected(mView)) {
            return;
        }

        // Raw HashMap body with an explicit null channelId and the flag set to false; both keys
        // are sent on every check.
        HashMap params = new HashMap();
        params.put("channelId", null);
        params.put("polyvLivePageFlag", false);

        checkCourseWatchStatusDisposable = RxHttpConfig.post(params, "/app/user/watch/verify", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (mView == null || mView.isFinishing() || TextUtils.isEmpty(response)) return;

                ResponseEntity<String> entity = GsonHelper.toBean(response, new TypeToken<ResponseEntity<String>>() {
                }.getType());
                if (entity == null) return;

                // On success, a non-empty data string is passed to checkLoginReplace and an empty
                // one is ignored; either way the 14004 handling below is skipped.
                if (entity.isSuccess()) {
                    if (TextUtils.isEmpty(entity.getData())) return;
                    mView.checkLoginReplace(entity.getData());
                    return;
                }

                //登录过期
                if (entity.getCode() == 14004) {
                    //当前APP不在登录，则不提示重新登录
                    if (!UserUtils.isLogin()) return;

                    ToastUtils.show("您的账号已在其他设备登录，如非本人操作，请尽快修改密码");
                    mView.setCheckLogin(true);
                    UserUtils.login(mView, false);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                Log.d("checkLogin:", throwable.getMessage());
            }
        });
    }

    //添加笔记
    public void publishNote(int courseId, int notesType, int resourceId, String chapterName, String content, int seekPosition) {
        // Builds the note from the caller's content, resource id, chapter name, note type and
        // playback position, with sharing off.
        AddNoteReqEntity reqEntity = new AddNoteReqEntity();
        reqEntity.setContent(content);
        reqEntity.setCourseId(0);
        reqEntity.setMajorId(null);
        reqEntity.setSourceId(resourceId);
        reqEntity.setSourceName(chapterName);
        reqEntity.setNotesType(notesType);
        reqEntity.setPlayedPosition(seekPosition);
        reqEntity.setShareFlag(false);

        publishNote = RxHttpConfig.post(reqEntity, "/app/user/notes/add", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) return;
                ResponseEntity entity = GsonHelper.toBean(response, ResponseEntity.class);
                if (entity == null) return;
                switch (entity.getCode()) {
                    case 1:
                        // On success the analytics event gets the caller's courseId and sends
                        // resourceId in its noteId field.
                        ToastUtils.show("添加成功");
                        //添加成功
                        umengEventCourseSubmitNote(courseId, resourceId);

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
            public void onError(Throwable throwable) {

            }
        });
    }

    //提问
    public void publishQuestion(String questionContent, int courseId, int liveOrVod, int resourceId, int seekPosition, List<String> fileKeyList) {
        // The picture list is set from fileKeyList as given, so it is null when no images were
        // uploaded.
        AddQuestionRequestEntity reqEntity = new AddQuestionRequestEntity();
        reqEntity.content = questionContent;
        reqEntity.courseId = 0;
        reqEntity.playedPosition = seekPosition;
        reqEntity.sourceId = resourceId;
        reqEntity.userQuestionType = liveOrVod;
        reqEntity.questionPictureList = fileKeyList;

        publishQuestion = RxHttpConfig.post(reqEntity, "/app/user/question/add", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) return;
                ResponseEntity entity = GsonHelper.toBean(response, ResponseEntity.class);
                if (entity == null) return;
                switch (entity.getCode()) {
                    case 1:
                        //umeng统计
                        umengEventCourseSubmitAskQuestions(courseId, resourceId);
                        ToastUtils.show("添加成功");
                        // The question dialog is closed only on success, so after a failure the
                        // text stays on screen.
                        mView.dismissQuestionDialog();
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
            public void onError(Throwable throwable) {

            }
        });
    }

    //上传图片
    public void uploadImage(String questionContent, int courseId, int liveOrVod, int resourceId, int seekPosition, List<String> pathList) {
        // Uploads each picked image, then hands the collected file keys to the view's
        // publishQuestion; with no images it goes straight there with a null list.
        if (mView == null) return;

        // pathList must not be null, since size() is called on it directly.
        if (pathList.size() > 0) {
            // The stored token is sent as a header on each upload request; an empty string is used
            // when none is saved.
            String token = SPHelper.getString(UserInfoEnum.TOKEN.name(), "");
            List<Observable<String>> requests = new ArrayList<>();
            for (String filePath : pathList) {
                // One multipart request is built per file path; nothing is sent until the combined
                // Observable below is subscribed.
                RxHttpFormParam rxHttpFormParam = RxHttp.postForm("/common/file/upload/16")
                        .addFile("file", new File(filePath))
                        .addHeader("x-access-token", token);
                requests.add(rxHttpFormParam.asString());
            }

            // concatArray runs the uploads one after another in list order, so keys are added in
            // the order of pathList, for example paths [a, b] give keys [ka, kb] when both
            // succeed.
            Observable.concatArray(requests.toArray(new Observable[requests.size()]))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The disposable is kept so cancelDisposable can stop the chain
                            // partway.
                            mUpdateImageDisposable = d;
                            // Reset at subscription so keys from an earlier upload don't carry
                            // over into this question.
                            pictureKeyList = new ArrayList<>();
                        }

                        @Override
                        public void onNext(String response) {
                            Logger.e(response);
                            if (TextUtils.isEmpty(response)) return;

                            ResponseEntity<UploadFileRespEntity> entity = GsonHelper.toBean(response, new TypeToken<ResponseEntity<UploadFileRespEntity>>() {
                            }.getType());
                            if (entity == null) return;
                            if (entity.getCode() == 1) {
                                UploadFileRespEntity data = entity.getData();
                                // A reply whose code is not 1 adds no key but does not stop the
                                // chain; with paths [a, b] where b's reply has another code,
                                // onComplete still publishes with [ka].
                                String fileKey = data.getFileKey();
                                pictureKeyList.add(fileKey);
                            } else if (entity.getCode() == 14004) {
                                mView.goToLogin();
                            } else {
                                ToastUtils.show(entity.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.e(e, e.toString());
                            // onError ends the whole chain, so onComplete does not run and the
                            // question is not published after a failed upload.
                            pictureKeyList.clear();
                            ToastUtils.show("图片上传失败");
                        }

                        @Override
                        public void onComplete() {
                            // Runs once after every upload has replied, passing the collected keys
                            // back through the view rather than calling publishQuestion directly.
                            mView.publishQuestion(questionContent, courseId, liveOrVod, resourceId, seekPosition, pictureKeyList);
                        }
                    });
        } else {
            // No images: the question is published at once with a null picture list.
            mView.publishQuestion(questionContent, courseId, liveOrVod, resourceId, seekPosition, null);
        }
    }

    //获取面授列表
    public void getFaceToFaceList(int courseId) {
        mFaceToFaceDisposable = model.getFaceToFaceList(courseId, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) return;
                FaceCourseListRespEntity entity = GsonHelper.toBean(response, FaceCourseListRespEntity.class);
                if (entity == null) return;

                if (entity.getCode() == 1) {

                    // An empty or missing list shows a toast instead of opening the dialog.
                    if (entity.getData() == null || entity.getData().size() == 0) {
                        ToastUtils.show("暂无课程~");
                        return;
                    }

                    mView.showFaceToFaceDialog(entity.getData());
                } else if (entity.getCode() == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    public void getU3dCourseJson() {
        // The JSON file is written to the app's download directory, replacing the saved copy on
        // each call.
        String savePath = Storage.getDownLoadDir(mView).getPath();
        File file = new File(savePath, "u3d.json");
        String url = "https://h5.skills.example/prod-3d-skill-practice-contents.json";
        // After the download succeeds, the saved file is read back from disk and parsed, not the
        // listener's response string.
        getU3dCourseJson = RxHttpConfig.downLoadFile(url + "", file.getAbsolutePath(), new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                Log.d("yxm", "onSuccess: " + response);
                // Parsed as a list of skill-practice entries and handed to the view's parseData.
                String json = GsonHelper.getJsonFromFile(file.getAbsolutePath(), mView);
                Log.d("yxm", "json: " + json);
                List<UnitySkillPracticeEntity> list = GsonHelper.toBean(json,
                        new TypeToken<List<UnitySkillPracticeEntity>>() {
                        }.getType());
                mView.parseData(list);
            }

            @Override
            public void onError(Throwable throwable) {
                Log.d("yxm", "throwable: " + throwable.getMessage());
            }
        });
    }

    public void getCatalogData(int courseId, int courseAttributeType) {
        // Loads the course catalog and picks the first entry the user may play without purchase,
        // announcing it as a CourseChooseEvent.
        mCatalogDisposable = catalogModel.getData(courseId, courseAttributeType, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) return;
                VideoCatalogResponseEntity entity = GsonHelper.toBean(response, VideoCatalogResponseEntity.class);
                if (entity == null) return;

                if (entity.code == 1) {
                    // An empty catalog posts no event, so no lesson is chosen automatically.
                    if (entity.data == null || entity.data.size() <= 0) return;
                    List<CatalogRootNode> list = entity.data;
                    // Shared across both inner loops so a match in any chapter stops the outer
                    // loop as well.
                    boolean isAudition = false;
                    for (int i = 0; i < list.size(); i++) {
                        CatalogRootNode rootNode = list.get(i);
                        List<CatalogItemNode> videoDirectoryList = null;
                        if (rootNode.videoDirectoryList != null && rootNode.videoDirectoryList.size() > 0) {
                            videoDirectoryList = rootNode.videoDirectoryList;

                            for (int j = 0; j < videoDirectoryList.size(); j++) {
                                CatalogItemNode node = videoDirectoryList.get(j);
                                // Within each chapter, video items are scanned before live items;
                                // for example a chapter whose second video has auditionFlag set
                                // posts that video even if an earlier live item would also match.
                                if (node.auditionFlag) {
                                    isAudition = true;
                                    // Clears any sticky event of this type first so subscribers
                                    // that read sticky events don't pick up a stale choice
                                    // alongside the new one.
                                    EventBus.getDefault().removeStickyEvent(CourseChooseEvent.class);
                                    CourseChooseEvent event = new CourseChooseEvent(
                                            node.resourceId,
                                            node.courseId,
                                            node.resourceTitle,
                                            node.resourceAttributeType,
                                            node.playbackType,
                                            node.lecturerName,
                                            node.lecturerDefaultPhoto,
                                            node.liveStartTime,
                                            node.liveEndTime
                                    );
                                    EventBus.getDefault().post(event);
                                    // Leaves only the inner loop; the isAudition check below ends
                                    // the chapter scan.
                                    break;
                                }
                            }
                        }
                        // Stops the chapter loop once a video match was posted, so the live list
                        // of this chapter is not scanned.
                        if (isAudition) {
                            break;
                        }


                        List<CatalogItemNode> liveDirectoryList = null;

                        if (rootNode.liveDirectoryList != null && rootNode.liveDirectoryList.size() > 0) {
                            liveDirectoryList = rootNode.liveDirectoryList;

                            for (int j = 0; j < liveDirectoryList.size(); j++) {
                                CatalogItemNode node = liveDirectoryList.get(j);
                                // A live match also ends the whole scan, so only one event is
                                // posted.
                                if (node.publicFlag && node.playbackStatus == 3 && node.playbackType == 2) {
                                    // Only a public item with playbackStatus 3 and playbackType 2
                                    // counts as a match.
                                    isAudition = true;
                                    EventBus.getDefault().removeStickyEvent(CourseChooseEvent.class);
                                    CourseChooseEvent event = new CourseChooseEvent(
                                            node.resourceId,
                                            node.courseId,
                                            node.resourceTitle,
                                            node.resourceAttributeType,
                                            node.playbackType,
                                            node.lecturerName,
                                            node.lecturerDefaultPhoto,
                                            node.liveStartTime,
                                            node.liveEndTime
                                    );
                                    EventBus.getDefault().post(event);
                                    break;
                                }
                            }
                        }
                        // Ends the scan after a live match; with no match in any chapter the loop
                        // runs to the end and posts nothing.
                        if (isAudition) {
                            break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    public void copyEncryptedFile() {
        // Runs on AsyncHandler; the encrypted assets are moved to storage before the download
        // configuration runs, so that order must be kept.
        AsyncHandler.post(() -> {
            Storage.moveEncryptedToStorage(mView.getAssets());
            // 初始化配置相关
            AliDownLoadConfig.downloadConfig();
        });
    }


//    ------------------------------------------------ Umeng 统计Start ---------------------------------------------

    //课程详情页面的立即开始和继续学习 点击
    public void umengEventCourseStartAndContinue() {
        // Sends a named analytics event through UmengEventHelper with no extra data; the other
        // event helpers below add ids as string values.
        UmengEventHelper.Builder(mView, "Learn_CourseDetail_StartAndContinue").sendEvent(true, false);
    }

    //课程的下载按钮 点击
    public void umengEventCourseDownload(int courseId) {
        // Ids are converted to strings because flowPutData takes string values.
        UmengEventHelper.Builder(mView, "Learn_CourseDetail_Download")
                .flowPutData("courseId", String.valueOf(courseId))
                .sendEvent(true, false);
    }

    //课程的询问按钮 点击
    public void umengEventCourseAskQuestions(int courseId) {
        UmengEventHelper.Builder(mView, "Learn_CourseDetail_AskQuestions")
                .flowPutData("courseId", String.valueOf(courseId))
                .sendEvent(true, false);
    }

    //课程的提交按钮 点击
    public void umengEventCourseSubmitAskQuestions(int courseId, int resourceId) {
        UmengEventHelper.Builder(mView, "Learn_CourseDetail_SubmitAskQuestions")
                .flowPutData("courseId", String.valueOf(courseId))
                .flowPutData("resourceId", String.valueOf(resourceId))
                .sendEvent(true, false);
    }

    //课程的笔记按钮 点击
    public void umengEventCourseNote(int courseId) {
        UmengEventHelper.Builder(mView, "Learn_CourseDetail_Note")
                .flowPutData("courseId", String.valueOf(courseId))
                .sendEvent(true, false);
    }

    //课程的笔记提交按钮 点击
    public void umengEventCourseSubmitNote(int courseId, int noteId) {
        UmengEventHelper.Builder(mView, "Learn_CourseDetail_SubmitNote")
                .flowPutData("courseId", String.valueOf(courseId))
                .flowPutData("noteId", String.valueOf(noteId))
                .sendEvent(true, false);
    }
//    ------------------------------------------------ Umeng 统计End ---------------------------------------------


    public void addUserAction(String title, String courseName, String action, int courseId) {
        // Builds a user action whose title is given, whose description joins action and course
        // name with a colon, and whose extra data holds courseId, then posts it through the base
        // presenter.
        UserActionRequestEntity entity = new UserActionRequestEntity();
        entity.setTitle(title);
        // For example action "查看" and course name "Physics" give the description "查看:Physics".
        entity.setDesc(action + ":" + courseName);
        HashMap extData = new HashMap();
        extData.put("courseId", courseId);
        entity.setExtData(extData);
        super.postUserAction(entity);
    }

    /**
     * Cancels each stored request disposable through RxHttpConfig; only the latest subscription of
     * each request is reached.
     */
    public void cancelDisposable() {
        RxHttpConfig.cancel(queryCourseInfo);
        RxHttpConfig.cancel(requestVideoPlayAuth);
        RxHttpConfig.cancel(publishNote);
        RxHttpConfig.cancel(publishQuestion);
        RxHttpConfig.cancel(mGetFreeCourseDisposable);
        RxHttpConfig.cancel(mCompanyByMajorDisposable);
        RxHttpConfig.cancel(mFaceToFaceDisposable);
        RxHttpConfig.cancel(mUpdateImageDisposable);
        RxHttpConfig.cancel(getU3dCourseJson);
        RxHttpConfig.cancel(mCatalogDisposable);
        RxHttpConfig.cancel(checkCourseWatchStatusDisposable);
    }

}
