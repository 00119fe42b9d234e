/*
 * Carries status fields and a list of chapter entries, each with an id, name, question count and
 * purchase flag.
 */
package com.zalnoza.app.study.entity.response;

import java.util.List;

public class ExercisesInformationChapterResponseEntity {


    public int code;
    public String msg;
    public boolean success;
    public List<DataBean> data;

    public static class DataBean {

        public boolean buyFlag;
        public int chapterId;
        public String chapterName;
        public int questionNum;
    }
}
