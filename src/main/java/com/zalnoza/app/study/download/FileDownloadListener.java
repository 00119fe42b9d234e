/*
 * Callbacks for handout file downloads, each given the affected HandoutBean. Progress is a
 * percent, and errors carry only a message with no error code or request id.
 */
package com.zalnoza.app.study.download;

import com.zalnoza.app.study.download.db.HandoutBean;

public interface FileDownloadListener {

    void onStart(HandoutBean resource);

    void onStop(HandoutBean resource);

    void onProgress(HandoutBean resource, int percent);

    void onError(HandoutBean resource, String errorMsg);

    void onCompletion(HandoutBean resource);

    void onAdd(HandoutBean resource);

    void onDelete(HandoutBean resource);

    void onDeleteAll();
}
