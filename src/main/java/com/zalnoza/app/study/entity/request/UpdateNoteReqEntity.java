/*
 * Request that replaces a note's content by id; the content can be read back, while notesId is
 * write-only and reads 0 if unset.
 */
package com.zalnoza.app.study.entity.request;

public class UpdateNoteReqEntity {
    private int notesId;
    private String content;

    public void setNotesId(int notesId) {
        this.notesId = notesId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
