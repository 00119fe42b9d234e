// Stand-in for the Polyv live-class SDK (businesssdk.service.PolyvLoginManager): signing in to a channel and asking about a replay need the Polyv
// service, which is not here; as on a phone that cannot reach it, both end in onError.
package com.easefun.polyv.businesssdk.service;

import com.easefun.polyv.businesssdk.model.chat.PolyvChatDomain;
import com.easefun.polyv.businesssdk.model.video.PolyvPlayBackVO;
import com.easefun.polyv.foundationsdk.net.PolyvResponseExcutor;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public final class PolyvLoginManager {
    private PolyvLoginManager() {}

    /** The failure of every request to the absent Polyv service. */
    public static <T> Observable<T> unavailable() {
        return Observable.error(new IOException("the Polyv live service is not available"));
    }

    public static Disposable checkLoginToken(String userId, String appSecret, String appId, String channelId, String vid,
                                             PolyvrResponseCallback<PolyvChatDomain> callback) {
        return PolyvResponseExcutor.excuteUndefinData(PolyvLoginManager.<PolyvChatDomain>unavailable(), callback);
    }

    public static Disposable getPlayBackType(String vid, PolyvrResponseCallback<PolyvPlayBackVO> callback) {
        return PolyvResponseExcutor.excuteUndefinData(PolyvLoginManager.<PolyvPlayBackVO>unavailable(), callback);
    }
}
