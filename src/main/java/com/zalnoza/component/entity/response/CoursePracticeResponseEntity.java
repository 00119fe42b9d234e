/*
 * Wraps a status code, message and success flag around a list of practice groups, each with its
 * completion flag and question count.
 */
package com.zalnoza.component.entity.response;

import java.util.List;

public class CoursePracticeResponseEntity {

    public int code;
    public String msg;
    public boolean success;
    public List<DataBean> data;

    public static class DataBean {

        public boolean completedFlag;
        public int groupId;
        public String groupName;
        public int questionNum;
    }
}
