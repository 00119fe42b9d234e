/*
 * Runs the main screen's background requests: an app update check, the current live session, user
 * playback settings, and a stage test paper notice with its read receipt. Each request goes
 * through RxHttpConfig.get with a listener that parses the JSON body with GsonHelper and treats
 * code 1 as success. The update and live handlers also answer code 14004 by having the view clear
 * its cache, and show the server message for other codes. Results go to MainActivity methods or
 * into SPHelper booleans. The four stored request handles are what cancelDisposable cancels.
 */
package com.zalnoza.component.function.main.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.entity.response.AppUpdateRespEntity;
import com.zalnoza.app.study.entity.response.QueryLiveRespEntity;
import com.zalnoza.app.study.entity.response.SettingSearchRespEntity;
import com.zalnoza.app.study.helper.ApiHelper;
import com.zalnoza.app.study.helper.BuglyInit;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.response.CourseSimpleResponseEntity;
import com.zalnoza.component.function.main.MainActivity;

import io.reactivex.rxjava3.disposables.Disposable;

import java.math.BigInteger;
import java.util.List;

public class MainPresenter extends BasePresenter<MainActivity> {

    /**
     * One handle per request kind. Calling the same request again overwrites its field, so
     * cancelDisposable only reaches the latest request of each kind.
     */
    private Disposable mDisposable;
    private Disposable getNowLive;
    private Disposable settingSearch;
    private Disposable stageTestPaperNotifyQuery;

