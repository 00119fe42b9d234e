/*
 * JSON response listing records, each with record and belong types and the resource, section and
 * course it refers to by id and name. Each also carries a completed flag, question count, record
 * time, resource type and saved exam position.
 */
package com.zalnoza.component.entity.response;

import java.util.List;

public class QuestionRecordResponseEntity {

    public boolean success;
    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int recordType;
        public int belongType;
        public int resourceId;
        public String resourceTitle;
        public int sectionId;
        public String sectionName;
        public int courseId;
        public boolean completedFlag;
        public String courseName;
        public int questionNum;
        public String recordTime;
        public int resourceAttributeType;
        public int userExamPosition;
    }
}
