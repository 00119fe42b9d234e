/*
 * Turns a course lesson into the right player screen. requestLiveResource asks the app server
 * about the lesson and then sends the user to login, to a course info page or a toast, or calls
 * loginLive or requestVideoPlayAuth. loginLive reads SDK credentials from LiveTools and passes
 * them to checkToken. checkToken stores them and the listener in fields, verifies the login token,
 * configures the SDK clients, and then queries either the playback type or the live status, and
 * the result reaches the listener. The asynchronous steps share fields such as channel, the
 * listener and tryToListen, so a second call overwrites state that a first one still in flight
 * will read; onDismiss cancels the pending requests.
 */
package com.zalnoza.app.study.function.live;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.easefun.polyv.businesssdk.PolyvChatDomainManager;
import com.easefun.polyv.businesssdk.model.chat.PolyvChatDomain;
import com.easefun.polyv.businesssdk.model.video.PolyvPlayBackVO;
import com.easefun.polyv.businesssdk.service.PolyvLoginManager;
import com.easefun.polyv.businesssdk.vodplayer.PolyvVodSDKClient;
import com.easefun.polyv.cloudclass.chat.PolyvChatApiRequestHelper;
import com.easefun.polyv.cloudclass.config.PolyvLiveSDKClient;
import com.easefun.polyv.cloudclass.config.PolyvVClassGlobalConfig;
import com.easefun.polyv.cloudclass.model.PolyvLiveClassDetailVO;
import com.easefun.polyv.cloudclass.model.PolyvLiveStatusVO;
import com.easefun.polyv.cloudclass.net.PolyvApiManager;
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog;
import com.easefun.polyv.foundationsdk.net.PolyvResponseBean;
import com.easefun.polyv.foundationsdk.net.PolyvResponseExcutor;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;
import com.easefun.polyv.linkmic.PolyvLinkMicClient;
import com.easefun.polyv.thirdpart.blankj.utilcode.util.ActivityUtils;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.entity.request.LiveReqEntity;
import com.zalnoza.app.study.entity.response.CommonResponseEntity;
import com.zalnoza.app.study.entity.response.LiveResourceRespEntity;
import com.zalnoza.app.study.entity.response.VideoPlayerInfoEntity;
import com.zalnoza.app.study.entity.response.VideoResourceInfoRespEntity;
import com.zalnoza.app.study.event.LoginSuccessEvent;
import com.zalnoza.app.study.event.MajorChooseEvent;
import com.zalnoza.app.study.function.live.polyv.utils.OnPolyvLoginListener;
import com.zalnoza.app.study.function.login.LoginActivity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.NetUtil;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.request.H5PlaybackRequestEntity;
import com.zalnoza.component.function.live.activity.LiveCourseActivity;
import com.zalnoza.component.function.main.HtmlActivity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.helper.LiveTools;
import com.zalnoza.component.helper.UserUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.adapter.rxjava2.HttpException;

/**
 * @描述 对polyv的登录的各种操作进行封装
 */
public class PolyvLoginUtil {
    /**
     * Handle of the token check started by checkToken; onDismiss disposes it.
     */
    public Disposable getTokenDisposable;
    private String appId;
    private String userId;
    private String appSecret;

    private int liveType;
    private boolean isParticipant=false;
    /**
     * Holds whichever follow-up request checkToken's success started, the playback-type query or
     * the live-status query, so onDismiss can cancel either.
     */
    public Disposable verifyDispose;
    /**
     * Live class detail request; requestLiveDetail disposes the previous one before starting
     * another.
     */
    private Disposable liveDetailDisposable;
    /**
     * Set by checkToken and read later by the playback-type and live-status callbacks, so
     * checkToken must run first.
     */
    private OnPolyvLoginListener onPolyvLoginListener;

