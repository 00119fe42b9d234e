/*
 * Carries the fields of a request that adds a note; callers fill it through setters only, and
 * nothing in the class reads the values back.
 */
package com.zalnoza.app.study.entity.request;

/**
 * 添加笔记；majorId 为 null 时不发送
 */
public class AddNoteReqEntity {
    private String content;
    /**
     * courseId, sourceId, notesType and playedPosition are primitives and read 0 if never set,
     * while majorId, a boxed Integer, stays null instead.
     */
    private int courseId;
    private Integer majorId;
    private int sourceId;
    private String sourceName;
    //笔记类型
    private int notesType;
    private int playedPosition;
    //是否同步动态
    private boolean shareFlag;

    public void setContent(String content) {
        this.content = content;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setMajorId(Integer majorId) {
        this.majorId = majorId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setNotesType(int notesType) {
        this.notesType = notesType;
    }

    public void setPlayedPosition(int playedPosition) {
        this.playedPosition = playedPosition;
    }

    public void setShareFlag(boolean shareFlag) {
        this.shareFlag = shareFlag;
    }
}
