/*
 * Static helpers that wrap RxHttp requests: each one builds a GET, JSON POST, multipart upload or
 * download, puts the stored login token in an x-access-token header, reads the response as a
 * String and passes it to an RxHttpListener or EntityConsumer, usually on the Android main thread.
 * The optional RxHttpDialogListener hooks wrap a request, so a loading UI can open when the
 * request is subscribed and close whatever the outcome. Error paths log the Throwable, and most
 * methods also show a toast built by parseException. Every request method returns its Disposable,
 * which can be stopped through cancel. initRxHttpCache and configPublicRequestHeader set
 * process-wide RxHttp behaviour that later requests use.
 */
package com.zalnoza.app.study.http;

import android.content.Context;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.helper.PhoneInfoHelper;
import com.zalnoza.app.study.helper.SPHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import rxhttp.RxHttp;
import rxhttp.RxHttpFormParam;
import rxhttp.RxHttpJsonParam;
import rxhttp.RxHttpNoBodyParam;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.callback.Function;
import rxhttp.wrapper.param.Param;

/**
 * Holds no state, and every method reads the token when it is called, so a token saved after login
 * applies to the next request.
 */
public class RxHttpConfig {

    /**
     * List列表、Object等数据
     */
    public static Disposable post(Object addParam, String postUrl, RxHttpListener listener) {
        // Gson turns the argument (a map, list or bean) into JSON text, and addAll puts that JSON
        // into the request body.
        String params = new Gson().toJson(addParam);
        // With no stored token the header is still sent, with an empty value, rather than left
        // out.
        String token = SPHelper.getString(UserInfoEnum.TOKEN.name(), "");
        // asString yields the raw body, timeout fails the call with a TimeoutException if no
        // result arrives within 10 s, and observeOn moves both callbacks to the main thread so
        // listeners can update views.
        return RxHttp.postJson(postUrl)
                .addAll(params)
                .addHeader("x-access-token", token)
                .asString()
                .timeout(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // With a null listener the response is dropped without notice.
                    if (listener != null) listener.onSuccess(s);
                }, error -> {
                    // The log and the toast are inside the null check, so with no listener an
                    // error produces neither.
                    if (listener != null) {
                        listener.onError(error);
                        Logger.e(error, error.toString());
                        ToastUtils.show(parseException(error));
                    }
                });
    }

    /**
     * List列表、Object等数据
     */
    public static Disposable post(Object addParam, String postUrl, RxHttpListener listener, RxHttpDialogListener dialogListener) {
        String params = new Gson().toJson(addParam);
        String token = SPHelper.getString(UserInfoEnum.TOKEN.name(), "");
        return RxHttp.postJson(postUrl)
                .addAll(params)
                .addHeader("x-access-token", token)
                .asString()
                .timeout(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (dialogListener != null) dialogListener.onStart();
                }).doFinally(() -> {
                    if (dialogListener != null) dialogListener.onEnd();
                })
                .subscribe(s -> {
                    if (listener != null) listener.onSuccess(s);
                }, error -> {
                    if (listener != null) {
                        listener.onError(error);
                        Logger.e(error, error.toString());
                        ToastUtils.show(parseException(error));
                    }
                });
    }

    /**
     * Entity实体
     */
    public static Disposable post(String postUrl, EntityConsumer consumer, Object addParam) {
        String token = SPHelper.getString(UserInfoEnum.TOKEN.name(), "");
        RxHttpJsonParam rxHttpJsonParam = RxHttp.postJson(postUrl);
        // A null body object is replaced with a plain Object, which Gson writes as {}, so the
        // request still carries an empty JSON object.
        if (addParam == null) {
            addParam = new Object();
        }
        String params = new Gson().toJson(addParam);
        return rxHttpJsonParam
                .addAll(params)
                .addHeader("x-access-token", token)
                .asString()
                .timeout(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, throwable -> {
                    consumer.fail(-101, parseException(throwable));
                    Logger.e(throwable, throwable.toString());
                });

    }

    /**
     * List列表、Object等数据
     */
    public static Disposable get(String postUrl, RxHttpListener listener) {
        String token = SPHelper.getString(UserInfoEnum.TOKEN.name(), "");
        // Plain GET with no query built here, so any parameters must already be in the URL.
        return RxHttp.get(postUrl)
                .addHeader("x-access-token", token)
                .asString()
                .timeout(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (listener != null) listener.onSuccess(s);
                }, error -> {
                    if (listener != null) {
                        listener.onError(error);
                        Logger.e(error, error.toString());
                        ToastUtils.show(parseException(error));
                    }
                });
    }

    /**
     * Entity实体
     */
    public static Disposable get(EntityConsumer consumer, String getUrl) {
        String token = SPHelper.getString(UserInfoEnum.TOKEN.name(), "");
        return RxHttp.get(getUrl)
                .addHeader("x-access-token", token)
                .asString()
                .timeout(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, throwable -> {
                    // Same error contract as the EntityConsumer post: fail(-101, message) plus a
                    // log entry, with no toast.
                    consumer.fail(-101, parseException(throwable));
                    Logger.e(throwable, throwable.toString());
                });

    }

    /**
     * List列表、Object等数据
     */
    public static Disposable get(String postUrl, RxHttpListener listener, RxHttpDialogListener dialogListener) {
        String token = SPHelper.getString(UserInfoEnum.TOKEN.name(), "");
        return RxHttp.get(postUrl)
                .addHeader("x-access-token", token)
                .asString()
                .timeout(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // The dialog hooks run in the same order as in the dialog variant of post.
                    if (dialogListener != null) dialogListener.onStart();
                }).doFinally(() -> {
                    if (dialogListener != null) dialogListener.onEnd();
                })
                .subscribe(s -> {
                    if (listener != null) listener.onSuccess(s);
                }, error -> {
                    if (listener != null) {
                        listener.onError(error);
                        Logger.e(error, error.toString());
                        ToastUtils.show(parseException(error));
                    }
                });
    }

    /**
     * Entity实体
     */

    public static Disposable upload(String postUrl, EntityConsumer consumer, File file) {
        String token = SPHelper.getString(UserInfoEnum.TOKEN.name(), "");
        // Sends a multipart form with one file part named file. The 10 s timeout covers the whole
        // upload and its response. Unlike the other EntityConsumer methods, this one also shows
        // the error as a toast.
        return RxHttp.postForm(postUrl)
                .addFile("file", file)
                .addHeader("x-access-token", token)
                .asString()
                .timeout(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, throwable -> {
                    consumer.fail(-101, parseException(throwable));
                    Logger.e(throwable, throwable.toString());
                    ToastUtils.show(parseException(throwable));
                });

    }

    /**
     * List列表、Object等数据
     */
    public static Disposable upload(String postUrl, File file, RxHttpListener listener) {
        String token = SPHelper.getString(UserInfoEnum.TOKEN.name(), "");
        return RxHttp.postForm(postUrl)
                .addFile("file", file)
                .addHeader("x-access-token", token)
                .asString()
                .timeout(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (listener != null) listener.onSuccess(s);
                }, error -> {
                    if (listener != null) {
                        listener.onError(error);
                        Logger.e(error, error.toString());
                        ToastUtils.show(parseException(error));
                    }
                });
    }


    /**
     * Posts to a fixed absolute endpoint instead of a URL from the caller, with a 60 s timeout.
     * Errors reach the listener and the log but are never shown as a toast.
     */
    public static Disposable requestForPdf(Object addParam, RxHttpListener listener) {

        String params = new Gson().toJson(addParam);
        String token = SPHelper.getString(UserInfoEnum.TOKEN.name(), "");
        return RxHttp.postJson("https://fileview.example/preview")
                .addAll(params)
                .addHeader("x-access-token", token)
                .asString()
                .timeout(60, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (listener != null) listener.onSuccess(s);
                }, error -> {
                    if (listener != null) {
                        listener.onError(error);
                        Logger.e(error, error.toString());
                    }
                });
    }

    /**
     * Sends a report with no listener and a 5 s timeout. Without observeOn, the response and any
     * error are only logged, on whatever thread RxHttp delivers them.
     */
    public static Disposable postActionReport(Object addParam) {
        String json = new Gson().toJson(addParam);
        String token = SPHelper.getString(UserInfoEnum.TOKEN.name(), "");
        return RxHttp.postJson("/app/bury/point/report")
                .addAll(json)
                .addHeader("x-access-token", token)
                .asString()
                .timeout(5, TimeUnit.SECONDS)
                .subscribe(s -> {
                    Logger.e(s);
                }, error -> {
                    Logger.e(error, error.toString());
                });
    }

    /**
     * subscribeOnCurrent runs the request on the calling thread instead of a background scheduler,
     * so that thread does the network I/O. With no observeOn, listener callbacks are not moved to
     * the main thread.
     */
    public static Disposable postSync(Object addParam, String postUrl, RxHttpListener listener) {
        String params = new Gson().toJson(addParam);
        String token = SPHelper.getString(UserInfoEnum.TOKEN.name(), "");
        return RxHttp.postJson(postUrl)
                .addAll(params)
                .addHeader("x-access-token", token)
                .subscribeOnCurrent()
                .asString()
                .timeout(10, TimeUnit.SECONDS)
                .subscribe(s -> {
                    if (listener != null) listener.onSuccess(s);
                }, error -> {
                    if (listener != null) {
                        listener.onError(error);
                        Logger.e(error, error.toString());
                        ToastUtils.show(parseException(error));
                    }
                });
    }

    public static Disposable downLoadFile(String downloadUrl, String outPutPath, RxHttpListener listener) {
        String token = SPHelper.getString(UserInfoEnum.TOKEN.name(), "");
        // asDownload writes the body to outPutPath and emits that path, which onSuccess receives.
        // No timeout is applied, so long downloads are not cut off.
        return RxHttp.get(downloadUrl)
                .addHeader("x-access-token", token)
                .asDownload(outPutPath)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (listener != null) listener.onSuccess(s);
                }, error -> {
                    if (listener != null) {
                        listener.onError(error);
                        Logger.e(error, error.toString());
                        ToastUtils.show(parseException(error));
                    }
                });
    }

    public static Disposable upload(String postUrl, File file,
                                    RxHttpListener listener, RxHttpDialogListener dialogListener) {
        String token = SPHelper.getString(UserInfoEnum.TOKEN.name(), "");
        // Combines the multipart upload with the dialog hooks, so onEnd also runs when the 10 s
        // timeout fails the upload.
        return RxHttp.postForm(postUrl)
                .addFile("file", file)
                .addHeader("x-access-token", token)
                .asString()
                .timeout(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (dialogListener != null) dialogListener.onStart();
                }).doFinally(() -> {
                    if (dialogListener != null) dialogListener.onEnd();
                })
                .subscribe(s -> {
                    if (listener != null) listener.onSuccess(s);
                }, error -> {
                    if (listener != null) {
                        listener.onError(error);
                        Logger.e(error, error.toString());
                        ToastUtils.show(parseException(error));
                    }
                });
    }


    public static void cancel(Disposable disposable) {
        // Accepts null and skips Disposables that are already disposed; disposing a request in
        // flight also triggers its doFinally, which closes any loading dialog.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }


    /**
     * 初始化Rxhttp缓存
     */
    public static void initRxHttpCache(Context context) {
        // The cache sits in an RxHttpCache folder under the app's external cache dir and is capped
        // at 10 * 1024 * 1024 = 10,485,760 bytes. REQUEST_NETWORK_FAILED_READ_CACHE tries the
        // network first and falls back to a cached response when the network fails. Entries stay
        // valid for 5 * 60 * 1000 = 300,000 ms, which is five minutes.
        RxHttpPlugins.setCache(new File(context.getExternalCacheDir(), "RxHttpCache"), 1024 * 1024 * 10, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE, 5 * 60 * 1000L);
    }


    /**
     * 配置公共请求信息
     */
    public static void configPublicRequestHeader(Context context) {
        // The assembly hook runs on each request's Param before it is sent, so the header reaches
        // all RxHttp requests, not only those built in this class. Removing the old value first
        // leaves exactly one User-Agent, and the phone info is read again for each request. The
        // hook keeps the context for as long as it stays registered.
        RxHttp.setOnParamAssembly(new Function<Param, Param>() {
            @Override
            public Param apply(Param p) throws Exception {
                return p.removeAllHeader("User-Agent") //移除所有的User-Agent
                        .addHeader("User-Agent", PhoneInfoHelper.getPhoneInfo(context));
            }
        });
    }

    /**
     * Maps a Throwable to the text used for toasts and for EntityConsumer.fail; URI, URL, timeout
     * and unknown-host errors each have a branch, and any other error reaches the final return.
     */
    private static String parseException(Throwable err) {
        // 对一些常规异常进行统一处理
        if (err instanceof URISyntaxException ||
                err instanceof MalformedURLException) {
            return ("网络不可用");
        } else if (err instanceof SocketTimeoutException) {
            return ("网络不可用");
        } else if (err instanceof UnknownHostException) {
            return ("网络不可用");
        }
        return ("网络不可用");
    }


}
