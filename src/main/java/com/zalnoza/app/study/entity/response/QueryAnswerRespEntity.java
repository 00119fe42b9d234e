/*
 * Response for a page of question rows. code and msg give the status, and data holds the rows in
 * list along with a total count read from the JSON.
 */
package com.zalnoza.app.study.entity.response;

import com.zalnoza.component.entity.CourseQuestionEntity;
import java.util.List;

public class QueryAnswerRespEntity {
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
     * Each row type extends CourseQuestionEntity and adds nothing, so every row field and accessor
     * comes from that class.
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
         * 问答行，字段同 CourseQuestionEntity
         */
        public static class ListEntity extends CourseQuestionEntity {
        }
    }
}
