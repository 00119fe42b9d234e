/*
 * onCreate runs its setup in a fixed order: the static instance first, then lifecycle callbacks on
 * ActivityStackManager's singleton, then ToastUtils and the RxHttp cache. The last two receive
 * this application as context.
 */
package com.zalnoza.component.function.app;

import android.app.Application;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.helper.ActivityStackManager;
import com.zalnoza.app.study.http.RxHttpConfig;

/**
 * Application：保存全局实例，登记 Activity 栈，并在第一个请求之前配置好请求缓存和吐司。
 * 需联网的第三方 SDK 在用户同意隐私协议后由 ThirdJarInitUtil 初始化。
 */
public class ZalnoZaApplication extends Application {

    public static ZalnoZaApplication instance;

    public static ZalnoZaApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this assignment, getInstance returns null.
        instance = this;
        registerActivityLifecycleCallbacks(ActivityStackManager.getInstance());
        ToastUtils.init(this);
        RxHttpConfig.initRxHttpCache(this);
    }
}
