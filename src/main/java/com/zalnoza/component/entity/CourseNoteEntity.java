package com.zalnoza.component.entity;

/**
 * 课程笔记
 */
public class CourseNoteEntity {
    private int notesId;
    private String content;
    private String createTime;
    private String sourceName;
    private int likesNumber;
    private boolean shareFlag;

    public int getNotesId() {
        return notesId;
    }

    public String getContent() {
        return content;
    }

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

    public boolean isShareFlag() {
        return shareFlag;
    }

    public void setShareFlag(boolean shareFlag) {
        this.shareFlag = shareFlag;
    }
}
