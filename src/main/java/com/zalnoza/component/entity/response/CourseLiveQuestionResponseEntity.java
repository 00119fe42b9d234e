/*
 * Describes one live resource's question material: its id, sort position and title, one question
 * paper, and a list of exercise groups, each with question and wrong-answer counts and a
 * completion flag.
 */
package com.zalnoza.component.entity.response;

import java.util.List;

public class CourseLiveQuestionResponseEntity {

    public int resourceId;
    public int sort;
    public String resourceTitle;
    public int resourceAttributeType;
    public QuestionPaperBean questionPaper;
    public List<QuestionExerciseBean> exerciseList;

    public static class QuestionPaperBean {

        public String questionPaperName;
        public int questionNum;
        public int questionPaperId;
        public int wrongQuestionNum;
        public int resourceAttributeType;
        public int userPosition;
        public String resourceTitle;
        public int resourceId;
        public boolean completedFlag;
    }

    public static class QuestionExerciseBean {

        /**
         * Typed Object, so it can hold any kind of value; code using it must check the runtime
         * type before casting.
         */
        public Object groupId;
        public String groupName;
        public int userPosition;
        public int wrongQuestionNum;
        public int questionNum;
        public boolean completedFlag;
    }
}
