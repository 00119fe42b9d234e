/*
 * Runs the app's third-party SDK setup in a fixed sequence from one init call given the
 * Application: crash and error reporting, analytics, the X5 web core, push and verification,
 * toasts, the HTTP client, downloads, logging and the live-class SDK. Debug output for push,
 * verification, the logger and the live-class SDK follows Constants.isDebug, while RxHttp debug is
 * always off. The private helpers configure the X5 core, including per-process WebView data
 * directories, and the live-class client singleton.
 */
package com.zalnoza.component.helper;

import android.app.Application;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;

import com.easefun.polyv.cloudclass.config.PolyvLiveSDKClient;
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog;
import com.hjq.toast.ToastUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.zalnoza.app.study.common.Constants;
import com.zalnoza.app.study.download.AliDownLoadConfig;
import com.zalnoza.app.study.helper.BuglyInit;
import com.zalnoza.app.study.helper.LoggerInit;
import com.zalnoza.app.study.helper.SentryHelper;
import com.zalnoza.app.study.helper.UmengHelper;
import com.zalnoza.component.function.app.ZalnoZaApplication;

import rxhttp.RxHttp;

/**
 * 第三方SDK初始化汇总
 */

public class ThirdJarInitUtil {

    public static void init(final Application application){

        /**
         * bugly初始化
         */
        BuglyInit.initBugly(application,false);
        /**
         * Sentry初始化
         */
        SentryHelper.init(application);
        SentryHelper.configSentryInfo(application);
        /**
         * 友盟初始化
         */
        UmengHelper.init(application);
        /**
         * initTbs 先初始化内核
         */
        initTbs(application);
        /**
         * 初始化极光推送
         */
        JPushInterface.setDebugMode(Constants.isDebug);
        JPushInterface.init(application);
        /**
         * 初始化极光认证
         */
        JVerificationInterface.setDebugMode(Constants.isDebug);
        JVerificationInterface.init(application);
        /**
         * 吐司初始化
         */
        ToastUtils.init(application);
        /**
         * 初始化请求框架
         */
        RxHttp.setDebug(false);
        /**
         * 初始化阿里DW
         */
        AliDownLoadConfig.downloadConfig();
        /**
         * 初始化log库
         */
        LoggerInit.init("logger", Constants.isDebug);
        /**
         * 三分屏初始化
         */
        initPolyv();
    }

    /**
     * 初始化三分屏
     */
    private static void initPolyv() {
        PolyvCommonLog.setDebug(Constants.isDebug);
        // PolyvLiveSDKClient is a singleton; it takes its context from
        // ZalnoZaApplication.getInstance(), not from the Application passed to init, and HTTP DNS
        // is switched off.
        PolyvLiveSDKClient instance = PolyvLiveSDKClient.getInstance();
        instance.initContext(ZalnoZaApplication.getInstance());
        instance.enableHttpDns(false);
    }

    /**
     * Main process name; a process whose name differs gets its own WebView data directory suffix.
     */
    private static final String PROCESSNAME = "com.zalnoza.app.study";

    private static void initTbs(Application application) {
        QbSdk.PreInitCallback callback = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean isX5Core) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                if(!isX5Core){
                    // When the X5 core fails to load, the callback builds a system WebView on the
                    // application context and enables JavaScript, network images and, from
                    // Lollipop on, mixed HTTP and HTTPS content.
                    WebView x5WebView = new WebView(application);
                    x5WebView.getSettings().setJavaScriptEnabled(true);//支持Js
                    x5WebView.getSettings().setBlockNetworkImage(false);//解决图片不显示
                    //打开混合模式
                    if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP){
                        x5WebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                    }
                }
            }

            @Override
            public void onCoreInitFinished() {
            }
        };

        // Set before initX5Environment so core download over mobile data is already allowed when
        // loading starts.
        QbSdk.setDownloadWithoutWifi(true);//允许非wifi下载内核
        QbSdk.initX5Environment(application, callback);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            String processName = Application.getProcessName();
            // From Android P, processes of one app may not share a WebView data directory, so each
            // non-main process uses its own process name as suffix while the main process keeps
            // the default directory.
            if(!PROCESSNAME.equals(processName)){//判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

}
