/*
 * JSON response listing records, each naming its data by id and name with a parent name. Each
 * record also carries a record type, question count, saved exam position, record time, course and
 * resource ids and types, and a submit flag.
 */
package com.zalnoza.component.entity.response;

import java.util.List;

public class QuestionRecordNewResponseEntity {

    public boolean success;
    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int recordType;
        public int dataId;
        public String dataName;
        public int questionNum;
        public int userExamPosition;
        public String recordTime;
        public int resourceAttributeType;
        public int resourceId;
        public int courseId;
        public int courseAttributeType;

        public boolean submitFlag;
        public String parentDataName;
    }
}