    /**
     * The context supplies the installed version name and is passed on to BuglyInit.update when a
     * newer version is found.
     */
    public void queryAppUpdate(Context context) {
        mDisposable = RxHttpConfig.get("/app/app/version/newest/1", new RxHttpListener() {
            @Override
            public void onSuccess(String value) {


                // An empty body, a bean that fails to parse, or an empty version string ends
                // handling with no message to the user.
                if (TextUtils.isEmpty(value)) return;

                AppUpdateRespEntity respEntity = GsonHelper.toBean(value, AppUpdateRespEntity.class);
                if (respEntity == null) return;
                final int code = respEntity.getCode();
                switch (code) {
                    case 1:
                        final AppUpdateRespEntity.DataEntity data = respEntity.getData();
                        String versionName = ApiHelper.getVersionName(context);

                        if (data != null) {
                            if (TextUtils.isEmpty(data.getVersion())) return;
                            // Only the letter "v" is stripped before the dot-separated parts are compared as numbers.
                            // For example, "v2.1.0" becomes "2.1.0", which is greater than "2.0.9"
                            // and triggers the update.
                            String s = data.getVersion().replace("v", "");
                            // Example: server "v3.2" against installed "3.10" compares 2 with 10
                            // in the second part, gives a negative result, and starts no update.
                            if (compareVersion(s, versionName) > 0) {
                                // The stripped version string and the server's force flag decide
                                // how BuglyInit presents the update.
                                BuglyInit.update(context, s, data.isForceUpdateFlag());
                            }

                        }
                        break;

                    // 14004 is handled as a signal to clear the view's cached data; no toast is
                    // shown for it.
                    case 14004:
                        mView.clearCache();
                        break;

                    default:
                        ToastUtils.show(respEntity.getMsg());
                        break;

                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Compares dot-separated versions part by part as unbounded integers and returns the sign of
     * the first differing part, or 0. Each part is trimmed and cut at its first non-digit, and
     * missing or blank parts count as 0. So "1.2" equals "1.2.0", and "2.10" beats "2.9".
     * BigInteger keeps very long digit runs from overflowing.
     */
    public static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            // The regex removes everything from the first non-digit onward, so "3rc1" becomes "3".
            // A part starting with a letter, such as "v2", becomes empty and counts as 0; that is
            // why the caller strips "v" first.
            String da = i < pa.length ? pa[i].trim().replaceAll("\\D.*", "") : "";
            String db = i < pb.length ? pb[i].trim().replaceAll("\\D.*", "") : "";
            int c = new BigInteger(da.isEmpty() ? "0" : da).compareTo(new BigInteger(db.isEmpty() ? "0" : db));
            if (c != 0) return c;
        }
        return 0;
    }

    /**
     * The subject id is appended to the path. On success only the first live entry is shown as the
     * main floating view; an empty or missing list leaves the view unchanged.
     */
    public void getNowLive(int subject) {
        getNowLive = RxHttpConfig.get("/app/index/living/query/" + subject, new RxHttpListener() {
            @Override
            public void onSuccess(String value) {

                if (TextUtils.isEmpty(value)) return;

                QueryLiveRespEntity respEntity = GsonHelper.toBean(value, QueryLiveRespEntity.class);
                if (respEntity == null) return;
                final int code = respEntity.getCode();
                switch (code) {
                    case 1:
                        if(respEntity.getData() != null && respEntity.getData().size()>0){
                            mView.initMainFloat(respEntity.getData().get(0));
                        }
                        break;

                    case 14004:
                        mView.clearCache();
                        break;

                    default:
                        ToastUtils.show(respEntity.getMsg());
                        break;

                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Copies server-side switches into shared preferences under fixed keys that other screens
     * read. Types other than 10, 11 and 12 are skipped, and non-success codes and errors are
     * ignored silently.
     */
    public void settingSearchRequest(int userId) {
        settingSearch = RxHttpConfig.get("/app/appSetting/query/" + userId, new RxHttpListener() {
            @Override
            public void onSuccess(String value) {

                if (TextUtils.isEmpty(value)) return;

                SettingSearchRespEntity respEntity = GsonHelper.toBean(value, SettingSearchRespEntity.class);
                if (respEntity == null) return;
                final int code = respEntity.getCode();
                switch (code) {
                    case 1:
                        List<SettingSearchRespEntity.DataEntity> data = respEntity.getData();
                        // An empty list returns early, so keys stored from an earlier response
                        // keep their old values.
                        if(data==null ||data.size()==0)return;
                        for (int i= 0; i <data.size() ; i++) {

                            SettingSearchRespEntity.DataEntity dataEntity = data.get(i);
                            // 10:视频播放完成后是否自动播放下一课；11:启用ISP弹幕和水印；12:启用ISP离线下载
                            switch (dataEntity.getType()){
                                case 10:
                                    SPHelper.putBoolean("video_auto_play_next",dataEntity.isSwitchFlag());
                                    break;
                                case 11:
                                    SPHelper.putBoolean("video_use_isp_view",dataEntity.isSwitchFlag());
                                    break;
                                case 12:
                                    SPHelper.putBoolean("video_use_isp_download",dataEntity.isSwitchFlag());
                                    break;
                                default:
                                    break;

                            }
                        }

                        break;

                    default:
                        break;

                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * On success the notice data goes to showNotifyDialog. Other codes are ignored, and failures
     * are only logged.
     */
    public void stageTestPaperNotifyQueryRequest(){
        stageTestPaperNotifyQuery = RxHttpConfig.get("/app/course/stageTestPaper/notify/query" , new RxHttpListener() {
            @Override
            public void onSuccess(String value) {

                if (TextUtils.isEmpty(value)) return;

                CourseSimpleResponseEntity responseEntity = GsonHelper.toBean(value, CourseSimpleResponseEntity.class);
                if (responseEntity == null) return;
                final int code = responseEntity.getCode();
                switch (code) {
                    case 1:
                        // Guards against the response arriving after no view is bound, so the
                        // dialog call is skipped.
                        if(mView==null)return;
                        mView.showNotifyDialog(responseEntity.getData());

                        break;

                    default:
                        break;

                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.d(e.getMessage());
            }
        });
    }

    /**
     * Reports the notice as read. The reply is only parsed, nothing reaches the view, and the
     * returned handle is not stored, so cancelDisposable does not reach this request.
     */
    public void stageTestPaperNotifyReadRequest(){
        RxHttpConfig.get("/app/course/stageTestPaper/notify/read" , new RxHttpListener() {
            @Override
            public void onSuccess(String value) {

                if (TextUtils.isEmpty(value)) return;

                CourseSimpleResponseEntity respEntity = GsonHelper.toBean(value, CourseSimpleResponseEntity.class);
                if (respEntity == null) return;

            }

            @Override
            public void onError(Throwable e) {
                Logger.d(e.getMessage());
            }
        });
    }

    /**
     * Cancels all four stored requests; the owning screen calls this when it goes away so late
     * responses do not touch it.
     */
    public void cancelDisposable() {
        RxHttpConfig.cancel(mDisposable);
        RxHttpConfig.cancel(getNowLive);
        RxHttpConfig.cancel(settingSearch);
        RxHttpConfig.cancel(stageTestPaperNotifyQuery);
    }
}
