/*
 * Result of a file upload, giving the stored file's key and its address.
 */
package com.zalnoza.app.study.entity.response;

public class UploadFileRespEntity {
    private String fileKey;
    private String fileUrl;

    public String getFileKey() {
        return fileKey;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
