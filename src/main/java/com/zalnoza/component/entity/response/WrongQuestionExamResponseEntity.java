/*
 * Holds the per-exam wrong-question response: a list of exam ids and names, each with its count of
 * wrong answers.
 */
package com.zalnoza.component.entity.response;

import java.util.List;

public class WrongQuestionExamResponseEntity {

    public String msg;
    public int code;
    public boolean success;
    public List<DataBean> data;

    public static class DataBean {

        public int wrongNum;
        public int examinationId;
        public String examinationName;
    }
}
