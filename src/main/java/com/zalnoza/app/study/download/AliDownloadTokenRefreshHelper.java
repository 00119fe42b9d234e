/*
 * Fetches a fresh play credential for a course video and turns it into a VidAuth for the Aliyun
 * player. refreshMts picks the live or recorded endpoint by type and sends a GET through
 * RxHttpConfig. It parses the JSON into AliPlayAuthRespEntity and reports through
 * RefreshCallbackListener: success with the VidAuth, code 14004 as an invalid login, and any other
 * code or a network error as a failure.
 */
package com.zalnoza.app.study.download;

import android.text.TextUtils;

import com.aliyun.player.VidPlayerConfigGen;
import com.aliyun.player.source.VidAuth;
import com.zalnoza.app.study.entity.response.AliPlayAuthRespEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;

public class AliDownloadTokenRefreshHelper {

    /**
     * Key under which the play domain is added to the player config when the response also carries
     * an HLS URI token.
     */
    public static final String PLAY_DOMAIN = "PlayDomain";

    public interface RefreshCallbackListener{
        void onSuccess(VidAuth vidAuth);
        void onFailure(String message);
        void onLoginInvalid();

    }

    /**
     * A Type of 2 selects the live endpoint and any other value selects the recorded one. The
     * listener may be null, since every callback is guarded.
     */
    public static void refreshMts(int Id, int Type, final RefreshCallbackListener callbackListener){
        String url;
        if (Type == 2) {
            //直播请求地址
            url = "/app/course/live/playAuth/" + Id;
        } else {
            //录播请求地址
            url = "/app/course/playAuth/" + Id;
        }
        RxHttpConfig.get(url, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                // An empty body, or JSON that parses to null, returns at once, so the listener
                // gets no callback at all in these two cases.
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                AliPlayAuthRespEntity vidAuthResponse = GsonHelper.toBean(response, AliPlayAuthRespEntity.class);
                if (vidAuthResponse == null) {
                    return;
                }
                // Code 1 means success and 14004 means the user must log in again. Every other
                // code passes the server's message on as a failure.
                switch (vidAuthResponse.getCode()) {
                    case 1:
                        AliPlayAuthRespEntity.DataEntity data = vidAuthResponse.getData();
                        // Both the play auth and the video id are needed to build a VidAuth, so a
                        // missing one is reported as a failure instead of a partial credential.
                        if (data == null || data.getVideoMeta() == null || TextUtils.isEmpty(data.getPlayAuth())
                                || TextUtils.isEmpty(data.getVideoMeta().getVideoId()))
                        {
                            if (callbackListener != null) {
                                callbackListener.onFailure("获取凭证失败");
                            }
                            return;
                        }
                        VidAuth vidAuth = new VidAuth();
                        vidAuth.setVid(data.getVideoMeta().getVideoId());
                        vidAuth.setPlayAuth(data.getPlayAuth());
                        // The region is always cn-shanghai, whatever the response says.
                        vidAuth.setRegion("cn-shanghai");
                        // The encrypted HLS config is attached only when both the token and the
                        // play domain are non-empty. Otherwise the VidAuth carries just the vid,
                        // the auth and the region.
                        if (!TextUtils.isEmpty(data.getMtsHlsUriToken()) && !TextUtils.isEmpty(data.getPlayDomain())) {
                            VidPlayerConfigGen vidPlayerConfigGen = new VidPlayerConfigGen();
                            vidPlayerConfigGen.setMtsHlsUriToken(data.getMtsHlsUriToken());
                            vidPlayerConfigGen.addPlayerConfig(PLAY_DOMAIN, data.getPlayDomain());
                            vidAuth.setPlayConfig(vidPlayerConfigGen);
                        }
                        if (callbackListener != null) {
                            callbackListener.onSuccess(vidAuth);
                        }
                        break;
                    case 14004:
                        //重新登录
                        if (callbackListener != null) {
                            callbackListener.onLoginInvalid();
                        }
                        break;
                    default:
                        if (callbackListener != null) {
                            callbackListener.onFailure(vidAuthResponse.getMsg());
                        }
                        break;

                }
            }

            @Override
            public void onError(Throwable error) {
                if (callbackListener != null) {
                    callbackListener.onFailure("网络异常");
                }
            }
        });
    }
}
