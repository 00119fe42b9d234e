// Stand-in for the Polyv live-class SDK (cloudclass.net.PolyvApiManager): Polyv's REST APIs; the service is not here, so every request fails.
package com.easefun.polyv.cloudclass.net;

import com.easefun.polyv.businesssdk.service.PolyvLoginManager;
import com.easefun.polyv.cloudclass.model.PolyvLiveStatusVO;

import io.reactivex.Observable;

public final class PolyvApiManager {
    private static final PolyvLiveStatusApi LIVE_STATUS_API = new PolyvLiveStatusApi();

    private PolyvApiManager() {}

    public static PolyvLiveStatusApi getPolyvLiveStatusApi() {
        return LIVE_STATUS_API;
    }

    public static final class PolyvLiveStatusApi {
        public Observable<PolyvLiveStatusVO> geLiveStatusJson(String channelId) {
            return PolyvLoginManager.unavailable();
        }
    }
}
