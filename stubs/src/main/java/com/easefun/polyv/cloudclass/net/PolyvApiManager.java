// Stand-in for the Polyv live-class SDK (cloudclass.net.PolyvApiManager): the live API of a channel on the live host
// LIVE_API. The Polyv service is not here: the start and the tests send that host to the backend stand-in with the
// rxhttp stand-in's host aliases (like a hosts file); it answers a channel's status from its lesson's schedule.
package com.easefun.polyv.cloudclass.net;

import com.easefun.polyv.cloudclass.model.PolyvLiveStatusVO;
import com.easefun.polyv.foundationsdk.rx.PolyvRxBaseTransformer;
import com.easefun.polyv.foundationsdk.utils.PolyvGsonUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;

public final class PolyvApiManager {
    /** The live API host; sign-in also answers it as the chat API domain. */
    public static final String LIVE_API = "http://api.polyv.net";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final PolyvLiveStatusApi LIVE_STATUS_API = new PolyvLiveStatusApi();

    private PolyvApiManager() {}

    public static PolyvLiveStatusApi getPolyvLiveStatusApi() {
        return LIVE_STATUS_API;
    }

    /** GET of LIVE_API + path, off the main thread: an answer of code 200 as type, else an error with its message. */
    public static <T> Observable<T> get(String path, Class<T> type) {
        return Observable.fromCallable(() -> {
            JsonObject answer;
            try (Response res = CLIENT.newCall(new Request.Builder().url(RxHttpPlugins.applyHostAlias(LIVE_API + path)).build()).execute()) {
                answer = JsonParser.parseString(res.body().string()).getAsJsonObject();
            } catch (IOException | RuntimeException e) {
                throw new IOException("直播服务连接失败，请检查网络", e);
            }
            if (answer.get("code").getAsInt() != 200) throw new IOException(answer.get("msg").getAsString());
            return PolyvGsonUtil.fromJson(type, answer.toString());
        }).compose(new PolyvRxBaseTransformer<T, T>());
    }

    public static final class PolyvLiveStatusApi {
        /** data: "status,scene", status one of live, waiting, end. */
        public Observable<PolyvLiveStatusVO> geLiveStatusJson(String channelId) {
            return get("/live/v2/channels/" + channelId + "/live-status", PolyvLiveStatusVO.class);
        }
    }
}
