/*
 * Supplies fresh STS credentials for a video. It calls the server's sts endpoint with a one-hour
 * duration and copies the key id, secret and token into a new VidSts for the requested vid.
 */
package com.zalnoza.app.study.download;

import android.text.TextUtils;

import com.aliyun.player.source.VidSts;
import com.aliyun.vodplayerview.listener.RefreshStsCallback;
import com.zalnoza.app.study.entity.request.AliGetStsTokenReqEntity;
import com.zalnoza.app.study.entity.response.AliGetStsRespEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;

public class GlobalAliRefreshStsCallback implements RefreshStsCallback {


    @Override
    public VidSts refreshSts(String vid, String quality, String format, String episode, boolean modeSnapshoot) {
        VidSts vidSts = new VidSts();
        // One-element array so the anonymous listener can flag a failure; it is read as soon as
        // postSync returns.
        final boolean[] failed = {false};
        AliGetStsTokenReqEntity reqEntity = new AliGetStsTokenReqEntity();
        reqEntity.setDurationSeconds(3600);
        RxHttpConfig.postSync(reqEntity, "/app/course/query/vod/sts", new RxHttpListener() {
            @Override
            public void onSuccess(String s) {
                if (TextUtils.isEmpty(s)) return;
                AliGetStsRespEntity respEntity = GsonHelper.toBean(s, AliGetStsRespEntity.class);
                if (respEntity==null) return;
                int code = respEntity.getCode();
                switch (code){
                    // Only code 1 with a data block fills vidSts; other codes or a null body leave
                    // it empty.
                    case 1:
                        AliGetStsRespEntity.DataEntity dataEntity = respEntity.getData();
                        if (dataEntity==null) return;
                        vidSts.setVid(vid);
                        vidSts.setAccessKeyId(dataEntity.getAccessKeyId());
                        vidSts.setAccessKeySecret(dataEntity.getAccessKeySecret());
                        vidSts.setSecurityToken(dataEntity.getSecurityToken());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(Throwable error) {
                failed[0] = true;

            }
        });
        // Null only when onError ran; otherwise vidSts is returned even if it was never filled.
        return failed[0] ? null : vidSts;
    }
}
