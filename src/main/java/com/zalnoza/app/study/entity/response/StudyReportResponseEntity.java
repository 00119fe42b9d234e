/*
 * Response envelope carrying one DataBean of int counters, such as course, note, favourite and
 * wrong-question counts. Each counter reads 0 until set.
 */
package com.zalnoza.app.study.entity.response;

public class StudyReportResponseEntity {

    public int code;
    public DataBean data;
    public String msg;
    public boolean success;

    public static class DataBean {
        public int completedCourseCount;
        public int courseCount;
        public int examRemainDay;
        public int favoriteCount;
        public int keepLearnDay;
        public int learnDuration;
        public int majorId;
        public int noteCount;
        public int questionCount;
        public int userId;
        public int wrongQuestionCount;
    }
}
