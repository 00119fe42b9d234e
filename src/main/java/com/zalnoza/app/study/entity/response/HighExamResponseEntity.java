/*
 * Carries a response whose data is a list of DataBean entries, each a chapterId with its
 * chapterName.
 */
package com.zalnoza.app.study.entity.response;

import java.util.List;

public class HighExamResponseEntity {

    public int code;
    public String msg;
    public boolean success;
    public List<DataBean> data;


    public static class DataBean {

        public int chapterId;
        public String chapterName;
    }
}
