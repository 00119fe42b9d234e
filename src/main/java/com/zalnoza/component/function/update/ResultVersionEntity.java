/*
 * Version-check response that also describes the package to download. UpdatePresenter branches on
 * the update type, UpdateDialog shows the description and compares the file size with a local
 * file, and the download reads the URL from here.
 */
package com.zalnoza.component.function.update;

public class ResultVersionEntity {
    /**
     * Per UpdatePresenter's switch: 1 up to date, 2 prompt, 3 forced; UpdateDialog hides its close
     * button for 3.
     */
    private int appUserUpdateType;
    private String currentVersionNo;
    /**
     * UpdateDialog treats a local file of exactly this length as a finished download and skips
     * downloading.
     */
    private long newVersionFileSize;
    private String newVersionNo;
    private String updateDate;
    //更新描述
    private String updateDesc;
    /**
     * Fetched by UpdatePresenter.download with a range header so a partial file can resume.
     */
    private String updateUrl;

    public long getNewVersionFileSize() {
        return newVersionFileSize;
    }

    public void setNewVersionFileSize(long newVersionFileSize) {
        this.newVersionFileSize = newVersionFileSize;
    }

    public int getAppUserUpdateType() {
        return appUserUpdateType;
    }

    public void setAppUserUpdateType(int appUserUpdateType) {
        this.appUserUpdateType = appUserUpdateType;
    }

    public String getCurrentVersionNo() {
        return currentVersionNo;
    }

    public void setCurrentVersionNo(String currentVersionNo) {
        this.currentVersionNo = currentVersionNo;
    }

    public String getNewVersionNo() {
        return newVersionNo;
    }

    public void setNewVersionNo(String newVersionNo) {
        this.newVersionNo = newVersionNo;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }
}
