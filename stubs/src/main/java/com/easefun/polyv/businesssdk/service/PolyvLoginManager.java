// Stand-in for the Polyv live-class SDK (businesssdk.service.PolyvLoginManager): signing in to a channel or a replay.
// No Polyv account service is here to check the app's keys, so sign-in answers with the chat API domain (the live
// API host, see PolyvApiManager), and a replay's type is that of a recorded video: the stand-in has no PPT to show with it.
package com.easefun.polyv.businesssdk.service;

import com.easefun.polyv.businesssdk.model.chat.PolyvChatDomain;
import com.easefun.polyv.businesssdk.model.video.PolyvPlayBackVO;
import com.easefun.polyv.cloudclass.net.PolyvApiManager;
import com.easefun.polyv.foundationsdk.net.PolyvResponseExcutor;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public final class PolyvLoginManager {
    private PolyvLoginManager() {}

    public static Disposable checkLoginToken(String userId, String appSecret, String appId, String channelId, String vid,
                                             PolyvrResponseCallback<PolyvChatDomain> callback) {
        return PolyvResponseExcutor.excuteUndefinData(Observable.fromCallable(() -> new PolyvChatDomain(PolyvApiManager.LIVE_API)), callback);
    }

    public static Disposable getPlayBackType(String vid, PolyvrResponseCallback<PolyvPlayBackVO> callback) {
        return PolyvResponseExcutor.excuteUndefinData(Observable.fromCallable(() -> new PolyvPlayBackVO(0)), callback);
    }
}
