/*
 * Configures the Umeng SDKs at startup and clears third-party logins. init registers the app key
 * and channel, switches page statistics to automatic collection, ties SDK logging to
 * Constants.isDebug and enables multi-process events. It then sets the share configuration and
 * registers each platform's keys and the FileProvider authority used for file sharing. deleteAuth
 * revokes the QQ and WEIXIN authorisations.
 */
package com.zalnoza.app.study.helper;

import android.app.Activity;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalnoza.app.study.common.Constants;

/**
 * Umeng 配置和调用
 */
public class UmengHelper {
    public static void init(Context context) {
        /* 初始配置部分完成即可使用 统计服务与推送服务 App Key、 Channel ID */
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");
        //统计自动采集
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(Constants.isDebug);
        UMConfigure.setProcessEvent(true);  //支持多进程打点

        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        // The config only takes effect once handed to the UMShareAPI instance for this context.
        UMShareAPI.get(context).setShareConfig(config);
        /** 第三方AppKey配置 */
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setWXFileProvider("com.zalnoza.app.study.fileprovider");
    }

    /**
     * 删除第三方授权
     */
    public static final void deleteAuth(Activity activity) {
        // A null listener means the outcome of each revocation is not reported back.
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.QQ, null);
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, null);
    }

    public static final void addPushTag(String tag) {
    }

    public static final void deletePushTag(String tag) {
    }

}
