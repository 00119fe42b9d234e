/*
 * Models a paged note-list response as an envelope of code and message, whose data holds
 * pageResultList. That in turn holds the notes, the page number and the total count.
 */
package com.zalnoza.component.entity.response;

import com.zalnoza.component.entity.CourseNoteEntity;
import java.util.List;

public class CourseNoteListResponseEntity {
    private int code;
    private String msg;
    /**
     * data and pageResultList stay null unless filled in, so check each level before reading list.
     */
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private PageResultListEntity pageResultList;

        public PageResultListEntity getPageResultList() {
            return pageResultList;
        }

        public static class PageResultListEntity {
            private List<CourseNoteEntity> list;
            private int pageNum;
            private int total;

            public List<CourseNoteEntity> getList() {
                return list;
            }

            public int getPageNum() {
                return pageNum;
            }

            public int getTotal() {
                return total;
            }
        }
    }
}
