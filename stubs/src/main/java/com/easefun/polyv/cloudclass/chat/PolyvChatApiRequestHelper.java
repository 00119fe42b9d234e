// Stand-in for the Polyv live-class SDK (cloudclass.chat.PolyvChatApiRequestHelper): chat-room requests, on the live
// API host (see PolyvApiManager); there is no chat server, so a room has no messages.
package com.easefun.polyv.cloudclass.chat;

import com.easefun.polyv.cloudclass.model.PolyvLiveClassDetailVO;
import com.easefun.polyv.cloudclass.net.PolyvApiManager;

import io.reactivex.Observable;

public final class PolyvChatApiRequestHelper {
    private static final PolyvChatApiRequestHelper INSTANCE = new PolyvChatApiRequestHelper();

    private PolyvChatApiRequestHelper() {}

    public static PolyvChatApiRequestHelper getInstance() {
        return INSTANCE;
    }

    /** The channel's watch status and start time; answers on the main thread. */
    public Observable<PolyvLiveClassDetailVO> requestLiveClassDetailApi(String channelId) {
        return PolyvApiManager.get("/live/v2/channels/" + channelId + "/detail", PolyvLiveClassDetailVO.class);
    }
}
