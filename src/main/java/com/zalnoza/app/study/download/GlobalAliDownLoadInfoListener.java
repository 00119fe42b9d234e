/*
 * Handles the Aliyun download manager's events and keeps the local download table in step. A media
 * added to the manager triggers onAdd, which asks the app server for play credentials. The
 * credentials are attached to the media's VidSts config and the media is handed back through
 * myAddDownLoad. onPrepared starts the first prepared entry. onCompletion marks the matching row
 * as finished with its size and path, and onError deletes that row. Both database calls key on the
 * media's vid and the stored user id; the remaining callbacks only log.
 */
package com.zalnoza.app.study.download;

import android.text.TextUtils;
import android.util.Log;

import com.aliyun.player.VidPlayerConfigGen;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadInfoListener;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadManager;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.download.db.DownloadDBHelper;
import com.zalnoza.app.study.download.db.ResourceBean;
import com.zalnoza.app.study.entity.response.AliPlayAuthRespEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.function.app.ZalnoZaApplication;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class GlobalAliDownLoadInfoListener implements AliyunDownloadInfoListener {
    String TAG = GlobalAliDownLoadInfoListener.class.getSimpleName();
    /**
     * Shared singletons obtained once from the application instance when this listener is
     * constructed.
     */
    AliyunDownloadManager aliyunDownloadManager = AliyunDownloadManager.getInstance(ZalnoZaApplication.getInstance());
    DownloadDBHelper downloadDBHelper= DownloadDBHelper.getInstance(ZalnoZaApplication.getInstance());
    @Override
    public void onPrepared(List<AliyunDownloadMediaInfo> aliyunDownloadMediaInfoList) {
        Log.i(TAG, "onPrepared: ============"+aliyunDownloadMediaInfoList.size());
        if (aliyunDownloadMediaInfoList!=null && aliyunDownloadMediaInfoList.size()>0){
            // Only the first entry is started; any others in the list are not.
            AliyunDownloadMediaInfo mediaInfo = aliyunDownloadMediaInfoList.get(0);
            aliyunDownloadManager.startDownload(mediaInfo);
        }

    }

    @Override
    public void onAdd(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
        Log.i(TAG, "onAdd: ======================"+aliyunDownloadMediaInfo);
        // The title, not the vid, is passed as the id for the play-auth request path.
        getPlayAuth(aliyunDownloadMediaInfo,aliyunDownloadMediaInfo.getTitle());
    }

    @Override
    public void onStart(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
        Log.i(TAG, "onStart: ================="+aliyunDownloadMediaInfo);
    }

    @Override
    public void onProgress(AliyunDownloadMediaInfo aliyunDownloadMediaInfo, int percent) {
        Log.i(TAG, "onProgress: ========"+aliyunDownloadMediaInfo+"=============="+percent);
    }

    @Override
    public void onStop(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
        Log.i(TAG, "onStop: ===================="+aliyunDownloadMediaInfo);
    }

    @Override
    public void onCompletion(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
        Log.i(TAG, "onCompletion: =============="+aliyunDownloadMediaInfo.getTitle()+"============"+aliyunDownloadMediaInfo.getVid());
        ResourceBean resourceBean=new ResourceBean();
        // The size is divided by 1024 twice, so 52428800 is stored as 50.0. The user id defaults
        // to 0 when none is saved.
        resourceBean.status=3;
        resourceBean.resourceSize=aliyunDownloadMediaInfo.getSize()/1024f/1024f;
        resourceBean.resourceLocalPath=aliyunDownloadMediaInfo.getSavePath();
        resourceBean.videoId=aliyunDownloadMediaInfo.getVid();
        resourceBean.userId= SPHelper.getInt(UserInfoEnum.USER_ID.name(),0);
        downloadDBHelper.updateResStatuesByVid(resourceBean);
    }

    @Override
    public void onError(AliyunDownloadMediaInfo aliyunDownloadMediaInfo, ErrorCode errorCode, String errorMsg, String requestId) {
        Log.i(TAG, "onError: ============info="+aliyunDownloadMediaInfo+"=========errorCode="+errorCode+"=========="+errorMsg+"===="+requestId);
        int userId= SPHelper.getInt(UserInfoEnum.USER_ID.name(),0);
        // A failed download removes its row for this vid and user rather than leaving it in the
        // table.
        downloadDBHelper.deleteResByVid(aliyunDownloadMediaInfo.getVid(),userId);
    }

    @Override
    public void onWait(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
        Log.i(TAG, "onWait: ========================"+aliyunDownloadMediaInfo);
    }

    @Override
    public void onDelete(AliyunDownloadMediaInfo infos) {
        Log.i(TAG, "onDelete: =================="+infos);
    }

    @Override
    public void onDeleteAll() {
        Log.i(TAG, "onDeleteAll: ============================");
    }

    @Override
    public void onFileProgress(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
        Log.i(TAG, "onFileProgress: ======================================"+aliyunDownloadMediaInfo);
    }

    /**
     * Holds only the latest play-auth request; each onAdd replaces it.
     */
    Disposable getPlayAuth;
    private void getPlayAuth(AliyunDownloadMediaInfo mediaInfo,String vid) {
        getPlayAuth = RxHttpConfig.get("/app/course/playAuth/" + vid, new RxHttpListener() {
            @Override
            public void onSuccess(String s) {
                // An empty body or a null parse result returns without adding the media.
                if (TextUtils.isEmpty(s)) return;
                AliPlayAuthRespEntity playAuthRespEntity = GsonHelper.toBean(s, AliPlayAuthRespEntity.class);
                if (playAuthRespEntity==null) return;
                int code = playAuthRespEntity.getCode();
                switch (code){
                    // For code 1, the MTS HLS token and play domain go into a fresh
                    // VidPlayerConfigGen on the media's VidSts before it is re-added. A missing
                    // data block ends here without adding.
                    case 1:
                        AliPlayAuthRespEntity.DataEntity  data = playAuthRespEntity.getData();
                        if (data==null) return;
                        VidPlayerConfigGen gen = new VidPlayerConfigGen();
                        gen.setMtsHlsUriToken(data.getMtsHlsUriToken());
                        gen.addPlayerConfig("PlayDomain",data.getPlayDomain());
                        mediaInfo.getVidSts().setPlayConfig(gen);
                        aliyunDownloadManager.myAddDownLoad(mediaInfo);
                        break;
                    // 14004 is ignored without a message; any other code shows the server's
                    // message as a toast and adds nothing.
                    case 14004:
                        break;
                    default:
                        ToastUtils.show(playAuthRespEntity.getMsg());
                        break;
                }
            }

            // Network errors add nothing to the manager; RxHttpConfig.get shows the error.
            @Override
            public void onError(Throwable error) {

            }
        });
    }

}
