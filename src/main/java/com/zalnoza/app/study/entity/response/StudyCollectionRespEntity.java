/*
 * Response listing chapters as a plain data list, with code and msg for status and no total.
 */
package com.zalnoza.app.study.entity.response;

import java.util.List;

public class StudyCollectionRespEntity {
    private int code;
    private String msg;
    private List<DataEntity> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One chapter: its id, its name and a question count. The fields are read-only and are only
     * filled by deserialization.
     */
    public static class DataEntity {
        private int chapterId;
        private String chapterName;
        private int questionNum;

        public int getChapterId() {
            return chapterId;
        }

        public String getChapterName() {
            return chapterName;
        }

        public int getQuestionNum() {
            return questionNum;
        }
    }
}
