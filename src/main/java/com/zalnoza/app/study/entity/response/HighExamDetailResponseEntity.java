/*
 * Carries a response whose data is a list of DataBean entries, each a questionPointId with a title
 * string and a content string.
 */
package com.zalnoza.app.study.entity.response;

import java.util.List;

public class HighExamDetailResponseEntity {

    public int code;
    public String msg;
    public boolean success;
    public List<DataBean> data;


    public static class DataBean {

        public String pointContent;
        public String pointTitle;
        public int questionPointId;

    }
}
