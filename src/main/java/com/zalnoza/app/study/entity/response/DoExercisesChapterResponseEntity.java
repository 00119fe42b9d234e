/*
 * Lists chapters, each with its id, name, completed count and exam count, inside the code, msg and
 * success envelope; fields only.
 */
package com.zalnoza.app.study.entity.response;

import java.util.List;

public class DoExercisesChapterResponseEntity {


    public int code;
    public List<DataBean> data;
    public String msg;
    public boolean success;


    public static class DataBean {
        public int chapterId;
        public String chapterName;
        public int completedNum;
        public int examNum;
    }
}
