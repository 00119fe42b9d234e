/*
 * Carries a response whose data is a list of DataBean records, each tying a course, section and
 * resource to a record time and a record type, in public fields with no accessors. Ints that are
 * never set read 0, and completedFlag reads false.
 */
package com.zalnoza.app.study.entity.response;

import java.util.List;

public class LearningRecordResponseEntity {

    public int code;
    public String msg;
    public boolean success;
    public List<DataBean> data;


    public static class DataBean {

        public boolean completedFlag;
        public int courseId;
        public String courseName;
        public int questionNum;
        public String recordTime;
        public int recordType;
        public int resourceAttributeType;
        public int resourceId;
        public String resourceTitle;
        public int sectionId;
        public String sectionName;
        public int userExamPosition;

    }
}
