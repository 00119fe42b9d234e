/*
 * JSON response with a success flag, code, message and a flat list of examinations, each with its
 * id, name, and collect and wrong counts.
 */
package com.zalnoza.component.entity.response;

import java.util.List;

public class QuestionCollectedExamResponseEntity {

    public boolean success;
    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int examinationId;
        public String examinationName;
        public int collectNum;
        public int wrongNum;
    }
}
