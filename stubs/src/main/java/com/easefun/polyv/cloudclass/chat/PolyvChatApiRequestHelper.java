// Stand-in for the Polyv live-class SDK (cloudclass.chat.PolyvChatApiRequestHelper): chat-room requests; the service is not here, so they fail.
package com.easefun.polyv.cloudclass.chat;

import com.easefun.polyv.businesssdk.service.PolyvLoginManager;
import com.easefun.polyv.cloudclass.model.PolyvLiveClassDetailVO;

import io.reactivex.Observable;

public final class PolyvChatApiRequestHelper {
    private static final PolyvChatApiRequestHelper INSTANCE = new PolyvChatApiRequestHelper();

    private PolyvChatApiRequestHelper() {}

    public static PolyvChatApiRequestHelper getInstance() {
        return INSTANCE;
    }

    public Observable<PolyvLiveClassDetailVO> requestLiveClassDetailApi(String channelId) {
        return PolyvLoginManager.unavailable();
    }
}