    /**
     * Channel id stored by checkToken; requestLiveStatus and requestLiveDetail read it instead of
     * taking it as a parameter.
     */
    private String channel;
    private String vid;
    private Context context;
    /**
     * Defaults to 2 unless the two-argument constructor sets it; requestVideoPlayAuth uses it only
     * to choose which toast to show when no player data comes back.
     */
    private int saleType = 2;

    /**
     * True only when a paid, unbought lesson still allows an audition; both LiveCourseActivity
     * start calls receive it.
     */
    private boolean tryToListen;
    public PolyvLoginUtil(Context context) {
        this.context = context;
    }

    /**
     * The context is used to start activities and, with the other constructor, saleType keeps its
     * default of 2.
     */
    public PolyvLoginUtil(Context context, int saleType) {
        this.context = context;
        this.saleType = saleType;
    }

    /**
     * 保利威直播
     *
     * @param type
     * @param channel
     * @param videoId
     */
    public void requestLiveResource(final int type, final int channel, final int videoId) {
        // Reset at the start of each request so an audition flag from an earlier lesson does not
        // carry over.
        tryToListen = false;
        LiveReqEntity liveReqEntity = new LiveReqEntity(type, channel, videoId);
        // The post is asynchronous; an empty body or one that fails to parse is dropped with no
        // feedback.
        RxHttpConfig.post(liveReqEntity, "/app/live/course/resource/query/detail/", new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                if (TextUtils.isEmpty(json)) {
                    return;
                }
                final LiveResourceRespEntity liveResourceRespEntity = GsonHelper.toBean(json, LiveResourceRespEntity.class);
                if (liveResourceRespEntity == null) {
                    return;
                }

                int code = liveResourceRespEntity.getCode();
                // Code 1 carries the lesson data, code 14004 clears the stored login and opens the
                // login screen, and any other code shows the server message.
                switch (code) {
                    case 14004:
                        goToLogin();
                        break;
                    case 1:
                        final LiveResourceRespEntity.DataEntity data = liveResourceRespEntity.getData();
                        // A lesson that is not public needs a logged-in user, so the login screen
                        // opens first.
                        if (!data.isPublicFlag() && !UserUtils.isLogin()) {
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                            return;
                        }
                        // An unbought, non-public lesson with sale type 3 goes to the course info
                        // page for this channel and type.
                        if (!data.isPublicFlag() && !data.isBuyFlag() &&( data.getCourseSaleType() == 3)) {
                            VideoCourseInfoActivity.toThis(context, channel, type);
                            return;
                        }
                        if (!data.isPublicFlag() && !data.isBuyFlag() &&( data.getCourseSaleType() == 2)) {
                            if (!data.isCanAuditionFlag()) {
                                // With sale type 2 and no audition allowed, the recommended course
                                // opens when both its id and attribute type are nonzero; otherwise
                                // the current course opens, with the extra argument 1.
                                if (data != null && data.getRecommendCourseId() != 0 && data.getRecommendCourseAttributeType() != 0) {
                                    VideoCourseInfoActivity.toThis(context, data.getRecommendCourseId(), data.getRecommendCourseAttributeType(),1);
                                }else{
                                    VideoCourseInfoActivity.toThis(context, channel, type,1);
                                }
                                return;
                            }else{
                                // An audition is allowed, so execution falls through to the player
                                // paths with the trial flag set.
                                tryToListen = true;
                            }
                        }

                        // Live type -1 with neither playback id set cannot play, so a toast
                        // replaces playback; a playback status of 4 selects one message and any
                        // other status selects the other.
                        if (data.getCourseLiveType() == -1 && TextUtils.isEmpty(data.getPlaybackVideoId()) && TextUtils.isEmpty(data.getOldPlaybackVideoId())) {
                            if (data.getPlaybackStatus() == 4) {
                                ToastUtils.show("无回放文件");
                                return;
                            } else {
                                ToastUtils.show("回放视频上传中");
                                return;
                            }


                        } else if (data.getCourseLiveType() == -1 && !TextUtils.isEmpty(data.getOldPlaybackVideoId()) && data.getPlaybackType() == 2) {
                            if (!NetUtil.isNetworkConnected(context)) {
                                ToastUtils.show("网络未连接");
                                return;
                            }
                            requestVideoPlayAuth(videoId, saleType, type, channel);
                        } else {
                            //点播或者回放
                            boolean alone = "alone".equals(data.getLiveScene());
                            if (alone) {
                                loginLive(context, type, channel, data.getCourseLiveType(), videoId, data.getChannelId() + "", data.getPlaybackVideoId(), true);
                            } else {
                                loginLive(context, type, channel, data.getCourseLiveType(), videoId, data.getChannelId() + "", data.getPlaybackVideoId(), false);
                            }
                        }
                        break;

                    default:
                        ToastUtils.show(liveResourceRespEntity.getMsg());
                        break;
                }
            }

            // Network errors are ignored, so a failed lookup leaves the user on the current
            // screen.
            @Override
            public void onError(Throwable error) {

            }
        });
    }

    /**
     * Same as the eight-argument form with isAloneLive false.
     */
    public void loginLive(Context activity, int type, int channel, int liveType, int courseId, String chanelId, String videoId) {
        loginLive(activity, type, channel, liveType, courseId, chanelId, videoId,false);
    }

    public void loginLive(Context activity, int type, int channel, int liveType, int courseId, String chanelId, String videoId, boolean isAloneLive) {
        String appId = LiveTools.getAppId();
        String appSecret = LiveTools.getAppSecret();
        String userId = LiveTools.getUserId();
        // liveType is handed on to checkToken, so -1 takes the playback path and ends in
        // onBackSuccess, while anything else ends in onPlaySuccess.
        checkToken(liveType, userId, appSecret, chanelId, videoId, appId, new OnPolyvLoginListener() {
            @Override
            public void onPlaySuccess(PolyvLiveStatusVO bean) {
                // The status data is comma separated, with the scene in the second field. For
                // example "live,alone" splits into two parts, and the second part makes alone
                // true.
                String s = bean.getData();
                String liveScene = s.split(",")[1];
                final boolean alone = "alone".equals(liveScene);
                // The rtc type is fetched from the class detail before the live screen opens, so a
                // failed detail request means the screen never opens.
                requestLiveDetail(new Consumer<String>() {
                    @Override
                    public void accept(String rtcType) throws Exception {
                        // A participant is refused when the rtc type is "urtc" or empty; other
                        // viewers open the screen whatever the rtc type is.
                        if (isParticipant) {
                            if ("urtc".equals(rtcType) || TextUtils.isEmpty(rtcType)) {
                                com.easefun.polyv.thirdpart.blankj.utilcode.util.ToastUtils.showShort("暂不支持该频道观看");
                                return;
                            }
                        }

                        LiveCourseActivity.startActivityForLive(activity, type, channel, courseId, chanelId, userId, alone, PolyvVClassGlobalConfig.IS_VCLASS, rtcType, alone, tryToListen);
                    }
                });

            }

            @Override
            public void onBackSuccess(PolyvPlayBackVO polyvPlayBackVO) {
                // A playback live type of 0 is passed to the player as the isVid flag.
                boolean isVid = polyvPlayBackVO.getLiveType() == 0;
                Log.d("yxm", "onBackSuccess: ========================onBackSuccess===");
                LiveCourseActivity.startActivityForPlayBack(activity, type, channel, courseId, videoId, chanelId, userId, isVid, 0, isAloneLive,tryToListen);
            }

            // Left empty because checkToken and its follow-up requests already show a toast
            // through failedStatus or errorStatus on every failure and error.
            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onError(String message) {

            }
        });
    }

    /**
     * Calls the app server's watch endpoint. Code 1 with data opens the course info page for the
     * returned course id with type 2, this videoId and true. Code 1 without data shows a toast
     * only for sale types 2 and 3, so any other sale type shows nothing.
     */
    private void requestVideoPlayAuth(final int videoId, final int saleType, final int type, final int channel) {
        LiveReqEntity liveReqEntity = new LiveReqEntity(type, channel, videoId);
        RxHttpConfig.post(liveReqEntity, "/app/study/course/live/watch/", new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                if (TextUtils.isEmpty(json)) {
                    return;
                }
                VideoResourceInfoRespEntity videoResourceInfoRespEntity = GsonHelper.toBean(json, VideoResourceInfoRespEntity.class);
                if (videoResourceInfoRespEntity == null) {
                    return;
                }
                int code = videoResourceInfoRespEntity.getCode();

                switch (code) {

                    case 14004:
                        goToLogin();
                        break;
                    case 1:
                        VideoPlayerInfoEntity data = videoResourceInfoRespEntity.getData();
                        if (data != null) {
                            VideoCourseInfoActivity.toThis(context,data.getCourseId(),2,videoId,true);
                        } else {
                            if (3 == saleType) {
                                ToastUtils.show("您未领取当前课程,领取后即可观看~");
                            } else if (2 == saleType) {
                                ToastUtils.show("您未购买当前课程,购买后即可观看~");
                            }
                        }
                        break;

                    default:
                        ToastUtils.show(videoResourceInfoRespEntity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable error) {

            }

        });
    }

    /**
     * Saves every argument into fields, because the later callbacks read channel and the listener
     * from there.
     */
    public void checkToken(int liveType, String userId, String appSecret, String channel, String vid, String appId, final OnPolyvLoginListener onPolyvLoginListener) {
        this.userId = userId;
        this.appSecret = appSecret;
        this.channel = channel;
        this.vid = vid;
        this.appId = appId;
        this.liveType = liveType;
        this.onPolyvLoginListener = onPolyvLoginListener;

        // For playback (-1) the secret field is cleared and the vid is kept for the token check;
        // for live the vid becomes "". For example, liveType 5 with vid "abc" sends "" as the vid
        // and keeps the secret.
        if (liveType == -1) {
            this.appSecret = null;
        } else {
            this.vid = "";
        }

        // Stored so that onDismiss can cancel the check before it completes.
        getTokenDisposable = PolyvLoginManager.checkLoginToken(this.userId, this.appSecret, this.appId, this.channel, this.vid, new PolyvrResponseCallback<PolyvChatDomain>() {
            @Override
            public void onSuccess(PolyvChatDomain info) {
                // Uses the appSecret parameter, not the field, so the SDK clients get the real
                // secret even on the playback path where the field was cleared.
                PolyvLinkMicClient.getInstance().setAppIdSecret(appId, appSecret);
                PolyvLiveSDKClient.getInstance().setAppIdSecret(appId, appSecret);
                PolyvVodSDKClient.getInstance().initConfig(appId, appSecret);

                // The liveType parameter picks the same branch as the field; only the live branch
                // stores the returned chat domain.
                if (liveType == -1) {
                    requestPlayBackStatus(userId, vid);
                } else {
                    requestLiveStatus(userId);
                    PolyvChatDomainManager.getInstance().setChatDomain(info);
                }

            }

            // The listener is told first, and then the message is shown as a toast.
            @Override
            public void onFailure(PolyvResponseBean<PolyvChatDomain> bean) {
                super.onFailure(bean);
                if (onPolyvLoginListener != null) {
                    onPolyvLoginListener.onFailure(bean.getMessage());
                }
                failedStatus(bean.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (onPolyvLoginListener != null) {
                    onPolyvLoginListener.onError(e.getMessage());
                }
                errorStatus(e);
            }
        });
    }

    /**
     * An empty vid returns at once, so the listener gets no callback at all and the caller waits
     * with nothing shown.
     */
    private void requestPlayBackStatus(String userId, String vid) {
        if (TextUtils.isEmpty(vid)) {
            return;
        }

        // A success hands the whole playback VO to the listener, which reads its live type.
        verifyDispose = PolyvLoginManager.getPlayBackType(vid, new PolyvrResponseCallback<PolyvPlayBackVO>() {
            @Override
            public void onSuccess(PolyvPlayBackVO polyvPlayBackVO) {
                if (onPolyvLoginListener != null) {
                    onPolyvLoginListener.onBackSuccess(polyvPlayBackVO);
                }
            }

            @Override
            public void onFailure(PolyvResponseBean<PolyvPlayBackVO> bean) {
                super.onFailure(bean);
                if (onPolyvLoginListener != null) {
                    onPolyvLoginListener.onFailure(bean.getMessage());
                }
                failedStatus(bean.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (onPolyvLoginListener != null) {
                    onPolyvLoginListener.onError(e.getMessage());
                }
                errorStatus(e);
            }
        });
    }


    /**
     * Shows the SDK's failure message as a long toast with no further handling.
     */
    public void failedStatus(String message) {
        com.easefun.polyv.thirdpart.blankj.utilcode.util.ToastUtils.showLong(message);
    }

    /**
     * Logs the error and then picks a toast. An HTTP 400 reads the error body and uses its
     * "message" field when present, for example {"message":"x"} becomes a time-setting hint ending
     * in "(x)". Any other HTTP code shows the raw body. If reading or parsing throws, as with a
     * non-JSON 400 body, a short network-error toast is shown instead.
     */
    public void errorStatus(Throwable e) {
        PolyvCommonLog.exception(e);
        if (e instanceof HttpException) {
            try {
                HttpException httpException = (HttpException) e;
                if (httpException.response().code() == 400) {
                    String errorBodyStr = httpException.response().errorBody().string();
                    JSONObject jsonObject = new JSONObject(errorBodyStr);

                    if (jsonObject.has("message")) {
                        errorBodyStr = jsonObject.getString("message");
                    }
                    com.easefun.polyv.thirdpart.blankj.utilcode.util.ToastUtils.showLong("请检查系统时间设置(" + errorBodyStr + ")");
                } else {
                    com.easefun.polyv.thirdpart.blankj.utilcode.util.ToastUtils.showLong(httpException.response().errorBody().string());
                }
            } catch (Exception e1) {
                e1.printStackTrace();
                com.easefun.polyv.thirdpart.blankj.utilcode.util.ToastUtils.showShort("网络错误");
            }
        } else {
            com.easefun.polyv.thirdpart.blankj.utilcode.util.ToastUtils.showLong(e.getMessage());
        }
    }


    /**
     * Cancels all three pending requests that are set, so no callback runs after the host screen
     * is gone; any handle that is null is skipped.
     */
    public void onDismiss() {
        if (getTokenDisposable != null) {
            getTokenDisposable.dispose();
        }
        if (liveDetailDisposable != null) {
            liveDetailDisposable.dispose();
        }
        if (verifyDispose == null) {
            return;
        }
        if (verifyDispose != null) {
            verifyDispose.dispose();
        }

    }

    /**
     * Queries the status for the channel field that checkToken saved; the userId argument is not
     * sent.
     */
    private void requestLiveStatus(String userId) {
        verifyDispose = PolyvResponseExcutor.excuteUndefinData(PolyvApiManager.getPolyvLiveStatusApi().geLiveStatusJson(channel), new PolyvrResponseCallback<PolyvLiveStatusVO>() {
            @Override
            public void onSuccess(PolyvLiveStatusVO bean) {
                String s = bean.getData();
                String liveScene = s.split(",")[1];
                final boolean alone = "alone".equals(liveScene);
                // The whole bean goes to the listener, and loginLive's listener parses the scene
                // from it again.
                if (onPolyvLoginListener != null) {
                    onPolyvLoginListener.onPlaySuccess(bean);
                }
            }

            @Override
            public void onFailure(PolyvResponseBean<PolyvLiveStatusVO> bean) {
                super.onFailure(bean);
                if (onPolyvLoginListener != null) {
                    onPolyvLoginListener.onFailure(bean.getMessage());
                }
                failedStatus(bean.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (onPolyvLoginListener != null) {
                    onPolyvLoginListener.onError(e.getMessage());
                }
                errorStatus(e);
            }


        });
    }

    /**
     * Disposing the previous request first means only the latest request can call onSuccess.
     */
    private void requestLiveDetail(final Consumer<String> onSuccess) {
        if (liveDetailDisposable != null) {
            liveDetailDisposable.dispose();
        }
        liveDetailDisposable = PolyvResponseExcutor.excuteUndefinData(PolyvChatApiRequestHelper.getInstance().requestLiveClassDetailApi(channel), new PolyvrResponseCallback<PolyvLiveClassDetailVO>() {
            @Override
            public void onSuccess(PolyvLiveClassDetailVO bean) {

                // Exceptions thrown by the consumer, including those from starting the activity,
                // are caught and printed so they do not propagate into the SDK callback.
                try {
                    onSuccess.accept(bean.getData().getRtcType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Only errors are handled here; a failure response gets the base callback's behavior
            // and shows no toast from this class.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                errorStatus(e);
            }
        });
    }

    /**
     * Sends the stored user id as a string, or "0" when none is saved. The HTML page opens only
     * when the code is 1 and data is a string; code 14004 does nothing, and any other code shows
     * the server message.
     */
    private void goToPlaybackH5Page(int type, int channel, int videoId) {
        H5PlaybackRequestEntity liveReqEntity = new H5PlaybackRequestEntity(type, channel, videoId, String.valueOf((SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0))));
        RxHttpConfig.post(liveReqEntity, "/app/course/live/play/url", new RxHttpListener() {
            @Override
            public void onSuccess(String json) {

                if (TextUtils.isEmpty(json)) {
                    return;
                }

                CommonResponseEntity commonResponseEntity = GsonHelper.toBean(json, CommonResponseEntity.class);
                if (commonResponseEntity == null) {
                    return;
                }
                if (!(commonResponseEntity.data instanceof String)) {
                    return;
                }
                if (commonResponseEntity.code == 1) {
                    HtmlActivity.toThis(context, (String) commonResponseEntity.data, "直播回放");

                } else if (commonResponseEntity.code == 14004) {

                } else {
                    ToastUtils.show(commonResponseEntity.msg);
                }

            }

            @Override
            public void onError(Throwable error) {

            }

        });
    }

    /**
     * Clears the stored session before opening the login screen through ActivityUtils, which needs
     * no context from this class.
     */
    protected void goToLogin() {
        clearCache();
        ActivityUtils.startActivity(LoginActivity.class);

    }

    /**
     * Resets the stored profile fields to empty or 0 and the token to null. It then posts a
     * logged-out LoginSuccessEvent, followed by a MajorChooseEvent built from the major name and
     * id that are still stored.
     */
    private void clearCache() {
        SPHelper.putString(UserInfoEnum.USER_HEADER.name(), "");
        SPHelper.putString(UserInfoEnum.FULL_NAME.name(), "");
        SPHelper.putInt(UserInfoEnum.GENDER.name(), 0);
        SPHelper.putString(UserInfoEnum.LEVEL_NAME.name(), "");
        SPHelper.putString(UserInfoEnum.NICK_NAME.name(), "");
        SPHelper.putString(UserInfoEnum.PHONE.name(), "");
        SPHelper.putString(UserInfoEnum.TOKEN.name(), null);
        SPHelper.putInt(UserInfoEnum.USER_ID.name(), 0);
        //发送退出登录的消息
        EventBus.getDefault().post(new LoginSuccessEvent(false));
        MajorChooseEvent majorChooseEvent = new MajorChooseEvent();
        majorChooseEvent.courseName = SPHelper.getMajorName();
        majorChooseEvent.majorId = SPHelper.getMajorId();
        EventBus.getDefault().post(majorChooseEvent);
    }

}
