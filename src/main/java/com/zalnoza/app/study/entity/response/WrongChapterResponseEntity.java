/*
 * Response envelope with one DataBean. It holds a removeNum count and a list of chapter entries,
 * each with a chapter id, a name, and completed, exam and question counts.
 */
package com.zalnoza.app.study.entity.response;

import java.util.List;

public class WrongChapterResponseEntity {

    public int code;
    public DataBean data;
    public String msg;
    public boolean success;

    public static class DataBean {
        public int removeNum;
        public List<ChapterVOListBean> chapterVOList;

        public static class ChapterVOListBean {
            public int chapterId;
            public String chapterName;
            public int completedNum;
            public int examNum;
            public int questionNum;
        }
    }
}
