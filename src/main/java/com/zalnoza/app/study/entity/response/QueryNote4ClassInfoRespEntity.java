/*
 * Response for a page of course note rows. code and msg give the status, and data holds list plus
 * a total that is read from the JSON rather than computed.
 */
package com.zalnoza.app.study.entity.response;

import com.zalnoza.component.entity.CourseNoteEntity;
import java.util.List;

/**
 * 课程详情页的同学笔记
 */
public class QueryNote4ClassInfoRespEntity {
    private int code;
    private String msg;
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

    /**
     * The row type extends CourseNoteEntity without additions, so these rows carry the same fields
     * as the rows in QueryNoteRespEntity.
     */
    public static class DataEntity {
        private List<ListEntity> list;
        private int total;

        public List<ListEntity> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        /**
         * 笔记行，字段同 CourseNoteEntity
         */
        public static class ListEntity extends CourseNoteEntity {
        }
    }
}
