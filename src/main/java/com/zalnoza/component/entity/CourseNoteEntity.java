/*
 * Adds public accessors to a note row whose fields are declared in CourseNotesResponseEntity's
 * nested list bean. Every getter and setter here reads or writes that inherited state.
 */
package com.zalnoza.component.entity;

import com.zalnoza.component.entity.response.CourseNotesResponseEntity;

/**
 * 一条笔记；字段沿用 CourseNotesResponseEntity 的笔记行，这里补上调用方用的 getter / setter
 */
public class CourseNoteEntity extends CourseNotesResponseEntity.DataBean.PageResultListBean.ListBean {

    public int getNotesId() {
        return notesId;
    }

    public int getNotesType() {
        return notesType;
    }

    public int getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarKey() {
        return avatarKey;
    }

    public String getContent() {
        return content;
    }

    /**
     * Of the accessors here, only content, like count, like flag and share flag have setters; the
     * other values can only be read through this class.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSourceName() {
        return sourceName;
    }

    public int getLikesNumber() {
        return likesNumber;
    }

    public void setLikesNumber(int likesNumber) {
        this.likesNumber = likesNumber;
    }

    public boolean isLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(boolean likeFlag) {
        this.likeFlag = likeFlag;
    }

    public boolean isShareFlag() {
        return shareFlag;
    }

    public void setShareFlag(boolean shareFlag) {
        this.shareFlag = shareFlag;
    }
}
