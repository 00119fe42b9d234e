/*
 * Callbacks for video resource downloads, each given the affected ResourceBean. Progress comes as
 * a percent, and errors carry the player's ErrorCode, a message and a request id. Batch add
 * completion delivers both the media and the handout lists, and separate calls report delete-all
 * and stop-all.
 */
package com.zalnoza.app.study.download;

import com.aliyun.player.bean.ErrorCode;
import com.zalnoza.app.study.download.db.HandoutBean;
import com.zalnoza.app.study.download.db.ResourceBean;

import java.util.List;

public interface AliyunDownloadListener {

    void onPrepared(ResourceBean resource);

    void onStart(ResourceBean resource);

    void onStop(ResourceBean resource);

    void onProgress(ResourceBean resource, int percent);

    void onError(ResourceBean resource, ErrorCode errorCode, String errorMsg, String requestId);

    void onCompletion(ResourceBean resource);

    void onWait(ResourceBean resource);

    void onAdd(ResourceBean resource);

    void onAddAllCompletion(List<ResourceBean> allMedia, List<HandoutBean> allHandout);

    void onDelete(ResourceBean resource);

    void onDeleteAll();

    void onStopAll();
}
