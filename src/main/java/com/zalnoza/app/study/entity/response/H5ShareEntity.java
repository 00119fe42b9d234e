/*
 * Share content exchanged with an H5 page: title, description and link can be read and replaced,
 * while the image url and the copy flag are read-only.
 */
package com.zalnoza.app.study.entity.response;

/**
 * H5 分享内容
 */
public class H5ShareEntity {
    private String title;
    private String desc;
    private String link;
    private String imgUrl;
    /**
     * Defaults to false when never filled.
     */
    private boolean showCopy;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public boolean isShowCopy() {
        return showCopy;
    }
}
