/*
 * Downloads one file over HTTP into a directory, resuming from the bytes already on disk. It
 * reports progress, completion and failure to an optional listener on the Android main thread.
 * Callers set the URL and save directory, optionally a name and a resource id, then call start().
 * The local name comes from setFileName or is derived from the URL. start() records the target
 * path in filePath and keeps the subscription in disposable for stopDownload().
 */
package com.zalnoza.app.study.download;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rxhttp.RxHttp;

public class FileDownloader {
    private final String TAG = FileDownloader.class.getSimpleName();

    private String fileUrl;
    private String saveDir;
    private String fileName;
    private String filePath;
    private HttpDownloadListener httpDownloadListener;
    private Disposable disposable;
    /**
     * When non-zero, this id and an underscore prefix the local file name; zero means no prefix.
     */
    private int resourceFileId;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getResourceFileId() {
        return resourceFileId;
    }

    public void setResourceFileId(int resourceFileId) {
        this.resourceFileId = resourceFileId;
    }

    public String getSaveDir() {
        return saveDir;
    }

    public void setSaveDir(String saveDir) {
        this.saveDir = saveDir;
        if (TextUtils.isEmpty(saveDir)) return;
        File file = new File(saveDir);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public String getFilePath() {
        return filePath;
    }

    public HttpDownloadListener getHttpDownloadListener() {
        return httpDownloadListener;
    }

    public void setHttpDownloadListener(HttpDownloadListener httpDownloadListener) {
        this.httpDownloadListener = httpDownloadListener;
    }

    public Disposable start(){
        if (TextUtils.isEmpty(fileUrl)){
            if (this.httpDownloadListener!=null) {
                httpDownloadListener.onFailure("未设置下载地址");
            }
            return null;
        }
        if (TextUtils.isEmpty(saveDir)){
            if (this.httpDownloadListener!=null) {
                httpDownloadListener.onFailure("未设置文件目录");
            }
            return null;
        }
        File file = new File(saveDir);
        if (!file.exists()){
            file.mkdirs();
        }
        // Example: id 42 and name lesson_1.mp4 give 42_lesson_1.mp4 in saveDir.
        File targetFile = new File(saveDir, (resourceFileId==0 ? getFileName() : resourceFileId+"_"+getFileName()));
        filePath = targetFile.getAbsolutePath();

        // A 1000-byte file already at the target makes the request start at byte 1000; a missing
        // file starts at 0.
        long pos = 0;
        if (targetFile.exists()) {
            pos = targetFile.length();
        }
        // Each call replaces disposable, so stopDownload() only cancels the most recent download.
        disposable = RxHttp.get(fileUrl)
                .setRangeHeader(pos, true)    //设置开始下载位置，结束位置默认为文件末尾
                .asDownload(filePath, progress -> {
                    if(httpDownloadListener!=null) {
                        httpDownloadListener.onProgress(progress.getProgress(), progress.getCurrentSize(), progress.getTotalSize());
                    }
                }, AndroidSchedulers.mainThread()) //指定回调(进度/成功/失败)线程,不指定，默认在请求所在线程回调
                .subscribeOn(Schedulers.io()) //指定请求所在线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (httpDownloadListener!=null) {
                        httpDownloadListener.onCompletion();
                    }
                }, throwable -> {
                    if (httpDownloadListener!=null) {
                        httpDownloadListener.onFailure(throwable.getMessage());
                    }
                });

        return disposable;
    }
    /**
     * Does nothing before start() or once disposed; a later start() resumes from whatever is on
     * disk.
     */
    public void stopDownload(){
        if (disposable!=null && !disposable.isDisposed()){
            disposable.dispose();
        }
    }


    private String suffixes = "avi|mpeg|3gp|mp3|mp4|wav|jpeg|gif|jpg|png|apk|exe|pdf|rar|zip|docx|doc";
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * The derived name is cached in fileName, so later calls ignore changes to fileUrl until
     * setFileName replaces it; an empty URL returns an empty string.
     */
    public String getFileName(){
        if (TextUtils.isEmpty(fileUrl)){
            Logger.d(TAG, "no file url");
            return "";
        }
        if (TextUtils.isEmpty(fileName)){
            int slashIndex = fileUrl.lastIndexOf("/");
            fileName = slashIndex != -1 ? fileUrl.substring(slashIndex + 1).toLowerCase() : "";
            if (fileName.contains(".")) {
                // Example: a URL ending in /Lesson_1.MP4?t=5 becomes lesson_1.mp4?t=5, and the
                // matcher extracts lesson_1.mp4. Names with no listed extension fall back to
                // cutting at the first question mark, so data.txt?v=2 becomes data.txt. Names
                // without a dot keep any query.
                String matchedName=formatFileName(fileName);
                if (!TextUtils.isEmpty(matchedName)) {
                    fileName = matchedName;
                } else {
                    // strip the query string, if any
                    int queryIndex = fileName.indexOf("?");
                    if (queryIndex != -1) {
                        fileName = fileName.substring(0, queryIndex);
                    }
                }
            }
        }
        return fileName;
    }

    public String formatFileName(String fileName) {
        String matchedName="";
        // No boundary follows the extension, so a.mp4x yields a.mp4. The loop keeps the last
        // match, so a.mp4b.png gives b.png, and no match gives an empty string.
        Pattern pattern = Pattern.compile("[\\w]+[\\.](" + suffixes + ")");
        Matcher matcher = pattern.matcher(fileName);
        while (matcher.find()) {
            matchedName=matcher.group();
            Logger.d(TAG,"suffix:"+matchedName);
        }
        return matchedName;
    }


    public interface HttpDownloadListener{
        void onCompletion();
        void onProgress(int progress, long currentSize, long totalSize);
        void onFailure(String error);
    }
}
